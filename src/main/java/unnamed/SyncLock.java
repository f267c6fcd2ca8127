package unnamed;

/** An object whose monitor {@link SyncUtils#runSynchronized} holds. */
public class SyncLock {
}
