/*
 * Maps the canais table's broadcast channels to and from BroadcastChannel over Room's SQLite
 * connection. insertAll turns each channel into the bind values of a single INSERT statement and
 * runs the whole list as one write. getChannels runs a read-only query for a match and builds one
 * BroadcastChannel per row. Both go through DBUtil.performBlocking on the RoomDatabase given to
 * the constructor, so they block the calling thread until the database work ends.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.fenriren.zyon.sports.model.BroadcastChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * CategoryDao over Room's connection, in the form Room generates for Java.
 */
public final class CategoryDao_Impl implements CategoryDao {
    /**
     * The database whose connection pool both methods use; it is set once, by the constructor.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insertAll call, so the INSERT text is
     * fixed for the DAO's lifetime.
     */
    private final EntityInsertAdapter<BroadcastChannel> __insertAdapterOfBroadcastChannel;

    public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The seven bind positions in bind must follow the column order of the INSERT text, which
        // is id, jogoId, chid, epgSameAs, address, big, init.
        this.__insertAdapterOfBroadcastChannel = new EntityInsertAdapter<BroadcastChannel>() {
            @Override
            @NonNull
            protected String createQuery() {
                // An id of 0 is left out so that AUTOINCREMENT gives the row its id.
                return "INSERT OR ABORT INTO `canais` (`id`,`jogoId`,`chid`,`epgSameAs`,`address`,`big`,`init`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            // Fills one prepared INSERT per channel, and the adapter calls it again for each
            // element of the list.
            @Override
            protected void bind(@NonNull final SQLiteStatement statement, @NonNull final BroadcastChannel entity) {
                // The id is bound even when it is 0, because the nullif in the SQL turns it into
                // NULL there.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getJogoId());
                // chid and epgSameAs are nullable Integers, so they go through bindInteger rather
                // than bindLong.
                bindInteger(statement, 3, entity.getChid());
                bindInteger(statement, 4, entity.getEpgSameAs());
                // The three text columns go through MatchDao_Impl's shared helper, as in
                // ChannelDao_Impl.
                MatchDao_Impl.bindText(statement, 5, entity.getAddress());
                MatchDao_Impl.bindText(statement, 6, entity.getBig());
                MatchDao_Impl.bindText(statement, 7, entity.getInit());
            }
        };
    }

    /**
     * A null value becomes SQL NULL; any other value is widened to a long, so 7 is stored as 7.
     */
    private static void bindInteger(final SQLiteStatement statement, final int index, final Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    @Override
    public void insertAll(final List<BroadcastChannel> channels) {
        // Here false means a write and true means it runs inside a transaction. If one row fails
        // the INSERT OR ABORT, the call throws and none of the list is kept.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfBroadcastChannel.insert(_connection, channels);
            return null;
        });
    }

    @Override
    public List<BroadcastChannel> getChannels(final int matchId) {
        final String _sql = "SELECT * FROM canais WHERE jogoId = ? ORDER BY id";
        // Here true means a read-only call and false means no transaction, which is enough for a
        // single SELECT.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // The single placeholder takes the match id. A match with no channels gives an
                // empty list.
                _stmt.bindLong(1, matchId);
                // Columns are found by name because the query uses SELECT *, so column order in
                // the table does not matter. A missing column throws instead of reading the wrong
                // field.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfJogoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jogoId");
                final int _columnIndexOfChid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chid");
                final int _columnIndexOfEpgSameAs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epgSameAs");
                final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
                final int _columnIndexOfBig = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "big");
                final int _columnIndexOfInit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "init");
                final List<BroadcastChannel> _result = new ArrayList<BroadcastChannel>();
                // Each step moves to the next row and returns false after the last one. Rows
                // arrive ordered by id as the SQL asks.
                while (_stmt.step()) {
                    // The ids are narrowed from long to int. A NULL chid or epgSameAs becomes a
                    // Java null rather than 0.
                    _result.add(new BroadcastChannel((int) _stmt.getLong(_columnIndexOfId), (int) _stmt.getLong(_columnIndexOfJogoId),
                            _stmt.isNull(_columnIndexOfChid) ? null : (int) _stmt.getLong(_columnIndexOfChid),
                            _stmt.isNull(_columnIndexOfEpgSameAs) ? null : (int) _stmt.getLong(_columnIndexOfEpgSameAs),
                            MatchDao_Impl.text(_stmt, _columnIndexOfAddress), MatchDao_Impl.text(_stmt, _columnIndexOfBig),
                            MatchDao_Impl.text(_stmt, _columnIndexOfInit)));
                }
                return _result;
            } finally {
                // The statement is closed even when a column lookup or a read throws.
                _stmt.close();
            }
        });
    }

    /**
     * No type converters are needed, because every column maps straight to an int, an Integer or a
     * String.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
