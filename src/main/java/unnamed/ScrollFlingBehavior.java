/*
 * Handles nested scroll for a paged scroll state along one orientation. When a drag arrives while
 * the current page sits partly offset, onPreScroll clamps the axis delta to a window built from
 * that offset and one page extent, scrolls the state by it, and reports the amount actually
 * scrolled in the axis component while passing the other component through; in every other case it
 * consumes nothing. onPostScroll throws CancellationException for leftover fling delta on the
 * axis, and onPostFling returns the leftover velocity through velocityAlongAxis without
 * suspending.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScrollFlingBehavior implements ScrollConnection {

    @NotNull
    public final PageScrollState scrollState;
    @NotNull
    public final Orientation orientation;

    public ScrollFlingBehavior(
            @NotNull PageScrollState scrollState,
            @NotNull Orientation orientation
    ) {
        this.scrollState = scrollState;
        this.orientation = orientation;
    }

    @Override
    public long onPreScroll(long available, int source) {
        if (source == ScrollSource.DRAG && Math.abs(scrollState.getOffsetFraction()) > 0.0f) {
            // Example: offset fraction 0.25, page size with spacing 400, page size 380 and spacing
            // 20 give bounds 100 and -300, swapped to [-300, 100]; an available delta of 250 is
            // clamped to 100.
            float lowerBound = scrollState.getOffsetFraction() * scrollState.getPageSizeWithSpacing();
            int pageExtent = scrollState.getLayoutInfo().getPageSize() + scrollState.getLayoutInfo().getPageSpacing();
            float upperBound = (-Math.signum(scrollState.getOffsetFraction())) * pageExtent + lowerBound;
            // Keep the bounds ordered for coerceIn
            if (scrollState.getOffsetFraction() > 0.0f) {
                float swapped = upperBound;
                upperBound = lowerBound;
                lowerBound = swapped;
            }
            float offsetInCurrent = orientation == Orientation.Horizontal
                    ? Offset.getX(available)
                    : Offset.getY(available);
            float coerced = Ranges.coerceIn(offsetInCurrent, lowerBound, upperBound);
            // scrollBy receives the negated delta and its result is negated back, so the value
            // returned keeps the same sign convention as available.
            float scrolledBy = -scrollState.scrollBy(-coerced);
            return Offset.copy(
                    available,
                    orientation == Orientation.Horizontal
                            ? scrolledBy
                            : Offset.getX(available),
                    orientation == Orientation.Vertical
                            ? scrolledBy
                            : Offset.getY(available)
            );
        }
        return Offset.ZERO;
    }

    @Override
    public long onPostScroll(long consumed, long available, int source) {
        if (source != ScrollSource.FLING || axisValue(available) == 0.0f) {
            return Offset.getZero();
        }
        throw new CancellationException();
    }

    @Override
    @NonNullReturn
    public Object onPostFling(
            long consumed,
            long available,
            @NotNull Continuation<? super Velocity> continuation) {
        return Velocity.box(velocityAlongAxis(available, this.orientation));
    }

    public final long offsetAlongAxis(long value, @NotNull Orientation orientation) {
        return orientation == Orientation.Vertical
                ? Offset.copyWithDefaults(value, 0.0f, 0.0f, 2, null)
                : Offset.copyWithDefaults(value, 0.0f, 0.0f, 1, null);
    }

    public final long velocityAlongAxis(long value, @NotNull Orientation orientation) {
        return orientation == Orientation.Vertical
                ? Velocity.copyWithDefaults(value, 0.0f, 0.0f, 2, null)
                : Velocity.copyWithDefaults(value, 0.0f, 0.0f, 1, null);
    }

    @NotNull
    public final Orientation getOrientation() {
        return this.orientation;
    }

    @NotNull
    public final PageScrollState getScrollState() {
        return this.scrollState;
    }

    public final float axisValue(long value) {
        return this.orientation == Orientation.Horizontal ? Offset.getX(value) : Offset.getY(value);
    }

    @Override
    public Object onPreFling(long available, Continuation continuation) {
        return ScrollConnectionDefaults.onPreFling(this, available, continuation);
    }
}
