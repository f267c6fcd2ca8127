// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenriren.zyon

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that clears the activity's load-more state through setLoadingMore(false) and
 * returns Unit; it does nothing else.
 */
internal class LoadMoreSeriesContinuation(private val activity: SeriesActivity, completion: kotlin.coroutines.Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before the flag is cleared, so load-more stays set when
        // resumed with an exception.
        result.getOrThrow()
        SeriesActivity.setLoadingMore(activity, false)
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
        return (create(p1, p2) as LoadMoreSeriesContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * Ignores value and copies the captured activity into a new instance bound to completion.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return LoadMoreSeriesContinuation(activity, completion as kotlin.coroutines.Continuation<Any?>) as kotlin.coroutines.Continuation<Unit>
    }
}
