package com.fenriren.zyon

import com.fenriren.zyon.models.SavedAuth
import com.fenriren.zyon.services.AuthService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Starts every validation at once, then awaits in list order, so the earliest listed success wins,
 * not the fastest. An empty list returns null.
 */
internal suspend fun CoroutineScope.checkAuthParallel(
    savedAuths: List<SavedAuth>,
    activity: MainActivity,
): Pair<SavedAuth, AuthService.AuthResult>? {
    val jobs = savedAuths.map { auth ->
        async { checkAuthJob(activity, auth) }
    }

    // Await results in order and return the first success
    for ((index, job) in jobs.withIndex()) {
        val (auth, result) = job.await()
        if (result.success) {
            // Cancel the other jobs that are still active
            jobs.forEachIndexed { i, otherJob ->
                if (i != index && otherJob.isActive) {
                    otherJob.cancel()
                }
            }
            return Pair(auth, result)
        }
    }

    // All jobs returned but none succeeded
    return null
}
