/*
 * Binds PhotoEditorActivity's fields to the views with matching ids in its layout. These are the
 * frame, sticker, zoom, collage and hint views, and the stacked ScaleImageView layers for the main
 * photo and its effects. Every lookup uses findRequiredViewAsType, so a missing id or a view of an
 * unexpected class throws during construction, and the message names the field. No listeners are
 * attached here; any event handling for these views is left to the activity.
 */
package holi.photo.frame.editor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.ManagerCollage;
import holi.photo.frame.editor.ui.custom.FrameView;
import holi.photo.frame.editor.ui.custom.TutPinchZoomOverlay;

import love.xiaopo.flying.photo.ScaleImageView;
import love.xiaopo.flying.photo.ZoomLayout;
import love.xiaopo.flying.sticker.StickerView;

public class PhotoEditorActivity_ViewBinding implements Unbinder {
    /**
     * All binding happens in this constructor, so it must run after the activity's layout is
     * inflated into source, and that layout must contain every id below.
     */
    public PhotoEditorActivity_ViewBinding(final PhotoEditorActivity target, View source) {
        target.frameView = Utils.findRequiredViewAsType(source, R.id.frameView, "field 'frameView'", FrameView.class);
        target.layoutRootSticker = Utils.findRequiredViewAsType(source, R.id.root_layout_sticker_view, "field 'layoutRootSticker'", RelativeLayout.class);
        target.layoutZoom = Utils.findRequiredViewAsType(source, R.id.layout_zoom_photo, "field 'layoutZoom'", ZoomLayout.class);
        target.anim_hint = Utils.findRequiredViewAsType(source, R.id.anim_hint, "field 'anim_hint'", LottieAnimationView.class);
        target.hint_ly = Utils.findRequiredViewAsType(source, R.id.hint_ly, "field 'hint_ly'", LinearLayout.class);
        target.hint_ly_btn = Utils.findRequiredViewAsType(source, R.id.hint_ly_btn, "field 'hint_ly_btn'", Button.class);
        target.watermark = Utils.findRequiredViewAsType(source, R.id.watermark_img, "field 'watermark'", ImageView.class);
        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", FrameLayout.class);
        target.managerCollage = Utils.findRequiredViewAsType(source, R.id.managerCollage, "field 'managerCollage'", ManagerCollage.class);
        // The photo, filter, overlay, scratch and filmy layers each need their own ScaleImageView
        // with a distinct id.
        target.photoFilter = Utils.findRequiredViewAsType(source, R.id.photo_filter, "field 'photoFilter'", ScaleImageView.class);
        target.photoOverlay = Utils.findRequiredViewAsType(source, R.id.photo_overlay, "field 'photoOverlay'", ScaleImageView.class);
        target.photoScratch = Utils.findRequiredViewAsType(source, R.id.photo_scratch, "field 'photoScratch'", ScaleImageView.class);
        target.photoFilmy = Utils.findRequiredViewAsType(source, R.id.photo_filmy, "field 'photoFilmy'", ScaleImageView.class);
        target.photoMain = Utils.findRequiredViewAsType(source, R.id.photo_main, "field 'photoMain'", ScaleImageView.class);
        target.photoTutZoom = Utils.findRequiredViewAsType(source, R.id.photo_zoom_tutorial, "field 'photoTutZoom'", TutPinchZoomOverlay.class);
        target.rootCollage = Utils.findRequiredViewAsType(source, R.id.root_collage, "field 'rootCollage'", FrameLayout.class);
        // Must be a SeekBar in the layout; switching that id to another widget class fails here
        // rather than at first use of the field.
        target.seekBarAlphaForStickerView = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.relativeStickerContainer = Utils.findRequiredViewAsType(source, R.id.relativeStickerContainer, "field 'relativeStickerContainer'", RelativeLayout.class);
        target.viewBackgroundCollage = Utils.findRequiredViewAsType(source, R.id.viewBackgroundCollage, "field 'viewBackgroundCollage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
