// Stand-in for the protector runtime's hidden static initialisers npdcc0.hidden.Hidden0; their
// bodies are in stubs/native/sports.c.
package npdcc0.hidden;

public final class Hidden0 {
    private Hidden0() {
    }

    /** SportsResponseMapper: sets INSTANCE. */
    public static native void special_clinit_0_00(Class<?> cls);

    /** SportsChannelMatcher: sets INSTANCE, STOP_WORDS, ALIASES and KNOWN_TOKENS. */
    public static native void special_clinit_2_00(Class<?> cls);
}
