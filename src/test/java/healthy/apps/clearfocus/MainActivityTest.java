/*
 * Drives MainActivity together with the AlarmService it starts, using a Robolectric main-looper
 * clock. The tests cover start, pause, resume and stop, along with the text, progress and stored
 * pause state each step leaves. They also check the running notification's stop action and the
 * rating prompt shown on the second launch, which routes to the store or to email. Consent runs on
 * the first launch and ads follow a launch count. Settings live in one shared-preferences file,
 * and keys and extras use the package prefix.
 */
package healthy.apps.clearfocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.FrameLayout;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import healthy.apps.workfocus.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String P = "healthy.apps.clearfocus.";
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences(P + "SETTING", 0);

    MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Advances the main looper's clock, running every task that falls due. AlarmServiceTest uses
     * it as well.
     */
    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Clicks START (past the double-click guard) and runs the service that the screen started. */
    ServiceController<AlarmService> start(MainActivity screen) {
        idle(2);
        screen.actionButton.performClick();
        // Robolectric records the intent passed to startService but does not run the service. It
        // is built from that intent here, so the running service sees exactly the extras the
        // screen sent.
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<AlarmService> service = Robolectric.buildService(AlarmService.class, started);
        service.create().startCommand(0, 1);
        return service;
    }

    static void assertScreen(MainActivity screen, String time, String status, String button) {
        assertEquals(time, screen.timeText.getText().toString());
        assertEquals(status, screen.statusText.getText().toString());
        assertEquals(button, screen.actionButton.getText().toString());
    }

    @Test
    public void opensIdleOrRestoresAPausedWorkPhase() {
        // Fresh settings open idle. A saved work phase with 300 of 1500 seconds left opens paused
        // at 00:05:00, with progress (1500 - 300) * 100 / 1500 = 80.
        assertScreen(launch(), "00:00:00", "", "START");

        prefs.edit().putInt(P + "PAUSE_STATE", 1).putInt(P + "PAUSE_STATE_TIME", 300)
                .putInt(P + "PAUSE_STATE_TOTAL_TIME", 1500).putString(P + "PAUSE_STATUS", "WORKING").commit();
        MainActivity screen = launch();
        assertScreen(screen, "00:05:00", "PAUSE", "START");
        assertEquals(80, screen.seekCircle.progress);
    }

    @Test
    public void startRunsAWorkPhaseThatTheScreenFollows() {
        MainActivity screen = launch();
        ServiceController<AlarmService> service = start(screen);
        assertEquals("WORKING", service.getIntent().getStringExtra(P + "TAG_STATUS"));
        idle(30);
        // The default work phase here is 1500 s. After 30 s the screen shows 24:30 left, and
        // progress is 30 * 100 / 1500 = 2.
        assertScreen(screen, "00:24:30", "WORKING", "STOP");
        assertEquals(2, screen.seekCircle.progress);
        assertEquals("WorkFocus is running", shadowOf(service.get()).getLastForegroundNotification()
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void pauseSavesThePhaseAndStartResumesIt() {
        MainActivity screen = launch();
        ServiceController<AlarmService> first = start(screen);
        idle(30);
        screen.pauseButton.performClick();
        // Pausing asks for the service to stop. Robolectric does not destroy it on its own, so
        // destroy() is called next.
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        first.destroy();
        assertScreen(screen, "00:24:30", "PAUSE", "START");
        assertEquals(1, prefs.getInt(P + "PAUSE_STATE", 0));
        // The saved state holds 1500 - 30 = 1470 s left of the phase's 1500 s total.
        assertEquals(1470, prefs.getInt(P + "PAUSE_STATE_TIME", 0));
        assertEquals(1500, prefs.getInt(P + "PAUSE_STATE_TOTAL_TIME", 0));
        assertEquals("WORKING", prefs.getString(P + "PAUSE_STATUS", ""));
        // A second pause while already paused leaves the saved state at 1.
        screen.pauseButton.performClick();
        assertEquals(1, prefs.getInt(P + "PAUSE_STATE", 0));

        ServiceController<AlarmService> resumed = start(screen);
        assertEquals("WORKING", resumed.getIntent().getStringExtra(P + "TAG_STATUS"));
        // On resume, the remaining 1470 s is sent as the new total, so 10 s later the screen shows
        // 24:20.
        assertEquals(1470, resumed.getIntent().getIntExtra(P + "PAUSE_STATE_TOTAL_TIME", 0));
        idle(10);
        assertScreen(screen, "00:24:20", "WORKING", "STOP");
    }

    @Test
    public void stopEndsTheServiceAndResetsTheScreen() {
        // A saved short break with 200 of 300 seconds left. Starting resumes it as SHORT BREAK
        // instead of starting a work phase.
        prefs.edit().putInt(P + "PAUSE_STATE", 2).putInt(P + "PAUSE_STATE_TIME", 200)
                .putInt(P + "PAUSE_STATE_TOTAL_TIME", 300).putString(P + "PAUSE_STATUS", "SHORT BREAK").commit();
        MainActivity screen = launch();
        ServiceController<AlarmService> service = start(screen);
        assertEquals("SHORT BREAK", service.getIntent().getStringExtra(P + "TAG_STATUS"));
        idle(5);
        // 200 - 5 = 195 s left, shown as 00:03:15.
        assertScreen(screen, "00:03:15", "SHORT BREAK", "STOP");

        // The two seconds let the next click pass the double-click guard, so the click acts as
        // STOP.
        idle(2);
        screen.actionButton.performClick();
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertScreen(screen, "00:00:00", "", "START");
        assertEquals(0, screen.seekCircle.progress);
        // Stopping resets the saved pause state to 0.
        assertEquals(0, prefs.getInt(P + "PAUSE_STATE", -1));
    }

    @Test
    public void theNotificationsStopActionEndsTheServiceAndClosesTheScreen() throws Exception {
        MainActivity screen = launch();
        ServiceController<AlarmService> service = start(screen);
        idle(3);
        Notification running = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("STOP", running.actions[0].title.toString());
        // The first action of the foreground notification is STOP. Sending its PendingIntent
        // should make the service stop itself and finish the screen after one looper second.
        running.actions[0].actionIntent.send();
        idle(1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(screen.isFinishing());
    }

    /**
     * Returns the latest dialog only when it is the rating dialog type, and null otherwise.
     */
    static c.d.a.a_2 latestRatingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof c.d.a.a_2 ? (c.d.a.a_2) dialog : null;
    }

    /**
     * Counts every rating dialog shown so far in this test, across all launches.
     */
    static long ratingDialogsShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof c.d.a.a_2).count();
    }

    @Test
    public void secondLaunchPromptsForARatingAndFourStarsOpenTheStore() {
        launch();
        assertEquals(0, ratingDialogsShown());
        MainActivity second = launch();
        c.d.a.a_2 rating = latestRatingDialog();
        // The rating dialog opens with 4 stars and the matching note. Its positive button then
        // starts a view of the store page for the app's package.
        assertEquals(4, (int) rating.stars.getRating());
        assertEquals("Very Good", rating.note.getText().toString());
        rating.positive.performClick();
        assertEquals("market://details?id=healthy.apps.workfocus", shadowOf(second).getNextStartedActivity().getDataString());

        launch();
        launch();
        // The third and fourth launches show no further prompt, so exactly one rating dialog was
        // shown.
        assertEquals(1, ratingDialogsShown());
    }

    @Test
    public void fewStarsOrCancelOpenAnEmail() {
        launch();
        MainActivity second = launch();
        c.d.a.a_2 rating = latestRatingDialog();
        // Below four stars, the positive button starts an intent that wraps a SENDTO mail in
        // EXTRA_INTENT, carrying the typed comment and a feedback subject.
        rating.stars.setRating(2);
        rating.comment.setText("too loud");
        rating.positive.performClick();
        Intent mail = shadowOf(second).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("too loud", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Feedback - WorkFocus", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Clearing the settings resets the launch count, so the prompt appears again on the next
        // second launch.
        prefs.edit().clear().commit();
        launch();
        MainActivity again = launch();
        latestRatingDialog().negative.performClick();
        mail = shadowOf(again).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The negative button sends a bare mailto: mail with no text and records that feedback was
        // shown.
        assertEquals("mailto:", mail.getDataString());
        assertNull(mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(prefs.getBoolean(again.feedbackShownKey, false));
    }

    @Test
    public void consentOnTheFirstLaunchAndAnAdEveryThirdLaunch() {
        // These static counters keep their values between tests, so the ad count is reset first.
        StartAppAd.shown = 0;
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Consent is still false and the banner is empty until the first launch's consent dialog
        // is accepted. One looper second after that, one ad has been shown.
        assertFalse(StartAppSDK.consent);
        FrameLayout banner = first.get().findViewById(R.id.banner_container);
        assertEquals(0, banner.getChildCount());
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals(1, StartAppAd.shown);

        first.pause().resume().pause().resume();
        // Two pause and resume cycles leave exactly one view in the banner container.
        assertEquals(1, banner.getChildCount());

        launch();
        assertTrue(StartAppSDK.consent);
        // Across the first three launches the ad count goes 1, 1, 2, and only one AlertDialog is
        // ever shown: the first launch's consent dialog.
        assertEquals(1, StartAppAd.shown);
        launch();
        assertEquals(2, StartAppAd.shown);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
    }
}
