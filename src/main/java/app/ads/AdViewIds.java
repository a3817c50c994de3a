/*
 * Constant holder that gives each native ad asset slot one name bound to its generated layout id.
 * Binding code looks views up through these names rather than through R.id directly.
 */
package app.ads;

import holi.photo.frame.editor.R;

/**
 * View ids inside the native ad layouts (ad_google_layout_* and ad_facebook_layout_*) that
 * NativeAdBinder fills: the Facebook asset views first, then the Google ones.
 */
public class AdViewIds {
    /**
     * Each value is read from R.id, so renaming or removing an id in the ad layouts stops this
     * class from compiling rather than failing at bind time.
     */
    public static final int adIcon = R.id.ad_icon;
    public static final int adAdvertiserName = R.id.ad_advertiser_name;
    public static final int adMediaView = R.id.ad_media_view;
    public static final int adSocialContext = R.id.ad_social_context;
    public static final int adBody = R.id.ad_body;
    public static final int adCallToAction = R.id.ad_call_to_action;
    public static final int adOptionsContainer = R.id.ad_options_container;
    public static final int adSponsoredLabel = R.id.ad_sponsored_label;

    public static final int googleHeadline = R.id.google_headline;
    public static final int googleCallToAction = R.id.google_call_to_action;
    public static final int googleIcon = R.id.google_icon;
    public static final int googleStarRating = R.id.google_star_rating;
    public static final int googleStore = R.id.google_store;
    public static final int googleStoreIcon = R.id.google_store_icon;
    public static final int googleAdvertiser = R.id.google_advertiser;
    public static final int googleMediaView = R.id.google_media_view;
}
