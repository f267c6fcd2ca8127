// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenriren.zyon

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that only hides the loading indicator; the captured activity is its only state,
 * so every copy acts the same.
 */
internal class CategorySelectDoneContinuation(private val activity: SeriesActivity, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, before the loader is hidden, so the indicator stays
        // visible in that case.
        result.getOrThrow()
        SeriesActivity.setLoadingVisible(activity, false)
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each call builds a fresh instance via create and runs its body at once with a successful
        // Unit result.
        return (create(p1, p2) as CategorySelectDoneContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return CategorySelectDoneContinuation(activity, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
