/*
 * Two FilterAdapters and a seek bar drive a single render step that always redraws from
 * sourceBitmap, so brightness and overlay never build on earlier results. The host must call
 * setSourceBitmap, setBitmapListener and setFilterListener before the user acts, because render
 * and the frame list use them directly. selectTab takes a snapshot of both indexes and the
 * brightness, and onMenuClick restores it on Cancel. overlayRequest numbers each overlay load so
 * that only the newest one is drawn.
 */
package holi.photo.frame.editor.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.CommonUtils;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.adapter.FilterAdapter;

import java.util.Locale;

/**
 * The mirror screen's effect, frame and adjust panel, one tab each. Tab 0 lays a light overlay
 * from the server over the photo and tab 2 sets its brightness; the result goes to
 * EffectBitmapListener, or null when nothing is applied. Tab 1 lists the borders and only reports
 * the chosen index to the filter listener. Cancel puts back what the tab held when it was opened.
 */
public class EffectFragment extends Fragment {
    /**
     * The photo every render starts from; it is only drawn, never changed.
     */
    private Bitmap sourceBitmap;
    /**
     * The downloaded overlay for the current effect, or null after index 0.
     */
    private Bitmap overlayBitmap;
    private EffectBitmapListener bitmapListener;
    private FilterAdapter.FilterClickListener filterListener;
    private ViewFlipper viewFlipper;
    private SeekBar brightnessBar;
    private FilterAdapter effectAdapter;
    private FilterAdapter frameAdapter;
    /**
     * Kept so onCreateView can show the right tab if selectTab ran before the view existed.
     */
    private int selectedTab;
    /**
     * Seek bar progress from 0 to 200; 100 leaves the photo unchanged.
     */
    private int brightness = 100;
    /**
     * overlayIndex and frameIndex follow the adapters' highlighted items; overlayRequest counts
     * overlay loads so that older downloads can be recognised.
     */
    private int overlayIndex, frameIndex, overlayRequest;
    /**
     * The snapshot that selectTab takes and Cancel puts back.
     */
    private int savedBrightness = 100, savedOverlayIndex, savedFrameIndex;

    public interface EffectBitmapListener {
        void onBitmapChanged(Bitmap bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_effect, container, false);
        viewFlipper = view.findViewById(R.id.effect_view_flipper);
        // Shows any tab that selectTab chose before the view was created.
        viewFlipper.setDisplayedChild(selectedTab);
        int normalColor = ContextCompat.getColor(getContext(), R.color.transparent);
        int selectedColor = ContextCompat.getColor(getContext(), R.color.themeColor);

        // Holds overlayTotal + 1 items because index 0 means no overlay; a click runs loadOverlay.
        effectAdapter = new FilterAdapter(getContext(), AppKeys.overlayKey, AppKeys.overlayTotal + 1, this::loadOverlay, normalColor, selectedColor, 0);
        // Tracks the highlighted index separately from the click, so selectTab can take a snapshot
        // of it.
        effectAdapter.setSelectionListener(index -> overlayIndex = index);
        showList(view.findViewById(R.id.recycler_effect), effectAdapter);
        // Frame clicks only pass the index on to filterListener; nothing is rendered here.
        frameAdapter = new FilterAdapter(getContext(), AppKeys.borderKey, AppKeys.borderTotal + 1, index -> filterListener.onFilterClick(index), normalColor, selectedColor, 0);
        frameAdapter.setSelectionListener(index -> frameIndex = index);
        showList(view.findViewById(R.id.recycler_frame), frameAdapter);

        brightnessBar = view.findViewById(R.id.seekbar_brightness);
        // A range of 0-200 with 100 in the middle gives equal room to darken and to brighten.
        brightnessBar.setMax(200);
        brightnessBar.setProgress(brightness);
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Renders only when the thumb is released, not on every change, because each render
            // allocates a full-size bitmap.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                brightness = seekBar.getProgress();
                render();
            }
        });
        return view;
    }

    private void showList(RecyclerView list, FilterAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    /**
     * Index 0 removes the overlay; any other is fetched off the main thread.
     */
    private void loadOverlay(int index) {
        // Numbered before the index-0 branch as well, so clearing the overlay also voids any
        // download still running.
        int request = ++overlayRequest;
        if (index == 0) {
            overlayBitmap = null;
            render();
            return;
        }
        // The path format takes the index as its integer argument, and Locale.US keeps the digits
        // ASCII.
        String url = String.format(Locale.US, AppKeys.domainUrl + AppKeys.overlayPathFormat, index);
        new Thread(() -> {
            Bitmap bitmap = CommonUtils.loadBitmapFromUrl(url);
            // If the fragment is detached by the time the download ends, the result is dropped.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // If a newer pick or a clear has raised overlayRequest in the meantime, this
                    // result is discarded. For example, with picks 3 then 5, the download for 3
                    // finishing last is ignored.
                    if (request != overlayRequest) {
                        return;
                    }
                    overlayBitmap = bitmap;
                    render();
                });
            }
        }).start();
    }

    /**
     * Draws the photo with the brightness offset, then the overlay stretched over it.
     */
    private void render() {
        // With no overlay and neutral brightness, no bitmap is allocated and null is reported.
        if (overlayBitmap == null && brightness == 100) {
            bitmapListener.onBitmapChanged(null);
            return;
        }
        Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Maps progress to an offset added to R, G and B, with alpha kept: 0 gives -128, 150 gives
        // +64 and 200 gives +128.
        float offset = (brightness - 100) * 1.28f;
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0})));
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        if (overlayBitmap != null) {
            // A null source rect takes the whole overlay and stretches it to the result's size,
            // whatever its aspect ratio.
            canvas.drawBitmap(overlayBitmap, null, new Rect(0, 0, result.getWidth(), result.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        bitmapListener.onBitmapChanged(result);
    }

    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    public void setBitmapListener(EffectBitmapListener listener) {
        bitmapListener = listener;
    }

    public void setFilterListener(FilterAdapter.FilterClickListener listener) {
        filterListener = listener;
    }

    /**
     * Shows tab 0 (effect), 1 (frame) or 2 (adjust) and remembers its state for Cancel.
     */
    public void selectTab(int tab) {
        // The snapshot is retaken on each call, so Cancel undoes only the changes made since this
        // tab was last selected.
        selectedTab = tab;
        savedOverlayIndex = overlayIndex;
        savedFrameIndex = frameIndex;
        savedBrightness = brightness;
        // The view may not exist yet; onCreateView applies selectedTab later.
        if (viewFlipper != null) {
            viewFlipper.setDisplayedChild(tab);
        }
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Opens the adjust tab.
     */
    public void resetTab() {
        selectTab(2);
    }

    /**
     * The panel's buttons reach here through the activity. OK keeps what is applied; Cancel puts
     * back the state the tab was opened with.
     */
    public void onMenuClick(int id) {
        // Any id other than cancel returns at once, leaving the applied state as it is.
        if (id != R.id.button_lib_cancel) {
            return;
        }
        if (selectedTab == 0) {
            // Restores the highlight and reloads the saved overlay; the reload also voids any
            // pending download.
            effectAdapter.selectPosition(savedOverlayIndex);
            effectAdapter.notifyDataSetChanged();
            loadOverlay(savedOverlayIndex);
        } else if (selectedTab == 1) {
            frameAdapter.selectPosition(savedFrameIndex);
            frameAdapter.notifyDataSetChanged();
            // The saved frame index is reported again so the listener goes back to it.
            filterListener.onFilterClick(savedFrameIndex);
        } else {
            brightness = savedBrightness;
            // onProgressChanged does nothing, so setting the progress alone would not redraw;
            // render is therefore called directly.
            brightnessBar.setProgress(brightness);
            render();
        }
    }
}
