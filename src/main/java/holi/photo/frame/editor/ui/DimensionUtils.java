package holi.photo.frame.editor.ui;

import android.app.Activity;

import app.ui.helper.CommonUtils;

/**
 * Sizes kept free of the collage on the editor screen.
 */
public class DimensionUtils {

    /**
     * The height in pixels of a band of the given dp that the editor's controls take.
     */
    public static int reservedHeight(Activity activity, int dp) {
        // The band's dp is converted through CommonUtils.dpToPxContext, with this activity as the
        // context.
        return CommonUtils.dpToPxContext(activity, dp);
    }
}
