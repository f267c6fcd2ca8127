/*
 * Stores each user's episode playback progress as JSON in a private SharedPreferences file under
 * two keys: one map holds the latest progress per episode, and one map holds recently watched
 * entries, capped per user. Both maps are keyed by episodeId, username and contentHash joined with
 * underscores. Every read decodes a whole map with Gson, and every write copies it, changes the
 * copy and re-encodes it. saveProgress writes the progress map first and then records the same
 * entry in the recent map. One shared manager is created lazily through the Companion's
 * getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Persists episode playback progress and a per-user list of recently watched episodes. */
@StabilityInferred(parameters = 0)
@SourceDebugExtension("SMAP\nEpisodeProgressManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EpisodeProgressManager.kt\ncom/example/app/utils/EpisodeProgressManager\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,238:1\n774#2:239\n865#2,2:240\n1068#2:242\n774#2:243\n865#2,2:244\n1056#2:246\n1869#2,2:247\n774#2:249\n865#2,2:250\n1869#2,2:252\n774#2:254\n865#2,2:255\n1869#2,2:257\n*S KotlinDebug\n*F\n+ 1 EpisodeProgressManager.kt\ncom/example/app/utils/EpisodeProgressManager\n*L\n129#1:239\n129#1:240,2\n130#1:242\n144#1:243\n144#1:244,2\n147#1:246\n150#1:247,2\n165#1:249\n165#1:250,2\n168#1:252,2\n173#1:254\n173#1:255,2\n176#1:257,2\n*E\n")
public final class EpisodeProgressManager {
    public static final int $stable = 8;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Name of the preferences file that holds both JSON maps.
     */
    @NotNull
    private static final String PREFS_NAME = "episode_progress";
    /**
     * Read and written only through getInstance and setInstance. It is volatile so the unlocked
     * first check in Companion.getInstance sees a fully built manager.
     */
    @Nullable
    private static volatile EpisodeProgressManager instance;
    @NotNull
    private final Gson gson;
    @NotNull
    private final SharedPreferences prefs;
    /**
     * Preference key for the JSON map of latest progress, keyed as buildKey produces.
     */
    @NotNull
    private static final String PROGRESS_KEY = "progress_data";
    /**
     * Preference key for the JSON map of recent entries, which recordRecent trims to 100 per user.
     */
    @NotNull
    private static final String RECENT_KEY = "recent_episodes";

    /**
     * Immutable record of one save: episodeId, username and contentHash form its map key,
     * currentPosition and totalDuration are divided by each other, and lastWatched is the save
     * time in epoch milliseconds. Gson reads and writes it through these fields.
     */
    @StabilityInferred(parameters = 1)
    public static final class EpisodeProgress {
        public static final int $stable = 0;
        @NotNull
        private final String episodeId;
        @Nullable
        private final String episodeTitle;
        private final int episodeNumber;
        private final boolean isCompleted;
        private final long lastWatched;
        private final long seriesId;
        @Nullable
        private final String seriesTitle;
        private final int seasonNumber;
        private final long totalDuration;
        private final long currentPosition;
        @NotNull
        private final String contentHash;
        @NotNull
        private final String username;

        /**
         * Parameter order differs from field declaration order; copy, copy$default and the
         * componentN accessors all follow this parameter order.
         */
        public EpisodeProgress(@NotNull String episodeIdValue, long seriesIdValue, @NotNull String contentHashValue, @NotNull String usernameValue, long currentPositionValue, long totalDurationValue, long lastWatchedValue, boolean isCompletedValue, int seasonNumberValue, int episodeNumberValue, @Nullable String episodeTitleValue, @Nullable String seriesTitleValue) {
            this.episodeId = episodeIdValue;
            this.seriesId = seriesIdValue;
            this.contentHash = contentHashValue;
            this.username = usernameValue;
            this.currentPosition = currentPositionValue;
            this.totalDuration = totalDurationValue;
            this.lastWatched = lastWatchedValue;
            this.isCompleted = isCompletedValue;
            this.seasonNumber = seasonNumberValue;
            this.episodeNumber = episodeNumberValue;
            this.episodeTitle = episodeTitleValue;
            this.seriesTitle = seriesTitleValue;
        }

        /**
         * Each set bit in mask keeps the existing field instead of the passed value, from bit 1
         * for episodeId to bit 2048 for seriesTitle, in parameter order. For example, mask 4079
         * (all twelve bits except 16) replaces only currentPosition.
         */
        public static EpisodeProgress copy$default(EpisodeProgress episodeProgress, String episodeId, long seriesId, String contentHash, String username, long currentPosition, long totalDuration, long lastWatched, boolean isCompleted, int seasonNumber, int episodeNumber, String episodeTitle, String seriesTitle, int mask, Object obj) {
            return episodeProgress.copy((mask & 1) != 0 ? episodeProgress.episodeId : episodeId, (mask & 2) != 0 ? episodeProgress.seriesId : seriesId, (mask & 4) != 0 ? episodeProgress.contentHash : contentHash, (mask & 8) != 0 ? episodeProgress.username : username, (mask & 16) != 0 ? episodeProgress.currentPosition : currentPosition, (mask & 32) != 0 ? episodeProgress.totalDuration : totalDuration, (mask & 64) != 0 ? episodeProgress.lastWatched : lastWatched, (mask & 128) != 0 ? episodeProgress.isCompleted : isCompleted, (mask & 256) != 0 ? episodeProgress.seasonNumber : seasonNumber, (mask & 512) != 0 ? episodeProgress.episodeNumber : episodeNumber, (mask & 1024) != 0 ? episodeProgress.episodeTitle : episodeTitle, (mask & 2048) != 0 ? episodeProgress.seriesTitle : seriesTitle);
        }

        /**
         * Numbering follows the constructor parameters, so component5 is currentPosition and
         * component12 is seriesTitle.
         */
        @NotNull
        public final String component1() {
            return this.episodeId;
        }

        public final int component10() {
            return this.episodeNumber;
        }

        @Nullable
        public final String component11() {
            return this.episodeTitle;
        }

        @Nullable
        public final String component12() {
            return this.seriesTitle;
        }

        public final long component2() {
            return this.seriesId;
        }

        @NotNull
        public final String component3() {
            return this.contentHash;
        }

        @NotNull
        public final String component4() {
            return this.username;
        }

        public final long component5() {
            return this.currentPosition;
        }

        public final long component6() {
            return this.totalDuration;
        }

        public final long component7() {
            return this.lastWatched;
        }

        public final boolean component8() {
            return this.isCompleted;
        }

        public final int component9() {
            return this.seasonNumber;
        }

        @NotNull
        public final EpisodeProgress copy(@NotNull String episodeId, long seriesId, @NotNull String contentHash, @NotNull String username, long currentPosition, long totalDuration, long lastWatched, boolean isCompleted, int seasonNumber, int episodeNumber, @Nullable String episodeTitle, @Nullable String seriesTitle) {
            return new EpisodeProgress(episodeId, seriesId, contentHash, username, currentPosition, totalDuration, lastWatched, isCompleted, seasonNumber, episodeNumber, episodeTitle, seriesTitle);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Compares all twelve fields, lastWatched included, so two saves of the same episode
            // at different milliseconds are not equal. Two null titles count as equal.
            if (this != obj) {
                return (obj instanceof EpisodeProgress) && Intrinsics.areEqual(this.episodeId, ((EpisodeProgress) obj).episodeId) && this.seriesId == ((EpisodeProgress) obj).seriesId && Intrinsics.areEqual(this.contentHash, ((EpisodeProgress) obj).contentHash) && Intrinsics.areEqual(this.username, ((EpisodeProgress) obj).username) && this.currentPosition == ((EpisodeProgress) obj).currentPosition && this.totalDuration == ((EpisodeProgress) obj).totalDuration && this.lastWatched == ((EpisodeProgress) obj).lastWatched && this.isCompleted == ((EpisodeProgress) obj).isCompleted && this.seasonNumber == ((EpisodeProgress) obj).seasonNumber && this.episodeNumber == ((EpisodeProgress) obj).episodeNumber && Intrinsics.areEqual(this.episodeTitle, ((EpisodeProgress) obj).episodeTitle) && Intrinsics.areEqual(this.seriesTitle, ((EpisodeProgress) obj).seriesTitle);
            }
            return true;
        }

        public final long getCurrentPosition() {
            return this.currentPosition;
        }

        @NotNull
        public final String getEpisodeId() {
            return this.episodeId;
        }

        public final int getEpisodeNumber() {
            return this.episodeNumber;
        }

        @Nullable
        public final String getEpisodeTitle() {
            return this.episodeTitle;
        }

        public final long getLastWatched() {
            return this.lastWatched;
        }

        public final int getSeasonNumber() {
            return this.seasonNumber;
        }

        public final long getSeriesId() {
            return this.seriesId;
        }

        @Nullable
        public final String getSeriesTitle() {
            return this.seriesTitle;
        }

        public final long getTotalDuration() {
            return this.totalDuration;
        }

        @NotNull
        public final String getContentHash() {
            return this.contentHash;
        }

        @NotNull
        public final String getUsername() {
            return this.username;
        }

        @Override
        public int hashCode() {
            // Folds the fields in constructor order with multiplier 31 and counts a null title as
            // 0, so records that are equal hash alike.
            int hash = this.episodeId.hashCode() * 31;
            int hash2 = (Long.hashCode(this.seriesId) + hash) * 31;
            int hash3 = (this.contentHash.hashCode() + hash2) * 31;
            int hash4 = (this.username.hashCode() + hash3) * 31;
            int hash5 = (Long.hashCode(this.currentPosition) + hash4) * 31;
            int hash6 = (Long.hashCode(this.totalDuration) + hash5) * 31;
            int hash7 = (Long.hashCode(this.lastWatched) + hash6) * 31;
            int hash8 = (((Boolean.hashCode(this.isCompleted) + hash7) * 31 + this.seasonNumber) * 31 + this.episodeNumber) * 31;
            String episodeTitle = this.episodeTitle;
            int hash9 = (hash8 + (episodeTitle == null ? 0 : episodeTitle.hashCode())) * 31;
            String seriesTitle = this.seriesTitle;
            return hash9 + (seriesTitle != null ? seriesTitle.hashCode() : 0);
        }

        public final boolean isCompleted() {
            return this.isCompleted;
        }

        @Override
        @NotNull
        public String toString() {
            // Lists every field in constructor order, for example EpisodeProgress(episodeId=e1,
            // seriesId=7, ...).
            String episodeId = this.episodeId;
            long seriesId = this.seriesId;
            String contentHash = this.contentHash;
            String username = this.username;
            long currentPosition = this.currentPosition;
            long totalDuration = this.totalDuration;
            long lastWatched = this.lastWatched;
            boolean isCompleted = this.isCompleted;
            int seasonNumber = this.seasonNumber;
            int episodeNumber = this.episodeNumber;
            String episodeTitle = this.episodeTitle;
            String seriesTitle = this.seriesTitle;
            StringBuilder sb = new StringBuilder("EpisodeProgress(episodeId=");
            sb.append(episodeId);
            sb.append(", seriesId=");
            sb.append(seriesId);
            sb.append(", contentHash=").append(contentHash).append(", username=").append(username);
            sb.append(", currentPosition=").append(currentPosition).append(", totalDuration=");
            sb.append(totalDuration);
            sb.append(", lastWatched=").append(lastWatched).append(", isCompleted=");
            return (sb.append(isCompleted).append(", seasonNumber=").append(seasonNumber).append(", episodeNumber=").append(episodeNumber).append(", episodeTitle=").append(episodeTitle).append(", seriesTitle=").append(seriesTitle).append(")")).toString();
        }
    }

    @SourceDebugExtension("SMAP\nEpisodeProgressManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EpisodeProgressManager.kt\ncom/example/app/utils/EpisodeProgressManager$Companion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,238:1\n1#2:239\n*E\n")
    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Uses double-checked locking: the unlocked read skips the lock once a manager exists, and
         * the second read inside the lock stops two threads that both saw null from each creating
         * one. The manager is built from the application context, so the Context passed on later
         * calls is ignored.
         */
        @NotNull
        public final EpisodeProgressManager getInstance(@NotNull Context context) {
            EpisodeProgressManager instance = EpisodeProgressManager.getInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = EpisodeProgressManager.getInstance();
                    if (instance == null) {
                        instance = new EpisodeProgressManager(context.getApplicationContext());
                        Companion companion = EpisodeProgressManager.Companion;
                        EpisodeProgressManager.setInstance(instance);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Opens the preferences file in mode 0, which is private to the app. Nothing is read until a
     * load method runs.
     */
    public EpisodeProgressManager(@NotNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        this.prefs = sharedPreferences;
        this.gson = new Gson();
    }

    // Kotlin callers reach the companion's getInstance as a static member.
    @NotNull
    public static EpisodeProgressManager getInstance(@NotNull Context context) {
        return Companion.getInstance(context);
    }

    /**
     * Plain accessor pair for the volatile field used by Companion.getInstance; setInstance
     * replaces the shared manager without taking the lock.
     */
    public static final EpisodeProgressManager getInstance() {
        return instance;
    }

    public static final void setInstance(EpisodeProgressManager instance) {
        EpisodeProgressManager.instance = instance;
    }

    /**
     * Builds the composite key: episode e1, user u1 and hash h9 give e1_u1_h9. recordRecent builds
     * the same string inline, so the two formats must change together.
     */
    private final String buildKey(String episodeId, String username, String contentHash) {
        return episodeId + "_" + username + "_" + contentHash;
    }

    /**
     * Returns an empty map when the key is absent, when the JSON decodes to null, or when Gson
     * throws on malformed data. A corrupt blob therefore reads as no progress and is overwritten
     * by the next save. The empty result is read-only, so callers copy it with toMutableMap before
     * changing it.
     */
    private final Map<String, EpisodeProgress> loadProgressMap() {
        String string = this.prefs.getString(PROGRESS_KEY, null);
        if (string == null) {
            return MapsKt.emptyMap();
        }
        // The TypeToken subclass keeps the generic Map<String, EpisodeProgress> type, so Gson
        // builds EpisodeProgress values instead of untyped maps.
        Type type = new ProgressMapType().getType();
        try {
            Map map = (Map) this.gson.fromJson(string, type);
            return map == null ? MapsKt.emptyMap() : map;
        } catch (Exception unused) {
            return MapsKt.emptyMap();
        }
    }

    /**
     * Uses the same fallback rules as loadProgressMap, applied to the recent-entries blob.
     */
    private final Map<String, EpisodeProgress> loadRecentMap() {
        String string = this.prefs.getString(RECENT_KEY, null);
        if (string == null) {
            return MapsKt.emptyMap();
        }
        Type type = new RecentMapType().getType();
        try {
            Map map = (Map) this.gson.fromJson(string, type);
            return map == null ? MapsKt.emptyMap() : map;
        } catch (Exception unused) {
            return MapsKt.emptyMap();
        }
    }

    /**
     * Serializes the whole map and stores it with apply(). This updates the in-memory preferences
     * at once and writes to disk in the background, so the next load already sees the new map.
     */
    private final void saveProgressMap(Map<String, EpisodeProgress> map) {
        String json = this.gson.toJson(map);
        this.prefs.edit().putString(PROGRESS_KEY, json).apply();
    }

    /**
     * Works like saveProgressMap, but under the recent key.
     */
    private final void saveRecentMap(Map<String, EpisodeProgress> map) {
        String json = this.gson.toJson(map);
        this.prefs.edit().putString(RECENT_KEY, json).apply();
    }

    /**
     * Adds or replaces this episode, user and hash in the recent map, then trims only this user's
     * entries; other users' entries are left as they are.
     */
    private final void recordRecent(EpisodeProgress itemProgress) {
        Map mutable = MapsKt.toMutableMap(loadRecentMap());
        String key = itemProgress.getEpisodeId() + "_" + itemProgress.getUsername() + "_" + itemProgress.getContentHash();
        mutable.put(key, itemProgress);
        Collection values = mutable.values();
        String username = itemProgress.getUsername();
        Collection sameUser = new ArrayList();
        for (Object obj : values) {
            if (Intrinsics.areEqual(((EpisodeProgress) obj).getUsername(), username)) {
                sameUser.add(obj);
            }
        }
        // Keep at most 100 recent entries per user by dropping the oldest ones.
        if (sameUser.size() > 100) {
            // Sorts the user's entries oldest first and removes the surplus. For example, with 103
            // entries the 3 with the smallest lastWatched are dropped. The entry just added
            // carries the current time, so it sorts last unless another entry has a later time.
            for (Object obj : CollectionsKt.take(CollectionsKt.sortedWith(sameUser, new LastWatchedAscending()), sameUser.size() - 100)) {
                EpisodeProgress oldest = (EpisodeProgress) obj;
                mutable.remove(oldest.getEpisodeId() + "_" + oldest.getUsername() + "_" + oldest.getContentHash());
            }
        }
        // The map is written back even when nothing was trimmed.
        saveRecentMap(mutable);
    }

    /**
     * Removes the user's entries from both maps, choosing them by the username stored in each
     * record, not by parsing keys. The progress map is saved before the recent map is loaded, and
     * each map is rewritten even if nothing matched.
     */
    public final void clearUser(@NotNull String username) {
        Map<String, EpisodeProgress> progressMap = loadProgressMap();
        Map mutable = MapsKt.toMutableMap(progressMap);
        Set<String> keys = progressMap.keySet();
        // Matching keys are gathered first and then removed from the separate mutable copy, so the
        // loop never changes the map it iterates over.
        Collection matchingKeys = new ArrayList();
        for (Object obj : keys) {
            EpisodeProgress progress = progressMap.get((String) obj);
            // A null value counts as not matching.
            if (Intrinsics.areEqual(progress != null ? progress.getUsername() : null, username)) {
                matchingKeys.add(obj);
            }
        }
        Iterator it = matchingKeys.iterator();
        while (it.hasNext()) {
            mutable.remove((String) it.next());
        }
        saveProgressMap(mutable);
        Map<String, EpisodeProgress> recentMap = loadRecentMap();
        Map mutable2 = MapsKt.toMutableMap(recentMap);
        Set<String> keys2 = recentMap.keySet();
        Collection matchingKeys2 = new ArrayList();
        for (Object obj2 : keys2) {
            EpisodeProgress progress2 = recentMap.get((String) obj2);
            if (Intrinsics.areEqual(progress2 != null ? progress2.getUsername() : null, username)) {
                matchingKeys2.add(obj2);
            }
        }
        Iterator it2 = matchingKeys2.iterator();
        while (it2.hasNext()) {
            mutable2.remove((String) it2.next());
        }
        saveRecentMap(mutable2);
    }

    @Nullable
    public final EpisodeProgress getProgress(@NotNull String episodeId, @NotNull String username, @NotNull String contentHash) {
        // Looks up the record stored under the composite key of the three arguments; a missing
        // record gives null.
        EpisodeProgress progress = loadProgressMap().get(buildKey(episodeId, username, contentHash));
        // If the stored record's own hash differs from the requested one, the entry under the
        // record's hash is deleted and null is returned, so such a record is never handed out.
        if (progress != null && !Intrinsics.areEqual(progress.getContentHash(), contentHash)) {
            removeProgress(episodeId, username, progress.getContentHash());
            return null;
        }
        return progress;
    }

    /**
     * Returns the played fraction, from 0 to 1. Missing progress or a non-positive duration gives
     * 0; otherwise position divided by duration is clamped, so 300 of 1200 gives 0.25 and 1500 of
     * 1200 gives 1.0.
     */
    public final float getProgressFraction(@NotNull String episodeId, @NotNull String username, @NotNull String contentHash) {
        EpisodeProgress progress = getProgress(episodeId, username, contentHash);
        if (progress == null) {
            return 0.0f;
        }
        if (progress.getTotalDuration() <= 0) {
            return 0.0f;
        }
        return RangesKt.coerceIn((float) progress.getCurrentPosition() / progress.getTotalDuration(), 0.0f, 1.0f);
    }

    /**
     * Every progress record of the user, in no particular order.
     */
    @NotNull
    public final List<EpisodeProgress> getAllProgress(@NotNull String username) {
        // Reads the progress map rather than the recent map, so the 100 and 50 limits on recent
        // entries do not apply here.
        List<EpisodeProgress> sameUser = new ArrayList<>();
        for (EpisodeProgress progress : loadProgressMap().values()) {
            if (Intrinsics.areEqual(progress.getUsername(), username)) {
                sameUser.add(progress);
            }
        }
        return sameUser;
    }

    /**
     * Returns at most 50 of the user's recent entries, newest first, although recordRecent keeps
     * up to 100 per user. Entries deleted by removeProgress stay in this map.
     */
    @NotNull
    public final List<EpisodeProgress> getRecentEpisodes(@NotNull String username) {
        Collection<EpisodeProgress> values = loadRecentMap().values();
        Collection sameUser = new ArrayList();
        for (Object obj : values) {
            if (Intrinsics.areEqual(((EpisodeProgress) obj).getUsername(), username)) {
                sameUser.add(obj);
            }
        }
        return CollectionsKt.take(CollectionsKt.sortedWith(sameUser, new LastWatchedDescending()), 50);
    }

    /**
     * Deletes only from the progress map; the recent map keeps its entry. Removing an absent key
     * still rewrites the map.
     */
    public final void removeProgress(@NotNull String episodeId, @NotNull String username, @NotNull String contentHash) {
        Map mutable = MapsKt.toMutableMap(loadProgressMap());
        mutable.remove(buildKey(episodeId, username, contentHash));
        saveProgressMap(mutable);
    }

    /**
     * Replaces any earlier record for the same episode, user and hash, and stamps lastWatched with
     * the current time in milliseconds.
     */
    public final void saveProgress(@NotNull String episodeId, long seriesId, @NotNull String contentHash, @NotNull String username, long currentPosition, long totalDuration, int seasonNumber, int episodeNumber, @Nullable String episodeTitle, @Nullable String seriesTitle) {
        Map mutable = MapsKt.toMutableMap(loadProgressMap());
        String key = buildKey(episodeId, username, contentHash);
        // isCompleted is true only when the duration is positive and more than 90% has been
        // played: 950 of 1000 is complete, 500 of 1000 is not. The short-circuit skips the
        // division when the duration is zero or negative.
        EpisodeProgress episodeProgress = new EpisodeProgress(episodeId, seriesId, contentHash, username, currentPosition, totalDuration, System.currentTimeMillis(), totalDuration > 0 && ((float) currentPosition) / ((float) totalDuration) > 0.9f, seasonNumber, episodeNumber, episodeTitle, seriesTitle);
        mutable.put(key, episodeProgress);
        saveProgressMap(mutable);
        // Runs after the progress map is saved, so the recent map receives the same record.
        recordRecent(episodeProgress);
    }
}
