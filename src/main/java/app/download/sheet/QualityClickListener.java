/*
 * Forwards a tap on a quality row to the adapter, together with the position and entry captured
 * when the row was bound.
 */
package app.download.sheet;

import android.view.View;

public final class QualityClickListener implements View.OnClickListener {
    private final QualityAdapter adapter;
    private final int position;
    private final String itemData;

    QualityClickListener(QualityAdapter adapter, int position, String itemData) {
        this.adapter = adapter;
        this.position = position;
        this.itemData = itemData;
    }

    @Override
    public void onClick(View view) {
        this.adapter.onItemClicked(this.position, this.itemData, view);
    }
}
