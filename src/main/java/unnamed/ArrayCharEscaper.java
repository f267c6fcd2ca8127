/*
 * Escapes characters using a replacement table indexed by char value, and falls back to the
 * abstract escapeUnsafe for characters outside the safe range from safeMin to safeMax.
 * escape(String) scans for the first character that needs work and hands the string to escapeSlow
 * from that index; if none is found it returns the input as is.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

import com.google.common.escape.CharEscaper;

@Portable
@ElementTypesNonNull
public abstract class ArrayCharEscaper extends CharEscaper {
    public final char safeMax;
    public final char safeMin;
    public final int replacementsLength;
    public final char[][] replacements;

    public ArrayCharEscaper(Map<Character, String> replacements, char safeMin, char safeMax) {
        this(EscaperMap.create(replacements), safeMin, safeMax);
    }

    @Override
    public final String escape(String s) {
        Objects.requireNonNull(s);

        for(int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            // A character needs escaping if it has a table entry or lies outside the safe range.
            // The length check keeps the array index in bounds.
            if (c < this.replacementsLength && this.replacements[c] != null || c > this.safeMax || c < this.safeMin) {
                s = this.escapeSlow(s, i);
                break;
            }
        }

        return s;
    }

    @Override
    @CheckForNull
    public final char[] escape(char c) {
        if (c < this.replacementsLength) {
            char[] replacement = this.replacements[c];
            if (replacement != null) {
                return replacement;
            }
        }

        // Only characters without a table entry reach this line. A null return means the character
        // is kept unchanged.
        return c >= this.safeMin && c <= this.safeMax ? null : this.escapeUnsafe(c);
    }

    public ArrayCharEscaper(EscaperMap replacementMap, char safeMin, char safeMax) {
        super();
        Objects.requireNonNull(replacementMap);
        this.replacements = replacementMap.replacementArray;
        this.replacementsLength = this.replacements.length;
        // An inverted range means no character is treated as safe.
        if (safeMax < safeMin) {
            // With safeMin 65535 and safeMax 0, both bounds can never hold at once, so every
            // character without a table entry goes to escapeUnsafe.
            safeMax = 0;
            safeMin = 65535;
        }

        this.safeMin = safeMin;
        this.safeMax = safeMax;
    }

    @CheckForNull
    public abstract char[] escapeUnsafe(char c);
}
