package unnamed;

/** Shape roles that design tokens refer to. */
public enum ShapeKeyTokens {
    CornerFull
}
