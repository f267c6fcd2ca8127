package unnamed;

/** Marks a class that is shared between platforms. */
public @interface ClassMarker {
}
