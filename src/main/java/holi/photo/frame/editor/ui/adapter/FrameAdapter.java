/*
 * Lists frame items mixed with native ad slots in a RecyclerView. Frame rows load a remote
 * preview, and a tap with network available shows an interstitial. The interstitial manager's
 * completion callback then stores the chosen frame's path, masking flag and size in shared places
 * and starts the frame editing screen. Other rows are ad slots whose source is picked by adMode:
 * Google ads are drawn round-robin from the application's shared list and Facebook ads from its
 * ads manager. adCache maps each group of three positions to the first ad bound there, so
 * rebinding a slot reuses that ad.
 */
package holi.photo.frame.editor.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdBinder;

import app.ui.helper.CommonUtils;
import app.ui.helper.PrefsUtil;

import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.MainApplication;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.model.FrameItem;
import holi.photo.frame.editor.ui.activity.PhotoFrameActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

    /**
     * Holds FrameItem objects for frame rows; any other non-null object in the list marks an ad
     * slot.
     */
    List<Object> items;
    Activity activity;
    NativeAdsManager facebookAdsManager;
    /**
     * Shared application instance that supplies both the Google native ad list and the Facebook
     * ads manager.
     */
    MainApplication mainApp = MainApplication.getInstance();
    /**
     * Reassigned by every new view holder, so it refers to the shimmer view of the most recently
     * created row, and bindAdItem stops and hides that one.
     */
    ShimmerFrameLayout shimmerLayout;
    /**
     * Keyed by position / adInterval and holding either a Google or a Facebook NativeAd; nothing
     * here removes entries, so a key keeps the first ad stored under it.
     */
    private Map<Integer, Object> adCache = new HashMap<>();
    /**
     * In bindAdItem: 0 hides ad rows, 1 is Google only, 2 Facebook only, 3 Google then Facebook, 4
     * Facebook then Google, and 5 a random pick per bind; any other value binds nothing.
     */
    int adMode = 0;
    private int adInterval = 3;  // Show an ad every 3 items
    /**
     * Next index into the shared Google native ad list; it wraps to 0 after 5 or at the end of the
     * list, so at most six distinct Google ads are handed out.
     */
    private int googleAdIndex = 0;  // To keep track of the Google ad index
    /**
     * Shows the interstitial for a tapped frame and calls FrameAdListener.onCompleted with the
     * position passed to show.
     */
    InterstitialAdManager adLoader;

    /**
     * Static, so they hold the size of the last frame opened; onCompleted sets them just before
     * the editing screen starts.
     */
    public static int frameWidth;
    public static int frameHeight;

    public FrameAdapter(Activity activity, List<Object> items, int adMode) {
        this.activity = activity;
        this.items = items;
        this.adMode = adMode;

        adLoader = new InterstitialAdManager(activity);
        loadAds();

        // Only these modes can bind Facebook ads; in modes 0 and 1 the manager stays null, so
        // bindFacebookAd takes its empty-layout branch.
        if (adMode == 2 || adMode == 3 || adMode == 4 || adMode == 5) {
            facebookAdsManager = mainApp.getFacebookAdsManager();
        }
    }

    static int randomPercent() {
        // nextInt(99) yields 0 to 98, so the result is 1 to 99; 50 of those values are odd, giving
        // Facebook a 50 in 99 share in mode 5.
        return new Random().nextInt(99) + 1;       // 1 - 99
    }

    public void loadAds() {
        // Skips configuration once an interstitial is loaded, so calling this again does not start
        // another request.
        if (adLoader != null && !adLoader.adLoaded)
            adLoader.configure(AdIdRegistry.interFrameCategoryClickProvider, AdIdRegistry.interFrameCategoryClickId, AdIdRegistry.interFrameCategoryClickAltId,false
                    , new FrameAdListener());
    }

    @Override
    public int getItemViewType(int position) {
        // Frame rows are type 0; every non-null object is an instance of Object, so any other
        // non-null item is type 1, and only a null item reaches type 2, which onBindViewHolder
        // leaves unbound.
        if (items.get(position) instanceof FrameItem) {
            return 0;
        } else if (items.get(position) instanceof Object) {
            return 1;
        } else return 2;
    }




    @Override
    public void onBindViewHolder(final FrameViewHolder holder, final int position) {

        if (getItemViewType(position) == 0) {
            holder.adLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);

            // The preview URL is domainUrl plus "/" plus the item's file name; thumbnail(0.05f)
            // first shows the same image at 5% size while the full image loads.
            Glide.with(activity).load(AppKeys.domainUrl + "/" + ((FrameItem) items.get(position)).getFileName()).thumbnail(0.05f).transition(DrawableTransitionOptions.withCrossFade()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                    holder.loader.setVisibility(View.GONE);
                    // Returning false lets Glide continue its normal handling; the listener only
                    // hides the spinner, on failure as well as on success.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    holder.loader.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.imageView);

            holder.titleView.setText(((FrameItem) items.get(position)).getName());
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommonUtils.getInstance().isNetworkAvailable(activity)) {
                        // The frame is opened from onCompleted, so the click position is passed
                        // through the ad loader instead of starting the screen here.
                        adLoader.show(position);
                    } else {
                        CommonUtils.showNoInternetDialog(activity);
                    }
                }
            });

        } else if (getItemViewType(position) == 1) {
            // The ad layout is shown before a source is chosen; the bind methods may later hide
            // adTextView or, in mode 0, the whole ad layout.
            holder.adLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);

            bindAdItem(position, holder.adContainer, holder.adTextView, holder);
        }

    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_recy_item, parent, false);
        return new FrameViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleView;
        TextView adTextView;
        RelativeLayout contentLayout;
        RelativeLayout adLayout;
        LinearLayout adContainer;
        SpinKitView loader;

        public FrameViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_recy);
            titleView = itemView.findViewById(R.id.txt_recy);
            adTextView = itemView.findViewById(R.id.txtad);
            contentLayout = itemView.findViewById(R.id.relative_content);
            adLayout = itemView.findViewById(R.id.relative_ad);
            adContainer = itemView.findViewById(R.id.linear_ad);
            loader = itemView.findViewById(R.id.spin_kit);

            shimmerLayout = itemView.findViewById(R.id.shimmer_200);
        }
    }

    class FrameAdListener implements InterstitialAdManager.AdCompletionListener {

        @Override
        public void onCompleted(int position) {
            final Bundle params = new Bundle();
            params.putString("Frame", ((FrameItem) items.get(position)).getName());
            FirebaseAnalytics.getInstance(activity).logEvent("Frame_Category", params);

            // AppPaths.cachePath and the is_masking preference are global, so they describe the
            // last frame opened until another frame is chosen.
            AppPaths.cachePath = ((FrameItem) items.get(position)).getPath();
            if (((FrameItem) items.get(position)).getMasking() != null) {
                PrefsUtil.putString("is_masking", ((FrameItem) items.get(position)).getMasking());

            } else {
                // A missing masking value is stored as the string "False" rather than left unset,
                // so the key always has a value after a frame is opened.
                PrefsUtil.putString("is_masking", "False");
            }
            Intent intent = new Intent(activity, PhotoFrameActivity.class);
            intent.putExtra("frame", (FrameItem) items.get(position));
            intent.putExtra("folder", ((FrameItem) items.get(position)).getFolder());
            intent.putExtra("framenumber", ((FrameItem) items.get(position)).getFrameNumber());

            frameWidth = ((FrameItem) items.get(position)).getWidth();
            frameHeight = ((FrameItem) items.get(position)).getHeight();
            // Started for a result with request code 106, so the hosting activity's
            // onActivityResult receives the outcome under that code.
            activity.startActivityForResult(intent, 106);

        }
    }

    private void bindAdItem(int position, LinearLayout adContainer, TextView adTextView, FrameViewHolder holder) {
        // Every branch except the default hides the shared shimmer. Mode 0 also collapses the
        // whole ad layout, so the slot shows nothing.
        switch (adMode) {
            case 0:
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                adTextView.setVisibility(View.GONE);
                holder.adLayout.setVisibility(View.GONE);
                break;

            case 1:
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                bindGoogleAd(position, adContainer, adTextView, holder);
                break;

            case 2:
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                bindFacebookAd(position, adContainer, adTextView, holder);
                break;

            case 3:
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                bindGoogleAdWithFallback(position, adContainer, adTextView, holder);
                break;

            case 4:
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                bindFacebookAdWithFallback(position, adContainer, adTextView, holder);
                break;

            case 5:
                // randomPercent runs on every bind, so one slot can switch networks across
                // rebinds. If the key already holds the other network's ad, the chosen bind method
                // cannot reuse it.
                if (randomPercent() % 2 != 0) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    bindFacebookAd(position, adContainer, adTextView, holder);
                } else {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    bindGoogleAd(position, adContainer, adTextView, holder);
                }
                break;

            default:
                break;
        }
    }

    private void bindGoogleAdWithFallback(int position, LinearLayout adContainer, TextView adTextView, FrameViewHolder holder) {
        LayoutInflater inflater = activity.getLayoutInflater();
        com.google.android.gms.ads.nativead.NativeAd nativeAds = null;
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_google_layout_300_dp, null);
        if (mainApp.getGoogleNativeAds() != null) {
            if (adCache == null) {
                return;
            }
            // Slots are grouped in threes: positions 0 to 2 share key 0 and position 7 uses key 2,
            // so each group shows at most one cached ad.
            int adPos = position / adInterval;
            if (adCache.containsKey(adPos)) {
                AppLog.error("FramesAdapter", "bindGoogleAds: have" + adPos);
                // A cached Facebook ad under this key leaves nativeAds null, so control falls
                // through to bindFacebookAd, which finds and shows that cached ad.
                if (adCache.get(adPos) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    nativeAds = (com.google.android.gms.ads.nativead.NativeAd) adCache.get(adPos);
                }
            } else {
                AppLog.error("FramesAdapter", "bindGoogleAds: not have" + googleAdIndex);
                // A new ad is taken only while the index is below the list size; the index wraps
                // at six or at the end of the list, whichever comes first.
                if (mainApp.getGoogleNativeAds().size() != 0) {
                    // Example: with four ads loaded, the index goes 0, 1, 2, 3 and then wraps to
                    // 0, so the fifth new key reuses the first ad.
                    if (mainApp.getGoogleNativeAds().size() > googleAdIndex) {
                        nativeAds = mainApp.getGoogleNativeAds().get(googleAdIndex);
                        adCache.put(adPos, nativeAds);
                        googleAdIndex++;
                        if (googleAdIndex == 6 || googleAdIndex >= mainApp.getGoogleNativeAds().size()) {
                            googleAdIndex = 0;
                        }
                    }
                }
            }
            if (adContainer != null) {
                // The container is cleared before it is known whether an ad is available, so a
                // failed lookup leaves it empty ahead of the Facebook fallback.
                adContainer.removeAllViews();
            }
            // Also falling through when the application's Google list is null, since the whole
            // block above is skipped and bindFacebookAd is tried.
            if (nativeAds != null) {
                NativeAdBinder.bindGoogleNativeAd(nativeAds, adView);
                adContainer.addView(adView);
                adTextView.setVisibility(View.GONE);
                return;
            }
        }
        // If no Google ad could be shown, fallback to Facebook Ad
        bindFacebookAd(position, adContainer, adTextView, holder);
    }

    private void bindFacebookAdWithFallback(int position, LinearLayout adContainer, TextView adTextView, FrameViewHolder holder) {
        System.out.println("ad pos++" + position);
        LayoutInflater inflater = activity.getLayoutInflater();
        NativeAd nativeAds = null;
        View adView = inflater.inflate(R.layout.ad_facebook_layout_200_dp, null);
        // isLoaded gates every nextNativeAd call; without a loaded manager the block is skipped
        // and bindGoogleAd is tried instead.
        if (facebookAdsManager != null && facebookAdsManager.isLoaded()) {
            if (adCache == null) {
                return;
            }
            int adPos = position / adInterval;
            System.out.println("adlist size+" + adCache.size());
            if (adCache.containsKey(adPos)) {
                AppLog.error("FramesAdapter", "bindFbAds: has" + adPos);
                if (adCache.get(adPos) instanceof com.facebook.ads.NativeAd) {
                    nativeAds = (NativeAd) adCache.get(adPos);
                } else {
                    // Cached entry is not a Facebook ad, show a Google Ad
                    bindGoogleAd(position, adContainer, adTextView, holder);
                }
            } else {
                AppLog.error("FramesAdapter", "bindFbAds: not has" + adPos);
                nativeAds = facebookAdsManager.nextNativeAd();
                // An invalidated ad is still bound below but is not cached, so the next bind of
                // this key asks the manager for another ad.
                if (!nativeAds.isAdInvalidated()) {
                    adCache.put(adPos, nativeAds);
                } else {
                    AppLog.warn(FrameAdapter.class.getSimpleName(), "Ad is invalidated!");
                }
            }
            if (nativeAds != null) {
                // Unlike the Google path, the container is cleared only once a Facebook ad is in
                // hand.
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
                NativeAdBinder.bindFacebookNativeAd(activity, nativeAds, adView);
                adContainer.addView(adView);
                adTextView.setVisibility(View.GONE);
                return;
            }
        }
        // If Facebook ad is not available, fallback to Google Ad
        bindGoogleAd(position, adContainer, adTextView, holder);
    }

    /**
     * Shows the Google ad for this slot's key, or, when none can be had, an empty ad area with the
     * frame content hidden; there is no fallback to another network from here.
     */
    private void bindGoogleAd(int position, LinearLayout adContainer, View adTextView, FrameViewHolder holder) {
        LayoutInflater inflater = activity.getLayoutInflater();
        com.google.android.gms.ads.nativead.NativeAd nativeAds = null;
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_google_layout_300_dp, null);
        // Needs the shared list to exist; an empty list, or one whose size is not above
        // googleAdIndex, leaves nativeAds null.
        if (mainApp.getGoogleNativeAds() != null && adCache != null) {
            int adPos = position / adInterval;
            if (adCache.containsKey(adPos)) {
                AppLog.error("FramesAdapter", "bindGoogleAds: have" + adPos);
                if (adCache.get(adPos) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    nativeAds = (com.google.android.gms.ads.nativead.NativeAd) adCache.get(adPos);
                }
            } else {
                AppLog.error("FramesAdapter", "bindGoogleAds: not have" + googleAdIndex);
                if (mainApp.getGoogleNativeAds().size() != 0) {
                    if (mainApp.getGoogleNativeAds().size() > googleAdIndex) {
                        nativeAds = mainApp.getGoogleNativeAds().get(googleAdIndex);
                        adCache.put(adPos, nativeAds);
                        googleAdIndex++;
                        if (googleAdIndex == 6 || googleAdIndex >= mainApp.getGoogleNativeAds().size()) {
                            googleAdIndex = 0;
                        }
                    }
                }
            }
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
            if (nativeAds != null) {
                NativeAdBinder.bindGoogleNativeAd(nativeAds, adView);
                adContainer.addView(adView);
                adTextView.setVisibility(View.GONE);
                return;
            }
        }
        // Reached whenever no Google ad was bound, leaving the slot as a visible but empty ad
        // area.
        adTextView.setVisibility(View.GONE);
        holder.contentLayout.setVisibility(View.GONE);
        holder.adLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Binds a Facebook ad for the slot's key; when the manager is missing or not loaded it does
     * not try Google but shows an empty ad area.
     */
    private void bindFacebookAd(int position, LinearLayout adContainer, TextView adTextView, FrameViewHolder holder) {
        System.out.println("ad pos++" + position);
        LayoutInflater inflater = activity.getLayoutInflater();
        NativeAd nativeAds = null;
        View adView = inflater.inflate(R.layout.ad_facebook_layout_200_dp, null);
        if (facebookAdsManager != null && facebookAdsManager.isLoaded()) {
            if (adCache != null) {
                int adPos = position / adInterval;
                System.out.println("adlist size+" + adCache.size());
                if (adCache.containsKey(adPos)) {
                    AppLog.error("FramesAdapter", "bindFbAds: has" + adPos);
                    if (adCache.get(adPos) instanceof com.facebook.ads.NativeAd) {
                        nativeAds = (NativeAd) adCache.get(adPos);
                    } else {
                        // Cached entry is not a Facebook ad, show a Google Ad
                        bindGoogleAd(position, adContainer, adTextView, holder);
                    }
                } else {
                    AppLog.error("FramesAdapter", "bindFbAds: not has" + adPos);
                    // Each key that is new to the cache takes the manager's next ad, so keys claim
                    // ads in the order their slots are first bound.
                    nativeAds = facebookAdsManager.nextNativeAd();
                    if (!nativeAds.isAdInvalidated()) {
                        adCache.put(adPos, nativeAds);
                    } else {
                        AppLog.warn(FrameAdapter.class.getSimpleName(), "Ad is invalidated!");
                    }
                }
                if (nativeAds != null) {
                    if (adContainer != null) {
                        adContainer.removeAllViews();
                    }
                    NativeAdBinder.bindFacebookNativeAd(activity, nativeAds, adView);
                    adContainer.addView(adView);
                    adTextView.setVisibility(View.GONE);
                }
            }
        } else {
            // Covers modes 0 and 1, where facebookAdsManager is never set, as well as a manager
            // that has not finished loading.
            adTextView.setVisibility(View.GONE);
            holder.adLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
        }
    }
}
