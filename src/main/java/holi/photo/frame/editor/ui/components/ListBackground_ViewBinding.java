/*
 * Binds the background panel's eight views by id into the matching ListBackground fields. Each
 * lookup is required and typed, so a missing view or a view of the wrong class raises an error
 * naming the field. The fields are assigned directly, so they must stay non-private.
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

import holi.photo.frame.editor.R;

public class ListBackground_ViewBinding implements Unbinder {
  public ListBackground_ViewBinding(ListBackground target, View source) {
    // The quoted name is used only in that error message.
    target.backgroundApply = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_bkg_apply, "field 'backgroundApply'", ImageView.class);
    target.backgroundCancel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_bkg_cancel, "field 'backgroundCancel'", ImageView.class);
    target.layoutBackground = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'layoutBackground'", RelativeLayout.class);
    target.linearContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linear_container_bkg, "field 'linearContainer'", LinearLayout.class);
    target.mListBkg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycle_list_bkg, "field 'mListBkg'", RecyclerView.class);
    target.mListColor = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycle_list_color, "field 'mListColor'", RecyclerView.class);
    target.progressLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_loading_bkg, "field 'progressLoading'", ProgressBar.class);
    target.textReload = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_reload_bkg, "field 'textReload'", TextView.class);
  }

  /**
   * Unbinding does nothing, so the target keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
