package holi.photo.frame.editor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.wang.avi.AVLoadingIndicatorView;

import holi.photo.frame.editor.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterEffectsActivity_ViewBinding implements Unbinder {
    public FilterEffectsActivity_ViewBinding(FilterEffectsActivity target, View source) {
        target.aviLoading = c_2.c(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
        target.gpuImage = c_2.c(source, R.id.gpu_image_photo, "field 'gpuImage'", GPUImageView.class);
        target.imageApply = c_2.c(source, R.id.effectApply, "field 'imageApply'", ImageView.class);
        target.imageCancel = c_2.c(source, R.id.effectCancel, "field 'imageCancel'", ImageView.class);
        target.imageOrigin = c_2.c(source, R.id.imageOriginEffect, "field 'imageOrigin'", ImageView.class);
        target.layoutLoading = c_2.c(source, R.id.linear_loading, "field 'layoutLoading'", LinearLayout.class);
        target.layoutSeerBar = c_2.c(source, R.id.layoutSeekBar, "field 'layoutSeerBar'", LinearLayout.class);
        target.linearListEffects = c_2.c(source, R.id.listEffect, "field 'linearListEffects'", LinearLayout.class);
        target.loadingEffect = c_2.c(source, R.id.loadingListEffect, "field 'loadingEffect'", ProgressBar.class);
        target.relativeOriginal = c_2.c(source, R.id.relative_original, "field 'relativeOriginal'", RelativeLayout.class);
        target.seekBarAdjuster = c_2.c(source, R.id.seekBarAdjusterEffect, "field 'seekBarAdjuster'", SeekBar.class);
        target.textPercent = c_2.c(source, R.id.txtPercentageAdjuster, "field 'textPercent'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
