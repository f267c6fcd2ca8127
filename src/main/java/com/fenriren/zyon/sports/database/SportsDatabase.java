package com.fenriren.zyon.sports.database;

import android.content.Context;

import com.fenriren.zyon.sports.model.BroadcastChannel;
import com.fenriren.zyon.sports.model.ChampionshipCategory;
import com.fenriren.zyon.sports.model.MatchItem;

import unnamed.CategoryDao;
import unnamed.ChannelDao;
import unnamed.MatchDao;
import unnamed.fx9;
import unnamed.gq8;
import unnamed.jw1;
import unnamed.l17;
import unnamed.l52;
import unnamed.pt9;
import unnamed.vz6;
import unnamed.wp8;

@fx9(parameters = 0)
@jw1(entities = {MatchItem.class, BroadcastChannel.class, ChampionshipCategory.class}, version = 1, exportSchema = false)
public abstract class SportsDatabase extends gq8 {
    public static final int $stable = 8;
    @vz6
    public static final Companion Companion = new Companion(null);
    // Volatile so a thread that reads it outside the lock in getDatabase sees a fully built
    // database and never a partly published one.
    @l17
    private static volatile SportsDatabase instance;

    @vz6
    public abstract CategoryDao getCategoryDao();

    @vz6
    public abstract ChannelDao getChannelDao();

    @vz6
    public abstract MatchDao getMatchDao();

    @pt9("SMAP\nSportsDatabase.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SportsDatabase.kt\ncom/fenriren/zyon/sports/database/SportsDatabase$Companion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,39:1\n1#2:40\n*E\n")
    public static final class Companion {
        public Companion(l52 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        // Lazily builds the single database instance with double-checked locking.
        @vz6
        public final SportsDatabase getDatabase(@vz6 Context context) {
            // Fast path: once the instance is set, it is returned without taking the lock.
            SportsDatabase current = SportsDatabase.instance;
            if (current == null) {
                SportsDatabase instance;
                synchronized (this) {
                    // Read again under the lock, because another thread may have built the
                    // database while this one waited, and a second build would give two instances
                    // for the same file.
                    instance = SportsDatabase.instance;
                    if (instance == null) {
                        // The singleton lives for the whole process, so it is built from the
                        // application context rather than from a short-lived caller context.
                        Context applicationContext = context.getApplicationContext();
                        gq8.a builder = wp8.a(applicationContext, SportsDatabase.class, "jogos.db");
                        builder.n();
                        SportsDatabase instance2 = (SportsDatabase) builder.f();
                        Companion companion = SportsDatabase.Companion;
                        // Assigned only after f() has returned, so the unlocked read above never
                        // sees a half-built database.
                        SportsDatabase.instance = instance2;
                        instance = instance2;
                    }
                }
                return instance;
            }
            return current;
        }
    }
}
