// Stand-in for the native bodies of unnamed.SportsChannelMatcher (A..P, a..z); stubs/native/sports.c
// hands each one on to the method of this class named beside it.
package stubs;

import com.fenriren.zyon.models.LiveStream;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.NormalizedLengthComparator;
import unnamed.NumberOrderComparator;
import unnamed.QualityDescendingComparator;
import unnamed.SportsChannelMatcher.IndexedChannel;
import unnamed.SportsChannelMatcher.MatchCandidate;
import unnamed.SportsChannelMatcher.Quality;
import unnamed.SportsChannelMatcher.SearchProfile;

/**
 * Matches a broadcast channel name from the sports API ("SporTV 2", "ESPN") to the best live
 * channel of the playlist ("SPORTV 2 FHD"). Names are compared by alias, by their words without
 * quality tags and stop words, with the channel number kept apart, and last by fuzzy similarity.
 */
public final class ChannelMatching {
    private static final int MAX_LENGTH = 140;
    private static final String QUALITY_WORDS = "\\b(4k|uhd|2160p?|fhd|fullhd|full hd|1080p?|hd|720p?|sd|480p?)\\b";

    public static final Set<String> STOP_WORDS = new HashSet<>(Arrays.asList(
            "canal", "tv", "ao", "vivo", "live", "de", "da", "do", "the", "br", "brasil"));
    /** Alias (its plain form) to canonical channel name. */
    public static final Map<String, String> ALIASES = aliases();
    /** The canonical channel names. */
    public static final Set<String> KNOWN_TOKENS = new HashSet<>(ALIASES.values());

    /** Number first (none last), then higher quality, then the shorter name: the app's comparators. */
    @SuppressWarnings("unchecked")
    private static final Comparator<IndexedChannel> ORDER =
            new NormalizedLengthComparator(new QualityDescendingComparator(new NumberOrderComparator()));

    private ChannelMatching() {
    }

    // ---- text (D, O, M, N, n, q, o, p, H) ----

    /** D: lower case, no accents, no codec tags, letters and digits apart ("sportv2" is "sportv 2"). */
    public static String normalize(String text) {
        String s = text == null ? "" : text.length() > MAX_LENGTH ? text.substring(0, MAX_LENGTH) : text;
        s = Normalizer.normalize(s.toLowerCase(Locale.ROOT), Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        s = s.replace("+", " plus ").replaceAll("\\b(h\\.?26[45]|hevc|\\d+ ?fps)\\b", " ");
        s = s.replaceAll("[^a-z0-9]+", " ").replaceAll("([a-z])(\\d)", "$1 $2");
        return s.replaceAll("\\s+", " ").trim();
    }

    /** O: the normalized text without quality tags. */
    public static String stripQuality(String text) {
        return normalize(text).replaceAll(QUALITY_WORDS, " ").replaceAll("\\s+", " ").trim();
    }

    /** M: the normalized text without spaces. */
    public static String compact(String text) {
        return normalize(text).replace(" ", "");
    }

    /** N: the name's words without quality, stop words and number, joined. */
    public static String baseCompact(String text) {
        StringBuilder base = new StringBuilder();
        for (String token : tokens(text)) {
            if (!token.matches("\\d+")) {
                base.append(token);
            }
        }
        return base.length() > 0 ? base.toString() : compact(text);
    }

    /** n: the words of the name without quality tags. */
    public static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : stripQuality(text).split(" ")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** q: the words without stop words (all of them when only stop words are left). */
    public static Set<String> tokens(String text) {
        Set<String> tokens = new LinkedHashSet<>(words(text));
        Set<String> kept = new LinkedHashSet<>(tokens);
        kept.removeAll(STOP_WORDS);
        return kept.isEmpty() ? tokens : kept;
    }

    /** o: the channel number (1 to 99, the last one) of the text, else of the other text. */
    public static Integer number(String text, String other) {
        for (String source : new String[]{text, other}) {
            List<String> words = words(source);
            for (int i = words.size() - 1; i >= 0; i--) {
                if (words.get(i).matches("\\d{1,2}") && Integer.parseInt(words.get(i)) > 0) {
                    return Integer.parseInt(words.get(i));
                }
            }
        }
        return null;
    }

    /** p: the first quality tag found in the three texts. */
    public static Quality quality(String first, String second, String third) {
        for (String text : new String[]{first, second, third}) {
            String s = " " + normalize(text) + " ";
            if (s.matches(".*\\b(4k|uhd|2160p?)\\b.*")) return Quality.UHD_4K;
            if (s.matches(".*\\b(fhd|fullhd|full hd|1080p?)\\b.*")) return Quality.FHD;
            if (s.matches(".*\\b(hd|720p?)\\b.*")) return Quality.HD;
            if (s.matches(".*\\b(sd|480p?)\\b.*")) return Quality.SD;
        }
        return null;
    }

    /** The words without quality tags and number, joined (stop words kept): the form aliases are kept under. */
    private static String plain(String text) {
        return String.join("", words(text)).replaceAll("\\d+", "");
    }

    /** The known channel a name stands for: by its whole name, else (when asked) by one of its words. */
    private static String aliasOf(String name, boolean byWords) {
        List<String> forms = new ArrayList<>(Arrays.asList(plain(name), baseCompact(name)));
        if (byWords) {
            forms.addAll(tokens(name));
        }
        for (String form : forms) {
            String alias = ALIASES.get(form);
            if (alias != null) return alias;
        }
        return null;
    }

    /** H: the known channel of the name (else of the other name) with the number; null when unknown. */
    public static String canonical(String name, String other, Integer number) {
        String key = aliasOf(name, false);
        if (key == null && other != null) {
            key = aliasOf(other, false);
        }
        return key == null ? null : number == null ? key : key + number;
    }

    /** b: the alias table. */
    public static Map<String, String> aliases() {
        Map<String, String> map = new HashMap<>();
        alias(map, "sportv", "sport tv", "sptv");
        alias(map, "espn", "espn brasil");
        alias(map, "premiere", "premiere fc", "pfc");
        alias(map, "globo", "rede globo", "tv globo");
        alias(map, "band", "bandeirantes", "tv band");
        alias(map, "bandsports", "band sports");
        alias(map, "tnt", "tnt sports");
        alias(map, "cazetv", "caze tv", "caze");
        alias(map, "record", "record tv");
        alias(map, "sbt", "sbt tv");
        alias(map, "disneyplus", "disney+", "disney plus");
        alias(map, "max", "hbo max");
        alias(map, "primevideo", "prime video", "amazon prime video");
        return map;
    }

    /** c: maps the key and each value (by its plain form) to the key. */
    public static void alias(Map<String, String> map, String key, String... values) {
        map.put(key, key);
        for (String value : values) {
            map.put(plain(value), key);
        }
    }

    // ---- similarity (A, B, C, J, x, z, w, v) ----

    /** A: edit distance. */
    public static int distance(String a, String b) {
        int[] row = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) row[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            int diagonal = row[0];
            row[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int up = row[j];
                row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1), diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
                diagonal = up;
            }
        }
        return row[b.length()];
    }

    /** B: 1 less the edit distance over the longer length. */
    public static double similarity(String a, String b) {
        int longest = Math.max(a.length(), b.length());
        return longest == 0 ? 1.0 : 1.0 - (double) distance(a, b) / longest;
    }

    /** C: shared words over all words (Jaccard). */
    public static double tokenOverlap(String a, String b) {
        Set<String> ta = tokens(a), tb = tokens(b), all = new HashSet<>(ta);
        all.addAll(tb);
        ta.retainAll(tb);
        return all.isEmpty() ? 0.0 : (double) ta.size() / all.size();
    }

    /** x: shared letter pairs (Dice). */
    public static double bigrams(String a, String b) {
        if (a.length() < 2 || b.length() < 2) {
            return a.equals(b) ? 1.0 : 0.0;
        }
        List<String> pairs = new ArrayList<>();
        for (int i = 0; i + 1 < b.length(); i++) pairs.add(b.substring(i, i + 2));
        int shared = 0;
        for (int i = 0; i + 1 < a.length(); i++) {
            if (pairs.remove(a.substring(i, i + 2))) shared++;
        }
        return 2.0 * shared / (a.length() + b.length() - 2);
    }

    /** J: the better of edit similarity and letter pairs. */
    public static double fuzzy(String a, String b) {
        return Math.max(similarity(a, b), bigrams(a, b));
    }

    /** z: length of the common prefix. */
    public static int commonPrefix(String a, String b) {
        int i = 0;
        while (i < a.length() && i < b.length() && a.charAt(i) == b.charAt(i)) i++;
        return i;
    }

    /** w: one holds the other, the shorter having at least three letters. */
    public static boolean contains(String a, String b) {
        return Math.min(a.length(), b.length()) >= 3 && (a.contains(b) || b.contains(a));
    }

    /** v: the numbers agree; no number stands for 1. */
    public static boolean numbersAgree(Integer a, Integer b) {
        return (a == null ? 1 : a) == (b == null ? 1 : b);
    }

    // ---- quality (F, G, k, K) ----

    private static int rank(Quality q) {
        return q == null ? -1 : q.getRank();
    }

    /** F: compares the ranks (no quality ranks lowest). */
    public static int compareQuality(Quality a, Quality b) {
        return Integer.compare(rank(a), rank(b));
    }

    /** G: how many ranks apart, 0 when one is unknown. */
    public static int qualityGap(Quality a, Quality b) {
        return a == null || b == null ? 0 : Math.abs(a.getRank() - b.getRank());
    }

    /** k: bonus for the offered quality being near the wanted one (3 for equal). */
    public static int qualityBonus(Quality wanted, Quality offered) {
        return wanted == null || offered == null ? 0 : 3 - qualityGap(wanted, offered);
    }

    /** K: the rank of the quality in the stream's name, -1 for none. */
    public static int streamRank(LiveStream stream) {
        return rank(quality(stream.getName(), null, null));
    }

    // ---- profiles (e, f, d, E) ----

    /** e: the search profile of a broadcast name. */
    public static SearchProfile profile(String name) {
        Integer number = number(name, null);
        return new SearchProfile(name, normalize(name), compact(name), baseCompact(name), tokens(name), number,
                canonical(name, null, number), quality(name, null, null));
    }

    /** f: the profiles of the non-blank names, each form once. */
    public static List<SearchProfile> profiles(List<String> names) {
        List<SearchProfile> profiles = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (String name : names) {
            if (name != null && !name.trim().isEmpty() && seen.add(compact(name))) {
                profiles.add(profile(name.trim()));
            }
        }
        return profiles;
    }

    /** d: a live stream indexed under a name. */
    public static IndexedChannel index(LiveStream stream, String name) {
        Integer number = number(name, null);
        return new IndexedChannel(stream, normalize(name), compact(name), baseCompact(name), tokens(name), number,
                canonical(name, null, number), quality(name, null, null));
    }

    /** E: the first channel in the app's order, one of the wanted quality when there is one. */
    public static IndexedChannel pick(List<IndexedChannel> channels, Quality wanted) {
        List<IndexedChannel> sorted = new ArrayList<>(channels);
        sorted.sort(ORDER);
        for (IndexedChannel channel : sorted) {
            if (wanted != null && channel.getQuality() == wanted) return channel;
        }
        return sorted.isEmpty() ? null : sorted.get(0);
    }

    // ---- strategies (I, P, a, y, u, g, h, i, j, l, m, t): a candidate or null ----

    private static MatchCandidate hit(boolean ok, SearchProfile p, IndexedChannel c, int score, String strategy) {
        return ok && numbersAgree(p.getNumber(), c.getNumber()) ? new MatchCandidate(c.getStream(), score, strategy) : null;
    }

    public static MatchCandidate byCanonical(SearchProfile p, IndexedChannel c) {
        return hit(p.getCanonical() != null && p.getCanonical().equals(c.getCanonical()), p, c, 100, "canonical");
    }

    public static MatchCandidate byCompact(SearchProfile p, IndexedChannel c) {
        return hit(!p.getCompact().isEmpty() && p.getCompact().equals(c.getCompact()), p, c, 96, "compact");
    }

    public static MatchCandidate byBase(SearchProfile p, IndexedChannel c) {
        return hit(!p.getBaseCompact().isEmpty() && p.getBaseCompact().equals(c.getBaseCompact()), p, c, 92, "base");
    }

    /** The same known channel by whole name or by one word ("Premiere Clubes" is Premiere). */
    public static MatchCandidate byAlias(SearchProfile p, IndexedChannel c) {
        String alias = aliasOf(p.getNormalized(), true);
        return hit(alias != null && alias.equals(aliasOf(c.getNormalized(), true)), p, c, 88, "alias");
    }

    public static MatchCandidate byTokens(SearchProfile p, IndexedChannel c) {
        return hit(!p.getTokens().isEmpty() && p.getTokens().equals(c.getTokens()), p, c, 84, "tokens");
    }

    public static MatchCandidate bySubset(SearchProfile p, IndexedChannel c) {
        return hit(!p.getTokens().isEmpty() && c.getTokens().containsAll(p.getTokens()), p, c, 78, "subset");
    }

    public static MatchCandidate byPrefix(SearchProfile p, IndexedChannel c) {
        int shorter = Math.min(p.getBaseCompact().length(), c.getBaseCompact().length());
        return hit(shorter >= 3 && commonPrefix(p.getBaseCompact(), c.getBaseCompact()) == shorter, p, c, 72, "prefix");
    }

    public static MatchCandidate byContains(SearchProfile p, IndexedChannel c) {
        return hit(contains(p.getBaseCompact(), c.getBaseCompact()), p, c, 66, "contains");
    }

    public static MatchCandidate byEditDistance(SearchProfile p, IndexedChannel c) {
        double sim = similarity(p.getBaseCompact(), c.getBaseCompact());
        return hit(sim >= 0.8, p, c, (int) Math.round(60 * sim), "levenshtein");
    }

    public static MatchCandidate byBigrams(SearchProfile p, IndexedChannel c) {
        double sim = bigrams(p.getBaseCompact(), c.getBaseCompact());
        return hit(sim >= 0.75, p, c, (int) Math.round(55 * sim), "bigrams");
    }

    public static MatchCandidate byTokenOverlap(SearchProfile p, IndexedChannel c) {
        double sim = tokenOverlap(p.getNormalized(), c.getNormalized());
        return hit(sim >= 0.6, p, c, (int) Math.round(50 * sim), "jaccard");
    }

    /** t: fuzzy similarity of the normalized names at or above the threshold, scaled from score. */
    public static MatchCandidate byFuzzy(SearchProfile p, IndexedChannel c, double threshold, int score) {
        double sim = fuzzy(p.getNormalized(), c.getNormalized());
        return hit(sim >= threshold, p, c, (int) Math.round(score * sim), "fuzzy");
    }

    // ---- choice (L, r, s) ----

    /** L: the candidate beats the other one: a higher score, or on a tie first in the app's order. */
    public static boolean beats(MatchCandidate candidate, IndexedChannel channel, MatchCandidate other,
                                IndexedChannel otherChannel, List<SearchProfile> profiles) {
        if (candidate == null) return false;
        if (other == null) return true;
        if (candidate.getScore() != other.getScore()) return candidate.getScore() > other.getScore();
        Quality wanted = null;
        for (SearchProfile p : profiles) {
            if (wanted == null) wanted = p.getQuality();
        }
        return pick(Arrays.asList(otherChannel, channel), wanted) == channel;
    }

    private static MatchCandidate firstHit(SearchProfile p, IndexedChannel c, boolean strict) {
        MatchCandidate[] exact = {byCanonical(p, c), byCompact(p, c), byBase(p, c), byAlias(p, c), byTokens(p, c)};
        for (MatchCandidate m : exact) if (m != null) return m;
        if (strict) return null;
        MatchCandidate[] loose = {bySubset(p, c), byPrefix(p, c), byContains(p, c), byEditDistance(p, c),
                byBigrams(p, c), byTokenOverlap(p, c), byFuzzy(p, c, 0.7, 45)};
        for (MatchCandidate m : loose) if (m != null) return m;
        return null;
    }

    private static LiveStream best(List<String> names, List<LiveStream> streams, boolean strict) {
        List<SearchProfile> profiles = profiles(names);
        MatchCandidate best = null;
        IndexedChannel bestChannel = null;
        for (LiveStream stream : streams) {
            IndexedChannel channel = index(stream, stream.getName() == null ? "" : stream.getName());
            for (SearchProfile p : profiles) {
                MatchCandidate m = firstHit(p, channel, strict);
                if (beats(m, channel, best, bestChannel, profiles)) {
                    best = m;
                    bestChannel = channel;
                }
            }
        }
        return best == null ? null : best.getStream();
    }

    /** r: the best live stream for the names by every strategy, fuzzy ones included; null for none. */
    public static LiveStream bestMatch(List<String> names, List<LiveStream> streams) {
        return best(names, streams, false);
    }

    /** s: the best live stream by the exact strategies only (canonical, compact, base, alias, words). */
    public static LiveStream strictMatch(List<String> names, List<LiveStream> streams) {
        return best(names, streams, true);
    }
}
