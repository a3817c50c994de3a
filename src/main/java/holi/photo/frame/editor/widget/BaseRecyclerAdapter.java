/*
 * Base RecyclerView adapter whose defaults do nothing: no view holders, zero items, and a
 * clearSelection hook that subclasses override to drop their selection.
 */
package holi.photo.frame.editor.widget;

import android.view.ViewGroup;

public class BaseRecyclerAdapter<VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder> extends androidx.recyclerview.widget.RecyclerView.Adapter<VH> {

    public void clearSelection() {}

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {}

    @Override
    public int getItemCount() {
        return 0;
    }
}
