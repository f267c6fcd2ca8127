package unnamed;

import android.view.View;
import android.view.Window;

/** Applies the system bar styles of an edge-to-edge window. */
public abstract class EdgeToEdgeImpl {
    public EdgeToEdgeImpl(int unused) {
    }

    public abstract void applySystemBarStyle(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle,
            Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);
}
