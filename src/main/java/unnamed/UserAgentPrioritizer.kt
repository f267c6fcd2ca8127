package unnamed

/**
 * Orders the user agents the player API is asked with: the one that last got an answer goes first,
 * so later requests don't repeat the refused ones.
 */
object UserAgentPrioritizer {
    @Volatile
    private var lastWorking: String? = null

    fun prioritize(agents: List<String>): List<String> {
        val preferred = lastWorking?.takeIf { it in agents } ?: return agents
        return listOf(preferred) + agents.filter { it != preferred }
    }

    fun recordSuccess(agent: String) {
        lastWorking = agent
    }
}
