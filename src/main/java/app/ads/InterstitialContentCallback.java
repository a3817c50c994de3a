package app.ads;

import com.google.android.gms.ads.a;
import com.google.android.gms.ads.l_2;

/**
 * Closing a Google interstitial is always reported as onRewardClosed(true).
 */
class InterstitialContentCallback extends l_2 {
  final InterstitialLoadListener interstitialLoadListener;

  InterstitialContentCallback(InterstitialLoadListener interstitialLoadListener) {
    this.interstitialLoadListener = interstitialLoadListener;
  }

  @Override
  public void b() {
    super.b();
    // Called when fullscreen content is dismissed.

    interstitialLoadListener.adManager.interstitialAd = null;
    interstitialLoadListener.callback.onRewardClosed(true);
  }

  @Override
  public void c(a adError) {
    super.c(adError);
  }

  @Override
  public void d() {
    super.d();
  }

  @Override
  public void e() {
    super.e();
  }
}
