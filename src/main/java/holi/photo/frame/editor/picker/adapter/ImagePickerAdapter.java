/*
 * Shows picker images in a RecyclerView and keeps a separate list of selected items. A row counts
 * as selected when its path matches a selected item's path. Selected rows get a half-transparent
 * overlay and, in multiple mode, a check foreground. Taps go to the ItemCheckListener first, and
 * its answer decides whether an unselected item may be added; selected items are always removed.
 * Each change to the selection is reported to the optional SelectionListener with the live list.
 */
package holi.photo.frame.editor.picker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.imagepicker.ui.imagepicker.PickerHost;
import holi.photo.frame.editor.picker.listener.ItemCheckListener;
import holi.photo.frame.editor.picker.listener.SelectionListener;
import holi.photo.frame.editor.picker.model.PhotoItem;
import holi.photo.frame.editor.picker.model.PickerOptions;
import holi.photo.frame.editor.picker.ui.base.BaseRecyclerAdapter;
import holi.photo.frame.editor.picker.util.MediaTypeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImagePickerAdapter extends BaseRecyclerAdapter<ImagePickerAdapter.ImageHolder> {

    private List<PhotoItem> images = new ArrayList<>();
    /**
     * Can hold items that are not in images, e.g. preselected ones; binding matches them by path.
     */
    private List<PhotoItem> selectedImages = new ArrayList<>();

    public ItemCheckListener itemCheckListener;
    Context context;
    private SelectionListener selectionListener;
    PickerOptions pickerOptions;

    public ImagePickerAdapter(Context context, PickerHost host, List<PhotoItem> preSelectedItems,
                              ItemCheckListener itemCheckListener,
                              PickerOptions pickerOptions) {
        super(context, host);
        this.context = context;
        this.itemCheckListener = itemCheckListener;
        this.pickerOptions = pickerOptions;

        if (preSelectedItems != null && !preSelectedItems.isEmpty()) selectedImages.addAll(preSelectedItems);
    }

    /**
     * A linear scan by path string, so two items with the same path count as the same item.
     */
    private boolean isSelected(PhotoItem currentItem) {
        for (PhotoItem item : selectedImages) {
            if (item.getPath().equals(currentItem.getPath())) {
                return true;
            }
        }
        return false;
    }

    private void notifySelectionChanged() {

        if (selectionListener != null) selectionListener.onSelectionUpdate(selectedImages);
    }

    /**
     * There is no duplicate check, so adding an item already present stores it twice. pos must be
     * the item's position in images for the right row to redraw.
     */
    public void addSelected(PhotoItem item, int pos) {

        this.selectedImages.add(item);
        notifyItemChanged(pos);
        notifySelectionChanged();
    }

    /**
     * Only the listener is told; rows are not redrawn until the adapter is refreshed.
     */
    public void addAllSelected(List<PhotoItem> items) {

        this.selectedImages.addAll(items);
        notifySelectionChanged();
    }


    /**
     * Returns the adapter's own list, so changes made by the caller alter the selection without
     * any notification.
     */
    public List<PhotoItem> getSelectedItems() {
        return this.selectedImages;
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {
        final PhotoItem item = images.get(position);
        // The click handler below uses this value as it was captured at bind time, not a fresh
        // lookup.
        final boolean selected = isSelected(item);

        getImageLoader().loadImage(item.getPath(), holder.thumbnail);
        holder.gifIndicator.setVisibility(MediaTypeUtils.isGif(item) ? View.VISIBLE : View.GONE);
        holder.alphaOverlay.setAlpha(selected ? 0.5f : 0.0f);
        if (pickerOptions.isMultipleMode() == true) {
            holder.root.setForeground(selected ? context.getResources().getDrawable(R.drawable.ic_check) : null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the adapter position and the bound state; its return value
                // matters only when adding.
                boolean canAdd = itemCheckListener.onImageClick(view,
                        holder.getAdapterPosition(), selected);
                if (selected) {
                    removeSelectedItem(item, position);
                } else {
                    if (canAdd)
                    addSelected(item, position);
                }
            }
        });
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.imagepicker_item_image, parent, false);
        return new ImageHolder(view);
    }

    /**
     * In single mode this does nothing and the selection is left as it is.
     */
    public void clearSelected() {
        if (pickerOptions.isMultipleMode() == true) {
            selectedImages.clear();
            notifyDataSetChanged();
            notifySelectionChanged();
        }
    }

    public void removeSelected(PhotoItem item) {

        int position=0 ;
        Iterator<PhotoItem> it = selectedImages.iterator();

        while (it.hasNext()) {
            PhotoItem next = it.next();

            // Items are matched by id here, while isSelected matches by path.
            if (next.getId() == item.getId()) {
                it.remove();
                break;
            }
            // position counts entries of selectedImages, not of images; e.g. removing the second
            // of [A, B, C] notifies position 1. If no id matches, nothing is removed and position
            // ends at the list size.
            ++position ;
        }

        notifyItemChanged(position);
        notifyDataSetChanged();

        // Notify
        notifySelectionChanged();
    }
     /**
      * Like removeSelected, but redraws only the given position, which the caller takes from
      * images.
      */
     public void removeSelectedItem(PhotoItem item, int position ) {

        Iterator<PhotoItem> it = selectedImages.iterator();

        while (it.hasNext()) {
            PhotoItem next = it.next();

            if (next.getId() == item.getId()) {
                it.remove();
                break;
            }
        }

        notifyItemChanged(position);


        // Notify
        notifySelectionChanged();
    }


    public void setImages(List<PhotoItem> images) {

        // A null argument keeps the current images but still refreshes every row.
        if (images != null) {
            this.images.clear();
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }


    @Override
    public int getItemCount() {
        return images.size();
    }


    static class ImageHolder extends RecyclerView.ViewHolder {
        public FrameLayout root;
        public ImageView thumbnail;
        public View alphaOverlay;
        public View gifIndicator;

        public ImageHolder(View view) {
            super(view);
            root = (FrameLayout)view;
            thumbnail = view.findViewById(R.id.image_thumbnail);
            alphaOverlay = view.findViewById(R.id.view_alpha);
            gifIndicator = view.findViewById(R.id.gif_indicator);

        }

    }
}
