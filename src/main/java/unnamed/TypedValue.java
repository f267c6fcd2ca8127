/*
 * Pairs a value with a ValueHandle for the same value type and a VectorValue subtype; both are
 * fixed at construction, and the alias getters return the same two fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TypedValue<T, V extends VectorValue> {

    public final T value;
    @NotNull
    public final ValueHandle<T, V> handle;

    public TypedValue(T value, @NotNull ValueHandle<T, V> handle) {
        this.value = value;
        this.handle = handle;
    }

    public final T getValue() {
        return value;
    }

    @NotNull
    public final ValueHandle<T, V> getHandle() {
        return handle;
    }

    @NotNull
    public final ValueHandle<T, V> getHandleAlias() {
        return handle;
    }

    public final T getValueAlias() {
        return value;
    }
}
