/*
 * Keeps every user's favorite series as one JSON map in a private SharedPreferences file, keyed by
 * username and series id joined with an underscore. Each public operation loads and parses the
 * whole map, works on a mutable copy, and writes the whole map back, so no parsed state lives
 * between calls. Every entry carries a hash built from the series id, a salt, the title and a
 * year, and a stored entry counts only while FavoriteHashUtils matches that hash to one computed
 * now. One instance is shared through getInstance; toggleFavorite, isFavoriteEntry and
 * removeAllForUser lock it, and importMissingFavorites locks it only for its final write.
 */
package unnamed;

import com.fenriren.zyon.models.SeriesStream;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Stores favorite series per user in shared preferences, serialized as JSON.
 */
public final class SeriesFavoriteManager {
    
    /**
     * Name of the preferences file holding the map; changing it starts from an empty favorites
     * store.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.lang.String PREFS_NAME = "series_favorites_v2";
    
    /**
     * Single key under which the entire map is kept as one JSON string.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.lang.String FAVORITES_KEY = "favorites_data";
    
    /**
     * Opened in private mode (0) from the application context that Companion.getInstance passes
     * in.
     */
    private final android.content.SharedPreferences prefs;
    
    @org.jetbrains.annotations.NotNull()
    private final com.google.gson.Gson gson;
    
    /**
     * Generic map type taken from FavoritesMapType, needed because Gson cannot learn the value
     * type of a Map from a plain Class.
     */
    private final java.lang.reflect.Type favoritesType;
    
    @org.jetbrains.annotations.NotNull()
    public static final SeriesFavoriteManager.Companion Companion = new SeriesFavoriteManager.Companion();
    @org.jetbrains.annotations.Nullable()
    private static volatile SeriesFavoriteManager INSTANCE;
    public static final int $stable = 8;
    
    // Kotlin reaches the companion's getInstance through this.
    public static SeriesFavoriteManager getInstance(@org.jetbrains.annotations.NotNull() android.content.Context context) {
        return Companion.getInstance(context);
    }

    /**
     * Private so instances come only from Companion.getInstance.
     */
    private SeriesFavoriteManager(android.content.Context context) {
        super();
        prefs = context.getSharedPreferences(PREFS_NAME, 0);
        gson = new Gson();
        favoritesType = new FavoritesMapType().getType();
    }
    
    private final java.lang.String buildKey(java.lang.String seriesId, java.lang.String username) {
        // For example user "alice" and series 42 give the key "alice_42"; the same series under
        // two users yields two separate entries.
        return username + "_" + seriesId;
    }
    
    /**
     * Hashes the series id as text, the salt (which may be null), the title, falling back to the
     * name when the title is null or blank, and the year from extractYear; a change in any of
     * these between storing and checking makes the stored entry stale.
     */
    private final java.lang.String makeSeriesHash(com.fenriren.zyon.models.SeriesStream stream, java.lang.Long userSalt) {
        String year = extractYear(stream);
        String title = stream.getTitle();
        if (title == null || StringsKt.isBlank(title)) {
            title = stream.getName();
        }
        return FavoriteHashUtils.INSTANCE.computeHash(String.valueOf(stream.getSeriesId()), userSalt, title, year);
    }
    
    /**
     * Returns the first of year, release date or alternate release date that is all digits,
     * cut to its first four characters, or null if none qualifies.
     */
    private final java.lang.String extractYear(com.fenriren.zyon.models.SeriesStream stream) {
        // Nulls are dropped and candidates are tried in the order year, release date, alternate
        // date. For example " 2019-05 " trims to "2019-05" and yields "2019"; "19" is shorter than
        // four but all digits, so it yields "19"; "May 2019" fails on its first character and the
        // next candidate is tried; a candidate blank after trimming is skipped.
        Iterator<String> iterator = ArraysKt.filterNotNull(
                new String[]{stream.getYear(), stream.getReleaseDate(), stream.getReleaseDateAlt()}).iterator();
        candidates:
        while (iterator.hasNext()) {
            String candidate = StringsKt.trim((CharSequence) iterator.next()).toString();
            if (candidate.length() > 0) {
                if (candidate.length() >= 4) {
                    String prefix = StringsKt.take(candidate, 4);
                    for (int i = 0; i < prefix.length(); i++) {
                        if (!Character.isDigit(prefix.charAt(i))) {
                            // The labeled continue moves on to the next candidate rather than only
                            // leaving the digit loop.
                            continue candidates;
                        }
                    }
                    return prefix;
                }
                // Candidates of one to three characters are returned whole when every character is
                // a digit.
                for (int i = 0; i < candidate.length(); i++) {
                    if (!Character.isDigit(candidate.charAt(i))) {
                        continue candidates;
                    }
                }
                return candidate;
            }
        }
        return null;
    }
    
    /**
     * The returned map may be read-only, which is why every caller that changes it first copies it
     * with toMutableMap.
     */
    private final java.util.Map<java.lang.String, SeriesFavoriteManager.FavoriteSeriesEntry> loadFavorites() {
        // A missing key means nothing was ever saved and yields an empty map.
        String json = prefs.getString(FAVORITES_KEY, null);
        if (json == null) {
            return MapsKt.emptyMap();
        }
        try {
            // A null result and any parse failure both give an empty map, so unreadable data reads
            // as no favorites and is overwritten by the next save.
            Map<String, FavoriteSeriesEntry> map = gson.fromJson(json, favoritesType);
            if (map == null) {
                map = MapsKt.emptyMap();
            }
            return map;
        } catch (Exception e) {
            return MapsKt.emptyMap();
        }
    }
    
    private final void saveFavorites(java.util.Map<java.lang.String, SeriesFavoriteManager.FavoriteSeriesEntry> map) {
        String json = gson.toJson(map);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next loadFavorites already sees this map.
        prefs.edit().putString(FAVORITES_KEY, json).apply();
    }
    
    /**
     * Derives the id and hash from the stream and defers to isFavoriteEntry, so a hash mismatch
     * found here also deletes the stored entry.
     */
    public final boolean isFavorite(@org.jetbrains.annotations.NotNull()
    com.fenriren.zyon.models.SeriesStream stream, @org.jetbrains.annotations.NotNull()
    java.lang.String username, @org.jetbrains.annotations.Nullable()
    java.lang.Long userSalt) {
        return isFavoriteEntry(String.valueOf(stream.getSeriesId()), username, makeSeriesHash(stream, userSalt));
    }
    
    /**
     * Adds the series as a favorite, or removes it if it is already stored with a matching hash.
     * Returns true if the series is a favorite afterwards.
     */
    public final synchronized boolean toggleFavorite(@org.jetbrains.annotations.NotNull()
    com.fenriren.zyon.models.SeriesStream stream, @org.jetbrains.annotations.NotNull()
    java.lang.String username, @org.jetbrains.annotations.Nullable()
    java.lang.Long userSalt) {
        // Load, change and save all run under the instance lock, so two concurrent toggles cannot
        // both read the old map and lose one update.
        Map<String, FavoriteSeriesEntry> map = MapsKt.toMutableMap(loadFavorites());
        String key = buildKey(String.valueOf(stream.getSeriesId()), username);
        String seriesHash = makeSeriesHash(stream, userSalt);
        FavoriteSeriesEntry existing = map.get(key);
        // An entry under the key whose hash does not match is not removed here; control falls
        // through, a fresh entry replaces it, and the call returns true.
        if (existing != null && FavoriteHashUtils.INSTANCE.matches(existing.getSeriesHash(), seriesHash)) {
            map.remove(key);
            saveFavorites(map);
            return false;
        }
        String seriesId = String.valueOf(stream.getSeriesId());
        String title = stream.getTitle();
        if (title == null || StringsKt.isBlank(title)) {
            title = stream.getName();
        }
        String cover = stream.getCover();
        // Without a cover the first backdrop path is used; a null or empty list leaves the cover
        // null.
        if (cover == null) {
            List<String> backdropPath = stream.getBackdropPath();
            cover = backdropPath != null ? CollectionsKt.firstOrNull(backdropPath) : null;
        }
        String year = extractYear(stream);
        // addedAt is the current time in milliseconds and drives the newest-first order of
        // getEntriesForUser.
        map.put(key, new FavoriteSeriesEntry(seriesId, username, seriesHash, title, cover, year, System.currentTimeMillis()));
        saveFavorites(map);
        return true;
    }
    
    /**
     * Fetches the series whose ids are not yet stored for the user and stores them as favorites.
     */
    public final void importMissingFavorites(@org.jetbrains.annotations.NotNull()
    java.lang.String username, @org.jetbrains.annotations.NotNull()
    java.util.Set<java.lang.String> missingIds, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super java.util.Set<java.lang.String>, ? extends java.util.List<com.fenriren.zyon.models.SeriesStream>> fetch) {
        // An empty set returns before any read or fetch.
        if (missingIds.isEmpty()) {
            return;
        }
        // This first read is unlocked and only decides which ids need fetching.
        Map<String, FavoriteSeriesEntry> map = MapsKt.toMutableMap(loadFavorites());
        Collection<String> notStored = new ArrayList<>();
        for (String seriesId : missingIds) {
            if (map.get(buildKey(seriesId, username)) == null) {
                notStored.add(seriesId);
            }
        }
        // If every id already has an entry for this user, fetch is never called.
        Set<String> toFetch = CollectionsKt.toSet(notStored);
        if (toFetch.isEmpty()) {
            return;
        }
        List<SeriesStream> fetched;
        // fetch runs outside the lock so other locked calls are not held up while it works; any
        // exception it throws is treated as an empty result, and the method then returns with
        // nothing stored.
        try {
            fetched = fetch.invoke(toFetch);
        } catch (Exception e) {
            fetched = CollectionsKt.emptyList();
        }
        if (fetched.isEmpty()) {
            return;
        }
        synchronized (this) {
            // Reloaded under the lock so changes made during the fetch are kept.
            map = MapsKt.toMutableMap(loadFavorites());
            boolean changed = false;
            // Every returned stream is written under its key for this user, whether or not its id
            // was in the requested set.
            for (SeriesStream stream : fetched) {
                String seriesHash = makeSeriesHash(stream, null);
                String key = buildKey(String.valueOf(stream.getSeriesId()), username);
                String seriesId = String.valueOf(stream.getSeriesId());
                String title = stream.getTitle();
                if (title == null || StringsKt.isBlank(title)) {
                    title = stream.getName();
                }
                String cover = stream.getCover();
                if (cover == null) {
                    List<String> backdropPath = stream.getBackdropPath();
                    cover = backdropPath != null ? CollectionsKt.firstOrNull(backdropPath) : null;
                }
                String year = extractYear(stream);
                map.put(key, new FavoriteSeriesEntry(seriesId, username, seriesHash, title, cover, year, System.currentTimeMillis()));
                changed = true;
            }
            if (changed) {
                saveFavorites(map);
            }
        }
    }
    
    /**
     * Returns true only when an entry exists under the user's key and FavoriteHashUtils matches
     * its stored hash to the given one; no entry returns false without writing. Locked because a
     * mismatch writes.
     */
    public final synchronized boolean isFavoriteEntry(@org.jetbrains.annotations.NotNull()
    java.lang.String seriesId, @org.jetbrains.annotations.NotNull()
    java.lang.String username, @org.jetbrains.annotations.NotNull()
    java.lang.String seriesHash) {
        Map<String, FavoriteSeriesEntry> map = MapsKt.toMutableMap(loadFavorites());
        String key = buildKey(seriesId, username);
        FavoriteSeriesEntry entry = map.get(key);
        if (entry == null) {
            return false;
        }
        if (FavoriteHashUtils.INSTANCE.matches(entry.getSeriesHash(), seriesHash)) {
            return true;
        }
        // The stored hash no longer matches, so the stale entry is dropped.
        map.remove(key);
        saveFavorites(map);
        return false;
    }
    
    /**
     * A blank username returns at once, so entries stored under a blank name are never removed by
     * this method.
     */
    public final synchronized void removeAllForUser(@org.jetbrains.annotations.NotNull()
    java.lang.String username) {
        if (StringsKt.isBlank(username)) {
            return;
        }
        Map<String, FavoriteSeriesEntry> map = MapsKt.toMutableMap(loadFavorites());
        // Matching keys are gathered first and removed afterwards, because removing from map while
        // iterating its entry set would throw ConcurrentModificationException.
        LinkedHashMap<String, FavoriteSeriesEntry> matching = new LinkedHashMap<>();
        for (Map.Entry<String, FavoriteSeriesEntry> entry : map.entrySet()) {
            if (Objects.equals(entry.getValue().getUsername(), username)) {
                matching.put(entry.getKey(), entry.getValue());
            }
        }
        Set<String> keys = matching.keySet();
        // Saves only when at least one entry was removed.
        if (!keys.isEmpty()) {
            for (String key : keys) {
                map.remove(key);
            }
            saveFavorites(map);
        }
    }
    
    /**
     * Counts by the username stored inside each entry, not by the key prefix, and reads without
     * the lock, so it sees the last applied map. A blank username gives 0.
     */
    public final int countForUser(@org.jetbrains.annotations.NotNull()
    java.lang.String username) {
        if (StringsKt.isBlank(username)) {
            return 0;
        }
        Collection<FavoriteSeriesEntry> entries = loadFavorites().values();
        if (entries.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (FavoriteSeriesEntry entry : entries) {
            // count rises only for matches; wrapping past Integer.MAX_VALUE to a negative value
            // throws instead of returning a negative count.
            if (Objects.equals(entry.getUsername(), username) && ++count < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }
        return count;
    }
    
    /**
     * Returns the user's entries, newest first.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<SeriesFavoriteManager.FavoriteSeriesEntry> getEntriesForUser(@org.jetbrains.annotations.NotNull()
    java.lang.String username) {
        // Unlike countForUser there is no blank check, so a blank name returns entries stored with
        // exactly that name.
        Collection<FavoriteSeriesEntry> matching = new ArrayList<>();
        for (FavoriteSeriesEntry entry : loadFavorites().values()) {
            if (Objects.equals(entry.getUsername(), username)) {
                matching.add(entry);
            }
        }
        // The sort is stable, so entries with the same addedAt keep the order in which the loaded
        // map yields them.
        return CollectionsKt.sortedWith(matching, new DescendingAddedAtComparator<FavoriteSeriesEntry>());
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.Set<java.lang.String> getSeriesIdsForUser(@org.jetbrains.annotations.NotNull()
    java.lang.String username) {
        // Collects the ids of the user's entries; the returned set removes repeats, and a user
        // with no entries gives an empty set.
        ArrayList<FavoriteSeriesEntry> matching = new ArrayList<>();
        for (FavoriteSeriesEntry entry : loadFavorites().values()) {
            if (Objects.equals(entry.getUsername(), username)) {
                matching.add(entry);
            }
        }
        Collection<String> seriesIds = new ArrayList<>(matching.size());
        for (int i = 0; i < matching.size(); i++) {
            seriesIds.add(matching.get(i).getSeriesId());
        }
        return CollectionsKt.toSet(seriesIds);
    }
    
    /**
     * Value stored per key and written by Gson field by field, so renaming a field changes the
     * JSON names and previously saved data would no longer fill it. Loaded entries are built by
     * Gson, so the constructor's assignments are not what fills them.
     */
    public static final class FavoriteSeriesEntry {
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String seriesId;
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String username;
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String seriesHash;
        @org.jetbrains.annotations.Nullable()
        private final java.lang.String title;
        @org.jetbrains.annotations.Nullable()
        private final java.lang.String cover;
        @org.jetbrains.annotations.Nullable()
        private final java.lang.String year;
        /**
         * Epoch milliseconds set when the entry is created; the sort key for getEntriesForUser.
         */
        private final long addedAt;
        public static final int $stable = 0;
        
        public FavoriteSeriesEntry(@org.jetbrains.annotations.NotNull()
        java.lang.String seriesId, @org.jetbrains.annotations.NotNull()
        java.lang.String username, @org.jetbrains.annotations.NotNull()
        java.lang.String seriesHash, @org.jetbrains.annotations.Nullable()
        java.lang.String title, @org.jetbrains.annotations.Nullable()
        java.lang.String cover, @org.jetbrains.annotations.Nullable()
        java.lang.String year, long addedAt) {
            super();
            this.seriesId = seriesId;
            this.username = username;
            this.seriesHash = seriesHash;
            this.title = title;
            this.cover = cover;
            this.year = year;
            this.addedAt = addedAt;
        }
        
        /**
         * Positional accessors return the fields in constructor order, one through seven.
         */
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String component1() {
            return seriesId;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String component2() {
            return username;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String component3() {
            return seriesHash;
        }
        
        @org.jetbrains.annotations.Nullable()
        public final java.lang.String component4() {
            return title;
        }
        
        @org.jetbrains.annotations.Nullable()
        public final java.lang.String component5() {
            return cover;
        }
        
        @org.jetbrains.annotations.Nullable()
        public final java.lang.String component6() {
            return year;
        }
        
        public final long component7() {
            return addedAt;
        }
        
        public final long getAddedAt() {
            return addedAt;
        }
        
        @org.jetbrains.annotations.Nullable()
        public final java.lang.String getCover() {
            return cover;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getSeriesHash() {
            return seriesHash;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getSeriesId() {
            return seriesId;
        }
        
        @org.jetbrains.annotations.Nullable()
        public final java.lang.String getTitle() {
            return title;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getUsername() {
            return username;
        }
        
        @org.jetbrains.annotations.Nullable()
        public final java.lang.String getYear() {
            return year;
        }
        
        /**
         * Builds a new entry from all seven arguments; nothing is taken from this entry.
         */
        @org.jetbrains.annotations.NotNull()
        public final SeriesFavoriteManager.FavoriteSeriesEntry copy(@org.jetbrains.annotations.NotNull()
        java.lang.String seriesId, @org.jetbrains.annotations.NotNull()
        java.lang.String username, @org.jetbrains.annotations.NotNull()
        java.lang.String seriesHash, @org.jetbrains.annotations.Nullable()
        java.lang.String title, @org.jetbrains.annotations.Nullable()
        java.lang.String cover, @org.jetbrains.annotations.Nullable()
        java.lang.String year, long addedAt) {
            return new FavoriteSeriesEntry(seriesId, username, seriesHash, title, cover, year, addedAt);
        }
        
        /**
         * Compares all seven fields, including addedAt, so the same series stored again at another
         * time is a different value.
         */
        @java.lang.Override()
        public boolean equals(@org.jetbrains.annotations.Nullable()
        java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FavoriteSeriesEntry)) {
                return false;
            }
            FavoriteSeriesEntry that = (FavoriteSeriesEntry) other;
            if (!Objects.equals(seriesId, that.seriesId)) {
                return false;
            }
            if (!Objects.equals(username, that.username)) {
                return false;
            }
            if (!Objects.equals(seriesHash, that.seriesHash)) {
                return false;
            }
            if (!Objects.equals(title, that.title)) {
                return false;
            }
            if (!Objects.equals(cover, that.cover)) {
                return false;
            }
            if (!Objects.equals(year, that.year)) {
                return false;
            }
            return addedAt == that.addedAt;
        }
        
        @java.lang.Override()
        public int hashCode() {
            // Combines the same fields as equals with multiplier 31, null optional fields
            // contributing 0, so equal entries hash equally.
            int result = seriesId.hashCode();
            result = result * 31 + username.hashCode();
            result = result * 31 + seriesHash.hashCode();
            result = result * 31 + (title == null ? 0 : title.hashCode());
            result = result * 31 + (cover == null ? 0 : cover.hashCode());
            result = result * 31 + (year == null ? 0 : year.hashCode());
            return result * 31 + Long.hashCode(addedAt);
        }
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public java.lang.String toString() {
            // The text includes username and seriesHash along with the other fields.
            return "FavoriteSeriesEntry(seriesId=" + seriesId + ", username=" + username + ", seriesHash=" + seriesHash
                    + ", title=" + title + ", cover=" + cover + ", year=" + year + ", addedAt=" + addedAt + ")";
        }
    }
    
    public static final class Companion {
        
        /**
         * Private; the only instance is the static Companion field.
         */
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final SeriesFavoriteManager getInstance(@org.jetbrains.annotations.NotNull()
        android.content.Context context) {
            // Double-checked locking: the unlocked read covers the common case, and the second
            // read inside the lock stops two threads that both saw null from building two
            // instances. The context of the first successful call builds the instance; later
            // contexts are ignored.
            SeriesFavoriteManager instance = INSTANCE;
            if (instance == null) {
                synchronized (this) {
                    instance = INSTANCE;
                    if (instance == null) {
                        instance = new SeriesFavoriteManager(Objects.requireNonNull(context.getApplicationContext()));
                        INSTANCE = instance;
                    }
                }
            }
            return instance;
        }
    }
}
