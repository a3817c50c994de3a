package holi.photo.frame.editor.ui.listener;

import android.view.View;

/**
 * Reports the tapped view together with its adapter position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
