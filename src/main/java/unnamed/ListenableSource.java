package unnamed;

import java.util.Map;

/** A source that tells its {@link SourceListener}s when it is attached, ready, changed or detached. */
public interface ListenableSource {
    Map getExtras();

    void addListener(SourceListener listener);
}
