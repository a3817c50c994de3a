/*
 * Gives every item the same margin on all four sides. With spacing 8 px, neighbouring items sit 16
 * px apart and edge items sit 8 px from the list edge.
 */
package holi.photo.frame.editor.ui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Arrange spacing between items of the recycler view list.
 */


public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public GridSpacingItemDecoration(Context context, int resId) {
        // resId must name a dimension resource; the value is converted to whole pixels.
        this(context.getResources().getDimensionPixelSize(resId));
    }

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, recyclerView, state);
        // Overwrites whatever offsets the superclass set.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
