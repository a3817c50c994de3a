/*
 * Gets a MediaStore mini thumbnail for an id and turns it by the given orientation. rotateBitmap
 * returns null for 0 degrees, which loadThumbnail reads as keeping the original. When a new bitmap
 * is made, the original is recycled.
 */
package holi.photo.frame.editor.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.util.Log;

public class GalleryUtility {

    public static Bitmap loadThumbnail(Context context, long thumbId, int orientation) {
        Bitmap lastBitmap = null;
        try {
            lastBitmap = MediaStore.Images.Thumbnails.getThumbnail(
                    context.getContentResolver(), thumbId,
                    MediaStore.Images.Thumbnails.MINI_KIND, null);
        } catch (Exception e) {

            // Any failure from the content resolver is logged and leaves lastBitmap null, so the
            // method returns null.
            Log.wtf("GalleryUtility bitmap : ", "bitmap failed " + e);

        }

        if (lastBitmap == null)
            return null;
        Bitmap rotatedBitmap = rotateBitmap(lastBitmap, orientation);
        if (rotatedBitmap == null) {
            return lastBitmap;
        }
        // createBitmap can hand back its source unchanged, and recycling it here would destroy the
        // bitmap being returned.
        if (rotatedBitmap == lastBitmap)
            return rotatedBitmap;
        lastBitmap.recycle();
        return rotatedBitmap;


    }

    private static Bitmap rotateBitmap(Bitmap origin, int degrees) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();

        if (degrees == 90) {
            matrix.postRotate(90);
        } else if (degrees == 180) {
            matrix.postRotate(180);
        } else if (degrees == 270) {
            matrix.postRotate(270);
        }
        // Values other than 0, 90, 180 and 270 leave the matrix as identity but still go through
        // createBitmap.
        if (degrees == 0)
            return null;

        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }
}
