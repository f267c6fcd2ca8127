package unnamed;

/** A value holder such as {@link IntArrayHolder}. */
public interface Holder {
}
