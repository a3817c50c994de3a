package app.ads;

import com.google.android.gms.ads.g0.a;
import com.google.android.gms.ads.r;

/**
 * Marks the reward as earned, and the close handler reads the mark afterwards.
 */
class RewardEarnListener implements r {
  final RewardLoadListener rewardLoadListener;

  RewardEarnListener(RewardLoadListener rewardLoadListener) {
    this.rewardLoadListener = rewardLoadListener;
  }

  @Override
  public void c(a reward) {
    rewardLoadListener.adManager.rewardEarned = true;
  }
}
