/*
 * Receives the result of a Google interstitial load started by AdManager.loadGoogleInterstitial,
 * stores the ad in AdManager and shows it at once on the given activity. It keeps the manager,
 * callback and activity so that InterstitialContentCallback can reach them later.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadListener extends InterstitialAdLoadCallback {
  final Activity activity;
  final AdManager.AdCallback callback;
  final AdManager adManager;

  InterstitialLoadListener(AdManager adManager, AdManager.AdCallback callback, Activity activity) {
    this.adManager = adManager;
    this.callback = callback;
    this.activity = activity;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    super.onAdFailedToLoad(loadAdError);
    // Handle the error
    Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load " + loadAdError);

    adManager.interstitialAd = null;
    // A load failure ends the attempt here, and no other network is tried.
    callback.onInterstitialFailed();
  }

  @Override
  public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
    super.onAdLoaded(interstitialAd);
    Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded ");

    // The caller hears onInterstitialLoaded before show is called.
    callback.onInterstitialLoaded();

    adManager.interstitialAd = interstitialAd;
    adManager.interstitialAd.show(activity);
    adManager.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
  }
}
