package com.fenriren.zyon

import com.fenriren.zyon.models.SavedAuth
import com.fenriren.zyon.services.AuthService

/**
 * Validates one saved login and pairs it with its result.
 */
internal suspend fun checkAuthJob(activity: MainActivity, auth: SavedAuth): Pair<SavedAuth, AuthService.AuthResult> {
    // Keeps the login with its result so parallel callers know which one succeeded.
    // A validation that timed out answers null: it counts as a failure.
    val result = activity.authService.validateSavedAuth(auth.username, auth.password, auth.serverUrl)
        ?: AuthService.AuthResult(false, error = "timeout")
    return Pair(auth, result)
}
