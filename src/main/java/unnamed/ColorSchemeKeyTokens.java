package unnamed;

/** Colour roles of the colour scheme that design tokens refer to. */
public enum ColorSchemeKeyTokens {
    OnSecondaryContainer,
    OnSurface,
    OnSurfaceVariant,
    SecondaryContainer,
    SurfaceVariant
}
