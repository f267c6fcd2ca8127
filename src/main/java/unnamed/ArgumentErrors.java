package unnamed;

/**
 * The only method here always throws, so a call never returns normally.
 */
public final class ArgumentErrors {
  // Appends both values to the builder and throws with the resulting message.
  public static void throwIllegalArgument(StringBuilder errorBuilder, Object first, Object second) {
    errorBuilder.append(first).append(second);
    throw new IllegalArgumentException(errorBuilder.toString());
  }
}
