/*
 * List item view for one GPU filter effect: it shows a thumbnail, a title and a selection marker,
 * and reports clicks to a FilterSelectListener. The caller sets the title first, then applyFilter
 * builds the GPUImageFilter through EffectsManager and loads a thumbnail whose asset name comes
 * from that title, so setTitle must come before applyFilter. createClickListener attaches the
 * click handler to the root layout. A click is forwarded only while the lock state is NONE; the
 * item then shows its marker and passes its title, filter, default adjuster and index to the
 * listener.
 */
package holi.photo.frame.editor.ui.components.effect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import app.ui.helper.ImageUtils;
import app.ui.helper.Logger;
import app.ui.helper.PrefsUtil;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.listener.ImageLoadCallback;
import holi.photo.frame.editor.ui.activity.FilterEffectsActivity;
import holi.photo.frame.editor.ui.listener.EmptyMarker;

import java.io.IOException;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Item view holding the thumbnail and name of a filter effect.
 */
public class LayoutEffects extends LinearLayout {

    /******************************************************************************/
    /***************************   Constants and variables   **********************/
    /******************************************************************************/

    @BindView(R.id.gpu_image_filter) ImageView gpuImage;
    @BindView(R.id.relative_root_item_effects) RelativeLayout relativeRoot;
    @BindView(R.id.text_item_effects) TextView textTitleFilter;
    @BindView(R.id.viewEffectSelected) View viewSelected;

    /**
     * Thumbnail drawables read by getThumb, one for each FilterOption case it handles, in the same
     * order as that switch.
     */
    private static final int[] thumbIds = new int[]{
            R.drawable.img_effect_lookup, R.drawable.img_effect_colorbalance, R.drawable.img_effect_sharpness,
            R.drawable.img_effect_monochrome, R.drawable.img_effect_sketch, R.drawable.img_effect_toon, R.drawable.img_effect_smoothtoon
    };

    private GPUImageFilter filter;
    private int defaultAdjuster;
    private String thumbUrl = "";
    private boolean selected = false;
    /**
     * Stays -1 until setIndex is called, and is passed unchanged to onFilterSelected.
     */
    private int index = -1;
    private FilterEffectsActivity activity;
    private FilterSelectListener filterListener;
    private EffectsManager.FilterOption filterOption;
    private LockState lockState = LockState.NONE;
    public enum LockState {
        ADS,
        RATE,
        NONE
    }

    /******************************************************************************/
    /*****************************   Constructor   ********************************/
    /******************************************************************************/

    public LayoutEffects(Context context) {
        super(context);
        // The context must be a FilterEffectsActivity; any other context fails this cast with
        // ClassCastException.
        activity = (FilterEffectsActivity) context;
        initView();
    }

    /******************************************************************************/
    /****************************  Interface Definitions *************************/
    /******************************************************************************/

    public interface FilterSelectListener {
        void onFilterSelected(String name, GPUImageFilter filter, int defaultAdjuster, int currentIndex);
    }

    /******************************************************************************/
    /****************************  Public functions  ***************************/
    /******************************************************************************/

    public void initView() {
        inflate(getContext(), R.layout.pf_item_effect_filter, this);
        // Binding runs after inflation so that the @BindView ids can be found in the inflated item
        // layout.
        ButterKnife.bind(this);
        applySelectedState(false);
    }

    public void setLockState(final LockState lockState) {
        // Either lock (ADS or RATE) marks the item selected, and NONE clears it. For example,
        // setLockState(RATE) sets selected to true, and handleItemClick then ignores clicks.
        this.selected = lockState != LockState.NONE;
        this.lockState = lockState;
        resetState();
        applySelectedState(this.selected);
    }

    public OnClickListener createClickListener(FilterSelectListener listener) {
        this.filterListener = listener;
        ItemClickListener itemClickListener = new ItemClickListener();
        // The same listener is set on relativeRoot and also returned, so the caller can attach it
        // elsewhere. It reads filterListener and lockState when clicked, not when it is created.
        this.relativeRoot.setOnClickListener(itemClickListener);
        return itemClickListener;
    }

    public void applyFilter(EffectsManager.FilterOption filterOption, int defaultAdjuster) {
        // filterOption is stored first because createFilter is given it and getThumb reads it.
        // loadThumb then builds the thumbnail path from the current title.
        this.filterOption = filterOption;
        this.filter = EffectsManager.createFilter(getContext(), this.filterOption);
        this.defaultAdjuster = defaultAdjuster;
        this.loadThumb();
    }

    public int getDefaultAdjuster() {
        return defaultAdjuster;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public ImageView getImage() {
        return gpuImage;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return textTitleFilter.getText().toString();
    }

    public void setSelectionVisible(boolean isVisible) {
        viewSelected.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setListenerForUnlockAds(EmptyMarker marker) {
    }

    public void setTitle(final String title) {
        this.textTitleFilter.setText(title);
    }

    /******************************************************************************/
    /****************************  Private Functions  *****************************/
    /******************************************************************************/

    private LockedEffectsConfig getLockEffect() {
        // Returns null when the "EFFECTS_LOCK" preference is absent or empty. Otherwise the stored
        // string is turned into a LockedEffectsConfig by Gson.
        String content = PrefsUtil.getString("EFFECTS_LOCK", "");
        if (TextUtils.isEmpty(content)) return null;
        else return new Gson().fromJson(content, LockedEffectsConfig.class);
    }

    private int getThumb() {
        // A null filterOption fails this switch with NullPointerException, and any option other
        // than these seven throws IllegalArgumentException.
        switch (filterOption) {
            case LOOKUP_AMATORKA:
                return thumbIds[0];
            case COLOR_BALANCE:
                return thumbIds[1];
            case SHARPEN:
                return thumbIds[2];
            case MONOCHROME:
                return thumbIds[3];
            case SKETCH:
                return thumbIds[4];
            case TOON:
                return thumbIds[5];
            case SMOOTH_TOON:
                return thumbIds[6];
            default:
                throw new IllegalArgumentException();
        }
    }

    private int getTotalEffects() {
        try {
            // Counts the entries of the effects folder in assets; an IOException is printed and
            // gives 0.
            return activity.getAssets().list("effects").length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void resetState() {
    }

    private void applySelectedState(boolean isSelected) {
    }

    /**
     * Loads the thumbnail from the assets file named after the title without spaces.
     */
    private void loadThumb() {
        // Spaces are stripped from the title, so a title of Smooth Toon maps to
        // effects/SmoothToon.jpg in the assets folder, and an empty title gives effects/.jpg.
        thumbUrl = String.format(Locale.getDefault(), "file:///android_asset/effects/%s.jpg", getTitle().replace(" ", ""));
        Logger.debug("EFFECTS", "URL THUMB: " + thumbUrl);
        ImageUtils.loadImageFromPath(getContext(), gpuImage, thumbUrl, new ThumbLoadCallback());
    }

    private void handleItemClick(final LockState lockState, final FilterSelectListener filterListener) {
        // Only NONE reaches setFilterClick. ADS and RATE do nothing, so a locked item never
        // selects a filter.
        switch (lockState) {
            case NONE:
                setFilterClick(filterListener);
                break;
            case ADS:
            case RATE:
                break;
        }
    }

    private void setFilterClick(FilterSelectListener listener) {
        if (listener != null) {
            // The marker is shown before the callback runs; nothing here hides the markers of
            // other items.
            setSelectionVisible(true);
            listener.onFilterSelected(getTitle(), getFilter(), getDefaultAdjuster(), getIndex());
        }
    }

    /******************************************************************************/
    /*****************************   Inner classes    *****************************/
    /******************************************************************************/

    class ItemClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (filterListener != null) {
                handleItemClick(lockState, filterListener);
            }
        }
    }

    class ThumbLoadCallback implements ImageLoadCallback {
        @Override
        public void onComplete() {
        }
    }
}
