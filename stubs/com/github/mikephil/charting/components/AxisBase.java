// Stand-in for the chart library that ChartActivity draws with (not served here): it keeps what it
// is given and draws each data set as a line with a dot at each entry, with axis labels and a
// legend; only the members that the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {
    public float axisMinimum, granularity;
    public int textColor, axisLineColor;
    public boolean drawGridLines, drawAxisLine, enabled = true;
    public IAxisValueFormatter valueFormatter;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * Only stores the value here; the library's setGranularity also turns granularity on.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
