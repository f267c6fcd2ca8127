package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.fenriren.zyon.sports.model.BroadcastChannel;

import java.util.List;

/**
 * The broadcast channels of each match (table canais), as ChannelPickerDialog reads them through
 * getCategoryDao().
 */
@Dao
public interface CategoryDao {
    @Query("SELECT * FROM canais WHERE jogoId = :matchId ORDER BY id")
    List<BroadcastChannel> getChannels(int matchId);

    @Insert
    void insertAll(List<BroadcastChannel> channels);
}
