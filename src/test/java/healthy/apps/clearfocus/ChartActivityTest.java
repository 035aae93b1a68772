/*
 * Builds rows on days counted back from today, then opens ChartActivity and reads its chart data
 * sets and summary texts. The plot covers only the last seven days and is in hours. The totals and
 * per-day figures are shown in days, hours and minutes.
 */
package healthy.apps.clearfocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.time.data.TimeDatabase;
import app.time.data.TimeEntity;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new TimeDatabase on the same application. The rows still end up in one
     * table, so the activity sees all of them.
     */
    void store(int daysAgo, long seconds, int type) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        TimeEntity row = new TimeEntity();
        row.dateWork = new SimpleDateFormat("dd-MM-yy").format(day.getTime());
        row.timeWork = seconds;
        row.timeType = type;
        TimeDatabase.builder(app).build().insert(row);
    }

    ChartActivity open() {
        return Robolectric.buildActivity(ChartActivity.class).setup().get();
    }

    @Test
    public void plotsTheLastWeekInHoursWithTotalsAndAverages() {
        store(0, 5400, 1);
        store(2, 1800, 2);
        // The row from 9 days ago is outside the plotted week, but it still counts in the totals
        // below.
        store(9, 3600, 1);
        ChartActivity chart = open();
        List<ILineDataSet> sets = chart.chart.getData().getDataSets();
        assertEquals(1, sets.get(0).getEntryCount());
        // The x value is 6 minus the number of days ago: today is 6 and two days ago is 4. The y
        // values are hours: 5400 / 3600 = 1.5 and 1800 / 3600 = 0.5.
        assertEquals(6f, sets.get(0).getEntryForIndex(0).getX(), 0);
        assertEquals(1.5f, sets.get(0).getEntryForIndex(0).getY(), 0);
        assertEquals(4f, sets.get(1).getEntryForIndex(0).getX(), 0);
        assertEquals(0.5f, sets.get(1).getEntryForIndex(0).getY(), 0);
        // Work is 5400 + 3600 = 9000 s, which is 2 h 30 m, and relax is 30 m. Both totals are
        // divided by 3 here, for three rows on three different days, giving 50 m and 10 m per day.
        assertEquals("Total Work Time: 00 d 02 h 30 m", chart.txtTotalWork.getText().toString());
        assertEquals("Total Relax Time: 00 d 00 h 30 m", chart.txtTotalRelax.getText().toString());
        assertEquals("Work Per Day: 00 d 00 h 50 m", chart.txtWorkPerDay.getText().toString());
        assertEquals("Relax Per Day: 00 d 00 h 10 m", chart.txtRelaxPerDay.getText().toString());
    }

    @Test
    public void withNoRowsTheChartHasNoData() {
        ChartActivity chart = open();
        // With no rows, no data object is set at all, not an empty one, while the totals show
        // zero.
        assertNull(chart.chart.getData());
        assertEquals("Total Work Time: 00 d 00 h 00 m", chart.txtTotalWork.getText().toString());
    }
}
