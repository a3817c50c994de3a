/*
 * Assigns PhotoGalleryActivity's six view fields from the layout by id and wires the image_back
 * view to the activity's onClick method. Each required lookup throws an exception naming the field
 * or method when the id is missing. The typed lookups also throw when the view has another type.
 */
package holi.photo.frame.editor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class PhotoGalleryActivity_ViewBinding implements Unbinder {
  /**
   * Keeps the image_back view that received the click listener.
   */
  private View imageBackView;

  public PhotoGalleryActivity_ViewBinding(PhotoGalleryActivity target, View source) {
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnHome'", ImageView.class);
    target.gridPhoto = Utils.findRequiredViewAsType(source, R.id.grid_gallery_photo, "field 'gridPhoto'", RecyclerView.class);
    target.linear_ad = Utils.findRequiredViewAsType(source, R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
    target.relative_no_photo = Utils.findRequiredViewAsType(source, R.id.relative_no_photo, "field 'relative_no_photo'", RelativeLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    imageBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread message, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
