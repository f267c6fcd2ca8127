package unnamed;

/** Told when a view attribute bound both ways has changed. */
public interface InverseBindingListener {
    void onChange();
}
