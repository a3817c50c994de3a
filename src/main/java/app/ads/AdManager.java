/*
 * Loads and immediately shows a full-screen ad. It tries a Google rewarded ad first and, if that
 * fails to load, an interstitial from Google or Facebook chosen by the network argument.
 * loadReward hands the ids and the AdCallback to RewardLoadListener. The listener classes in this
 * package then write back into this object's package-private fields. The shared rewardEarned flag
 * carries the reward result from RewardEarnListener to RewardContentCallback.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class AdManager {
    /**
     * Outcome hooks for one load-and-show attempt. onRewardClosed(true) is also sent when an
     * interstitial fallback is dismissed, so true means a finished ad, not only an earned reward.
     */
    public interface AdCallback {
        void onRewardLoaded();

        void onInterstitialLoaded();

        void onRewardClosed(boolean contentEarned);

        void onInterstitialFailed();

        void onAllFailed();
    }

    Activity activity;
    com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * RewardEarnListener sets this to true while the rewarded ad is showing, and
     * RewardContentCallback reads it and resets it to false on dismissal.
     */
    boolean rewardEarned = false;
    InterstitialAd facebookInterstitial;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The interstitial ids are used only if the rewarded load fails. network must be non-null,
     * because RewardLoadListener switches on it.
     */
    public void loadReward(String google_reward, String google_interstitial, String facebook_interstitial, String network, AdCallback callback) {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.rewarded.RewardedAd.load(activity, google_reward, adRequest, new RewardLoadListener(this, network, google_interstitial, callback, facebook_interstitial));
    }


    void loadGoogleInterstitial(Activity activity, String google_interstitial, AdCallback callback) {

        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, google_interstitial, adRequest, new InterstitialLoadListener(this, callback, activity));
    }

    void loadFacebookInterstitial(Activity activity, String id, AdCallback callback) {
        // Kept in the field so the anonymous listener can show this same instance once it has
        // loaded.
        facebookInterstitial = new InterstitialAd(activity, id);
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                callback.onRewardClosed(true);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load " + adError);

                callback.onInterstitialFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Loaded ");

                callback.onInterstitialLoaded();
                // Show the ad
                facebookInterstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        facebookInterstitial.loadAd(
                facebookInterstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

}
