/*
 * Fragment that puts a SurfaceView behind the base fragment's content and relays its surface
 * lifecycle to one optional outside callback. An internal holder callback forwards each event and
 * records in surfaceStatus whether a surface exists, so a callback attached late can still be sent
 * surfaceCreated. setAspectRatio resizes the surface to the largest box of the requested ratio
 * that fits the fragment's view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.fenriren.zyon.R;

@Deprecated
public class SurfaceFragment extends BaseFragment {
    public static final int STATE_DESTROYED = 0;
    public static final int STATE_CREATED = 1;

    public SurfaceView surfaceView;
    public SurfaceHolder.Callback surfaceCallback;
    /**
     * Written by the holder callback and reset in onDestroyView; it tracks only created versus
     * destroyed.
     */
    public int surfaceStatus = STATE_DESTROYED;

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    /**
     * If a surface already exists, the new callback is sent surfaceCreated at once, so a callback
     * set after creation still sees that event; passing null stops further forwarding.
     */
    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
        this.surfaceCallback = callback;
        if (callback != null && surfaceStatus == STATE_CREATED) {
            callback.surfaceCreated(surfaceView.getHolder());
        }
    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, state);

        // Inflated with attachToRoot false and then added at index 0, so it is drawn beneath the
        // other children of root.
        SurfaceView surfaceView = (SurfaceView) LayoutInflater.from(ContextUtils.getContext(this)).
                inflate(R.layout.surface_view, root, false);
        root.addView(surfaceView, 0);
        this.surfaceView = surfaceView;

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (surfaceCallback != null) {
                    surfaceCallback.surfaceCreated(holder);
                }
                surfaceStatus = STATE_CREATED;
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder,
                                       int format, int width, int height) {
                if (surfaceCallback != null) {
                    surfaceCallback.surfaceChanged(holder, format, width, height);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (surfaceCallback != null) {
                    surfaceCallback.surfaceDestroyed(holder);
                }
                surfaceStatus = STATE_DESTROYED;
            }
        });

        setStatus(2);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Clearing the reference and status before the base teardown keeps setSurfaceCallback from
        // calling into a view that is gone.
        surfaceView = null;
        surfaceStatus = STATE_DESTROYED;
        super.onDestroyView();
    }

    /**
     * Needs a laid-out view and a live surfaceView; a zero xRatio or yRatio makes the integer
     * division throw.
     */
    @Override
    public void setAspectRatio(int xRatio, int yRatio) {
        int center_x = getView().getWidth();
        int center_y = getView().getHeight();
        ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();

        // Cross products pick the limiting side: for a 1000x500 view at 4:3, 1000*3 > 500*4, so
        // the height stays 500 and the width becomes 500*4/3 = 666 after integer division.
        if (center_x * yRatio > center_y * xRatio) {
            lp.height = center_y;
            lp.width = center_y * xRatio / yRatio;
        } else {
            lp.width = center_x;
            lp.height = center_x * yRatio / xRatio;
        }
        surfaceView.setLayoutParams(lp);
    }

}
