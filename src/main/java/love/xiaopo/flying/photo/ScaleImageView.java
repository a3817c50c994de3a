package love.xiaopo.flying.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image layer of the editor (photo, filter, overlay, scratches, filmy); the zoom layout scales
 * the layers together.
 */
public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context, AttributeSet attrs) {
        // This is the only constructor, so code that builds one must pass an attribute set.
        super(context, attrs);
    }
}
