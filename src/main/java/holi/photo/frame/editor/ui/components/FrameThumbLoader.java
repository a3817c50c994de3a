/*
 * Builds the remote thumbnail URL for one overlay item and starts a Glide bitmap load into a
 * ThumbnailTarget, which sizes that item's views once the bitmap arrives. ListOverlay posts one of
 * these to the main thread for each item it inflates.
 */
package holi.photo.frame.editor.ui.components;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.callback.AnimationCallback;

import java.util.Locale;

class FrameThumbLoader implements AnimationCallback {

    RelativeLayout layout;
    int index;
    final ListOverlay overlay;

    FrameThumbLoader(ListOverlay overlay, RelativeLayout layout, int index) {
    this.overlay = overlay;
      this.layout = layout;
      this.index = index;
    }

    @Override
    public void execute() {
      final ImageView frameView = layout.findViewById(R.id.image_frame);
      final ImageView selectedView = layout.findViewById(R.id.image_selected);
      final ImageView checkView = layout.findViewById(R.id.image_icon_check);
      // index is the 1-based overlay number from ListOverlay, and it fills the format's
      // placeholder under Locale.US so the digits are not localized.
      String url = String.format(Locale.US, AppKeys.domainUrl + AppKeys.overlayThumbPathFormat, index);

      try {
        // Glide.with throws IllegalArgumentException for a destroyed activity, and this thumbnail
        // is then skipped without notice.
        Glide.with(overlay.activity).asBitmap().load(url).into(new ThumbnailTarget(this,Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL, frameView, selectedView, checkView));
      } catch (IllegalArgumentException e) {}
    }
  }
