package holi.photo.frame.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Build;

import java.io.IOException;

public class BitmapLoader {
    /**
     * Decodes the file at s so its longer side is no more than about 2*n pixels; returns null if
     * decoding fails.
     */
    public static Bitmap loadBitmap(final String s, final int n) {
        try {
             // The orientation is read but not used, so the image is not rotated.
             new ExifInterface(s).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        final Bitmap decodeSampled = decodeSampled(s, n);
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
    private static Bitmap decodeSampled(final String s, final int n) {
        final BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
        bitmapFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(s, bitmapFactoryOptions);
        int outWidth = bitmapFactoryOptions.outWidth;
        int outHeight = bitmapFactoryOptions.outHeight;
        int n2;
        // Doubles the sample size while half the longer side is still above n; with a 4000-pixel
        // side and n=1000 it stops at 4, giving a 1000-pixel side.
        for (n2 = 1; Math.max(outWidth, outHeight) / 2 > n; n2 *= 2) {
            outWidth /= 2;
            outHeight /= 2;
        }
        final BitmapFactory.Options bitmapFactoryOptions2 = new BitmapFactory.Options();
        bitmapFactoryOptions2.inSampleSize = n2;
        final Bitmap decodeFile = BitmapFactory.decodeFile(s, bitmapFactoryOptions2);
        if (decodeFile != null) {
            AppLog.error("decoded file height", String.valueOf(decodeFile.getHeight()));
            AppLog.error("decoded file width", String.valueOf(decodeFile.getWidth()));
        }
        return decodeFile;
    }
}
