/*
 * Compares an old and a new series list for DiffUtil in SeriesAdapter.setItems. Two entries are
 * the same item when their series ids match, and have the same contents when equals holds. So an
 * entry with the same id but changed fields is reported as a change, not as a removal and an
 * insert.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.fenriren.zyon.models.SeriesStream;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesDiffCallback extends DiffUtil.Callback {
   final List<SeriesStream> oldItems;
   final List<SeriesStream> newItems;

   public SeriesDiffCallback(List<SeriesStream> oldItems, List<SeriesStream> newItems) {
      this.oldItems = oldItems;
      this.newItems = newItems;
   }

   @Override
   public int getOldListSize() {
      return this.oldItems.size();
   }

   @Override
   public int getNewListSize() {
      return this.newItems.size();
   }

   @Override
   public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
   }

   @Override
   public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      return this.oldItems.get(oldItemPosition).getSeriesId() == this.newItems.get(newItemPosition).getSeriesId();
   }
}
