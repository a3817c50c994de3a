/*
 * Click listener for one overlay thumbnail. On a click it posts an action to the main thread, and
 * that action reports the item's 1-based index to the overlay's selection listener.
 */
package holi.photo.frame.editor.ui.components;

import android.view.View;

import holi.photo.frame.editor.callback.AnimationCallback;

import app.ui.helper.CommonUtils;

class ItemClickHandler implements View.OnClickListener {

    int index;
    final ListOverlay overlay;

    ItemClickHandler(ListOverlay overlay, int index) {
      this.overlay = overlay;
      this.index = index;
    }

    @Override
    public void onClick(View v) {
      CommonUtils.getInstance().postToMainThread(new ItemSelectAction());
    }

    class ItemSelectAction implements AnimationCallback {

      @Override
      public void execute() {
        // listener is read when the posted action runs, not at click time. When it is null, the
        // selection is dropped.
        if (overlay.listener != null) {
          overlay.listener.onItemSelected(index);
        }
      }
    }
  }
