// Stand-in for Meta Audience Network (audience-network-sdk 6.x): AdOptionsView, the AdChoices icon
// of a native ad (empty here).
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
