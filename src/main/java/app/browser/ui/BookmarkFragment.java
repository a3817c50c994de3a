/*
 * Shows bookmarks read from a private SharedPreferences file as a vertical RecyclerView list,
 * newest first, with an empty-state layout when nothing is stored and a button that wipes the
 * store after a confirmation dialog. onCreateView inflates the layout, wires the views and the
 * clear handler, then starts BookmarkLoadTask. The task posts straight back to the UI thread,
 * where it decodes two parallel JSON string arrays with Gson, fills the urls and titles lists and
 * passes them with the preferences to a new BookmarkAdapter. The clear handler relies on that load
 * having run, since it uses the preferences field and the urls list that the task fills.
 */
package app.browser.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.history.BookmarkAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import holi.photo.frame.editor.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the saved bookmarks and lets the user clear them.
 */
public class BookmarkFragment extends Fragment {

    private ImageView emptyImage;
    private TextView emptyText;
    public LinearLayout emptyLayout;
    public BookmarkAdapter adapter;
    /**
     * Map keys for the url and title in each entry of items, which is filled alongside urls and
     * titles during the load.
     */
    public String urlKey = "hlink";
    public String titleKey = "htitle";
    public ArrayList<HashMap<String, String>> items;
    public RecyclerView recyclerView;
    /**
     * Assigned only inside the load task; the clear handler reads it, and that works because
     * clearing is offered only once urls holds entries, which the same load step fills.
     */
    public SharedPreferences preferences;
    /**
     * Parallel lists where index i of urls and of titles describe the same bookmark; both go to
     * the adapter, so clearing them here empties what it shows.
     */
    public ArrayList<String> urls, titles;
    public CardView clearButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.bookmark_history_list_fragment, container, false);


        // Created before the click listener and the load task so that both work on the same list
        // objects.
        urls = new ArrayList<>();
        titles = new ArrayList<>();

        emptyImage = root.findViewById(R.id.book_history_emptyImg);
        emptyText = root.findViewById(R.id.book_history_emptyTxt);
        emptyImage.setImageResource(R.drawable.ic_box);
        emptyText.setText("No bookmarks found!");

        clearButton = root.findViewById(R.id.deleteAllBookHistory);
        emptyLayout = root.findViewById(R.id.book_history_emptylist);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView = root.findViewById(R.id.book_history_recyclerview);
        recyclerView.setLayoutManager(layoutManager);

        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // resizing itself on updates.
        recyclerView.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                layoutManager.getOrientation());

        recyclerView.addItemDecoration(dividerItemDecoration);

        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // An empty urls list means nothing was loaded, so a toast replaces the dialog;
                // this also keeps the dialog away from a preferences field the task has not yet
                // set.
                if (urls.size() != 0) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.custom_dialog_clear_history);
                    // Not cancelable, so a back press or an outside tap won't close it; only the
                    // two buttons dismiss it.
                    dialog.setCancelable(false);
                    // The width is 85 percent of the screen width in pixels, so a 1080 px wide
                    // display gives a 918 px dialog. The height is WRAP_CONTENT, so it follows
                    // the dialog content.
                    dialog.getWindow().setLayout(((int) (.85 * getScreenWidth((getContext())))), ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A transparent window background lets the dialog layout's own shape show
                    // instead of the default frame.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    TextView tv_yes = dialog.findViewById(R.id.tv_yes);
                    TextView tv_no = dialog.findViewById(R.id.tv_no);

                    TextView tv_history = dialog.findViewById(R.id.tv_history);
                    TextView tv_details = dialog.findViewById(R.id.tv_details);

                    tv_history.setText("Clear Bookmarks");
                    tv_details.setText("Would you like to clear all bookmarks?");


                    tv_yes.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // clear() removes every key in the bookmark preferences file, not only
                            // the two lists, and commit() writes synchronously on the UI thread
                            // before the in-memory lists are emptied.
                            preferences.edit().clear().commit();
                            urls.clear();
                            titles.clear();
                            Toast.makeText(getActivity(), "Browser Bookmark Clear!", Toast.LENGTH_LONG).show();
                            // A fresh adapter over the now-empty lists replaces the old one; the
                            // list and clear button keep their visibility, only the rows
                            // disappear.
                            adapter = new BookmarkAdapter(
                                    getActivity(),
                                    urls,
                                    titles,
                                    preferences);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    tv_no.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), "No Any One Bookmark!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Started last so every view field the task touches is already assigned.
        new BookmarkLoadTask().execute();

        return root;

    }

    /**
     * Reads the full default-display width in pixels through the WindowManager, used here to size
     * the dialog.
     */
    public static int getScreenWidth(Context mContext) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * doInBackground runs on a worker thread but only posts one Runnable to the UI thread and
     * returns null at once, so onPostExecute gets null and the loading happens whenever the UI
     * thread runs that Runnable.
     */
    public class BookmarkLoadTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            // the loading itself touches views, so it is posted back to the UI thread
            final Activity activity = getActivity();
            // A detached fragment has no activity to post to, so the task ends without loading
            // anything.
            if (activity == null) {
                return null;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the fragment can detach between posting and running.
                    if (getActivity() == null) {
                        return;
                    }
                    // The file name and keys must match those used by
                    // whatever writes the bookmarks.
                    preferences = getActivity().getSharedPreferences("PREFERENCES_BOOKMARK", Context.MODE_PRIVATE);
                    String storedUrls = preferences.getString("bookmarkUrl", null);
                    String storedTitles = preferences.getString("bookmarkTitle", null);
                    items = new ArrayList<>();

                    // Pairs need both stored strings; each is decoded as a JSON array of strings.
                    if ((storedUrls != null) && (storedTitles != null)) {
                        Gson gson = new Gson();
                        ArrayList<String> urlsList = gson.fromJson(storedUrls, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        ArrayList<String> titleList = gson.fromJson(storedTitles, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        // newest entries first
                        for (int i = urlsList.size() - 1; i >= 0; i = i - 1) {
                            HashMap<String, String> item = new HashMap<>();
                            // An empty title is replaced by a fixed placeholder, and item and
                            // titles receive the same value.
                            if (titleList.get(i).length() == 0) {
                                item.put(titleKey, "Web Page Title");
                                titles.add("Web Page Title");

                            } else {
                                titles.add(String.valueOf(titleList.get(i)));
                                item.put(titleKey, titleList.get(i));
                            }
                            // String.valueOf turns a null element into the text "null" instead of
                            // failing.
                            urls.add(String.valueOf(urlsList.get(i)));
                            item.put(urlKey, urlsList.get(i));
                            items.add(item);
                        }
                        // Shows the list and clear button and hides the empty-state layout once
                        // entries are built.
                        recyclerView.setVisibility(View.VISIBLE);
                        clearButton.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);

                        adapter = new BookmarkAdapter(
                                getActivity(),
                                urls,
                                titles,
                                preferences);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else if ((storedUrls == null) && (storedTitles == null)) {
                        recyclerView.setVisibility(View.GONE);
                        clearButton.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return null;
        }

        /**
         * Empty because the result is always null and the UI work is done in the posted Runnable.
         */
        @Override
        public void onPostExecute(String s) {
        }
    }
}
