/*
 * Loads and shows a full-screen interstitial from Google Mobile Ads, Facebook Audience Network, or
 * either, chosen by a mode string. configure must run first: it stores the ids, the reload flag
 * and the close listener, then loadForMode starts loading. Later, showAd switches on the same mode
 * to show whichever ad is ready. Loaded ads are held in googleAd and facebookAd, while adLoaded is
 * one flag shared by both networks, so in "Any" mode it reflects whichever load callback ran last.
 * Every dismissal, and every showAd branch that shows nothing, ends in notifyClosed.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

public class InterstitialAds {
    /**
     * notifyClosed calls this listener, and a null listener there throws NullPointerException, so
     * configure must run before showAd.
     */
    AdClosedListener closeListener;
    /**
     * Non-null only between a successful Google load and that ad's dismissal. A failed load also
     * sets it to null. The show methods treat non-null as ready.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd googleAd;
    String googleAdUnitId, facebookPlacementId, mode;
    /**
     * Stays set after a failed load, so the show methods also check isAdLoaded before showing it.
     */
    InterstitialAd facebookAd;
    /**
     * Set true by a successful load on either network, and false by a failure or by notifyClosed.
     */
    public boolean adLoaded = false;
    Activity activity;
    /**
     * When true, dismissing an ad starts a new load for the same network, except after the
     * single-use fallback loaders loadGoogleAdOnce and loadFacebookAd.
     */
    boolean reloadAfterClose;

    public InterstitialAds(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns 1 to 99 from a fresh Random, since nextInt(99) gives 0..98 and one is added.
     */
    int randomPercent() {
        Random rand = new Random();
        return rand.nextInt(100 - 1) + 1;
    }

    /**
     * In "Any" mode both networks load at once so showAd can pick either at random. An unknown
     * mode loads nothing, and showAd's default branch then only notifies the listener.
     */
    void loadForMode() {
        switch (mode) {
            case "Google":
                loadGoogleAd();
                break;
            case "Facebook":
                loadFacebookAdRepeating();
                break;
            case "Google_Fail_Facebook":
                loadGoogleAdWithFallback();
                break;
            case "Facebook_Fail_Google":
                loadFacebookAdWithFallback();
                break;
            case "Any":
                loadGoogleAd();
                loadFacebookAdRepeating();
                break;
        }
    }

    /**
     * The values are stored before loadForMode runs because the loaders and their callbacks read
     * these fields.
     */
    public void configure(String mode, String googleAdUnitId, String facebookPlacementId, boolean reloadAfterClose, AdClosedListener adClosedListener) {
        this.mode = mode;
        this.googleAdUnitId = googleAdUnitId;
        this.facebookPlacementId = facebookPlacementId;
        closeListener = adClosedListener;
        this.reloadAfterClose = reloadAfterClose;
        loadForMode();
    }

    /**
     * Used by the "Facebook" and "Any" modes. On dismissal with reloadAfterClose set, the same
     * facebookAd instance is loaded again through the no-argument loadAd instead of being rebuilt,
     * and that reload starts before the listener is told.
     */
    void loadFacebookAdRepeating() {
        facebookAd = new InterstitialAd(activity, facebookPlacementId);

        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load " + adError);
                adLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Loaded ");
                adLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (reloadAfterClose)
                    facebookAd.loadAd();
                notifyClosed();
            }
        };
        facebookAd.loadAd(
                facebookAd
                        .buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }

    /**
     * Tries Facebook first. On a load error, loadGoogleAdOnce runs, and its ad is not reloaded
     * after dismissal. facebookAd stays set but not loaded, so showFacebookThenGoogle falls
     * through to googleAd.
     */
    void loadFacebookAdWithFallback() {

        facebookAd = new InterstitialAd(activity, facebookPlacementId);

        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load " + adError);
                adLoaded = false;
                loadGoogleAdOnce();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Loaded ");
                adLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (reloadAfterClose)
                    facebookAd.loadAd();
                notifyClosed();
            }
        };

        facebookAd.loadAd(
                facebookAd
                        .buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }

    /**
     * Fallback for loadGoogleAdWithFallback: a single Facebook load whose dismissal only notifies
     * the listener and does not reload.
     */
    void loadFacebookAd() {

        facebookAd = new InterstitialAd(activity, facebookPlacementId);

        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load " + adError);
                adLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Loaded ");
                adLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                notifyClosed();
            }
        };

        facebookAd.loadAd(
                facebookAd
                        .buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }

    /**
     * Fallback for loadFacebookAdWithFallback. It loads once; on dismissal googleAd is cleared and
     * the listener is told, with no reload and no further fallback.
     */
    void loadGoogleAdOnce() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, googleAdUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load " + loadAdError);
                adLoaded = false;
                googleAd = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded ");
                adLoaded = true;
                // googleAd is stored only on success, and the full-screen callback is attached at
                // once so the later dismissal reaches this class.
                googleAd = interstitialAd;
                googleAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        googleAd = null;
                        notifyClosed();
                    }
                });
            }
        });
    }

    /**
     * Tries Google first; a load failure clears googleAd and tries loadFacebookAd. After a Google
     * dismissal with reloadAfterClose set, the whole Google-then-Facebook sequence runs again.
     */
    void loadGoogleAdWithFallback() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, googleAdUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load " + loadAdError);
                adLoaded = false;
                googleAd = null;

                loadFacebookAd();
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded ");
                adLoaded = true;
                googleAd = interstitialAd;
                googleAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Clearing googleAd first keeps the dismissed ad from being shown again.
                        // The reload then starts, and notifyClosed sets adLoaded false until the
                        // new load reports back.
                        googleAd = null;
                        if (reloadAfterClose)
                            loadGoogleAdWithFallback();
                        notifyClosed();
                    }
                });
            }
        });
    }

    /**
     * Used by the "Google" and "Any" modes. It has no fallback, and with reloadAfterClose set each
     * dismissal requests a new Google ad.
     */
    void loadGoogleAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, googleAdUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load " + loadAdError);
                adLoaded = false;
                googleAd = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded");
                adLoaded = true;
                googleAd = interstitialAd;
                googleAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        googleAd = null;
                        if (reloadAfterClose)
                            loadGoogleAd();
                        notifyClosed();
                    }
                });
            }
        });
    }

    /**
     * Reached both after a dismissal and when showAd has nothing to show, so the caller can
     * continue either way.
     */
    void notifyClosed() {
        adLoaded = false;
        closeListener.onClosed();
    }

    /**
     * Each branch either shows a ready ad, whose dismissal later calls notifyClosed, or calls
     * notifyClosed at once. In "Any" mode the 49 even values of 1..99 pick Google and the 50 odd
     * ones pick Facebook; for example, 42 picks Google and 7 picks Facebook. If the chosen network
     * is not ready, the listener is notified without trying the other network.
     */
    public void showAd() {
        switch (mode) {
            case "Google":
                showGoogle();
                break;
            case "Facebook":
                showFacebook();
                break;
            case "Any":
                int r = randomPercent() % 2;
                if (r == 0)
                    showGoogle();
                else
                    showFacebook();
                break;
            case "Google_Fail_Facebook":
                showGoogleThenFacebook();
                break;
            case "Facebook_Fail_Google":
                showFacebookThenGoogle();
                break;
            // An unrecognised mode shows nothing and notifies at once, while a null mode throws
            // NullPointerException from the switch.
            default:
                notifyClosed();
        }
    }

    /**
     * Readiness is checked through isAdLoaded because facebookAd stays set after failures.
     */
    private void showFacebook() {
        if (facebookAd != null && facebookAd.isAdLoaded())
            facebookAd.show();
        else
            notifyClosed();
    }

    /**
     * Tries Facebook first, then Google; if neither is ready, the listener is notified
     * immediately.
     */
    private void showFacebookThenGoogle() {
        if (facebookAd != null && facebookAd.isAdLoaded())
            facebookAd.show();
        else if (googleAd != null)
            googleAd.show(activity);
        else
            notifyClosed();
    }

    /**
     * A non-null googleAd is the readiness test.
     */
    private void showGoogle() {
        if (googleAd != null)
            googleAd.show(activity);
        else
            notifyClosed();
    }

    /**
     * Same as showFacebookThenGoogle, but Google is tried first.
     */
    private void showGoogleThenFacebook() {
        if (googleAd != null)
            googleAd.show(activity);
        else if (facebookAd != null && facebookAd.isAdLoaded())
            facebookAd.show();
        else
            notifyClosed();
    }

    /**
     * Signals the end of an interstitial cycle: after a dismissal, or immediately when showAd has
     * nothing to show.
     */
    public interface AdClosedListener {
        public void onClosed();
    }
}
