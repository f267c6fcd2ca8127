package unnamed;

import android.view.View;

/** The names some bindings use for {@link ViewBindings#findChildViewById}. */
public final class ViewLookup {
    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
