/*
 * Fills each annotated view field of FilterEffectsActivity by looking up its id in the given
 * source view; the quoted field name is used in the error raised when a view is missing or has the
 * wrong type.
 */
package holi.photo.frame.editor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import holi.photo.frame.editor.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterEffectsActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup is required, so the activity's layout must already be set; onCreate calls
     * ButterKnife.bind after setContentView.
     */
    public FilterEffectsActivity_ViewBinding(FilterEffectsActivity target, View source) {
        target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
        target.gpuImage = Utils.findRequiredViewAsType(source, R.id.gpu_image_photo, "field 'gpuImage'", GPUImageView.class);
        target.imageApply = Utils.findRequiredViewAsType(source, R.id.effectApply, "field 'imageApply'", ImageView.class);
        target.imageCancel = Utils.findRequiredViewAsType(source, R.id.effectCancel, "field 'imageCancel'", ImageView.class);
        target.imageOrigin = Utils.findRequiredViewAsType(source, R.id.imageOriginEffect, "field 'imageOrigin'", ImageView.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'layoutLoading'", LinearLayout.class);
        target.layoutSeekBar = Utils.findRequiredViewAsType(source, R.id.layoutSeekBar, "field 'layoutSeekBar'", LinearLayout.class);
        target.linearListEffects = Utils.findRequiredViewAsType(source, R.id.listEffect, "field 'linearListEffects'", LinearLayout.class);
        target.loadingEffect = Utils.findRequiredViewAsType(source, R.id.loadingListEffect, "field 'loadingEffect'", ProgressBar.class);
        target.relativeOriginal = Utils.findRequiredViewAsType(source, R.id.relative_original, "field 'relativeOriginal'", RelativeLayout.class);
        target.seekBarAdjuster = Utils.findRequiredViewAsType(source, R.id.seekBarAdjusterEffect, "field 'seekBarAdjuster'", SeekBar.class);
        target.textPercent = Utils.findRequiredViewAsType(source, R.id.txtPercentageAdjuster, "field 'textPercent'", TextView.class);
    }

    /**
     * Leaves all fields assigned; nothing is released or cleared here.
     */
    @Override
    public void unbind() {
    }
}
