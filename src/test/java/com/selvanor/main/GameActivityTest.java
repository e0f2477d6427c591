/*
 * Launches GameActivity under Robolectric and checks how it is wired to the platform and to the
 * services: window and input, remote defaults, crash and analytics reporting, level migration,
 * ads, sharing, notifications, advertising id, session count and activity results. Most checks
 * read what the services wrote to logcat through ShadowLog or to SharedPreferences. Tests that
 * change static GameConfig or GameConstants fields restore them in finally.
 */
package com.selvanor.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.galtara.bubbles.GameConstants;
import com.galtara.bubbles.SettingKeys;
import com.galtara.bubbles.Sharing;
import com.galtara.services.Ads;
import com.galtara.services.Analytics;
import com.galtara.services.CrashReporter;
import com.galtara.services.Notifications;
import com.galtara.services.NotificationsImpl;
import com.galtara.services.PurchaseServiceImpl;
import com.galtara.services.RemoteSettings;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * setup() drives create, start and resume, so the activity returned is fully running; a null
     * intent leaves Robolectric to supply its default.
     */
    static GameActivity launch(Intent intent) {
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    /**
     * Mode 0 is MODE_PRIVATE; the activity opens the same files, so values written here before
     * launch are the ones it starts from.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startsFullScreenAndForwardsTouchesAndKeysToTheGame() {
        GameActivity activity = launch(null);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // The content view's first child holds the libGDX view at index 0; the ads test finds the
        // banner at index 1 of the same layout.
        ViewGroup gameLayout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View gameView = gameLayout.getChildAt(0);
        assertSame(((com.badlogic.gdx.backends.android.AndroidGraphics) activity.getGraphics()).getView(), gameView);

        // The down event goes to the game view itself rather than to the activity, which shows
        // that touches on that view reach libGDX's input.
        gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        assertTrue(activity.getInput().isTouched());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertTrue(activity.getInput().isKeyPressed(Input.Keys.A));
    }

    @Test
    public void remoteSettingsGiveGameConfigDefaults() {
        launch(null);
        assertEquals(GameConfig.admobBannerId, RemoteSettings.getString(SettingKeys.ADMOB_BANNER_ID));
        assertEquals(GameConfig.analyticsTrackingId, RemoteSettings.getString(SettingKeys.ANALYTICS_TRACKING_ID));
    }

    @Test
    public void crashReportsReachFirebaseCrash() {
        launch(null);
        RuntimeException failure = new RuntimeException("bad");
        // The message is logged first and the exception second, so index 1 holds the exception,
        // and it must be the same object.
        CrashReporter.instance.log("boom");
        CrashReporter.instance.logException(failure);
        assertTrue(logs("FirebaseCrash").contains("boom"));
        assertSame(failure, ShadowLog.getLogsForTag("FirebaseCrash").get(1).throwable);
    }

    @Test
    public void lastLevelMigratesOnlyWhenLarger() {
        SharedPreferences own = prefs(GameActivity.class.getName());
        SharedPreferences game = prefs("magic.forest.bubbles");
        // 12 beats the game's 9, so the launch is expected to raise the game's value to 12; on the
        // second launch 5 is below 9 and 9 stays.
        own.edit().putInt("LastLevel", 12).commit();
        game.edit().putInt("LastLevel", 9).commit();
        launch(null);
        assertEquals(12, game.getInt("LastLevel", 0));

        own.edit().putInt("LastLevel", 5).commit();
        game.edit().putInt("LastLevel", 9).commit();
        launch(null);
        assertEquals(9, game.getInt("LastLevel", 0));
    }

    @Test
    public void adsFollowProviderOrderAndEnabledFlags() {
        String videoId = GameConfig.admobIntVideoId;
        GameConfig.admobIntVideoId = "video";
        // A non-empty Vungle app id makes the interstitial request carry Vungle extras, and their
        // adapter class shows up in the load log line.
        GameConfig.vungleAppId = "vungle";
        GameConstants.adsEnabled = true;
        try {
            GameActivity activity = launch(null);
            assertTrue(logs("InterstitialAd").contains("load video [class com.vungle.mediation.VungleInterstitialAdapter]"));
            ViewGroup gameLayout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            AdView banner = (AdView) gameLayout.getChildAt(1);
            assertEquals(View.VISIBLE, banner.getVisibility());

            // With interstitialEnabled still false nothing may be shown; idling the main looper
            // first lets any show posted to it run.
            Ads.instance.showInterstitial();
            shadowOf(getMainLooper()).idle();
            assertTrue(logs("InterstitialAd").stream().noneMatch(line -> line.startsWith("show")));

            GameConstants.interstitialEnabled = true;
            Ads.instance.showInterstitial();
            shadowOf(getMainLooper()).idle();
            assertEquals(List.of("show video"),
                    logs("InterstitialAd").stream().filter(line -> line.startsWith("show")).collect(Collectors.toList()));
        } finally {
            // Static config is shared by every test in the JVM, so it is put back even when an
            // assertion fails.
            GameConfig.admobIntVideoId = videoId;
            GameConfig.vungleAppId = "";
            GameConstants.adsEnabled = false;
            GameConstants.interstitialEnabled = false;
        }
    }

    @Test
    public void analyticsSamplingKeepsThePercentileAndRateZeroLeavesAnalyticsUnset() {
        launch(null);
        SharedPreferences percentile = prefs("com.galtara.services.UserRandomPercentile");
        float stored = percentile.getFloat("RANDOM_PERCENTILE_TAG", -1);
        Analytics.logEvent("Level", "won");
        // The tracker gets its own id as the &aid field, then the event, and Firebase Analytics
        // gets exactly one line.
        assertTrue(logs("Tracker").contains("UA-000000000-0 set &aid=UA-000000000-0"));
        assertTrue(logs("Tracker").contains("UA-000000000-0 event Level/won"));
        assertEquals(1, logs("FirebaseAnalytics").size());

        // Rate 0 with the instance cleared lets the next launch show whether it creates Analytics
        // at all, and the stored percentile must not be drawn again.
        GameConstants.analyticsRate = 0;
        Analytics.instance = null;
        try {
            launch(null);
            assertNull(Analytics.instance);
            assertEquals(stored, percentile.getFloat("RANDOM_PERCENTILE_TAG", -1), 0);
        } finally {
            GameConstants.analyticsRate = 1;
        }
    }

    @Test
    public void shareOpensAChooserForPlainText() {
        GameActivity activity = launch(null);
        Sharing.handler.share();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("magic.forest.bubbles"));
    }

    @Test
    public void notificationIntentsAreLoggedShownAndSurviveMalformedExtras() {
        // These extras mark a launch from a notification and carry the title and body of the
        // dialog to show.
        GameActivity activity = launch(new Intent().putExtra("fromNotification", true)
                .putExtra("notification.title", "Hello").putExtra("notification.body", "Come back"));
        assertTrue(logs("Tracker").contains("UA-000000000-0 event Notifications Local/enter"));
        // create() has not run, because no surface was ever sized, so GL is faked and it is called
        // by hand to bring up the dialog.
        Gdx.gl = Gdx.gl20 = FakeGL.create();
        activity.getApplicationListener().create();
        assertEquals("Hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // The extras of this intent throw when read: the activity must survive and pass the
        // exception on as the first FirebaseCrash log.
        activity.onNewIntent(new Intent() {
            @Override
            public Bundle getExtras() {
                throw new BadParcelableException("malformed");
            }
        });
        assertEquals("malformed", ShadowLog.getLogsForTag("FirebaseCrash").get(0).throwable.getMessage());
    }

    @Test
    public void reminderIsScheduledOnPauseCancelledOnResumeAndOpensTheGame() {
        GameActivity activity = launch(null);
        NotificationsImpl notifications = (NotificationsImpl) Notifications.instance;
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        // The alarm is captured before resume cancels it, so its broadcast can still be sent by
        // hand afterwards.
        notifications.pause();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        notifications.resume();
        assertNull(alarms.peekNextScheduledAlarm());

        // Sending the alarm's saved intent and idling does what the alarm firing would, and the
        // notification it posts must open GameActivity flagged as from a notification.
        activity.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        shadowOf(getMainLooper()).idle();
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(GameActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("fromNotification", false));
    }

    @Test
    public void advertisingIdIsStored() throws InterruptedException {
        launch(null);
        SharedPreferences game = prefs("magic.forest.bubbles");
        // The id arrives asynchronously, so this polls up to 200 times every 10 ms, about 2 s,
        // idling the main looper each time so any posted save can run.
        for (int i = 0; i < 200 && !game.contains("ADVERTISING_ID_KEY"); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // 36 characters is the length of a UUID in its standard text form.
        assertEquals(36, game.getString("ADVERTISING_ID_KEY", "").length());
    }

    @Test
    public void sessionCountRisesOnEveryCreate() {
        // setup() runs onCreate once and recreate() runs it again on a new instance, so the count
        // goes 1, then 2.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        assertEquals(1, prefs("magic.forest.bubbles").getInt("SESSION_COUNT", 0));
        controller.recreate();
        assertEquals(2, prefs("magic.forest.bubbles").getInt("SESSION_COUNT", 0));
    }

    @Test
    public void foreignActivityResultsGetTheDefaultHandling() {
        GameActivity activity = launch(null);
        List<Integer> passedOn = new ArrayList<>();
        // The listener records each request code passed on: 7 reaches it, but the billing helper's
        // REQUEST_CODE does not.
        activity.addAndroidEventListener((requestCode, resultCode, data) -> passedOn.add(requestCode));
        activity.onActivityResult(7, 0, null);
        activity.onActivityResult(PurchaseServiceImpl.BillingHelper.REQUEST_CODE, 0, null);
        assertEquals(List.of(7), passedOn);
    }
}
