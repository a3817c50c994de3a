/*
 * Handles a tap on one layout item in ListLayout. The click posts a LayoutSelectAction to the main
 * thread. That action moves the selection held in the owner's selectedItem field: the old item is
 * tinted back to white, the new one red, and the owner's callback, when set, gets the item's
 * position. Tapping the item that is already selected changes nothing and fires no callback.
 */
package holi.photo.frame.editor.ui.components;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.helper.CommonUtils;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.callback.AnimationCallback;

class LayoutItemClickListener implements View.OnClickListener {
    private final ListLayout owner;
    private final RelativeLayout item;
    /**
     * One-based item number as assigned by ListLayout.setItemClick, passed unchanged to
     * onLayoutSelected.
     */
    private final int position;

    LayoutItemClickListener(ListLayout owner, RelativeLayout item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.getInstance().postToMainThread(new LayoutSelectAction());
    }

    class LayoutSelectAction implements AnimationCallback {

        // Moves the red tint from the previous selection to the clicked item.
        @Override
        public void execute() {
            if (LayoutItemClickListener.this.owner.selectedItem != LayoutItemClickListener.this.item) {

                // With no earlier selection there is nothing to tint back to white, so only the
                // red tint is applied.
                if (LayoutItemClickListener.this.owner.selectedItem == null) {
                    LayoutItemClickListener.this.owner.selectedItem = LayoutItemClickListener.this.item;
                    LayoutItemClickListener.this.owner.tintImage(
                            LayoutItemClickListener.this.owner.selectedItem.findViewById(R.id.imageLayout), Color.RED);

                    if (LayoutItemClickListener.this.owner.callback != null) {
                        LayoutItemClickListener.this.owner.callback.onLayoutSelected(LayoutItemClickListener.this.position);
                    }

                } else {
                    // The previous item has to be reset to white before selectedItem is
                    // overwritten, because after that the old reference is gone.
                    LayoutItemClickListener.this.owner.tintImage(
                            LayoutItemClickListener.this.owner.selectedItem.findViewById(R.id.imageLayout), Color.WHITE);

                    LayoutItemClickListener.this.owner.selectedItem = LayoutItemClickListener.this.item;

                    LayoutItemClickListener.this.owner.tintImage(
                            LayoutItemClickListener.this.owner.selectedItem.findViewById(R.id.imageLayout), Color.RED);

                    if (LayoutItemClickListener.this.owner.callback != null) {
                        LayoutItemClickListener.this.owner.callback.onLayoutSelected(LayoutItemClickListener.this.position);
                    }

                }
            }
        }
    }
}
