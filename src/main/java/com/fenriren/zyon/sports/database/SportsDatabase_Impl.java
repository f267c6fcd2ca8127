package com.fenriren.zyon.sports.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import unnamed.CategoryDao;
import unnamed.CategoryDao_Impl;
import unnamed.ChannelDao;
import unnamed.ChannelDao_Impl;
import unnamed.MatchDao;
import unnamed.MatchDao_Impl;
import unnamed.av1;
import unnamed.ft8;
import unnamed.gt8;
import unnamed.iz6;
import unnamed.nq8;
import unnamed.rg6;
import unnamed.vba;
import unnamed.wba;
import unnamed.x40;

/**
 * Database for the tables jogos, canais and categorias. Each DAO is created on first use and then
 * reused for the life of this object.
 */
public final class SportsDatabase_Impl extends SportsDatabase {
    private volatile CategoryDao categoryDao;
    private volatile ChannelDao channelDao;
    private volatile MatchDao matchDao;

    @Override
    public void m() {
        a0(true, "jogos", "canais", "categorias");
    }

    @Override // com.fenriren.zyon.sports.database.SportsDatabase
    public CategoryDao getCategoryDao() {
        CategoryDao categoryDao;
        // Same double-checked pattern as getDatabase. The volatile field lets the unlocked read
        // return a DAO that is already built, and the re-check under the lock keeps one DAO per
        // database.
        if (this.categoryDao != null) {
            return this.categoryDao;
        }
        synchronized (this) {
            if (this.categoryDao == null) {
                this.categoryDao = new CategoryDao_Impl(this);
            }
            categoryDao = this.categoryDao;
        }
        return categoryDao;
    }

    @Override // com.fenriren.zyon.sports.database.SportsDatabase
    public ChannelDao getChannelDao() {
        ChannelDao channelDao;
        // Same pattern as getCategoryDao.
        if (this.channelDao != null) {
            return this.channelDao;
        }
        synchronized (this) {
            if (this.channelDao == null) {
                this.channelDao = new ChannelDao_Impl(this);
            }
            channelDao = this.channelDao;
        }
        return channelDao;
    }

    @Override // com.fenriren.zyon.sports.database.SportsDatabase
    public MatchDao getMatchDao() {
        MatchDao matchDao;
        // Same pattern as getCategoryDao.
        if (this.matchDao != null) {
            return this.matchDao;
        }
        synchronized (this) {
            if (this.matchDao == null) {
                this.matchDao = new MatchDao_Impl(this);
            }
            matchDao = this.matchDao;
        }
        return matchDao;
    }

    @Override
    @iz6
    public InvalidationTracker r() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Must list every table created in a(). These are the same three names passed in m().
        String[] tables = {"jogos", "canais", "categorias"};
        return new InvalidationTracker(this, hashMap, hashMap2, tables);
    }

    @Override
    @iz6
    public nq8 s() {
        // Schema version 1 matches version = 1 on SportsDatabase. The first hash is also written
        // into room_master_table below, so the two must stay equal.
        return new nq8(1, "14a9c315b13fcdcd72174743246eb873", "da0ad9c116c4f7b439bf2e6169a60b9a") {
            @Override
            public void a(@iz6 final gt8 connection) {
                ft8.a(connection, "CREATE TABLE IF NOT EXISTS `jogos` (`id` INTEGER NOT NULL, `time_a` TEXT, `id_camp` INTEGER NOT NULL, `logo_a` TEXT, `gols_a` INTEGER NOT NULL, `time_b` TEXT, `logo_b` TEXT, `gols_b` INTEGER NOT NULL, `description` TEXT, `start` TEXT, `camp_name` TEXT, `logo_camp` TEXT, `camp_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // ON DELETE CASCADE means deleting a jogos row also deletes its canais rows. This
                // only takes effect because g() turns foreign keys on for each connection.
                ft8.a(connection, "CREATE TABLE IF NOT EXISTS `canais` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jogoId` INTEGER NOT NULL, `chid` INTEGER, `epgSameAs` INTEGER, `address` TEXT, `big` TEXT, `init` TEXT, FOREIGN KEY(`jogoId`) REFERENCES `jogos`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The check in j() expects this exact index name on jogoId.
                ft8.a(connection, "CREATE INDEX IF NOT EXISTS `index_canais_jogoId` ON `canais` (`jogoId`)");
                ft8.a(connection, "CREATE TABLE IF NOT EXISTS `categorias` (`category` INTEGER NOT NULL, `category_name` TEXT, `logo` TEXT, PRIMARY KEY(`category`))");
                ft8.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, which must equal the first string passed to nq8
                // above.
                ft8.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14a9c315b13fcdcd72174743246eb873')");
            }

            @Override
            public void b(@iz6 final gt8 connection) {
                // Drops every table that a() creates, so a rebuild starts from empty tables.
                ft8.a(connection, "DROP TABLE IF EXISTS `jogos`");
                ft8.a(connection, "DROP TABLE IF EXISTS `canais`");
                ft8.a(connection, "DROP TABLE IF EXISTS `categorias`");
            }

            @Override
            public void f(@iz6 final gt8 connection) {
            }

            @Override
            public void g(@iz6 final gt8 connection) {
                ft8.a(connection, "PRAGMA foreign_keys = ON");
                SportsDatabase_Impl.this.U(connection);
            }

            @Override
            public void h(@iz6 final gt8 connection) {
            }

            @Override
            public void i(@iz6 final gt8 connection) {
                av1.a(connection);
            }

            // Compares each table on disk with the schema expected by the entities.
            @Override
            @iz6
            public nq8.a j(@iz6 final gt8 connection) {
                // For each column, the third argument follows NOT NULL in the CREATE statement and
                // the fourth is 1 only for the primary key column. Any drift from the SQL in a()
                // makes this check fail.
                HashMap<String, vba.a> hashMap = new HashMap<>(13);
                hashMap.put("id", new vba.a("id", "INTEGER", true, 1, null, 1));
                hashMap.put("time_a", new vba.a("time_a", "TEXT", false, 0, null, 1));
                hashMap.put("id_camp", new vba.a("id_camp", "INTEGER", true, 0, null, 1));
                hashMap.put("logo_a", new vba.a("logo_a", "TEXT", false, 0, null, 1));
                hashMap.put("gols_a", new vba.a("gols_a", "INTEGER", true, 0, null, 1));
                hashMap.put("time_b", new vba.a("time_b", "TEXT", false, 0, null, 1));
                hashMap.put("logo_b", new vba.a("logo_b", "TEXT", false, 0, null, 1));
                hashMap.put("gols_b", new vba.a("gols_b", "INTEGER", true, 0, null, 1));
                hashMap.put("description", new vba.a("description", "TEXT", false, 0, null, 1));
                hashMap.put("start", new vba.a("start", "TEXT", false, 0, null, 1));
                hashMap.put("camp_name", new vba.a("camp_name", "TEXT", false, 0, null, 1));
                hashMap.put("logo_camp", new vba.a("logo_camp", "TEXT", false, 0, null, 1));
                hashMap.put("camp_id", new vba.a("camp_id", "INTEGER", true, 0, null, 1));
                TableInfoSets:
                {
                }
                HashSet<vba.d> foreignKeys = new HashSet<>(0);
                HashSet<vba.e> indices = new HashSet<>(0);
                vba tableInfo = new vba("jogos", hashMap, foreignKeys, indices);
                vba.b companion = vba.e;
                vba read = companion.a(connection, "jogos");
                // On the first mismatch the method returns the expected and found layouts, and the
                // later tables are not checked.
                if (!wba.f(tableInfo, read)) {
                    return new nq8.a(false, "jogos(com.fenriren.zyon.sports.model.MatchItem).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap<String, vba.a> hashMap2 = new HashMap<>(7);
                hashMap2.put("id", new vba.a("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("jogoId", new vba.a("jogoId", "INTEGER", true, 0, null, 1));
                hashMap2.put("chid", new vba.a("chid", "INTEGER", false, 0, null, 1));
                hashMap2.put("epgSameAs", new vba.a("epgSameAs", "INTEGER", false, 0, null, 1));
                hashMap2.put("address", new vba.a("address", "TEXT", false, 0, null, 1));
                hashMap2.put("big", new vba.a("big", "TEXT", false, 0, null, 1));
                hashMap2.put("init", new vba.a("init", "TEXT", false, 0, null, 1));
                HashSet<vba.d> hashSet = new HashSet<>(1);
                // Mirrors the FOREIGN KEY clause in a(): canais.jogoId references jogos.id, with
                // CASCADE on delete and NO ACTION on update.
                hashSet.add(new vba.d("jogos", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"jogoId"}), Arrays.asList(new String[]{"id"})));
                HashSet<vba.e> hashSet2 = new HashSet<>(1);
                hashSet2.add(new vba.e("index_canais_jogoId", false, Arrays.asList(new String[]{"jogoId"}), Arrays.asList(new String[]{"ASC"})));
                vba tableInfo2 = new vba("canais", hashMap2, hashSet, hashSet2);
                vba read2 = companion.a(connection, "canais");
                if (!wba.f(tableInfo2, read2)) {
                    return new nq8.a(false, "canais(com.fenriren.zyon.sports.model.BroadcastChannel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap<String, vba.a> hashMap3 = new HashMap<>(3);
                hashMap3.put("category", new vba.a("category", "INTEGER", true, 1, null, 1));
                hashMap3.put("category_name", new vba.a("category_name", "TEXT", false, 0, null, 1));
                hashMap3.put("logo", new vba.a("logo", "TEXT", false, 0, null, 1));
                HashSet<vba.d> foreignKeys3 = new HashSet<>(0);
                HashSet<vba.e> indices3 = new HashSet<>(0);
                vba tableInfo3 = new vba("categorias", hashMap3, foreignKeys3, indices3);
                vba read3 = companion.a(connection, "categorias");
                if (!wba.f(tableInfo3, read3)) {
                    return new nq8.a(false, "categorias(com.fenriren.zyon.sports.model.ChampionshipCategory).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // Reached only when all three tables match.
                return new nq8.a(true, null);
            }
        };
    }

    @Override
    @iz6
    public List<rg6> v(@iz6 final Map<Class<? extends x40>, x40> autoMigrationSpecs) {
        // No automatic migrations are declared.
        return new ArrayList<>();
    }

    @Override
    @iz6
    public Set<Class<? extends x40>> F() {
        return new HashSet<>();
    }

    @Override
    @iz6
    public Map<Class<?>, List<Class<?>>> I() {
        HashMap hashMap = new HashMap();
        hashMap.put(MatchDao.class, MatchDao_Impl.getRequiredConverters());
        hashMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
        hashMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
