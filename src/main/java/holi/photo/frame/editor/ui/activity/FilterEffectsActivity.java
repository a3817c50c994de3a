/*
 * Lets the user apply a GPU image effect to a photo and returns the saved result to the calling
 * activity. start launches it with a photo path; onCreate loads that photo into the GPUImageView
 * and builds the list of effect previews on a worker thread, adding the rows on the UI thread. A
 * tapped preview arrives through onFilterSelected, which swaps the current filter and its
 * adjuster, and the seek bar then drives that adjuster. Apply checks the storage permission,
 * renders the filtered bitmap to a JPEG on a worker thread, and finishes with its path under the
 * same extra key used for input.
 */
package holi.photo.frame.editor.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.helper.CommonUtils;
import app.ui.helper.ImageUtils;
import app.ui.helper.Logger;
import app.ui.helper.PrefsUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.AppUtils;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.components.effect.EffectsManager;
import holi.photo.frame.editor.ui.components.effect.LayoutEffects;
import holi.photo.frame.editor.ui.components.effect.LockedEffectsConfig;
import holi.photo.frame.editor.ui.listener.EmptyMarker;

import java.io.File;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterEffectsActivity extends BaseActivity implements View.OnClickListener, LayoutEffects.FilterSelectListener, SeekBar.OnSeekBarChangeListener, EmptyMarker {

    /**
     * Key for both the incoming photo path and the outgoing saved JPEG path.
     */
    public static String EXTRA_FILTER_PATH = "PHOTO_APPLY_FILTER_PATH";

    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;

    /**
     * Strength control for currentFilter; null until a filter is chosen, and while null seek bar
     * moves only re-render.
     */
    private EffectsManager.EffectAdjuster currentAdjuster;

    @BindView(R.id.linear_loading)
    LinearLayout layoutLoading;

    @BindView(R.id.layoutSeekBar)
    LinearLayout layoutSeekBar;

    @BindView(R.id.listEffect)
    LinearLayout linearListEffects;

    @BindView(R.id.loadingListEffect)
    ProgressBar loadingEffect;

    /**
     * Filter currently on gpuImage; setCurrentFilter compares its class to decide whether a new
     * selection replaces it.
     */
    private GPUImageFilter currentFilter;

    @BindView(R.id.effectApply)
    ImageView imageApply;

    @BindView(R.id.effectCancel)
    ImageView imageCancel;

    @BindView(R.id.imageOriginEffect)
    ImageView imageOrigin;

    @BindView(R.id.relative_original)
    RelativeLayout relativeOriginal;

    @BindView(R.id.seekBarAdjusterEffect)
    SeekBar seekBarAdjuster;

    @BindView(R.id.txtPercentageAdjuster)
    TextView textPercent;

    @BindView(R.id.gpu_image_photo)
    GPUImageView gpuImage;

    private String imagePath;

    public FilterEffectsActivity() {
    }

    /**
     * Ties the storage permission request made in applyFilter to its answer in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_APPLY_EFFECT = 101;

    final class LoadEffectsTask implements Runnable{
        LoadEffectsTask(){}

        @Override
        public void run() {
            // Runs on a worker thread; all view changes are posted to the UI thread below.
            final EffectsManager.EffectsData data = EffectsManager.getEffectsData();
            // Lock states saved in preferences win over the defaults; the defaults are taken and
            // saved only when nothing is cached.
            List lockStates = FilterEffectsActivity.this.loadCachedEffects();

            if (lockStates == null){
                lockStates = data.lockStates;
                FilterEffectsActivity.this.cacheEffects(data);
            }

            final List locks = lockStates;

            FilterEffectsActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // One row per filter, matched by index across filters, titles, startProgresses
                    // and locks, so every list needs at least as many entries as filters,
                    // including a lock list cached on an earlier run.
                    int size = data.filters.size();
                    for (int i = 0; i < size; i++) {
                        LayoutEffects layoutEffects = new LayoutEffects(FilterEffectsActivity.this);
                        layoutEffects.setListenerForUnlockAds(FilterEffectsActivity.this);
                        layoutEffects.setIndex(i);
                        layoutEffects.setTitle(data.titles.get(i));
                        layoutEffects.applyFilter(data.filters.get(i), data.startProgresses.get(i));
                        layoutEffects.setLockState((LayoutEffects.LockState) locks.get(i));
                        layoutEffects.setSelectionVisible(false);
                        layoutEffects.createClickListener(FilterEffectsActivity.this);
                        FilterEffectsActivity.this.linearListEffects.addView(layoutEffects);
                    }
                    FilterEffectsActivity.this.loadingEffect.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    final class SaveEffectTask implements Runnable {
        SaveEffectTask() {
        }

        @Override
        public void run() {
            // imagesDir is joined to the file name with no separator, so it must end with one for
            // the file to land inside it.
            final String imagesDir = AppPaths.imagesDir;
            ImageUtils.createDirectory(imagesDir);
            final String path = imagesDir + ".ImageEffect.jpg";
            // The filtered bitmap is rendered off the UI thread, and each save overwrites the same
            // .ImageEffect.jpg.
            final boolean saved = ImageUtils.saveAsJpeg(FilterEffectsActivity.this.gpuImage.getGPUImage().getBitmapWithFilterApplied(), path);

            FilterEffectsActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On success the path is returned to the caller; on failure the toast text
                    // depends on whether a network is available.
                    if (saved) {
                        FilterEffectsActivity.this.finishWithSavedImage(path);
                    } else {
                        Toast.makeText(FilterEffectsActivity.this.getApplicationContext(),
                                CommonUtils.getInstance().isNetworkAvailable(FilterEffectsActivity.this.getBaseContext()) ?
                                        R.string.pc_error_save_image :
                                        R.string.pc_message_not_connect_network, Toast.LENGTH_SHORT).show();
                    }
                    // Runs in both branches so the loading overlay, which also blocks back
                    // presses, is cleared.
                    FilterEffectsActivity.this.hideLoading();
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_activity_filter_effects);
        ButterKnife.bind(this);
        // Starts with the overlay hidden so onBackPressed works until a save begins.
        hideLoading();
        seekBarAdjuster.setOnSeekBarChangeListener(this);
        // The seek bar stays hidden until a filter with an adjuster is chosen.
        layoutSeekBar.setVisibility(View.INVISIBLE);
        // Expects the path put by start; the File built from it below needs a non-null value.
        imagePath = getIntent().getStringExtra(EXTRA_FILTER_PATH);

        this.setClickListeners();

        FilterEffectsActivity.this.loadImage(new File(this.imagePath));

        FilterEffectsActivity.this.loadEffects();
    }

    private void setClickListeners() {
        this.relativeOriginal.setOnClickListener(this);
        this.imageApply.setOnClickListener(this);
        imageCancel.setOnClickListener(this);
    }

    private void loadEffects() {
        // The spinner stays until LoadEffectsTask has added every effect row.
        this.loadingEffect.setVisibility(View.VISIBLE);
        new Thread(new LoadEffectsTask()).start();
    }

    private void loadImage(File file) {
        Uri uri = Uri.fromFile(file);
        // Uri.fromFile produces a file scheme, so the photo is loaded from its File path.
        if ("file".equals(uri.getScheme())) {
            this.gpuImage.setImage(new File(uri.getPath()));
        } else {
            this.gpuImage.setImage(uri);
        }
        // Renders once, then fits the whole photo inside the view without cropping.
        this.gpuImage.getGPUImage().requestRender();
        this.gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
    }

    private List<LayoutEffects.LockState> loadCachedEffects() {
        // An empty or missing preference gives null, which tells LoadEffectsTask to use and save
        // the defaults.
        String cached = PrefsUtil.getString("EFFECTS_LOCK", "");
        return TextUtils.isEmpty(cached) ? null : new Gson().fromJson(cached, LockedEffectsConfig.class).getLockedEffects();
    }

    private void cacheEffects(EffectsManager.EffectsData data) {
        // Stores lock states together with titles under the same key loadCachedEffects reads.
        PrefsUtil.putString("EFFECTS_LOCK", new Gson().toJson(new LockedEffectsConfig(data.lockStates, data.titles)));
    }

    private boolean checkPermission(int requestCode, String permission) {
        // Returns true at once when granted; otherwise asks and returns false, and the answer
        // comes back through onRequestPermissionsResult with the same request code.
        if (AppUtils.hasPermission(this, permission)) {
            return true;
        }
        AppUtils.requestPermission(this, permission, requestCode);
        return false;
    }

    private void showRationaleDialog(final String permission, final int requestCode) {
        // The positive button asks again with the same code, which loops back into
        // onRequestPermissionsResult; the other button does nothing.
        AppUtils.showPermissionDeniedDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.requestPermission(FilterEffectsActivity.this, permission, requestCode);
            }
        }, new NoOpDialogListener());
    }

    private void showSettingsDialog() {
        // Offers to open the app's system settings page, where the permission can be granted by
        // hand.
        AppUtils.showPermissionRememberDialog(this, new OpenSettingsListener(), new CancelDialogListener());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_APPLY_EFFECT:
                // Re-checks the grant rather than reading grantResults: granted starts the save, a
                // rationale case shows the explanation dialog, and any other case points to
                // settings.
                if (AppUtils.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    startSaveTask();
                    return;
                } else if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    showRationaleDialog("android.permission.WRITE_EXTERNAL_STORAGE", REQUEST_APPLY_EFFECT);
                    return;
                } else {
                    showSettingsDialog();
                    return;
                }
            default:
                return;
        }
    }

    private void applyFilter() {
        if (checkPermission(REQUEST_APPLY_EFFECT, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            startSaveTask();
        }
    }

    private void startSaveTask() {
        // The overlay is shown before the thread starts, so back is ignored for the whole save;
        // SaveEffectTask hides it again.
        showLoading();
        new Thread(new SaveEffectTask()).start();
    }

    private void finishWithSavedImage(String path) {
        returnResult(path);
    }

    private void returnResult(String result) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_FILTER_PATH, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showLoading() {
        layoutLoading.setVisibility(View.VISIBLE);
        aviLoading.setIndicator("BallSpinFadeLoaderIndicator");
        aviLoading.show();
    }

    private void hideLoading() {
        aviLoading.hide();
        layoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // isShown is true only while the indicator and all its parents are visible, which here
        // means during a save.
        if (!aviLoading.isShown()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.effectApply:
                applyFilter();
                return;
            case R.id.effectCancel:
                finish();
                return;
            case R.id.relative_original:
                // Deselects every row and shows the photo through a plain GPUImageFilter that
                // applies no effect.
                clearEffectSelection();
                currentFilter = new GPUImageFilter();
                gpuImage.setFilter(currentFilter);
                seekBarAdjuster.setProgress(0);
                layoutSeekBar.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }

    private void clearEffectSelection() {
        // -1 matches no row index, so every row loses its selection marker.
        deselectOthers(-1);
    }

    private void deselectOthers(int selectedIndex) {
        // Each child is cast to LayoutEffects, so this list must hold only those rows.
        int count = this.linearListEffects.getChildCount();
        for (int i = 0; i < count; i++) {
            LayoutEffects child = (LayoutEffects) this.linearListEffects.getChildAt(i);
            if (child.getIndex() != selectedIndex) {
                child.setSelectionVisible(false);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Without an adjuster the percent label and filter are left alone, but a render is still
        // requested.
        if(currentAdjuster != null) {
            textPercent.setText(progress + "%");
            currentAdjuster.applyProgress(progress);
        }
        gpuImage.requestRender();
    }

    @Override
    public void onFilterSelected(String title, GPUImageFilter filter, int progress, int index) {


        Logger.error("onFIlterClicked: "+index);
        // Clears the other rows; the tapped row's own marker is not changed here.
        deselectOthers(index);
        // The filter swap comes before setProgress so the resulting progress change reaches the
        // new adjuster; a progress of -1 becomes 0.
        setCurrentFilter(filter);
        gpuImage.requestRender();
        seekBarAdjuster.setProgress(progress == -1 ? 0 : progress);
    }

    private void setCurrentFilter(GPUImageFilter filter) {
        // Replaces only when there is no current filter or the new one is of another class;
        // choosing a filter of the same class keeps the existing instance and adjuster, and a null
        // filter changes nothing once one is set.
        if (currentFilter == null ||
                (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
            currentFilter = filter;
            gpuImage.setFilter(currentFilter);

            // A new adjuster wraps the new filter, and the seek bar appears only if it reports
            // something to adjust.
            currentAdjuster = new EffectsManager.EffectAdjuster(currentFilter);

            layoutSeekBar.setVisibility(currentAdjuster.hasAdjuster() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the screen for a result; the returned intent carries the saved JPEG path under
     * EXTRA_FILTER_PATH.
     */
    public static void start(Activity activity, String imagePath, int requestCode) {
        Intent intent = new Intent(activity, FilterEffectsActivity.class);
        intent.putExtra(EXTRA_FILTER_PATH, imagePath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    class OpenSettingsListener implements DialogInterface.OnClickListener {
        OpenSettingsListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Opens this app's settings page from the permission dialog.
            ImageUtils.openAppSettings(FilterEffectsActivity.this, FilterEffectsActivity.this.getPackageName());
        }
    }

    class CancelDialogListener implements DialogInterface.OnClickListener {
        CancelDialogListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    class NoOpDialogListener implements DialogInterface.OnClickListener {
        NoOpDialogListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

}
