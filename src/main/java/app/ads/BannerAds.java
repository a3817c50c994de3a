/*
 * Loads one banner from Google Mobile Ads or Facebook Audience Network into a caller-supplied
 * LinearLayout, with showBanner choosing the network from a mode string. The two fallback loaders
 * call the other network's plain loader from their failure callback, so one call makes at most two
 * requests. On success every loader makes parentContainer visible and hides previousBanner. When a
 * plain loader fails, previousBanner instead slides up and fades out. Results arrive in ad-network
 * callbacks, so these visibility changes happen after showBanner has returned.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.Random;

/**
 * Static helpers that put one banner into parentContainer, choosing the network from a mode
 * string, and hide previousBanner once a new banner loads.
 */
public class BannerAds {

    /**
     * Returns a value from 1 to 99: nextInt(99) yields 0..98 and one is added. A new Random is
     * created on each call.
     */
    static int randomPercent() {
        Random rand = new Random();
        return rand.nextInt(100 - 1) + 1;
    }

    /**
     * An unrecognised mode does nothing, and a null mode throws NullPointerException from the
     * string switch. size is used only for Google requests and fbSize only for Facebook ones; both
     * are passed on because the fallback modes may need either.
     */
    public static void showBanner(Activity activity, LinearLayout parentContainer, ViewGroup previousBanner, String googleId, String facebookId, String mode, com.google.android.gms.ads.AdSize size, AdSize fbSize) {
        switch (mode) {
            case "Google":
                loadGoogleBanner(activity, parentContainer, googleId, previousBanner, size);
                break;
            case "Facebook":
                loadFacebookBanner(activity, parentContainer, facebookId, previousBanner, fbSize);
                break;
            case "Any":
                // Of the values 1 to 99, the 49 even ones pick Google and the 50 odd ones pick
                // Facebook. For example, 42 gives 0 (Google) and 7 gives 1 (Facebook). This mode
                // has no fallback.
                int r = randomPercent() % 2;
                if (r == 0)
                    loadGoogleBanner(activity, parentContainer, googleId, previousBanner, size);
                else
                    loadFacebookBanner(activity, parentContainer, facebookId, previousBanner, fbSize);
                break;
            case "Google_Fail_Facebook":
                loadGoogleBannerWithFallback(activity, parentContainer, googleId, facebookId, previousBanner, size, fbSize);
                break;
            case "Facebook_Fail_Google":
                loadFacebookBannerWithFallback(activity, parentContainer, facebookId, googleId, previousBanner, fbSize, size);
                break;
        }
    }

    /**
     * Tries Facebook first, then Google. The Facebook view is added before the request so it can
     * render once loaded. On failure, loadGoogleBanner runs with the same container and
     * previousBanner, and a Google success there clears the container, which removes this failed
     * Facebook view. size is the Facebook size for this request and size1 is the Google size for
     * the fallback.
     */
    static void loadFacebookBannerWithFallback(Activity activity, LinearLayout parentContainer, String facebookId, String googleId, ViewGroup previousBanner, AdSize size, com.google.android.gms.ads.AdSize size1) {
        AdView adView = new AdView(activity, facebookId, size);
        parentContainer.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_BANNER_AD - Failed to Load" + adError);
                loadGoogleBanner(activity, parentContainer, googleId, previousBanner, size1);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_BANNER_AD - Loaded");
                if (previousBanner != null)
                    previousBanner.setVisibility(View.GONE);
                parentContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // The listener is attached through the load config, so callbacks for this request go to
        // adListener.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Tries Google first, then Facebook. The Google view stays out of the container until it
     * loads. A failure hands over to loadFacebookBanner, which has no further fallback and
     * animates previousBanner away if it also fails.
     */
    static void loadGoogleBannerWithFallback(Activity activity, LinearLayout parentContainer, String googleId, String facebookId, ViewGroup previousBanner, com.google.android.gms.ads.AdSize mAdSize, AdSize fbSize) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdSize(mAdSize);
        adView.setAdUnitId(googleId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.d("CustomAds", "GOOGLE_BANNER_AD - Failed to Load " + adError);
                loadFacebookBanner(activity, parentContainer, facebookId, previousBanner, fbSize);
            }

            @Override
            public void onAdLoaded() {
                Log.d("CustomAds", "GOOGLE_BANNER_AD - Loaded");
                // Clearing first leaves the new banner as the container's only child and drops any
                // banner an earlier call added.
                parentContainer.removeAllViews();
                if (previousBanner != null)
                    previousBanner.setVisibility(View.GONE);
                parentContainer.setVisibility(View.VISIBLE);
                parentContainer.addView(adView);
            }
        });
    }

    /**
     * On failure the container is left untouched and only previousBanner is animated away.
     */
    static void loadGoogleBanner(Activity activity, LinearLayout parentContainer, String googleAdId, ViewGroup previousBanner, com.google.android.gms.ads.AdSize mAdSize) {
        // The view is built and the request sent here, but the view is attached to parentContainer
        // only inside onAdLoaded.
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdSize(mAdSize);
        adView.setAdUnitId(googleAdId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.d("CustomAds", "GOOGLE_BANNER_AD - Failed to Load " + adError);
                if (previousBanner != null) {
                    // Moves the old banner up by its own height while fading alpha to 0 over 1000
                    // ms. GONE is set only when the animation ends, so the view keeps its layout
                    // space until it is out of sight.
                    previousBanner.animate().translationY(-previousBanner.getHeight()).alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            previousBanner.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onAdLoaded() {
                Log.d("CustomAds", "GOOGLE_BANNER_AD - Loaded ");
                parentContainer.removeAllViews();
                parentContainer.setVisibility(View.VISIBLE);
                if (previousBanner != null) {
                    previousBanner.setVisibility(View.GONE);
                }
                parentContainer.addView(adView);
            }
        });
    }


    /**
     * Unlike the Google path, the Facebook view joins the container immediately and is never
     * removed here. Success only makes the container visible and hides previousBanner.
     */
    static void loadFacebookBanner(Activity activity, LinearLayout parentContainer, String facebookId, ViewGroup previousBanner, AdSize size) {

        // Because the view is added before loading, the empty view sits in the container during
        // the request and stays there if the request fails.
        AdView adView = new AdView(activity, facebookId, size);
        parentContainer.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_BANNER_AD - Failed to Load" + adError);
                if (previousBanner != null) {
                    // This is the same exit as the Google path: the banner moves up by its height
                    // and fades to alpha 0 over 1000 ms, then becomes GONE.
                    previousBanner.animate().translationY(-previousBanner.getHeight()).alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            previousBanner.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_BANNER_AD - Loaded");
                if (previousBanner != null)
                    previousBanner.setVisibility(View.GONE);
                parentContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };


        // Starts the request; the outcome arrives in adListener's onError or onAdLoaded.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }
}
