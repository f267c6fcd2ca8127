package unnamed;

import com.fenriren.zyon.models.LiveStream;

import java.util.List;
import java.util.Map;
import java.util.Set;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

/**
 * Keeps no per-instance state: every field is static, the logic lives in the native methods, and
 * the nested classes carry the values those methods take and return.
 */
public final class SportsChannelMatcher {
   public static final SportsChannelMatcher INSTANCE = null;
   private static final String TAG = "SportsChannelMatcher";
   private static final int MAX_LENGTH = 140;
   private static final sf8 PRIMARY_PATTERN = null;
   private static final sf8 SECONDARY_PATTERN = null;
   private static final sf8 QUALITY_PATTERN = null;
   private static final sf8 NUMBER_PATTERN = null;
   private static final sf8 FALLBACK_PATTERN = null;
   private static final Set<String> STOP_WORDS = null;
   private static final Map<String, String> ALIASES = null;
   private static final Set<String> KNOWN_TOKENS = null;
   public static final int DEFAULT_SCORE = 0;

   // The native loader binds the method bodies below by name and fills in the static state.
   static {
      DtcLoader.registerNativesForClass(2, SportsChannelMatcher.class);
      Hidden0.special_clinit_2_00(SportsChannelMatcher.class);
   }

   /**
    * Private, so no instance can be created from outside this class.
    */
   private SportsChannelMatcher() {
   }

   private final native int A(String first, String second);

   private final native double B(String first, String second);

   private final native double C(String first, String second);

   private final native String D(String text);

   private final native SportsChannelMatcher.IndexedChannel E(List<SportsChannelMatcher.IndexedChannel> channels, SportsChannelMatcher.Quality quality);

   private final native int F(SportsChannelMatcher.Quality first, SportsChannelMatcher.Quality second);

   private final native int G(SportsChannelMatcher.Quality first, SportsChannelMatcher.Quality second);

   private final native String H(String first, String second, Integer number);

   private final native SportsChannelMatcher.MatchCandidate I(SportsChannelMatcher.SearchProfile profile, SportsChannelMatcher.IndexedChannel channel);

   private final native double J(String first, String second);

   private final native int K(LiveStream stream);

   private final native boolean L(SportsChannelMatcher.MatchCandidate candidate, SportsChannelMatcher.IndexedChannel channel, SportsChannelMatcher.MatchCandidate otherCandidate, SportsChannelMatcher.IndexedChannel otherChannel, List<SportsChannelMatcher.SearchProfile> profiles);

   private final native String M(String text);

   private final native String N(String text);

   private final native String O(String text);

   private final native SportsChannelMatcher.MatchCandidate P(SportsChannelMatcher.SearchProfile profile, SportsChannelMatcher.IndexedChannel channel);

   private final native SportsChannelMatcher.MatchCandidate a(SportsChannelMatcher.SearchProfile profile, SportsChannelMatcher.IndexedChannel channel);

   private final native Map<String, String> b();

   private static final native void c(Map<String, String> map, String key, String... values);

   private final native SportsChannelMatcher.IndexedChannel d(LiveStream stream, String name);

   private final native SportsChannelMatcher.SearchProfile e(String name);

   private final native List<SportsChannelMatcher.SearchProfile> f(List<String> names);

   private final native SportsChannelMatcher.MatchCandidate g(SportsChannelMatcher.SearchProfile profile, SportsChannelMatcher.IndexedChannel channel);

   private final native SportsChannelMatcher.MatchCandidate h(SportsChannelMatcher.SearchProfile profile, SportsChannelMatcher.IndexedChannel channel);

   private final native SportsChannelMatcher.MatchCandidate i(SportsChannelMatcher.SearchProfile profile, SportsChannelMatcher.IndexedChannel channel);

   private final native SportsChannelMatcher.MatchCandidate j(SportsChannelMatcher.SearchProfile profile, SportsChannelMatcher.IndexedChannel channel);

   private final native int k(SportsChannelMatcher.Quality first, SportsChannelMatcher.Quality second);

   private final native SportsChannelMatcher.MatchCandidate l(SportsChannelMatcher.SearchProfile profile, SportsChannelMatcher.IndexedChannel channel);

   private final native SportsChannelMatcher.MatchCandidate m(SportsChannelMatcher.SearchProfile profile, SportsChannelMatcher.IndexedChannel channel);

   private final native List<String> n(String text);

   private final native Integer o(String text, String other);

   private final native SportsChannelMatcher.Quality p(String first, String second, String third);

   private final native Set<String> q(String text);

   private final native SportsChannelMatcher.MatchCandidate t(SportsChannelMatcher.SearchProfile profile, SportsChannelMatcher.IndexedChannel channel, double threshold, int score);

   private final native SportsChannelMatcher.MatchCandidate u(SportsChannelMatcher.SearchProfile profile, SportsChannelMatcher.IndexedChannel channel);

   private final native boolean v(Integer first, Integer second);

   private final native boolean w(String first, String second);

   private final native double x(String first, String second);

   private final native SportsChannelMatcher.MatchCandidate y(SportsChannelMatcher.SearchProfile profile, SportsChannelMatcher.IndexedChannel channel);

   private final native int z(String first, String second);

   public final native LiveStream r(List<String> names, List<LiveStream> streams);

   public final native LiveStream s(List<String> names, List<LiveStream> streams);

   /**
    * Immutable result pairing a stream with an int score and a strategy label; equals and hashCode
    * both use all three fields.
    */
   public static final class MatchCandidate {
      @vz6
      private final LiveStream stream;
      private final int score;
      @vz6
      private final String strategy;

      /**
       * hashCode calls stream.hashCode() and strategy.hashCode() directly, so a null for either
       * makes hashCode throw NullPointerException.
       */
      public MatchCandidate(@vz6 LiveStream stream, int score, @vz6 String strategy) {
         this.stream = stream;
         this.score = score;
         this.strategy = strategy;
      }

      @vz6
      public final LiveStream getStream() {
         return stream;
      }

      public final int getScore() {
         return score;
      }

      @vz6
      public final String getStrategy() {
         return strategy;
      }

      @vz6
      public final LiveStream component1() {
         return stream;
      }

      public final int component2() {
         return score;
      }

      @vz6
      public final String component3() {
         return strategy;
      }

      @vz6
      public final SportsChannelMatcher.MatchCandidate copy(@vz6 LiveStream stream, int score, @vz6 String strategy) {
         return new SportsChannelMatcher.MatchCandidate(stream, score, strategy);
      }

      // Each set bit in mask keeps the current value of that argument.
      public static SportsChannelMatcher.MatchCandidate copy$default(SportsChannelMatcher.MatchCandidate candidate, LiveStream stream, int score, String strategy, int mask, Object marker) {
         return candidate.copy((mask & 1) != 0 ? candidate.stream : stream, (mask & 2) != 0 ? candidate.score : score, (mask & 4) != 0 ? candidate.strategy : strategy);
      }

      @Override
      @vz6
      public String toString() {
         LiveStream stream = this.stream;
         int score = this.score;
         String strategy = this.strategy;
         return fu0.a(new StringBuilder("MatchCandidate(stream=").append(stream).append(", score=").append(score)
               .append(", strategy="), strategy, ")");
      }

      @Override
      public int hashCode() {
         // With a stream hash of 7, a score of 90 and a strategy hash of 5, this gives
         // (7*31+90)*31+5 = 9522. The int arithmetic wraps silently on overflow.
         int result = (stream.hashCode() * 31 + score) * 31;
         return strategy.hashCode() + result;
      }

      @Override
      public boolean equals(@l17 Object other) {
         if (this == other) {
            return true;
         }
         // instanceof is false for null, so equals(null) returns false without touching any field.
         if (!(other instanceof SportsChannelMatcher.MatchCandidate)) {
            return false;
         }
         SportsChannelMatcher.MatchCandidate candidate = (SportsChannelMatcher.MatchCandidate) other;
         if (!io4.g(stream, candidate.stream)) {
            return false;
         }
         if (score != candidate.score) {
            return false;
         }
         if (!io4.g(strategy, candidate.strategy)) {
            return false;
         }
         return true;
      }
   }

   /**
    * Immutable value with eight fields, where the last three are optional. equals and hashCode use
    * all eight fields in declaration order.
    */
   public static final class SearchProfile {
      @vz6
      private final String raw;
      @vz6
      private final String normalized;
      @vz6
      private final String compact;
      @vz6
      private final String baseCompact;
      @vz6
      private final Set<String> tokens;
      @l17
      private final Integer number;
      @l17
      private final String canonical;
      @l17
      private final SportsChannelMatcher.Quality quality;

      /**
       * raw and tokens are dereferenced directly by hashCode, so they must not be null. number,
       * canonical and quality may be null.
       */
      public SearchProfile(@vz6 String raw, @vz6 String normalized, @vz6 String compact, @vz6 String baseCompact, @vz6 Set<String> tokens, @l17 Integer number, @l17 String canonical, @l17 SportsChannelMatcher.Quality quality) {
         this.raw = raw;
         this.normalized = normalized;
         this.compact = compact;
         this.baseCompact = baseCompact;
         this.tokens = tokens;
         this.number = number;
         this.canonical = canonical;
         this.quality = quality;
      }

      @vz6
      public final String getRaw() {
         return raw;
      }

      @vz6
      public final String getNormalized() {
         return normalized;
      }

      @vz6
      public final String getCompact() {
         return compact;
      }

      @vz6
      public final String getBaseCompact() {
         return baseCompact;
      }

      @vz6
      public final Set<String> getTokens() {
         return tokens;
      }

      @l17
      public final Integer getNumber() {
         return number;
      }

      @l17
      public final String getCanonical() {
         return canonical;
      }

      @l17
      public final SportsChannelMatcher.Quality getQuality() {
         return quality;
      }

      @vz6
      public final String component1() {
         return raw;
      }

      @vz6
      public final String component2() {
         return normalized;
      }

      @vz6
      public final String component3() {
         return compact;
      }

      @vz6
      public final String component4() {
         return baseCompact;
      }

      @vz6
      public final Set<String> component5() {
         return tokens;
      }

      @l17
      public final Integer component6() {
         return number;
      }

      @l17
      public final String component7() {
         return canonical;
      }

      @l17
      public final SportsChannelMatcher.Quality component8() {
         return quality;
      }

      @vz6
      public final SportsChannelMatcher.SearchProfile copy(@vz6 String raw, @vz6 String normalized, @vz6 String compact, @vz6 String baseCompact, @vz6 Set<String> tokens, @l17 Integer number, @l17 String canonical, @l17 SportsChannelMatcher.Quality quality) {
         return new SportsChannelMatcher.SearchProfile(raw, normalized, compact, baseCompact, tokens, number, canonical, quality);
      }

      // Each set bit in mask keeps the current value of that argument.
      public static SportsChannelMatcher.SearchProfile copy$default(SportsChannelMatcher.SearchProfile profile, String raw, String normalized, String compact, String baseCompact, Set tokens, Integer number, String canonical, SportsChannelMatcher.Quality quality, int mask, Object marker) {
         return profile.copy((mask & 1) != 0 ? profile.raw : raw, (mask & 2) != 0 ? profile.normalized : normalized,
               (mask & 4) != 0 ? profile.compact : compact, (mask & 8) != 0 ? profile.baseCompact : baseCompact,
               (mask & 0x10) != 0 ? profile.tokens : tokens, (mask & 0x20) != 0 ? profile.number : number,
               (mask & 0x40) != 0 ? profile.canonical : canonical, (mask & 0x80) != 0 ? profile.quality : quality);
      }

      @Override
      @vz6
      public String toString() {
         String raw = this.raw;
         String normalized = this.normalized;
         String compact = this.compact;
         String baseCompact = this.baseCompact;
         Set<String> tokens = this.tokens;
         Integer number = this.number;
         String canonical = this.canonical;
         SportsChannelMatcher.Quality quality = this.quality;
         StringBuilder builder = ol0.a("SearchProfile(raw=", raw, ", normalized=", normalized, ", compact=");
         tz4.a(builder, compact, ", baseCompact=", baseCompact, ", tokens=");
         return builder.append(tokens).append(", number=").append(number).append(", canonical=").append(canonical)
               .append(", quality=").append(quality).append(")").toString();
      }

      @Override
      public int hashCode() {
         // Each field is folded in by multiplying the running result by 31 in int arithmetic,
         // which wraps silently on overflow.
         int result = raw.hashCode() * 31;
         result = rka.a(normalized, result, 31);
         result = rka.a(compact, result, 31);
         result = rka.a(baseCompact, result, 31);
         result = (tokens.hashCode() + result) * 31;
         Integer number = this.number;
         // A null number adds 0, the same amount Integer.valueOf(0) adds, so those two profiles
         // land on the same hash.
         result = (result + (number == null ? 0 : number.hashCode())) * 31;
         String canonical = this.canonical;
         result = (result + (canonical == null ? 0 : canonical.hashCode())) * 31;
         SportsChannelMatcher.Quality quality = this.quality;
         return result + (quality != null ? quality.hashCode() : 0);
      }

      @Override
      public boolean equals(@l17 Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof SportsChannelMatcher.SearchProfile)) {
            return false;
         }
         SportsChannelMatcher.SearchProfile profile = (SportsChannelMatcher.SearchProfile) other;
         if (!io4.g(raw, profile.raw)) {
            return false;
         }
         if (!io4.g(normalized, profile.normalized)) {
            return false;
         }
         if (!io4.g(compact, profile.compact)) {
            return false;
         }
         if (!io4.g(baseCompact, profile.baseCompact)) {
            return false;
         }
         if (!io4.g(tokens, profile.tokens)) {
            return false;
         }
         if (!io4.g(number, profile.number)) {
            return false;
         }
         if (!io4.g(canonical, profile.canonical)) {
            return false;
         }
         // Enum constants are singletons, so reference comparison is enough here. It also treats
         // two null qualities as equal.
         return quality == profile.quality;
      }
   }

   /**
    * Mirrors SearchProfile field for field, except that a LiveStream replaces the raw string. The
    * comparators in this package read its number, quality and normalized name.
    */
   public static final class IndexedChannel {
      @vz6
      private final LiveStream stream;
      @vz6
      private final String normalized;
      @vz6
      private final String compact;
      @vz6
      private final String baseCompact;
      @vz6
      private final Set<String> tokens;
      @l17
      private final Integer number;
      @l17
      private final String canonical;
      @l17
      private final SportsChannelMatcher.Quality quality;

      /**
       * stream and tokens are dereferenced directly by hashCode, so they must not be null. number,
       * canonical and quality may be null.
       */
      public IndexedChannel(@vz6 LiveStream stream, @vz6 String normalized, @vz6 String compact, @vz6 String baseCompact, @vz6 Set<String> tokens, @l17 Integer number, @l17 String canonical, @l17 SportsChannelMatcher.Quality quality) {
         this.stream = stream;
         this.normalized = normalized;
         this.compact = compact;
         this.baseCompact = baseCompact;
         this.tokens = tokens;
         this.number = number;
         this.canonical = canonical;
         this.quality = quality;
      }

      @vz6
      public final LiveStream getStream() {
         return stream;
      }

      @vz6
      public final String getNormalized() {
         return normalized;
      }

      @vz6
      public final String getCompact() {
         return compact;
      }

      @vz6
      public final String getBaseCompact() {
         return baseCompact;
      }

      @vz6
      public final Set<String> getTokens() {
         return tokens;
      }

      @l17
      public final Integer getNumber() {
         return number;
      }

      @l17
      public final String getCanonical() {
         return canonical;
      }

      @l17
      public final SportsChannelMatcher.Quality getQuality() {
         return quality;
      }

      @vz6
      public final LiveStream component1() {
         return stream;
      }

      @vz6
      public final String component2() {
         return normalized;
      }

      @vz6
      public final String component3() {
         return compact;
      }

      @vz6
      public final String component4() {
         return baseCompact;
      }

      @vz6
      public final Set<String> component5() {
         return tokens;
      }

      @l17
      public final Integer component6() {
         return number;
      }

      @l17
      public final String component7() {
         return canonical;
      }

      @l17
      public final SportsChannelMatcher.Quality component8() {
         return quality;
      }

      @vz6
      public final SportsChannelMatcher.IndexedChannel copy(@vz6 LiveStream stream, @vz6 String normalized, @vz6 String compact, @vz6 String baseCompact, @vz6 Set<String> tokens, @l17 Integer number, @l17 String canonical, @l17 SportsChannelMatcher.Quality quality) {
         return new SportsChannelMatcher.IndexedChannel(stream, normalized, compact, baseCompact, tokens, number, canonical, quality);
      }

      // Each set bit in mask keeps the current value of that argument.
      public static SportsChannelMatcher.IndexedChannel copy$default(SportsChannelMatcher.IndexedChannel channel, LiveStream stream, String normalized, String compact, String baseCompact, Set tokens, Integer number, String canonical, SportsChannelMatcher.Quality quality, int mask, Object marker) {
         return channel.copy((mask & 1) != 0 ? channel.stream : stream, (mask & 2) != 0 ? channel.normalized : normalized,
               (mask & 4) != 0 ? channel.compact : compact, (mask & 8) != 0 ? channel.baseCompact : baseCompact,
               (mask & 0x10) != 0 ? channel.tokens : tokens, (mask & 0x20) != 0 ? channel.number : number,
               (mask & 0x40) != 0 ? channel.canonical : canonical, (mask & 0x80) != 0 ? channel.quality : quality);
      }

      @Override
      @vz6
      public String toString() {
         LiveStream stream = this.stream;
         String normalized = this.normalized;
         String compact = this.compact;
         String baseCompact = this.baseCompact;
         Set<String> tokens = this.tokens;
         Integer number = this.number;
         String canonical = this.canonical;
         SportsChannelMatcher.Quality quality = this.quality;
         StringBuilder builder = new StringBuilder("IndexedChannel(stream=");
         builder.append(stream);
         builder.append(", normalized=");
         builder.append(normalized);
         builder.append(", compact=");
         tz4.a(builder, compact, ", baseCompact=", baseCompact, ", tokens=");
         return builder.append(tokens).append(", number=").append(number).append(", canonical=").append(canonical)
               .append(", quality=").append(quality).append(")").toString();
      }

      @Override
      public int hashCode() {
         int result = stream.hashCode() * 31;
         result = rka.a(normalized, result, 31);
         result = rka.a(compact, result, 31);
         result = rka.a(baseCompact, result, 31);
         result = (tokens.hashCode() + result) * 31;
         Integer number = this.number;
         result = (result + (number == null ? 0 : number.hashCode())) * 31;
         String canonical = this.canonical;
         result = (result + (canonical == null ? 0 : canonical.hashCode())) * 31;
         SportsChannelMatcher.Quality quality = this.quality;
         return result + (quality != null ? quality.hashCode() : 0);
      }

      @Override
      public boolean equals(@l17 Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof SportsChannelMatcher.IndexedChannel)) {
            return false;
         }
         SportsChannelMatcher.IndexedChannel channel = (SportsChannelMatcher.IndexedChannel) other;
         if (!io4.g(stream, channel.stream)) {
            return false;
         }
         if (!io4.g(normalized, channel.normalized)) {
            return false;
         }
         if (!io4.g(compact, channel.compact)) {
            return false;
         }
         if (!io4.g(baseCompact, channel.baseCompact)) {
            return false;
         }
         if (!io4.g(tokens, channel.tokens)) {
            return false;
         }
         if (!io4.g(number, channel.number)) {
            return false;
         }
         if (!io4.g(canonical, channel.canonical)) {
            return false;
         }
         return quality == channel.quality;
      }
   }

   /**
    * Ranks follow declaration order, from SD at 0 to UHD_4K at 3. QualityDescendingComparator
    * reads the rank, not the ordinal, so a new constant needs a rank that places it correctly.
    */
   public enum Quality {
      SD(0),
      HD(1),
      FHD(2),
      UHD_4K(3);

      private static final qx2 ENTRIES = sx2.c(values());
      private final int rank;

      Quality(int rank) {
         this.rank = rank;
      }

      @vz6
      public static qx2<SportsChannelMatcher.Quality> getEntries() {
         return ENTRIES;
      }

      public final int getRank() {
         return this.rank;
      }
   }
}
