/*
 * Measures a single child with constraints loosened along one axis, sizes itself to the child's
 * size clamped into the incoming constraints, and places the child at an offset. offsetProvider
 * computes that offset from the leftover space and the layout direction. orientation, unbounded
 * and offsetProvider are mutable so the node can be updated in place. measure reads the first two,
 * and the placement block reads the provider when placement runs. Intrinsic sizes are passed on to
 * the IntrinsicSizes helpers.
 */
package unnamed;

public final class OffsetLayoutNode extends androidx.compose.ui.e.d implements LayoutModifierNode {
    @NotNull
    public Orientation orientation;

    public boolean unbounded;
    @NotNull
    public Function2<? super IntSize, ? super LayoutDirection, IntOffset> offsetProvider;

    public OffsetLayoutNode(@NotNull Orientation orientation, boolean unbounded, @NotNull Function2<? super IntSize, ? super LayoutDirection, IntOffset> offsetProvider) {
        this.orientation = orientation;
        this.unbounded = unbounded;
        this.offsetProvider = offsetProvider;
    }

    @Override
    public int minIntrinsicWidth(@NotNull IntrinsicMeasureScope $this$minIntrinsicWidth, @NotNull IntrinsicMeasurable measurable, int height) {
        return IntrinsicSizes.minWidth(this, $this$minIntrinsicWidth, measurable, height);
    }

    @NotNull
    public final Function2<IntSize, LayoutDirection, IntOffset> getOffsetProvider() {
        return (Function2<IntSize, LayoutDirection, IntOffset>) this.offsetProvider;
    }

    @NotNull
    public final Orientation getOrientation() {
        return this.orientation;
    }

    public final boolean isUnbounded() {
        return this.unbounded;
    }

    public final void setOffsetProvider(@NotNull Function2<? super IntSize, ? super LayoutDirection, IntOffset> offsetProvider) {
        this.offsetProvider = offsetProvider;
    }

    public final void setOrientation(@NotNull Orientation orientation) {
        this.orientation = orientation;
    }

    public final void setUnbounded(boolean unbounded) {
        this.unbounded = unbounded;
    }

    @Override
    public int minIntrinsicHeight(@NotNull IntrinsicMeasureScope $this$minIntrinsicHeight, @NotNull IntrinsicMeasurable measurable, int width) {
        return IntrinsicSizes.minHeight(this, $this$minIntrinsicHeight, measurable, width);
    }

    @Override
    @NotNull
    public MeasureResult measure(@NotNull MeasureScope $this$measure, @NotNull Measurable measurable, long constraints) {
        // The minimum is kept only on the cross axis. For example, Vertical with minWidth 100 and
        // minHeight 50 measures the child with minWidth 100 and minHeight 0; Horizontal keeps
        // minHeight and drops minWidth.
        int pxMin = this.orientation == Orientation.Vertical ? Constraints.minWidth(constraints) : 0;
        int pxMinY = this.orientation == Orientation.Horizontal ? Constraints.minHeight(constraints) : 0;
        // When unbounded is set, max width becomes Integer.MAX_VALUE for any orientation other
        // than Vertical. Max height becomes Integer.MAX_VALUE for any orientation other than
        // Horizontal. Otherwise the incoming maxima are kept.
        Placeable placeable = measurable.measure(ConstraintsFactory.create(
                pxMin,
                this.orientation != Orientation.Vertical && this.unbounded ? Integer.MAX_VALUE : Constraints.maxWidth(constraints),
                pxMinY,
                (this.orientation == Orientation.Horizontal || !this.unbounded) ? Constraints.maxHeight(constraints) : Integer.MAX_VALUE));
        // The node's size is clamped back into the incoming constraints, so the child can be
        // larger than the node. For example, max width 300 and a child 500 wide give width 300 and
        // free space -200.
        int width = RangesKt.coerceIn(placeable.width, Constraints.minWidth(constraints), Constraints.maxWidth(constraints));
        int height = RangesKt.coerceIn(placeable.height, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
        // Places the child at the offset the provider computes from the free space.
        class $placementBlock extends Lambda implements Function1 {
            $placementBlock() {
                super(1);
            }

            public final void place(@NotNull Placeable.PlacementScope $this$layout) {
                // The free space is the node size minus the child size. For example, a 300x100
                // node with a 200x40 child gives 100x60; the provider turns this and the layout
                // direction into the child's position.
                long packedValue = OffsetLayoutNode.this.offsetProvider.invoke(new IntSize(IntOffsetPacking.pack(width - placeable.width, height - placeable.height)), $this$measure.getLayoutDirection()).packedValue;
                // placeRelative also mirrors the horizontal position under a right-to-left layout
                // direction, on top of anything the provider did with the direction.
                Placeable.PlacementScope.placeRelative$default($this$layout, placeable, packedValue, 0.0F, 2, null);
            }

            @Override
            public Object invoke(Object p1) {
                this.place((Placeable.PlacementScope)p1);
                return Unit.INSTANCE;
            }
        }
        // The block runs later, during placement, so a provider changed between measure and
        // placement is the one used.
        return MeasureScopeKt.layout($this$measure, width, height, null, new $placementBlock(), 4, null);
    }

    @Override
    public int maxIntrinsicWidth(@NotNull IntrinsicMeasureScope $this$maxIntrinsicWidth, @NotNull IntrinsicMeasurable measurable, int height) {
        return IntrinsicSizes.maxWidth(this, $this$maxIntrinsicWidth, measurable, height);
    }

    @Override
    public int maxIntrinsicHeight(@NotNull IntrinsicMeasureScope $this$maxIntrinsicHeight, @NotNull IntrinsicMeasurable measurable, int width) {
        return IntrinsicSizes.maxHeight(this, $this$maxIntrinsicHeight, measurable, width);
    }
}
