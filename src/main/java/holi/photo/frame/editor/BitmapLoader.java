package holi.photo.frame.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Build;

import java.io.IOException;

public class BitmapLoader {
    /**
     * Decodes the file at path so its longer side is no more than about 2*maxSide pixels; returns
     * null if decoding fails.
     */
    public static Bitmap loadBitmap(final String path, final int maxSide) {
        try {
             // The orientation is read but not used, so the image is not rotated.
             new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        final Bitmap decodeSampled = decodeSampled(path, maxSide);
        if (decodeSampled == null) {
            return null;
        }
        // On API 13 and later the decoded bitmap is returned as is; the copy below runs only on
        // older versions.
        if (decodeSampled == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            return decodeSampled;
        }
        final Bitmap copy = decodeSampled.copy(Bitmap.Config.ARGB_8888, true);
        if (decodeSampled == copy) {
            return copy;
        }
        // On older versions a separate mutable copy replaces the original, which is freed.
        decodeSampled.recycle();
        return copy;
    }

    /**
     * Two passes: read the bounds only, then decode with a power-of-two sample size.
     */
    private static Bitmap decodeSampled(final String path, final int maxSide) {
        final BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
        bitmapFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bitmapFactoryOptions);
        int outWidth = bitmapFactoryOptions.outWidth;
        int outHeight = bitmapFactoryOptions.outHeight;
        int sampleSize;
        // Doubles the sample size while half the longer side is still above maxSide; with a
        // 4000-pixel side and maxSide=1000 it stops at 4, giving a 1000-pixel side.
        for (sampleSize = 1; Math.max(outWidth, outHeight) / 2 > maxSide; sampleSize *= 2) {
            outWidth /= 2;
            outHeight /= 2;
        }
        final BitmapFactory.Options bitmapFactoryOptions2 = new BitmapFactory.Options();
        bitmapFactoryOptions2.inSampleSize = sampleSize;
        final Bitmap decodeFile = BitmapFactory.decodeFile(path, bitmapFactoryOptions2);
        if (decodeFile != null) {
            AppLog.error("decoded file height", String.valueOf(decodeFile.getHeight()));
            AppLog.error("decoded file width", String.valueOf(decodeFile.getWidth()));
        }
        return decodeFile;
    }
}
