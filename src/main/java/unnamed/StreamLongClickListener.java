package unnamed;

import android.view.View;

import com.fenriren.zyon.models.LiveStream;

/** Long press on a channel row: hands the row's stream to the adapter's long-click callback. */
public final class StreamLongClickListener implements View.OnLongClickListener {
    private final LiveChannelAdapter adapter;
    private final LiveStream stream;

    public StreamLongClickListener(LiveChannelAdapter adapter, LiveStream stream) {
        this.adapter = adapter;
        this.stream = stream;
    }

    @Override
    public boolean onLongClick(View view) {
        return LiveChannelAdapter.ViewHolder.handleLongClick(this.adapter, this.stream, view);
    }
}
