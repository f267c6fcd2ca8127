/*
 * Holds the fixed design values for a filled tonal icon button: a colour-scheme role for each
 * state, a corner shape, two sizes and two opacities. Every value is a static final constant, set
 * either where it is declared or in the static initializer. The instance getters only return those
 * statics, so INSTANCE and any new object see the same values. Most colours are copied from an
 * earlier constant rather than named directly, so changing one root value changes every constant
 * chained to it.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

/**
 * Tokens used for [FilledTonalIconButton].
 */
@SourceDebugExtension("SMAP\nFilledTonalIconButtonTokens.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FilledTonalIconButtonTokens.kt\nandroidx/compose/material3/tokens/FilledTonalIconButtonTokens\n+ 2 Dp.kt\nandroidx/compose/ui/unit/DpKt\n*L\n1#1,47:1\n164#2:48\n164#2:49\n*S KotlinDebug\n*F\n+ 1 FilledTonalIconButtonTokens.kt\nandroidx/compose/material3/tokens/FilledTonalIconButtonTokens\n*L\n26#1:48\n34#1:49\n*E\n")
@StabilityInferred(parameters = 1)
public final class FilledTonalIconButtonTokens {
    /**
     * Opacities are fractions of full alpha, here 12 percent and 38 percent.
     */
    public static final float HoverStateLayerOpacity = 0.12F;
    public static final float DisabledIconOpacity = 0.38F;
    public static final int stableFlag = 0;
    /**
     * INSTANCE is built before the static block runs, through the int constructor that ignores its
     * argument. This order is harmless because the object holds no instance state.
     */
    @NotNull
    public static final FilledTonalIconButtonTokens INSTANCE = new FilledTonalIconButtonTokens(0);
    @NotNull
    public static final ColorSchemeKeyTokens ContainerColor = ColorSchemeKeyTokens.SecondaryContainer;
    @NotNull
    public static final ShapeKeyTokens ContainerShape = ShapeKeyTokens.CornerFull;
    public static final float ContainerSize;
    @NotNull
    public static final ColorSchemeKeyTokens DisabledContainerColor;
    @NotNull
    public static final ColorSchemeKeyTokens DisabledIconColor;
    @NotNull
    public static final ColorSchemeKeyTokens FocusIconColor;
    @NotNull
    public static final ColorSchemeKeyTokens HoverIconColor;
    @NotNull
    public static final ColorSchemeKeyTokens IconColor;
    public static final float IconSize;
    @NotNull
    public static final ColorSchemeKeyTokens PressedIconColor;
    @NotNull
    public static final ColorSchemeKeyTokens SelectedContainerColor;
    @NotNull
    public static final ColorSchemeKeyTokens SelectedFocusIconColor;
    @NotNull
    public static final ColorSchemeKeyTokens SelectedHoverIconColor;
    @NotNull
    public static final ColorSchemeKeyTokens SelectedIconColor;
    @NotNull
    public static final ColorSchemeKeyTokens SelectedPressedIconColor;
    @NotNull
    public static final ColorSchemeKeyTokens UnselectedFocusIconColor;
    @NotNull
    public static final ColorSchemeKeyTokens UnselectedHoverIconColor;
    @NotNull
    public static final ColorSchemeKeyTokens UnselectedIconColor;
    @NotNull
    public static final ColorSchemeKeyTokens UnselectedPressedIconColor;
    @NotNull
    public static final ColorSchemeKeyTokens UnselectedContainerColor;

    static {
        // Sizes are stored as bare floats, with no unit type in this class.
        ContainerSize = 40.0F;
        DisabledContainerColor = ColorSchemeKeyTokens.OnSurface;
        // This line reads DisabledContainerColor, so it must stay after the assignment above.
        // Reading a blank static final before it is assigned would not compile.
        DisabledIconColor = DisabledContainerColor;
        // FocusIconColor, HoverIconColor and IconColor all resolve to OnSecondaryContainer through
        // this chain.
        FocusIconColor = ColorSchemeKeyTokens.OnSecondaryContainer;
        HoverIconColor = FocusIconColor;
        IconColor = HoverIconColor;
        IconSize = 24.0F;
        // PressedIconColor copies IconColor, and the four selected icon colours below copy it in
        // turn. As a result, every default and selected icon state ends up as
        // OnSecondaryContainer.
        PressedIconColor = IconColor;
        // ContainerColor is assigned in its declaration, which runs before this static block, so
        // it is already SecondaryContainer when it is copied here.
        SelectedContainerColor = ContainerColor;
        SelectedFocusIconColor = PressedIconColor;
        SelectedHoverIconColor = SelectedFocusIconColor;
        SelectedIconColor = SelectedHoverIconColor;
        SelectedPressedIconColor = SelectedIconColor;
        // The unselected icon states form a separate chain rooted at OnSurfaceVariant, and all
        // four of them share that role.
        UnselectedFocusIconColor = ColorSchemeKeyTokens.OnSurfaceVariant;
        UnselectedHoverIconColor = UnselectedFocusIconColor;
        UnselectedIconColor = UnselectedHoverIconColor;
        UnselectedPressedIconColor = UnselectedIconColor;
        // SurfaceVariant is used by no other constant in this class.
        UnselectedContainerColor = ColorSchemeKeyTokens.SurfaceVariant;
    }

    public FilledTonalIconButtonTokens() {}

    @NotNull
    public final ColorSchemeKeyTokens getIconColor() {
        return IconColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getContainerColor() {
        return ContainerColor;
    }

    @NotNull
    public final ShapeKeyTokens getContainerShape() {
        return ContainerShape;
    }

    public final float getContainerSize() {
        return ContainerSize;
    }

    @NotNull
    public final ColorSchemeKeyTokens getDisabledIconColor() {
        return DisabledIconColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getDisabledContainerColor() {
        return DisabledContainerColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getFocusIconColor() {
        return FocusIconColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getHoverIconColor() {
        return HoverIconColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getPressedIconColor() {
        return PressedIconColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getSelectedContainerColor() {
        return SelectedContainerColor;
    }

    public final float getIconSize() {
        return IconSize;
    }

    @NotNull
    public final ColorSchemeKeyTokens getSelectedIconColor() {
        return SelectedIconColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getSelectedFocusIconColor() {
        return SelectedFocusIconColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getSelectedHoverIconColor() {
        return SelectedHoverIconColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getSelectedPressedIconColor() {
        return SelectedPressedIconColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getUnselectedIconColor() {
        return UnselectedIconColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getUnselectedFocusIconColor() {
        return UnselectedFocusIconColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getUnselectedHoverIconColor() {
        return UnselectedHoverIconColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getUnselectedPressedIconColor() {
        return UnselectedPressedIconColor;
    }

    @NotNull
    public final ColorSchemeKeyTokens getUnselectedContainerColor() {
        return UnselectedContainerColor;
    }

    public FilledTonalIconButtonTokens(int unused) {}
}
