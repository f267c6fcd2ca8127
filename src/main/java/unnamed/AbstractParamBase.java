/*
 * Abstract base with a zero DEFAULT_FLAGS constant and three constructors, none of which stores or
 * uses its argument.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 1)
public abstract class AbstractParamBase {
    public static final int DEFAULT_FLAGS = 0;

    public AbstractParamBase() {
    }

    public AbstractParamBase(DefaultConstructorMarker marker) {
    }

    public AbstractParamBase(int i) {
    }
}
