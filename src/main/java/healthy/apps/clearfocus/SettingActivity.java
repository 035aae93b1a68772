/*
 * Lets the user edit the timer settings and notification options, and saves each one in a private
 * SharedPreferences file under fixed keys. onCreate loads four integer settings and three boolean
 * flags, shows them in their labels, and wires four seek bars whose listeners write every change
 * back at once. The notification flags are edited in a dialog that onClick opens. Its checkboxes
 * only change in-memory fields, and its Set button commits them and recolours the labels. The
 * other clickable rows launch outside activities: a web page, a feedback email chooser and a store
 * search.
 */
package healthy.apps.clearfocus;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import healthy.apps.workfocus.R;

/**
 * The activity is the click listener for its own rows, so onClick tells them apart by the clicked
 * view's id.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each value tracks its seek bar as progress plus one once that bar's listener fires, and the
     * listener also persists it.
     */
    public int longBreak, shortBreak, work, sessions;
    public SharedPreferences preferences;
    public TextView longBreakText, shortBreakText, workTimeText, sessionText;
    public SeekBar longBreakSeekBar, shortBreakSeekBar, workTimeSeekBar, sessionSeekBar;
    public LinearLayout moreButton, feedButton, pomodoroButton, notificationLayout;
    /**
     * A single editor, created in onCreate, is shared by every listener and by the dialog's Set
     * button. Each put is followed by commit, which writes synchronously before returning.
     */
    public SharedPreferences.Editor editor;
    public TextView soundText, vibrationText, ledText;
    /**
     * These flags are overwritten from the checkboxes while the dialog is open, so until Set is
     * pressed they can hold values that are not saved.
     */
    public boolean soundEnabled, vibrationEnabled, ledEnabled;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Every read and write in this class uses this one file and the key strings spelled out
        // below, so a key renamed in one place and not the other would silently fall back to the
        // default.
        preferences = getSharedPreferences("healthy.apps.clearfocus.SETTING", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // A default applies only when the key has never been written: 5, 15, 4 and 25 for the four
        // settings.
        shortBreak = preferences.getInt("healthy.apps.clearfocus.SHORT_BREAK", 5);
        longBreak = preferences.getInt("healthy.apps.clearfocus.LONG_BREAK", 15);
        sessions = preferences.getInt("healthy.apps.clearfocus.SESSIONS", 4);
        work = preferences.getInt("healthy.apps.clearfocus.WORK", 25);


        moreButton = findViewById(R.id.btnMore);
        moreButton.setOnClickListener(this);

        feedButton = findViewById(R.id.btnFeed);
        feedButton.setOnClickListener(this);

        pomodoroButton = findViewById(R.id.btnPomodoro);
        pomodoroButton.setOnClickListener(this);

        shortBreakText = findViewById(R.id.txtShortBreakTime);
        // Concatenating with an empty string gives setText a String. Passing the bare int would
        // make TextView look it up as a string resource id.
        shortBreakText.setText(shortBreak + "");

        longBreakText = findViewById(R.id.txtLongBreakTime);
        longBreakText.setText("" + longBreak);

        workTimeText = findViewById(R.id.txtWorkTime);
        workTimeText.setText("" + work);

        sessionText = findViewById(R.id.txtSession);
        sessionText.setText("" + sessions);

        notificationLayout = findViewById(R.id.notificationEnable);
        notificationLayout.setOnClickListener(this);

        soundText = findViewById(R.id.txtSound);
        soundEnabled = preferences.getBoolean("healthy.apps.clearfocus.TAG_SOUND_ENABLE", true);
        // The label's colour shows the flag's state: true_white when enabled,
        // commentBackgroundColor when disabled. The Set button repeats this same choice.
        if (soundEnabled) {
            soundText.setTextColor(ContextCompat.getColor(this, R.color.true_white));
        } else {
            soundText.setTextColor(ContextCompat.getColor(this, R.color.commentBackgroundColor));

        }

        vibrationText = findViewById(R.id.txtVibration);
        vibrationEnabled = preferences.getBoolean("healthy.apps.clearfocus.TAG_VIBRATION_ENABLE", true);
        if (vibrationEnabled) {
            vibrationText.setTextColor(ContextCompat.getColor(this, R.color.true_white));
        } else {
            vibrationText.setTextColor(ContextCompat.getColor(this, R.color.commentBackgroundColor));

        }

        ledText = findViewById(R.id.txtLed);
        ledEnabled = preferences.getBoolean("healthy.apps.clearfocus.TAG_LED_ENABLE", true);
        if (ledEnabled) {
            ledText.setTextColor(ContextCompat.getColor(this, R.color.true_white));
        } else {
            ledText.setTextColor(ContextCompat.getColor(this, R.color.commentBackgroundColor));

        }

        // SeekBar work
        workTimeSeekBar = findViewById(R.id.sbWorkTime);
        // The bar holds the value minus one, so a stored 25 appears as progress 24. The listener
        // is attached only after this call, so setting the initial position does not trigger a
        // write back.
        workTimeSeekBar.setProgress(work - 1);
        workTimeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This is the inverse mapping: progress 29 gives work 30, which is shown and
                // committed at once. fromUser is not checked, so any progress change, not only a
                // drag, is saved.
                work = progress + 1;
                workTimeText.setText("" + work);
                editor.putInt("healthy.apps.clearfocus.WORK", work).commit();


            }

            // Saving happens on every progress step, so touch start and stop need no handling.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // SeekBar short break
        shortBreakSeekBar = findViewById(R.id.sbShortBreakTime);
        // This uses the same minus-one mapping as the work bar; a stored 5 sets progress 4.
        shortBreakSeekBar.setProgress(shortBreak - 1);
        shortBreakSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 maps to 1, so progress alone can never produce a zero value.
                shortBreak = progress + 1;
                shortBreakText.setText("" + shortBreak);
                editor.putInt("healthy.apps.clearfocus.SHORT_BREAK", shortBreak).commit();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // SeekBar long break
        longBreakSeekBar = findViewById(R.id.sbLongBreakTime);
        // A stored 15 sets progress 14, and the listener below adds the one back.
        longBreakSeekBar.setProgress(longBreak - 1);
        longBreakSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                longBreak = progress + 1;
                longBreakText.setText("" + longBreak);
                editor.putInt("healthy.apps.clearfocus.LONG_BREAK", longBreak).commit();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // SeekBar session
        sessionSeekBar = findViewById(R.id.sbSession);
        // A stored 4 sets progress 3, using the same offset as the other bars.
        sessionSeekBar.setProgress(sessions - 1);
        sessionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                sessions = progress + 1;
                sessionText.setText("" + sessions);
                editor.putInt("healthy.apps.clearfocus.SESSIONS", sessions).commit();


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The cases are the ids registered with this listener in onCreate. Any other id falls
        // through to default and does nothing.
        switch (v.getId()) {
            case R.id.notificationEnable:
                // A new dialog is built on every click, so its checkboxes start fresh each time
                // rather than keeping state from an earlier opening.
                final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.day_dialog);
                dialog.setTitle(getString(R.string.notify));

                final CheckBox cbSound = dialog.findViewById(R.id.cbSound);
                // The flag is reloaded from preferences before the checkbox is filled. The box
                // therefore shows the saved value, not an unsaved toggle left in the field by an
                // earlier dialog.
                soundEnabled = preferences.getBoolean("healthy.apps.clearfocus.TAG_SOUND_ENABLE", true);
                cbSound.setChecked(soundEnabled);
                cbSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only the field changes here; nothing is written until Set is pressed.
                        soundEnabled = isChecked;

                    }
                });

                final CheckBox cbVibration = dialog.findViewById(R.id.cbVibration);
                vibrationEnabled = preferences.getBoolean("healthy.apps.clearfocus.TAG_VIBRATION_ENABLE", true);
                cbVibration.setChecked(vibrationEnabled);
                cbVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        vibrationEnabled = isChecked;
                    }
                });

                final CheckBox cbLed = dialog.findViewById(R.id.cbLed);
                ledEnabled = preferences.getBoolean("healthy.apps.clearfocus.TAG_LED_ENABLE", true);
                cbLed.setChecked(ledEnabled);
                cbLed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ledEnabled = isChecked;
                    }
                });

                Button set = dialog.findViewById(R.id.btnSet);
                set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each flag is committed on its own, giving three synchronous writes, all
                        // from the current field values.
                        editor.putBoolean("healthy.apps.clearfocus.TAG_SOUND_ENABLE", soundEnabled).commit();
                        editor.putBoolean("healthy.apps.clearfocus.TAG_VIBRATION_ENABLE", vibrationEnabled).commit();
                        editor.putBoolean("healthy.apps.clearfocus.TAG_LED_ENABLE", ledEnabled).commit();

                        // The labels are recoloured from the same fields just saved, so the screen
                        // matches the stored state without reloading.
                        if (soundEnabled) {
                            soundText.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.true_white));
                        } else {
                            soundText.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.commentBackgroundColor));
                        }
                        if (vibrationEnabled) {
                            vibrationText.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.true_white));
                        } else {
                            vibrationText.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.commentBackgroundColor));
                        }

                        if (ledEnabled) {
                            ledText.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.true_white));
                        } else {
                            ledText.setTextColor(ContextCompat.getColor(SettingActivity.this, R.color.commentBackgroundColor));
                        }


                        // The dialog closes only through this button in the shown code, after the
                        // save and recolour.
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
            case R.id.btnPomodoro:
                // ACTION_VIEW with an https URI is handed to whatever app handles web links.
                Intent pomoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://en.wikipedia.org/wiki/Pomodoro_Technique"));
                startActivity(pomoIntent);
                break;

            case R.id.btnFeed:
                // ACTION_SEND with a text/plain type; the recipient array and subject go in as
                // standard extras that mail apps read.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback - " + getString(R.string.app_name));

                // The chooser lets the user pick which app sends the message instead of relying on
                // a default handler.
                startActivity(Intent.createChooser(emailIntent, "Send Feedback"));
                break;

            case R.id.btnMore:
                Intent moreIntent = new Intent(Intent.ACTION_VIEW);
                // The market scheme is resolved only if an app on the device handles it.
                moreIntent.setData(Uri.parse("market://search?q=pub:ExampleStudio"));
                try {
                    startActivity(moreIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }
}
