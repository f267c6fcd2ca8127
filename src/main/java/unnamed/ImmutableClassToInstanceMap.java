package unnamed;

import com.google.common.collect.h1;
import com.google.common.collect.k0;

import java.util.Map;

import javax.annotation.CheckForNull;

/** Immutable map from type keys to instances. */
@Immutable
public final class ImmutableClassToInstanceMap<B> extends com.google.common.collect.w
    implements ClassToInstanceMap {
  /**
   * Returns a new builder. The generated builder is equivalent to the builder created by the
   * {@link Builder} constructor.
   */
  public static <B> Builder<B> builder() {
    // Same as calling the Builder constructor directly.
    return new Builder<>();
  }

  /**
   * A builder for creating immutable type-to-instance maps.
   */
  public static final class Builder<B> {
    /**
     * Keys are TypeKeys, so class keys and typed keys share one map.
     */
    public final k0.b<TypeKey<? extends B>, B>
        mapBuilder = k0.b();

    
    /**
     * Each call builds a map over the entries added so far.
     */
    public ImmutableClassToInstanceMap<B> build() {
      return new ImmutableClassToInstanceMap<>(mapBuilder.d());
    }

    /**
     * Associates {@code key} with {@code value} in the built map.
     */
    @CanIgnoreReturnValue
    public <T extends B> Builder<B> putTyped(TypeKey<T> key, T value) {
      // The key is validated before insertion, so a key that fails validation never reaches the
      // map.
      key.validate();
      mapBuilder.i(key, value);
      return this;
    }

    @CanIgnoreReturnValue
    public <T extends B> Builder<B> putInstance(Class<T> key, T value) {
      // The class is wrapped the same way getInstance wraps it, so a value stored here is found by
      // a lookup on the same class.
      mapBuilder.i(new TypeKey.SimpleTypeKey<>(key, 0), value);
      return this;
    }
  }

  /**
   * The raw construction lets one method return a map for any B.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <B> ImmutableClassToInstanceMap<B> empty() {
    return new ImmutableClassToInstanceMap(h1.L0);
  }

  public final k0<TypeKey<? extends B>, B> backingMap;

  /**
   * The given map is stored as is and every read goes to it, so entries are whatever the caller
   * passed in.
   */
  public ImmutableClassToInstanceMap(k0<TypeKey<? extends B>, B> delegate) {
    super(0);
    this.backingMap = delegate;
  }

  @Override
  public Object O2() {
    return backingMap;
  }

  @Override
  public Map<TypeKey<? extends B>, B> P2_2() {
    return backingMap;
  }

  @Override
  @CheckForNull
  public Object getTyped(TypeKey type) {
    // Typed lookups validate the key just as putTyped does before insertion.
    type.validate();
    return getTypedChecked(type);
  }

  @Override
  @CheckForNull
  public Object getInstance(Class type) {
    // Builds the same key shape as Builder.putInstance, so lookups by class match entries added by
    // class.
    return getTypedChecked(new TypeKey.SimpleTypeKey(type, 0));
  }

    /**
     * Always throws {@link UnsupportedOperationException}; this map is immutable.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Override
    @Deprecated
    @CheckForNull
    @CanIgnoreReturnValue
    @DoNotCall("Always throws UnsupportedOperationException")
    public Object putTyped(TypeKey type, Object value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always throws {@link UnsupportedOperationException}; this map is immutable.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Override
    @Deprecated
    @CheckForNull
    @CanIgnoreReturnValue
    @DoNotCall("Always throws UnsupportedOperationException")
    public Object putInstance(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always throws {@link UnsupportedOperationException}; this map is immutable.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @CheckForNull
    @CanIgnoreReturnValue
    @DoNotCall("Always throws UnsupportedOperationException")
    public B putInstance(TypeKey<? extends B> key, B value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always throws {@link UnsupportedOperationException}; this map is immutable.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Override
    @Deprecated
    @CheckForNull
    @CanIgnoreReturnValue
    @DoNotCall("Always throws UnsupportedOperationException")
    public Object put(Object key, Object value) {
        TypeKey typeKey = (TypeKey) key;
        throw new UnsupportedOperationException();
    }

    /**
     * Always throws {@link UnsupportedOperationException}; this map is immutable.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Override
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    public void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked") // value could not get in if not a T
    @CheckForNull
    public final <T extends B> T getTypedChecked(TypeKey<T> type) {
        return (T) backingMap.get(type);
    }
}
