// Stand-in for Meta Audience Network (audience-network-sdk 6.x): NativeBannerAd. Loads never fill
// here (see NativeAdBase).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
    }

    /**
     * Registers nothing here; the SDK tracks clicks and impressions on these views.
     */
    public void registerViewForInteraction(View view, ImageView adIconView, List<View> clickableViews) {
    }
}
