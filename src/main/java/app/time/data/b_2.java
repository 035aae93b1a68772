package app.time.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress circle: a ring with the progress drawn along it clockwise from the top. The centre
 * (i, j), the ring's radius e and the touch tolerance d_4 follow the view's size.
 */
public class b_2 extends View {
    public int f = 0, g = 100;
    public int progress = 0;
    public float i, j, e, d_4;
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ring = new RectF();

    public b_2(Context context) {
        this(context, null);
    }

    public b_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public b_2(Context context, AttributeSet attrs, int defStyle) {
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
        float stroke = Math.min(w, h) / 20f;
        ringPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        i = w / 2f;
        j = h / 2f;
        e = Math.min(w, h) / 2f - stroke;
        d_4 = stroke * 2;
        ring.set(i - e, j - e, i + e, j + e);
    }

    /** Keeps progress within f..g and redraws; says whether it changed. */
    public boolean a(int progress) {
        int clamped = Math.max(f, Math.min(g, progress));
        if (clamped == this.progress) {
            return false;
        }
        this.progress = clamped;
        invalidate();
        return true;
    }

    public void setProgress(int progress) {
        a(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(ring, ringPaint);
        canvas.drawArc(ring, -90, 360f * (progress - f) / (g - f), false, progressPaint);
    }
}
