/*
 * Wraps coroutine launch for lifecycle owners. launchSafely starts the block in lifecycleScope, so
 * it is cancelled when the owner is destroyed, and catches its failures. The other five functions
 * forward to it, and four of them pass no error callback. The kotlinx launch is imported as
 * launchIn so it doesn't clash with the launch extension declared here.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn

/**
 * Launches [block] in the screen's lifecycle scope (main thread unless [context] says otherwise).
 * A failure is logged under [tag] and handed to [onError]; it never crashes the screen.
 */
fun LifecycleOwner.launchSafely(
    tag: String,
    context: CoroutineContext = EmptyCoroutineContext,
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launchIn(context) {
    // The try sits inside the coroutine, so it also catches failures thrown after a suspension,
    // which a try around launch would miss.
    try {
        block()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops when its scope is cancelled, and
        // it is never logged as an error.
        throw e
    } catch (e: Throwable) {
        Log.e(tag, "coroutine failed", e)
        // onError runs in the same coroutine and dispatcher as the block; an exception it throws
        // escapes this catch.
        onError?.invoke(e)
    }
}

fun LifecycleOwner.launchSafelyOn(
    tag: String,
    context: CoroutineContext = EmptyCoroutineContext,
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launchSafely(tag, context, onError, block)

/**
 * With no onError, a failure is only logged.
 */
fun LifecycleOwner.launchGuarded(
    tag: String,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchSafely(tag, context, block = block)

fun LifecycleOwner.launchWithTag(
    tag: String,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchSafely(tag, context, block = block)

fun LifecycleOwner.launchTagged(
    tag: String,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchSafely(tag, context, block = block)

fun LifecycleOwner.launch(
    tag: String,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchSafely(tag, context, block = block)
