/*
 * Shows a row of image swatches in a RecyclerView and tracks one selected row by painting its
 * background. A tap resolves the row's adapter position and repaints the old and new rows. It then
 * stores the position, informs the SelectionListener and the ColorClickListener in that order, and
 * rebinds every row. highlight and selectPosition set the selection from code instead. The
 * RecyclerView reference is set only in onAttachedToRecyclerView, so onClick and highlight depend
 * on the adapter having been attached first.
 */
package holi.photo.frame.editor.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.editor.R;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> implements View.OnClickListener {

    /**
     * Each entry is passed to setImageResource, so it must be a drawable resource id rather than a
     * packed color value.
     */
    public int[] colors;
    int normalColor;
    int selectedColor;
    /**
     * Starts at 0, so the first row is drawn as selected until another one is chosen.
     */
    private int selectedPosition;
    ColorClickListener clickListener;
    RecyclerView recyclerView;

    public interface ColorClickListener {
        void onColorClick(int index);

    }

    public interface SelectionListener {
        void onSelected(int index);
    }

    SelectionListener selectionListener;

    View selectedView;

    public ColorAdapter(int[] colors, ColorClickListener callback, int normalColor, int selectedColor, int bColor) {
        this.colors = colors;
        this.clickListener = callback;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        holder.setColor(colors[position]);
        // Every bind repaints from selectedPosition, which is what lets notifyDataSetChanged in
        // onClick clear stale highlights left on recycled views.
        int rowColor = (selectedPosition == position) ? selectedColor : normalColor;
        holder.itemView.setBackgroundColor(rowColor);
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.bluefish_library_viewitem, null);
        ColorViewHolder holder = new ColorViewHolder(view);
        holder.bind(clickListener);
        view.setOnClickListener(this);
        return holder;
    }

    public void selectPosition(int index) {
        selectedPosition = index;
        selectionListener.onSelected(index);
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public void highlight(int position) {
        if (selectedView != null)
            selectedView.setBackgroundColor(normalColor);
        // getChildAt indexes the RecyclerView's currently attached child views; past the last
        // child it returns null, and then only the stored position changes.
        selectedView = recyclerView.getChildAt(position);
        if (selectedView != null)
            selectedView.setBackgroundColor(selectedColor);
        selectPosition(position);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onClick(View v) {
        int newPosition = recyclerView.getChildAdapterPosition(v);
        // The previous row is looked up by adapter position; if it is scrolled off it has no
        // holder, and the rebind at the end repaints it instead.
        RecyclerView.ViewHolder oldHolder = recyclerView.findViewHolderForAdapterPosition(selectedPosition);
        if (oldHolder != null && oldHolder.itemView != null)
            oldHolder.itemView.setBackgroundColor(normalColor);
        selectedPosition = newPosition;
        selectionListener.onSelected(newPosition);
        v.setBackgroundColor(selectedColor);
        selectedView = v;
        clickListener.onColorClick(newPosition);
        // Rebinding all rows reapplies the normal and selected colors from the new
        // selectedPosition, covering rows the direct repaints above missed.
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.filter_image);
        }

        public void setColor(int color) {
            imageView.setImageResource(color);
        }

        public void bind(ColorClickListener listener) {
        }
    }
}
