package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/** Binding of the fullscreen overlay that a screen includes; holds the include's root. */
public final class FullscreenOverlayBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private FullscreenOverlayBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FullscreenOverlayBinding bind(@NonNull View rootView) {
        return new FullscreenOverlayBinding(rootView);
    }
}
