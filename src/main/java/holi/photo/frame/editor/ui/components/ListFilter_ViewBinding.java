/*
 * Fills ListFilter's @BindView fields by finding each id under the given root view.
 * ButterKnife.bind in ListFilter locates this class by its name and calls the constructor with the
 * activity's decor view. All lookups are required, so an absent id or a view of an unexpected type
 * throws while binding, and the panel setup does not go on.
 */
package holi.photo.frame.editor.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import holi.photo.frame.editor.R;

public class ListFilter_ViewBinding implements Unbinder {

    /**
     * Assignments run in order. A throwing lookup leaves the earlier fields set and every later
     * field null.
     */
    public ListFilter_ViewBinding(ListFilter target, View source) {
        target.bgOriginFilter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bgOriginFilter, "field 'bgOriginFilter'", ImageView.class);
        target.filterApply = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.filterApply, "field 'filterApply'", ImageView.class);
        target.txtfilter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtfilter, "field 'txtfilter'", TextView.class);
        target.filterCancel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.filterCancel, "field 'filterCancel'", ImageView.class);
        target.filterOriginal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.filterOriginal, "field 'filterOriginal'", RelativeLayout.class);
        target.layoutListFilter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutListFilter, "field 'layoutListFilter'", RelativeLayout.class);
        target.listFilter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.listFilter, "field 'listFilter'", LinearLayout.class);
        target.loadingListFilter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loadingListFilter, "field 'loadingListFilter'", ProgressBar.class);
        target.seekBarAlphaFilter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seekBarAlphaFilter, "field 'seekBarAlphaFilter'", SeekBar.class);
        target.txtAlphaFilter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtAlphaFilter, "field 'txtAlphaFilter'", TextView.class);
        target.txtTitleAlphaFilter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTitleAlphaFilter, "field 'txtTitleAlphaFilter'", TextView.class);
    }

    /**
     * Has no body, so the target's fields still reference their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
