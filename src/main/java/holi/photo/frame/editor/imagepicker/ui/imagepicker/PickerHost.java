/*
 * Loads each picker thumbnail from its file path into the given ImageView through Glide.
 */
package holi.photo.frame.editor.imagepicker.ui.imagepicker;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the picker's thumbnails with Glide.
 */
public class PickerHost {

    public void loadImage(String path, ImageView imageView) {
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }
}
