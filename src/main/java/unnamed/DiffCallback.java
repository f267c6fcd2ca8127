/*
 * Lets the AsyncListDiffer in LiveChannelAdapter treat two entries as the same row when their
 * stream ids match, and as unchanged when LiveStream.equals holds, so only rows whose data differs
 * are rebound.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.fenriren.zyon.models.LiveStream;

public final class DiffCallback extends DiffUtil.ItemCallback<LiveStream> {
    @Override
    public boolean areItemsTheSame(LiveStream oldItem, LiveStream newItem) {
        oldItem.getClass();
        newItem.getClass();
        return oldItem.getStreamId() == newItem.getStreamId();
    }

    @Override
    public boolean areContentsTheSame(LiveStream oldItem, LiveStream newItem) {
        oldItem.getClass();
        newItem.getClass();
        return oldItem.equals(newItem);
    }
}
