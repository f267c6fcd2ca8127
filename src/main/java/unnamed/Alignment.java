package unnamed;

/** Places content of one packed size inside a packed space; returns the packed offset. */
public interface Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
