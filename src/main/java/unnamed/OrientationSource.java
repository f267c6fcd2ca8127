package unnamed;

/** A source of device rotation updates. */
public interface OrientationSource {

    /** Receives each rotation update: the gravity vector and the roll angle in radians. */
    interface Listener {
        void onRotation(float[] gravity, float angle);
    }
}
