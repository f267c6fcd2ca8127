/*
 * Implements MatchDao on Room's connection API. insertAll writes through an EntityInsertAdapter
 * whose statement binds thirteen columns. All three reads share query, which binds the arguments,
 * finds each column by name and builds one MatchItem per row. Every call blocks the calling thread
 * until Room's connection finishes the work.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.fenriren.zyon.sports.model.MatchItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * MatchDao over Room's connection, in the form Room generates for Java.
 */
public final class MatchDao_Impl implements MatchDao {
    private final RoomDatabase __db;

    private final EntityInsertAdapter<MatchItem> __insertAdapterOfMatchItem;

    public MatchDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfMatchItem = new EntityInsertAdapter<MatchItem>() {
            @Override
            @NonNull
            protected String createQuery() {
                // The column order here fixes the bind indexes 1 to 13 used in bind. With OR
                // REPLACE, a row that conflicts with an existing one is deleted and the new row
                // inserted.
                return "INSERT OR REPLACE INTO `jogos` (`id`,`time_a`,`id_camp`,`logo_a`,`gols_a`,`time_b`,`logo_b`,`gols_b`,`description`,`start`,`camp_name`,`logo_camp`,`camp_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement, @NonNull final MatchItem entity) {
                // Indexes start at 1. id_camp at 3 and camp_id at 13 are separate columns, and
                // both must be set. Text fields go through bindText, so a null becomes NULL.
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getTimeA());
                statement.bindLong(3, entity.getIdCamp());
                bindText(statement, 4, entity.getLogoA());
                statement.bindLong(5, entity.getGolsA());
                bindText(statement, 6, entity.getTimeB());
                bindText(statement, 7, entity.getLogoB());
                statement.bindLong(8, entity.getGolsB());
                bindText(statement, 9, entity.getDescription());
                bindText(statement, 10, entity.getStart());
                bindText(statement, 11, entity.getCampName());
                bindText(statement, 12, entity.getLogoCamp());
                statement.bindLong(13, entity.getCampId());
            }
        };
    }

    @Override
    public void insertAll(final List<MatchItem> matches) {
        // The arguments are not read-only and in a transaction, so the whole list is written in
        // one transaction. An empty list inserts nothing.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfMatchItem.insert(_connection, matches);
            return null;
        });
    }

    @Override
    public List<MatchItem> getAll() {
        return query("SELECT * FROM jogos ORDER BY start");
    }

    @Override
    public List<MatchItem> getByCategory(final int campId) {
        // campId is boxed to an Integer, which query binds with bindLong.
        return query("SELECT * FROM jogos WHERE camp_id = ? ORDER BY start", campId);
    }

    @Override
    public List<MatchItem> searchByTitle(final String query) {
        // The SQL has two placeholders, so the query is passed twice. For example, abc becomes the
        // pattern %abc% for both columns. A null query binds NULL, so the LIKE test is NULL and no
        // row matches.
        return query("SELECT * FROM jogos WHERE time_a LIKE '%' || ? || '%' OR time_b LIKE '%' || ? || '%' ORDER BY start", query, query);
    }

    /** Runs one of the queries above with its arguments (numbers and texts) bound in order. */
    private List<MatchItem> query(final String _sql, final Object... args) {
        // The reads run read-only and outside a transaction.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Argument 0 goes to parameter 1. Integers are bound as longs. Anything else is
                // cast to String, so any other type throws ClassCastException.
                for (int _i = 0; _i < args.length; _i++) {
                    if (args[_i] instanceof Integer) {
                        _stmt.bindLong(_i + 1, (Integer) args[_i]);
                    } else {
                        bindText(_stmt, _i + 1, (String) args[_i]);
                    }
                }
                // Each lookup happens once per call, not once per row. It throws if the result
                // lacks the column, for example when the table's columns differ from these names.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfTimeA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time_a");
                final int _columnIndexOfIdCamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id_camp");
                final int _columnIndexOfLogoA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo_a");
                final int _columnIndexOfGolsA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gols_a");
                final int _columnIndexOfTimeB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time_b");
                final int _columnIndexOfLogoB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo_b");
                final int _columnIndexOfGolsB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gols_b");
                final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                final int _columnIndexOfStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start");
                final int _columnIndexOfCampName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "camp_name");
                final int _columnIndexOfLogoCamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo_camp");
                final int _columnIndexOfCampId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "camp_id");
                final List<MatchItem> _result = new ArrayList<MatchItem>();
                while (_stmt.step()) {
                    // Integer columns are read as long and narrowed to int, so a stored value
                    // beyond the int range wraps: 4294967301 becomes 5. The argument order follows
                    // MatchItem's constructor.
                    _result.add(new MatchItem((int) _stmt.getLong(_columnIndexOfId), text(_stmt, _columnIndexOfTimeA),
                            (int) _stmt.getLong(_columnIndexOfIdCamp), text(_stmt, _columnIndexOfLogoA),
                            (int) _stmt.getLong(_columnIndexOfGolsA), text(_stmt, _columnIndexOfTimeB),
                            text(_stmt, _columnIndexOfLogoB), (int) _stmt.getLong(_columnIndexOfGolsB),
                            text(_stmt, _columnIndexOfDescription), text(_stmt, _columnIndexOfStart),
                            text(_stmt, _columnIndexOfCampName), text(_stmt, _columnIndexOfLogoCamp),
                            (int) _stmt.getLong(_columnIndexOfCampId)));
                }
                // No rows gives an empty list, not null.
                return _result;
            } finally {
                // The finally block closes the statement even when binding, lookup or mapping
                // throws.
                _stmt.close();
            }
        });
    }

    /** A TEXT column, null when the row holds NULL. */
    static String text(final SQLiteStatement _stmt, final int index) {
        // Checks for NULL first, so a NULL column gives null instead of a call to getText.
        return _stmt.isNull(index) ? null : _stmt.getText(index);
    }

    /** Binds a TEXT parameter, NULL for null. */
    static void bindText(final SQLiteStatement statement, final int index, final String value) {
        // A null value is bound as NULL, not as text.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty: every column maps directly to a number or text.
        return Collections.emptyList();
    }
}
