/*
 * Carries the outcome of one lazy-list measurement: the first item and its scroll offset, the
 * visible items, paddings, spacing and item count, while a, b, m and p are forwarded to a wrapped
 * r56 delegate. Most getters return fields fixed in the constructor; scrollOffset, scrollDelta and
 * wasScrolled stay mutable through setters and scrollBy. scrollBy applies a small scroll to this
 * result in place by moving the offset and every visible item, and returns false with nothing
 * changed when any of its checks fails.
 */
package unnamed;

import java.util.List;
import java.util.Map;

@fx9(parameters = 0)
@pt9("SMAP\nLazyListMeasureResult.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LazyListMeasureResult.kt\nandroidx/compose/foundation/lazy/LazyListMeasureResult\n+ 2 ListUtils.kt\nandroidx/compose/ui/util/ListUtilsKt\n*L\n1#1,124:1\n33#2,6:125\n*S KotlinDebug\n*F\n+ 1 LazyListMeasureResult.kt\nandroidx/compose/foundation/lazy/LazyListMeasureResult\n*L\n110#1:125,6\n*E\n")
public final class LazyListMeasuredResult implements h75, r56 {
    public static final int STABILITY = 8;

    @vz6
    public final c97 placementScope;

    @l17
    public final k75 firstItem;

    @vz6
    public final List<k75> visibleItems;

    /**
     * Wrapped result: a, b, m and p forward to it, and d packs its b and a.
     */
    public final r56 delegate;
    public final int maxOffset;
    public final boolean reverseLayout;
    public final int itemSpacing;
    public final int afterContentPadding;
    public final int beforeContentPadding;
    public final boolean constrained;
    public final int totalItemsCount;
    public float scrollDelta;
    public boolean wasScrolled;
    public int scrollOffset;
    public final float viewportStartOffset;

    /**
     * Stores arguments as given, with no checks; canScrollForward seeds wasScrolled,
     * consumedScroll seeds scrollDelta and firstItemScrollOffset seeds scrollOffset, so those
     * three start from the caller's values.
     */
    public LazyListMeasuredResult(@l17 k75 firstItem, int firstItemScrollOffset, boolean canScrollForward, float consumedScroll, @vz6 r56 measureResult, float viewportStartOffset, boolean reverseLayout, @vz6 List<k75> visibleItems, int beforeContentPadding, int afterContentPadding, int totalItemsCount, boolean constrained, @vz6 c97 placementScope, int maxOffset, int itemSpacing) {
        this.firstItem = firstItem;
        this.scrollOffset = firstItemScrollOffset;
        this.wasScrolled = canScrollForward;
        this.scrollDelta = consumedScroll;
        this.viewportStartOffset = viewportStartOffset;
        this.reverseLayout = reverseLayout;
        this.visibleItems = visibleItems;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.totalItemsCount = totalItemsCount;
        this.constrained = constrained;
        this.placementScope = placementScope;
        this.maxOffset = maxOffset;
        this.itemSpacing = itemSpacing;
        this.delegate = measureResult;
    }

    @Override
    public int a() {
        return this.delegate.a();
    }

    @Override
    public int b() {
        return this.delegate.b();
    }

    @Override
    @vz6
    public c97 c() {
        return this.placementScope;
    }

    @Override
    public long d() {
        // Passes the delegate's b() first and a() second to zk4.a; swapping them changes the
        // packed value.
        return zk4.a(this.delegate.b(), this.delegate.a());
    }

    @Override
    public int e() {
        return this.maxOffset;
    }

    @Override
    public int f() {
        return this.afterContentPadding;
    }

    @Override
    public int g() {
        // Negated padding: with beforeContentPadding 16 this returns -16, while h returns 16.
        return -this.beforeContentPadding;
    }

    @Override
    public int h() {
        return this.beforeContentPadding;
    }

    @Override
    public boolean i() {
        return this.constrained;
    }

    @Override
    public int j() {
        return this.totalItemsCount;
    }

    @Override
    public int k() {
        return this.itemSpacing;
    }

    @Override
    @vz6
    public List<k75> l() {
        return this.visibleItems;
    }

    @Override
    public void m() {
        this.delegate.m();
    }

    // True when the list is not positioned at the very start.
    public final boolean hasMoreItems() {
        // A null first item counts as an a_4 of 0, so with scrollOffset 0 the result is false; an
        // a_4 of 3 or a scrollOffset of 5 makes it true.
        k75 first = this.firstItem;
        return (first != null ? first.a_4 : 0) != 0 || this.scrollOffset != 0;
    }

    public final boolean getWasScrolled() {
        return this.wasScrolled;
    }

    @Override
    @vz6
    public Map<uc, Integer> p() {
        return this.delegate.p();
    }

    public final float getScrollDelta() {
        return this.scrollDelta;
    }

    @l17
    public final k75 getFirstItem() {
        return this.firstItem;
    }

    public final int getScrollOffset() {
        return this.scrollOffset;
    }

    public final boolean isReverseLayout() {
        return this.reverseLayout;
    }

    public final float getViewportStartOffsetValue() {
        return this.viewportStartOffset;
    }

    /**
     * These setters write the same fields scrollBy updates, so a call here overrides what the last
     * scrollBy recorded.
     */
    public final void setWasScrolled(boolean wasScrolled) {
        this.wasScrolled = wasScrolled;
    }

    public final void setScrollDelta(float scrollDelta) {
        this.scrollDelta = scrollDelta;
    }

    public final void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    // Applies a small scroll in place when it stays inside the first item and keeps the edge items within the paddings.
    public final boolean scrollBy(int delta, boolean updateAnimations) {
        // Reversed layouts, an empty item list or a null first item return false with nothing
        // changed.
        if (!this.reverseLayout && !this.visibleItems.isEmpty() && this.firstItem != null) {
            int newOffset = this.scrollOffset - delta;
            // The new offset must stay in [0, firstItem.q): with scrollOffset 30 and q 100, delta
            // 20 gives 10 and continues, while delta 40 gives -10 and delta -80 gives 110, both
            // rejected.
            if (0 <= newOffset) {
                int firstItemSize = this.firstItem.q;
                if (newOffset < firstItemSize) {
                    // b71.G2 and b71.u3 pick the items held as first and last; their o, q and s
                    // fields drive the checks below.
                    k75 first = b71.G2(this.visibleItems);
                    k75 last = b71.u3(this.visibleItems);
                    if (!first.s && !last.s) {
                        if (delta < 0) {
                            // Negative delta example: first o+q of 60 minus before padding 20
                            // gives 40, last o+q of 500 minus after padding 400 gives 100; the
                            // min, 40, allows delta -30 but rejects -40.
                            if (Math.min((first.o + first.q) - this.beforeContentPadding, (last.o + last.q) - this.afterContentPadding) <= (-delta)) {
                                return false;
                            }
                        } else if (Math.min(this.beforeContentPadding - first.o, this.afterContentPadding - last.o) <= delta) {
                            return false;
                        }
                        // State changes only after every check has passed, so a false return
                        // leaves offset, items and scrollDelta untouched.
                        this.scrollOffset -= delta;
                        List<k75> items = this.visibleItems;
                        int size = items.size();
                        for (int index = 0; index < size; index++) {
                            // Every visible item, not only first and last, is shifted by the same
                            // delta through c.
                            items.get(index).c(delta, updateAnimations);
                        }
                        // Overwrites the previous delta rather than adding to it.
                        this.scrollDelta = delta;
                        // Only a positive delta sets the flag; nothing in this method clears it.
                        if (!this.wasScrolled && delta > 0) {
                            this.wasScrolled = true;
                        }
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }
}
