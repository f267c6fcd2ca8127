/*
 * Callback interface with four events. Each gets the source, its host and a perFragment flag;
 * onChanged also carries an int reason.
 */
package unnamed;

/** Told of the events of a {@link ListenableSource}. */
public interface SourceListener {
    void onAttached(ListenableSource source, SourceSpec host, boolean perFragment);

    void onReady(ListenableSource source, SourceSpec host, boolean perFragment);

    void onChanged(ListenableSource source, SourceSpec host, boolean perFragment, int reason);

    void onDetached(ListenableSource source, SourceSpec host, boolean perFragment);
}
