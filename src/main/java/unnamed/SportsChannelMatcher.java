/*
 * Holds the value types used to match names against LiveStream entries; the matching routines
 * themselves are native methods with no Java body. A SearchProfile keeps a raw name next to its
 * normalized, compact, baseCompact and token forms, plus an optional number, canonical string and
 * Quality. An IndexedChannel keeps the same forms for one LiveStream, and a MatchCandidate pairs a
 * stream with an int score and a strategy string. The native methods take and return these types.
 * NumberOrderComparator, NormalizedLengthComparator and QualityDescendingComparator order
 * IndexedChannel lists by number, normalized length and Quality rank.
 */
package unnamed;

import com.fenriren.zyon.models.LiveStream;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SportsChannelMatcher {
   public static final SportsChannelMatcher INSTANCE = null;
   private static final String TAG = "SportsChannelMatcher";
   private static final int MAX_LENGTH = 140;
   private static final Regex PRIMARY_PATTERN = null;
   private static final Regex SECONDARY_PATTERN = null;
   private static final Regex QUALITY_PATTERN = null;
   private static final Regex NUMBER_PATTERN = null;
   private static final Regex FALLBACK_PATTERN = null;
   private static final Set<String> STOP_WORDS = null;
   private static final Map<String, String> ALIASES = null;
   private static final Set<String> KNOWN_TOKENS = null;
   /**
    * This is a public static final int with a constant initializer, so its value 0 is copied into
    * each class that reads it when that class is compiled. A changed value only reaches callers
    * that are recompiled.
    */
   public static final int DEFAULT_SCORE = 0;

   // The native loader binds the method bodies below by name and fills in the static state.
   static {
      // Static initialization finishes before any method or field of the class is used. If either
      // call throws, the first access fails with ExceptionInInitializerError and later accesses
      // fail with NoClassDefFoundError.
      DtcLoader.registerNativesForClass(2, SportsChannelMatcher.class);
      Hidden0.special_clinit_2_00(SportsChannelMatcher.class);
   }

   /**
    * With a private constructor and no factory here, no other class can create an instance.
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
    * Immutable value object: the three fields are final and set only in the constructor. equals,
    * hashCode and toString all depend on exactly those three, so two candidates with the same
    * stream, score and strategy are interchangeable as map keys or set members.
    */
   public static final class MatchCandidate {
      @NotNull
      private final LiveStream stream;
      private final int score;
      @NotNull
      private final String strategy;

      /**
       * Stores its arguments without checks. stream and strategy must not be null, because
       * hashCode calls hashCode on both and would throw NullPointerException.
       */
      public MatchCandidate(@NotNull LiveStream stream, int score, @NotNull String strategy) {
         this.stream = stream;
         this.score = score;
         this.strategy = strategy;
      }

      @NotNull
      public final LiveStream getStream() {
         return stream;
      }

      public final int getScore() {
         return score;
      }

      @NotNull
      public final String getStrategy() {
         return strategy;
      }

      /**
       * component1 to component3 return stream, score and strategy in constructor order, which is
       * what Kotlin destructuring of a candidate relies on.
       */
      @NotNull
      public final LiveStream component1() {
         return stream;
      }

      public final int component2() {
         return score;
      }

      @NotNull
      public final String component3() {
         return strategy;
      }

      /**
       * Returns a new candidate every time and never modifies the receiver.
       */
      @NotNull
      public final SportsChannelMatcher.MatchCandidate copy(@NotNull LiveStream stream, int score, @NotNull String strategy) {
         return new SportsChannelMatcher.MatchCandidate(stream, score, strategy);
      }

      // Each set bit in mask keeps the current value of that argument.
      public static SportsChannelMatcher.MatchCandidate copy$default(SportsChannelMatcher.MatchCandidate candidate, LiveStream stream, int score, String strategy, int mask, Object marker) {
         // Example: mask 6 (bits 2 and 4) keeps the current score and strategy and takes only the
         // new stream, while mask 0 uses all three arguments. marker is not read.
         return candidate.copy((mask & 1) != 0 ? candidate.stream : stream, (mask & 2) != 0 ? candidate.score : score, (mask & 4) != 0 ? candidate.strategy : strategy);
      }

      @Override
      @NotNull
      public String toString() {
         LiveStream stream = this.stream;
         int score = this.score;
         String strategy = this.strategy;
         // Produces the data-class text form, for a score of 80 something like
         // MatchCandidate(stream=..., score=80, strategy=...), where the stream part comes from
         // LiveStream.toString.
         return new StringBuilder("MatchCandidate(stream=").append(stream).append(", score=").append(score)
               .append(", strategy=").append(strategy).append(")").toString();
      }

      @Override
      public int hashCode() {
         // Computes (stream * 31 + score) * 31 + strategy in int arithmetic, which wraps silently
         // on overflow. For example, stream hash 1, score 80 and strategy hash 5 give (31 + 80) *
         // 31 + 5 = 3446.
         int result = (stream.hashCode() * 31 + score) * 31;
         return strategy.hashCode() + result;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         }
         // instanceof is false for null, so equals(null) returns false without further checks.
         if (!(other instanceof SportsChannelMatcher.MatchCandidate)) {
            return false;
         }
         SportsChannelMatcher.MatchCandidate candidate = (SportsChannelMatcher.MatchCandidate) other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so stream
         // equality follows LiveStream.equals.
         if (!Intrinsics.areEqual(stream, candidate.stream)) {
            return false;
         }
         if (score != candidate.score) {
            return false;
         }
         if (!Intrinsics.areEqual(strategy, candidate.strategy)) {
            return false;
         }
         return true;
      }
   }

   /**
    * Bundles one raw name with forms computed from it ahead of time. Nothing is recomputed later,
    * and all eight fields take part in equals, hashCode and toString.
    */
   public static final class SearchProfile {
      @NotNull
      private final String raw;
      @NotNull
      private final String normalized;
      @NotNull
      private final String compact;
      @NotNull
      private final String baseCompact;
      @NotNull
      private final Set<String> tokens;
      @Nullable
      private final Integer number;
      @Nullable
      private final String canonical;
      @Nullable
      private final SportsChannelMatcher.Quality quality;

      /**
       * Derives nothing itself: each form is stored exactly as passed. Keeping normalized,
       * compact, baseCompact, tokens, number, canonical and quality consistent with raw is up to
       * the code that builds the profile.
       */
      public SearchProfile(@NotNull String raw, @NotNull String normalized, @NotNull String compact, @NotNull String baseCompact, @NotNull Set<String> tokens, @Nullable Integer number, @Nullable String canonical, @Nullable SportsChannelMatcher.Quality quality) {
         this.raw = raw;
         this.normalized = normalized;
         this.compact = compact;
         this.baseCompact = baseCompact;
         this.tokens = tokens;
         this.number = number;
         this.canonical = canonical;
         this.quality = quality;
      }

      @NotNull
      public final String getRaw() {
         return raw;
      }

      @NotNull
      public final String getNormalized() {
         return normalized;
      }

      @NotNull
      public final String getCompact() {
         return compact;
      }

      @NotNull
      public final String getBaseCompact() {
         return baseCompact;
      }

      /**
       * Returns the stored Set itself, with no copy made here. If the caller passed a mutable set,
       * changing it later also changes this profile's equals and hashCode results.
       */
      @NotNull
      public final Set<String> getTokens() {
         return tokens;
      }

      /**
       * Boxed and nullable: unboxing a null number into an int throws NullPointerException, so
       * check for null first.
       */
      @Nullable
      public final Integer getNumber() {
         return number;
      }

      @Nullable
      public final String getCanonical() {
         return canonical;
      }

      @Nullable
      public final SportsChannelMatcher.Quality getQuality() {
         return quality;
      }

      /**
       * component1 to component8 follow constructor order from raw through quality, for
       * destructuring.
       */
      @NotNull
      public final String component1() {
         return raw;
      }

      @NotNull
      public final String component2() {
         return normalized;
      }

      @NotNull
      public final String component3() {
         return compact;
      }

      @NotNull
      public final String component4() {
         return baseCompact;
      }

      @NotNull
      public final Set<String> component5() {
         return tokens;
      }

      @Nullable
      public final Integer component6() {
         return number;
      }

      @Nullable
      public final String component7() {
         return canonical;
      }

      @Nullable
      public final SportsChannelMatcher.Quality component8() {
         return quality;
      }

      /**
       * Builds a fresh profile from the eight arguments and leaves the receiver untouched.
       */
      @NotNull
      public final SportsChannelMatcher.SearchProfile copy(@NotNull String raw, @NotNull String normalized, @NotNull String compact, @NotNull String baseCompact, @NotNull Set<String> tokens, @Nullable Integer number, @Nullable String canonical, @Nullable SportsChannelMatcher.Quality quality) {
         return new SportsChannelMatcher.SearchProfile(raw, normalized, compact, baseCompact, tokens, number, canonical, quality);
      }

      // Each set bit in mask keeps the current value of that argument.
      public static SportsChannelMatcher.SearchProfile copy$default(SportsChannelMatcher.SearchProfile profile, String raw, String normalized, String compact, String baseCompact, Set tokens, Integer number, String canonical, SportsChannelMatcher.Quality quality, int mask, Object marker) {
         // Example: mask 0x21 (bits 1 and 0x20) keeps the current raw and number and takes the
         // other six fields from the arguments, while mask 0xFF returns an equal copy. marker is
         // not read.
         return profile.copy((mask & 1) != 0 ? profile.raw : raw, (mask & 2) != 0 ? profile.normalized : normalized,
               (mask & 4) != 0 ? profile.compact : compact, (mask & 8) != 0 ? profile.baseCompact : baseCompact,
               (mask & 0x10) != 0 ? profile.tokens : tokens, (mask & 0x20) != 0 ? profile.number : number,
               (mask & 0x40) != 0 ? profile.canonical : canonical, (mask & 0x80) != 0 ? profile.quality : quality);
      }

      @Override
      @NotNull
      public String toString() {
         String raw = this.raw;
         String normalized = this.normalized;
         String compact = this.compact;
         String baseCompact = this.baseCompact;
         Set<String> tokens = this.tokens;
         Integer number = this.number;
         String canonical = this.canonical;
         SportsChannelMatcher.Quality quality = this.quality;
         // Lists the fields in declaration order, for example SearchProfile(raw=..., number=null,
         // canonical=null, quality=HD); null fields print as null.
         StringBuilder builder = new StringBuilder("SearchProfile(raw=").append(raw).append(", normalized=").append(normalized).append(", compact=");
         builder.append(compact).append(", baseCompact=").append(baseCompact).append(", tokens=");
         return builder.append(tokens).append(", number=").append(number).append(", canonical=").append(canonical)
               .append(", quality=").append(quality).append(")").toString();
      }

      @Override
      public int hashCode() {
         // Multiplies by 31 between fields in declaration order. A null number, canonical or
         // quality each adds 0, so a null number and a number of 0 hash alike (Integer 0 hashes to
         // 0), yet equals still tells such profiles apart.
         int result = raw.hashCode() * 31;
         result = (normalized.hashCode() + result) * 31;
         result = (compact.hashCode() + result) * 31;
         result = (baseCompact.hashCode() + result) * 31;
         result = (tokens.hashCode() + result) * 31;
         Integer number = this.number;
         result = (result + (number == null ? 0 : number.hashCode())) * 31;
         String canonical = this.canonical;
         result = (result + (canonical == null ? 0 : canonical.hashCode())) * 31;
         SportsChannelMatcher.Quality quality = this.quality;
         return result + (quality != null ? quality.hashCode() : 0);
      }

      @Override
      public boolean equals(@Nullable Object other) {
         // Checks identity first, then each field in declaration order, returning false at the
         // first difference.
         if (this == other) {
            return true;
         }
         if (!(other instanceof SportsChannelMatcher.SearchProfile)) {
            return false;
         }
         SportsChannelMatcher.SearchProfile profile = (SportsChannelMatcher.SearchProfile) other;
         if (!Intrinsics.areEqual(raw, profile.raw)) {
            return false;
         }
         if (!Intrinsics.areEqual(normalized, profile.normalized)) {
            return false;
         }
         if (!Intrinsics.areEqual(compact, profile.compact)) {
            return false;
         }
         if (!Intrinsics.areEqual(baseCompact, profile.baseCompact)) {
            return false;
         }
         // Set equality compares contents, so the same tokens held in a different Set
         // implementation or iteration order still count as equal.
         if (!Intrinsics.areEqual(tokens, profile.tokens)) {
            return false;
         }
         if (!Intrinsics.areEqual(number, profile.number)) {
            return false;
         }
         if (!Intrinsics.areEqual(canonical, profile.canonical)) {
            return false;
         }
         // Enum constants are singletons, so == is enough and also treats two null qualities as
         // equal.
         return quality == profile.quality;
      }
   }

   /**
    * Carries the same derived forms as SearchProfile, attached to a LiveStream instead of a raw
    * string. The comparator classes cast their arguments to this type and read number, normalized
    * and quality.
    */
   public static final class IndexedChannel {
      @NotNull
      private final LiveStream stream;
      @NotNull
      private final String normalized;
      @NotNull
      private final String compact;
      @NotNull
      private final String baseCompact;
      @NotNull
      private final Set<String> tokens;
      @Nullable
      private final Integer number;
      @Nullable
      private final String canonical;
      @Nullable
      private final SportsChannelMatcher.Quality quality;

      /**
       * Stores each argument as given, with no derivation or checks. stream, normalized, compact,
       * baseCompact and tokens must be non-null because hashCode dereferences them.
       */
      public IndexedChannel(@NotNull LiveStream stream, @NotNull String normalized, @NotNull String compact, @NotNull String baseCompact, @NotNull Set<String> tokens, @Nullable Integer number, @Nullable String canonical, @Nullable SportsChannelMatcher.Quality quality) {
         this.stream = stream;
         this.normalized = normalized;
         this.compact = compact;
         this.baseCompact = baseCompact;
         this.tokens = tokens;
         this.number = number;
         this.canonical = canonical;
         this.quality = quality;
      }

      @NotNull
      public final LiveStream getStream() {
         return stream;
      }

      /**
       * NormalizedLengthComparator breaks ties on the length of this string, so a shorter
       * normalized form ranks first.
       */
      @NotNull
      public final String getNormalized() {
         return normalized;
      }

      @NotNull
      public final String getCompact() {
         return compact;
      }

      @NotNull
      public final String getBaseCompact() {
         return baseCompact;
      }

      @NotNull
      public final Set<String> getTokens() {
         return tokens;
      }

      /**
       * NumberOrderComparator replaces a null here with Integer.MAX_VALUE, so a null orders after
       * every real number.
       */
      @Nullable
      public final Integer getNumber() {
         return number;
      }

      @Nullable
      public final String getCanonical() {
         return canonical;
      }

      /**
       * QualityDescendingComparator maps a null here to rank -1, below SD's rank of 0.
       */
      @Nullable
      public final SportsChannelMatcher.Quality getQuality() {
         return quality;
      }

      /**
       * component1 to component8 follow constructor order, with stream first, for destructuring.
       */
      @NotNull
      public final LiveStream component1() {
         return stream;
      }

      @NotNull
      public final String component2() {
         return normalized;
      }

      @NotNull
      public final String component3() {
         return compact;
      }

      @NotNull
      public final String component4() {
         return baseCompact;
      }

      @NotNull
      public final Set<String> component5() {
         return tokens;
      }

      @Nullable
      public final Integer component6() {
         return number;
      }

      @Nullable
      public final String component7() {
         return canonical;
      }

      @Nullable
      public final SportsChannelMatcher.Quality component8() {
         return quality;
      }

      /**
       * Always builds a new channel; the receiver keeps its values.
       */
      @NotNull
      public final SportsChannelMatcher.IndexedChannel copy(@NotNull LiveStream stream, @NotNull String normalized, @NotNull String compact, @NotNull String baseCompact, @NotNull Set<String> tokens, @Nullable Integer number, @Nullable String canonical, @Nullable SportsChannelMatcher.Quality quality) {
         return new SportsChannelMatcher.IndexedChannel(stream, normalized, compact, baseCompact, tokens, number, canonical, quality);
      }

      // Each set bit in mask keeps the current value of that argument.
      public static SportsChannelMatcher.IndexedChannel copy$default(SportsChannelMatcher.IndexedChannel channel, LiveStream stream, String normalized, String compact, String baseCompact, Set tokens, Integer number, String canonical, SportsChannelMatcher.Quality quality, int mask, Object marker) {
         // Example: mask 0xFE keeps every field except stream, giving the same index data attached
         // to a different LiveStream. marker is not read.
         return channel.copy((mask & 1) != 0 ? channel.stream : stream, (mask & 2) != 0 ? channel.normalized : normalized,
               (mask & 4) != 0 ? channel.compact : compact, (mask & 8) != 0 ? channel.baseCompact : baseCompact,
               (mask & 0x10) != 0 ? channel.tokens : tokens, (mask & 0x20) != 0 ? channel.number : number,
               (mask & 0x40) != 0 ? channel.canonical : canonical, (mask & 0x80) != 0 ? channel.quality : quality);
      }

      @Override
      @NotNull
      public String toString() {
         LiveStream stream = this.stream;
         String normalized = this.normalized;
         String compact = this.compact;
         String baseCompact = this.baseCompact;
         Set<String> tokens = this.tokens;
         Integer number = this.number;
         String canonical = this.canonical;
         SportsChannelMatcher.Quality quality = this.quality;
         // Builds the data-class text form: stream first, rendered through LiveStream.toString,
         // then the seven derived fields in declaration order.
         StringBuilder builder = new StringBuilder("IndexedChannel(stream=");
         builder.append(stream);
         builder.append(", normalized=");
         builder.append(normalized);
         builder.append(", compact=");
         builder.append(compact).append(", baseCompact=").append(baseCompact).append(", tokens=");
         return builder.append(tokens).append(", number=").append(number).append(", canonical=").append(canonical)
               .append(", quality=").append(quality).append(")").toString();
      }

      @Override
      public int hashCode() {
         // Starts from the stream's hash and folds in the other fields with a factor of 31; a null
         // number, canonical or quality contributes 0.
         int result = stream.hashCode() * 31;
         result = (normalized.hashCode() + result) * 31;
         result = (compact.hashCode() + result) * 31;
         result = (baseCompact.hashCode() + result) * 31;
         result = (tokens.hashCode() + result) * 31;
         Integer number = this.number;
         result = (result + (number == null ? 0 : number.hashCode())) * 31;
         String canonical = this.canonical;
         result = (result + (canonical == null ? 0 : canonical.hashCode())) * 31;
         SportsChannelMatcher.Quality quality = this.quality;
         return result + (quality != null ? quality.hashCode() : 0);
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof SportsChannelMatcher.IndexedChannel)) {
            return false;
         }
         SportsChannelMatcher.IndexedChannel channel = (SportsChannelMatcher.IndexedChannel) other;
         // Two channels are equal only if their streams are equal under LiveStream.equals and
         // every derived field also matches; checking stops at the first difference.
         if (!Intrinsics.areEqual(stream, channel.stream)) {
            return false;
         }
         if (!Intrinsics.areEqual(normalized, channel.normalized)) {
            return false;
         }
         if (!Intrinsics.areEqual(compact, channel.compact)) {
            return false;
         }
         if (!Intrinsics.areEqual(baseCompact, channel.baseCompact)) {
            return false;
         }
         if (!Intrinsics.areEqual(tokens, channel.tokens)) {
            return false;
         }
         if (!Intrinsics.areEqual(number, channel.number)) {
            return false;
         }
         if (!Intrinsics.areEqual(canonical, channel.canonical)) {
            return false;
         }
         return quality == channel.quality;
      }
   }

   /**
    * Picture grades with explicit ranks: SD 0, HD 1, FHD 2, UHD_4K 3. QualityDescendingComparator
    * compares these rank values, not declaration position, so a new constant sorts by the rank it
    * is given.
    */
   public enum Quality {
      SD(0),
      HD(1),
      FHD(2),
      UHD_4K(3);

      /**
       * Built once from values() when the enum initializes. getEntries therefore returns the same
       * list on every call, rather than a fresh array clone as values() does.
       */
      private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
      private final int rank;

      Quality(int rank) {
         this.rank = rank;
      }

      @NotNull
      public static EnumEntries<SportsChannelMatcher.Quality> getEntries() {
         return ENTRIES;
      }

      /**
       * Rank of this grade, from 0 for SD up to 3 for UHD_4K; a higher number means a higher
       * grade.
       */
      public final int getRank() {
         return this.rank;
      }
   }
}
