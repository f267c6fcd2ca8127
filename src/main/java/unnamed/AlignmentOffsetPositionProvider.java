/*
 * Places a popup relative to an anchor rectangle. The alignment picks a point inside the anchor
 * and the matching point inside the popup, and the popup is moved so the two points meet. It is
 * then shifted by a fixed offset whose horizontal part changes sign in any direction other than
 * left-to-right. Each packed long holds x in its high 32 bits and y in its low 32 bits. Both
 * fields are set once in the constructor and are only read afterwards.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nPopup.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Popup.kt\nandroidx/compose/ui/window/AlignmentOffsetPositionProvider\n+ 2 IntOffset.kt\nandroidx/compose/ui/unit/IntOffset\n*L\n1#1,89:1\n92#2:90\n86#2:91\n*S KotlinDebug\n*F\n+ 1 Popup.kt\nandroidx/compose/ui/window/AlignmentOffsetPositionProvider\n*L\n73#1:90\n83#1:91\n*E\n")
@StabilityInferred(parameters = 1)
public final class AlignmentOffsetPositionProvider implements PopupPositionProvider {
    public static final int stableFlag = 0;

    @NotNull
    public final Alignment alignment;
    public final long offset;

    /**
     * The marker is ignored, and this builds the same provider as the two-argument constructor.
     */
    public AlignmentOffsetPositionProvider(Alignment alignment, long offset, DefaultConstructorMarker marker) {
        this(alignment, offset);
    }

    @Override
    public long calculatePosition(@NotNull IntRect anchorBounds, long windowSize, @NotNull LayoutDirection layoutDirection, long popupContentSize) {
        long anchorAlignmentPoint = this.alignment.align(IntSize.Zero, anchorBounds.getSize(), layoutDirection);
        long popupAlignmentPoint = this.alignment.align(IntSize.Zero, popupContentSize, layoutDirection);
        // Negating the popup's own alignment point gives the shift that puts that point, not the
        // popup's top-left corner, on the anchor point; if align returns (50,20), the shift is
        // (-50,-20).
        long popupShift = IntOffsetKt.IntOffset(-IntOffset.getX(popupAlignmentPoint), -(int) (popupAlignmentPoint & 0xffffffffL));
        long userOffset = this.offset;
        // Only x is mirrored, so an offset of (8,4) becomes (-8,4) outside Ltr, and y passes
        // through unchanged.
        long resolvedOffset = IntOffsetKt.IntOffset((int) (userOffset >> 32) * (layoutDirection == LayoutDirection.Ltr ? 1 : -1), (int) (userOffset & 0xffffffffL));
        long topLeft = anchorBounds.getTopLeft();
        // Sum the anchor's top-left, the anchor alignment point, the popup shift and the user offset.
        long anchorPosition = IntOffsetKt.IntOffset((int) (topLeft >> 32) + (int) (anchorAlignmentPoint >> 32), (int) (topLeft & 0xffffffffL) + (int) (anchorAlignmentPoint & 0xffffffffL));
        long shiftedPosition = IntOffsetKt.IntOffset((int) (anchorPosition >> 32) + (int) (popupShift >> 32), (int) (anchorPosition & 0xffffffffL) + (int) (popupShift & 0xffffffffL));
        // Example: anchor top-left (100,200), anchor point (30,10), shift (-50,-20) and offset
        // (8,4) give (88,194).
        return IntOffsetKt.IntOffset((int) (shiftedPosition >> 32) + (int) (resolvedOffset >> 32), (int) (shiftedPosition & 0xffffffffL) + (int) (resolvedOffset & 0xffffffffL));
    }

    @NotNull
    public final Alignment getAlignment() {
        return this.alignment;
    }

    public final long getOffset() {
        return this.offset;
    }

    public AlignmentOffsetPositionProvider(Alignment alignment, long offset) {
        this.alignment = alignment;
        this.offset = offset;
    }
}
