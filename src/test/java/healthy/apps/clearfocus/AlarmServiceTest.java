/*
 * Runs AlarmService directly from a start intent that gives the phase status and the seconds
 * already spent. Timers are driven by advancing the main looper clock, and each test checks the
 * phase changes, the alert notifications and the one row per date that collects finished time.
 * Phase lengths come from minutes stored in the shared settings file; timeWork is kept in seconds.
 */
package healthy.apps.clearfocus;

import static healthy.apps.clearfocus.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;

import app.time.data.TimeDatabase;
import app.time.data.TimeEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmServiceTest {
    static final String P = "healthy.apps.clearfocus.";
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences(P + "SETTING", 0);
    /**
     * Rows are keyed by a date string in this day-month-year form, so today's row must be looked
     * up with the same format.
     */
    final String today = new SimpleDateFormat("dd-MM-yy").format(Calendar.getInstance().getTime());
    final TimeDatabase store = TimeDatabase.builder(app).build();

    AlarmService run(String status, int pausedSeconds) {
        Intent intent = new Intent(app, AlarmService.class).putExtra(P + "TAG_STATUS", status)
                .putExtra(P + "PAUSE_STATE_TOTAL_TIME", pausedSeconds);
        // startCommand runs onStartCommand with startId 1 on the created service, and get()
        // returns the live instance so its fields can be read.
        return Robolectric.buildService(AlarmService.class, intent).create().startCommand(0, 1).get();
    }

    Notification alert() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The alert is fetched from the NotificationManager shadow by the fixed id the service
        // posts it under.
        return shadowOf(manager).getNotification(95421227);
    }

    static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /**
     * Only the first row for the date is checked; the tests expect just one row per day.
     */
    void assertRow(String date, long time, int type, int sessions) {
        TimeEntity row = store.newQuery().whereDateWork(date).first();
        assertEquals(time, row.timeWork);
        assertEquals(type, row.timeType);
        assertEquals(sessions, row.sessions);
    }

    @Test
    public void phasesCycleThroughBreaksAndAreStoredForTheDay() {
        // Work and the short break are 1 minute, the long break is 2 minutes, and SESSIONS is set
        // to 2.
        prefs.edit().putInt(P + "WORK", 1).putInt(P + "SHORT_BREAK", 1).putInt(P + "LONG_BREAK", 2)
                .putInt(P + "SESSIONS", 2).commit();
        AlarmService service = run("WORKING", 0);

        // The extra second past the 60 s work phase lets its end be processed. Today's row then
        // holds 60 s with type 1 and sessions 0.
        idle(61);
        assertEquals("Let's take a break", text(alert()));
        assertEquals("SHORT BREAK", service.status);
        assertRow(today, 60, 1, 0);

        // The 60 s short break adds to the same row: 60 + 60 = 120 s, type 2, sessions 1.
        idle(60);
        assertEquals("Get back to work", text(alert()));
        assertEquals("WORKING", service.status);
        assertRow(today, 120, 2, 1);

        // The second finished work phase leads to the 2 minute long break instead of a short one.
        // It adds another 60 s, giving 180, while sessions stays 1 and the table still has one
        // row.
        idle(60);
        assertEquals("LONG BREAK", service.status);
        assertEquals(2, service.currentMinutes);
        assertRow(today, 180, 1, 1);
        assertEquals(1, store.newQuery().count());
    }

    @Test
    public void aFinishedPhaseAddsToTodaysRowAlone() {
        TimeEntity earlier = new TimeEntity();
        earlier.dateWork = "01-01-20";
        earlier.timeWork = 999;
        earlier.timeType = 1;
        store.insert(earlier);
        TimeEntity row = new TimeEntity();
        row.dateWork = today;
        row.timeWork = 100;
        row.timeType = 2;
        row.sessions = 1;
        store.insert(row);
        prefs.edit().putInt(P + "WORK", 1).commit();

        run("WORKING", 0);
        idle(61);
        // The other date's row is untouched, while today's row goes from 100 to 160 and takes type
        // 1. Its sessions count of 1 is left as it was.
        assertRow(today, 160, 1, 1);
        assertRow("01-01-20", 999, 1, 0);
    }

    @Test
    public void aRepeatedStartHoldsNoWakeLockAfterDestroy() {
        AlarmService service = run("WORKING", 0);
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        // A second start command with startId 2 reaches the same instance. After onDestroy,
        // neither the first wake lock nor the latest one may still be held.
        service.onStartCommand(new Intent(app, AlarmService.class).putExtra(P + "TAG_STATUS", "WORKING"), 0, 2);
        service.onDestroy();
        assertFalse(first.isHeld());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void aResumedLongBreakRunsAsALongBreak() {
        prefs.edit().putInt(P + "LONG_BREAK", 2).commit();
        // The long break is 2 minutes, and 30 seconds of it are passed in the start intent.
        AlarmService service = run("LONG BREAK", 30);
        idle(1);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The TAG_PERCENT extra of the last broadcast is 120, which is 2 minutes in seconds, so
        // the resumed phase is sized as a long break.
        assertEquals(120, sent.get(sent.size() - 1).getIntExtra(P + "TAG_PERCENT", 0));
        idle(30);
        assertEquals("WORKING", service.status);
        // 30 more seconds end the phase. The row is credited the full 120 s of the long break,
        // with type 2 and sessions 1.
        assertRow(today, 120, 2, 1);
    }
}
