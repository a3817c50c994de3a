/*
 * Handles the history popup. Delete removes the entry from the adapter's lists by index and
 * rewrites the stored history from them. Search opens SearchActivityDataaa with the entry's url.
 */
package app.ui.history;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import download.video.downloader.free.DataActivityMain.SearchActivityDataaa;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;

class HistoryMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final HistoryItemClickListener listener;

    HistoryMenuItemListener(HistoryItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.popup_delete:
                AppLog.debug("AAAAA" + ">>>:::-->", "delete---Url-000-" + listener.historyAdapter.urls.get(listener.position));
                AppLog.debug("AAAAA" + ">>>:::-->", "delete---Title-000-" + listener.historyAdapter.titles.get(listener.position));

                // Remove by index so duplicate entries keep their url/title pairing.
                listener.historyAdapter.urls.remove(listener.position);
                listener.historyAdapter.titles.remove(listener.position);

                // If preferences is the PREFERENCES_HISTORY file, this empties it first, because
                // addHistory appends without checking duplicates and every remaining entry would
                // otherwise be stored twice.
                listener.historyAdapter.preferences.edit().clear().apply();


                // The loop runs from the last index down, so the last entry is appended first.
                // With urls ["a","b","c"], an emptied store is rebuilt as ["c","b","a"].
                for (int i = listener.historyAdapter.titles.size() - 1; i >= 0; i--) {
                    listener.historyAdapter.addHistory(listener.historyAdapter.activity, listener.historyAdapter.urls.get(i), listener.historyAdapter.titles.get(i));
                }

                listener.historyAdapter.notifyDataSetChanged();

                return true;
            case R.id.popup_search:
                Intent intent = new Intent(listener.historyAdapter.activity, SearchActivityDataaa.class);
                intent.putExtra("WebSearchUrl", listener.historyAdapter.urls.get(listener.position));
                listener.historyAdapter.activity.startActivity(intent);
                return true;
            default:
                // Returning false leaves any other menu item unhandled here.
                return false;
        }
    }
}
