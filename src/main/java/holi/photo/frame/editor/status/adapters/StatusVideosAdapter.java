package holi.photo.frame.editor.status.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import holi.photo.frame.editor.ui.model.StatusVideoItem;
import holi.photo.frame.editor.wastatus.activities.DisplayActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of status videos. DisplayActivity pages through the same list, read from videos.
 */
public class StatusVideosAdapter extends StatusGridAdapter<StatusVideoItem> {
    /**
     * Static so DisplayActivity can read it. Every new adapter replaces it with its own list.
     */
    public static List<StatusVideoItem> videos;

    public StatusVideosAdapter(Context context, ArrayList<StatusVideoItem> list) {
        super(context, list, DisplayActivity.class);
        // Shared, not copied, so a change to the list shows in both the grid and DisplayActivity.
        videos = list;
    }

    @Override
    void loadThumbnail(StatusVideoItem item, ImageView imageView) {
        // The thumbnail made while listing is shown; without one, Glide takes a frame of the file.
        if (item.getThumbnail() != null) {
            imageView.setImageBitmap(item.getThumbnail());
        } else {
            Glide.with(context).load(item.getVideoUrl()).into(imageView);
        }
    }
}
