package unnamed;

/** An entry that a {@link Handler} shows and hides. */
public class Entry {
    /** Shows and hides entries. */
    public interface Handler {
        void show(Entry entry);

        void hide(Entry entry);
    }
}
