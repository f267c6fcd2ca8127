/*
 * Maps the categorias table's championships to and from ChampionshipCategory over Room's SQLite
 * connection. insertAll binds each category to an INSERT OR REPLACE and runs the whole list as one
 * write. getAll reads every row in a read-only call and builds one ChampionshipCategory per row.
 * Both calls block the calling thread inside DBUtil.performBlocking.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.fenriren.zyon.sports.model.ChampionshipCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ChannelDao over Room's connection, in the form Room generates for Java.
 */
public final class ChannelDao_Impl implements ChannelDao {
    /**
     * The database given to the constructor; both methods use its connections.
     */
    private final RoomDatabase __db;

    /**
     * Created once in the constructor and reused by every insertAll call.
     */
    private final EntityInsertAdapter<ChampionshipCategory> __insertAdapterOfChampionshipCategory;

    public ChannelDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfChampionshipCategory = new EntityInsertAdapter<ChampionshipCategory>() {
            @Override
            @NonNull
            protected String createQuery() {
                // With OR REPLACE, a category that clashes with a stored row on a unique key takes
                // its place, so storing the same list twice leaves one row for each.
                return "INSERT OR REPLACE INTO `categorias` (`category`,`category_name`,`logo`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ChampionshipCategory entity) {
                // The bind order follows the column list: category, then category_name, then logo.
                statement.bindLong(1, entity.getCategory());
                // The name and logo text go through MatchDao_Impl's shared helper, as in
                // CategoryDao_Impl.
                MatchDao_Impl.bindText(statement, 2, entity.getCategoryName());
                MatchDao_Impl.bindText(statement, 3, entity.getLogo());
            }
        };
    }

    @Override
    public void insertAll(final List<ChampionshipCategory> categories) {
        // This is a write (false) run in a transaction (true), so the whole list is stored
        // together.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfChampionshipCategory.insert(_connection, categories);
            return null;
        });
    }

    @Override
    public List<ChampionshipCategory> getAll() {
        final String _sql = "SELECT * FROM categorias";
        // This is a read-only call (true) with no transaction (false).
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Columns are looked up by name because of SELECT *, and a missing column throws.
                final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                final int _columnIndexOfCategoryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_name");
                final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
                final List<ChampionshipCategory> _result = new ArrayList<ChampionshipCategory>();
                while (_stmt.step()) {
                    // The category number is narrowed from long to int. The two text columns are
                    // read through MatchDao_Impl's helper.
                    _result.add(new ChampionshipCategory((int) _stmt.getLong(_columnIndexOfCategory),
                            MatchDao_Impl.text(_stmt, _columnIndexOfCategoryName), MatchDao_Impl.text(_stmt, _columnIndexOfLogo)));
                }
                // An empty table gives an empty list.
                return _result;
            } finally {
                // The statement is closed even if reading a row throws.
                _stmt.close();
            }
        });
    }

    /**
     * No type converters are needed for this entity.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
