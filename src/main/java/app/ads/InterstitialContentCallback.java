/*
 * Handles the end of a shown Google interstitial. On dismissal or on failure to show, it drops
 * AdManager's reference to the ad and reports to the AdCallback held by the
 * InterstitialLoadListener that loaded it.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialContentCallback extends FullScreenContentCallback {
  final InterstitialLoadListener interstitialLoadListener;

  InterstitialContentCallback(InterstitialLoadListener interstitialLoadListener) {
    this.interstitialLoadListener = interstitialLoadListener;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    super.onAdDismissedFullScreenContent();
    // Called when fullscreen content is dismissed.

    interstitialLoadListener.adManager.interstitialAd = null;
    // A dismissed interstitial is reported as a closed ad with contentEarned true, the same signal
    // that an earned reward gives.
    interstitialLoadListener.callback.onRewardClosed(true);
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    super.onAdFailedToShowFullScreenContent(adError);

    interstitialLoadListener.adManager.interstitialAd = null;
    interstitialLoadListener.callback.onInterstitialFailed();
  }

  @Override
  public void onAdImpression() {
    super.onAdImpression();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    super.onAdShowedFullScreenContent();
  }
}
