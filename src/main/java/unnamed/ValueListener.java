package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for receiving value change events.
 */
public interface ValueListener {

  /**
   * Called with a description of a change.
   *
   * @param value information about the change that occurred.
   */
  void onChanged(@NotNull ValueChange value);
}
