// Stand-in for Meta Audience Network (audience-network-sdk 6.x): InterstitialAd. There is no ad
// server here, so every load ends, on the main thread, in onError with NO_FILL; nothing is shown.
// Only a test may set fillNextLoad, to see the "loaded / closed" branch of its callers.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /**
     * False here. A test sets it so that the next load fills; that ad, once shown, is closed at
     * once (displayed, then dismissed).
     */
    public static boolean fillNextLoad;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    /**
     * A load with no listener: its outcome reaches no one.
     */
    public void loadAd() {
        loadAd(buildLoadAdConfig().build());
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        // Taken when loadAd is called, not when the post runs, so the flag fills only this load.
        boolean fill = fillNextLoad;
        fillNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fill;
            if (listener == null)
                return;
            if (fill)
                listener.onAdLoaded(this);
            else
                listener.onError(this, AdError.NO_FILL);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Returns whether an ad was shown; without a loaded ad it is false.
     */
    public boolean show() {
        if (!loaded)
            return false;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
