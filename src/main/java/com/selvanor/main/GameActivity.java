/*
 * Acts as the Android entry point: it boots the libGDX game and sets platform services into static
 * instance fields that game code reads. onCreate installs crash reporting, the environment, remote
 * settings and a time source first, because later steps read RemoteSettings and AppEnvironment. It
 * then wraps the game view in a RelativeLayout, carries over saved level progress, registers ad
 * adapters with an AdsManager, and sets the UI, web, purchase, analytics, sharing, external-action
 * and notification services. The ads, purchase and notification objects are added as lifecycle
 * listeners, so they follow the activity. Launch and later intents both go through handleIntent.
 */
package com.selvanor.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.Array;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.galtara.bubbles.BubblesGame;
import com.galtara.bubbles.GameConstants;
import com.galtara.bubbles.GameEvents;
import com.galtara.bubbles.GamePrefs;
import com.galtara.bubbles.SettingKeys;
import com.galtara.bubbles.Sharing;
import com.galtara.services.Ads;
import com.galtara.services.AdsManager;
import com.galtara.services.AdvertisingIdProvider;
import com.galtara.services.Analytics;
import com.galtara.services.AnalyticsImpl;
import com.galtara.services.AndroidAppEnvironment;
import com.galtara.services.AndroidUiService;
import com.galtara.services.AndroidWebService;
import com.galtara.services.AppEnvironment;
import com.galtara.services.CrashReporter;
import com.galtara.services.ExternalActions;
import com.galtara.services.ExternalActionsImpl;
import com.galtara.services.Notifications;
import com.galtara.services.NotificationsImpl;
import com.galtara.services.PurchaseService;
import com.galtara.services.PurchaseServiceImpl;
import com.galtara.services.RemoteSettings;
import com.galtara.services.RemoteSettingsProvider;
import com.galtara.services.SystemTimeSource;
import com.galtara.services.TimeSource;
import com.galtara.services.UiService;
import com.galtara.services.WebService;
import com.galtara.services.ads.admob.AdmobAdapter;
import com.galtara.services.ads.admob.AdmobVideoAdapter;
import com.vungle.mediation.VungleExtrasBuilder;
import com.vungle.mediation.VungleInterstitialAdapter;

import java.util.HashMap;

/**
 * AndroidApplication from the libGDX backend supplies initializeForView, getInput,
 * addLifecycleListener, and the Gdx.app used for preferences.
 */
public class GameActivity extends AndroidApplication {

    /**
     * This is kept as a field because onActivityResult routes billing results to its
     * billingHelper.
     */
    private PurchaseServiceImpl purchaseHandler;
    /**
     * This is kept so dispatchKeyEvent can forward every key event to it.
     */
    private View gameView;
    /**
     * The same layout is handed to the ads builder and to each ad adapter.
     */
    private RelativeLayout gameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The crash handler is installed before anything else, so failures later in onCreate can
        // go through CrashReporter. Each callback forwards only when the lookup on the activity
        // yields a non-empty result; otherwise the message or exception is dropped.
        CrashReporter.instance = new CrashReporter.Handler() {
            @Override
            public void log(String message) {
                if (!com.google.firebase.a.a(GameActivity.this).isEmpty()) {
                    FirebaseCrash.a(message);
                }
            }

            @Override
            public void logException(Throwable e) {
                if (!com.google.firebase.a.a(GameActivity.this).isEmpty()) {
                    FirebaseCrash.a(e);
                }
            }
        };
        AppEnvironment.instance = new AndroidAppEnvironment();
        // This must come before ad setup, createTracker and the analytics gate, all of which read
        // values through RemoteSettings.getString.
        RemoteSettings.init(new RemoteSettingsProvider(this));
        TimeSource.instance = new SystemTimeSource();

        com.facebook.c.a(AppEnvironment.isDebugLogging());
        com.facebook.c.a(getApplicationContext());
        AppEventsLogger.a(this);

        // This allows up to 16 sounds at once and turns off the accelerometer and compass, which
        // the game does not read.
        AndroidApplicationConfiguration aConfig = new AndroidApplicationConfiguration();
        aConfig.maxSimultaneousSounds = 16;
        aConfig.useAccelerometer = false;
        aConfig.useCompass = false;

        // Android requires requestWindowFeature before any content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Clearing the force-not-fullscreen flag lets the fullscreen flag take effect, and
        // keep-screen-on stops the display dimming during play.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initializeForView returns the game view without setting it as content, so it can be
        // placed inside gameLayout. This call also sets Gdx.app, which the preference migration
        // below needs.
        gameView = initializeForView(new BubblesGame(), aConfig);

        gameView.setOnTouchListener(new GameTouchListener(getInput()));

        gameLayout = new RelativeLayout(this);
        gameLayout.addView(gameView);
        setContentView(gameLayout);

        if (AppEnvironment.isDebug()) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
            StrictMode.setThreadPolicy(policy);
        }

        // This carries progress from the activity's private preferences (default 0) into the
        // libGDX store, and only raises it. For example, old 12 and new 7 writes 12, while old 0
        // writes nothing, because a missing libGDX key also reads as 0.
        int lastLevel = this.getPreferences(MODE_PRIVATE).getInt("LastLevel", 0);
        if (Gdx.app.getPreferences("magic.forest.bubbles").getInteger("LastLevel") < lastLevel) {
            Gdx.app.getPreferences("magic.forest.bubbles").putInteger("LastLevel", lastLevel).flush();
        }

        AdsManager.Builder adsManagerBuilder = new AdsManager.Builder(this, gameLayout);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~3333333333");
        // This collects the formats the first AdMob adapter serves, and it is registered even if
        // it ends up empty.
        Array<Ads.AdsType> adsTypes = new Array<>();

        AdmobAdapter adsAdapter = new AdmobAdapter(this, gameLayout);

        // Whether the banner and interstitial are set up depends on the compiled GameConfig ids
        // being non-empty, while the ids actually passed to the adapter come from RemoteSettings.
        if (!GameConfig.admobBannerId.equals("")) {
            adsTypes.add(Ads.AdsType.BANNER);
            adsAdapter.setupBanner(RemoteSettings.getString(SettingKeys.ADMOB_BANNER_ID));
        }

        if (!GameConfig.admobInterstitialId.equals("")) {
            adsTypes.add(Ads.AdsType.INTERSTITIAL);
            // When a remote Vungle id is set, it becomes the single placement in mediation extras
            // keyed by VungleInterstitialAdapter's class. Otherwise a plain interstitial is set
            // up.
            if (!RemoteSettings.getString(SettingKeys.ADMOB_VUNGLE_APP_ID).isEmpty()) {
                String[] placements = new String[1];
                placements[0] = RemoteSettings.getString(SettingKeys.ADMOB_VUNGLE_APP_ID);
                Bundle mvAdapterExtrasInterstitial = new VungleExtrasBuilder(placements).build();
                HashMap<Class<? extends MediationAdapter>, Bundle> mvMap = new HashMap<>();
                mvMap.put(VungleInterstitialAdapter.class, mvAdapterExtrasInterstitial);
                adsAdapter.setupInterstitialWithExtras(RemoteSettings.getString(SettingKeys.ADMOB_INTERSTITIAL_ID), mvMap);
            } else {
                adsAdapter.setupInterstitial(RemoteSettings.getString(SettingKeys.ADMOB_INTERSTITIAL_ID));
            }
        }

        adsManagerBuilder.addAdapter(adsTypes, adsAdapter);

        if (!GameConfig.admobIntVideoId.equals("")) {
            // A fresh array is assigned instead of clearing the old one, so the array already
            // passed to the builder stays untouched.
            adsTypes = new Array<>(new Ads.AdsType[]{Ads.AdsType.INTERSTITIAL});

            // The video adapter uses the same Vungle extras branch as the first adapter, but with
            // the interstitial video id.
            AdmobVideoAdapter int_video = new AdmobVideoAdapter("admob_int_video", this, gameLayout);
            if (!RemoteSettings.getString(SettingKeys.ADMOB_VUNGLE_APP_ID).isEmpty()) {
                String[] placements = new String[1];
                placements[0] = RemoteSettings.getString(SettingKeys.ADMOB_VUNGLE_APP_ID);
                Bundle mvAdapterExtrasInterstitial = new VungleExtrasBuilder(placements).build();
                HashMap<Class<? extends MediationAdapter>, Bundle> mvMap = new HashMap<>();
                mvMap.put(VungleInterstitialAdapter.class, mvAdapterExtrasInterstitial);
                int_video.setupInterstitialWithExtras(RemoteSettings.getString(SettingKeys.ADMOB_INTERSTITIAL_VIDEO_ID), mvMap);
            } else {
                int_video.setupInterstitial(RemoteSettings.getString(SettingKeys.ADMOB_INTERSTITIAL_VIDEO_ID));
            }

            adsManagerBuilder.addAdapter(adsTypes, int_video);
        }

        // The finished manager is read from the builder's field, registered for lifecycle events,
        // and published as Ads.instance.
        AdsManager adsServiceImpl = adsManagerBuilder.manager;
        this.addLifecycleListener(adsServiceImpl);
        Ads.instance = adsServiceImpl;

        UiService.instance = new AndroidUiService(this);

        WebService.instance = new AndroidWebService();
        purchaseHandler = new PurchaseServiceImpl(this);
        this.addLifecycleListener(purchaseHandler);
        PurchaseService.instance = purchaseHandler;

        // The percentile is drawn once per install and saved, so a user stays on the same side of
        // the analytics gate across launches. Math.random gives a value in [0, 1), stored as a
        // float.
        Preferences userRandomPercentilePrefs = Gdx.app.getPreferences("com.galtara.services.UserRandomPercentile");

        if (!userRandomPercentilePrefs.contains("RANDOM_PERCENTILE_TAG")) {
            userRandomPercentilePrefs.putFloat("RANDOM_PERCENTILE_TAG", (float) Math.random()).flush();
        }

        float cpmProbability = userRandomPercentilePrefs.getFloat("RANDOM_PERCENTILE_TAG");
        // analytics is enabled only for users whose stored random percentile
        // is below GameConstants.analyticsRate
        if (cpmProbability < GameConstants.analyticsRate) {
            // The Google Analytics tracker is always built. The Firebase instance stays null
            // unless the lookup is non-empty, and both go into the builder as they are.
            Tracker tTracker = createTracker();
            FirebaseAnalytics fTracker = null;
            if (!com.google.firebase.a.a(this).isEmpty()) {
                fTracker = FirebaseAnalytics.getInstance(this);
            }

            AnalyticsImpl.Builder analyticsServiceImplBuilder = new AnalyticsImpl.Builder();
            analyticsServiceImplBuilder.tracker = tTracker;

            analyticsServiceImplBuilder.firebaseAnalytics = fTracker;

            AnalyticsImpl analyticsServiceImpl = analyticsServiceImplBuilder.build();

            Analytics.instance = analyticsServiceImpl;

        }

        // Sharing sends a plain-text ACTION_SEND wrapped in a chooser, so the user picks the
        // target app.
        Sharing.handler = new Sharing.ShareHandler() {
            @Override
            public void share() {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Bubbles Shooter");
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "check out the best game ever: https://play.google.com/store/apps/details?id=magic.forest.bubbles");
                startActivity(Intent.createChooser(sendIntent, "Bubble Shooter"));
            }
        };

        ExternalActions.init(new ExternalActionsImpl(this));

        NotificationsImpl notificationsServiceImpl = new NotificationsImpl();

        this.addLifecycleListener(notificationsServiceImpl);

        Notifications.instance = notificationsServiceImpl;

        // The launch intent is handled here; intents that arrive while the activity exists come
        // through onNewIntent.
        handleIntent(getIntent());

        // The callback saves the advertising id into GamePrefs and flushes it straight away.
        AdvertisingIdProvider.Callback aidCallback = new AdvertisingIdProvider.Callback() {
            @Override
            public void onAdvertisingId(String advertisingId) {
                GamePrefs.get().putString("ADVERTISING_ID_KEY", advertisingId).flush();
            }
        };

        // There are three cases. With no provider yet, one is created. If one exists for this same
        // activity, the id is delivered now when ready or queued until it is. If one was made for
        // a different activity object, it is replaced with a provider bound to this one.
        if (AdvertisingIdProvider.instance == null) {
            AdvertisingIdProvider.instance = new AdvertisingIdProvider(this, aidCallback);
        } else {
            if (AdvertisingIdProvider.instance.activity == this) {
                if (AdvertisingIdProvider.instance.ready) {
                    aidCallback.onAdvertisingId(AdvertisingIdProvider.instance.advertisingId);
                } else {
                    AdvertisingIdProvider.instance.pendingCallbacks.add(aidCallback);
                }
            } else {
                AdvertisingIdProvider.instance = new AdvertisingIdProvider(this, aidCallback);
            }
        }

        // This runs on every onCreate, so an activity recreation also counts as a session.
        int sessionCount = GamePrefs.getSessionCount() + 1;
        GamePrefs.get().putInteger("SESSION_COUNT", sessionCount);
        GamePrefs.flush();

    }

    /**
     * Any exception while reading extras is caught and reported, so a malformed intent cannot
     * abort onCreate. A notification title sends enter_notification with the title and body.
     */
    private static void handleIntent(Intent intent) {
        try {
            if (intent.getExtras() != null) {
                if (intent.getExtras().getBoolean("fromNotification", false)) {
                    Analytics.logEvent("Notifications Local", "enter");
                }
                if (intent.getExtras().containsKey("notification.title")) {
                    GameEvents.send("enter_notification", new GameEvents.Message(
                            intent.getExtras().getString("notification.title"),
                            intent.getExtras().getString("notification.body")));
                } else {
                    for (String key : intent.getExtras().keySet()) {
                        key.contains("google.message_id");
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrash.a(e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * The tracking id comes from RemoteSettings, so it reflects remote overrides of the GameConfig
     * default.
     */
    synchronized private Tracker createTracker() {

        String analyticsTrackingId = RemoteSettings.getString(SettingKeys.ANALYTICS_TRACKING_ID);

        Tracker tGoogleTracker = GoogleAnalytics.a(this).a(analyticsTrackingId);

        tGoogleTracker.a("&aid", analyticsTrackingId);

        return tGoogleTracker;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing helper gets the first look at the result. Only when it reports the result
        // unhandled does the default handling run. purchaseHandler is set in onCreate, which
        // Android runs before any result is delivered.
        if (!purchaseHandler.billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * These overrides only call super; the services follow the lifecycle through
     * addLifecycleListener instead.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every key event, the back key included, goes to the libGDX view, and its result is returned
     * in place of the activity's own dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return gameView.dispatchKeyEvent(event);
    }
}
