package holi.photo.frame.editor.ui.listener;

import android.graphics.Typeface;

/**
 * Callback that passes a new Typeface whenever the font changes.
 */
public interface TypefaceListener {

    void onTypefaceChanged(Typeface typeface);
}
