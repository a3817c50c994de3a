/*
 * Fills eleven view fields of a ListOverlay, looking each view up by resource id under the given
 * root view and casting it to the field's type. ButterKnife.bind in ListOverlay.setupViews finds
 * this class by its name and passes the window's decor view, so every one of these ids must exist
 * somewhere in the activity's window. A missing id or a view of another type makes
 * Utils.findRequiredViewAsType throw, which aborts the ListOverlay constructor.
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
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class ListOverlay_ViewBinding implements Unbinder {

  public ListOverlay_ViewBinding(ListOverlay overlay, View view) {
    super();
    // The quoted field name only labels the exception thrown when the lookup fails.
    overlay.bgOriginOverlay = Utils.findRequiredViewAsType(view, R.id.bgOriginOverlay, "field \'bgOriginOverlay\'", ImageView.class);
    overlay.overlayApply = Utils.findRequiredViewAsType(view, R.id.OverlayApply, "field \'overlayApply\'", ImageView.class);
    overlay.txtoverlay = Utils.findRequiredViewAsType(view, R.id.txtoverlay, "field \'txtoverlay\'", TextView.class);
    overlay.overlayCancel = Utils.findRequiredViewAsType(view, R.id.OverlayCancel, "field \'overlayCancel\'", ImageView.class);
    overlay.overlayOriginal = Utils.findRequiredViewAsType(view, R.id.OverlayOriginal, "field \'overlayOriginal\'", RelativeLayout.class);
    overlay.layoutListOverlay = Utils.findRequiredViewAsType(view, R.id.layoutListOverlay, "field \'layoutListOverlay\'", RelativeLayout.class);
    overlay.listOverlay = Utils.findRequiredViewAsType(view, R.id.listOverlay, "field \'listOverlay\'", LinearLayout.class);
    overlay.loadingListOverlay = Utils.findRequiredViewAsType(view, R.id.loadingListOverlay, "field \'loadingListOverlay\'", ProgressBar.class);
    overlay.seekBarAlphaOverlay = Utils.findRequiredViewAsType(view, R.id.seekBarAlphaOverlay, "field \'seekBarAlphaOverlay\'", SeekBar.class);
    overlay.txtAlphaOverlay = Utils.findRequiredViewAsType(view, R.id.txtAlphaOverlay, "field \'txtAlphaOverlay\'", TextView.class);
    overlay.txtTitleAlphaOverlay = Utils.findRequiredViewAsType(view, R.id.txtTitleAlphaOverlay, "field \'txtTitleAlphaOverlay\'", TextView.class);
  }

  /**
   * Nothing is cleared, so the overlay's fields still point at the views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
