// Stand-in for Google Mobile Ads (play-services-ads 20-23): AppOpenAd. There is no ad server here,
// so every load ends, on the main thread, in onAdFailedToLoad with "no fill" and no ad is ever made.
// Only a test may set fillNextLoad, to see the "loaded" branch of its callers.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    /**
     * Null here. A test sets the ad that the next load answers with.
     */
    public static AppOpenAd fillNextLoad;

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation, AppOpenAdLoadCallback loadCallback) {
        // Only this call gets a set fill; unlike the library, orientation and request go unused.
        AppOpenAd fill = fillNextLoad;
        fillNextLoad = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill != null)
                loadCallback.onAdLoaded(fill);
            else
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
