/*
 * Binds a background tile's ImageView, found by id, into the holder's imgBackground field. The
 * lookup is required, so a tile layout without that view fails when the holder is built.
 */
package holi.photo.frame.editor.ui.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import holi.photo.frame.editor.R;

public class ListBackground$ListBackgroundAdapter$Holder_ViewBinding implements Unbinder {
  public ListBackground$ListBackgroundAdapter$Holder_ViewBinding(ListBackground.ListBackgroundAdapter.Holder target,
      View source) {
    target.imgBackground = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imgBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
