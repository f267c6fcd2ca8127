/*
 * A Sequence that also declares drop and take by count, each returning a Sequence.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.sequences.Sequence;

public interface Splittable<T> extends Sequence<T> {
    @NotNull
    Sequence<T> drop(int i);

    @NotNull
    Sequence<T> take(int i);
}
