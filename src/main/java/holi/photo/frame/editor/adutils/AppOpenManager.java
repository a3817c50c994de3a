/*
 * Shows an app-open ad each time the app returns to the foreground, by watching activity lifecycle
 * callbacks for the whole application. startedActivities counts started activities that have not
 * yet stopped, so the app is in front while the count is above zero. The first start after the
 * count reaches zero calls showAdIfAvailable, unless that start follows a configuration change. A
 * load that fails leaves appOpenAd null, so the next return to the front starts a new load.
 */
package holi.photo.frame.editor.adutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad (AdIdRegistry.appOpenId) each time the app comes back to the front. With no
 * ad loaded it only starts a load, which the next return can show.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * The application context is used for loading, so a loaded ad does not depend on any one
     * activity.
     */
    private final Application application;
    private AppOpenAd appOpenAd;
    /**
     * Example: returning from Home gives 0→1 and an ad, while opening a second activity gives 1→2
     * and no ad; its old activity's stop then brings the count back to 1.
     */
    private int startedActivities = 0;
    private boolean changingConfigurations = false;

    /**
     * Registering here means a constructed instance starts counting activities at once.
     */
    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    void fetchAd() {
        AppOpenAd.load(application, AdIdRegistry.appOpenId, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d("CustomAds", "GOOGLE_APP_OPEN_AD - Loaded ");
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("CustomAds", "GOOGLE_APP_OPEN_AD - Failed to load " + loadAdError);
                    }
                });
    }

    /**
     * The activity must be in the foreground, because the ad is shown over it.
     */
    void showAdIfAvailable(Activity activity) {
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        AppOpenAd ad = appOpenAd;
        // Each ad is shown once; the next one is fetched when it closes.
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                fetchAd();
            }
        });
        ad.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The first started activity means the app has come to the front.
        if (startedActivities++ == 0 && !changingConfigurations)
            showAdIfAvailable(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // On rotation the old activity stops with this flag true before the new one starts, so the
        // count's 0→1 step is not taken as a return to the app. The flag stays set until the next
        // stop.
        changingConfigurations = activity.isChangingConfigurations();
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
