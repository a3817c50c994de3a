package holi.photo.frame.editor.ui.components;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import e.g.a.b.m.a;
import e.g.a.b.o.b;

/**
 * Helper class used to load images through a shared image loader.
 */
public class ImageLoadHelper {

    /******************************************************************************/
    /****************************   Public Functions   ****************************/
    /******************************************************************************/

    public static void loadImage(Activity activity, String imgPath, ImageLoadTarget imageLoadTarget, b listener) {
        // initLoader runs first so the shared loader is configured before any request is made.
        initLoader(activity);
        e.g.a.b.d_2.f().c(imgPath, getOrCreateImageView(activity, imgPath),
            null, imageLoadTarget, listener);
    }

    /**
     * One ImageView is created on the first call and shared by every later call. Its tag keeps the
     * first path only; paths from later calls are not stored.
     */
    private static ImageView cachedImage;
    public static ImageView getOrCreateImageView(Activity activity, String imgPath) {
        e.g.a.b.j.e_2 screenSize = new e.g.a.b.j.e_2(0, 0);
        if (cachedImage == null) {
            cachedImage = new ImageView(activity);
            cachedImage.setLayoutParams(new ViewGroup.LayoutParams(screenSize.b(), screenSize.a()));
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
        // Per the method's contract, configuration happens only while h() is false; later calls
        // skip it.
        if (!e.g.a.b.d_2.f().h()) {
            e.g.a.b.d_2 imageLoader = e.g.a.b.d_2.f();
            e.g.a.b.e_2.b config = new e.g.a.b.e_2.b(context);
            config.x(10);
            // The two numbers are 10,000 and 20,000.
            config.v(new a(context, 10 * 1000, 20 * 1000));
            e.g.a.b.c_2.b options = new e.g.a.b.c_2.b();
            options.u(true);
            // t() runs after u(true), so that setting is part of the options handed to config.
            config.u(options.t());
            config.y();
            imageLoader.g(config.t());
        }
    }

}
