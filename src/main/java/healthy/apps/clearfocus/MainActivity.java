/*
 * Drives a focus timer screen that starts, stops and pauses a separate AlarmService and mirrors
 * its progress, alongside ad display and a rating prompt. The service's progress arrives as
 * broadcasts that ProgressReceiver turns into field values and view updates. onClick reads the
 * action button's label to tell a running timer from an idle one. Pausing copies the last received
 * fields into SharedPreferences, onCreate reads them back to redraw the paused screen, and a later
 * start sends them to the service. Launch counters in the same preferences decide on which
 * launches an ad or the rating dialog appears, and the rating callbacks set a flag that ends the
 * prompt.
 */
package healthy.apps.clearfocus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import c.a.a.a.a.a_2;

import app.time.data.TimeDatabase;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.consentdialog.ConsentDialogFragment;
import com.startapp.consentdialog.ConsentDialogListener;

import healthy.apps.workfocus.R;

import java.util.Arrays;

/**
 * Serves as the click listener for the action, pause, setting and chart views and receives the
 * consent dialog callback; the b_2 callbacks a(int, String), a() and c() each end the feedback
 * prompt.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, c.d.a.i.b_2, ConsentDialogListener {

    /**
     * Registered in onStart and unregistered in onStop, so view updates from broadcasts only
     * happen between those two calls.
     */
    public ProgressReceiver receiver;
    public IntentFilter receiverFilter;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * Holds the status string of the current phase, such as WORKING or SHORT BREAK; the pause
     * branch of onClick uses it to choose pause state 1 or 2.
     */
    public String pauseStatus;
    /**
     * pauseState is 0 when nothing is paused, 1 when paused during WORKING and 2 when paused
     * during any other status. The other three hold the latest values from ProgressReceiver, or
     * from preferences after onCreate, and are what the pause branch saves.
     */
    public int pauseElapsed, pauseTotal, pauseState, breakSession;
    public Button actionButton, pauseButton;
    public ImageView settingButton, chartButton;
    public RelativeLayout rootLayout;
    public SeekCircle seekCircle;
    public TextView timeText, statusText;
    /**
     * elapsedRealtime of the last accepted tap on the action button, the base for the 1000 ms
     * double-tap guard in onClick.
     */
    public long lastClickTime = 0;

    // Start App Ad
    public StartAppAd startAppAd;
    public int adCount;
    /**
     * With the counter cycling 1, 2, 3 in updateAdCounter, an ad is requested on every third
     * onCreate.
     */
    public int adThreshold = 3;

    // Email feedback
    public int feedbackThreshold = 2;
    /**
     * The count key drives the two-launch cycle in showFeedbackPrompt; the shown key, once true,
     * stops the prompt for good.
     */
    public String feedbackCountKey = "healthy.apps.clearfocus.tag_feedback_count";
    public String feedbackShownKey = "healthy.apps.clearfocus.tag_show_feedback";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // An exception anywhere in this block skips every remaining setup step after it, including
        // the feedback prompt.
        try {
            // The built result is not stored in any field of this activity.
            TimeDatabase.Builder setup = TimeDatabase.builder(this);
            setup.b(a_2.NONE);
            setup.a(a_2.NONE);
            setup.build();

            // prefs
            prefs = getSharedPreferences("healthy.apps.clearfocus.SETTING", Context.MODE_PRIVATE);
            // One editor is shared by every write in the class; each write ends with commit, which
            // writes to storage synchronously before returning.
            editor = prefs.edit();

            // root
            rootLayout = findViewById(R.id.activity_main);

            // text
            timeText = findViewById(R.id.txtTime);
            statusText = findViewById(R.id.txtStatus);

            // seekCircle
            seekCircle = findViewById(R.id.seekCircle);

            // set action buttons
            actionButton = findViewById(R.id.btnAction);
            pauseButton = findViewById(R.id.btnPause);
            actionButton.setOnClickListener(this);
            pauseButton.setOnClickListener(this);

            // setting button
            settingButton = findViewById(R.id.btnSetting);
            chartButton = findViewById(R.id.btnChart);
            settingButton.setOnClickListener(this);

            chartButton.setColorFilter(ContextCompat.getColor(this, R.color.colorButton));
            settingButton.setColorFilter(ContextCompat.getColor(this, R.color.colorButton));

            chartButton.setOnClickListener(this);

            // set up progress receiver
            receiverFilter = new IntentFilter();
            // Only broadcasts carrying this action reach ProgressReceiver.
            receiverFilter.addAction("healthy.apps.clearfocus.UPDATE_PROGRESS");
            receiver = new ProgressReceiver();

            // restore saved pause values
            pauseElapsed = prefs.getInt("healthy.apps.clearfocus.PAUSE_STATE_TIME", 0);
            pauseTotal = prefs.getInt("healthy.apps.clearfocus.PAUSE_STATE_TOTAL_TIME", 0);

            pauseState = prefs.getInt("healthy.apps.clearfocus.PAUSE_STATE", 0);
            breakSession = prefs.getInt("BREAK_SESSION", 0);
            pauseStatus = prefs.getString("healthy.apps.clearfocus.PAUSE_STATUS", "");

            // restore the paused view state
            switch (pauseState) {
                case 1:
                    rootLayout.setBackgroundResource(R.color.bg_work);
                    actionButton.setBackgroundResource(R.drawable.btn_start_bg);
                    actionButton.setText(getString(R.string.button_start));
                    statusText.setText(getString(R.string.button_pause));
                    // Worked example: pauseTotal 1500 and pauseElapsed 300 give 1200 * 100 / 1500
                    // = 80. With both at 0 the float division yields NaN and the int cast gives 0.
                    int percentPause = (int) ((pauseTotal - pauseElapsed) * 100.0F / pauseTotal);
                    timeText.setText(formatTime(pauseElapsed));
                    seekCircle.setProgress(percentPause);
                    break;
                // Same as case 1 except for the break background colour.
                case 2:
                    rootLayout.setBackgroundResource(R.color.bg_break);
                    actionButton.setBackgroundResource(R.drawable.btn_start_bg);
                    actionButton.setText(getString(R.string.button_start));
                    statusText.setText(getString(R.string.button_pause));
                    int percentPauseBreak = (int) ((pauseTotal - pauseElapsed) * 100.0F / pauseTotal);
                    timeText.setText(formatTime(pauseElapsed));
                    seekCircle.setProgress(percentPauseBreak);
                    break;
                default:
                    break;
            }

            // init ads
            try {
                // Both branches initialise the SDK and disable the splash; only the third argument
                // changes with whether a consent decision is already saved.
                if (ConsentDialogFragment.isUserDecisionSaved(this)) {
                    StartAppSDK.init(this, getString(R.string.start_app_app_id), true);
                    StartAppAd.disableSplash();
                } else {
                    StartAppSDK.init(this, getString(R.string.start_app_app_id), false);
                    StartAppAd.disableSplash();
                }

                // load ads
                startAppAd = new StartAppAd(this);
                startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);

                // The flag is committed right after the dialog is shown, so the explicit consent
                // dialog appears only on the launch that finds it unset; its dismissal lands in
                // onConsentDialogDismissed.
                if (!prefs.getBoolean("healthy.apps.clearfocus.SHOW_CONSENT_DIALOG", false)) {
                    View layout = findViewById(R.id.activity_main);
                    onShowConsentDialogExplicitly(layout);
                    editor.putBoolean("healthy.apps.clearfocus.SHOW_CONSENT_DIALOG", true).commit();
                }


                // update ad counter
                updateAdCounter();

            }catch (Exception e){
                e.printStackTrace();
            }
            // Sits outside the ad try block, so it still runs when ad setup throws.
            showFeedbackPrompt();
        }catch (Exception e){
        }
    }

    /**
     * Trace with threshold 3: a stored 1 writes 2 and a stored 2 writes 3, neither showing
     * anything; a stored 3 writes 1 and shows an ad. A stored value above the threshold resets to
     * 1 without an ad.
     */
    public final void updateAdCounter() {
        // Load ad counter from preferences
        adCount = prefs.getInt("healthy.apps.clearfocus.adCount", 1);

        // Increment the ad counter
        if (adCount < adThreshold) {
            editor.putInt("healthy.apps.clearfocus.adCount", adCount + 1).commit();
        } else {
            // Reset ad counter if it reaches or exceeds the threshold
            editor.putInt("healthy.apps.clearfocus.adCount", 1).commit();
        }

        if (adCount == adThreshold) {
            showAdOrConsent();
        }
    }

    /**
     * Without a saved consent decision the consent dialog is shown instead, and its dismissal then
     * shows the ad through onConsentDialogDismissed.
     */
    public final void showAdOrConsent() {
        try {
            if (ConsentDialogFragment.isUserDecisionSaved(this)) {
                StartAppAd.showAd(this);
            } else {
                // Show consent dialog
                ConsentDialogFragment.show(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Trace with threshold 2: a stored count of 1 writes 2 and returns; a stored 2 writes 1 and
     * goes on to the rating dialog, so it comes up every second launch until the shown flag is
     * set.
     */
    public final void showFeedbackPrompt() {
        if (prefs.getBoolean(feedbackShownKey, false)) {
            return; // Do not show feedback if it has been submitted before
        }

        int count = prefs.getInt(feedbackCountKey, 1);
        if (count < feedbackThreshold) {
            editor.putInt(feedbackCountKey, count + 1).commit();
            return;
        } else {
            editor.putInt(feedbackCountKey, 1).commit();
        }

        if (count == feedbackThreshold) {
            try {
                // The builder gets five rating labels, button texts, colours and an animation
                // style; the last line passes this activity, which implements b_2.
                c.d.a.a_2.a_3 ratingBuilder = new c.d.a.a_2.a_3();
                ratingBuilder.d("Submit");
                ratingBuilder.c("Cancel");
                ratingBuilder.a(Arrays.asList("Very Bad", "Not good", "Quite ok", "Very Good", "Excellent !!!"));
                ratingBuilder.c(4);
                ratingBuilder.e("Rate this application");
                ratingBuilder.a("Please select some stars and give your feedback");
                ratingBuilder.f(R.color.titleTextColor);
                ratingBuilder.d(R.color.contentTextColor);
                ratingBuilder.b("Please write your comment here ...");
                ratingBuilder.e(R.color.hintTextColor);
                ratingBuilder.b(R.color.commentTextColor);
                ratingBuilder.a(R.color.commentBackgroundColor);
                ratingBuilder.g(R.style.MyDialogFadeAnimation);
                ratingBuilder.a(this).a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A banner is added only after a consent decision is saved, and the child count check
        // keeps repeated resumes from stacking a second banner.
        if (ConsentDialogFragment.isUserDecisionSaved(this)) {
            FrameLayout bannerContainer = findViewById(R.id.banner_container);
            if (bannerContainer != null && bannerContainer.getChildCount() < 1)
                bannerContainer.addView(new Banner(this), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregisterReceiver in onStop, so each start registers the same receiver
        // once.
        registerReceiver(receiver, receiverFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch absorbs that case.
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    /**
     * An inner class so it can write the activity's fields and views directly.
     */
    public class ProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                try {
                    // A missing status extra gives null, and the equals call below then throws;
                    // the catch absorbs it and the screen stays unchanged.
                    pauseStatus = intent.getStringExtra("healthy.apps.clearfocus.TAG_STATUS");

                    breakSession = intent.getIntExtra("BREAK_SESSION", 0);
                    // finish does not return, so the view updates below still run on the finishing
                    // activity.
                    if (pauseStatus.equals("healthy.apps.clearfocus.STOP")) {
                        finish();
                    }
                    // Any status other than WORKING, STOP included, gets the break background.
                    if (pauseStatus.equals("WORKING")) {
                        rootLayout.setBackgroundResource(R.color.bg_work);
                    } else {
                        rootLayout.setBackgroundResource(R.color.bg_break);
                    }

                    // Setting the stop label is what makes the next action tap in onClick take the
                    // stop path.
                    actionButton.setBackgroundResource(R.drawable.btn_stop_bg);
                    actionButton.setText(getString(R.string.button_stop));
                    statusText.setText(pauseStatus);

                    // get data
                    pauseElapsed = (int) (intent.getLongExtra("healthy.apps.clearfocus.TAG_SECONDS", 0L) / 1000L);
                    // Used as the denominator below: pauseTotal 1500 and pauseElapsed 1200 give
                    // 300 * 100 / 1500 = 20.
                    pauseTotal = intent.getIntExtra("healthy.apps.clearfocus.TAG_PERCENT", 0);
                    int percent = (int) ((pauseTotal - pauseElapsed) * 100.0F / pauseTotal);

                    timeText.setText(formatTime(pauseElapsed));
                    seekCircle.setProgress(percent);
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Get app name
     *
     * @return the application label
     */
    public String getAppName() {
        // labelRes is 0 when the label is not a resource, and getString then throws
        // Resources.NotFoundException; each caller runs this inside a try block.
        return getString(getBaseContext().getApplicationInfo().labelRes);
    }

    @Override
    public void onConsentDialogDismissed() {
        // Runs after the consent dialog closes, whatever the user chose.
        StartAppAd.showAd(this);
    }



    @Override
    public void a(int rateCount, String feedback) {
        // Ratings of 4 or more open the store page; lower ratings open an email chooser with the
        // written feedback as the body. Either way the shown flag is set afterwards, except when
        // opening the store throws, where the return skips it.
        if (rateCount >= 4) {
            try {
                // open play store
                Toast.makeText(getBaseContext(), "Please give us 5 stars on Google Play!!!", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=healthy.apps.workfocus"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            try {
                Toast.makeText(getBaseContext(), "We'd love to hear your feedback. Let me know about your issue!!!", Toast.LENGTH_LONG).show();
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the recipient
                // comes from EXTRA_EMAIL.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback - " + getAppName());
                emailIntent.putExtra(Intent.EXTRA_TEXT, feedback);
                startActivity(Intent.createChooser(emailIntent, "Send feedback..."));
            } catch (Exception e) {
            }
        }
        try {
            // don't show feedback prompt anymore
            editor.putBoolean(feedbackShownKey, true).commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the same email chooser without a body; the shown flag is written only when
     * startActivity returns without throwing.
     */
    @Override
    public void a() {
        try {
            // open mail app
            Toast.makeText(getBaseContext(), "We'd love to hear your feedback. Let me know about your issue!!!", Toast.LENGTH_LONG).show();
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback - " + getAppName());
            startActivity(Intent.createChooser(emailIntent, "Send feedback..."));
            try {
                // don't show feedback prompt anymore
                editor.putBoolean(feedbackShownKey, true).commit();
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){}

    }

    /**
     * Does the same as a(): the email chooser without a body, then the shown flag.
     */
    @Override
    public void c() {
        try {
            // open mail app
            Toast.makeText(getBaseContext(), "We'd love to hear your feedback. Let me know about your issue!!!", Toast.LENGTH_LONG).show();
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback - " + getAppName());
            startActivity(Intent.createChooser(emailIntent, "Send feedback..."));
            try {
                // don't show feedback prompt anymore
                editor.putBoolean(feedbackShownKey, true).commit();
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){}
    }

    /**
     * Shows the consent dialog; onCreate calls it on the launch that finds the consent flag unset.
     */
    public void onShowConsentDialogExplicitly(View view) {
        ConsentDialogFragment.show(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAction:
                // prevent double clicking
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // if the timer is running
                if (actionButton.getText().toString().equals(getString(R.string.button_stop))) {
                    stopService(new Intent(getBaseContext(), AlarmService.class));
                    rootLayout.setBackgroundResource(R.color.bg_break);
                    actionButton.setBackgroundResource(R.drawable.btn_start_bg);
                    actionButton.setText(getString(R.string.button_start));
                    statusText.setText("");
                    timeText.setText(formatTime(0));
                    seekCircle.setProgress(0);

                    // set default state again
                    editor.putInt("healthy.apps.clearfocus.PAUSE_STATE", 0).commit();
                } else {
                    // set view
                    rootLayout.setBackgroundResource(R.color.bg_work);
                    actionButton.setBackgroundResource(R.drawable.btn_stop_bg);
                    actionButton.setText(getString(R.string.button_stop));
                    // Read from preferences because the pause branch writes the state there and
                    // not into the field.
                    pauseState = prefs.getInt("healthy.apps.clearfocus.PAUSE_STATE", 0);
                    breakSession = prefs.getInt("BREAK_SESSION", 0);

                    switch (pauseState) {
                        case 1:
                            Intent serviceWorkIntentContinue = new Intent(getBaseContext(), AlarmService.class);
                            serviceWorkIntentContinue.putExtra("healthy.apps.clearfocus.TAG_STATUS", "WORKING");
                            serviceWorkIntentContinue.putExtra("BREAK_SESSION", breakSession);
                            // pauseElapsed, from the receiver or restored preferences, is sent
                            // under the PAUSE_STATE_TOTAL_TIME key.
                            serviceWorkIntentContinue.putExtra("healthy.apps.clearfocus.PAUSE_STATE_TOTAL_TIME", pauseElapsed);

                            startService(serviceWorkIntentContinue);
                            break;
                        case 2:
                            Intent serviceIntent = new Intent(getBaseContext(), AlarmService.class);
                            // Any saved status other than SHORT BREAK resumes as LONG BREAK.
                            if (pauseStatus.equals("SHORT BREAK")) {
                                serviceIntent.putExtra("healthy.apps.clearfocus.TAG_STATUS", "SHORT BREAK");
                            } else {
                                serviceIntent.putExtra("healthy.apps.clearfocus.TAG_STATUS", "LONG BREAK");
                            }
                            serviceIntent.putExtra("BREAK_SESSION", breakSession);
                            serviceIntent.putExtra("healthy.apps.clearfocus.PAUSE_STATE_TOTAL_TIME", pauseElapsed);
                            startService(serviceIntent);
                            break;
                        default:
                            // A fresh start sends only the status, with no break session or time
                            // extras.
                            Intent serviceWorkIntent = new Intent(getBaseContext(), AlarmService.class);
                            serviceWorkIntent.putExtra("healthy.apps.clearfocus.TAG_STATUS", "WORKING");
                            startService(serviceWorkIntent);
                            break;
                    }
                }
                break;
            case R.id.btnSetting:
                startActivity(new Intent(getBaseContext(), SettingActivity.class));
                break;
            case R.id.btnChart:
                startActivity(new Intent(getBaseContext(), ChartActivity.class));
                break;
            case R.id.btnPause:
                // The service is stopped first. An empty status means nothing was running, so no
                // pause state is saved. The phase's status, which a second tap still finds while
                // the label reads PAUSE, decides: WORKING stores state 1 and any other stores 2.
                stopService(new Intent(getBaseContext(), AlarmService.class));

                if (!statusText.getText().toString().isEmpty()) {
                    // set correct background state

                    if (pauseStatus.equals("WORKING")) {
                        rootLayout.setBackgroundResource(R.color.bg_work);
                        editor.putInt("healthy.apps.clearfocus.PAUSE_STATE", 1).commit();
                    } else {
                        rootLayout.setBackgroundResource(R.color.bg_break);
                        editor.putInt("healthy.apps.clearfocus.PAUSE_STATE", 2).commit();
                    }
                    actionButton.setBackgroundResource(R.drawable.btn_start_bg);
                    actionButton.setText(getString(R.string.button_start));
                    statusText.setText(getString(R.string.button_pause));

                    // save pause state
                    editor.putInt("healthy.apps.clearfocus.PAUSE_STATE_TOTAL_TIME", pauseTotal).commit();
                    editor.putInt("healthy.apps.clearfocus.PAUSE_STATE_TIME", pauseElapsed).commit();
                    editor.putInt("BREAK_SESSION", breakSession).commit();
                    editor.putString("healthy.apps.clearfocus.PAUSE_STATUS", pauseStatus).commit();
                }
                break;
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5, formatted as
     * 01:02:05. Hours are not capped, so 360000 gives 100:00:00; the preset string is returned if
     * formatting throws.
     */
    public final String formatTime(int time) {
        String finalTimerString = "00:00:00";

        try {
            // Convert total duration into time
            int hours = time / 3600;
            int minutes = time % 3600 / 60;
            int secs = time % 3600 % 60;

            finalTimerString = String.format("%02d:%02d:%02d", hours, minutes, secs);
        } catch (Exception e) {

        }
        return finalTimerString;
    }

}
