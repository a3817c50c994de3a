/*
 * Marks on the shared AdManager that the user earned the reward. The result is delivered later,
 * when RewardContentCallback sees the ad dismissed.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

class RewardEarnListener implements OnUserEarnedRewardListener {
  final RewardLoadListener rewardLoadListener;

  RewardEarnListener(RewardLoadListener rewardLoadListener) {
    this.rewardLoadListener = rewardLoadListener;
  }

  @Override
  public void onUserEarnedReward(RewardItem reward) {
    rewardLoadListener.adManager.rewardEarned = true;
  }
}
