/*
 * Lists downloaded videos in a RecyclerView, turning each MediaInfo into a row with thumbnail,
 * title, duration, size, resolution and date. Row taps go to the Listener unless selection mode is
 * on. The option button opens a sheet through ItemClickListener, whose follow-up listeners read
 * this adapter's context, items, listener and lastClickTime. The constructor stores the fragment
 * in a static field that those listeners use to inflate views and start activities.
 */
package app.browse;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.home.VideosFragment;
import app.storage.model.MediaInfo;
import holi.photo.frame.editor.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoHolder> {
    Context context;
    /**
     * Static, so every adapter instance shares it and each new adapter overwrites it.
     */
    public static VideosFragment fragment;
    boolean inSelectionMode = false;
    /**
     * Membership decides which check icon a row shows; contains compares entries with MediaInfo
     * equals.
     */
    ArrayList<MediaInfo> selectedItems = new ArrayList<>();
    /**
     * elapsedRealtime in ms of the last accepted tap, shared by the option listeners for their
     * 1000 ms guard.
     */
    long lastClickTime = 0;
    public ArrayList<MediaInfo> items;
    Listener listener;

    public VideoListAdapter(VideosFragment videosFragment, ArrayList<MediaInfo> items, Context context, Listener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        fragment = videosFragment;
    }

    /**
     * Takes milliseconds. Zero, negative input or a full day or more gives "00:00"; otherwise
     * minutes and seconds are padded to two digits, with hours added only when there are any. For
     * example, 125,000 ms gives 02:05 and 3,725,000 ms gives 1:02:05.
     */
    private static String formatDuration(final long duration) {
        if (duration <= 0 || duration >= (1000 * 60 * 60 * 24)) {
            return "00:00";
        }
        long tDuration = duration / 1000L;
        int sec = (int) (tDuration % 60L);
        int min = (int) (tDuration / 60L % 60L);
        int hours = (int) (tDuration / 3600L);
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        String str;
        if (hours > 0) {
            str = mFormatter.format("%d:%02d:%02d", hours, min, sec).toString();
        } else {
            str = mFormatter.format("%02d:%02d", min, sec).toString();
        }
        return str;
    }

    /**
     * Width in pixels of the default display, used to size the dialogs; a 1080 px screen gives 918
     * at 85% and 972 at 90%.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Picks the largest binary unit in which the value is above 1 and prints at most two decimals.
     * For example, 1,572,864 bytes prints 1.5 MB, exactly 1024 bytes is not above 1 KB and prints
     * 1024 B, and 0 prints 0 B.
     */
    private String formatFileSize(long bytes) {
        double sizeB = (double) bytes;
        double sizeKb = sizeB / 1024.0d;
        double sizeMb = sizeB / 1048576.0d;
        double sizeGb = sizeB / 1.073741824E9d;
        double sizeTb = sizeB / 1.0995116277760E12d;
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        String str = sizeTb > 1.0d ? " TB" : sizeGb > 1.0d ? " GB" : sizeMb > 1.0d ? " MB" : sizeKb > 1.0d ? " KB" : " B";
        double value = sizeTb > 1.0d ? sizeTb : sizeGb > 1.0d ? sizeGb : sizeMb > 1.0d ? sizeMb : sizeKb > 1.0d ? sizeKb : sizeB;
        return decimalFormat.format(value) + str;
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        // Nothing is bound while the list is null or the fragment is detached, so the row keeps
        // whatever it showed before.
        if (items != null && fragment.isAdded()) {

            // The getDuration value is read as a thumbnail file path. The video icon is the
            // placeholder while loading and the fallback when the value is null.
            if (items.get(position).getDuration() != null) {
                Glide.with(fragment)
                        .load(Uri.fromFile(new File(items.get(position).getDuration())))
                        .placeholder(R.drawable.ic_video)
                        .into(holder.thumbnail);
            } else if (items.get(position).getDuration() == null) {
                holder.thumbnail.setImageResource(R.drawable.ic_video);
            }

            if (items.get(position).getQuality() != null) {
                holder.titleView.setText(items.get(position).getQuality());
            } else if (items.get(position).getQuality() == null) {
                holder.titleView.setText(fragment.getString(R.string.app_name));
            }

            // getUrl must hold a whole number of milliseconds, or parseLong throws
            // NumberFormatException.
            if (items.get(position).getUrl() != null) {
                holder.durationView.setText(formatDuration(Long.parseLong(items.get(position).getUrl())));
            } else if (items.get(position).getUrl() == null) {
                holder.durationView.setText(fragment.getString(R.string._00_00));
            }

            // getSize must likewise be a decimal byte count.
            if (items.get(position).getSize() != null) {
                String mSize = formatFileSize(Long.parseLong(items.get(position).getSize()));
                holder.sizeView.setText(mSize);
            } else if (items.get(position).getSize() == null) {
                holder.sizeView.setText("0kb");
            }

            if (items.get(position).getFilePath() != null) {
                holder.resolutionView.setText(items.get(position).getFilePath());
            }

            // A non-null getTitle only gates the date. The date itself is the last-modified time
            // of the file at the getMimeType path, and File reports 0 for that when the file is
            // missing.
            if (items.get(position).getTitle() != null) {
                File file = new File(items.get(position).getMimeType());
                SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy hh:mm aaa");
                holder.dateView.setText(formatter.format(file.lastModified()));
            }

            if (items.get(position).getUrl() != null) {
                holder.durationView.setText(formatDuration(Long.parseLong(items.get(position).getUrl())));
            }

            // In selection mode the option button is hidden but keeps its space, and the select or
            // unselect icon shows depending on selectedItems.
            if (inSelectionMode) {
                holder.optionButton.setVisibility(View.INVISIBLE);
                holder.unselectIcon.setVisibility(View.VISIBLE);

                if (!selectedItems.contains(items.get(position))) {
                    holder.selectIcon.setVisibility(View.GONE);
                    holder.unselectIcon.setVisibility(View.VISIBLE);

                } else {
                    holder.selectIcon.setVisibility(View.VISIBLE);
                    holder.unselectIcon.setVisibility(View.GONE);

                }
            } else {

                holder.optionButton.setVisibility(View.VISIBLE);
                holder.unselectIcon.setVisibility(View.INVISIBLE);
                holder.selectIcon.setVisibility(View.INVISIBLE);
            }

            // The tap uses the position captured at bind time and does nothing while selection
            // mode is on.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(items.get(position).getMimeType());

                    if (!inSelectionMode) {
                        listener.onItemClick(items, position);
                    }
                }
            });

            holder.optionButton.setOnClickListener(new ItemClickListener(this, position));
        }

    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VideoHolder(LayoutInflater.from(viewGroup.getContext()).inflate( R.layout.single_item_video, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Callbacks to the host, each given the full list and the row position. onItemClick fires for
     * a row tap outside selection mode, and onItemDelete fires once a deletion is confirmed; the
     * adapter itself never changes the list.
     */
    public interface Listener {

        void onItemClick(ArrayList<MediaInfo> items, int position);

        void onItemDelete(ArrayList<MediaInfo> items, int position);

    }


    public class VideoHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail, optionButton, unselectIcon, selectIcon;
        TextView titleView, durationView, sizeView, dateView, resolutionView;

        public VideoHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumb_download);
            titleView = view.findViewById(R.id.txtTitle_download);
            durationView = view.findViewById(R.id.txtDuration_download);
            sizeView = view.findViewById(R.id.tv_video_size);
            dateView = view.findViewById(R.id.tv_date);
            resolutionView = view.findViewById(R.id.tv_video_resolution);
            optionButton = view.findViewById(R.id.iv_option);
            unselectIcon = view.findViewById(R.id.iv_unselect);
            selectIcon = view.findViewById(R.id.iv_select);
        }
    }


}
