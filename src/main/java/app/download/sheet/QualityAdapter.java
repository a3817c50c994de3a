/*
 * Fills the download sheet's quality list. Each row shows its entry with a "p" suffix and, when a
 * link map is supplied, starts a background request for that link's content length, then shows the
 * result as a readable size. A tap on either the row or its download area goes through
 * QualityClickListener to onItemClicked, which reports either the position or the entry text,
 * depending on tag.
 */
package app.download.sheet;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import download.video.downloader.free.DataActivityMain.SearchActivityDataaa;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

public class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.QualityViewHolder> {
    private ArrayList<String> qualities;
    private QualitySelectListener listener;
    private String tag;
    private SearchActivityDataaa activity;
    /**
     * Keyed by the exact strings in the quality list; a missing key gives a null link, the URL
     * constructor then throws inside the task, and the row keeps its progress bar.
     */
    HashMap<String, String> urlMap;

    /**
     * urlMap maps each quality entry to its link and may be null, in which case no sizes are
     * fetched. tag must not be null.
     */
    public QualityAdapter(SearchActivityDataaa activity, HashMap<String, String> urlMap, ArrayList<String> items, String tag, QualitySelectListener listener) {
        this.activity = activity;
        qualities = items;
        this.listener = listener;
        this.tag = tag;
        this.urlMap = urlMap;
    }

    @Override
    public QualityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QualityViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_quality_list, parent, false));
    }

    // Reads the content length in the background and shows it once it is known.
    public void loadFileSize(String url, final TextView sizeTextView, Activity activity, final ProgressBar progressBar) {
        // AsyncTask runs doInBackground off the main thread and onPostExecute on it, so the views
        // are touched only in onPostExecute.
        new AsyncTask<Void, Void, Long>() {
            @Override
            public Long doInBackground(Void... params) {
                try {
                    URL url1 = new URL(url);

                    // The connection is wrapped for Firebase Performance monitoring; reading the
                    // length opens the connection and fetches the response headers.
                    URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument( url1.openConnection());

                    // getContentLength returns an int and gives -1 when the length is unknown or
                    // above Integer.MAX_VALUE, so files past about 2 GiB show no size.
                    return (long) urlConnection.getContentLength();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any failure, such as a malformed link or no network, is reported as 0.
                return 0L;
            }

            @Override
            public void onPostExecute(Long value) {
                super.onPostExecute(value);
                AppLog.debug("SSSVVV--->", "===Value===" + value);
                // 0 or an unknown (negative) length leaves the progress bar showing and the size hidden.
                if (value > 0) {
                    sizeTextView.setText(formatSize(value, activity));
                    sizeTextView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * Uses the largest binary unit the size reaches and formats it through a string resource, e.g.
     * 1536 bytes is below 1024² and gives 1.5 in the KiB format; a null context yields an empty
     * string.
     */
    public String formatSize(long size, Context context) {
        if (context == null) return "";
        if (size < 1024) {
            return String.format(context.getString(R.string.app_size_b), (double) size);
        }
        if (((double) size) < Math.pow(1024, 2)) {
            return String.format(context.getString(R.string.app_size_kib), ((double) size / 1024));
        }
        if (((double) size) < Math.pow(1024, 3)) {
            return String.format(context.getString(R.string.app_size_mib), ((double) size / Math.pow(1024, 2)));
        }
        return String.format(context.getString(R.string.app_size_gib), ((double) size / Math.pow(1024, 3)));

    }

    @Override
    public void onBindViewHolder(QualityViewHolder holder, final int position) {
        // A fetch starts on every bind, so a row scrolled back into view requests its size again.
        String itemData = qualities.get(position);
        if (urlMap != null) {
            String url = urlMap.get(itemData);
            loadFileSize(url, holder.sizeTextView, activity, holder.progressBar);
            AppLog.error("hisdds", "onBindViewHolder: Adapter" + itemData);
            AppLog.error("hisdds", "onBindViewHolder: Adapter" + url);
        }
        // An entry of 720 is shown as 720p.
        holder.titleTextView.setText(itemData + "p");
        // Both the row and its download area get a listener carrying this position and entry, so
        // either tap selects the same item.
        holder.itemLayout.setOnClickListener(new QualityClickListener(this, position, itemData));
        holder.downloadLayout.setOnClickListener(new QualityClickListener(this, position, itemData));
    }

    // Vimeo entries are selected by their position, all others by their quality text.
    public final void onItemClicked(int position, String itemData, View view) {
        if (this.tag.equalsIgnoreCase("tag_vimeo")) {
            listener.onQualitySelected(String.valueOf(position));
        } else {
            listener.onQualitySelected(itemData);
        }
    }

    @Override
    public int getItemCount() {
        return qualities.size();
    }

    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    public class QualityViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView sizeTextView;
        public ConstraintLayout itemLayout;
        ProgressBar progressBar;
        ConstraintLayout downloadLayout;

        public QualityViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.tvQualityTitleItemList);
            sizeTextView = itemView.findViewById(R.id.tvSizeItemList);
            itemLayout = itemView.findViewById(R.id.itemview);
            progressBar = itemView.findViewById(R.id.tv_progressBar);
            downloadLayout = itemView.findViewById(R.id.con_download);
        }
    }

    public interface QualitySelectListener {
        void onQualitySelected(String itemData);
    }
}
