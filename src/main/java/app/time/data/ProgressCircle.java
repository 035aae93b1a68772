/*
 * Draws a circular progress indicator: a faint full ring, with a white, round-capped arc over it
 * whose sweep is the share of progress between minProgress and maxProgress. onSizeChanged must run
 * before the first draw, because it sets the stroke widths, centre, radius and ring rectangle that
 * onDraw reads. updateProgress clamps each new value and asks for a redraw only when the stored
 * value actually changes.
 */
package app.time.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress circle: a ring with the progress drawn along it clockwise from the top. The centre,
 * the ring's radius and the touch tolerance follow the view's size.
 */
public class ProgressCircle extends View {
    public int minProgress = 0, maxProgress = 100;
    public int progress = 0;
    /**
     * These are set only in onSizeChanged, so they stay zero until the view is first given a size.
     */
    public float centerX, centerY, radius, touchTolerance;
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ring = new RectF();

    public ProgressCircle(Context context) {
        this(context, null);
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0x55FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 400 by 300 view the stroke is 15 px, the centre is (200, 150), the radius is 150 -
        // 15 = 135 and the touch tolerance is 30. The stroke is centred on the path, so taking off
        // a full stroke leaves half a stroke of margin at the edge.
        float stroke = Math.min(w, h) / 20f;
        ringPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        centerX = w / 2f;
        centerY = h / 2f;
        radius = Math.min(w, h) / 2f - stroke;
        touchTolerance = stroke * 2;
        ring.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    /** Keeps progress within minProgress..maxProgress and redraws; says whether it changed. */
    public boolean updateProgress(int progress) {
        // With the range 0..100, an input of 150 becomes 100 and -5 becomes 0. The bounds are read
        // only here, so changing minProgress or maxProgress later neither re-clamps the stored
        // progress nor redraws.
        int clamped = Math.max(minProgress, Math.min(maxProgress, progress));
        if (clamped == this.progress) {
            return false;
        }
        this.progress = clamped;
        invalidate();
        return true;
    }

    public void setProgress(int progress) {
        // The changed flag that updateProgress returns is discarded here.
        updateProgress(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(ring, ringPaint);
        // A start angle of -90 is twelve o'clock, and a positive sweep runs clockwise. With the
        // range 0..100 and progress 25, the sweep is 90 degrees and the arc ends at three o'clock.
        canvas.drawArc(ring, -90, 360f * (progress - minProgress) / (maxProgress - minProgress), false, progressPaint);
    }
}
