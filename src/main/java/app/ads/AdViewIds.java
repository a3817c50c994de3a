package app.ads;

import holi.photo.frame.editor.R;

/**
 * View ids inside the native ad layouts (ad_google_layout_* and ad_facebook_layout_*) that
 * NativeAdBinder fills: the Facebook asset views first, then the Google ones.
 */
public class AdViewIds {
    public static final int adIcon = R.id.native_ad_icon;
    public static final int adAdvertiserName = R.id.native_ad_title;
    public static final int adMediaView = R.id.native_ad_media;
    public static final int adSocialContext = R.id.native_ad_social_context;
    public static final int adBody = R.id.native_ad_body;
    public static final int adCallToAction = R.id.native_ad_call_to_action;
    public static final int adOptionsContainer = R.id.ad_choices_container;
    public static final int adSponsoredLabel = R.id.native_ad_sponsored_label;

    public static final int googleHeadline = R.id.ad_headline;
    public static final int googleCallToAction = R.id.ad_call_to_action;
    public static final int googleIcon = R.id.ad_app_icon;
    public static final int googleStarRating = R.id.ad_stars;
    public static final int googleStore = R.id.ad_store;
    public static final int googleStoreIcon = R.id.ad_store_icon;
    public static final int googleAdvertiser = R.id.ad_advertiser;
    public static final int googleMediaView = R.id.ad_media;
}
