/*
 * Binds PhotoDetailActivity's fields to the views with matching ids in the given layout, and
 * throws if a required view is missing or of the wrong class. The delete, wallpaper and share
 * views also get click listeners that forward to the activity's OnClick, so those taps reach the
 * activity only through this binding. The back and edit views are only bound here, since the
 * activity attaches its own touch handling to them.
 */
package holi.photo.frame.editor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import holi.photo.frame.editor.HackyViewPager;
import holi.photo.frame.editor.R;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Keep the three views that were given click listeners.
     */
    private View deleteView;
    private View wallpaperView;
    private View shareView;

    public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
        target.mImageBack = Utils.findRequiredViewAsType(source, R.id.image_back_gallery, "field 'mImageBack'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.image_delete_photo, "field 'mImageDelete' and method 'OnClick'");
        target.mImageDelete = Utils.castView(view, R.id.image_delete_photo, "field 'mImageDelete'", ImageView.class);
        deleteView = view;
        // DebouncingOnClickListener ignores a click that follows another in quick succession,
        // before the activity's own 2-second check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mImageEdit = Utils.findRequiredViewAsType(source, R.id.image_edit_photo, "field 'mImageEdit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_set_wallpaper, "field 'mImageSetWallpaper' and method 'OnClick'");
        target.mImageSetWallpaper = Utils.castView(view, R.id.image_set_wallpaper, "field 'mImageSetWallpaper'", ImageView.class);
        wallpaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_share_photo, "field 'mImageShare' and method 'OnClick'");
        target.mImageShare = Utils.castView(view, R.id.image_share_photo, "field 'mImageShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.linear_ad = Utils.findRequiredViewAsType(source, R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_photo, "field 'mPager'", HackyViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
