/*
 * Room DAO for the categorias table, with one query that reads every row and one bulk insert that
 * replaces clashing rows.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenriren.zyon.sports.model.ChampionshipCategory;

import java.util.List;

/**
 * The championships (table categorias), as SportActivity reads them through getChannelDao().
 */
@Dao
public interface ChannelDao {
    /**
     * There is no ORDER BY, so row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM categorias")
    List<ChampionshipCategory> getAll();

    /**
     * A row that clashes with a stored one replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ChampionshipCategory> categories);
}
