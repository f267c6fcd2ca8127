package unnamed;

import android.view.View;
import android.view.Window;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Implementation of edge-to-edge management for API 29 and above.
 */
@RequiresApi(29)
public class EdgeToEdgeImplApi29 extends EdgeToEdgeImpl {

    /**
     * Both constructors pass 0 to the superclass, so the two behave the same.
     */
    public EdgeToEdgeImplApi29() {
        super(0);
    }

    /**
     * The argument is discarded.
     */
    public EdgeToEdgeImplApi29(int ignored) {
        super(0);
    }

    /**
     * Configures edge-to-edge for API 29+.
     * 
     * This method:
     * 1. Sets the status and navigation bar colors
     * 2. Disables status bar contrast enforcement
     * 3. Adjusts icon styles based on whether the bars are dark
     * 
     * @param statusBarStyle Status bar style
     * @param navigationBarStyle Navigation bar style
     * @param window Target window
     * @param view Main view
     * @param statusBarIsDark Indicates if status bar icons should be light
     * @param navigationBarIsDark Indicates if navigation bar icons should be light
     */
    @Override
    @DoNotInline
    public void applySystemBarStyle(
        @NonNull SystemBarStyle statusBarStyle, 
        @NonNull SystemBarStyle navigationBarStyle,
        @NonNull Window window, 
        @NonNull View view, 
        boolean statusBarIsDark, 
        boolean navigationBarIsDark
    ) {
        // Check for null parameters
        if (statusBarStyle == null) {
            // All null checks run before any window change, so a failed call leaves the window
            // untouched.
            throw new NullPointerException("statusBarStyle");
        } else if (navigationBarStyle == null) {
            throw new NullPointerException("navigationBarStyle");
        } else if (window == null) {
            throw new NullPointerException("window");
        } else if (view == null) {
            throw new NullPointerException("view");
        } else {
            // Enables edge-to-edge mode
            WindowUtils.setDecorFitsSystemWindows(window, false);
            
            // Sets system bar colors according to the current theme mode
            window.setStatusBarColor(statusBarStyle.getColor(statusBarIsDark));
            // Each bar takes the color its own style gives for its own dark flag, so the two bars
            // can differ.
            window.setNavigationBarColor(navigationBarStyle.getColor(navigationBarIsDark));
            
            // Disables automatic contrast enforcement for more control
            window.setStatusBarContrastEnforced(false);
            
            // Navigation bar contrast is enforced only when the style's scrim value is 0
            boolean hasNoScrim = navigationBarStyle.scrim == 0;
            // With a scrim of 0 the system adds its own contrast protection to the navigation bar;
            // any nonzero scrim turns it off.
            window.setNavigationBarContrastEnforced(hasNoScrim);
            
            // Object to control system UI elements visibility
            InsetsController insetsController = new InsetsController(window, view);
            
            // Light colors for icons of dark bars and vice versa
            insetsController.setLightStatusBars(!statusBarIsDark);
            // Light icons are requested only for bars that are not dark, which keeps the icons
            // readable against the bar color.
            insetsController.setLightNavigationBars(!navigationBarIsDark);
        }
    }
}
