/*
 * Accepts values through submit and exposes the Subject returned by getDispatcher.
 */
package unnamed;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.3")
public interface ValueSink<T> {
    @NotNull
    Subject getDispatcher();

    void submit(@NotNull Object value);
}
