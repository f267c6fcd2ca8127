// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenriren.zyon

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Its body does exactly what LoadMoreSeriesContinuation does: it clears load-more on the activity
 * through setLoadingMore(false).
 */
internal class LoadMoreSeriesFallbackContinuation(private val activity: SeriesActivity, completion: kotlin.coroutines.Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Resuming with a failure throws here, so setLoadingMore is skipped and the load-more
        // state is left unchanged.
        result.getOrThrow()
        SeriesActivity.setLoadingMore(activity, false)
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
        // invoke never reuses this instance; it runs the body on a copy made by create with a
        // successful Unit result.
        return (create(p1, p2) as LoadMoreSeriesFallbackContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return LoadMoreSeriesFallbackContinuation(activity, completion as kotlin.coroutines.Continuation<Any?>) as kotlin.coroutines.Continuation<Unit>
    }
}
