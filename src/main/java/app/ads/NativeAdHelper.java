/*
 * Preloads native ads from Google and Facebook into caller-owned lists and later shows the newest
 * one inside a LinearLayout. Each list acts as a one-slot cache: a successful preload clears it
 * and adds the new ad, while a failure leaves the old contents. showNativeAd picks a network by
 * banner size and order string and binds the last list entry through NativeAdBinder. On success it
 * preloads a replacement into the same list; in the two fallback orders, a failure tries the other
 * network once. A preload must succeed before the first show, or the list is empty and nothing is
 * bound.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public class NativeAdHelper {
    /**
     * Loads asynchronously, and the list changes only in onAdLoaded. A show before then still sees
     * the old contents.
     */
    public static void preloadFacebookNativeAd(Context context, String placementId, ArrayList<Object> nativeAdArrayList) {
        NativeAd nativeAd = new NativeAd(context, placementId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_NATIVE_PRE_LOADING_AD - Loaded ");
                // Clearing first keeps at most one ad in the list, the newest.
                nativeAdArrayList.clear();
                nativeAdArrayList.add(nativeAd);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_NATIVE_PRE_LOADING_AD - Failed to load " + adError);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    public static void preloadFacebookBannerAd(Context context, String placementId, ArrayList<Object> nativeAdArrayList) {
        NativeBannerAd nativeAd = new NativeBannerAd(context, placementId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_NATIVE_BANNER_PRE_LOADING_AD - Loaded ");
                // Ignores a load callback for any other ad object, so only this request's banner
                // ad is stored.
                if (nativeAd != ad) {
                    return;
                }
                nativeAdArrayList.clear();
                nativeAdArrayList.add(nativeAd);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_NATIVE_BANNER_PRE_LOADING_AD - Failed to load " + adError);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * The loaded ad arrives through forNativeAd and failures arrive through the separate
     * AdListener; both are attached before build.
     */
    public static void preloadGoogleNativeAd(Activity activity, String placementId, ArrayList<Object> nativeAdArrayList) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, placementId);
        builder.forNativeAd(nativeAd -> {
            Log.d("CustomAds", "GOOGLE_NATIVE_PRE_LOADING_AD - Loaded ");
            nativeAdArrayList.clear();
            nativeAdArrayList.add(nativeAd);
        });
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.d("CustomAds", "GOOGLE_NATIVE_PRE_LOADING_AD - Failed to load " + adError);

            }
        };
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Inflates a fresh container with no parent on each call; the layout's root must be a
     * LinearLayout or the cast throws. The last list entry is used only if it is a Facebook
     * NativeAd, so a NativeBannerAd at the end of the list is not bound.
     */
    static void showFacebookNativeAd(Activity activity, LinearLayout rootView, int resourceId, ArrayList<Object> nativeAds, AdFinishListener adFinishListener) {
        LinearLayout nativeAdContainer = (LinearLayout) activity.getLayoutInflater().inflate(resourceId, null);
        boolean isBound = false;
        // size - 1 != -1 is a non-empty test: a size of 0 gives -1 and skips, and a size of 1
        // reads index 0.
        if (nativeAds.size() - 1 != -1) {
            Object ad = nativeAds.get(nativeAds.size() - 1);
            if (ad instanceof NativeAd) {
                NativeAdBinder.bindFacebookNativeAd(activity, (NativeAd) ad, nativeAdContainer);
                // Existing content is removed only when a new ad is bound, so on failure rootView
                // keeps what it already showed.
                rootView.removeAllViews();
                rootView.addView(nativeAdContainer);
                isBound = true;
            }
        }
        // The listener receives true only when an ad was bound.
        adFinishListener.onFinished(isBound);
    }

    /**
     * Same as showFacebookNativeAd, but it accepts only a NativeBannerAd as the last entry.
     */
    static void showFacebookBannerAd(Activity activity, LinearLayout rootView, int resourceId, ArrayList<Object> nativeAds, AdFinishListener adFinishListener) {
        LinearLayout nativeAdContainer = (LinearLayout) activity.getLayoutInflater().inflate(resourceId, null);
        boolean isBound = false;
        if (nativeAds.size() - 1 != -1) {
            Object ad = nativeAds.get(nativeAds.size() - 1);
            if (ad instanceof NativeBannerAd) {
                NativeAdBinder.bindFacebookBannerAd(activity, (NativeBannerAd) ad, nativeAdContainer);
                rootView.removeAllViews();
                rootView.addView(nativeAdContainer);
                isBound = true;
            }

        }
        adFinishListener.onFinished(isBound);
    }

    /**
     * The layout's root must be a NativeAdView. The listener is called synchronously before this
     * method returns, so any fallback runs inside this call.
     */
    static void showGoogleNativeAd(Activity activity, LinearLayout rootView, int resourceId, ArrayList<Object> nativeAds, AdFinishListener adFinishListener) {
        // Get the ad view.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(resourceId, null);
        boolean isBound = false;
        if (nativeAds.size() - 1 != -1) {
            Object ad = nativeAds.get(nativeAds.size() - 1);
            if (ad instanceof com.google.android.gms.ads.nativead.NativeAd) {
                com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) ad;
                NativeAdBinder.bindGoogleNativeAd(nativeAd, adView);
                rootView.removeAllViews();
                rootView.addView(adView);
                isBound = true;
            }
        }
        adFinishListener.onFinished(isBound);
    }

    /**
     * A null bannerSize returns at once, an order matching no case does nothing, and a null order
     * throws NullPointerException in the switch. SMALL uses the Facebook banner format throughout.
     * BIG uses full Facebook native ads for "Facebook" and "Any", but the banner format for the
     * two fallback orders. The shown ad stays in its list until the follow-up preload succeeds, so
     * a second call before then binds the same ad again.
     */
    public static void showNativeAd(Activity activity, LinearLayout rootView, String googleAdId, String facebookAdId, String order, BannerSize bannerSize,
                                    int googleNativeAdResId, int facebookNativeAdResId, ArrayList<Object> googleAdArrayList, ArrayList<Object> facebookAdArrayList) {
        if (bannerSize == null) {
            return;
        }

        if (bannerSize.equals(BannerSize.SMALL)) {
            switch (order) {
                case "Google_Fail_Facebook":
                    showGoogleNativeAd(activity, rootView, googleNativeAdResId, googleAdArrayList, (isLoaded) -> {
                        if (isLoaded) {
                            preloadGoogleNativeAd(activity, googleAdId, googleAdArrayList);
                        } else {
                            // The fallback gets a no-op listener, so showing the other network's
                            // ad here starts no preload to replace it.
                            showFacebookBannerAd(activity, rootView, facebookNativeAdResId, facebookAdArrayList, (isSuccess) -> {
                            });
                        }
                    });
                    break;
                case "Facebook_Fail_Google":
                    showFacebookBannerAd(activity, rootView, facebookNativeAdResId, facebookAdArrayList, (isLoaded) -> {
                        if (isLoaded) {
                            preloadFacebookBannerAd(activity, facebookAdId, facebookAdArrayList);
                        } else {
                            showGoogleNativeAd(activity, rootView, googleNativeAdResId, googleAdArrayList, (isSuccess) -> {
                            });
                        }
                    });
                    break;
                case "Facebook":
                    showFacebookBannerAd(activity, rootView, facebookNativeAdResId, facebookAdArrayList, (isLoaded) -> {
                        if (isLoaded) {
                            preloadFacebookBannerAd(activity, facebookAdId, facebookAdArrayList);
                        }
                    });
                    break;
                case "Google":
                    showGoogleNativeAd(activity, rootView, googleNativeAdResId, googleAdArrayList, (isLoaded) -> {
                        if (isLoaded) {
                            preloadGoogleNativeAd(activity, googleAdId, googleAdArrayList);
                        }
                    });
                    break;
                case "Any":
                    // Even results (49 of 99) select Google.
                    if (NativeAdBinder.randomPercent() % 2 == 0) {
                        showGoogleNativeAd(activity, rootView, googleNativeAdResId, googleAdArrayList, (isLoaded) -> {
                            if (isLoaded) {
                                preloadGoogleNativeAd(activity, googleAdId, googleAdArrayList);
                            }
                        });
                    } else {
                        showFacebookBannerAd(activity, rootView, facebookNativeAdResId, facebookAdArrayList, (isLoaded) -> {
                            if (isLoaded) {
                                preloadFacebookBannerAd(activity, facebookAdId, facebookAdArrayList);
                            }
                        });
                    }
                    break;
            }
        } else if (bannerSize.equals(BannerSize.BIG)) {
            switch (order) {
                case "Google_Fail_Facebook":
                    showGoogleNativeAd(activity, rootView, googleNativeAdResId, googleAdArrayList, (isLoaded) -> {
                        if (isLoaded) {
                            preloadGoogleNativeAd(activity, googleAdId, googleAdArrayList);
                        } else {
                            showFacebookBannerAd(activity, rootView, facebookNativeAdResId, facebookAdArrayList, (isSuccess) -> {
                            });
                        }
                    });
                    break;
                case "Facebook_Fail_Google":
                    showFacebookBannerAd(activity, rootView, facebookNativeAdResId, facebookAdArrayList, (isLoaded) -> {
                        if (isLoaded) {
                            preloadFacebookBannerAd(activity, facebookAdId, facebookAdArrayList);
                        } else {
                            showGoogleNativeAd(activity, rootView, googleNativeAdResId, googleAdArrayList, (isSuccess) -> {
                            });
                        }
                    });
                    break;
                case "Facebook":
                    showFacebookNativeAd(activity, rootView, facebookNativeAdResId, facebookAdArrayList, (isLoaded) -> {
                        if (isLoaded) {
                            preloadFacebookNativeAd(activity, facebookAdId, facebookAdArrayList);
                        }
                    });
                    break;
                case "Google":
                    showGoogleNativeAd(activity, rootView, googleNativeAdResId, googleAdArrayList, (isLoaded) -> {
                        if (isLoaded) {
                            preloadGoogleNativeAd(activity, googleAdId, googleAdArrayList);
                        }
                    });
                    break;
                case "Any":
                    if (NativeAdBinder.randomPercent() % 2 == 0) {
                        showGoogleNativeAd(activity, rootView, googleNativeAdResId, googleAdArrayList, (isLoaded) -> {
                            if (isLoaded) {
                                preloadGoogleNativeAd(activity, googleAdId, googleAdArrayList);
                            }
                        });
                    } else {
                        showFacebookNativeAd(activity, rootView, facebookNativeAdResId, facebookAdArrayList, (isLoaded) -> {
                            if (isLoaded) {
                                preloadFacebookNativeAd(activity, facebookAdId, facebookAdArrayList);
                            }
                        });
                    }
                    break;
            }

        }
    }

    /**
     * showNativeAd's callbacks use this flag to choose between preloading a replacement and trying
     * the other network.
     */
    public interface AdFinishListener {
        void onFinished(boolean isSuccess);
    }
}
