/*
 * Shows full-screen interstitial ads from Google Mobile Ads and Facebook Audience Network in one
 * of five orders held as a string, and reports back through AdCompletionListener with the caller's
 * requestCode. configure stores the settings and starts preloading ads for that order. show later
 * picks a path by the same string. A dismissal, a missing ad or a failed on-demand load leads to
 * notifyCompleted, which clears adLoaded and calls the listener. The loaded ads, facebookListener
 * and adLoaded are shared fields that the load and show callbacks overwrite. configure must run
 * before show, because a switch on a null order throws NullPointerException.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

public class InterstitialAdManager {
    Activity activity;
    String order;
    String googleAdUnitId;
    String facebookPlacementId;
    AdCompletionListener completionListener;
    /**
     * Null until a Google load succeeds. It is reset to null on load failure and on each
     * dismissal, because a Google interstitial is shown only once.
     */
    InterstitialAd googleAd;
    /**
     * Replaced by a new instance on each Facebook load. The show paths read isAdLoaded on it to
     * decide whether to show.
     */
    com.facebook.ads.InterstitialAd facebookAd;
    /**
     * Set by the show paths so that the dismissal of the ad built in loadFacebookAd reaches code
     * that holds the requestCode. loadFacebookAndShow also uses it as the load listener itself.
     */
    InterstitialAdListener facebookListener;
    /**
     * One flag for both networks: whichever load callback ran last decides its value, and
     * notifyCompleted clears it after each finished request. In "Any" mode, a Facebook failure
     * after a Google success leaves it false.
     */
    public boolean adLoaded = false;
    /**
     * Read only by the Google dismissal handlers in showGoogleAd and showGoogleAdWithReload. The
     * Facebook dismissals in showFacebookAd and showFacebookThenGoogle reload regardless of it.
     */
    boolean reloadAfterShow;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates a new instance on each call, replacing any earlier Facebook ad. Its listener hands
     * the dismissal on to facebookListener, which the show paths set with their requestCode.
     */
    private void loadFacebookAd() {
        facebookAd = new com.facebook.ads.InterstitialAd(activity, facebookPlacementId);
        // Load the ad
        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Loaded ");
                adLoaded = true;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load " + adError);
                adLoaded = false;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Guards against a dismissal arriving before any show path has set the listener.
                if (facebookListener != null)
                    facebookListener.onInterstitialDismissed(ad);
            }
        }).build());
    }

    /**
     * Loads asynchronously, so googleAd is filled only when the callback fires. A show call made
     * before then finds googleAd null and completes at once without an ad.
     */
    private void loadGoogleAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, googleAdUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load " + loadAdError);
                adLoaded = false;
                googleAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded ");
                adLoaded = true;
                googleAd = interstitialAd;
            }
        });
    }

    /**
     * Used at startup for "Google_Fail_Facebook": if the Google load fails, a Facebook ad is
     * loaded into facebookAd instead. The show path for that order builds its own Facebook ad in
     * loadFacebookAndShow when no Google ad is ready.
     */
    private void loadGoogleWithFacebookFallback() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, googleAdUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load " + loadAdError);
                adLoaded = false;
                googleAd = null;
                loadFacebookAd();
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded ");
                adLoaded = true;
                googleAd = interstitialAd;
            }
        });
    }

    /**
     * Shows the preloaded Facebook ad only when isAdLoaded is true, and otherwise completes at
     * once with no ad. The listener is installed before show, so the dismissal forwarded from
     * loadFacebookAd's listener reloads the next ad and then notifies the caller.
     */
    private void showFacebookAd(int requestCode) {
        if (facebookAd != null && facebookAd.isAdLoaded()) {
            facebookListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Loaded ");
                    adLoaded = true;
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load " + adError);
                    adLoaded = false;
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Load the next ad
                    loadFacebookAd();

                    notifyCompleted(requestCode);
                }
            };
            facebookAd.show();
        } else {
            notifyCompleted(requestCode);
        }
    }

    /**
     * Used for "Facebook_Fail_Google". The listener is set before the check, so it is in place
     * whichever branch runs. When no Facebook ad is ready, a Google ad is loaded on demand and
     * shown as soon as it arrives, so the caller is notified only after that ad closes or fails to
     * load.
     */
    private void showFacebookThenGoogle(int requestCode) {
        facebookListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Loaded ");
                adLoaded = true;
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load " + adError);
                adLoaded = false;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Load the next ad
                loadFacebookAd();

                notifyCompleted(requestCode);
            }
        };
        if (facebookAd != null && facebookAd.isAdLoaded()) {
            facebookAd.show();
        } else {
            loadGoogleAndShow(requestCode);
        }
    }

    /**
     * Used for "Google" and for the Google half of "Any". The callback is attached before show so
     * that the dismissal can clear googleAd, start the next load through loadGoogleAd (which also
     * updates adLoaded) when reloadAfterShow is set, and notify the caller.
     */
    private void showGoogleAd(int requestCode) {
        if (googleAd != null) {
            googleAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    googleAd = null;
                    if (reloadAfterShow) {
                        loadGoogleAd();
                    }
                    // Notification does not wait for the reload started above. The caller is told
                    // as soon as the ad closes.
                    notifyCompleted(requestCode);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
            googleAd.show(activity);
        } else {
            notifyCompleted(requestCode);
        }
    }

    /**
     * Used for "Google_Fail_Facebook". On dismissal it issues a fresh request inline and stores
     * the result in googleAd, without touching adLoaded or logging. With no Google ad ready, it
     * falls back to loading and showing a Facebook ad.
     */
    private void showGoogleAdWithReload(int requestCode) {
        if (googleAd != null) {
            googleAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    googleAd = null;
                    if (reloadAfterShow) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(activity, googleAdUnitId, adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                googleAd = null;
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                super.onAdLoaded(interstitialAd);
                                googleAd = interstitialAd;
                            }
                        });
                    }
                    // Runs right after the reload is started, not after it finishes.
                    notifyCompleted(requestCode);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
            googleAd.show(activity);
        } else {
            loadFacebookAndShow(requestCode);
        }
    }

    /**
     * nextInt(99) + 1 yields 1..99 inclusive. Of those 99 values, 49 are even, so an even result
     * has probability 49/99, about 49.5%.
     */
    int randomPercent() {
        Random random = new Random();
        return random.nextInt(100 - 1) + 1;
    }

    /**
     * An order string matching no case loads nothing. show then completes at once through its
     * default branch.
     */
    void startLoading() {
        switch (order) {
            case "Any":
                loadGoogleAd();
                // falls through: both networks are loaded
            case "Facebook_Fail_Google":
            case "Facebook":
                loadFacebookAd();
                break;
            case "Google": {
                loadGoogleAd();
                break;
            }
            case "Google_Fail_Facebook":
                loadGoogleWithFacebookFallback();
                break;
        }
    }

    /**
     * Can be called again to change the settings. Each call starts a new round of loads through
     * startLoading, and these overwrite the shared ad fields.
     */
    public void configure(String order, String googleAdUnitId, String facebookPlacementId, boolean reloadAfterShow,
            AdCompletionListener completionListener) {
        this.order = order;
        this.googleAdUnitId = googleAdUnitId;
        this.facebookPlacementId = facebookPlacementId;
        this.completionListener = completionListener;
        this.reloadAfterShow = reloadAfterShow;
        startLoading();
    }

    /**
     * completionListener is called without a null check, so configure must have been given a
     * listener before any show.
     */
    void notifyCompleted(int requestCode) {
        adLoaded = false;
        completionListener.onCompleted(requestCode);
    }

    /**
     * Builds a fresh Facebook ad, replacing the one in facebookAd, and makes facebookListener its
     * load listener. The ad is shown from onAdLoaded. A load error or a dismissal completes the
     * request with the given requestCode.
     */
    void loadFacebookAndShow(int requestCode) {
        facebookAd = new com.facebook.ads.InterstitialAd(activity, facebookPlacementId);

        facebookListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Loaded ");
                adLoaded = true;
                facebookAd.show();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load " + adError);
                adLoaded = false;
                notifyCompleted(requestCode);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                notifyCompleted(requestCode);
            }
        };

        facebookAd.loadAd(facebookAd
                .buildLoadAdConfig()
                .withAdListener(facebookListener)
                .build());
    }

    /**
     * Loads a Google ad on demand and shows it from the load callback. A load failure completes at
     * once. On dismissal, googleAd is cleared and the caller is notified, with no reload whatever
     * reloadAfterShow holds.
     */
    void loadGoogleAndShow(int requestCode) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, googleAdUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load " + loadAdError);
                adLoaded = false;
                googleAd = null;
                notifyCompleted(requestCode);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded ");
                adLoaded = true;
                googleAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        googleAd = null;
                        notifyCompleted(requestCode);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                });
                // Shown once the load returns, so the caller's action waits for the dismissal.
                googleAd.show(activity);
            }
        });
    }

    /**
     * requestCode is passed through unchanged to onCompleted, so the caller can tell which action
     * to resume. For "Any", a randomPercent result of 42 picks showGoogleAd and a result of 7
     * picks showFacebookAd.
     */
    public void show(int requestCode) {
        switch (order) {
            case "Any":
                // Even results (49 of 99) pick Google, so Google is chosen slightly less often
                // than Facebook.
                if (randomPercent() % 2 == 0) {
                    showGoogleAd(requestCode);
                } else {
                    showFacebookAd(requestCode);
                }
                break;
            case "Facebook_Fail_Google":
                showFacebookThenGoogle(requestCode);
                break;
            case "Facebook":
                showFacebookAd(requestCode);
                break;
            case "Google": {
                showGoogleAd(requestCode);
                break;
            }
            case "Google_Fail_Facebook":
                showGoogleAdWithReload(requestCode);
                break;
            // An order matched by no case completes at once with no ad.
            default:
                notifyCompleted(requestCode);
                break;
        }
    }

    /**
     * Called when the ad flow for a request ends, whether or not an ad was shown.
     */
    public interface AdCompletionListener {
        void onCompleted(int requestCode);
    }
}
