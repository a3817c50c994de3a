// Stand-in for Meta Audience Network (audience-network-sdk 6.x): NativeAdListener.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
