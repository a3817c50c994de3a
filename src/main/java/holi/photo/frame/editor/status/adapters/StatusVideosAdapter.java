package holi.photo.frame.editor.status.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.model.StatusVideoItem;
import holi.photo.frame.editor.wastatus.activities.DisplayActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of status videos. The static videos list is the one that
 * DisplayActivity pages through; a tap opens that screen at the tapped position.
 */
public class StatusVideosAdapter extends RecyclerView.Adapter<StatusVideosAdapter.ViewHolder> {
    public static List<StatusVideoItem> videos;
    private Context context;

    public StatusVideosAdapter(Context context, ArrayList<StatusVideoItem> list) {
        this.context = context;
        videos = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_status, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.imageView.setImageBitmap(videos.get(position).getThumbnail());
        holder.playIcon.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DisplayActivity.class);
                intent.putExtra("id", holder.getAdapterPosition());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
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
