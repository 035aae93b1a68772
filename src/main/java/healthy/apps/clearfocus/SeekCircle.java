package healthy.apps.clearfocus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.time.data.ProgressCircle;

/**
 * Circular seek view that adds ring dragging and a change listener on top of ProgressCircle.
 */
public class SeekCircle extends ProgressCircle {

    public interface OnSeekCircleChangeListener {
        /**
         * Notification that the progress level has changed.
         *
         * @param seekCircle
         *            The SeekCircle whose progress has changed
         * @param progress
         *            The current progress level.
         * @param fromUser
         *            True if the progress change was initiated by the user.
         */
        void onProgressChanged(SeekCircle seekCircle, int progress, boolean fromUser);

        /**
         * Notification that the user has started a touch gesture.
         *
         * @param seekCircle
         *            The SeekCircle being touched
         */
        void onStartTrackingTouch(SeekCircle seekCircle);

        /**
         * Notification that the user has finished a touch gesture.
         *
         * @param seekCircle
         *            The SeekCircle being touched
         */
        void onStopTrackingTouch(SeekCircle seekCircle);
    }

    public OnSeekCircleChangeListener listener;
    public boolean dragging = false;
    public float lastDx;
    public int turns = 0;
    public boolean enabled = true;


    /**
     * dx and dy are offsets from the centre, with dy positive upward. With dy > 0 a sign change of
     * dx means the touch crossed the top of the circle. Left to right adds a turn and right to left
     * removes one. The clamp to -1..1 lets onTouchEvent pin progress at either end instead of
     * wrapping around.
     */
    public final void updateTurns(float dx, float dy) {
        boolean downToUp = dy > 0 && lastDx >= 0 && dx < 0;
        boolean upToDown = dy > 0 && lastDx <= 0 && dx > 0;
        if (downToUp) {
            turns--;
        } else if (upToDown) {
            turns++;
        }
        turns = Math.max(-1, Math.min(1, turns));
    }

    /**
     * Calls super.updateProgress directly so the updateProgress override does not also notify the
     * listener with fromUser false.
     */
    public final void dispatchUserProgress(int progress) {
        if (super.updateProgress(progress) && listener != null) {
            listener.onProgressChanged(this, progress, true);
        }
    }

    public SeekCircle(Context context) {
        super(context);
    }

    public SeekCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Programmatic changes notify the listener only when super.updateProgress reports a change.
     */
    @Override
    public boolean updateProgress(int progress) {
        boolean changed = super.updateProgress(progress);
        if (changed && listener != null) {
            listener.onProgressChanged(this, progress, false);
        }
        return changed;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnSeekCircleChangeListener(OnSeekCircleChangeListener listener) {
        this.listener = listener;
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        boolean handled = false;
        float dx = event.getX() - centerX;
        float dy = centerY - event.getY();
        float r = (float) Math.sqrt((dx * dx) + (dy * dy));
        // A drag starts only when r is within touchTolerance of radius. Other touches fall through
        // to super.onTouchEvent.
        boolean bgPressed = Math.abs(r - radius) <= touchTolerance;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (bgPressed) {
                    dragging = true;
                    handled = true;
                    lastDx = dx;
                    turns = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    handled = true;
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the drag without a progress update or a stop callback.
                dragging = false;
                break;
        }

        if (handled) {
            // calculate progress.
            int aRange = maxProgress - minProgress;
            double angle = Math.atan2(-dx, -dy);
            // Maps the angle to 0..1 clockwise from the top, e.g. right of the centre at its height gives
            // 0.25 and below gives 0.5. With aRange 100 those give progress 25 and 50.
            float angleRota = (float) ((angle + Math.PI) / (2 * Math.PI));
            int progress = Math.round(aRange * angleRota);

            // On down the raw angle is used. Later moves clamp to 0 or aRange once a turn past the
            // top pushes the ratio outside 0..1.
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                updateTurns(dx, dy);
                float ratio = turns + angleRota;
                if (ratio < 0) {
                    progress = 0;
                } else if (ratio > 1) {
                    progress = aRange;
                }
            }

            // Updated after updateTurns so the next move compares against this one.
            lastDx = dx;
            dispatchUserProgress(minProgress + progress);

            if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
                listener.onStartTrackingTouch(this);
            }
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                listener.onStopTrackingTouch(this);
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
