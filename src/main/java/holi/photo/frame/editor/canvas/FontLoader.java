package holi.photo.frame.editor.canvas;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces from the app's assets, each loaded once.
 */
public class FontLoader {
    /**
     * Keyed by asset path. A font that fails to load is not cached, so it is tried again.
     */
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    /**
     * Returns null when the asset is missing or is not a font.
     */
    public static synchronized Typeface load(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                cache.put(assetPath, typeface);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return typeface;
    }
}
