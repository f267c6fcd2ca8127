/*
 * Provides one Room database per process, stored in the file jogos.db, with tables for MatchItem,
 * BroadcastChannel and ChampionshipCategory and one DAO getter per table. Callers go through
 * getInstance or Companion.getDatabase. The first call builds the database from the application
 * context and stores it in the volatile instance field, and later calls return that same object.
 */
package com.fenriren.zyon.sports.database;

import android.content.Context;

import com.fenriren.zyon.sports.model.BroadcastChannel;
import com.fenriren.zyon.sports.model.ChampionshipCategory;
import com.fenriren.zyon.sports.model.MatchItem;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CategoryDao;
import unnamed.ChannelDao;
import unnamed.MatchDao;

@StabilityInferred(parameters = 0)
@Database(entities = {MatchItem.class, BroadcastChannel.class, ChampionshipCategory.class}, version = 1, exportSchema = false)
public abstract class SportsDatabase extends RoomDatabase {
    public static final int $stable = 8;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    private static volatile SportsDatabase instance;

    // Kotlin reaches the companion's getDatabase through this.
    @NotNull
    public static SportsDatabase getInstance(@NotNull Context context) {
        return Companion.getDatabase(context);
    }

    @NotNull
    public abstract CategoryDao getCategoryDao();

    @NotNull
    public abstract ChannelDao getChannelDao();

    @NotNull
    public abstract MatchDao getMatchDao();

    @SourceDebugExtension("SMAP\nSportsDatabase.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SportsDatabase.kt\ncom/fenriren/zyon/sports/database/SportsDatabase$Companion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,39:1\n1#2:40\n*E\n")
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        // Lazily builds the single database instance with double-checked locking.
        @NotNull
        public final SportsDatabase getDatabase(@NotNull Context context) {
            // The field is read once into a local, so the fast path costs a single volatile read
            // when the database already exists.
            SportsDatabase current = SportsDatabase.instance;
            if (current == null) {
                SportsDatabase instance;
                synchronized (this) {
                    instance = SportsDatabase.instance;
                    if (instance == null) {
                        // The database outlives any Activity, so it is built on the application
                        // context rather than on whatever context the caller passed in.
                        Context applicationContext = context.getApplicationContext();
                        RoomDatabase.Builder<SportsDatabase> builder = Room.databaseBuilder(applicationContext, SportsDatabase.class, "jogos.db");
                        // If version is raised with no Migration registered, Room drops and
                        // recreates all three tables, and every stored row is lost.
                        builder.fallbackToDestructiveMigration();
                        SportsDatabase instance2 = (SportsDatabase) builder.build();
                        Companion companion = SportsDatabase.Companion;
                        // Assigned only after build() has returned, so the unlocked read above never
                        // sees a half-built database.
                        SportsDatabase.instance = instance2;
                        instance = instance2;
                    }
                }
                // This returns the object found or built under the lock, so a thread that lost the
                // race gets the first thread's instance.
                return instance;
            }
            return current;
        }
    }
}
