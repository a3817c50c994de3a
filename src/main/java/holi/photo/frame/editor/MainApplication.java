/*
 * Application subclass that sets up process-wide services at startup and keeps a static handle to
 * itself plus shared native-ad caches for two ad networks. onCreate creates a notification
 * channel, starts the Google Mobile Ads SDK, builds AppOpenManager, configures logging and toasts,
 * initializes PrefsUtil, and only then publishes the instance. The load methods fill the Facebook
 * NativeAdsManager or the googleNativeAds list. The WithRetry variants fall back to the other
 * network once on failure.
 */
package holi.photo.frame.editor;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;

import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.adutils.AppOpenManager;
import app.ui.helper.Logger;
import app.ui.helper.PrefsUtil;
import app.ui.helper.ToastUtil;

import java.util.ArrayList;

public class MainApplication extends Application {
    /**
     * Static lists shared across the process; this class neither fills nor clears them.
     */
    public static ArrayList<Object> cachedItems = new ArrayList<>();
    public static ArrayList<Object> cachedEntries = new ArrayList<>();
    /**
     * Replaced by a fresh manager whenever it is null or holds no unique ads; otherwise reused as
     * is.
     */
    NativeAdsManager facebookAdsManager;
    /**
     * Grows as each Google native ad arrives through the load callback; this class removes no
     * entries once the list is non-empty.
     */
    ArrayList<NativeAd> googleNativeAds = new ArrayList<>();
    private static MainApplication instance;

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only API 26+ has channels. Low importance with secret lockscreen visibility keeps
            // this channel quiet and hidden on a locked screen.
            final NotificationChannel notificationChannel = new NotificationChannel("exampleChannel", "Example Channel", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            this.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Returns null until onCreate reaches its last line, since the instance is assigned after all
     * other setup.
     */
    public static synchronized MainApplication getInstance() {
        synchronized (MainApplication.class) {
            return MainApplication.instance;
        }
    }

    @Override
    protected void attachBaseContext(final Context context) {
        super.attachBaseContext(context);
        // Installs secondary dex files before other app code runs, which multidex apps need on
        // pre-Lollipop devices.
        MultiDex.install(this);
    }

    public ArrayList<NativeAd> getGoogleNativeAds() {
        return this.googleNativeAds;
    }

    public NativeAdsManager getFacebookAdsManager() {
        return this.facebookAdsManager;
    }

    public void loadFacebookAds(final Activity activity) {
        // A manager that already holds ads is kept and only its count is logged, so repeated calls
        // don't request again. A new manager asks for up to 6 ads.
        if (this.facebookAdsManager == null || this.facebookAdsManager.getUniqueNativeAdCount() == 0) {
            (this.facebookAdsManager = new NativeAdsManager(activity, AdIdRegistry.nativeFrameAdapterAltId, 6)).loadAds();
            this.facebookAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdError(final AdError adError) {
                    AppLog.debug("MainApplication", "onAdError:----Fail facebook------");
                }

                @Override
                public void onAdsLoaded() {
                    AppLog.debug("MainApplication", "onAdLoad:----Load Facebook-------");
                }
            });
        } else {
            AppLog.error("MainApplication", "LoadMultipleFBAD: " + this.facebookAdsManager.getUniqueNativeAdCount());
        }
    }

    public void loadFacebookAdsWithRetry(final Activity activity) {
        if (this.facebookAdsManager == null || this.facebookAdsManager.getUniqueNativeAdCount() == 0) {
            (this.facebookAdsManager = new NativeAdsManager(activity, AdIdRegistry.nativeFrameAdapterAltId, 6)).loadAds();
            this.facebookAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdError(final AdError adError) {
                    AppLog.debug("MainApplication", "onAdError:----Fail");
                    // Falls back to Google once. loadGoogleAds has no fallback of its own, so a
                    // failure there ends the chain.
                    MainApplication.this.loadGoogleAds(activity);
                }

                @Override
                public void onAdsLoaded() {
                    AppLog.debug("MainApplication", "onAdLoad:----Load");
                }
            });
        }
        else {
            AppLog.error("MainApplication", "LoadMultipleFBAD: " + this.facebookAdsManager.getUniqueNativeAdCount());
        }
    }

    public void loadGoogleAds(final Activity activity) {
        AppLog.error("MainApplication", "LoadMultipleGoogleAD: " + this.googleNativeAds.size());
        // Requests only when the list is empty; with ads cached, the call just logs the size. One
        // AdLoader asks for up to 6 ads, each added to the list as its callback fires.
        if (this.googleNativeAds.size() == 0) {
            AppLog.error("MainApplication", "LoadMultipleGoogleAD: request load");
            this.googleNativeAds.clear();
            final AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity.getApplicationContext(), AdIdRegistry.nativeFrameAdapterId);
            adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(final NativeAd nativeAd) {
                    MainApplication.this.googleNativeAds.add(nativeAd);
                }
            });
            adLoaderBuilder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(final LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    AppLog.error("MainActivity", "The previous native ad failed to load. Attempting to load another.");
                }
            });
            adLoaderBuilder.build().loadAds(new AdRequest.Builder().build(), 6);
        }
    }

    public void loadGoogleAdsWithRetry(final Activity activity) {
        AppLog.error("MainApplication", "LoadMultipleGoogleAD: " + this.googleNativeAds.size());
        if (this.googleNativeAds.size() == 0) {
            AppLog.error("MainApplication", "LoadMultipleGoogleAD: request load");
            this.googleNativeAds.clear();
            final AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity.getApplicationContext(), AdIdRegistry.nativeFrameAdapterId);
            adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(final NativeAd nativeAd) {
                    MainApplication.this.googleNativeAds.add(nativeAd);
                }
            });
            adLoaderBuilder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(final LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    AppLog.debug("MainApplication", "onAdFailedToLoad:------------- Google");
                    // Falls back to the non-retry Facebook loader, whose error handler only logs,
                    // so the two WithRetry methods can't loop between networks.
                    MainApplication.this.loadFacebookAds(activity);
                }
            });
            adLoaderBuilder.build().loadAds(new AdRequest.Builder().build(), 6);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the VM policy with one that enables no checks.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.createNotificationChannel();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus) {
                Log.d("TAG", "onInitializationComplete: ");
            }
        });
        // Constructed for its side effects; no reference is kept here.
        new AppOpenManager(this);
        Logger.setEnabled(false);
        Logger.logError("RUN", "GlobalApplication");
        ToastUtil.setContext(this.getApplicationContext());
        // PrefsUtil is initialized before the instance is published. AppKeys reads stored values
        // through PrefsUtil when it first loads.
        PrefsUtil.init(this.getApplicationContext());
        MainApplication.instance = this;
    }
}
