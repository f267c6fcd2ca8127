/*
 * Runs the given block while holding the monitor of the supplied lock object, then returns the
 * block's result.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;

public final class SyncUtils {

    public static final <T> T runSynchronized(@NotNull SyncLock lock, @NotNull Function0<? extends T> block) {
        T result;
        synchronized (lock) {
            result = block.invoke();
        }
        return result;
    }
}
