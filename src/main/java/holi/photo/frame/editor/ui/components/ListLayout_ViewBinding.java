/*
 * Fills six view fields of a ListLayout when it is constructed, looking each view up by resource
 * id under the given root view and casting it to the field's type. Utils.findRequiredViewAsType
 * throws when an id is absent or the view has a different type, so the layout must contain all six
 * views, and the quoted field name only labels that error.
 */
package holi.photo.frame.editor.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class ListLayout_ViewBinding implements Unbinder {

  public ListLayout_ViewBinding(ListLayout layout, View view) {
    super();
    layout.layoutApply = Utils.findRequiredViewAsType(view, R.id.layoutApply, "field \'layoutApply\'", ImageView.class);
    layout.layoutBottomLayout = Utils.findRequiredViewAsType(view, R.id.layoutBottomLayout, "field \'layoutBottomLayout\'", LinearLayout.class);
    layout.layoutCancel = Utils.findRequiredViewAsType(view, R.id.layoutCancel, "field \'layoutCancel\'", ImageView.class);
    layout.layoutListLayout = Utils.findRequiredViewAsType(view, R.id.layoutListLayout, "field \'layoutListLayout\'", RelativeLayout.class);
    layout.listLayout = Utils.findRequiredViewAsType(view, R.id.listLayout, "field \'listLayout\'", LinearLayout.class);
    layout.loadingListLayout = Utils.findRequiredViewAsType(view, R.id.loadingListLayout, "field \'loadingListLayout\'", ProgressBar.class);
  }

  /**
   * Nothing is released here, so the fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
