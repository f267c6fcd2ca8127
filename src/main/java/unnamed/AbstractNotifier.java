/*
 * Keeps an ordered, duplicate-free list of SourceListener callbacks and fans host lifecycle events
 * out to them, passing itself, the current SourceSpec and the perFragment flag to each. attach
 * stores the host before notifying, so listeners can read it; dispatchChanged and detach assert a
 * host is stored, and detach clears it only after every listener has been told. notifyReady uses
 * the host it is given and leaves the stored one alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import androidx.annotation.Nullable;
import androidx.media3.common.util.Assertions;

@ApiMarker
public abstract class AbstractNotifier implements ListenableSource {
    public final boolean perFragment;

    @Nullable
    public SourceSpec host;
    public final ArrayList<SourceListener> listeners;
    public int listenerCount;

    public AbstractNotifier(boolean perFragment) {
        this.perFragment = perFragment;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public Map getExtras() {
        return Collections.EMPTY_MAP;
    }

    @Override
    @ApiMarker
    public final void addListener(SourceListener listener) {
        Objects.requireNonNull(listener);
        // contains compares with equals, so adding an equal listener again changes nothing and it
        // is still notified once per event.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            this.listenerCount++;
        }
    }

    public final void dispatchChanged(int reason) {
        SourceSpec host = this.host;
        Assertions.checkNotNull(host);
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onChanged(this, host, this.perFragment, reason);
        }
    }

    public final void detach() {
        SourceSpec host = this.host;
        Assertions.checkNotNull(host);
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onDetached(this, host, this.perFragment);
        }
        this.host = null;
    }

    public final void notifyReady(SourceSpec host) {
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onReady(this, host, this.perFragment);
        }
    }

    public final void attach(SourceSpec host) {
        this.host = host;
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onAttached(this, host, this.perFragment);
        }
    }
}
