/*
 * Copies the five views of the bound layout into PhotoFrameActivity's fields by id. Each required
 * lookup throws an exception naming the field when the id is absent or the view has another type,
 * so the layout must contain all five.
 */
package holi.photo.frame.editor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.custom.NonSwipeableViewPager;

public class PhotoFrameActivity_ViewBinding implements Unbinder {
  public PhotoFrameActivity_ViewBinding(PhotoFrameActivity target, View source) {
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    target.linear_ad = Utils.findRequiredViewAsType(source, R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnHome'", ImageView.class);
    // The pager is cast to NonSwipeableViewPager, so the pager_frames element in the layout must
    // be that class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_frames, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
