/*
 * Glide target for one overlay thumbnail, requested at its original size. When the bitmap arrives
 * it is scaled using the overlay's itemHeight and shown in the frame view. The frame, selection
 * and root views are all set to the overlay's itemWidth by itemHeight cell, and the check mark is
 * sized and hidden.
 */
package holi.photo.frame.editor.ui.components;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.helper.CommonUtils;

class ThumbnailTarget extends SimpleTarget<Bitmap> {

    ImageView frameView, selectedView, checkView;
    final FrameThumbLoader loader;

    ThumbnailTarget(FrameThumbLoader loader, int width, int height, final ImageView frameView, final ImageView selectedView, final ImageView checkView) {
      super(width, height);
      this.loader = loader;
      this.frameView = frameView;
      this.selectedView = selectedView;
      this.checkView = checkView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      // Both target dimensions are itemHeight, while the frame view below is itemWidth wide, so
      // the bitmap and its view differ in width.
      Bitmap scaledByFitCenter = CommonUtils.getInstance().scaleBitmap(resource,loader.overlay.itemHeight, loader.overlay.itemHeight);
      frameView.getLayoutParams().width = loader.overlay.itemWidth;
      frameView.getLayoutParams().height = loader.overlay.itemHeight;
      frameView.setImageBitmap(scaledByFitCenter);

      selectedView.getLayoutParams().width = loader.overlay.itemWidth;
      selectedView.getLayoutParams().height = loader.overlay.itemHeight;
      loader.layout.getLayoutParams().width = loader.overlay.itemWidth;
      loader.layout.getLayoutParams().height = loader.overlay.itemHeight;

      //size checkview depend width itemView
      int checkviewSize = (int) (loader.overlay.itemWidth / 100.0F * 25.0F);
      // A quarter of the item width: an itemWidth of 103 gives (int)(103/100*25) = 25 pixels per
      // side.
      checkView.getLayoutParams().width = checkviewSize;
      checkView.getLayoutParams().height = checkviewSize;
      checkView.setVisibility(View.GONE);
    }
  }
