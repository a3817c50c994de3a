/*
 * Lists a fixed number of filter thumbnails for one filter type and tracks a single selected row
 * by its background color. Row 0 always shows a bundled drawable. Every other row loads a remote
 * thumbnail whose address is built from the row position and the type's path format. Taps,
 * highlight and selectPosition all update selectedPosition and notify the SelectionListener, and a
 * tap also calls the FilterClickListener. Rebinding repaints each row from that stored position.
 * The click and highlight paths use the RecyclerView captured in onAttachedToRecyclerView.
 */
package holi.photo.frame.editor.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;

import java.util.Locale;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> implements View.OnClickListener {

    Context context;

    int normalColor;
    int selectedColor;
    private int selectedPosition;
    FilterClickListener clickListener;
    RecyclerView recyclerView;
    /**
     * Compared against the border, overlay and texture keys in onBindViewHolder; with any other
     * value, rows other than 0 get no image request and keep whatever the recycled view last
     * showed.
     */
    String filterType;
    /**
     * Fixed at construction and returned by getItemCount, so the row count does not follow any
     * later data change.
     */
    int itemCount;

    public interface FilterClickListener {
        void onFilterClick(int index);

    }

    public interface SelectionListener {
        void onSelected(int index);
    }

    SelectionListener selectionListener;

    View selectedView;

    public FilterAdapter(Context context, String filterType, int size, FilterClickListener callback, int normalColor, int selectedColor, int bColor) {
        this.filterType = filterType;
        itemCount = size;
        this.clickListener = callback;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {

        // Position 0 never goes to the network; it always uses the packaged effect_0_thumb
        // drawable.
        if (position == 0) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(context.getResources().getDrawable(R.drawable.effect_0_thumb));
            requestBuilder.into(holder.imageView);
        } else {
            if (filterType.equals(AppKeys.borderKey)) {
                // The position is the only format argument, so row 5 requests the thumbnail
                // formatted with 5, and Locale.US keeps that number in ASCII digits whatever the
                // device locale.
                String url = String.format(Locale.US, AppKeys.domainUrl + AppKeys.borderThumbPathFormat, position);
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.into(holder.imageView);
            } else if (filterType.equals(AppKeys.overlayKey)) {
                String url = String.format(Locale.US, AppKeys.domainUrl + AppKeys.overlayThumbPathFormat, position);
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.into(holder.imageView);
            } else if (filterType.equals(AppKeys.textureKey)) {
                String url = String.format(Locale.US, AppKeys.domainUrl + AppKeys.textureThumbPathFormat, position);
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
                requestBuilder.into(holder.imageView);
            }
        }

        // Runs for every row whatever the filter type, so the selection color is applied even when
        // no image request was made.
        int rowColor = (selectedPosition == position) ? selectedColor : normalColor;

        holder.itemView.setBackgroundColor(rowColor);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.bluefish_library_viewitem, null);
        FilterViewHolder holder = new FilterViewHolder(view);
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
        // getChildAt indexes the currently attached child views, not adapter positions; a null
        // result leaves only the stored position to change.
        selectedView = recyclerView.getChildAt(position);
        if (selectedView != null)
            selectedView.setBackgroundColor(selectedColor);
        selectPosition(position);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onClick(View v) {
        int newPosition = recyclerView.getChildAdapterPosition(v);
        // A previous row that is scrolled off has no holder here; the notifyDataSetChanged at the
        // end repaints it on its next bind.
        RecyclerView.ViewHolder oldHolder = recyclerView.findViewHolderForAdapterPosition(selectedPosition);
        if (oldHolder != null && oldHolder.itemView != null)
            oldHolder.itemView.setBackgroundColor(normalColor);
        selectedPosition = newPosition;
        selectionListener.onSelected(newPosition);
        v.setBackgroundColor(selectedColor);
        selectedView = v;
        clickListener.onFilterClick(newPosition);
        // Rebinding every row reapplies the colors from selectedPosition, so recycled views that
        // still carry the old highlight are corrected.
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.filter_image);
        }

        public void bind(FilterClickListener listener) {
        }
    }
}
