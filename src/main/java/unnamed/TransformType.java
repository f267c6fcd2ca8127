/*
 * Wraps an int transform kind in the style of a Kotlin inline value class. TRANSLATE, ROTATE and
 * MORPH are plain ints 0, 1 and 2, the static Impl methods work on the raw int, and an object
 * exists only once a value is boxed. A boxed instance equals another only when both hold the same
 * int, hashes to that int, and prints the matching name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

@ValueType
@ImmutableType
public final class TransformType {
    @NotNull
    public static final Companion Companion;
    public static final int MORPH;
    public static final int ROTATE;
    public static final int TRANSLATE;
    public final int value;

    static {
        TRANSLATE = 0;
        ROTATE = 1;
        MORPH = 2;
        Companion = new Companion(0);
    }

    public TransformType(int value) {
        this.value = value;
    }

    @Override
    public int hashCode() {
        return TransformType.hashCodeImpl(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    public final int unboxImpl() {
        return this.value;
    }

    public static final TransformType boxImpl(int value) {
        return new TransformType(value);
    }

    /**
     * Performs no range check, so any int, such as 7, is accepted and later prints as Unknown.
     */
    public static int constructorImpl(int value) {
        return value;
    }

    @NotNull
    public static String describeImpl(int value) {
        // Maps 0, 1 and 2 to their names and any other value to Unknown; describeImpl(1) gives
        // Rotate.
        return value == TRANSLATE ? "Translate" : value == ROTATE ? "Rotate" : value == MORPH ? "Morph" : "Unknown";
    }

    public static boolean equalsImpl(int value, Object obj) {
        // A raw Integer is not a TransformType, so equalsImpl(1, Integer.valueOf(1)) is false;
        // only boxed instances compare by value.
        if (!(obj instanceof TransformType)) {
            return false;
        }
        return value == ((TransformType) obj).unboxImpl();
    }

    public static final boolean equalsImpl0(int value, int other) {
        return value == other;
    }

    public static final int getMORPH() {
        return MORPH;
    }

    public static final int getROTATE() {
        return ROTATE;
    }

    public static final int getTRANSLATE() {
        return TRANSLATE;
    }

    /**
     * The hash is the value itself, so ROTATE hashes to 1.
     */
    public static int hashCodeImpl(int value) {
        return value;
    }

    @Override
    @NotNull
    public String toString() {
        return describeImpl(this.value);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public Companion(int i) {
        }

        public final int getMORPH() {
            return TransformType.getMORPH();
        }

        public final int getROTATE() {
            return TransformType.getROTATE();
        }

        public final int getTRANSLATE() {
            return TransformType.getTRANSLATE();
        }
    }
}
