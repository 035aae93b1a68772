// Stand-in for the chart library that ChartActivity draws with (not served here): it keeps what it
// is given and draws each data set as a line with a dot at each entry, with axis labels and a
// legend; only the members that the app calls.
package com.github.mikephil.charting.utils;

/**
 * Two colours here; the library's MATERIAL_COLORS holds four, so code that cycles through it
 * repeats sooner.
 */
public class ColorTemplate {
    /** Plain placeholder colours: a blue and an orange. */
    public static final int[] MATERIAL_COLORS = {0xFF2196F3, 0xFFFF9800};
}
