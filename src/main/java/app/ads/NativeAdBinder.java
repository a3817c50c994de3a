/*
 * Copies the assets of a loaded Facebook native ad, Facebook native banner ad or Google native ad
 * into the views of an inflated layout. It also registers those views with the ad SDK, so clicks
 * and impressions are tracked. Views are found by ids from AdViewIds. NativeAdHelper calls these
 * methods after taking an ad from its preload list; the binder keeps no state, and randomPercent
 * serves NativeAdHelper's "Any" choice.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NativeAdBinder {
    /**
     * Unregisters first, so an ad already tied to an earlier layout can be registered on this one.
     * Every view looked up here is used without a null check, so the layout must contain all of
     * them. Only the call-to-action and the advertiser name are made clickable.
     */
    public static void bindFacebookNativeAd(Context context, NativeAd nativeAd, View adLayout) {
        nativeAd.unregisterView();
        ImageView adIconView = adLayout.findViewById(AdViewIds.adIcon);
        TextView advertiserNameView = adLayout.findViewById(AdViewIds.adAdvertiserName);
        MediaView adMediaView = adLayout.findViewById(AdViewIds.adMediaView);
        TextView socialContextView = adLayout.findViewById(AdViewIds.adSocialContext);
        TextView adBodyView = adLayout.findViewById(AdViewIds.adBody);
        TextView adCallToActionButton = adLayout.findViewById(AdViewIds.adCallToAction);
        advertiserNameView.setText(nativeAd.getAdvertiserName());
        socialContextView.setText(nativeAd.getAdSocialContext());
        adBodyView.setText(nativeAd.getAdBodyText());
        adCallToActionButton.setText(nativeAd.getAdCallToAction());
        // The AdOptionsView is built against this new NativeAdLayout, which is never added to the
        // view tree. The options view itself goes into the layout's options container.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
        //create native ad options view
        LinearLayout adOptionsView = adLayout.findViewById(AdViewIds.adOptionsContainer);
        AdOptionsView adChoicesView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        adOptionsView.addView(adChoicesView);
        //register all views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adCallToActionButton);
        clickableViews.add(advertiserNameView);
        nativeAd.registerViewForInteraction(adLayout, adMediaView, adIconView, clickableViews);
    }

    /**
     * Banner-format counterpart of bindFacebookNativeAd. It also fills the sponsored label, has no
     * media view, registers only the icon image and does not call unregisterView first. Every
     * looked-up view must exist, since none is null-checked.
     */
    public static void bindFacebookBannerAd(Activity context, NativeBannerAd nativeBannerAd, View adLayout) {
        ImageView adImageViewIcon = adLayout.findViewById(AdViewIds.adIcon);
        TextView advertiserName = adLayout.findViewById(AdViewIds.adAdvertiserName);
        TextView sponsoredLabelView = adLayout.findViewById(AdViewIds.adSponsoredLabel);
        TextView socialContextView = adLayout.findViewById(AdViewIds.adSocialContext);
        TextView adBodyText = adLayout.findViewById(AdViewIds.adBody);
        TextView adCallToAction = adLayout.findViewById(AdViewIds.adCallToAction);
        advertiserName.setText(nativeBannerAd.getAdvertiserName());
        socialContextView.setText(nativeBannerAd.getAdSocialContext());
        adBodyText.setText(nativeBannerAd.getAdBodyText());
        sponsoredLabelView.setText(nativeBannerAd.getSponsoredTranslation());
        adCallToAction.setText(nativeBannerAd.getAdCallToAction());

        NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
        //create native ad options view
        LinearLayout adOptionsView = adLayout.findViewById(AdViewIds.adOptionsContainer);

        AdOptionsView adChoicesView = new AdOptionsView(context, nativeBannerAd, nativeAdLayout);
        adOptionsView.addView(adChoicesView);

        //register all views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adCallToAction);
        clickableViews.add(advertiserName);
        nativeBannerAd.registerViewForInteraction(
                adLayout,
                adImageViewIcon,
                clickableViews);
    }

    /**
     * Registers the asset views on the NativeAdView first and then fills each one. It attaches the
     * ad with setNativeAd last, so the SDK sees every registered view. Unlike the Facebook
     * binders, most views here are optional and null-checked.
     */
    public static void bindGoogleNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(AdViewIds.googleHeadline));
        adView.setCallToActionView(adView.findViewById(AdViewIds.googleCallToAction));
        adView.setIconView(adView.findViewById(AdViewIds.googleIcon));
        adView.setStarRatingView(adView.findViewById(AdViewIds.googleStarRating));
        adView.setStoreView(adView.findViewById(AdViewIds.googleStore));
        TextView headline = (TextView) adView.getHeadlineView();
        // Re-registers whatever body view the NativeAdView already holds; no body text is set
        // here.
        adView.setBodyView(adView.getBodyView());
        ImageView storeImageView = adView.findViewById(AdViewIds.googleStoreIcon);
        TextView advertiserView = adView.findViewById(AdViewIds.googleAdvertiser);
        if (advertiserView!=null)
            advertiserView.setText(nativeAd.getAdvertiser());

        // A layout without a headline view stops binding before setNativeAd, so the ad is left
        // unattached to this view.
        if (headline != null) {
            headline.setText(nativeAd.getHeadline());
        } else return;


        TextView callToAction = (TextView) adView.getCallToActionView();
        if (callToAction != null)
            callToAction.setText(nativeAd.getCallToAction());

        // If reading or setting the icon throws, the icon view is hidden instead of letting the
        // exception escape.
        try {
            if (adView.getIconView() != null && nativeAd.getIcon() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
            }
        } catch (Exception ignored) {
            if (adView.getIconView() != null) {
                adView.getIconView().setVisibility(View.GONE);
            }
        }

        com.google.android.gms.ads.nativead.MediaView mediaView = adView.findViewById(AdViewIds.googleMediaView);
        // Media is set only when both the view and the content exist; otherwise the media view
        // stays unregistered.
        if (mediaView != null && nativeAd.getMediaContent() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
            // Call the NativeAdView's setMediaView method to register the MediaView.
            adView.setMediaView(mediaView);
        }

        TextView store = (TextView) adView.getStoreView();
        // The store name and its icon are shown or hidden together, and only when the layout has
        // both views.
        if (store != null && storeImageView != null) {
            if (nativeAd.getStore() == null) {
                store.setVisibility(View.GONE);
                storeImageView.setVisibility(View.GONE);
            } else {
                store.setVisibility(View.VISIBLE);
                storeImageView.setVisibility(View.VISIBLE);
                store.setText(nativeAd.getStore());
            }
        }

        RatingBar starRating = (RatingBar) adView.getStarRatingView();
        if (starRating != null) {
            // A null rating hides the bar. Otherwise a rating such as 4.5 is set as 4.5f and the
            // bar is made visible.
            if (nativeAd.getStarRating() == null) {
                starRating.setVisibility(View.GONE);
            } else {
                starRating.setRating(nativeAd.getStarRating().floatValue());
                starRating.setVisibility(View.VISIBLE);
            }
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Returns 1..99 inclusive, so an even result occurs 49 times in 99.
     */
    static int randomPercent() {
        Random random = new Random();
        return random.nextInt(100 - 1) + 1;
    }
}
