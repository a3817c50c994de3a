package holi.photo.frame.editor.status.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Square thumbnails in the status grids. A tap opens the item's display screen at its position
 * ("id"); that screen reads the list from the subclass's static field.
 */
abstract class StatusGridAdapter<T> extends RecyclerView.Adapter<StatusGridAdapter.ThumbHolder> {
    final Context context;
    /**
     * Held by reference: the subclass's static field points at this same list.
     */
    final List<T> items;
    private final Class<?> displayActivity;

    StatusGridAdapter(Context context, List<T> items, Class<?> displayActivity) {
        this.context = context;
        this.items = items;
        this.displayActivity = displayActivity;
    }

    /**
     * Called on every bind, so a recycled view is always given the new item's image.
     */
    abstract void loadThumbnail(T item, ImageView imageView);

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Two columns: each cell is as tall as half the grid is wide.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 2));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ThumbHolder(imageView);
    }

    @Override
    public void onBindViewHolder(final ThumbHolder holder, int position) {
        loadThumbnail(items.get(position), holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, displayActivity);
                // Read at tap time rather than captured at bind, so the position stays right after
                // rows move. It is -1 once the row is removed.
                intent.putExtra("id", holder.getAdapterPosition());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ThumbHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
