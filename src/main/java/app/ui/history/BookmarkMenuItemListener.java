/*
 * Handles the bookmark popup. Delete removes the entry from the adapter's lists and rebuilds the
 * stored bookmarks from them. Search opens SearchActivityDataaa with the entry's url.
 */
package app.ui.history;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import download.video.downloader.free.DataActivityMain.SearchActivityDataaa;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;

class BookmarkMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final BookmarkItemClickListener listener;

    BookmarkMenuItemListener(BookmarkItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.popup_delete:
                AppLog.debug("AAAAA" + ">>>:::-->", "delete---Url-000-" + listener.bookmarkAdapter.urls.get(listener.position));
                AppLog.debug("AAAAA" + ">>>:::-->", "delete---Title-000-" + listener.bookmarkAdapter.titles.get(listener.position));

                // Urls are unique, but titles can repeat: the title goes by index, so each url keeps
                // its own title.
                listener.bookmarkAdapter.urls.remove(listener.bookmarkAdapter.urls.get(listener.position));
                listener.bookmarkAdapter.titles.remove(listener.position);

                // If preferences is the PREFERENCES_BOOKMARK file, this empties it so the loop
                // below writes only the remaining entries, because addBookmark by itself never
                // removes anything.
                listener.bookmarkAdapter.preferences.edit().clear().apply();

                // The loop runs from the last index down, so the last entry is appended first.
                // With urls ["a","b","c"], an emptied store is rebuilt as ["c","b","a"].
                for (int i = listener.bookmarkAdapter.titles.size() - 1; i >= 0; i--) {
                    listener.bookmarkAdapter.addBookmark(listener.bookmarkAdapter.activity, listener.bookmarkAdapter.urls.get(i), listener.bookmarkAdapter.titles.get(i));
                }

                listener.bookmarkAdapter.notifyDataSetChanged();

                return true;
            case R.id.popup_search:
                Intent intent = new Intent(listener.bookmarkAdapter.activity, SearchActivityDataaa.class);
                intent.putExtra("WebSearchUrl", listener.bookmarkAdapter.urls.get(listener.position));
                listener.bookmarkAdapter.activity.startActivity(intent);
                return true;
            default:
                // Returning false leaves any other menu item unhandled here.
                return false;
        }
    }
}
