package holi.photo.frame.editor.ui.components;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Helper class used to load images through a shared image loader.
 */
public class ImageLoadHelper {

    /******************************************************************************/
    /****************************   Public Functions   ****************************/
    /******************************************************************************/

    public static void loadImage(Activity activity, String imgPath, ImageLoadTarget imageLoadTarget, ImageLoadingProgressListener listener) {
        // initLoader runs first so the shared loader is configured before any request is made.
        initLoader(activity);
        ImageLoader.getInstance().displayImage(imgPath, getOrCreateImageView(activity, imgPath),
            null, imageLoadTarget, listener);
    }

    /**
     * One ImageView is created on the first call and shared by every later call. Its tag keeps the
     * first path only; paths from later calls are not stored.
     */
    private static ImageView cachedImage;
    public static ImageView getOrCreateImageView(Activity activity, String imgPath) {
        ImageSize screenSize = new ImageSize(0, 0);
        if (cachedImage == null) {
            cachedImage = new ImageView(activity);
            cachedImage.setLayoutParams(new ViewGroup.LayoutParams(screenSize.getWidth(), screenSize.getHeight()));
            cachedImage.setTag(imgPath);
        }
        return cachedImage;
    }

    /******************************************************************************/
    /***************************   Private functions   ****************************/
    /******************************************************************************/

    /**
     * Initializes the image loader configuration if it is not initialized yet.
     */
    private static void initLoader(Activity context) {
        // Per the method's contract, configuration happens only while isInited() is false; later calls
        // skip it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
            config.threadPoolSize(10);
            // The two numbers are 10,000 and 20,000.
            config.imageDownloader(new BaseImageDownloader(context, 10 * 1000, 20 * 1000));
            DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
            options.cacheInMemory(true);
            // build() runs after cacheInMemory(true), so that setting is part of the options handed to config.
            config.defaultDisplayImageOptions(options.build());
            config.writeDebugLogs();
            imageLoader.init(config.build());
        }
    }

}
