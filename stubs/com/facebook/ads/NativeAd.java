// Stand-in for Meta Audience Network (audience-network-sdk 6.x): NativeAd. Loads never fill here
// (see NativeAdBase).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
    }

    /**
     * Registers nothing here; the SDK tracks clicks and impressions on these views.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, ImageView adIconView, List<View> clickableViews) {
    }
}
