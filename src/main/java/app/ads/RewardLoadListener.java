/*
 * Receives the Google rewarded-ad load result for AdManager.loadReward. On success it stores and
 * shows the ad, wiring RewardContentCallback for the close and RewardEarnListener for the reward.
 * On failure it picks a fallback interstitial by network name, and it carries both interstitial
 * ids only for that fallback.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class RewardLoadListener extends RewardedAdLoadCallback {
  final AdManager.AdCallback callback;
  final String facebookInterstitialId;
  final String googleInterstitialId;
  final AdManager adManager;
  final String networkName;

  RewardLoadListener(
      AdManager adManager,
      String networkName,
      String googleInterstitialId,
      AdManager.AdCallback callback,
      String facebookInterstitialId) {
    this.adManager = adManager;
    this.networkName = networkName;
    this.googleInterstitialId = googleInterstitialId;
    this.callback = callback;
    this.facebookInterstitialId = facebookInterstitialId;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {

    Log.d("CustomAds", "GOOGLE_REWARD_AD - Failed to load " + loadAdError);

    // Handle the error.
    adManager.rewardedAd = null;

    // Matching is exact and case-sensitive. "Google" loads the Google interstitial and "Facebook"
    // the Facebook one, while anything else, such as "google", ends in onAllFailed. A null name
    // throws NullPointerException.
    switch (networkName) {
      case "Google":
        adManager.loadGoogleInterstitial(adManager.activity, googleInterstitialId, callback);
        break;

      case "Facebook":
        adManager.loadFacebookInterstitial(adManager.activity, facebookInterstitialId, callback);
        break;

      default:
        callback.onAllFailed();
        break;
    }
  }

  @Override
  public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
    Log.d("CustomAds", "GOOGLE_REWARD_AD - Loaded ");

    // onRewardLoaded runs before the ad is stored and shown.
    callback.onRewardLoaded();
    adManager.rewardedAd = rewardedAd;

    adManager.rewardedAd.setFullScreenContentCallback(new RewardContentCallback(this));

    if (adManager.rewardedAd != null) {
      adManager.rewardedAd.show(adManager.activity, new RewardEarnListener(this));
    }
  }
}
