package unnamed;

/** An event that {@link PlaybackCallbacks} pass to their callbacks. */
public interface PlaybackEvent {
}
