// Stand-in for the app's missing native loader: it loads libzyon, the JNI stand-in that the build
// compiles from stubs/native, once.
package unnamed

import android.app.Activity
import android.content.Context

object NativeLoader {
    @Volatile
    private var loaded = false

    @Synchronized
    fun ensureLoaded() {
        if (!loaded) {
            System.loadLibrary("zyon")
            loaded = true
        }
    }

    fun ensureLoaded(context: Context?) = ensureLoaded()

    fun ensureActivityLoaded(activity: Activity) = ensureLoaded()

    // The shape of Kotlin's default-argument bridge, as the Java singletons call it.
    @JvmStatic
    fun loadDefault(loader: NativeLoader, context: Context?, mask: Int, marker: Any?) = loader.ensureLoaded(context)
}
