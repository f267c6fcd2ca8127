package unnamed;

/** An integer rectangle; its size and top-left corner come packed as {@link IntOffsetKt} packs them. */
public final class IntRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public long getSize() {
        return IntOffsetKt.IntOffset(right - left, bottom - top);
    }

    public long getTopLeft() {
        return IntOffsetKt.IntOffset(left, top);
    }
}
