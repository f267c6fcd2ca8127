package unnamed

import java.security.MessageDigest

/**
 * Fingerprint of a favourite series: SHA-256 of its id, title and year, followed by ":<salt>" when
 * a salt (the series' TMDB id) is known. A salted and an unsalted fingerprint of the same series
 * match; two different salts don't.
 */
object FavoriteHashUtils {
    fun computeHash(seriesId: String, salt: Long?, title: String?, year: String?): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(listOf(seriesId, title?.trim()?.lowercase().orEmpty(), year.orEmpty()).joinToString("|").toByteArray())
        val hex = digest.joinToString("") { "%02x".format(it) }
        return if (salt == null) hex else "$hex:$salt"
    }

    fun matches(stored: String?, computed: String): Boolean {
        if (stored == null) return false
        val storedSalt = stored.substringAfter(':', "")
        val computedSalt = computed.substringAfter(':', "")
        return stored.substringBefore(':') == computed.substringBefore(':') &&
            (storedSalt.isEmpty() || computedSalt.isEmpty() || storedSalt == computedSalt)
    }
}
