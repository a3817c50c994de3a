/*
 * Catalogues seven GPUImage effects and builds them. getEffectsData describes each option in four
 * parallel lists, so one index gives an effect's option, title, starting value and lock state.
 * createFilter turns an option into a ready filter. EffectAdjuster then maps a 0-100 progress
 * linearly onto the parameter of that filter.
 */
package holi.photo.frame.editor.ui.components.effect;

import android.content.Context;
import android.graphics.BitmapFactory;

import holi.photo.frame.editor.R;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

/**
 * The GPUImage effects that FilterEffectsActivity offers, with their titles, starting seek bar
 * values (-1: no adjuster) and lock states, and the adjuster that maps a 0-100 seek bar onto each
 * filter's own parameter.
 */
public class EffectsManager {

    /**
     * Each value has its own case in createFilter.
     */
    public enum FilterOption {
        LOOKUP_AMATORKA, COLOR_BALANCE, SHARPEN, MONOCHROME, SKETCH, TOON, SMOOTH_TOON
    }

    /**
     * add keeps the four lists the same length, so index i of each list describes the same effect.
     */
    public static class EffectsData {
        public List<FilterOption> filters = new ArrayList<>();
        public List<String> titles = new ArrayList<>();
        public List<Integer> startProgresses = new ArrayList<>();
        public List<LayoutEffects.LockState> lockStates = new ArrayList<>();

        /**
         * Appends to all four lists together, and every effect starts unlocked with lock state
         * NONE.
         */
        void add(FilterOption filter, String title, int startProgress) {
            filters.add(filter);
            titles.add(title);
            startProgresses.add(startProgress);
            lockStates.add(LayoutEffects.LockState.NONE);
        }
    }

    public static EffectsData getEffectsData() {
        EffectsData data = new EffectsData();
        data.add(FilterOption.LOOKUP_AMATORKA, "Lookup", 100);
        data.add(FilterOption.COLOR_BALANCE, "Color Balance", 50);
        data.add(FilterOption.SHARPEN, "Sharpen", 50);
        data.add(FilterOption.MONOCHROME, "Monochrome", 100);
        data.add(FilterOption.SKETCH, "Sketch", -1);
        data.add(FilterOption.TOON, "Toon", 20);
        data.add(FilterOption.SMOOTH_TOON, "Smooth Toon", 50);
        return data;
    }

    /**
     * Returns a new filter on each call. The lookup filter also decodes the lookup_amatorka
     * drawable as its colour table, and the monochrome filter gets a fixed RGBA colour.
     */
    public static GPUImageFilter createFilter(Context context, FilterOption option) {
        switch (option) {
            case LOOKUP_AMATORKA:
                GPUImageLookupFilter lookup = new GPUImageLookupFilter();
                lookup.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookup;
            case COLOR_BALANCE:
                return new GPUImageColorBalanceFilter();
            case SHARPEN:
                return new GPUImageSharpenFilter();
            case MONOCHROME:
                GPUImageMonochromeFilter monochrome = new GPUImageMonochromeFilter();
                monochrome.setColor(new float[]{0.6f, 0.45f, 0.3f, 1.0f});
                return monochrome;
            case SKETCH:
                return new GPUImageSketchFilter();
            case TOON:
                return new GPUImageToonFilter();
            case SMOOTH_TOON:
                return new GPUImageSmoothToonFilter();
            // Reached by any FilterOption without a case above. A null option throws
            // NullPointerException at the switch instead.
            default:
                throw new IllegalArgumentException("No filter of that type!");
        }
    }

    public static class EffectAdjuster {
        private final GPUImageFilter filter;

        public EffectAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * True exactly for the filter types that applyProgress handles. The tests use instanceof,
         * so subclasses of these types count as well.
         */
        public boolean hasAdjuster() {
            return filter instanceof GPUImageLookupFilter || filter instanceof GPUImageColorBalanceFilter
                    || filter instanceof GPUImageSharpenFilter || filter instanceof GPUImageMonochromeFilter
                    || filter instanceof GPUImage3x3TextureSamplingFilter || filter instanceof GPUImageSmoothToonFilter;
        }

        /**
         * At 50, lookup intensity is 0.5 and the colour balance midtones come from 50, 25 and 16
         * (integer division), giving 0.5, 0.25 and 0.16. Sharpness is 0.0 on the -4..4 range,
         * monochrome intensity is 0.5, line size is 2.5 and smooth toon blur is 1.0. A filter of
         * any other type is left unchanged.
         */
        public void applyProgress(int percentage) {
            if (filter instanceof GPUImageLookupFilter) {
                ((GPUImageLookupFilter) filter).setIntensity(range(percentage, 0f, 1f));
            } else if (filter instanceof GPUImageColorBalanceFilter) {
                ((GPUImageColorBalanceFilter) filter).setMidtones(new float[]{
                        range(percentage, 0f, 1f), range(percentage / 2, 0f, 1f), range(percentage / 3, 0f, 1f)});
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4f, 4f));
            } else if (filter instanceof GPUImageMonochromeFilter) {
                ((GPUImageMonochromeFilter) filter).setIntensity(range(percentage, 0f, 1f));
            } else if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(range(percentage, 0f, 5f));
            } else if (filter instanceof GPUImageSmoothToonFilter) {
                ((GPUImageSmoothToonFilter) filter).setBlurSize(range(percentage, 0f, 2f));
            }
        }

        /**
         * Linear map from 0-100 onto start..end: 0 gives start and 100 gives end. For example, 25
         * on -4..4 gives 8*25/100-4 = -2. Values outside 0-100 are not clamped.
         */
        private static float range(int percentage, float start, float end) {
            return (end - start) * percentage / 100f + start;
        }
    }
}
