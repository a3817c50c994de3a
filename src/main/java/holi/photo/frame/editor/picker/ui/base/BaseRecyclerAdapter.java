/*
 * Gives the picker's list adapters one shared LayoutInflater and the PickerHost passed in as their
 * image loader. Subclasses inflate rows through getInflater and reach the loader through
 * getImageLoader.
 */
package holi.photo.frame.editor.picker.ui.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.editor.imagepicker.ui.imagepicker.PickerHost;

/**
 * Base of the picker lists: holds the inflater and the image loader they share.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final LayoutInflater inflater;
    private final PickerHost imageLoader;

    public BaseRecyclerAdapter(Context context, PickerHost imageLoader) {
        // Built once from the given context, so every row inflation reuses it.
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
    }

    public PickerHost getImageLoader() {
        return imageLoader;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }
}
