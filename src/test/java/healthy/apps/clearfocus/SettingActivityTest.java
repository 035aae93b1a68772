/*
 * Robolectric tests of SettingActivity, built through its full setup lifecycle. They work its seek
 * bars, its notification options dialog and its link buttons, then check the activity's
 * preferences file, its label colours and the intents it starts.
 */
package healthy.apps.clearfocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import healthy.apps.workfocus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Prefix shared by the preferences file name and every key read below.
     */
    static final String P = "healthy.apps.clearfocus.";
    final SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
    final SharedPreferences prefs = screen.getSharedPreferences(P + "SETTING", 0);

    @Test
    public void eachBarSavesAndShowsItsValue() {
        int[][] bars = {{R.id.sbWorkTime, R.id.txtWorkTime}, {R.id.sbShortBreakTime, R.id.txtShortBreakTime},
                {R.id.sbLongBreakTime, R.id.txtLongBreakTime}, {R.id.sbSession, R.id.txtSession}};
        String[] keys = {"WORK", "SHORT_BREAK", "LONG_BREAK", "SESSIONS"};
        // Each bar stores and shows one more than its progress. The work bar set to 6 should save
        // 7 under WORK and display "7", and the session bar set to 9 should save 10.
        for (int n = 0; n < bars.length; n++) {
            ((SeekBar) screen.findViewById(bars[n][0])).setProgress(6 + n);
            assertEquals(7 + n, prefs.getInt(P + keys[n], 0));
            assertEquals("" + (7 + n), ((TextView) screen.findViewById(bars[n][1])).getText().toString());
        }
    }

    Dialog openNotificationOptions() {
        screen.findViewById(R.id.notificationEnable).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void setSavesTheNotificationOptionsAndClosingWithoutItSavesNothing() {
        Dialog dialog = openNotificationOptions();
        ((CheckBox) dialog.findViewById(R.id.cbSound)).setChecked(false);
        dialog.findViewById(R.id.btnSet).performClick();
        // Each default is the opposite of the expected value, so a pass shows that the value was
        // really stored.
        assertFalse(prefs.getBoolean(P + "TAG_SOUND_ENABLE", true));
        assertTrue(prefs.getBoolean(P + "TAG_VIBRATION_ENABLE", false));
        // Once sound is off, the sound label takes the comment background colour, while the still
        // enabled LED label stays true white.
        assertEquals(ContextCompat.getColor(screen, R.color.commentBackgroundColor), screen.soundText.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(screen, R.color.true_white), screen.ledText.getCurrentTextColor());

        dialog = openNotificationOptions();
        assertFalse(((CheckBox) dialog.findViewById(R.id.cbSound)).isChecked());
        ((CheckBox) dialog.findViewById(R.id.cbLed)).setChecked(false);
        // Dismissing without Set must leave the earlier saved LED choice in place.
        dialog.dismiss();
        assertTrue(prefs.getBoolean(P + "TAG_LED_ENABLE", false));
    }

    @Test
    public void theLinksOpenThePageTheMailAndTheStore() {
        screen.findViewById(R.id.btnPomodoro).performClick();
        assertEquals("https://en.wikipedia.org/wiki/Pomodoro_Technique", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.btnFeed).performClick();
        // The feedback button starts an intent that carries the mail intent in EXTRA_INTENT, as a
        // chooser does.
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Feedback - WorkFocus", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        screen.findViewById(R.id.btnMore).performClick();
        assertEquals("market://search?q=pub:ExampleStudio", shadowOf(screen).getNextStartedActivity().getDataString());
        // From here on, an intent with no matching activity throws, so the final click passes only
        // if the activity handles the unresolved store link itself.
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.findViewById(R.id.btnMore).performClick();
    }
}
