/*
 * Keeps per-user playback progress for video streams in a private SharedPreferences file, as two
 * JSON maps written with Gson. The progress map holds every saved position and the recents map
 * feeds the recently watched list; both are keyed by streamId_username_contentHash. Each operation
 * loads the stored JSON, copies it into a mutable map, changes it and writes the whole map back
 * with apply(), and nothing is cached between calls. saveProgress stores an entry and then passes
 * it to addToRecents, which caps each user's recents at the 100 newest, while getRecentEntries
 * returns at most 50. Callers obtain the single instance through getInstance, which builds it from
 * the application context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: VodProgressManager.kt */
@StabilityInferred(parameters = 0)
@SourceDebugExtension({"SMAP\nVodProgressManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VodProgressManager.kt\ncom/example/vodplayer/utils/VodProgressManager\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,209:1\n774#2:210\n865#2,2:211\n1068#2:213\n1869#2,2:221\n1869#2,2:230\n1617#2,9:232\n1869#2:241\n1870#2:244\n1626#2:245\n1869#2,2:246\n774#2:248\n865#2,2:249\n1068#2:251\n1869#2,2:252\n504#3,7:214\n504#3,7:223\n1#4:242\n1#4:243\n*S KotlinDebug\n*F\n+ 1 VodProgressManager.kt\ncom/example/vodplayer/utils/VodProgressManager\n*L\n124#1:210\n124#1:211,2\n125#1:213\n132#1:221,2\n137#1:230,2\n143#1:232,9\n143#1:241\n143#1:244\n143#1:245\n149#1:246,2\n165#1:248\n165#1:249,2\n166#1:251\n169#1:252,2\n131#1:214,7\n136#1:223,7\n143#1:243\n*E\n"})
public final class VodProgressManager {

    // Holds getInstance; the static getInstance below forwards to it.
    @NotNull
    public static final Provider Companion = new Provider(null);
    public static final int CACHE_VERSION = 8;

    // Preference key for the JSON of the full progress map.
    @NotNull
    private static final String KEY_PROGRESS_MAP = "progress_map";

    // Preference key for the JSON of the recents map, which addToRecents caps per user.
    @NotNull
    private static final String KEY_RECENTS_MAP = "recents_map";

    // Name of the preference file that holds both maps; mode 0 in the constructor makes the file
    // private to the app.
    @NotNull
    private static final String PREFS_NAME = "vod_progress_v2";

    // Volatile, so the unlocked first read in Provider.getInstance sees a fully constructed
    // manager once another thread has published it.
    @Nullable
    private static volatile VodProgressManager instance;

    @NotNull
    private final Gson gson;

    // One Type serves both loaders because both maps store the same String-to-entry shape.
    private final Type mapType;

    @NotNull
    private final SharedPreferences prefs;

    // Immutable value for one saved position. lastWatched holds System.currentTimeMillis() at save
    // time and completed is computed by saveProgress. currentPosition and totalDuration share one
    // unit, because only their ratio is used; durationSeconds is a separate, optional value stored
    // as given.
    @StabilityInferred(parameters = 1)
    public static final class VodProgressEntry {
        public static final int PARAMETERS = 0;

        @Nullable
        private final String containerExtension;

        @Nullable
        private final String cover;
        private final long currentPosition;

        @Nullable
        private final Long durationSeconds;
        private final long lastWatched;
        private final boolean completed;

        @NotNull
        private final String contentHash;

        @NotNull
        private final String streamId;

        @Nullable
        private final String title;
        private final long totalDuration;

        @NotNull
        private final String username;

        @Nullable
        private final String year;

        /**
         * Stores every argument as given, with no range checks, so negative positions or durations
         * are kept.
         */
        public VodProgressEntry(@NotNull String streamId, @NotNull String username, @NotNull String contentHash, long currentPosition, long totalDuration, long lastWatched, boolean completed, @Nullable String title, @Nullable String year, @Nullable Long durationSeconds, @Nullable String containerExtension, @Nullable String cover) {
            this.streamId = streamId;
            this.username = username;
            this.contentHash = contentHash;
            this.currentPosition = currentPosition;
            this.totalDuration = totalDuration;
            this.lastWatched = lastWatched;
            this.completed = completed;
            this.title = title;
            this.year = year;
            this.durationSeconds = durationSeconds;
            this.containerExtension = containerExtension;
            this.cover = cover;
        }

        public static VodProgressEntry copyEntry$default(VodProgressEntry entry, String streamId, String username, String contentHash, long currentPosition, long totalDuration, long lastWatched, boolean completed, String title, String year, Long durationSeconds, String containerExtension, String cover, int mask, Object marker) {
            // Each mask bit, from 1 for streamId up to 0x800 for cover in constructor order, picks
            // the entry's own value instead of the argument. For example, mask 0xFDF keeps
            // everything from the entry except lastWatched, which comes from the argument.
            return entry.copyEntry((mask & 1) != 0 ? entry.streamId : streamId, (mask & 2) != 0 ? entry.username : username, (mask & 4) != 0 ? entry.contentHash : contentHash, (mask & 8) != 0 ? entry.currentPosition : currentPosition, (mask & 0x10) != 0 ? entry.totalDuration : totalDuration, (mask & 0x20) != 0 ? entry.lastWatched : lastWatched, (mask & 0x40) != 0 ? entry.completed : completed, (mask & 0x80) != 0 ? entry.title : title, (mask & 0x100) != 0 ? entry.year : year, (mask & 0x200) != 0 ? entry.durationSeconds : durationSeconds, (mask & 0x400) != 0 ? entry.containerExtension : containerExtension, (mask & 0x800) != 0 ? entry.cover : cover);
        }

        /**
         * component1 to component12 return the fields in constructor order, so component6 is
         * lastWatched and component7 is completed.
         */
        @NotNull
        public final String component1() {
            return this.streamId;
        }

        @Nullable
        public final Long component10() {
            return this.durationSeconds;
        }

        @Nullable
        public final String component11() {
            return this.containerExtension;
        }

        @Nullable
        public final String component12() {
            return this.cover;
        }

        @NotNull
        public final String component2() {
            return this.username;
        }

        @NotNull
        public final String component3() {
            return this.contentHash;
        }

        public final long component4() {
            return this.currentPosition;
        }

        public final long component5() {
            return this.totalDuration;
        }

        public final long component6() {
            return this.lastWatched;
        }

        public final boolean component7() {
            return this.completed;
        }

        @Nullable
        public final String component8() {
            return this.title;
        }

        @Nullable
        public final String component9() {
            return this.year;
        }

        @NotNull
        public final String getStreamId() {
            return this.streamId;
        }

        /**
         * Returns username, the value that every per-user filter in the manager compares against.
         */
        @NotNull
        public final String getUser() {
            return this.username;
        }

        @NotNull
        public final String getContentHash() {
            return this.contentHash;
        }

        public final long getPosition() {
            return this.currentPosition;
        }

        public final long getDurationTotal() {
            return this.totalDuration;
        }

        /**
         * Sort key for both RecentsComparator and TrimComparator.
         */
        public final long getLastWatchedTime() {
            return this.lastWatched;
        }

        public final boolean isCompleted() {
            return this.completed;
        }

        @Nullable
        public final String getTitleValue() {
            return this.title;
        }

        @Nullable
        public final String getYearValue() {
            return this.year;
        }

        @Nullable
        public final Long getDurationSec() {
            return this.durationSeconds;
        }

        @Nullable
        public final String getContainerExtension() {
            return this.containerExtension;
        }

        @Nullable
        public final String getCover() {
            return this.cover;
        }

        @NotNull
        public final VodProgressEntry copyEntry(@NotNull String streamId, @NotNull String username, @NotNull String contentHash, long currentPosition, long totalDuration, long lastWatched, boolean completed, @Nullable String title, @Nullable String year, @Nullable Long durationSeconds, @Nullable String containerExtension, @Nullable String cover) {
            // Builds a new entry from the twelve arguments and leaves the receiver unchanged.
            return new VodProgressEntry(streamId, username, contentHash, currentPosition, totalDuration, lastWatched, completed, title, year, durationSeconds, containerExtension, cover);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VodProgressEntry)) {
                return false;
            }
            VodProgressEntry vodProgressEntry = (VodProgressEntry) other;
            // Compares all twelve fields, so two saves of the same stream at different times are
            // unequal because their lastWatched values differ.
            return Intrinsics.areEqual(this.streamId, vodProgressEntry.streamId) && Intrinsics.areEqual(this.username, vodProgressEntry.username) && Intrinsics.areEqual(this.contentHash, vodProgressEntry.contentHash) && this.currentPosition == vodProgressEntry.currentPosition && this.totalDuration == vodProgressEntry.totalDuration && this.lastWatched == vodProgressEntry.lastWatched && this.completed == vodProgressEntry.completed && Intrinsics.areEqual(this.title, vodProgressEntry.title) && Intrinsics.areEqual(this.year, vodProgressEntry.year) && Intrinsics.areEqual(this.durationSeconds, vodProgressEntry.durationSeconds) && Intrinsics.areEqual(this.containerExtension, vodProgressEntry.containerExtension) && Intrinsics.areEqual(this.cover, vodProgressEntry.cover);
        }

        @Override
        public int hashCode() {
            // Combines the same fields as equals using the usual multiply-by-31 scheme, with null
            // fields counting as 0, so equal entries hash alike.
            int iHashCode = ((((((((((((this.streamId.hashCode() * 31) + this.username.hashCode()) * 31) + this.contentHash.hashCode()) * 31) + Long.hashCode(this.currentPosition)) * 31) + Long.hashCode(this.totalDuration)) * 31) + Long.hashCode(this.lastWatched)) * 31) + Boolean.hashCode(this.completed)) * 31;
            String title = this.title;
            int iHashCode2 = (iHashCode + (title == null ? 0 : title.hashCode())) * 31;
            String year = this.year;
            int iHashCode3 = (iHashCode2 + (year == null ? 0 : year.hashCode())) * 31;
            Long durationSeconds = this.durationSeconds;
            int iHashCode4 = (iHashCode3 + (durationSeconds == null ? 0 : durationSeconds.hashCode())) * 31;
            String containerExtension = this.containerExtension;
            int iHashCode5 = (iHashCode4 + (containerExtension == null ? 0 : containerExtension.hashCode())) * 31;
            String cover = this.cover;
            return iHashCode5 + (cover != null ? cover.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            // The completed field is printed under the name isCompleted.
            return "VodProgressEntry(streamId=" + this.streamId + ", username=" + this.username + ", contentHash=" + this.contentHash + ", currentPosition=" + this.currentPosition + ", totalDuration=" + this.totalDuration + ", lastWatched=" + this.lastWatched + ", isCompleted=" + this.completed + ", title=" + this.title + ", year=" + this.year + ", durationSeconds=" + this.durationSeconds + ", containerExtension=" + this.containerExtension + ", cover=" + this.cover + ')';
        }
    }

    /* compiled from: VodProgressManager.kt */
    @SourceDebugExtension({"SMAP\nVodProgressManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VodProgressManager.kt\ncom/example/vodplayer/utils/VodProgressManager$Companion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,209:1\n1#2:210\n*E\n"})
    public static final class Provider {
        private Provider() {
        }

        public /* synthetic */ Provider(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // Double-checked locking: the volatile field is read without a lock, then read again
        // inside synchronized so two threads cannot both build a manager. Only the application
        // context is kept, so the manager holds no reference to the passed context, such as an
        // Activity; requireNonNull throws if the application context is null. Once an instance
        // exists, the context argument is ignored.
        @NotNull
        public final VodProgressManager getInstance(@NotNull Context context) {
            VodProgressManager vodProgressManagerInstance = VodProgressManager.access$getInstance$cp();
            if (vodProgressManagerInstance == null) {
                synchronized (this) {
                    vodProgressManagerInstance = VodProgressManager.access$getInstance$cp();
                    if (vodProgressManagerInstance == null) {
                        Context applicationContext = Objects.requireNonNull(context.getApplicationContext());
                        vodProgressManagerInstance = new VodProgressManager(applicationContext, null);
                        VodProgressManager.access$setInstance$cp(vodProgressManagerInstance);
                    }
                }
                return vodProgressManagerInstance;
            }
            return vodProgressManagerInstance;
        }
    }

    // Kotlin callers reach the companion's getInstance as a static member.
    @NotNull
    public static VodProgressManager getInstance(@NotNull Context context) {
        return Companion.getInstance(context);
    }

    private VodProgressManager(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        this.prefs = sharedPreferences;
        // The Gson instance and the map type are built once here and reused by every load and
        // save.
        this.gson = new Gson();
        this.mapType = new ProgressMapTypeToken().getType();
    }

    public /* synthetic */ VodProgressManager(Context context, DefaultConstructorMarker $constructor_marker) {
        this(context);
    }

    // Field accessors that Provider uses to read and publish the single instance.
    public static final VodProgressManager access$getInstance$cp() {
        return instance;
    }

    public static final void access$setInstance$cp(VodProgressManager vodProgressManager) {
        instance = vodProgressManager;
    }

    private final String buildKey(String streamId, String username, String contentHash) {
        // Joins the parts with underscores: streamId 42, user alice and hash abc give
        // 42_alice_abc.
        return streamId + "_" + username + "_" + contentHash;
    }

    // Returns an empty map when nothing is stored, when the JSON parses to null, or when Gson
    // throws, so unreadable data reads as no progress and the next save overwrites it.
    private final Map<String, VodProgressEntry> loadProgressMap() {
        String json = this.prefs.getString(KEY_PROGRESS_MAP, null);
        if (json == null) {
            // emptyMap() is read-only, which is why callers that change the map first copy it with
            // toMutableMap.
            return MapsKt.emptyMap();
        }
        try {
            Map map = (Map) this.gson.fromJson(json, this.mapType);
            if (map == null) {
                map = MapsKt.emptyMap();
            }
            return map;
        } catch (Exception e) {
            return MapsKt.emptyMap();
        }
    }

    // Same fallbacks as loadProgressMap, applied to the recents key.
    private final Map<String, VodProgressEntry> loadRecentsMap() {
        String json = this.prefs.getString(KEY_RECENTS_MAP, null);
        if (json == null) {
            return MapsKt.emptyMap();
        }
        try {
            Map map = (Map) this.gson.fromJson(json, this.mapType);
            if (map == null) {
                map = MapsKt.emptyMap();
            }
            return map;
        } catch (Exception e) {
            return MapsKt.emptyMap();
        }
    }

    private final void saveProgressMap(Map<String, VodProgressEntry> map) {
        // Writes the whole map as one JSON string; apply() updates the in-memory preferences at
        // once and writes to disk in the background, so a load right after sees the change.
        this.prefs.edit().putString(KEY_PROGRESS_MAP, this.gson.toJson(map)).apply();
    }

    private final void saveRecentsMap(Map<String, VodProgressEntry> map) {
        // Same whole-map write for the recents key.
        this.prefs.edit().putString(KEY_RECENTS_MAP, this.gson.toJson(map)).apply();
    }

    // Keeps only the 100 most recently watched entries of the entry's user
    private final void addToRecents(VodProgressEntry entry) {
        // Putting the entry under the built key replaces any earlier entry for the same stream,
        // user and hash, so each appears only once.
        Map map = MapsKt.toMutableMap(loadRecentsMap());
        map.put(buildKey(entry.getStreamId(), entry.getUser(), entry.getContentHash()), entry);
        Collection values = map.values();
        List userEntries = new ArrayList();
        for (Object candidate : values) {
            if (Intrinsics.areEqual(((VodProgressEntry) candidate).getUser(), entry.getUser())) {
                userEntries.add(candidate);
            }
        }
        // The list is newest first, so the entries after index 99 are the oldest: with 103 entries
        // for the user, the last 3 are removed. Other users' entries are neither counted nor
        // removed.
        List sortedEntries = CollectionsKt.sortedWith(userEntries, new TrimComparator<>());
        if (sortedEntries.size() > 100) {
            Iterator it = CollectionsKt.drop(sortedEntries, 100).iterator();
            while (it.hasNext()) {
                VodProgressEntry vodProgressEntry = (VodProgressEntry) it.next();
                map.remove(buildKey(vodProgressEntry.getStreamId(), vodProgressEntry.getUser(), vodProgressEntry.getContentHash()));
            }
        }
        saveRecentsMap(map);
    }

    public final void clearForUser(@NotNull String username) {
        // Matching keys are gathered into a separate map first and removed afterwards, because
        // removing from the map while iterating its entry set would throw
        // ConcurrentModificationException.
        Map map = MapsKt.toMutableMap(loadProgressMap());
        LinkedHashMap matchingProgress = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (Intrinsics.areEqual(((VodProgressEntry) entry.getValue()).getUser(), username)) {
                matchingProgress.put(entry.getKey(), entry.getValue());
            }
        }
        for (String key : (Set<String>) matchingProgress.keySet()) {
            map.remove(key);
        }
        // Both maps are rewritten even when the user had no entries.
        saveProgressMap(map);
        // The recents map is cleared with the same two-pass removal.
        Map map2 = MapsKt.toMutableMap(loadRecentsMap());
        LinkedHashMap matchingRecents = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
            if (Intrinsics.areEqual(((VodProgressEntry) entry.getValue()).getUser(), username)) {
                matchingRecents.put(entry.getKey(), entry.getValue());
            }
        }
        for (String key : (Set<String>) matchingRecents.keySet()) {
            map2.remove(key);
        }
        saveRecentsMap(map2);
    }

    @Nullable
    public final VodProgressEntry getEntry(@NotNull String streamId, @NotNull String username, @NotNull String contentHash) {
        Map map = MapsKt.toMutableMap(loadProgressMap());
        String strBuildKey = buildKey(streamId, username, contentHash);
        VodProgressEntry vodProgressEntry = (VodProgressEntry) map.get(strBuildKey);
        VodProgressEntry vodProgressEntry2 = null;
        if (vodProgressEntry != null) {
            // Returns null when no entry sits under the key. An entry stored under this key whose
            // own contentHash differs from the requested one is deleted from the progress map and
            // saved, and null is returned; the recents map keeps its copy.
            if (Intrinsics.areEqual(vodProgressEntry.getContentHash(), contentHash)) {
                vodProgressEntry2 = vodProgressEntry;
            } else {
                map.remove(strBuildKey);
                saveProgressMap(map);
            }
        }
        return vodProgressEntry2;
    }

    @NotNull
    public final Map<Long, VodProgressEntry> getEntriesByStreamIds(@NotNull String username, @NotNull Collection<String> streamIds) {
        // A blank username or an empty id collection returns an empty map without reading
        // preferences.
        if (!StringsKt.isBlank(username) && !streamIds.isEmpty()) {
            List trimmedIds = new ArrayList();
            for (String streamId : streamIds) {
                // Ids are trimmed, blank ones are dropped, and the rest become a set: " 42 ", ""
                // and "42" become {"42"}.
                CharSequence trimmed = StringsKt.trim(streamId).toString();
                if (trimmed.length() <= 0) {
                    trimmed = null;
                }
                if (trimmed != null) {
                    trimmedIds.add(trimmed);
                }
            }
            Set set = CollectionsKt.toSet(trimmedIds);
            // If every id was blank, the result is an empty map.
            if (set.isEmpty()) {
                return MapsKt.emptyMap();
            }
            Map<Long, VodProgressEntry> result = new LinkedHashMap<>();
            // Scans every stored progress entry, since a key lookup would also need the content
            // hash; stored stream ids are matched exactly, without trimming.
            for (VodProgressEntry vodProgressEntry : loadProgressMap().values()) {
                if (Intrinsics.areEqual(vodProgressEntry.getUser(), username) && set.contains(vodProgressEntry.getStreamId())) {
                    // Results are keyed by the stream id parsed as a Long, so an id such as "abc"
                    // is skipped. If several hashes share one id, the entry visited last wins.
                    Long longOrNull = StringsKt.toLongOrNull(vodProgressEntry.getStreamId());
                    if (longOrNull != null) {
                        result.put(longOrNull, vodProgressEntry);
                    }
                }
            }
            return result;
        }
        return MapsKt.emptyMap();
    }

    public final float getProgressFraction(@NotNull String streamId, @NotNull String username, @NotNull String contentHash) {
        // Goes through getEntry, so a hash mismatch also deletes the stored entry.
        VodProgressEntry entry = getEntry(streamId, username, contentHash);
        if (entry == null) {
            return 0.0f;
        }
        // A total duration of zero or less gives 0 instead of dividing by it.
        if (entry.getDurationTotal() <= 0) {
            return 0.0f;
        }
        // Position over total duration, clamped to 0..1: 4500 of 6000 gives 0.75, and 7000 of 6000
        // gives 1.
        return RangesKt.coerceIn((float) entry.getPosition() / entry.getDurationTotal(), 0.0f, 1.0f);
    }

    @NotNull
    public final List<VodProgressEntry> getRecentEntries(@NotNull String username) {
        // Filters the recents map to the user, sorts newest first and returns at most 50 entries,
        // although addToRecents keeps up to 100.
        Collection<VodProgressEntry> values = loadRecentsMap().values();
        ArrayList arrayList = new ArrayList();
        for (Object candidate : values) {
            if (Intrinsics.areEqual(((VodProgressEntry) candidate).getUser(), username)) {
                arrayList.add(candidate);
            }
        }
        return CollectionsKt.take(CollectionsKt.sortedWith(arrayList, new RecentsComparator<>()), 50);
    }

    public final void removeEntry(@NotNull String streamId, @NotNull String username, @NotNull String contentHash) {
        Map map = MapsKt.toMutableMap(loadProgressMap());
        String strBuildKey = buildKey(streamId, username, contentHash);
        // The progress map is written only if the key was present; the recents map is always
        // rewritten.
        if (map.remove(strBuildKey) != null) {
            saveProgressMap(map);
        }
        Map map2 = MapsKt.toMutableMap(loadRecentsMap());
        map2.remove(strBuildKey);
        saveRecentsMap(map2);
    }

    public final void saveProgress(@NotNull String streamId, @NotNull String username, @NotNull String contentHash, long position, long duration, @Nullable String title, @Nullable String year, @Nullable Long durationSeconds, @Nullable String containerExtension, @Nullable String cover) {
        Map map = MapsKt.toMutableMap(loadProgressMap());
        String strBuildKey = buildKey(streamId, username, contentHash);
        // completed needs a ratio strictly above 0.9, computed in double arithmetic: 5500 of 6000
        // (about 0.917) is complete, 5400 of 6000 (0.9) is not, and a duration of 0 or less is
        // never complete. lastWatched is the current wall-clock time in milliseconds.
        VodProgressEntry vodProgressEntry = new VodProgressEntry(streamId, username, contentHash, position, duration, System.currentTimeMillis(), duration > 0 && ((double) position) / ((double) duration) > 0.9d, title, year, durationSeconds, containerExtension, cover);
        // Replaces any previous entry for the same key, so only the latest position is kept.
        map.put(strBuildKey, vodProgressEntry);
        saveProgressMap(map);
        // Runs after the progress write and loads and saves the recents map on its own.
        addToRecents(vodProgressEntry);
    }
}
