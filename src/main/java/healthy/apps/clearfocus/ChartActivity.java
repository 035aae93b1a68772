/*
 * Shows statistics from the same time store the timer service writes. It reports totals of type 1
 * (work) and type 2 (break) seconds, averages per stored row, and a line chart of hours for each
 * of the last seven days. onCreate opens the store, computes the totals and labels, configures the
 * axes and legend, then calls loadChart. loadChart queries each day and fills two data sets whose
 * x positions map to the weekday names kept in days.
 */
package healthy.apps.clearfocus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import c.a.a.a.a.a_2;

import app.time.data.TimeDatabase;
import app.time.data.TimeEntity;

import healthy.apps.workfocus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChartActivity extends AppCompatActivity implements OnChartGestureListener,OnChartValueSelectedListener {
    LineChart chart;
    TextView txtRelaxPerDay, txtWorkPerDay, txtTotalRelax, txtTotalWork;
    long totalBreakTime,totalWorkTime;
    TimeDatabase sessionStore;
    /**
     * The row count is the divisor for the per-day averages; it counts rows of both types.
     */
    int count;
    TimeEntity savedSession;
    /**
     * Holds weekday labels in chart order. loadChart appends seven per data set, so after one load
     * it holds fourteen entries, with the second seven repeating the first.
     */
    List<String> days=new ArrayList<>();
    /**
     * Must match the pattern the service formats its date keys with, or the day lookups find no
     * rows.
     */
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd-MM-yy");
    private final int[] colors;
    private final String[] names ;

    public ChartActivity() {
        // Index 0 is the work series and index 1 the break series, matching the loop variable z in
        // loadChart.
        this.colors = new int[] { ColorTemplate.MATERIAL_COLORS[1], ColorTemplate.MATERIAL_COLORS[0] };
        this.names = new String[] { "Work time", "Break time"};
    }

    /**
     * Divides as a float, so fractions of an hour stay. For example, 5400 seconds gives 1.5.
     */
    float toHour(long seconds){
        return seconds / (60f * 60);
    }

    /**
     * Truncates each unit and drops leftover seconds. For example, 90061 seconds gives 1 day with
     * 3661 left, which is 1 hour with 61 left, which is 1 minute: "01 d 01 h 01 m".
     */
    String formatSeconds(long seconds){
        long minuted = (seconds % (60 * 60)) / 60;
        long hours = (seconds % (60 * 60 * 24)) / (60 * 60);
        long days = seconds / (60 * 60 * 24);

        return String.format("%02d d %02d h %02d m", days, hours, minuted);
    }

    private void loadChart(){
        // Called once from onCreate after the store and axes are set up; days is never cleared, so
        // each call appends fourteen more labels.
        chart.resetTracking();
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

        // Two series: z 0 reads rows of type 1 and z 1 reads rows of type 2.
        int count = 2;

        for (int z = 0; z< count; z++) {
            ArrayList<Entry> values = new ArrayList<Entry>();

            int dayIndex = 0;
            int dayCount = 7;

            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("EEE");
            // i runs from 6 down to 0, so x 0 is six days ago and x 6 is today. A day without a
            // matching row adds no entry, and the line joins the neighbouring days across the gap.
            for (int i = dayCount - 1; i >= 0; i--) {
                Calendar calendar=Calendar.getInstance();
                calendar.add(Calendar.DATE, -i);
                String dateKey = this.simpleDateFormat.format(calendar.getTime());
                days.add(simpleDateFormat.format(calendar.getTime()));

                if (z ==0){
                    savedSession = sessionStore.newQuery().whereDateWork(dateKey).a().whereTimeType(1).first();
                    if(savedSession !=null){
                        // timeWork is stored in seconds, so toHour turns 1500 into about 0.42
                        // hours.
                        values.add(new Entry(dayIndex, toHour(savedSession.timeWork)));
                    }
                }else{
                    savedSession = sessionStore.newQuery().whereDateWork(dateKey).a().whereTimeType(2).first();
                    if(savedSession !=null){
                        values.add(new Entry(dayIndex, toHour(savedSession.timeWork)));
                    }
                }

                dayIndex++;
            }

            LineDataSet d = new LineDataSet(values, names[z]);
            d.setLineWidth(2.5f);
            d.setCircleRadius(4f);
            int color = colors[z % colors.length];
            d.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            d.setDrawValues(false);
            d.setColor(color);
            d.setCircleColor(color);
            dataSets.add(d);
        }

        LineData data = new LineData(dataSets);

        // If neither series has an entry, the chart is left without data rather than given an
        // empty data set.
        if (data.getEntryCount() > 0){
            chart.setData(data);
            chart.invalidate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);

        TimeDatabase.Builder builder= TimeDatabase.builder(this);
        builder.b(a_2.NONE);
        builder.a(a_2.NONE);
        sessionStore=builder.build();
        try {
            // Each query falls back to 0 on any exception, so the labels still render when the
            // store cannot be read.
            count= sessionStore.newQuery().count();
        }catch (Exception e){
            count=0;
        }

        try {
            totalWorkTime= sessionStore.newQuery().whereTimeType(1).sumTimeWork();
        }catch (Exception e){
            totalWorkTime=0;
        }
        try {
            totalBreakTime= sessionStore.newQuery().whereTimeType(2).sumTimeWork();
        }catch (Exception e){
            totalBreakTime=0;
        }
        chart = findViewById(R.id.chart);
        txtRelaxPerDay = findViewById(R.id.txtRelaxPerDay);
        txtWorkPerDay  = findViewById(R.id.txtWorkPerDay);
        txtTotalRelax = findViewById(R.id.txtTotalRelax);
        txtTotalWork = findViewById(R.id.txtTotalWork);
        try {
            // The averages divide by the row count; with no rows they show 0.
            txtRelaxPerDay.setText("Relax Per Day: " + formatSeconds(count == 0 ? 0 : (int)(totalBreakTime/count)));
            txtWorkPerDay.setText("Work Per Day: " + formatSeconds(count == 0 ? 0 : (int)(totalWorkTime/count)));
            txtTotalRelax.setText("Total Relax Time: " + formatSeconds( totalBreakTime));
            txtTotalWork.setText("Total Work Time: " + formatSeconds( totalWorkTime));
        }catch (Exception e){
            e.printStackTrace();
        }
        chart.setOnChartValueSelectedListener(this);
        XAxis xAxis = chart.getXAxis();

        chart.setDrawGridBackground(true);

        Description d = chart.getDescription();
        d.setEnabled(false);

        chart.setDrawBorders(true);
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        // The x axis starts at index 0, the oldest day, and puts at most one label per whole step.
        xAxis.setAxisMinimum(0f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(true);
        xAxis.setAxisLineColor(Color.WHITE);
        // Maps an x position to its weekday. The modulo by size keeps the index in range, and
        // since days repeats every seven entries, x 3 gives the same label from either half.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
             return days.get( ((int)value) % days.size() );
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        chart.getXAxis().setDrawAxisLine(true);
        chart.getXAxis().setDrawGridLines(true);
        // The left axis starts at zero hours and steps in whole hours.
        leftAxis.setAxisMinimum(0f);

        leftAxis.setGranularity(1);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(Color.WHITE);
        // Labels the left axis with the raw float, so 2.0 becomes "2.0 hours".
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value + " hours";
            }
        });

        chart.setTouchEnabled(false);

        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setTextColor(Color.WHITE);
        l.setDrawInside(false);

        loadChart();
    }
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }
    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP)
            chart.highlightValues(null);
    }
    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }
    @Override
    public void onNothingSelected() {
    }

}
