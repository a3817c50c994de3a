/*
 * Shows browsing history read from a private SharedPreferences file as a vertical RecyclerView
 * list, newest first, with an empty-state layout when nothing is recorded and a button that erases
 * the store after confirmation. onCreateView sets up the layout, the views and the clear handler,
 * then starts HistoryLoadTask. The task posts its work to the UI thread, where Gson decodes two
 * parallel JSON string arrays into the urls and titles lists, which are passed with the
 * preferences to a new HistoryAdapter. Clearing uses the preferences field and urls list that only
 * the load step fills, so it depends on that step having run.
 */
package app.browser.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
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

import app.ui.history.HistoryAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import holi.photo.frame.editor.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the browsing history and lets the user clear it.
 */
public class HistoryFragment extends Fragment {
    private ImageView emptyImage;
    private TextView emptyText;
    public  LinearLayout emptyLayout;
    public  HistoryAdapter adapter;
    /**
     * Map keys under which each entry of items stores its url and title.
     */
    public String urlKey = "hlink";
    public String titleKey = "htitle";
    public ArrayList<HashMap<String, String>> items;
    public RecyclerView recyclerView;
    /**
     * Set only by the load task; the clear handler can read it safely in practice because the
     * dialog appears only after urls has been filled in that same step.
     */
    public SharedPreferences preferences;
    /**
     * Parallel lists, one entry per history visit at matching indices, handed to the adapter as
     * its data.
     */
    public ArrayList<String> urls, titles;
    public CardView clearButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.bookmark_history_list_fragment, container, false);

        emptyImage = root.findViewById(R.id.book_history_emptyImg);
        emptyText = root.findViewById(R.id.book_history_emptyTxt);
        emptyImage.setImageResource(R.drawable.ic_box);
        // Empty-state text is set here because the layout is shared with the bookmark list.
        emptyText.setText("No Any History");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView = root.findViewById(R.id.book_history_recyclerview);
        recyclerView.setLayoutManager(layoutManager);

        // Tells the RecyclerView its own size does not depend on adapter contents, sparing a
        // re-measure of itself on changes.
        recyclerView.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        clearButton = root.findViewById(R.id.deleteAllBookHistory);
        emptyLayout = root.findViewById(R.id.book_history_emptylist);
        // Created before the listener and the task so both refer to the same lists.
        urls = new ArrayList<>();
        titles = new ArrayList<>();

        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // With no loaded entries a toast is shown instead of the dialog, which also means
                // preferences is never read here before the task assigns it.
                if (urls.size() != 0) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.custom_dialog_clear_history);
                    // Only the yes or no buttons can close the dialog, since back presses and
                    // outside taps are ignored.
                    dialog.setCancelable(false);
                    // The width is 85 percent of the screen width in pixels, so a 720 px wide
                    // display gives a 612 px dialog. The height is WRAP_CONTENT, so it follows
                    // the dialog content.
                    dialog.getWindow().setLayout(((int) (.85 * getScreenWidth((getContext())))), ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Transparent window background so the dialog layout's own shape is visible.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    TextView tv_yes = dialog.findViewById(R.id.tv_yes);
                    TextView tv_no = dialog.findViewById(R.id.tv_no);

                    TextView tv_history = dialog.findViewById(R.id.tv_history);
                    TextView tv_details = dialog.findViewById(R.id.tv_details);

                    tv_history.setText("Clear History");
                    tv_details.setText("Would you like to clear all History?");


                    tv_yes.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Removes every key in the history preferences file and commits
                            // synchronously before the in-memory lists are cleared.
                            preferences.edit().clear().commit();
                            urls.clear();
                            titles.clear();
                            Toast.makeText(getActivity(), "Browser History Clear!", Toast.LENGTH_LONG).show();
                            // Rebinding a new adapter over the emptied lists removes all rows;
                            // visibility of the list and button is left as it was.
                            adapter = new HistoryAdapter(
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
                    Toast.makeText(getActivity(), "No Any One History!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Started after every view field is assigned, since the task's Runnable uses them.
        new HistoryLoadTask().execute();

        return root;
    }

    /**
     * Width in pixels of the default display, obtained through the WindowManager service of the
     * given context.
     */
    public static int getScreenWidth(Context mContext) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * The worker-thread method only posts a Runnable to the UI thread and returns null right away,
     * so the history is read later on the UI thread.
     */
    public class HistoryLoadTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            // the loading itself touches views, so it is posted back to the UI thread
            final Activity activity = getActivity();
            // Without an attached activity there is nothing to post to, so loading is skipped.
            if (activity == null) {
                return null;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Rechecked because the fragment may have detached before the Runnable ran.
                    if (getActivity() == null) {
                        return;
                    }
                    // The file name and keys must match those used by
                    // whatever records the history.
                    preferences = getActivity().getSharedPreferences("PREFERENCES_HISTORY", Context.MODE_PRIVATE);
                    String storedUrls = preferences.getString("historyUrl", null);
                    String storedTitles = preferences.getString("historyTitle", null);
                    items = new ArrayList<>();

                    // Both stored strings are required to form url and title pairs.
                    if ((storedUrls != null) && (storedTitles != null)) {
                        Gson gson = new Gson();
                        ArrayList<String> urlsList = gson.fromJson(storedUrls, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        ArrayList<String> titleList = gson.fromJson(storedTitles, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        // newest entries first
                        for (int i = urlsList.size() - 1; i >= 0; i = i - 1) {
                            HashMap<String, String> item = new HashMap<>();
                            if (titleList.get(i).length() == 0) {
                                item.put(titleKey, "Web Page Title");
                                titles.add("Web Page Title");
                            } else {
                                titles.add(String.valueOf(titleList.get(i)));
                                item.put(titleKey, titleList.get(i));
                            }
                            // String.valueOf writes a null url as the text "null" rather than
                            // throwing.
                            urls.add(String.valueOf(urlsList.get(i)));
                            item.put(urlKey, urlsList.get(i));
                            items.add(item);
                        }
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        clearButton.setVisibility(View.VISIBLE);
                        // Debug log of how many urls the list holds after the load.
                        Log.d("HHHHH===>", "===List===" + urls.size());
                        adapter = new HistoryAdapter(
                                getActivity(),
                                urls,
                                titles,
                                preferences);

                        // Setting a new adapter makes the RecyclerView bind all rows from scratch.
                        recyclerView.setAdapter(adapter);
                    } else if ((storedUrls == null) && (storedTitles == null)) {

                        // Reached only when both keys are missing; with just one stored, no branch
                        // runs and visibility is left unchanged.
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        clearButton.setVisibility(View.GONE);
                    }
                }
            });
            return null;
        }

        /**
         * Nothing to do here, since the result is always null and the work happens in the posted
         * Runnable.
         */
        @Override
        public void onPostExecute(String s) {
        }
    }
}
