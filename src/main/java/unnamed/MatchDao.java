/*
 * Room queries over the jogos table: three reads, each ordered by start, and one bulk insert that
 * replaces conflicting rows.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenriren.zyon.sports.model.MatchItem;

import java.util.List;

/**
 * The matches (table jogos), in kick-off order.
 */
@Dao
public interface MatchDao {
    @Query("SELECT * FROM jogos ORDER BY start")
    List<MatchItem> getAll();

    @Query("SELECT * FROM jogos WHERE camp_id = :campId ORDER BY start")
    List<MatchItem> getByCategory(int campId);

    /**
     * SQLite's LIKE ignores ASCII case, and a % or _ in the query acts as a wildcard.
     */
    @Query("SELECT * FROM jogos WHERE time_a LIKE '%' || :query || '%' OR time_b LIKE '%' || :query || '%' ORDER BY start")
    List<MatchItem> searchByTitle(String query);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MatchItem> matches);
}
