// Stand-in for the protector runtime's native binder npdcc0.DtcLoader: it loads libzyon
// (stubs/native), whose bodies the JVM then binds to the class by their JNI names.
package npdcc0;

import unnamed.NativeLoader;

public final class DtcLoader {
    private DtcLoader() {
    }

    /** Loads the library before any native method of the class runs; the index is not needed. */
    public static void registerNativesForClass(int index, Class<?> cls) {
        NativeLoader.INSTANCE.ensureLoaded();
    }
}
