// Stand-in for Google Mobile Ads (play-services-ads): RewardItem, what a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
