// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenriren.zyon

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that refreshes the activity's category counts from the UI, passing true where
 * CategorySelectContinuation passes false.
 */
internal class MigrateFavoritesContinuation(private val activity: SeriesActivity, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown, so no count refresh happens after an error.
        result.getOrThrow()
        SeriesActivity.updateCategoryCountsFromUi(activity, true)
        return Unit
    }

    /**
     * Runs the body at once on a fresh copy from create, resuming it with a successful Unit
     * result.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as MigrateFavoritesContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return MigrateFavoritesContinuation(activity, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
