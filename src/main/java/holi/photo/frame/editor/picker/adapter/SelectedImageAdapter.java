/*
 * Shows the chosen photos as thumbnails that Glide loads from each item's path, and passes a
 * tapped thumbnail's item to the optional ItemClickListener. The adapter keeps the caller's list
 * itself, not a copy, so setImages swaps the reference and redraws every row.
 */
package holi.photo.frame.editor.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.picker.model.PhotoItem;

import java.util.List;

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedImageHolder> {

    private Context context;
    private List<PhotoItem> images;
    public ItemClickListener itemClickListener;

    public SelectedImageAdapter(Context context, List<PhotoItem> images,
                                ItemClickListener itemClickListener) {
        this.context = context;
        // The adapter reads this list on each bind, so changes the caller makes show only after a
        // notify call.
        this.images = images;
        this.itemClickListener = itemClickListener;
    }

    public void setImages(List<PhotoItem> images) {
        this.images = images;
        this.notifyDataSetChanged();
    }

    @Override
    public SelectedImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_picker_item_image_selected, parent, false);
        return new SelectedImageHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectedImageHolder holder, final int position) {
        final PhotoItem item = images.get(position);
        Glide.with(context).load(item.getPath()).into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener a tap does nothing; the item passed is the one captured
                // when the row was bound.
                if (itemClickListener != null)
                    itemClickListener.onItemClick( item);
            }
        });

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class SelectedImageHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        public SelectedImageHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.image);
        }
    }

    /**
     * Callback for a tapped thumbnail; it receives the PhotoItem bound to that row.
     */
    public interface ItemClickListener {
        void onItemClick(PhotoItem item);
    }
}
