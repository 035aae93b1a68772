// Stand-in for the chart library that ChartActivity draws with (not served here): it keeps what it
// is given and draws each data set as a line with a dot at each entry, with axis labels and a
// legend; only the members that the app calls.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public LegendVerticalAlignment verticalAlignment;
    public LegendHorizontalAlignment horizontalAlignment;
    public LegendOrientation orientation;
    public int textColor;
    public boolean drawInside;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDrawInside(boolean inside) {
        drawInside = inside;
    }
}
