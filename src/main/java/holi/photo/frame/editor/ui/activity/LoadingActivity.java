/*
 * Splash screen: when the device is online it fetches remote configuration, copies its JSON
 * settings into preferences and the static AppKeys fields, and then calls the ad registry. A 6 s
 * timer then opens HomeActivity, unless an ad has been marked ready. When offline it shows a
 * dialog that can't be cancelled; its retry button waits 1 s, then either runs the same online
 * path or shows the dialog again. All timers run on startHandler, which onDestroy clears. The
 * adReady flag, set through setAdReady, decides whether a timer moves on to HomeActivity or only
 * hides the loading view. Every launch also stores the open time and schedules a daily alarm.
 */
package holi.photo.frame.editor.ui.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.ads.NativeAdHelper;
import app.ui.helper.CommonUtils;
import app.ui.helper.PrefsUtil;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.AppUtils;
import holi.photo.frame.editor.MainApplication;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.UpdateAppHelper;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingActivity extends BaseActivity {

    @BindView(R.id.btn_start)
    Button btn_start;
    Animation pressAnimation;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    /**
     * Used by startApp to run the update check when the device is online.
     */
    UpdateAppHelper updateHelper = new UpdateAppHelper();
    /**
     * Read by both 6 s timers: when true they only hide the loading view and keep this screen
     * open, instead of opening HomeActivity. Set through setAdReady.
     */
    boolean adReady = false;
    /**
     * Runs the start timers; whatever is still waiting is dropped when this screen is destroyed.
     */
    final Handler startHandler = new Handler();
    @BindView(R.id.ly_btn_start)
    LinearLayout ly_btn_start;

    /**
     * Every outcome of the fetch reaches showInterstitialAd: parsed config, config that can't be
     * parsed, and a failed fetch. So the ad step runs even when no fresh config arrives.
     */
    private void loadRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 makes each call go to the server instead of reusing a
        // cached fetch.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            remoteConfig.activate();
                        }
                        // The value must be JSON object text; otherwise the JSONObject constructor
                        // throws and the catch branch skips every preference write that follows.
                        String jsonResult = remoteConfig.getString("Holi_Photo_Frame");
                        // Stored before parsing, so the API key is saved even when the JSON part
                        // fails.
                        PrefsUtil.putString(AppKeys.apiKeyName, remoteConfig.getString("Photo_Frame_Api_Key"));
                        AppLog.error("hdxvx", "onComplete: " + jsonResult);
                        try {
                            JSONObject jsonRoot = new JSONObject(jsonResult);
                            // getString and getInt throw JSONException on a missing key. The keys
                            // written before it stay saved, while the rest, and the AppKeys fields
                            // below, keep their old values.
                            PrefsUtil.putString(AppKeys.domainUrlKey, jsonRoot.getString("domain"));
                            PrefsUtil.putString(AppKeys.privacyPolicyKey, jsonRoot.getString("privacy_policy"));
                            PrefsUtil.putString(AppKeys.updateDataKey, jsonRoot.getString("update_app"));
                            PrefsUtil.putString(AppKeys.adsDataKey, jsonRoot.getString("ads_data"));
                            PrefsUtil.putString(AppKeys.onAppUrlKey, jsonRoot.getString("own_app_url"));
                            PrefsUtil.putInt(AppKeys.borderCountKey, jsonRoot.getInt("border_count"));
                            PrefsUtil.putInt(AppKeys.overlayCountKey, jsonRoot.getInt("overlay_count"));
                            PrefsUtil.putInt(AppKeys.textureCountKey, jsonRoot.getInt("texture_count"));
                            PrefsUtil.putInt(AppKeys.filmyCountKey, jsonRoot.getInt("filmy_overlay_count"));
                            PrefsUtil.putInt(AppKeys.filterCountKey, jsonRoot.getInt("filter_count"));
                            PrefsUtil.putInt(AppKeys.scratchCountKey, jsonRoot.getInt("scratches_count"));

                            // Reread from preferences into the static AppKeys fields. A fallback
                            // such as 45 borders or 25 overlays applies only when nothing is
                            // stored under the key.
                            AppKeys.borderTotal = PrefsUtil.getInt(AppKeys.borderCountKey, 45);
                            AppKeys.overlayTotal = PrefsUtil.getInt(AppKeys.overlayCountKey, 25);
                            AppKeys.textureTotal = PrefsUtil.getInt(AppKeys.textureCountKey, 23);
                            AppKeys.filmyTotal = PrefsUtil.getInt(AppKeys.filmyCountKey, 65);
                            AppKeys.filterTotal = PrefsUtil.getInt(AppKeys.filterCountKey, 10);
                            AppKeys.scratchTotal = PrefsUtil.getInt(AppKeys.scratchCountKey, 50);
                            AppKeys.onAppUrl = PrefsUtil.getString(AppKeys.onAppUrlKey, "");
                            AppKeys.domainUrl = PrefsUtil.getString(AppKeys.domainUrlKey, "");
                            AppKeys.privacyPolicy = PrefsUtil.getString(AppKeys.privacyPolicyKey, "");

                            // model_data and own_app_data are optional. When one is absent its
                            // entry is overwritten with an empty string, so a value saved on an
                            // earlier launch doesn't linger.
                            if (jsonRoot.has("model_data")) {
                                PrefsUtil.putString(AppKeys.modelDataKey, jsonRoot.getString("model_data"));
                            } else {
                                PrefsUtil.putString(AppKeys.modelDataKey, "");
                            }
                            if (jsonRoot.has("own_app_data")) {
                                PrefsUtil.putString("ownAppAdData", jsonRoot.getString("own_app_data"));
                            } else {
                                PrefsUtil.putString("ownAppAdData", "");
                            }

                            AppLog.error("hdxvx", "onComplete:cdddd ");
                            showInterstitialAd();
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                            AppLog.error("hdxvx", "onComplete: catch");
                            showInterstitialAd();
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        System.out.println(e.getMessage());
                        AppLog.error("hdxvx", "onComplete: fail");
                        showInterstitialAd();
                    }
                });
    }

    /**
     * Hides the status and navigation bars and lays content out behind them. With IMMERSIVE the
     * bars return on a swipe, so onWindowFocusChanged reapplies these flags each time the window
     * regains focus, for example after the no-internet dialog closes.
     */
    private void hideSystemUi() {
        Window w = getWindow();
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    AppOpenAd.AppOpenAdLoadCallback appOpenAdCallback;
    /**
     * Static, so the loaded ad outlives this activity. It is set when the load succeeds and reset
     * to null on failure, so readers must check for null.
     */
    public static AppOpenAd appOpenAd;

    private void loadAppOpenAd() {

        appOpenAdCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        AppLog.error("LoadingActivity", "onAppOpenAdFailedToLoad: ++");
                        appOpenAd = null;
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppLog.error("LoadingActivity", "onAppOpenAdLoaded: +++");
                        appOpenAd = ad;
                    }
                };

        AdRequest request = new AdRequest.Builder().build();
        // Requests a portrait app-open ad for the registry's app-open unit; the result arrives
        // through appOpenAdCallback.
        AppOpenAd.load(
                this,
                AdIdRegistry.appOpenId,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                appOpenAdCallback);
    }

    /**
     * Preloads one Google native ad into MainApplication.cachedItems, plus a Facebook native
     * banner and a Facebook native ad, both into MainApplication.cachedEntries.
     */
    private void registerAdUnits() {
        NativeAdHelper.preloadGoogleNativeAd(this, AdIdRegistry.nativeHomeId, MainApplication.cachedItems);
        NativeAdHelper.preloadFacebookBannerAd(this, AdIdRegistry.spareFacebookNativeBannerTwo, MainApplication.cachedEntries);
        NativeAdHelper.preloadFacebookNativeAd(this, AdIdRegistry.nativeHomeAltId, MainApplication.cachedEntries);
    }

    /**
     * Online: hands off to the update helper. Offline: hides the loader and falls back to the
     * retry dialog.
     */
    public void startApp() {
        if (CommonUtils.getInstance().isNetworkAvailable(this)) {
            updateHelper.checkForUpdate(this);
        } else {
            linear_loading.setVisibility(View.GONE);
            showNoInternetDialog(this);
        }
    }

    /**
     * Returns early while the activity is finishing, since a dialog can't be attached to a window
     * that is going away. The dialog can't be cancelled, so the retry button is the only way out.
     */
    void showNoInternetDialog(final Context context) {
        if (isFinishing()) return;

        final Dialog dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.no_internet_dialog);
        dialog.setCancelable(false);
        final Button retryButton = dialog.findViewById(R.id.btnretry);
        TextView txtTitle = dialog.findViewById(R.id.txttitle);
        TextView txtDescription = dialog.findViewById(R.id.txtDescription);
        retryButton.setTypeface(Typeface.createFromAsset(context.getAssets(), AppPaths.fontPath));
        txtTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), AppPaths.fontPath));
        txtDescription.setTypeface(Typeface.createFromAsset(context.getAssets(), AppPaths.defaultFontPath));
        CommonUtils.animateOnPress(context, retryButton);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                linear_loading.setVisibility(View.VISIBLE);
                // Posted on startHandler so that onDestroy drops a retry still waiting out its 1 s
                // delay.
                startHandler.postDelayed(() -> retry(context), 1000);
            }

            // Repeats onCreate's start path. Online, it loads config and arms the 6 s timer.
            // Offline, it shows this dialog again, so the user can retry any number of times until
            // a connection appears.
            private void retry(Context context) {
                if (CommonUtils.getInstance().isNetworkAvailable(context)) {
                    loadRemoteConfig();
                    linear_loading.setVisibility(View.VISIBLE);
                    // Same 6 s decision as in onCreate. It fires whether or not the config fetch
                    // has finished.
                    startHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adReady) {
                                linear_loading.setVisibility(View.GONE);
                            } else {
                                Intent mIntent = new Intent(LoadingActivity.this, HomeActivity.class);
                                startActivity(mIntent);
                                finish();
                            }
                        }
                    }, 6000);
                } else {
                    linear_loading.setVisibility(View.GONE);
                    showNoInternetDialog(context);
                }
            }
        });
        dialog.show();
    }

    /**
     * true hides both the loading view and the start button, and makes a pending 6 s timer keep
     * this screen open. false starts the app-open ad load and the native preloads instead.
     */
    public void setAdReady(boolean adReady) {
        this.adReady = adReady;
        if (this.adReady) {
            linear_loading.setVisibility(View.GONE);
            ly_btn_start.setVisibility(View.GONE);
        } else {
            loadAppOpenAd();
            registerAdUnits();
        }
    }

    /**
     * Stores the current time in milliseconds under LAST_OPEN_APP, then schedules a repeating
     * alarm at AlarmManager.INTERVAL_DAY (24 hours). Runs on every onCreate.
     */
    public void saveLastOpenTime() {
        PrefsUtil.putLong("LAST_OPEN_APP", System.currentTimeMillis());
        AppUtils.scheduleRepeatingAlarm(this, AlarmManager.INTERVAL_DAY);
    }

    /**
     * Only asks AdIdRegistry to load ads, passing true; every branch of loadRemoteConfig ends
     * here.
     */
    public void showInterstitialAd() {
        AdIdRegistry.loadAds(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pf_activity_loading);
        // The three bound views are null until this runs, so every view access below must stay
        // after it.
        ButterKnife.bind(this);
        pressAnimation = AnimationUtils.loadAnimation(LoadingActivity.this, R.anim.btn_press);
        // The press animation loops forever.
        pressAnimation.setRepeatCount(Animation.INFINITE);


        // Online path: the fetch starts now, and a fixed 6 s later the timer decides whether to
        // leave. The timer doesn't wait for the fetch to complete.
        if (CommonUtils.getInstance().isNetworkAvailable(this)) {
            loadRemoteConfig();
            linear_loading.setVisibility(View.VISIBLE);
            startHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adReady) {
                        linear_loading.setVisibility(View.GONE);
                    } else {
                        Intent mIntent = new Intent(LoadingActivity.this, HomeActivity.class);
                        startActivity(mIntent);
                        finish();
                    }
                }
            }, 6000);

        } else {
            // Offline path: no config is fetched and no timer is armed until the dialog's retry
            // finds a connection.
            linear_loading.setVisibility(View.GONE);
            showNoInternetDialog(this);
        }

        // Runs on both paths, after the network branch.
        ScreenMetrics.applyScreenMetrics(this);
        saveLastOpenTime();
    }

    @Override
    protected void onDestroy() {
        // Without this, a pending 6 s timer or retry could still start HomeActivity and call
        // finish after the screen is gone.
        startHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUi();
        }
    }
}
