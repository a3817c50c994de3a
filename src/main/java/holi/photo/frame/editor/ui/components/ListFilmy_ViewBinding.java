/*
 * Assigns each @BindView field of ListFilmy by looking up its id under the given root view.
 * ButterKnife.bind in ListFilmy finds this class by its name and runs the constructor with the
 * activity's decor view. Every lookup is required, so a missing id or a view of another type
 * throws during binding, and the panel setup stops there.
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

public class ListFilmy_ViewBinding implements Unbinder {

    /**
     * Fields are filled one after another. If a lookup throws, the fields before it remain
     * assigned and the ones after it stay null.
     */
    public ListFilmy_ViewBinding(ListFilmy target, View source) {
        target.bgOriginFilmy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bgOriginFilmy, "field 'bgOriginFilmy'", ImageView.class);
        target.FilmyApply = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.FilmyApply, "field 'FilmyApply'", ImageView.class);
        target.txtFlimy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtFlimy, "field 'txtFlimy'", TextView.class);
        target.FilmyCancel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.FilmyCancel, "field 'FilmyCancel'", ImageView.class);
        target.FilmyOriginal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.FilmyOriginal, "field 'FilmyOriginal'", RelativeLayout.class);
        target.layoutListFilmy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutListFilmy, "field 'layoutListFilmy'", RelativeLayout.class);
        target.listFilmy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.listFilmy, "field 'listFilmy'", LinearLayout.class);
        target.loadingListFilmy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loadingListFilmy, "field 'loadingListFilmy'", ProgressBar.class);
        target.seekBarAlphaFilmy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seekBarAlphaFilmy, "field 'seekBarAlphaFilmy'", SeekBar.class);
        target.txtAlphaFilmy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtAlphaFilmy, "field 'txtAlphaFilmy'", TextView.class);
        target.txtTitleAlphaFilmy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTitleAlphaFilmy, "field 'txtTitleAlphaFilmy'", TextView.class);
    }

    /**
     * Does nothing, so the target's fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
