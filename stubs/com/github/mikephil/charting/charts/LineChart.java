// Stand-in for the chart library that ChartActivity draws with (not served here): it keeps what it
// is given and draws each data set as a line with a dot at each entry, with axis labels and a
// legend; only the members that the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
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
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private OnChartValueSelectedListener selectedListener;
    private Highlight[] highlighted;
    /**
     * In this stub the grid background, border, touch, drag, scale and pinch-zoom flags are only
     * stored: onDraw never reads them and no touch handling exists. MPAndroidChart, by contrast,
     * draws the grid and borders and handles taps, drags and zooms.
     */
    private boolean drawGridBackground, drawBorders, touchEnabled = true, dragEnabled, scaleEnabled, pinchZoom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        // Here the highlights are kept but never drawn, and the value-selected listener is never
        // called. MPAndroidChart draws highlight indicators and reports taps to that listener.
        highlighted = highs;
    }

    /**
     * Each data set as a line in its colour with a dot at each entry, scaled from the axes' minimums
     * to the largest x and y. The plotting area is inset for the labels of the enabled axes (x at the
     * top, left y at the side), for the dots, and for the sets' labels along the bottom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            // With no data this stub draws nothing, whereas MPAndroidChart shows its no-data text.
            return;
        }
        float minX = xAxis.axisMinimum, minY = axisLeft.axisMinimum, maxX = minX + 1, maxY = minY + 1, radius = 0;
        for (ILineDataSet set : data.getDataSets()) {
            radius = Math.max(radius, set.getCircleRadius());
            for (int n = 0; n < set.getEntryCount(); n++) {
                maxX = Math.max(maxX, set.getEntryForIndex(n).getX());
                maxY = Math.max(maxY, set.getEntryForIndex(n).getY());
            }
        }
        float density = getResources().getDisplayMetrics().density, pad = 4 * density;
        radius *= density;
        text.setTextSize(12 * density);
        float line = text.getFontSpacing(), middle = (text.ascent() + text.descent()) / 2;
        float yStep = axisLeft.granularity > 0 ? axisLeft.granularity : 1;
        float left = radius, right = radius, top = Math.max(radius, line / 2), bottom = line + top;
        if (axisLeft.enabled) {
            for (float y = minY; y <= maxY; y += yStep) {
                left = Math.max(left, text.measureText(label(axisLeft, y)) + pad);
            }
        }
        if (xAxis.enabled) {
            left = Math.max(left, text.measureText(label(xAxis, minX)) / 2);
            right = Math.max(right, text.measureText(label(xAxis, maxX)) / 2);
            top += line;
        }
        left += pad;
        top += pad;
        right = getWidth() - pad - right;
        bottom = getHeight() - pad - bottom;
        float scaleX = (right - left) / (maxX - minX), scaleY = (bottom - top) / (maxY - minY);

        if (axisLeft.enabled) {
            text.setColor(axisLeft.textColor);
            text.setTextAlign(Paint.Align.RIGHT);
            for (float y = minY; y <= maxY; y += yStep) {
                canvas.drawText(label(axisLeft, y), left - pad, bottom - (y - minY) * scaleY - middle, text);
            }
        }
        if (xAxis.enabled) {
            text.setColor(xAxis.textColor);
            text.setTextAlign(Paint.Align.CENTER);
            for (float x = minX; x <= maxX; x++) {
                canvas.drawText(label(xAxis, x), left + (x - minX) * scaleX, pad - text.ascent(), text);
            }
        }
        text.setTextAlign(Paint.Align.LEFT);
        float legendX = pad;
        // The right axis, the description and the legend's settings never affect drawing in this
        // stub, unlike MPAndroidChart, which draws and configures them.
        for (ILineDataSet set : data.getDataSets()) {
            float[] points = new float[2 * set.getEntryCount()];
            for (int n = 0; n < set.getEntryCount(); n++) {
                Entry entry = set.getEntryForIndex(n);
                points[2 * n] = left + (entry.getX() - minX) * scaleX;
                points[2 * n + 1] = bottom - (entry.getY() - minY) * scaleY;
            }
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            for (int n = 2; n < points.length; n += 2) {
                canvas.drawLine(points[n - 2], points[n - 1], points[n], points[n + 1], paint);
            }
            paint.setColor(set.getCircleColor());
            paint.setStyle(Paint.Style.FILL);
            for (int n = 0; n < points.length; n += 2) {
                canvas.drawCircle(points[n], points[n + 1], set.getCircleRadius() * density, paint);
            }
            text.setColor(set.getColor());
            canvas.drawText(set.getLabel(), legendX, getHeight() - pad - text.descent(), text);
            legendX += text.measureText(set.getLabel()) + 4 * pad;
        }
    }

    /** The axis's formatter's text for a value, or the plain number where it has none. */
    private static String label(AxisBase axis, float value) {
        return axis.valueFormatter == null ? String.valueOf(value) : axis.valueFormatter.getFormattedValue(value, axis);
    }
}
