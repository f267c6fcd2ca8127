package unnamed;

/** An entry that an {@link ItemProvider} or a {@link StateHolder} holds. */
public interface Item<T> {
}
