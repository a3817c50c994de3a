/*
 * Fills the ToolsBottom fields with views found under a root view: eight tool button containers,
 * seven icons, the bar layout, the layoutToolsClick strip, and the apply and cancel images.
 * ButterKnife.bind finds this class by the target's class name plus _ViewBinding and runs its
 * constructor, which is why it sits in the same package as ToolsBottom, whose bound fields are
 * package-private.
 */
package holi.photo.frame.editor.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class ToolsBottom_ViewBinding implements Unbinder {
  /**
   * Each lookup finds the id under source and casts the view to the given class; ButterKnife
   * throws, naming the quoted field, when a view is absent or of another type, so all nineteen
   * views must exist under source. This runs once, from bindViews in the ToolsBottom constructor.
   */
  public ToolsBottom_ViewBinding(ToolsBottom target, View source) {
    target.btnChangePhoto = Utils.findRequiredViewAsType(source, R.id.btnChangePhoto, "field 'btnChangePhoto'", LinearLayout.class);
        target.btnFlipH = Utils.findRequiredViewAsType(source, R.id.btnFlipH, "field 'btnFlipH'", LinearLayout.class);
        target.btnFlipV = Utils.findRequiredViewAsType(source, R.id.btnFlipV, "field 'btnFlipV'", LinearLayout.class);
        target.btnRotate360 = Utils.findRequiredViewAsType(source, R.id.btnRotate360, "field 'btnRotate360'", LinearLayout.class);
        target.btnRotateL = Utils.findRequiredViewAsType(source, R.id.btnRotateL, "field 'btnRotateL'", LinearLayout.class);
        target.btnRotateR = Utils.findRequiredViewAsType(source, R.id.btnRotateR, "field 'btnRotateR'", LinearLayout.class);
        target.btnZoomIn = Utils.findRequiredViewAsType(source, R.id.btnZoomIn, "field 'btnZoomIn'", LinearLayout.class);
        target.btnZoomOut = Utils.findRequiredViewAsType(source, R.id.btnZoomOut, "field 'btnZoomOut'", LinearLayout.class);
        target.iconChangePhoto = Utils.findRequiredViewAsType(source, R.id.iconChangePhoto, "field 'iconChangePhoto'", ImageView.class);
        target.iconFlipH = Utils.findRequiredViewAsType(source, R.id.iconFlipH, "field 'iconFlipH'", ImageView.class);
        target.iconFlipV = Utils.findRequiredViewAsType(source, R.id.iconFlipV, "field 'iconFlipV'", ImageView.class);
        target.iconRotateL = Utils.findRequiredViewAsType(source, R.id.iconRotateL, "field 'iconRotateL'", ImageView.class);
        target.iconRotateR = Utils.findRequiredViewAsType(source, R.id.iconRotateR, "field 'iconRotateR'", ImageView.class);
        target.iconZoomIn = Utils.findRequiredViewAsType(source, R.id.iconZoomIn, "field 'iconZoomIn'", ImageView.class);
        target.iconZoomOut = Utils.findRequiredViewAsType(source, R.id.iconZoomOut, "field 'iconZoomOut'", ImageView.class);
        target.layoutTools = Utils.findRequiredViewAsType(source, R.id.layoutTools, "field 'layoutTools'", RelativeLayout.class);
        target.layoutToolsClick = Utils.findRequiredViewAsType(source, R.id.layoutToolsClick, "field 'layoutToolsClick'", LinearLayout.class);
        target.toolsApply = Utils.findRequiredViewAsType(source, R.id.toolsApply, "field 'toolsApply'", ImageView.class);
        target.toolsCancel = Utils.findRequiredViewAsType(source, R.id.toolsCancel, "field 'toolsCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
