/*
 * Runs a photo editor's home screen: it binds the menu views, loads a remote list of other apps,
 * shows native and own-promo ads, and routes the editor and gallery taps through an interstitial
 * ad. A tap stores a code in pendingAction and shows homeAd, and when that ad closes
 * AdClosedCallback reads the code and opens the matching screen or image picker. Picker results
 * come back through onActivityResult, which records the data and a pickerMode and shows pickerAd.
 * Its ImagePickerCallback then hands the images to the collage, scrapbook, shape or mirror editor.
 * Exit counts feed a rate prompt on later launches, and destroying the activity ends the app
 * process.
 */
package holi.photo.frame.editor.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import androidx.core.view.ViewCompat;

import download.video.downloader.free.activities.HintActivity;
import download.video.downloader.free.activities.MainActivity;

import app.ads.BannerSize;
import app.ads.InterstitialAds;
import app.ads.NativeAdHelper;

import app.remote.dialog.RemoteDialog;
import app.remote.dialog.RemoteDialogListener;

import app.ui.helper.CommonUtils;
import app.ui.helper.PrefsUtil;

import app.storage.prefs.PrefsHelper;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.MainApplication;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.RateAppDialog;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.model.AppInfo;
import holi.photo.frame.editor.image_edit.CollageActivity;
import holi.photo.frame.editor.imagepicker.ui.imagepicker.ImagePicker;
import holi.photo.frame.editor.imagepicker.ui.imagepicker.ImagePicker.ImagePickerBuilder;
import holi.photo.frame.editor.model.SwatchFragment;
import holi.photo.frame.editor.picker.model.PhotoItem;
import holi.photo.frame.editor.ui.adapter.MarketAppAdapter;
import holi.photo.frame.editor.wastatus.activities.WA_status;
import holi.photo.frame.editor.widget.FragmentLookup;
import holi.photo.frame.editor.widget.ImageSizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity {
    /**
     * Read by AdClosedCallback.onClosed after homeAd closes. Each handler sets it just before
     * showing the ad, so only the most recent tap is acted on. Codes 8 and 9 share one branch, and
     * any other value, including 0, launches nothing.
     */
    int pendingAction = 0; // 0 = none, 1 = frame, 2 = my creation, 3 = collage, 4 = square, 5 = scrapbook, 6 = mirror, 7 = picked images, 8 = all videos, 9 = status, 10 = video downloader
    /**
     * Promo tiles that open store listings through market: links. bindViews gives both of them
     * press animations.
     */
    RelativeLayout storyAdLayout;
    RelativeLayout loveVideoAdLayout;
    ImageView imgFrame;
    ImageView btnPrivacyPolicy;
    ImageView btnShareApp;
    ImageView btnWaStatus;
    TextView txtMoreApps;
    /**
     * Container that NativeAdHelper.showNativeAd fills with the big native ad, once in onCreate
     * and again after the remote dialog completes.
     */
    LinearLayout linearAd;
    /**
     * Horizontal list of other apps, filled by loadMoreApps when the server answers.
     */
    RecyclerView rvMoreApps;
    ProgressBar pbMoreApps;
    ImageView imgMoreApp;
    View layoutCollage;
    View layoutMirror;
    View layoutScrapbook;
    View layoutSingleEditor;
    /**
     * Own-promo card. setupOwnAd decides its visibility and what a click opens.
     */
    CardView cardCoins;
    /**
     * Interstitial shown before each home feature. onResume configures it with AdClosedCallback
     * whenever it reports no loaded ad, and the remote dialog configures it again when it
     * completes. It is created in onCreate, so onResume, which runs after onCreate, finds it
     * non-null.
     */
    InterstitialAds homeAd;
    /**
     * Interstitial shown after the image picker returns. Its close listener is
     * ImagePickerCallback, which reads resultData and pickerMode.
     */
    InterstitialAds pickerAd;
    /**
     * The btn fields below reuse the ids of imgFrame and the layout fields, so each pair names the
     * same view. Listeners go on the btn fields.
     */
    ImageView btnFrame;
    ImageView btnCollage;
    ImageView btnSquare;
    ImageView btnMirror;
    ImageView btnScrapbook;
    ImageView btnMyCreation;
    ConstraintLayout conAllVideo;
    /**
     * Intent from the latest onActivityResult, possibly null. handlePickedImages reads it later,
     * after pickerAd closes, so it has to stay set until then.
     */
    Intent resultData;
    /**
     * Scratch copy of the persisted "rate" counter, written only in onExitConfirmed.
     */
    int rateCount = 0;
    /**
     * Shared by the share and settings buttons, so an accepted tap on either blocks both for two
     * seconds.
     */
    private long lastClickTime = 0;

    /**
     * Set in onActivityResult from the picker request code (101 to 104) and read by
     * handlePickedImages. It stays 0 until a picker result arrives, and at 0 no editor opens.
     */
    int pickerMode = 0; // 1 = collage, 2 = book, 3 = mirror, 4 = square
    /**
     * Builds an ACTION_VIEW intent on a market: URI for the promoted story app's listing.
     * storyAdLayout's click handler calls it.
     */
    private void openStoryApp(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=com.example.storyapp"));
        startActivity(i);
    }

    /**
     * Same store-listing launch for the promoted love-video app, wired to loveVideoAdLayout.
     */
    private void openLoveVideoApp(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=com.example.loveapp"));
        startActivity(i);
    }





    /**
     * Square flow: logs a Firebase event, sets action 4 and shows homeAd. When the ad closes,
     * pickSquareImage opens a single-image picker with request code 104.
     */
    private void onSquarePicClick(View v) {
        pendingAction = 4;
        Bundle bundle = new Bundle();
        bundle.putString("SquarePicClick", "SquarePicClick");
        FirebaseAnalytics.getInstance(this).logEvent("SquarePicClick", bundle);
        homeAd.showAd();
    }

    /**
     * Collage flow: action 3 leads to pickCollageImages, a multi-select picker of up to 9 images
     * under request code 101.
     */
    private void onCollageClick(View v) {
        pendingAction = 3;
        Bundle bundle = new Bundle();
        bundle.putString("CollageClick", "CollageClick");
        FirebaseAnalytics.getInstance(this).logEvent("CollageClick", bundle);
        homeAd.showAd();
    }

    /**
     * Mirror flow: action 6 leads to pickMirrorImage, a single-image picker under request code
     * 103.
     */
    private void onMirrorClick(View v) {
        pendingAction = 6;
        Bundle bundle = new Bundle();
        bundle.putString("MirrorClick", "MirrorClick");
        FirebaseAnalytics.getInstance(this).logEvent("MirrorClick", bundle);
        homeAd.showAd();
    }

    /**
     * Scrapbook flow: action 5 leads to pickScrapBookImages, a multi-select picker of up to 9
     * images under request code 102.
     */
    private void onScrapBookClick(View v) {
        pendingAction = 5;
        Bundle bundle = new Bundle();
        bundle.putString("ScrapBookClick", "ScrapBookClick");
        FirebaseAnalytics.getInstance(this).logEvent("ScrapBookClick", bundle);
        homeAd.showAd();
    }

    /**
     * Configures the own-promotion card from the JSON cached under "ownAppAdData", expecting the
     * keys ad_redirect_link, ad_show and ad_text. A missing or empty value hides cardCoins. A
     * missing key or bad JSON throws JSONException before any view changes below, and the catch
     * only logs, so the layout defaults stay.
     */
    private void setupOwnAd() {
        TextView adText = findViewById(R.id.txt_ads);
        LinearLayout adLayout = findViewById(R.id.ad_layout);
        try {
            String ownApp = PrefsUtil.getString("ownAppAdData", "");
            if (ownApp != null && !ownApp.equals("")) {
                JSONObject jsonObject = new JSONObject(ownApp);
                final String redirectLink = jsonObject.getString("ad_redirect_link");
                boolean adShow = jsonObject.getBoolean("ad_show");
                String text = jsonObject.getString("ad_text");
                // Empty text hides only the text row. ad_show still decides the card on its own,
                // so the card can appear with no text.
                if (!text.equals("")) {
                    adText.setText(text);
                } else {
                    adLayout.setVisibility(View.GONE);
                }
                if (adShow) {
                    cardCoins.setVisibility(View.VISIBLE);
                    // The listener captures redirectLink, so the card keeps opening the link read
                    // at setup time even if the stored JSON changes later.
                    cardCoins.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                            intent.putExtra("webString", redirectLink);
                            startActivity(intent);
                        }
                    });
                } else {
                    cardCoins.setVisibility(View.GONE);
                }
            } else {
                cardCoins.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Preloads one native ad from each provider into MainApplication's shared caches, which
     * showNativeAd later draws from.
     */
    private void loadNativeAds() {
        NativeAdHelper.preloadGoogleNativeAd(this, AdIdRegistry.nativeHomeId, MainApplication.cachedItems);
        NativeAdHelper.preloadFacebookNativeAd(this, AdIdRegistry.nativeHomeAltId, MainApplication.cachedEntries);
    }

    /**
     * Wires every home button. It has to run after bindViews, because each field used here is null
     * until then.
     */
    private void setupClickListeners() {
        btnFrame.setOnClickListener(this::onFrameClick);
        btnMyCreation.setOnClickListener(this::onMyCreationClick);

        btnWaStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 10 is the value AdClosedCallback uses to repeat this permission check after
                // the ad closes.
                pendingAction = 10;
                // With write access and no ad manager the status flow
                // opens directly: the hint screen the first time, then the main screen, with the
                // flag set after the first launch.
                if (ContextCompat.checkSelfPermission(HomeActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                   // With write access and a homeAd present, the launch happens later in
                   // AdClosedCallback case 10 instead of here.
                   if(homeAd!=null) {
                       homeAd.showAd();
                   }
                   else {
                       AppLog.error("huhuhuhuhu", "onClick: fail");
                       if(!PrefsUtil.getBoolean("first_time",false)){
                           Intent intent=new Intent(HomeActivity.this,HintActivity.class);
                           intent.putExtra("value","splash");
                           startActivity(intent);
                           PrefsUtil.putBoolean("first_time", true);

                       }
                       else {
                           Intent intent=new Intent(HomeActivity.this, MainActivity.class);
                           intent.putExtra("value","splash");
                           startActivity(intent);

                       }

                   }
                } else if (ContextCompat.checkSelfPermission(HomeActivity.this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Reached only on API 23 and up when read access is missing. If write is
                    // missing while read is granted, neither branch runs and the tap does nothing.
                    // When PrefsHelper reports both permissions as permanently denied, the dialog
                    // sends the user to app settings instead of asking again.
                    if (PrefsHelper.isPermanentlyDenied(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PrefsHelper.isPermanentlyDenied(HomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        showPermissionDialog();
                    } else {
                        // Both permissions are marked through PrefsHelper before the request with
                        // code 1000. The tap ends after the system request, and the status screen
                        // opens on a later tap once write access is granted.
                        PrefsHelper.setFlag(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        PrefsHelper.setFlag(HomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                        ActivityCompat.requestPermissions(HomeActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1000);
                    }
                }

            }
        });
        storyAdLayout.setOnClickListener(this::openStoryApp);

        loveVideoAdLayout.setOnClickListener(this::openLoveVideoApp);

        btnShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two-second guard against repeated taps, sharing lastClickTime with the settings
                // button. Example: share tapped at 10000 ms and settings at 11500 ms gives 1500 <
                // 2000, so the second tap is ignored.
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                shareApp();
            }
        });

        btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same shared guard: a tap counts only if 2000 ms have passed since the last
                // accepted tap on either button.
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                showSettingsDialog();
            }
        });

        btnSquare.setOnClickListener(this::onSquarePicClick);
        btnCollage.setOnClickListener(this::onCollageClick);
        btnMirror.setOnClickListener(this::onMirrorClick);
        btnScrapbook.setOnClickListener(this::onScrapBookClick);
    }

    /**
     * Reads the JSON cached under AppKeys.modelDataKey, expecting a string "link" and a boolean
     * "flag", and hands both to RemoteDialog. Nothing happens when the value is absent or empty.
     * Bad JSON or a missing key is caught and only logged.
     */
    private void loadRemoteAd() {
        // Remote load
        String modelData = PrefsUtil.getString(AppKeys.modelDataKey, "");
        if (modelData != null && !modelData.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(modelData);
                String link = jsonObject.getString("link");
                boolean flag = jsonObject.getBoolean("flag");
                new RemoteDialog(this, link, flag, new RemoteDialogListener() {
                    @Override
                    public void onComplete() {

                        if (homeAd != null) {
                            homeAd.configure(AdIdRegistry.homeScreenInterProvider, AdIdRegistry.homeScreenInterId, AdIdRegistry.homeScreenInterAltId, false, new AdClosedCallback());
                        }
                        if (pickerAd != null) {
                            pickerAd.configure(AdIdRegistry.interGalleryProvider, AdIdRegistry.interGalleryId, AdIdRegistry.interGalleryAltId, false, new ImagePickerCallback());
                        }
                        loadNativeAds();
                        NativeAdHelper.showNativeAd(HomeActivity.this, linearAd, AdIdRegistry.nativeHomeId, AdIdRegistry.nativeHomeAltId, AdIdRegistry.nativeHomeProvider, BannerSize.BIG, R.layout.ad_google_layout_300_dp_home, R.layout.ad_facebook_layout_300_dp_home, MainApplication.cachedItems, MainApplication.cachedEntries);

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shares a plain-text message: two string resources around the app name, followed by the store
     * page address for this package. Unlike the settings share, this starts the intent without a
     * chooser.
     */
    private void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String shareMessage = getResources().getString(R.string.txt_share_text1)
                + getResources().getString(R.string.app_name)
                + getResources().getString(R.string.txt_share_text2)
                + " https://play.google.com/store/apps/details?" + "id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(intent);
    }

    /**
     * Builds the full-screen settings dialog with back, share and privacy rows and a version
     * label. Each row dismisses the dialog after starting its action.
     */
    private void showSettingsDialog() {
        Dialog dialog = new Dialog(HomeActivity.this, R.style.SettingDialog);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // Hide status bar
        dialog.setContentView(R.layout.setting_layout);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SettingDialogAnimation;
        dialog.setCancelable(true);
        dialog.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ly_share_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent;
                sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The store address goes through Uri.parse and is then concatenated, so the text
                // is the suggestion string followed by that address in string form.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_suggetion) + Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)));
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ly_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy row loads AppKeys.privacyPolicy in WebViewActivity through the same
                // "webString" extra the promo card uses.
                Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                intent.putExtra("webString", AppKeys.privacyPolicy);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        TextView tv_version = dialog.findViewById(R.id.tv_version);
        tv_version.setText(getResources().getString(R.string.version) + " 3.4");
        // The dialog is shown only while the activity is not finishing. The second check dismisses
        // it if the activity has started finishing by then.
        if (!isFinishing()) {
            dialog.show();
        }
        if (isFinishing()) {
            dialog.dismiss();
        }
    }

    /**
     * Tells the user that storage access was refused for good. "No" closes the dialog and finishes
     * the activity, which through onDestroy ends the process. "Yes" opens this app's system
     * settings page, where access can be granted by hand.
     */
    private void showPermissionDialog() {
        Dialog dialog = new Dialog(HomeActivity.this);
        dialog.setContentView(R.layout.custom_dialog_permission);

        // The width is 85% of the display width in pixels, e.g. 0.85 × 1080 = 918.0, cast to 918.
        // The height wraps the content.
        int wantedWidth = (int) (.85 * getScreenWidth(this));
        dialog.getWindow().setLayout(wantedWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the default window background with a transparent one, so only the layout's own
        // drawing is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        TextView tv_no = dialog.findViewById(R.id.tv_no);
        TextView tv_yes = dialog.findViewById(R.id.tv_yes);

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });


        dialog.show();
    }

    /**
     * Looks up every view from activity_home and attaches press animations, so it has to run after
     * setContentView. conAllVideo is looked up here again, after setupAllVideoVisibility has
     * already set its visibility.
     */
    private void bindViews() {
        imgFrame = findViewById(R.id.imgFrame);
        btnShareApp = findViewById(R.id.btnshareapp);
        btnPrivacyPolicy = findViewById(R.id.btnprivacypolicy);

        txtMoreApps = findViewById(R.id.txtmoreapps);
        linearAd = findViewById(R.id.linear_ad);
        rvMoreApps = findViewById(R.id.rcview_moreapp);
        pbMoreApps = findViewById(R.id.pb_moreapp);
        imgMoreApp = findViewById(R.id.img_more_app);
        layoutSingleEditor = findViewById(R.id.layout_single_editor);
        layoutCollage = findViewById(R.id.layout_college);
        layoutMirror = findViewById(R.id.layout_mirror);
        layoutScrapbook = findViewById(R.id.layout_scrapbook);
        storyAdLayout = findViewById(R.id.showStoryAd);
        loveVideoAdLayout = findViewById(R.id.showLoveVideoAd);
        btnWaStatus = findViewById(R.id.WAstatus);

        btnFrame = findViewById(R.id.imgFrame);
        btnCollage = findViewById(R.id.layout_college);
        btnSquare = findViewById(R.id.layout_single_editor);
        btnMirror = findViewById(R.id.layout_mirror);
        btnScrapbook = findViewById(R.id.layout_scrapbook);
        btnMyCreation = findViewById(R.id.btn_my_creation);
        conAllVideo = findViewById(R.id.con_all_video);
        cardCoins = findViewById(R.id.card_coins);


        CommonUtils.animateOnPress(this, btnShareApp);
        CommonUtils.animateOnPress(this, btnPrivacyPolicy);
        CommonUtils.animateOnPress(this, storyAdLayout);
        CommonUtils.animateOnPress(this, loveVideoAdLayout);
        CommonUtils.animateOnPress(this, btnWaStatus);
        CommonUtils.animateOnPress(this, conAllVideo);
        CommonUtils.animateOnPress(this, cardCoins);


        CommonUtils.animateOnPress(this, imgFrame);
        CommonUtils.animateOnPress(this, btnCollage);
        CommonUtils.animateOnPress(this, btnSquare);
        CommonUtils.animateOnPress(this, btnMirror);
        CommonUtils.animateOnPress(this, btnScrapbook);
        CommonUtils.animateOnPress(this, btnMyCreation);


        // The more-apps icon gets the ad_button_anim animation through setAnimation.
        Animation animZoom = AnimationUtils.loadAnimation(this, R.anim.ad_button_anim);
        imgMoreApp.setAnimation(animZoom);
    }

    /**
     * Maps the EXIF orientation tag of the file at imagePath to 90, 180 or 270 degrees for the
     * three rotate values. Any other value, including the default 1 used when the tag is missing
     * and the mirrored orientations, gives 0. Any exception, such as a missing file or a null
     * path, also gives 0.
     */
    public static int getImageRotation(String imagePath) {
        int rotation = 0;
        try {
            File imageFile = new File(imagePath);

            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Fetches the more-apps list with a Volley POST to AppKeys.onAppUrl plus "getapps". The
     * spinner shows until either callback runs.
     */
    private void loadMoreApps() {
        pbMoreApps.setVisibility(View.VISIBLE);

        // The request sends this package name as "app_id".
        StringRequest moreAppReq = new StringRequest(Request.Method.POST, AppKeys.onAppUrl + "getapps", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Success reveals the heading even when the body is null or empty, which leaves
                // the list without an adapter.
                txtMoreApps.setVisibility(View.VISIBLE);
                pbMoreApps.setVisibility(View.GONE);
                try {

                    if (response != null) {
                        if (!response.equals("")) {
                            // The raw body is stored under "ALL_APPS" only after it parses as an
                            // AppInfo array. A parse failure skips both the store and the adapter
                            // and is only logged.
                            List<AppInfo> appList = Arrays.asList(new Gson().fromJson(response, AppInfo[].class));
                            PrefsUtil.putString("ALL_APPS", response);
                            MarketAppAdapter moreAppsAdapter = new MarketAppAdapter(HomeActivity.this, appList);
                            rvMoreApps.setAdapter(moreAppsAdapter);

                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure both the spinner and the heading are hidden, so the section shows
                // only the empty list.
                pbMoreApps.setVisibility(View.GONE);
                txtMoreApps.setVisibility(View.GONE);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("app_id", getPackageName());
                return params;
            }
        };
        // Caching is off, so each call goes to the server, and a new request queue is built per
        // call.
        moreAppReq.setShouldCache(false);
        Volley.newRequestQueue(this).add(moreAppReq);
    }

    /**
     * Returns the default display's width in pixels from its DisplayMetrics. showPermissionDialog
     * uses it to size the dialog.
     */
    public static int getScreenWidth(Context c) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Adds one to the persisted "rate" counter, then closes every activity in this task. Example:
     * a counter of 1 becomes 2, and the next launch's checkRateDialog sees 2.
     */
    private void onExitConfirmed(Dialog dialog, View v) {
        rateCount = PrefsUtil.getInt("rate",0);
        rateCount++;
        PrefsUtil.putInt("rate", rateCount);
        dialog.dismiss();
        finishAffinity();
    }

    /**
     * Shows the rate prompt when the persisted exit counter equals exactly 2, then resets it to 0,
     * so the prompt can return after two more exits. When "isRated" is not 0 the prompt is
     * skipped, but the counter still resets.
     */
    private void checkRateDialog() {
        // Rate dialog
        int rateStatus = PrefsUtil.getInt("rate", 0);

        if (rateStatus == 2) {
            PrefsUtil.putInt("rate", 0);
            int rateDone = PrefsUtil.getInt("isRated", 0);
            if (rateDone == 0) {
                RateAppDialog rateAppDialog = new RateAppDialog();
                rateAppDialog.show(this);
            }
        }
    }

    /**
     * Frame flow: needs a network connection. With none it shows the no-internet dialog and no ad.
     * Otherwise action 1 opens MenuActivity after homeAd closes.
     */
    private void onFrameClick(View v) {
        pendingAction = 1;
        if (CommonUtils.getInstance().isNetworkAvailable(this)) {
            Bundle bundle = new Bundle();
            bundle.putString("FrameButtonClick", "frameClick");
            FirebaseAnalytics.getInstance(this).logEvent("FrameButtonClick", bundle);
            homeAd.showAd();
        } else {
            CommonUtils.showNoInternetDialog(this);
        }

    }

    /**
     * Action 2 opens PhotoGalleryActivity when homeAd closes. This tap has no analytics event and
     * no network check.
     */
    private void onMyCreationClick(View v) {
        pendingAction = 2;
        homeAd.showAd();
    }

    /**
     * Starts the image picker with fixed theme colors, camera and video off, an empty preselection
     * and sorting on. pendingAction becomes 7, so a later homeAd close runs handlePickedImages.
     * requestCode comes back in onActivityResult to choose the editor, and imageCount caps the
     * selection: 9 for collage and scrapbook, 1 for mirror and square.
     */
    public void openImagePicker(boolean isMultiSelect, int requestCode, int imageCount) {
        pendingAction = 7;
        ArrayList<PhotoItem> selected = new ArrayList<>();
        ImagePickerBuilder ipb = ImagePicker.create(this);
        ipb.setToolbarColor("#032041");
        ipb.setStatusBarColor("#032041");
        ipb.setToolbarTextColor("#ffffff");
        ipb.setToolbarIconColor("#ffffff");
        ipb.setBackgroundColor("#032041");
        ipb.setSelectionColor("#032041");
        ipb.setShowCamera(false);
        ipb.setMultiSelect(isMultiSelect);
        ipb.setShowGallery(true);
        ipb.setShowVideo(false);
        ipb.setAlbumsTitle("Albums");
        ipb.setGalleriesTitle("Galleries");
        ipb.setDoneText("Done");
        ipb.setLimitMessage("You have reached selection limit");
        ipb.setMaxCount(imageCount);
        ipb.setSubtitle("");
        ipb.setSelectedList(selected);
        ipb.setEnableAnimation(true);
        ipb.setRequestCode(requestCode);
        ipb.setEnableSort(true);
        ipb.start();
    }

    /**
     * First-launch welcome dialog. It is not cancelable, so only its button closes it, and it is
     * skipped while the activity is finishing.
     */
    public void showWelcomeDialog() {
        if (!isFinishing()) {
            Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.welcome_dialog);
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
            final TextView desc = dialog.findViewById(R.id.txtdesc);
            final Button btnexit = dialog.findViewById(R.id.btnexit);
            CommonUtils.animateOnPress(this, btnexit);
            btnexit.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.fontPath));
            desc.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.defaultFontPath));
            btnexit.setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Runs after pickerAd closes. It reads the PhotoItem list from the "ImagePickerImages" extra
     * of resultData and builds two parallel arrays of ids and EXIF rotations. Example: three
     * images tagged normal, rotate-90 and normal give orientations {0, 90, 0}. pickerMode then
     * picks the editor. Modes 3 and 4 read only the first image, so they need at least one, and
     * mode 0 launches nothing.
     */
    public void handlePickedImages() {
        ArrayList<PhotoItem> imagesList = resultData.getParcelableArrayListExtra("ImagePickerImages");
        long[] photoIds = new long[imagesList.size()];
        int[] orientations = new int[imagesList.size()];
        for (int i = 0; i < imagesList.size(); i++) {
            photoIds[i] = imagesList.get(i).getId();
            orientations[i] = getImageRotation(imagesList.get(i).getPath());
        }

        // Collage mode passes every id and rotation plus the full list under selected_image_path,
        // with both the scrapbook and shape flags off.
        if (pickerMode == 1) {
            Intent intent = new Intent(this, CollageActivity.class);
            intent.putExtra("photo_id_list", photoIds);
            intent.putExtra("photo_orientation_list", orientations);
            intent.putExtra("selected_image_path", imagesList);
            intent.putExtra("is_scrap_book", false);
            intent.putExtra("is_shape", false);
            startActivity(intent);
        } else if (pickerMode == 2) {
            Intent intent = new Intent(this, CollageActivity.class);
            intent.putExtra("photo_id_list", photoIds);
            intent.putExtra("photo_orientation_list", orientations);
            intent.putExtra("is_scrap_book", true);
            intent.putExtra("is_shape", false);
            startActivity(intent);
        } else if (pickerMode == 3) {
            // Mirror mode opens MirrorNewActivity with the first image's path and a size limit
            // from ImageSizeUtil. The arrays are not passed.
            int maxSize = ImageSizeUtil.getScaledSize(1, 1500f);
            PhotoItem firstImage = imagesList.get(0);
            Intent intent = new Intent(this, MirrorNewActivity.class);
            intent.putExtra("selectedImagePath", firstImage.getPath());
            intent.putExtra("MAX_SIZE", maxSize);
            startActivity(intent);
        } else if (pickerMode == 4) {
            PhotoItem firstImage = imagesList.get(0);
            Intent intent = new Intent(this, CollageActivity.class);
            intent.putExtra("photo_id_list", photoIds);
            intent.putExtra("photo_orientation_list", orientations);
            intent.putExtra("selected_image_path", firstImage.getPath());
            intent.putExtra("is_scrap_book", false);
            intent.putExtra("is_shape", true);
            startActivity(intent);
        }
    }

    /**
     * Hides the all-videos tile on API 30 and above and shows it below that. onCreate calls it
     * right after setContentView.
     */
    void setupAllVideoVisibility() {
        conAllVideo = findViewById(R.id.con_all_video);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            conAllVideo.setVisibility(View.GONE);
        } else {
            conAllVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each pick method opens its picker only when storage access is available. On API 23+ without
     * write access, checkStoragePermission starts a system request and returns false, so the
     * picker does not open on that call.
     */
    void pickCollageImages() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkStoragePermission()) {
            openImagePicker(true, 101, 9);
        }
    }

    void pickMirrorImage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkStoragePermission()) {
            openImagePicker(false, 103, 1);
        }
    }

    void pickScrapBookImages() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkStoragePermission()) {
            openImagePicker(true, 102, 9);
        }
    }

    void pickSquareImage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkStoragePermission()) {
            openImagePicker(false, 104, 1);
        }
    }

    /**
     * Returns true below API 23 or when write access is already granted. Otherwise it asks for
     * write access with request code 1 and returns false without waiting for the answer. onCreate
     * also calls it once to ask at startup.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /**
     * Exit confirmation. It is not cancelable, so back and outside taps do nothing and only its
     * two buttons close it. Exit goes through onExitConfirmed, and cancel just dismisses.
     */
    public void showExitDialog() {
        if (!isFinishing()) {
            // Show Exit Dialog Here
            Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.exit_dialog);
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
            final TextView desc = dialog.findViewById(R.id.txtdesc);
            final Button btnexit = dialog.findViewById(R.id.btnexit);
            final Button btncancel = dialog.findViewById(R.id.btncancel);
            CommonUtils.animateOnPress(this, btnexit);
            CommonUtils.animateOnPress(this, btncancel);
            btncancel.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.fontPath));
            btnexit.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.fontPath));
            desc.setTypeface(Typeface.createFromAsset(getAssets(), AppPaths.defaultFontPath));
            btnexit.setOnClickListener(v -> {
                onExitConfirmed(dialog, v);
            });
            btncancel.setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Stores the returned intent before any check, so resultData is null after a result with no
     * data. A null intent ends the handling early, after the code-110 step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        resultData = intent;
        // Code 110 reuses the square flow's action value 4 on the picker
        // ad. The try keeps a failed ad call from ending the result handling.
        if (resultCode == RESULT_OK && requestCode == 110) {
            try {
                pendingAction = 4;
                pickerAd.showAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (resultData == null) {
            return;
        }
        // Request codes 101 to 104 from openImagePicker set pickerMode 1 to 4 and show pickerAd,
        // whose close runs handlePickedImages. Example: the scrapbook picker returns with code
        // 102, so pickerMode becomes 2 and the scrapbook branch runs.
        if (requestCode == 101) {
            pickerMode = 1;
            pickerAd.showAd();
        } else if (requestCode == 102) {
            pickerMode = 2;
            pickerAd.showAd();
        } else if (requestCode == 103) {
            pickerMode = 3;
            pickerAd.showAd();
        } else if (requestCode == 104) {
            pickerMode = 4;
            pickerAd.showAd();
        }
    }

    /**
     * Back first closes a visible SwatchFragment found by FragmentLookup. Only when none is
     * showing does it open the exit dialog, so back never finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        SwatchFragment cl = FragmentLookup.findFragment(this);
        if (cl != null && cl.isVisible()) {
            cl.close();
        } else {
            showExitDialog();
        }
    }

    /**
     * Order matters here. The layout is set before any lookup, bindViews runs before the
     * listeners, and both interstitials are created before loadRemoteAd runs and before onResume
     * configures them. The welcome dialog appears once, guarded by a "WELCOME" flag that defaults
     * to true and is cleared before the dialog shows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        setupAllVideoVisibility();
        if (PrefsUtil.getBoolean("WELCOME", true)){
            PrefsUtil.putBoolean("WELCOME", false);
            showWelcomeDialog();
        }
        bindViews();
        // Shows the app-open ad held in LoadingActivity.appOpenAd, when that field is set.
        if (LoadingActivity.appOpenAd != null) {
            LoadingActivity.appOpenAd.show(this);
        }
        // All-videos tile: action 8, which AdClosedCallback maps to WA_status. homeAd is assigned
        // further down, but it is read only when the tile is tapped.
        conAllVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = 8;
                homeAd.showAd();
            }
        });
        // Posting with no delay runs checkRateDialog as a later main-thread message, after
        // onCreate returns.
        new Handler().postDelayed(() -> checkRateDialog(), 0);

        setupClickListeners();

        // Asks for write access once at startup on API 23 and up. The returned boolean is not used
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStoragePermission();
        }

        // One-row horizontal grid for the more-apps list, with nested scrolling turned off.
        final GridLayoutManager moreAppsLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        rvMoreApps.setLayoutManager(moreAppsLayoutManager);
        ViewCompat.setNestedScrollingEnabled(rvMoreApps, false);
        loadMoreApps();
        setupOwnAd();

        AdIdRegistry.loadAds(this, false);
        // The native ad is drawn here once and again after the remote dialog completes.
        NativeAdHelper.showNativeAd(this, linearAd, AdIdRegistry.nativeHomeId, AdIdRegistry.nativeHomeAltId, AdIdRegistry.nativeHomeProvider, BannerSize.BIG, R.layout.ad_google_layout_300_dp_home, R.layout.ad_facebook_layout_300_dp_home, MainApplication.cachedItems, MainApplication.cachedEntries);

        homeAd = new InterstitialAds(this);
        pickerAd = new InterstitialAds(this);
        loadRemoteAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the whole process once the activity is destroyed, so finishing it through the exit
        // button, the permission dialog or finishAffinity also stops the app.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reconfigures each interstitial whose adLoaded flag is false, so returning to the screen
        // prepares again any ad that reports nothing loaded.
        if (!homeAd.adLoaded) {
            homeAd.configure(AdIdRegistry.homeScreenInterProvider, AdIdRegistry.homeScreenInterId, AdIdRegistry.homeScreenInterAltId, false, new AdClosedCallback());
        }
        if (!pickerAd.adLoaded) {
            pickerAd.configure(AdIdRegistry.interGalleryProvider, AdIdRegistry.interGalleryId, AdIdRegistry.interGalleryAltId, false, new ImagePickerCallback());
        }
    }

    /**
     * Listener for homeAd that switches on pendingAction when the ad closes. Codes 1 and 2 start
     * MenuActivity and PhotoGalleryActivity, 3 to 6 open the matching picker, 7 handles picked
     * images and 10 reruns the status permission check. Codes 8 and 9 fall through to one
     * WA_status intent started after the switch, and every other code returns without launching.
     */
    class AdClosedCallback implements InterstitialAds.AdClosedListener {

        @Override
        public void onClosed() {
            Intent intent;
            switch (pendingAction) {
                case 1: {
                    Intent intent1 = new Intent(HomeActivity.this, MenuActivity.class);
                    startActivity(intent1);
                    return;
                }
                case 2:
                    startActivity(new Intent(HomeActivity.this, PhotoGalleryActivity.class));
                    return;
                case 3:
                    pickCollageImages();
                    return;
                case 4:
                    pickSquareImage();
                    return;
                case 5:
                    pickScrapBookImages();
                    return;
                case 6:
                    pickMirrorImage();
                    return;
                case 7:
                    handlePickedImages();
                    return;
                case 10:
                    // At close time write access is checked again. If granted, the hint screen
                    // opens on first use and MainActivity afterwards, using the same "first_time"
                    // flag as the button. If not, the user gets the settings dialog or a new
                    // request.
                    if (ContextCompat.checkSelfPermission(HomeActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        AppLog.error("huhuhuhuhu", "onClick: fail");
                        if(!PrefsUtil.getBoolean("first_time",false)){
                            Intent intent1=new Intent(HomeActivity.this,HintActivity.class);
                            intent1.putExtra("value","splash");
                            startActivity(intent1);
                            PrefsUtil.putBoolean("first_time", true);

                        }
                        else {
                            Intent intent1=new Intent(HomeActivity.this, MainActivity.class);
                            intent1.putExtra("value","splash");
                            startActivity(intent1);

                        }

                    } else if (ContextCompat.checkSelfPermission(HomeActivity.this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if (PrefsHelper.isPermanentlyDenied(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PrefsHelper.isPermanentlyDenied(HomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            showPermissionDialog();
                        } else {
                            PrefsHelper.setFlag(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            PrefsHelper.setFlag(HomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1000);
                        }
                    }
                    return;
                case 8:
                case 9:
                    intent = new Intent(getApplicationContext(), WA_status.class);
                    break;
                default:
                    return;
            }
            startActivity(intent);
        }
    }

    /**
     * Listener for pickerAd: every close goes straight to handlePickedImages, whatever
     * pendingAction holds.
     */
    class ImagePickerCallback implements InterstitialAds.AdClosedListener {

        @Override
        public void onClosed() {
            handlePickedImages();
        }
    }

}
