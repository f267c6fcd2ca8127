package unnamed;

/** Modifiers that {@link RequiredModifier} can require. */
public enum ModifierKind {
    FINAL
}
