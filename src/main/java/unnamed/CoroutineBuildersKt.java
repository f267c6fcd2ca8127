/*
 * Creates job handles and runs a block inside a fresh scope. createJob and SupervisorJob each wrap
 * an optional parent in a DefaultErrorHandler built with flag 0. coroutineScope creates a
 * RetrySubscriber on the continuation's dispatcher and hands it to BlockStarter.startBlock,
 * returning that call's result unchanged.
 */
package unnamed;

public final class CoroutineBuildersKt {

    @vz6
    public static final CompletableJobHandle createJob(@l17 final JobHandle parent) {
        return new DefaultErrorHandler(parent, 0);
    }

    public static CompletableJobHandle createJob$default(JobHandle parent, int mask, Object marker) {
        // Bit 0 set means the caller left parent out, so whatever was passed is replaced; for
        // example mask 1 turns any argument into createJob(null), a job with no parent.
        if ((mask & 1) != 0) {
            parent = null;
        }

        return createJob(parent);
    }

    @DeprecatedApi(
            level = DeprecationSeverity.HIDDEN,
            message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    )
    @JvmMethodName(name = "SupervisorJob")
    public static final JobHandle SupervisorJob(JobHandle parent) {
        return new DefaultErrorHandler(parent, 0);
    }

    public static JobHandle SupervisorJob$default(JobHandle parent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            parent = null;
        }

        return SupervisorJob(parent);
    }

    @l17
    public static final <R> Object coroutineScope(
            @vz6 vt3<? super JobScope, ? super ValueSink<? super R>, ? extends Object> block,
            @vz6 ValueSink<? super R> continuation) {
        RetrySubscriber scope = new RetrySubscriber<>(continuation.getDispatcher(), continuation, 0);
        // The same scope object goes in as both the block's receiver and its completion, so the
        // block's result ends up in the scope, which resumes the caller's continuation.
        Object result = BlockStarter.startBlock(scope, scope, block);
        wr1 suspended = wr1.COROUTINE_SUSPENDED;
        return result;
    }
}
