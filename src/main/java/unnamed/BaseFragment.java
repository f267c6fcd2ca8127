package unnamed;

import androidx.leanback.app.PlaybackFragment;

/** A playback fragment that passes the video's size on to {@link #setAspectRatio}. */
@Deprecated
public class BaseFragment extends PlaybackFragment {

    /** Sets the background type: 0 none, 1 dark, 2 light. */
    public void setStatus(int backgroundType) {
        setBackgroundType(backgroundType);
    }

    /** Called with the video's width and height; does nothing by default. */
    public void setAspectRatio(int xRatio, int yRatio) {
    }

    @Override
    protected void onVideoSizeChanged(int videoWidth, int videoHeight) {
        setAspectRatio(videoWidth, videoHeight);
    }
}
