package unnamed;

/** Colours of a system bar: its scrim in light and dark mode, and the scrim that asks the system for none. */
public final class SystemBarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final int scrim;

    public SystemBarStyle(int lightScrim, int darkScrim, int scrim) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.scrim = scrim;
    }

    public int getColor(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
