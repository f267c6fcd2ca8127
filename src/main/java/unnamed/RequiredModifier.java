package unnamed;

/** Names the modifier that an annotated element must carry. */
public @interface RequiredModifier {
    ModifierKind modifier();
}
