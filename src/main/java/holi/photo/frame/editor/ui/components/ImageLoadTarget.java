/*
 * Image-loading listener that ImageLoadHelper.loadImage takes as its target; it overrides none of
 * SimpleImageLoadingListener's callbacks and does not keep the ImageView passed to its
 * constructor.
 */
package holi.photo.frame.editor.ui.components;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageLoadTarget extends SimpleImageLoadingListener {

    /******************************************************************************/
    /*****************************   Constructor   ********************************/
    /******************************************************************************/

    /**
     * Constructor.
     */
    public ImageLoadTarget(ImageView imageView) {}

}
