/*
 * Reports how a shown Google rewarded ad ended, using the rewardEarned flag that
 * RewardEarnListener sets on the shared AdManager.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class RewardContentCallback extends FullScreenContentCallback {
  final RewardLoadListener rewardLoadListener;

  RewardContentCallback(RewardLoadListener rewardLoadListener) {
    this.rewardLoadListener = rewardLoadListener;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    // The rewarded ad was closed; report whether the reward was earned.
    rewardLoadListener.adManager.rewardedAd = null;
    // The flag is reset only when it was true, so the next rewarded ad starts from false either
    // way.
    if (rewardLoadListener.adManager.rewardEarned) {
      rewardLoadListener.callback.onRewardClosed(true);
      rewardLoadListener.adManager.rewardEarned = false;
    } else {

      rewardLoadListener.callback.onRewardClosed(false);
    }
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    rewardLoadListener.adManager.rewardedAd = null;
    rewardLoadListener.adManager.rewardEarned = false;
    // A show failure goes straight to onAllFailed, and no interstitial is tried.
    rewardLoadListener.callback.onAllFailed();
  }

  @Override
  public void onAdShowedFullScreenContent() {
  }
}
