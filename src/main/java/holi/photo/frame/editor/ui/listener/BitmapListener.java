package holi.photo.frame.editor.ui.listener;

import android.graphics.Bitmap;

/**
 * A download's start (its URL), progress (percent), loaded Bitmap, or failure.
 */
public interface BitmapListener {

    void onProgress(int result);

    void onStart(String result);

    void onLoaded(Bitmap bitmap);

    void onFailed();
}
