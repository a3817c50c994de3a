/*
 * Shows visited pages as rows of title and url taken from two parallel lists, and stores new
 * visits as two JSON string arrays in the PREFERENCES_HISTORY file. Tapping a row opens
 * SearchActivityDataaa with the url in the WebSearchUrl extra. The row's more button opens a popup
 * through HistoryItemClickListener, whose menu listener edits the lists and rewrites storage
 * through addHistory. addHistory does not touch the lists held here.
 */
package app.ui.history;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import download.video.downloader.free.DataActivityMain.SearchActivityDataaa;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Index i of urls and of titles together form one history entry, so both lists must stay the
     * same length and change together.
     */
    public ArrayList<String> urls;
    public ArrayList<String> titles;
    public FragmentActivity activity;
    /**
     * Cleared by HistoryMenuItemListener before history is rewritten after a delete.
     */
    public SharedPreferences preferences;

    public HistoryAdapter(FragmentActivity activity, ArrayList<String> arrayListUrl, ArrayList<String> arrayListTitle, SharedPreferences sharedPreferences) {
        urls = arrayListUrl;
        titles = arrayListTitle;
        this.activity = activity;
        preferences = sharedPreferences;
    }

    public void addHistory(FragmentActivity activity, String url, String title) {
        // These locals shadow the fields, so this method does not change the displayed lists.
        ArrayList<String> titles;
        ArrayList<String> urls;

        SharedPreferences prefs = activity.getSharedPreferences("PREFERENCES_HISTORY", Context.MODE_PRIVATE);


        String storedUrls = prefs.getString("historyUrl", null);
        String storedTitles = prefs.getString("historyTitle", null);

        // If either stored array is missing, both lists start afresh, which overwrites the other
        // array.
        if ((storedUrls != null) && (storedTitles != null)) {
            AppLog.debug("kkkk--->", "---000---");

            com.google.gson.Gson gson = new com.google.gson.Gson();
            urls = gson.fromJson(storedUrls, new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
            }.getType());

            titles = gson.fromJson(storedTitles, new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
            }.getType());


            // History keeps duplicates. With stored ["a"], visiting "a" again gives ["a","a"], and
            // each copy keeps its own title at the same index.
            urls.add(url);
            titles.add(title);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("historyUrl", new com.google.gson.Gson().toJson(urls));
            editor.putString("historyTitle", new com.google.gson.Gson().toJson(titles));
            // apply updates the in-memory preferences at once, so a following call reads this
            // result even before it reaches disk.
            editor.apply();

        } else {
            AppLog.debug("kkkk--->", "---111---");

            urls = new ArrayList<>();
            titles = new ArrayList<>();

            urls.add(url);
            titles.add(title);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("historyUrl", new com.google.gson.Gson().toJson(urls));
            editor.putString("historyTitle", new com.google.gson.Gson().toJson(titles));
            editor.apply();
        }
    }


    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_history_list_item, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count follows urls, so titles must hold at least as many entries for binding to
        // succeed.
        return urls.size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position) {
        AppLog.debug("AAABBB===>", "===TITLE===" + titles.get(position));
        AppLog.debug("AAABBB===>", "===URL===" + urls.get(position));
        holder.titleView.setText(titles.get(position));
        holder.urlView.setText(urls.get(position));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, SearchActivityDataaa.class);
                // position is captured at bind time, and notifyDataSetChanged rebinds the rows so
                // it matches the lists again.
                intent.putExtra("WebSearchUrl", urls.get(position));
                activity.startActivity(intent);
            }
        });
        holder.moreButton.setOnClickListener(new HistoryItemClickListener(this, position));
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout moreButton;
        public RelativeLayout itemLayout;
        public TextView titleView;
        public TextView urlView;

        HistoryViewHolder(View view) {
            super(view);
            moreButton = view.findViewById(R.id.linearLayout_more);
            itemLayout = view.findViewById(R.id.bookmark_history_item_Layout);
            titleView = view.findViewById(R.id.bookmark_history_item_title);
            urlView = view.findViewById(R.id.bookmark_history_item_url);
        }
    }
}
