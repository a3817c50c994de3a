package holi.photo.frame.editor.ui.components;

import android.widget.ImageView;

/**
 * Target passed to ImageLoadHelper.loadImage. The constructor keeps nothing from its ImageView
 * argument.
 */
public class ImageLoadTarget extends e.g.a.b.o.c_2 {

    /******************************************************************************/
    /*****************************   Constructor   ********************************/
    /******************************************************************************/

    /**
     * Constructor.
     */
    public ImageLoadTarget(ImageView imageView) {}

}
