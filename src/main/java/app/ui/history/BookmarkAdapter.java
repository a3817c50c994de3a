/*
 * Shows bookmarks as rows of title and url taken from two parallel lists, and stores new bookmarks
 * as two JSON string arrays in the PREFERENCES_BOOKMARK file. Tapping a row opens
 * SearchActivityDataaa with the url in the WebSearchUrl extra. The row's more button opens a popup
 * through BookmarkItemClickListener, whose menu listener edits the lists and rewrites storage
 * through addBookmark. addBookmark does not touch the lists held here.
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

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {
    /**
     * Index i of urls and of titles together form one bookmark, so both lists must stay the same
     * length and change together.
     */
    public ArrayList<String> urls;
    public ArrayList<String> titles;
    public FragmentActivity activity;
    /**
     * Cleared by BookmarkMenuItemListener before storage is rebuilt after a delete.
     */
    public SharedPreferences preferences;

    public BookmarkAdapter(FragmentActivity activity, ArrayList<String> arrayListUrl, ArrayList<String> arrayListTitle, SharedPreferences sharedPreferences) {
        urls = arrayListUrl;
        titles = arrayListTitle;
        this.activity = activity;
        preferences = sharedPreferences;
    }

    public void addBookmark(FragmentActivity activity, String url, String title) {
        // These locals shadow the fields, so this method does not change the displayed lists.
        ArrayList<String> titles;
        ArrayList<String> urls;

        SharedPreferences prefs = activity.getSharedPreferences("PREFERENCES_BOOKMARK", Context.MODE_PRIVATE);


        String storedUrls = prefs.getString("bookmarkUrl", null);
        String storedTitles = prefs.getString("bookmarkTitle", null);

        // If either stored array is missing, both lists start afresh, which overwrites the other
        // array.
        if ((storedUrls != null) && (storedTitles != null)) {
            AppLog.debug("kkkk--->", "---000---");

            com.google.gson.Gson gson = new com.google.gson.Gson();
            urls = gson.fromJson(storedUrls, new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
            }.getType());

            titles = gson.fromJson(storedTitles, new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
            }.getType());

            // Urls stay unique in storage. With stored ["a","b"], adding "c" gives ["a","b","c"],
            // while adding "a" again writes nothing, even with a new title.
            if (!urls.contains(url)) {
                urls.add(url);
                titles.add(title);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("bookmarkUrl", new com.google.gson.Gson().toJson(urls));
                editor.putString("bookmarkTitle", new com.google.gson.Gson().toJson(titles));
                // apply updates the in-memory preferences at once, so a following call reads this
                // result even before it reaches disk.
                editor.apply();
            }
        } else {
            AppLog.debug("kkkk--->", "---111---");

            urls = new ArrayList<>();
            titles = new ArrayList<>();

            urls.add(url);
            titles.add(title);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("bookmarkUrl", new com.google.gson.Gson().toJson(urls));
            editor.putString("bookmarkTitle", new com.google.gson.Gson().toJson(titles));
            editor.apply();
        }
    }


    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_history_list_item, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count follows urls, so titles must hold at least as many entries for binding to
        // succeed.
        return urls.size();
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, final int position) {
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
        holder.moreButton.setOnClickListener(new BookmarkItemClickListener(this, position));
    }

    public class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout moreButton;
        public RelativeLayout itemLayout;
        public TextView titleView;
        public TextView urlView;

        BookmarkViewHolder(View view) {
            super(view);
            moreButton = view.findViewById(R.id.linearLayout_more);
            itemLayout = view.findViewById(R.id.bookmark_history_item_Layout);
            titleView = view.findViewById(R.id.bookmark_history_item_title);
            urlView = view.findViewById(R.id.bookmark_history_item_url);
        }
    }
}
