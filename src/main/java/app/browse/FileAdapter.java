/*
 * Binds a list of FileItem entries to RecyclerView rows and drives folder-by-folder browsing
 * through the owning FileBrowserFragment. Tapping a directory row records its path on pathStack,
 * shows that path in the fragment's path text and asks the fragment to load it. Tapping a file row
 * goes to the OnFileClickListener instead. navigateBack pops the stack and reloads either the
 * storage roots or the previous directory. items stays null until setItems runs, so setItems has
 * to be called before the list asks for its count.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import holi.photo.frame.editor.R;

import app.home.FileBrowserFragment;
import app.storage.files.FileHelper;
import app.storage.files.FileItem;
import app.storage.files.FileSizeFormatter;
import app.storage.files.OnFileClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Stack;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FolderViewHolder> {
    Context context;
    FileBrowserFragment fragment;
    ArrayList<FileItem> items;
    OnFileClickListener clickListener;
    /**
     * Navigation history, newest path on top, starting from the helper's stack. An entry equal to
     * "root" stands for the list of roots, which is shown with loadRoots instead of loadDirectory.
     */
    public Stack<String> pathStack;
    FileHelper fileHelper;
    public class FolderViewHolder extends RecyclerView.ViewHolder {
        TextView pathView;
        TextView dateView;
        TextView sizeView;
        ImageView thumbView;
        public FolderViewHolder(View view) {
            super(view);
            pathView = view.findViewById(R.id.pathmain);
            dateView = view.findViewById(R.id.lastmodified);
            sizeView = view.findViewById(R.id.size);
            thumbView = view.findViewById(R.id.image);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An emptied stack is replaced by the helper's stack before the push below.
                    if (pathStack.isEmpty()) pathStack = fileHelper.getPathStack();
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows rows that have moved since.
                    File file = new File(getAdapter().items.get(getAdapterPosition()).getPath());

                    if (file.isDirectory()) {
                        getAdapter().fragment.pathText.setText(String.valueOf(getAdapter().items.get(getAdapterPosition()).getPath()));
                        // Pushed before loading, so that navigateBack can later pop this directory
                        // and return to the one below it.
                        pathStack.push(file.toString());
                        fragment.loadDirectory(file.toString());
                    } else {
                        // Plain files are not opened here; the listener receives the tapped view
                        // and the adapter position.
                        getAdapter().clickListener.onFileClick(v, getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Gives the click code a handle on the enclosing adapter's items, fragment and listener.
         */
        private FileAdapter getAdapter() {
            return FileAdapter.this;
        }
    }
    public FileAdapter(Context context, FileBrowserFragment fragment, OnFileClickListener clickListener) {
        this.context = context;
        this.fileHelper = new FileHelper();
        this.pathStack = fileHelper.getPathStack();
        this.fragment = fragment;
        this.clickListener = clickListener;
    }


    /**
     * Steps one level up. It returns true only when the stack holds exactly one entry, and then
     * leaves the stack untouched; every other path returns false. Example: [root, /sdcard,
     * /sdcard/DCIM] pops to /sdcard, which is shown and loaded; [root, /sdcard] pops to "root", so
     * loadRoots runs instead.
     */
    public boolean navigateBack() {
        if (pathStack == null) return false;
        if (pathStack.size() == 1) return true;
        pathStack.pop();
        // The path text shows the new top, including the literal "root" when back at the top.
        fragment.pathText.setText(String.valueOf(pathStack.peek()));
        if (pathStack.peek().equals("root")) {
            fragment.loadRoots();
            return false;
        } else fragment.loadDirectory(pathStack.peek());
        return false;
    }

    @Override
    public void onBindViewHolder(FolderViewHolder viewHolder, int position) {
        FileItem item = items.get(position);
        viewHolder.pathView.setText(item.getName());

        long size = item.getSize();
        // The size text goes into dateView and the date into sizeView. Items of size 0 or less
        // get an empty dateView.
        if (size > 0)
            viewHolder.dateView.setText(FileSizeFormatter.format(size,
                    FileSizeFormatter.units));
        else
            viewHolder.dateView.setText("");
        // Whether a row is a folder is checked against the file system at bind time, not read from
        // FileItem.
        File file = new File(item.getPath());
        if (file.isDirectory()) {
            // Only directories get an image here. For files, thumbView is cleared.
            Glide.with(context).load(R.drawable.ic_folder)
                    .into(viewHolder.thumbView);
            // Directories hide sizeView, which here carries the date text.
            viewHolder.sizeView.setVisibility(View.GONE);
        } else {
            // Rows are recycled, so without this clear a row last bound to a folder would keep its
            // folder icon.
            Glide.with(context).clear(viewHolder.thumbView);
            viewHolder.sizeView.setText(item.getDate());
            // Made visible again because a recycled row may have been hidden by an earlier
            // directory bind.
            viewHolder.sizeView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_folder_items, viewGroup, false);
        return new FolderViewHolder(view);
    }
    /**
     * No notify call is made here, so the visible rows change only when a refresh is triggered
     * elsewhere. It also resets the fragment's static filePaths to a new empty list.
     */
    public void setItems(ArrayList<FileItem> items) {
        this.items = items;
        FileBrowserFragment.filePaths = new ArrayList<>();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
}
