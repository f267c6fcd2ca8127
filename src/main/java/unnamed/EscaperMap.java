package unnamed;

import java.util.Map;

/** Replacement table of an {@link ArrayCharEscaper}: the replacement of char c is at index c. */
public final class EscaperMap {
    public final char[][] replacementArray;

    private EscaperMap(char[][] replacementArray) {
        this.replacementArray = replacementArray;
    }

    public static EscaperMap create(Map<Character, String> replacements) {
        char max = 0;
        for (char c : replacements.keySet()) {
            max = (char) Math.max(max, c);
        }
        char[][] table = new char[replacements.isEmpty() ? 0 : max + 1][];
        for (Map.Entry<Character, String> entry : replacements.entrySet()) {
            table[entry.getKey()] = entry.getValue().toCharArray();
        }
        return new EscaperMap(table);
    }
}
