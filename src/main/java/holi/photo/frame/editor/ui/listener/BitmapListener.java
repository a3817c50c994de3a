package holi.photo.frame.editor.ui.listener;

import android.graphics.Bitmap;

/**
 * A download's start (its URL), progress (percent), loaded Bitmap, or failure.
 */
public interface BitmapListener {

    void onProgress(int percent);

    void onStart(String url);

    void onLoaded(Bitmap bitmap);

    void onFailed();
}
