/*
 * Static helpers that pass each submission straight to the matching method on the given
 * TaskExecutor and return its Future unchanged.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.jetbrains.annotations.Nullable;

public final class ExecutorExtensionsKt {

    public static Future submitRunnable(TaskExecutor _this, Runnable r) {
        return _this.submitRunnable(r);
    }

    /**
     * The result is handed to the executor as given; null is allowed.
     */
    public static Future submitRunnableWithResult(TaskExecutor _this, Runnable r, @Nullable Object result) {
        return _this.submitRunnableWithResult(r, result);
    }

    public static Future submitCallable(TaskExecutor _this, Callable c) {
        return _this.submitCallable(c);
    }
}
