/*
 * Feeds an adapter-backed list view with one cell per sticker in a single pack, loading each
 * cell's image from a URL built from the pack name and the cell's position. Cells are recycled
 * through a ViewHolder kept in the view's tag, so the layout is inflated and the image sized only
 * once per view. Each load hides that cell's progress bar when it completes.
 */
package love.libsticker;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ui.helper.ImageUtils;
import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.listener.ImageLoadCallback;
import holi.photo.frame.editor.model.StickerPack;

import java.util.Locale;

public class StickerAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;

    private StickerPack pack;
    private int count;
    private String packName;

    public StickerAdapter(Activity activity, StickerPack pack, String[] paths) {
        this.activity = activity;
        this.pack = pack;
        inflater = LayoutInflater.from(activity);
        // The count is parsed once here, so later changes to the pack are not seen; a non-numeric
        // count string makes Integer.parseInt throw NumberFormatException.
        count = Integer.parseInt(this.pack.getStickerCount());
        packName = this.pack.getName();
    }

    private void setupImageView(ImageView imageView) {
        int padding = (int) ImageUtils.dpToPx(4.0F, activity);
        imageView.setPadding(padding, padding, padding, padding);

        DisplayMetrics metrics = ImageUtils.getSystemDisplayMetrics();
        // Only the height is set, giving roughly a third of the screen width per cell. For
        // example, at density 2 the padding is 8px, so on a 1080px-wide screen the height is 360 -
        // 32 = 328px.
        int imageSize = (metrics.widthPixels / 3) - (4 * padding);
        imageView.getLayoutParams().height = imageSize;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public StickerPack getItem(int position) {
        // The position is ignored; every cell reports the same pack.
        return pack;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pf_lib_sticker_item_photo, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.image_sticker);
            holder.progressBar = convertView.findViewById(R.id.pbLoading);
            setupImageView(holder.imageView);
            convertView.setTag(holder);
        }
        // Stickers are numbered from 1, so position 0 loads sticker 1. Locale.US keeps the
        // formatted digits ASCII whatever the device locale is.
        String url = String.format(Locale.US, AppKeys.domainUrl + AppKeys.stickerPathFormat,
                packName, position + 1);
        // The holder is read back from the tag for both new and recycled views.
        ViewHolder holder = (ViewHolder) convertView.getTag();

        ImageUtils.loadImageFromPath(activity, holder.imageView, url, new ImageLoadCallback() {
            @Override
            public void onComplete() {
                holder.progressBar.setVisibility(View.GONE);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        private ImageView imageView;
        ProgressBar progressBar;
    }
}
