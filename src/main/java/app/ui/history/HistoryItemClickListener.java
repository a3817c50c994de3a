/*
 * Opens the history row's popup menu, themed with MyPopupMenu, when its more button is tapped. The
 * row position is fixed when this listener is created at bind time and is passed on to
 * HistoryMenuItemListener, which handles the chosen item.
 */
package app.ui.history;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import holi.photo.frame.editor.R;

class HistoryItemClickListener implements View.OnClickListener {
  final HistoryAdapter historyAdapter;
  final int position;

  HistoryItemClickListener(HistoryAdapter historyAdapter, int position) {
    this.historyAdapter = historyAdapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    PopupMenu popup =
        new PopupMenu(new ContextThemeWrapper(historyAdapter.activity, R.style.MyPopupMenu), v);
    popup.inflate(R.menu.popup_filter);
    popup.setOnMenuItemClickListener(new HistoryMenuItemListener(this));
    popup.show();
  }
}
