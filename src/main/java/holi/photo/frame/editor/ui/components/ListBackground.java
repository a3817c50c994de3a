/*
 * Drives the editor's background panel, which has two horizontal lists: preset background tiles
 * and solid colour tiles. Background tile 0 opens the activity's collage photo picker; the others
 * select a remote image whose URL is built from the tile number. Colour tiles send a hex string
 * back through onItemClick, and the palette's header tile opens a colour picker dialog whose
 * choice goes to the activity as an int. The outer class sizes both lists from the screen height,
 * handles apply and cancel, and fades the panel in.
 */
package holi.photo.frame.editor.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.listener.ItemListener;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;

import app.model.Flag;
import app.model.Placeholder;
import app.ui.helper.CommonUtils;
import app.ui.helper.ImageUtils;
import app.ui.helper.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListBackground implements ItemListener, OnTouchActionListener {
    @BindView(R.id.image_bkg_apply)
    ImageView backgroundApply;
    @BindView(R.id.image_bkg_cancel)
    ImageView backgroundCancel;
    @BindView(R.id.recycle_list_bkg)
    RecyclerView mListBkg;
    @BindView(R.id.recycle_list_color)
    RecyclerView mListColor;
    @BindView(R.id.layout_background)
    RelativeLayout layoutBackground;
    @BindView(R.id.linear_container_bkg)
    LinearLayout linearContainer;
    @BindView(R.id.text_reload_bkg)
    TextView textReload;
    @BindView(R.id.progress_loading_bkg)
    ProgressBar progressLoading;
    private PhotoEditorActivity activity;
    /**
     * Built lazily on first use and then reused, so the dialog keeps its own state between
     * openings.
     */
    private ColorPickerDialog colorPicker;
    private Placeholder bkgAdapter;
    /**
     * Seeds the picker when it is first built and afterwards holds the last picked colour.
     */
    private int color = Color.BLACK;
    private boolean hasColor = false;
    /**
     * Side of every square tile in both lists; it is 0 until initLists computes it.
     */
    private int itemSize = 0;

    /**
     * Binds against the activity's own layout, so the panel views must be in the activity's
     * content. initLists must run before initColorList, because it sets the itemSize the colour
     * adapter copies.
     */
    public ListBackground(PhotoEditorActivity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity);
        initLists();
        initColorList();
    }

    private void closePanel() {
        setPanelVisibility(View.GONE);
        activity.getTopTools().setTopVisibility(View.VISIBLE);
    }

    private void initLists() {
        setReloadVisible(false);
        layoutBackground.setOnClickListener(new BackgroundClickListener());
        CommonUtils.getInstance().setScaleFeedbackSimple(backgroundCancel, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(backgroundApply, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(textReload, this);

        // The container takes 16% of the screen height and each tile half of that. For example, a
        // height of 1920 gives 1920 / 100 * 16 = 307.2, cast to 307, so each tile is 153 pixels
        // square.
        int listSize = (int) (ScreenMetrics.height / 100f * 16);
        linearContainer.getLayoutParams().height = listSize;
        itemSize = listSize / 2;

        // Each RecyclerView needs its own LayoutManager, because Android rejects a manager that is
        // already attached to another list; hence a second one is built below.
        LinearLayoutManager mLinearLayoutManagerHorizontal = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        mListColor.setHasFixedSize(true);
        mListColor.setLayoutManager(mLinearLayoutManagerHorizontal);

        mLinearLayoutManagerHorizontal = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        mListBkg.setHasFixedSize(true);
        mListBkg.setLayoutManager(mLinearLayoutManagerHorizontal);

        // The tile size is set before the adapter is attached, so the first tiles are created at
        // the right size.
        ListBackgroundAdapter listAdapter = new ListBackgroundAdapter(activity, bkgAdapter);
        listAdapter.setItemListener(this);
        listAdapter.setItemSize(itemSize);
        mListBkg.setAdapter(listAdapter);
    }

    private void initColorList() {
        ListColorAdapter listAdapter = new ListColorAdapter(activity);
        listAdapter.setItemListener(this);
        listAdapter.setItemSize(itemSize);
        mListColor.setAdapter(listAdapter);
    }

    private void showColorPicker() {
        // Skipped while the activity is finishing, so no dialog is shown on a closing window.
        if (!activity.isFinishing()) {
            if (colorPicker == null) {
                colorPicker = new ColorPickerDialog(activity, color);
                colorPicker.setAlphaSliderVisible(true);
                colorPicker.setOnColorChangedListener(new ColorChangeListener());
            }
            if (colorPicker != null)
                colorPicker.show();
        }
    }

    private void setReloadVisible(boolean newListShown) {
        // INVISIBLE keeps the reload text's space in the layout, where GONE would let the other
        // views shift.
        textReload.setVisibility(newListShown ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onTouchAction(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.image_bkg_cancel:
                closePanel();
                break;
            case R.id.image_bkg_apply:
                closePanel();
                break;
        }
    }

    @Override
    public void onItemClick(int pos, View view, Object object) {
        if (object instanceof String) {
            String color = (String) object;
            if (color.equals("header"))
                showColorPicker();
            else {
                hasColor = true;
                activity.setBackgroundColorFromHex(color);
                Logger.debug("ListBackground", "COLOR: " + color);
            }
        } else if (!((Flag) object).getFlag()) {
            hasColor = false;
        } else
            activity.pickPhotosForCollage();
    }

    public boolean hidePanelIfShown() {
        // isShown is true only if the panel and all its ancestors are visible and attached, so a
        // hidden parent makes this return false even when the panel's own visibility is VISIBLE.
        if (!layoutBackground.isShown())
            return false;
        else {
            closePanel();
            return true;
        }
    }

    /**
     * Same guard, posting and fade-in rules as the border panel: no work if already in that state,
     * and only showing animates.
     */
    public void setPanelVisibility(final int visibility) {
        if (layoutBackground.getVisibility() == visibility)
            return;
        CommonUtils.getInstance().postToMainThread(new AnimationCallback() {
            @Override
            public void execute() {
                layoutBackground.setVisibility(visibility);
                if (visibility == View.VISIBLE)
                    layoutBackground.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
            }
        });
    }

    /**
     * An inner class, so its clicks call the outer activity directly instead of going through an
     * ItemListener.
     */
    class ListBackgroundAdapter extends RecyclerView.Adapter<ListBackgroundAdapter.Holder> {
        private List<Integer> items = new ArrayList<>();
        private Context context;
        private int itemSize = 0;

        ListBackgroundAdapter(Context context, Placeholder data) {
            this.context = context;
            // Items hold 0 to 49, so each tile's number equals its position.
            for (int i = 0; i < 50; i++)
                items.add(i);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final int pos = holder.getAdapterPosition();
            final int item = items.get(pos);

            // Tile 0 is the blur button, loaded from a drawable with a fade transition instead of
            // from the network.
            if (item == 0) {
                holder.imgBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                CommonUtils.getInstance().setScaleFeedback(holder.imgBackground, createClickListener(pos, item));
                Glide.with(context)
                        .asBitmap()
                        .load(R.drawable.pc_btn_blur_background)
                        .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                        .apply(RequestOptions
                                .centerInsideTransform()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .fitCenter())
                        .into(holder.imgBackground);
            } else {
                // Locale.US keeps the formatted number in ASCII digits whatever the device locale
                // is. For example, tile 12 puts 12 into the path format's placeholder.
                String url = String.format(Locale.US, AppKeys.domainUrl + AppKeys.backgroundPathFormat, item);
                Logger.debug("ListBackground", "URL: " + url);
                CommonUtils.getInstance().setScaleFeedback(holder.imgBackground, createClickListener(pos, item));
                ImageUtils.loadImage(context, holder.imgBackground, url, R.drawable.no_image_list_background, R.drawable.no_image_list_background);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view;
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.pf_item_list_background, viewGroup, false);
            ViewGroup.LayoutParams imgParams = view.getLayoutParams();
            imgParams.width = itemSize;
            imgParams.height = itemSize;

            view.setLayoutParams(imgParams);
            return new Holder(view);
        }

        /**
         * object is the tile's Integer number: 0 opens the collage photo picker, and any other
         * number rebuilds the same URL as in binding and passes it to selectBackground with false.
         */
        public void onItemClick(int pos, Object object) {
            if (((Integer) object) == 0)
                activity.pickPhotosForCollage();
            else {
                final int backgroundNumber = items.get(pos);
                final String url = String.format(Locale.US, AppKeys.domainUrl + AppKeys.backgroundPathFormat, backgroundNumber);
                activity.selectBackground(url, false);
                Logger.debug("ListBackground", "Full path: " + url);
            }
        }

        void setItemSize(int size) {
            itemSize = size;
        }

        void setItemListener(ItemListener listener) {

        }

        /**
         * Captures the position and number at bind time, so a tap reports the tile as it was
         * bound.
         */
        private OnTouchActionListener createClickListener(final int pos, final Object object) {
            return new OnTouchActionListener() {
                @Override
                public void onTouchAction(View view, MotionEvent event) {
                    if (ListBackgroundAdapter.this != null)
                        onItemClick(pos, object);
                }
            };
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_background)
            ImageView imgBackground;

            Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Static, so it has no link to ListBackground and reports taps only through itemListener,
     * which ListBackground sets to itself.
     */
    static class ListColorAdapter extends RecyclerView.Adapter<ListColorAdapter.ViewHolder> {
        private Context context;
        private ItemListener itemListener;
        private int itemSize = 0;

        ListColorAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final int pos = holder.getAdapterPosition();
            final String color = AppPaths.colorPalettes[pos];

            // The header entry shows the choose-colour button and passes "header", which makes
            // onItemClick open the picker.
            if (color.equals("header")) {
                holder.viewColor.setBackgroundResource(R.drawable.pc_btn_choose_color_background);
                CommonUtils.getInstance().setScaleFeedback(holder.viewColor, createClickListener(pos, color));
            } else {
                // Palette entries have no '#', so one is added. Color.parseColor accepts #RRGGBB
                // or #AARRGGBB and throws IllegalArgumentException otherwise; "FF0000" becomes
                // "#FF0000".
                final String colorFull = "#" + color;
                holder.viewColor.setBackgroundColor(Color.parseColor(colorFull));
                CommonUtils.getInstance().setScaleFeedback(holder.viewColor, createClickListener(pos, colorFull));
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.pf_item_background_color, viewGroup, false);
            // The inflated params object is changed in place, which sizes the tile square without
            // calling setLayoutParams.
            ViewGroup.LayoutParams viewParams = view.getLayoutParams();
            viewParams.width = itemSize;
            viewParams.height = itemSize;

            return new ViewHolder(view);
        }

        void setItemSize(int size) {
            itemSize = size;
        }

        void setItemListener(ItemListener listener) {
            itemListener = listener;
        }

        /**
         * A tap is dropped when no listener is set; otherwise the bound position, view and colour
         * string are passed on.
         */
        private OnTouchActionListener createClickListener(final int pos, final Object object) {
            return new OnTouchActionListener() {
                @Override
                public void onTouchAction(View view, MotionEvent event) {
                    if (itemListener != null) {
                        itemListener.onItemClick(pos, view, object);
                    }
                }
            };
        }

        @Override
        public int getItemCount() {
            // One tile per palette entry, the header included.
            return AppPaths.colorPalettes.length;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.view_color)
            View viewColor;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * The chosen colour may carry alpha, since the dialog shows the alpha slider. It is stored, so
     * the field keeps the latest choice, and applied to the collage as an int.
     */
    class ColorChangeListener implements ColorPickerDialog.OnColorChangedListener {
        @Override
        public void onColorChanged(int newColor) {
            color = newColor;
            activity.setCollageBackgroundColor(color);
        }
    }

    /**
     * Its empty handler only makes the panel clickable, so taps on the panel's background are
     * consumed there.
     */
    class BackgroundClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
        }
    }

}
