/*
 * Implements SportsDatabase for Room. It creates, drops, opens and validates the three tables
 * jogos, canais and categorias, and hands out one lazily created DAO object per table. Room calls
 * createOpenDelegate when it opens the file. createAllTables runs on a fresh database, onOpen
 * enables foreign keys and starts invalidation tracking, and onValidateSchema compares the tables
 * on disk against hard-coded TableInfo descriptions. The table names are repeated in
 * clearAllTables, createInvalidationTracker, createAllTables and dropAllTables, so adding or
 * renaming a table means editing all four.
 */
package com.fenriren.zyon.sports.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfoKt;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import unnamed.CategoryDao;
import unnamed.CategoryDao_Impl;
import unnamed.ChannelDao;
import unnamed.ChannelDao_Impl;
import unnamed.MatchDao;
import unnamed.MatchDao_Impl;

public final class SportsDatabase_Impl extends SportsDatabase {
    /**
     * Each DAO is built at most once per database object. The fields are volatile so that the
     * unlocked check in each getter sees an instance published under the lock.
     */
    private volatile CategoryDao categoryDao;
    private volatile ChannelDao channelDao;
    private volatile MatchDao matchDao;

    @Override
    public void clearAllTables() {
        // The true flag marks that the schema has foreign keys, since canais references jogos. The
        // three names cover every table that createAllTables creates.
        performClear(true, "jogos", "canais", "categorias");
    }

    @Override // com.fenriren.zyon.sports.database.SportsDatabase
    public CategoryDao getCategoryDao() {
        CategoryDao categoryDao;
        // This is the fast path with no locking. The second null check under the lock stops two
        // racing threads from each building a CategoryDao_Impl.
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
        // This uses the same double-checked pattern as getCategoryDao and locks on this database
        // object.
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
        // This uses the same double-checked pattern; matchDao is assigned inside the lock before
        // it is read back.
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
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker resolves no shadow tables and no views; it watches
        // only the three listed table names.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Must list every table created in createAllTables(). These are the same three names passed
        // in clearAllTables().
        String[] tables = {"jogos", "canais", "categorias"};
        return new InvalidationTracker(this, hashMap, hashMap2, tables);
    }

    @Override
    @NonNull
    public RoomOpenDelegate createOpenDelegate() {
        // The 1 must equal the version in the @Database annotation on SportsDatabase, or Room
        // treats the file as needing a migration.
        return new RoomOpenDelegate(1, "14a9c315b13fcdcd72174743246eb873", "da80d14e6d2fe025edfd88adfd07b69f") {
            @Override
            public void createAllTables(@NonNull final SQLiteConnection connection) {
                // id has no AUTOINCREMENT, so its value comes from the inserted object, and two
                // matches with the same id cannot both be stored. The INTEGER NOT NULL columns
                // reject null scores and ids.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `jogos` (`id` INTEGER NOT NULL, `time_a` TEXT, `id_camp` INTEGER NOT NULL, `logo_a` TEXT, `gols_a` INTEGER NOT NULL, `time_b` TEXT, `logo_b` TEXT, `gols_b` INTEGER NOT NULL, `description` TEXT, `start` TEXT, `camp_name` TEXT, `logo_camp` TEXT, `camp_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // ON DELETE CASCADE means deleting a jogos row also deletes its canais rows. This
                // only takes effect because onOpen() turns foreign keys on for each connection.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `canais` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jogoId` INTEGER NOT NULL, `chid` INTEGER, `epgSameAs` INTEGER, `address` TEXT, `big` TEXT, `init` TEXT, FOREIGN KEY(`jogoId`) REFERENCES `jogos`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The check in onValidateSchema() expects this exact index name on jogoId.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_canais_jogoId` ON `canais` (`jogoId`)");
                // Categories are keyed by their numeric category value, so each category number
                // can appear only once.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `categorias` (`category` INTEGER NOT NULL, `category_name` TEXT, `logo` TEXT, PRIMARY KEY(`category`))");
                // Room reads this bookkeeping table on each open to compare the stored identity
                // hash with the one this code expects.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, which must equal the first string passed to
                // RoomOpenDelegate above.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14a9c315b13fcdcd72174743246eb873')");
            }

            @Override
            public void dropAllTables(@NonNull final SQLiteConnection connection) {
                // Drops every table that createAllTables() creates, so a rebuild starts from empty tables.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `jogos`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `canais`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `categorias`");
            }

            // No rows are seeded, so a new database starts with all three tables empty.
            @Override
            public void onCreate(@NonNull final SQLiteConnection connection) {
            }

            @Override
            public void onOpen(@NonNull final SQLiteConnection connection) {
                SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
                // This starts the tracking that tells observers when one of the three tables in
                // createInvalidationTracker changes.
                SportsDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(@NonNull final SQLiteConnection connection) {
            }

            @Override
            public void onPostMigrate(@NonNull final SQLiteConnection connection) {
                // This runs after any migration. None of the tables created here is a virtual FTS
                // table.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            // Compares each table on disk with the schema expected by the entities.
            @Override
            @NonNull
            public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
                // For each column, the third argument follows NOT NULL in the CREATE statement and
                // the fourth is 1 only for the primary key column. Any drift from the SQL in createAllTables()
                // makes this check fail.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(13);
                // The fifth argument, null, means the column has no DEFAULT clause. It must stay
                // null while the CREATE statement declares no default.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("time_a", new TableInfo.Column("time_a", "TEXT", false, 0, null, 1));
                hashMap.put("id_camp", new TableInfo.Column("id_camp", "INTEGER", true, 0, null, 1));
                hashMap.put("logo_a", new TableInfo.Column("logo_a", "TEXT", false, 0, null, 1));
                hashMap.put("gols_a", new TableInfo.Column("gols_a", "INTEGER", true, 0, null, 1));
                hashMap.put("time_b", new TableInfo.Column("time_b", "TEXT", false, 0, null, 1));
                hashMap.put("logo_b", new TableInfo.Column("logo_b", "TEXT", false, 0, null, 1));
                hashMap.put("gols_b", new TableInfo.Column("gols_b", "INTEGER", true, 0, null, 1));
                hashMap.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, 1));
                hashMap.put("camp_name", new TableInfo.Column("camp_name", "TEXT", false, 0, null, 1));
                hashMap.put("logo_camp", new TableInfo.Column("logo_camp", "TEXT", false, 0, null, 1));
                hashMap.put("camp_id", new TableInfo.Column("camp_id", "INTEGER", true, 0, null, 1));
                TableInfoSets:
                {
                }
                // Both sets are empty because the jogos statement has no FOREIGN KEY clause and no
                // index is created on jogos.
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("jogos", hashMap, foreignKeys, indices);
                TableInfo.Companion companion = TableInfo.Companion;
                // read inspects the live table through this connection, and equalsCommon then
                // compares it with the expected description built above.
                TableInfo read = companion.read(connection, "jogos");
                if (!TableInfoKt.equalsCommon(tableInfo, read)) {
                    // Returning here stops at the first table that differs. The message names the
                    // entity class and prints both the expected and the found table for debugging.
                    return new RoomOpenDelegate.ValidationResult(false, "jogos(com.fenriren.zyon.sports.model.MatchItem).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(7);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("jogoId", new TableInfo.Column("jogoId", "INTEGER", true, 0, null, 1));
                hashMap2.put("chid", new TableInfo.Column("chid", "INTEGER", false, 0, null, 1));
                hashMap2.put("epgSameAs", new TableInfo.Column("epgSameAs", "INTEGER", false, 0, null, 1));
                hashMap2.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                hashMap2.put("big", new TableInfo.Column("big", "TEXT", false, 0, null, 1));
                hashMap2.put("init", new TableInfo.Column("init", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(1);
                // Mirrors the FOREIGN KEY clause in createAllTables(): canais.jogoId references jogos.id, with
                // CASCADE on delete and NO ACTION on update.
                hashSet.add(new TableInfo.ForeignKey("jogos", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"jogoId"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(1);
                // false means the index is not unique; it covers jogoId in ascending order, which
                // matches the CREATE INDEX statement.
                hashSet2.add(new TableInfo.Index("index_canais_jogoId", false, Arrays.asList(new String[]{"jogoId"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo tableInfo2 = new TableInfo("canais", hashMap2, hashSet, hashSet2);
                TableInfo read2 = companion.read(connection, "canais");
                if (!TableInfoKt.equalsCommon(tableInfo2, read2)) {
                    return new RoomOpenDelegate.ValidationResult(false, "canais(com.fenriren.zyon.sports.model.BroadcastChannel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(3);
                // category is the only primary key column, at position 1, which matches PRIMARY
                // KEY(`category`) in createAllTables.
                hashMap3.put("category", new TableInfo.Column("category", "INTEGER", true, 1, null, 1));
                hashMap3.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
                hashMap3.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys3 = new HashSet<>(0);
                HashSet<TableInfo.Index> indices3 = new HashSet<>(0);
                TableInfo tableInfo3 = new TableInfo("categorias", hashMap3, foreignKeys3, indices3);
                TableInfo read3 = companion.read(connection, "categorias");
                if (!TableInfoKt.equalsCommon(tableInfo3, read3)) {
                    return new RoomOpenDelegate.ValidationResult(false, "categorias(com.fenriren.zyon.sports.model.ChampionshipCategory).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // This point is reached only when all three tables matched, so Room continues
                // opening the database.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so schema changes rely on
        // fallbackToDestructiveMigration, which the builder in SportsDatabase sets.
        return new ArrayList<>();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The map is keyed by DAO interface, and each value is the list of type converter classes
        // that DAO's implementation reports needing. Room checks these against the converters
        // registered on the builder.
        HashMap hashMap = new HashMap();
        hashMap.put(MatchDao.class, MatchDao_Impl.getRequiredConverters());
        hashMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
        hashMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
