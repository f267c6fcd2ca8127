package unnamed;

/** Computes where a popup goes, as a packed offset, from its anchor's bounds and the sizes. */
public interface PopupPositionProvider {
    long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize);
}
