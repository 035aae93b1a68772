// Stand-in for the chart library that ChartActivity draws with (not served here): it keeps what it
// is given and draws each data set as a line with a dot at each entry, with axis labels and a
// legend; only the members that the app calls.
package com.github.mikephil.charting.components;

public class Description {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
