package unnamed;

/** The listener registry that {@link ListenerSupport} creates on first use. */
public class ListenerQueue extends ListenerRegistry {
}
