// Stand-in for Google Mobile Ads (play-services-ads): FullScreenContentCallback. No ad is ever shown
// by the stand-ins, so nothing calls it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
