/*
 * Assigns ListFrame's @BindView fields from a root view, with one lookup per field by resource id
 * and expected class. ButterKnife.bind in ListFrame.initViews reaches this constructor, so every
 * field is set before ListFrame's constructor uses them. Each lookup is required: a missing id or
 * a view of the wrong class throws, and the message names the field.
 */
package holi.photo.frame.editor.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class ListFrame_ViewBinding implements Unbinder {
    public ListFrame_ViewBinding(ListFrame target, View source) {
        target.frameApply = Utils.findRequiredViewAsType(source, R.id.frameApply, "field 'frameApply'", ImageView.class);
        target.txtframe = Utils.findRequiredViewAsType(source, R.id.txtframe, "field 'txtframe'", TextView.class);
        target.frameCancel = Utils.findRequiredViewAsType(source, R.id.frameCancel, "field 'frameCancel'", ImageView.class);
        target.layoutBottomListFrame = Utils.findRequiredViewAsType(source, R.id.layoutBottomListFrame, "field 'layoutBottomListFrame'", LinearLayout.class);
        target.layoutListFrame = Utils.findRequiredViewAsType(source, R.id.layoutListFrame, "field 'layoutListFrame'", RelativeLayout.class);
        target.loadingListFrame = Utils.findRequiredViewAsType(source, R.id.loadingListFrame, "field 'loadingListFrame'", ProgressBar.class);
        // recyclerViewListFrame maps to the id horizontal_recycler_view; it is the only field here
        // whose id differs from its name.
        target.recyclerViewListFrame = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler_view, "field 'recyclerViewListFrame'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
