/*
 * Shows status images as square thumbnails and publishes its list in a static field for the screen
 * that pages through them.
 */
package holi.photo.frame.editor.status.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import holi.photo.frame.editor.ui.model.StatusImageItem;
import holi.photo.frame.editor.wastatus.activities.DisplayActivityNewimages;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of status images. DisplayActivityNewimages pages through the same list, read from
 * images.
 */
public class StatusImagesAdapter extends StatusGridAdapter<StatusImageItem> {
    public static List<StatusImageItem> images;

    public StatusImagesAdapter(Context context, ArrayList<StatusImageItem> list) {
        super(context, list, DisplayActivityNewimages.class);
        // Each new adapter replaces this field, so the "id" extra always indexes into the list of
        // the most recently built adapter.
        images = list;
    }

    @Override
    void loadThumbnail(StatusImageItem item, ImageView imageView) {
        // Glide loads the item's image into the cell.
        Glide.with(context).load(item.getImage()).into(imageView);
    }
}
