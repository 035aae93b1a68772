/*
 * Runs a repeating countdown as a foreground service, alternating work and break phases whose
 * lengths in minutes come from shared preferences. onStartCommand reads the starting phase, any
 * paused remainder and the cycle position from the intent. startTimer then drives a CountDownTimer
 * that broadcasts progress each second. When a phase ends, onFinish posts an alert, picks the next
 * phase, adds the finished phase to the day's row through saveSession and restarts the timer. Each
 * notification carries a stop action that broadcasts back to the receiver registered in onCreate,
 * which stops the service; onDestroy then releases the wake lock, timer and receiver.
 */
package healthy.apps.clearfocus;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import c.a.a.a.a.a_2;

import app.time.data.TimeDatabase;
import app.time.data.TimeEntity;
import app.time.data.TimeEntityValues;

import healthy.apps.workfocus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AlarmService extends IntentService {
    /**
     * Holds "WORKING", "SHORT BREAK" or "LONG BREAK" once a phase finishes. At start, "LONG BREAK"
     * runs as a long break and any other value but "WORKING" as a short break.
     */
    String status;
    /**
     * currentMinutes is the length in minutes of the phase the next countdown is built for.
     * pauseTotalTime is a remaining time in seconds taken from the start intent, where 0 means the
     * phase runs its full length.
     */
    int currentMinutes = 0, pauseTotalTime;
    CountDownTimer timer;
    /**
     * The date key is formatted once in onCreate, so every phase this service finishes is saved
     * under the day it was created, even after midnight passes. sessionTime and sessionCount are
     * scratch values used only inside saveSession.
     */
    String dateKey; TimeDatabase sessionStore; TimeEntity savedSession; long sessionTime; int sessionCount;
    SharedPreferences prefs;
    NotificationManager notificationManager;
    /**
     * Phase lengths in minutes, with defaults 25, 5 and 15. They are read again at start and at
     * each phase end, so a changed setting applies from the next phase onward.
     */
    int WORK, SHORT_BREAK,LONG_BREAK;
    int CONTENT_REQUEST_CODE = 965598;
    /**
     * GLOBAL_ID belongs to the foreground notification and SERVICE_NOTIFICATION_ID to the
     * end-of-phase alerts. Keeping them apart lets each alert replace the previous alert without
     * replacing the ongoing foreground notice.
     */
    int GLOBAL_ID = 56578;
    private int SERVICE_NOTIFICATION_ID = 95421227;
    /**
     * BreakSession counts the work phases finished in the current cycle; it arrives in the start
     * intent and goes out in every progress broadcast. sessionsPerCycle is the count that triggers
     * a long break.
     */
    int BreakSession = 0, sessionsPerCycle; private String CHANNEL_ID = "healthy.apps.clearfocus.channelId";

    public AlarmService() {
        super("Hello Service");
    }
    public void onCreate(){
        super.onCreate();
        try {
            LocalBroadcastManager.getInstance(this);
            Calendar calendar=Calendar.getInstance();
            SimpleDateFormat dateFormat=new SimpleDateFormat("dd-MM-yy");
            // ChartActivity builds its day keys with the same dd-MM-yy pattern, so the two
            // patterns must stay identical or the chart finds no rows.
            dateKey=dateFormat.format(calendar.getTime());
            prefs = getSharedPreferences("healthy.apps.clearfocus.SETTING", MODE_PRIVATE);
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            TimeDatabase.Builder builder= TimeDatabase.builder(this);
            builder.b(a_2.NONE);
            builder.a(a_2.NONE);
            sessionStore=builder.build();
            // The receiver listens on the same action the timer broadcasts each tick, so it sees
            // every progress intent too. It stops the service only when the status extra is the
            // stop marker sent by the notification's stop action.
            stopReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent!=null){
                        String status = intent.getStringExtra("healthy.apps.clearfocus.TAG_STATUS");
                        if (status.equals("healthy.apps.clearfocus.STOP")){
                            stopSelf();
                        }
                    }
                }
            };
            IntentFilter filter= new IntentFilter();
            filter.addAction("healthy.apps.clearfocus.UPDATE_PROGRESS");
            registerReceiver(stopReceiver,filter);
        } catch (Exception e) {
            e.getMessage();
        }

    }
    /**
     * Runs for every start request. If a countdown is already running, startTimer does nothing, so
     * a repeated start only refreshes status, BreakSession and currentMinutes, which the running
     * ticks then report.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            // One wake lock for the service's life; onDestroy releases it.
            if (wakelock == null) {
                wakelock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "tomato:HelloGuys");
                wakelock.acquire();
            }
            if (intent != null) {
                // Each non-null start puts the service in the foreground before the phase is read,
                // using a notification with sound, vibration and lights all off.
                startForeground(GLOBAL_ID, buildNotification("WorkFocus is running",false,false,false));
                status = intent.getStringExtra("healthy.apps.clearfocus.TAG_STATUS");
                pauseTotalTime = intent.getIntExtra("healthy.apps.clearfocus.PAUSE_STATE_TOTAL_TIME", 0);
                BreakSession = intent.getIntExtra("BREAK_SESSION", 0);
                WORK = prefs.getInt("healthy.apps.clearfocus.WORK", 25);
                SHORT_BREAK = prefs.getInt("healthy.apps.clearfocus.SHORT_BREAK", 5);
                LONG_BREAK=prefs.getInt("healthy.apps.clearfocus.LONG_BREAK", 15);
                // For example, "LONG BREAK" with defaults gives 15 minutes, while "SHORT BREAK" or
                // any other status except "WORKING" gives 5.
                if (status.equals("WORKING")) {
                    currentMinutes = WORK;
                } else if (status.equals("LONG BREAK")) {
                    currentMinutes = LONG_BREAK;
                } else {
                    currentMinutes = SHORT_BREAK;
                }
                prefs.getBoolean("healthy.apps.clearfocus.SoundEnable", true);
                prefs.getBoolean("healthy.apps.clearfocus.NOTIFY_ENABLE", false);
                prefs.getString("healthy.apps.clearfocus.SoundPath", "");
            }
            startTimer();

        } catch (Exception e) {
            e.getMessage();
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed, so a
        // killed countdown is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) { return null; };
    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            wakelock.release();
            timer.cancel();
            unregisterReceiver(stopReceiver);
        }catch (Exception e){}
    }
    /**
     * onStartCommand is overridden without calling the IntentService version, so no intent is ever
     * queued to this handler.
     */
    @Override
    protected void onHandleIntent(Intent intent){}

    /**
     * Builds and starts a countdown only when none exists. onFinish clears timer before calling
     * back here, which is what lets the next phase start.
     */
    private void startTimer() {
        try {
            if (timer == null) {
                // For example, WORK 25 gives totalSeconds 1500. With pauseTotalTime 600 the
                // countdown runs 600 s, yet totalSeconds stays 1500 for the progress extra and for
                // the saved time.
                int totalSeconds = currentMinutes * 60;
                int timerSeconds = totalSeconds;
                // a stored pause time replaces the full session length for the countdown
                if(pauseTotalTime > 0){
                    timerSeconds = pauseTotalTime;
                }
                // CountDownTimer takes milliseconds, so 1500 s becomes 1,500,000 ms, ticking every
                // 1000 ms.
                timer = new CountDownTimer(timerSeconds * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // TAG_PERCENT carries the phase's full length in seconds, while
                        // TAG_SECONDS carries the remaining time in milliseconds, so a receiver
                        // must convert units before comparing them.
                        Intent intent = new Intent("healthy.apps.clearfocus.UPDATE_PROGRESS");
                        intent.putExtra("healthy.apps.clearfocus.TAG_PERCENT", totalSeconds);
                        intent.putExtra("healthy.apps.clearfocus.TAG_SECONDS", millisUntilFinished);
                        intent.putExtra("healthy.apps.clearfocus.TAG_STATUS", status);
                        intent.putExtra("BREAK_SESSION", BreakSession);
                        sendBroadcast(intent);
                    }

                    public void onFinish() {
                        // Clearing the paused remainder and the timer reference first makes the
                        // startTimer call at the end build a fresh full-length countdown.
                        pauseTotalTime = 0;
                        timer = null;
                        boolean isSound = prefs.getBoolean("healthy.apps.clearfocus.TAG_SOUND_ENABLE", true);
                        boolean isAlert = prefs.getBoolean("healthy.apps.clearfocus.TAG_VIBRATION_ENABLE", true);
                        boolean isNoty=prefs.getBoolean("healthy.apps.clearfocus.TAG_LED_ENABLE", true);
                        sessionsPerCycle=prefs.getInt("healthy.apps.clearfocus.SESSIONS", 4);
                        WORK = prefs.getInt("healthy.apps.clearfocus.WORK", 25);
                        SHORT_BREAK = prefs.getInt("healthy.apps.clearfocus.SHORT_BREAK", 5);
                        LONG_BREAK=prefs.getInt("healthy.apps.clearfocus.LONG_BREAK", 15);
                        String contentBody = "Get back to work";
                        // For example, with sessionsPerCycle 4 the first three work phases lead to
                        // short breaks. The fourth makes BreakSession 4, so a long break follows
                        // and the count resets to 0.
                        if (status.equals("WORKING")) {
                            contentBody = "Let's take a break";
                            BreakSession++;
                            // send notification
                            notificationManager.notify(SERVICE_NOTIFICATION_ID, buildNotification(contentBody, isSound, isAlert, isNoty));
                            if(BreakSession == sessionsPerCycle){
                                currentMinutes = LONG_BREAK;
                                status = "LONG BREAK";
                                BreakSession = 0;
                            } else {
                                currentMinutes = SHORT_BREAK;
                                status = "SHORT BREAK";
                            }
                            // A work phase is saved as type 1 and adds no session; a break phase
                            // is saved as type 2 and adds one. Both save totalSeconds, the phase's
                            // full length.
                            saveSession(totalSeconds, 1, 0);
                        } else {

                            // send notification
                            notificationManager.notify(SERVICE_NOTIFICATION_ID, buildNotification(contentBody, isSound, isAlert, isNoty));
                            status = "WORKING";
                            currentMinutes = WORK;
                            saveSession(totalSeconds, 2, 1);
                        }

                        // Starts the next phase at once; the cycle ends only through the stop
                        // action or the service being destroyed.
                        startTimer();
                    }
                };

                timer.start();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private BroadcastReceiver stopReceiver;
    PowerManager.WakeLock wakelock;

    /**
     * Reads at most one row for dateKey. If a row exists, that row alone gets the phase added to
     * its time and its session count grown by numSessions; otherwise a new row is inserted with
     * the given values.
     */
    private void saveSession(long timeWork, int typeWork, int numSessions) {
        savedSession=sessionStore.newQuery().whereDateWork(dateKey).first();
        if(savedSession !=null){
            sessionTime =savedSession.timeWork;
            sessionTime+=timeWork;
            sessionCount=savedSession.sessions;
            sessionCount+=numSessions;

            TimeEntityValues values= sessionStore.newValues();
            values.putDateWork(dateKey);
            values.putTimeWork(sessionTime);
            // The date's single row takes the type of the phase just finished, while its time
            // keeps accumulating every phase saved for that date.
            values.putTimeType(typeWork);
            values.putSessions(sessionCount);
            // Limits the update to rows with this date key.
            values.whereDateWork(dateKey);
            values.update();
        }else {
            savedSession=new TimeEntity();
            savedSession.dateWork=dateKey;
            savedSession.timeWork=timeWork;
            savedSession.timeType=typeWork;
            savedSession.sessions=numSessions;
            sessionStore.insert(savedSession);
        }

    }
    /**
     * Builds both the foreground and the alert notifications. The three flags switch on sound, LED
     * lights and vibration, and every build attaches the stop action and the tap-to-open intent.
     */
    private Notification buildNotification(String contentText, boolean isSound, boolean isAlert, boolean isNoty) {
        String channelId;
        // Notification channels exist only from Android 8.0 (API 26); on older versions the compat
        // builder ignores the plain id passed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createChannel();
        } else {
            channelId = "healthy.apps.clearfocus.service";
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        // The stop action sends the STOP marker on the progress action, and the receiver from
        // onCreate turns it into stopSelf.
        Intent stopIntent = new Intent("healthy.apps.clearfocus.UPDATE_PROGRESS");
        stopIntent.putExtra("healthy.apps.clearfocus.TAG_STATUS", "healthy.apps.clearfocus.STOP");
        PendingIntent pStopInent = PendingIntent.getBroadcast(getBaseContext(), 0, stopIntent, 0);

        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setChannelId(channelId);
        builder.setAutoCancel(true);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(contentText);
        builder.addAction(R.drawable.ic_stop, getBaseContext().getString(R.string.button_stop), pStopInent);
        builder.setWhen(System.currentTimeMillis());

        if(isSound){
            try {
                // Points at the bundled raw sound by package name and resource id.
                Uri notyUri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.noyfy);
                builder.setSound(notyUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(isNoty){
            try {
                int mNotificationColor = Color.WHITE;
                int mNotificationLedOn = 2000;
                int mNotificationLedOff = 2000;
                // The arguments are color, then milliseconds on and off, so the LED blinks in
                // two-second halves.
                builder.setLights(mNotificationColor,mNotificationLedOn,mNotificationLedOff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isAlert) {
            try {
                // Android reads the array as a 50 ms delay, then alternating vibrate and pause
                // lengths in ms: three 1.5 s vibrations separated by 1 s pauses.
                long pattern[] = {50,1500,1000,1500,1000,1500,1000};
                builder.setVibrate(pattern);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward instead of stacking another.
        // FLAG_UPDATE_CURRENT keeps one pending intent for the fixed request code.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, CONTENT_REQUEST_CODE, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);

        return builder.build();
    }
    /**
     * Registers the high-importance channel and returns its id. It runs on every notification
     * build, and registering an existing id again does not add a second channel.
     */
    private String createChannel() {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "My Background Service Notify", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setShowBadge(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        mNotificationManager.createNotificationChannel(notificationChannel);

        return CHANNEL_ID;
    }

}
