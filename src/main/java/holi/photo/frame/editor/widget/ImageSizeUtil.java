package holi.photo.frame.editor.widget;

/**
 * Photo sizes that fit in the memory left to the app.
 */
public class ImageSizeUtil {
    /** Longest side of a saved render, when memory allows it. */
    private static final float MAX_RENDER_SIZE = 2160f;

    /**
     * The largest side for count square ARGB bitmaps that together take at most half of the free
     * heap, capped at upperLimit.
     */
    public static int getScaledSize(int count, float upperLimit) {
        Runtime runtime = Runtime.getRuntime();
        // The used heap is total minus free, so this is how far the heap can still grow.
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        // Each ARGB pixel takes 4 bytes. For example, 64 MiB free with count 1 gives sqrt(33554432
        // / 4) ≈ 2896, which is then capped to 2160.
        float side = (float) Math.sqrt(free / 2.0 / (count * 4.0));
        return (int) Math.min(side, upperLimit);
    }

    /** The side that a saved render is scaled up to. */
    public static float getUpperScale() {
        // The int side is widened to float.
        return getScaledSize(1, MAX_RENDER_SIZE);
    }
}
