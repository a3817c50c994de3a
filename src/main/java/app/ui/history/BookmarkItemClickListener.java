/*
 * Opens the bookmark row's popup menu, themed with MyPopupMenu, when its more button is tapped.
 * The row position is fixed when this listener is created at bind time and is passed on to
 * BookmarkMenuItemListener, which handles the chosen item.
 */
package app.ui.history;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import holi.photo.frame.editor.R;

class BookmarkItemClickListener implements View.OnClickListener {
  final BookmarkAdapter bookmarkAdapter;
  final int position;

  BookmarkItemClickListener(BookmarkAdapter bookmarkAdapter, int position) {
    this.bookmarkAdapter = bookmarkAdapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    PopupMenu popup =
        new PopupMenu(new ContextThemeWrapper(bookmarkAdapter.activity, R.style.MyPopupMenu), v);
    popup.inflate(R.menu.popup_filter);
    popup.setOnMenuItemClickListener(new BookmarkMenuItemListener(this));
    popup.show();
  }
}
