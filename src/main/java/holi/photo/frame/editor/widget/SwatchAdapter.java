/*
 * Shows drawable resource ids as icons in a RecyclerView and reports taps to a SelectionListener,
 * either as the tapped position or, in value mode, as the id stored at that position. When
 * keepSelection is on, the chosen row is marked by a background color, or with tintIcons by the
 * icon's selected state under a color state list. onAttachedToRecyclerView must run before any
 * click, because onClick resolves the tapped position through the stored RecyclerView.
 */
package holi.photo.frame.editor.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;

public class SwatchAdapter extends BaseRecyclerAdapter<SwatchAdapter.SwatchViewHolder> implements View.OnClickListener {

    public interface SelectionListener {
        void onItemSelected(int position);
    }

    boolean valueMode = false;
    boolean keepSelection = true;
    public int[] colors;//Mảng chứa id ảnh của frame
    RecyclerView recyclerView;
    View selectedView;
    /**
     * An int field defaults to 0, so the first item is drawn as selected until clearSelection sets
     * -1 or a tap moves the selection.
     */
    public int selectedPosition;
    SelectionListener listener;
    int defaultColor;
    int selectedColor;

    private final boolean tintIcons;

    public SwatchAdapter(int[] colors, SelectionListener listener, int defaultColor, int selectedColor, boolean valueMode, boolean keepSelection) {
        this.colors = colors;
        this.listener = listener;
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        this.valueMode = valueMode;
        this.keepSelection = keepSelection;
        this.tintIcons = false;
    }

    // Constructor với tham số tintIcons
    public SwatchAdapter(int[] colors, SelectionListener listener, int defaultColor, int selectedColor, boolean valueMode, boolean keepSelection, boolean tintIcons) {
        this.colors = colors;
        this.listener = listener;
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        this.valueMode = valueMode;
        this.keepSelection = keepSelection;
        this.tintIcons = tintIcons;
    }

    @Override
    public void clearSelection() {
        selectedView = null;
        selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(SwatchViewHolder holder, int position) {
        // Each array entry is passed to setImageResource as a drawable resource id.
        holder.bindIcon(colors[position], tintIcons);

        if (!tintIcons) {
            holder.itemView.setBackgroundColor(
                    selectedPosition == position ? selectedColor : defaultColor);
        } else {
            // With tinting, the selected state drives the tint from the color state list, and the
            // background stays at the default color.
            holder.iconView.setSelected(selectedPosition == position);
            holder.itemView.setBackgroundColor(defaultColor);
        }

    }

    @Override
    public SwatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item, null);
        SwatchViewHolder holder = new SwatchViewHolder(view, valueMode);
        // One adapter-wide listener serves every row; onClick finds out which row was tapped from
        // the view itself.
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * The list redraws only after a notify method is called, because this assignment doesn't
     * notify.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        if (colors == null) return 0;
        return colors.length;
    }

    @Override
    public void onClick(View v) {
        int pos = recyclerView.getChildAdapterPosition(v);
        // The previous row's background is reset right away, and notifyDataSetChanged at the end
        // rebinds every row so onBindViewHolder paints the final state.
        RecyclerView.ViewHolder previousHolder = recyclerView.findViewHolderForAdapterPosition(selectedPosition);
        if (previousHolder != null) {
            previousHolder.itemView.setBackgroundColor(defaultColor);
        }
        if (selectedView != null) {
            AppLog.debug("Adapter", "selectedListItem " + pos);
        }
        if (valueMode) {
            // In value mode a tap on position 2 reports colors[2] instead of 2.
            listener.onItemSelected(colors[pos]);
        } else {
            listener.onItemSelected(pos);
        }
        // Without keepSelection the tap is still reported, but selectedPosition and the highlight
        // stay unchanged.
        if (keepSelection) {
            selectedPosition = pos;
            v.setBackgroundColor(selectedColor);
            selectedView = v;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static class SwatchViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        private final Context context;
        private int iconResId;

        public SwatchViewHolder(View v, boolean valueMode) {
            super(v);
            // The context is kept so bindIcon can load the tint color state list from resources.
            context = v.getContext();
            iconView = v.findViewById(R.id.image_view_collage_icon);
            if (valueMode) {
                iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        public void bindIcon(int iconResId, boolean tintIcons) {
            this.iconResId = iconResId;
            iconView.setImageResource(iconResId);

            // tintIcons is fixed per adapter, so every holder in one list is either always tinted
            // or never tinted.
            if (tintIcons) {
                androidx.core.widget.ImageViewCompat.setImageTintList(iconView,
                        context.getResources().getColorStateList(R.color.color_ratio_selector));
            }

            // Both views are made visible on each bind, whatever visibility a recycled holder
            // carried before.
            itemView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
        }
    }
}
