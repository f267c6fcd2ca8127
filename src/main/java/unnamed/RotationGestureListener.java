package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;

/**
 * Turns drag gestures, corrected by the current rotation angle, into an offset
 */
public final class RotationGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, OrientationSource.Listener {
    /**
     * This bounds offset.y only. offset.x grows without limit.
     */
    public static final float MAX_ANGLE = 45f;

    // Listener to receive result events
    public interface Listener {
        void onOffsetChanged(PointF offset);

        boolean onSingleTapUp(MotionEvent e);
    }

    public final Listener listener;

    // Sensitivity factor
    public final float sensitivity;

    // Gesture detector to interact with user,
    // detects drag gestures and taps
    public final GestureDetector gestureDetector;

    // Last touch position to compute offset
    public final PointF lastTouch = new PointF();

    // Sum of all offsets
    public final PointF offset = new PointF();

    // Last rotation angle
    public volatile float angle = 0f;

    public RotationGestureListener(Context context, Listener listener, float sensitivity) {
        this.listener = listener;
        this.sensitivity = sensitivity;

        gestureDetector = new GestureDetector(context, this);
    }

    /**
     * Processes rotation updates, saves the negated angle
     */
    @Override
    @Keep
    public void onRotation(float[] gravity, float angle) {
        // The angle is stored negated. It is volatile so that onScroll sees the latest value even
        // if rotation updates arrive on another thread.
        this.angle = -angle;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        lastTouch.set(e.getX(), e.getY());
        // Returning true makes onTouch claim the gesture, so the scroll and tap events that follow
        // arrive.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The delta comes from the last stored touch, not from distanceX/Y, and is divided by
        // sensitivity, which must be nonzero. Example: a 30px move with sensitivity 10 gives 3.
        float offsetX = (e2.getX() - lastTouch.x) / sensitivity;
        float offsetY = (e2.getY() - lastTouch.y) / sensitivity;
        lastTouch.set(e2.getX(), e2.getY());

        // rotate offset, reading the angle once
        float currentAngle = angle;
        float cosA = (float) Math.cos(currentAngle);
        float sinA = (float) Math.sin(currentAngle);

        // This is a 2D rotation by currentAngle. At angle 0 (cos 1, sin 0) the offset passes
        // through unchanged.
        float x = cosA * offsetX - sinA * offsetY;
        float y = sinA * offsetX + cosA * offsetY;

        // save in offset
        offset.x -= x;
        // x is subtracted and y is added, so a horizontal drag moves the offset opposite to the
        // finger.
        offset.y += y;

        // crop
        offset.y = Math.max(-MAX_ANGLE, Math.min(MAX_ANGLE, offset.y));

        // emit updates
        listener.onOffsetChanged(offset);

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return listener.onSingleTapUp(e);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
