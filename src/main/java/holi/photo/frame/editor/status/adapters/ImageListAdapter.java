/*
 * Fills the square thumbnail grid with saved status images and publishes its list in a static
 * field, so the display screen can page through it.
 */
package holi.photo.frame.editor.status.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import holi.photo.frame.editor.ui.model.StatusImageItem;
import holi.photo.frame.editor.wastatus.activities.DownloadImageDisplayActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of saved status images. DownloadImageDisplayActivity pages through the same list, read
 * from images.
 */
public class ImageListAdapter extends StatusGridAdapter<StatusImageItem> {
    public static List<StatusImageItem> images;

    public ImageListAdapter(Context context, ArrayList<StatusImageItem> list) {
        super(context, list, DownloadImageDisplayActivity.class);
        // Each construction overwrites this, so the display screen reads the list of the adapter
        // built last and indexes it by the "id" position.
        images = list;
    }

    @Override
    void loadThumbnail(StatusImageItem item, ImageView imageView) {
        // Glide loads the item's image into the grid cell.
        Glide.with(context).load(item.getImage()).into(imageView);
    }
}
