package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/** Runs tasks and hands back their futures. */
public interface TaskExecutor {
    Future submitRunnable(Runnable task);

    Future submitRunnableWithResult(Runnable task, Object result);

    Future submitCallable(Callable task);
}
