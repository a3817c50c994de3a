package holi.photo.frame.editor.status.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.model.StatusImageItem;
import holi.photo.frame.editor.wastatus.activities.DownloadImageDisplayActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of saved status images. The static images list is the one that
 * DownloadImageDisplayActivity pages through; a tap opens that screen at the tapped position.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {
    public static List<StatusImageItem> images;
    private Context context;

    public ImageListAdapter(Context context, ArrayList<StatusImageItem> list) {
        this.context = context;
        images = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_status, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(images.get(position).getText()).into(holder.imageView);
        holder.playIcon.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DownloadImageDisplayActivity.class);
                intent.putExtra("id", holder.getAdapterPosition());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView playIcon;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_status);
            playIcon = view.findViewById(R.id.image_play);
        }
    }
}
