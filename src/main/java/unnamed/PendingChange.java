package unnamed;

/**
 * Represents a change that has not yet been applied.
 */
public interface PendingChange {

  /**
   * Returns the source of this change.
   *
   * @return The source of this change.
   */
  ChangeSource getSource();

  /**
   * Returns the mode of this change.
   *
   * @return The mode of this change.
   */
  ChangeMode getMode();

  /**
   * Returns the key of this change.
   *
   * @return The key of this change.
   */
  Object getKey();

  /**
   * Sets the source of this change.
   */

  void setSource(ChangeSource changeSource);

  /**
   * Sets the key of this change.
   */
  void setKey(Object key);

  

  /**
   * Applies the change.
   */
  void apply();
}
