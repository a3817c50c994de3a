/*
 * Binds the border panel's seven views by id into the matching fields of a BorderLayout. Each
 * lookup finds the view in the source tree and casts it to the field's type. The quoted field name
 * labels the error raised when a required view is missing or has another type.
 */
package holi.photo.frame.editor.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;

import holi.photo.frame.editor.R;

public class BorderLayout_ViewBinding implements Unbinder {
  public BorderLayout_ViewBinding(BorderLayout target, View source) {
    // The fields are assigned directly, so they must stay non-private in BorderLayout.
    target.borderApply = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.borderApply, "field 'borderApply'", ImageView.class);
    target.borderCancel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.borderCancel, "field 'borderCancel'", ImageView.class);
    target.layoutBorder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutBorder, "field 'layoutBorder'", RelativeLayout.class);
    target.layoutBorderCorner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutBorderCorner, "field 'layoutBorderCorner'", LinearLayout.class);
    target.seekBarCornerBorder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seekBarCornerBorder, "field 'seekBarCornerBorder'", SeekBar.class);
    target.seekBarSizeBorder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seekBarSizeBorder, "field 'seekBarSizeBorder'", SeekBar.class);
    target.seekBarSpaceBorder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seekBarSpaceBorder, "field 'seekBarSpaceBorder'", SeekBar.class);
  }

  /**
   * Unbinding does nothing, so the target's fields stay set.
   */
  @Override
  public void unbind() {
  }
}
