package holi.photo.frame.editor.ui.listener;

import android.graphics.Bitmap;

/**
 * Four callbacks: an int, a String, a Bitmap, or cancellation.
 */
public interface BitmapListener {

    void onIntResult(int result);

    void onStringResult(String result);

    void onBitmapReady(Bitmap bitmap);

    void onCancel();
}
