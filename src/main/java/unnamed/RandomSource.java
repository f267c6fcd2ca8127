package unnamed;

import java.util.Random;

/** A random number source backed by a {@link Random} that subclasses supply. */
public abstract class RandomSource {
    public RandomSource(int unused) {
    }

    public abstract Random getRandom();
}
