/*
 * Declares the layout-scope modifier operations, each taking a modifier and returning a new one.
 * They align by a computed value, by an alignment line or by an axis alignment, or they apply a
 * weight. Defaults forwards weight calls with omitted arguments to ModifierFactoryDefaults,
 * passing the mask and marker through unchanged.
 */
package unnamed;

/**
 * Modifier functions available inside a layout scope.
 */
@LayoutScopeMarker
@Immutable
public interface ModifierFactory {
    @Stable
    @NotNull
    androidx.compose.ui.e alignByBlock(@NotNull androidx.compose.ui.e modifier, @NotNull Function1<? super Measured, Integer> alignmentLineBlock);

    /**
     * FloatRange excludes 0.0, so the weight must be strictly greater than zero.
     */
    @Stable
    @NotNull
    androidx.compose.ui.e weight(@NotNull androidx.compose.ui.e modifier, @FloatRange(from = 0.0, fromInclusive = false) float weight, boolean fill);

    @Stable
    @NotNull
    androidx.compose.ui.e alignByLine(@NotNull androidx.compose.ui.e modifier, @NotNull AlignmentLine alignmentLine);

    @Stable
    @NotNull
    androidx.compose.ui.e align(@NotNull androidx.compose.ui.e modifier, @NotNull Alignment.Axis alignment);

    final class Defaults {
        // Applies the default arguments of weight(...) selected by the mask.
        public static androidx.compose.ui.e weightDefault(ModifierFactory factory, androidx.compose.ui.e modifier, float weight, boolean fill, int mask, Object marker) {
            return ModifierFactoryDefaults.weight(factory, modifier, weight, fill, mask, marker);
        }
    }
}
