// Stand-in for the chart library that ChartActivity draws with (not served here): it keeps what it
// is given and draws each data set as a plain line; only the members that the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private OnChartValueSelectedListener selectedListener;
    private Highlight[] highlighted;
    private boolean drawGridBackground, drawBorders, touchEnabled = true, dragEnabled, scaleEnabled, pinchZoom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    public void resetTracking() {
        highlighted = null;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
    }

    /** Each data set as a line in its colour, scaled to the largest x and y across the view. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float maxX = 1, maxY = 1;
        for (ILineDataSet set : data.getDataSets()) {
            for (int n = 0; n < set.getEntryCount(); n++) {
                maxX = Math.max(maxX, set.getEntryForIndex(n).getX());
                maxY = Math.max(maxY, set.getEntryForIndex(n).getY());
            }
        }
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (int n = 1; n < set.getEntryCount(); n++) {
                Entry from = set.getEntryForIndex(n - 1), to = set.getEntryForIndex(n);
                canvas.drawLine(from.getX() / maxX * getWidth(), getHeight() - from.getY() / maxY * getHeight(),
                        to.getX() / maxX * getWidth(), getHeight() - to.getY() / maxY * getHeight(), paint);
            }
        }
    }
}
