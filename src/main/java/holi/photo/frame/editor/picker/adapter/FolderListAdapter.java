/*
 * Shows picker folders in a RecyclerView, each with its first image's thumbnail, its name and its
 * image count. setFolders copies the given list into the adapter's own list and refreshes it.
 * Tapping a row hands its folder to the FolderClickListener. The image loader and the inflater
 * come from BaseRecyclerAdapter.
 */
package holi.photo.frame.editor.picker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.imagepicker.ui.imagepicker.PickerHost;
import holi.photo.frame.editor.picker.listener.FolderClickListener;
import holi.photo.frame.editor.picker.model.FolderModel;
import holi.photo.frame.editor.picker.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FolderListAdapter extends BaseRecyclerAdapter<FolderListAdapter.FolderHolder> {

    private List<FolderModel> folders = new ArrayList<>();
    public FolderClickListener folderClickListener;

    public FolderListAdapter(Context context, PickerHost host, FolderClickListener folderClickListener) {
        super(context, host);

        this.folderClickListener = folderClickListener;
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, final int position) {
        final FolderModel folder = folders.get(position);

        // Every folder must hold at least one image; get(0) on an empty image list throws
        // IndexOutOfBoundsException.
        getImageLoader().loadImage(folder.getImages().get(0).getPath(), holder.thumbnail);
        holder.nameView.setText(folder.getName());
        int size = folder.getImages().size();
        holder.countView.setText(size + "");

        // The listener captures the folder bound here, so each rebind replaces it with one for the
        // new folder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                folderClickListener.onFolderClick(folder);
            }
        });
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.imagepicker_item_folder, parent, false);
        return new FolderHolder(view);
    }

    public void setFolders(List<FolderModel> folders) {

        // A null argument keeps the current folders but still refreshes every row. A non-null one
        // replaces them, and later changes to the caller's list are not seen.
        if (folders != null) {
            this.folders.clear();
            this.folders.addAll(folders);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }


    static class FolderHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameView;
        public TextView countView;

        public FolderHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.image_folder_thumbnail);
            nameView = view.findViewById(R.id.text_folder_name);
            countView = view.findViewById(R.id.text_photo_count);
        }
    }
}
