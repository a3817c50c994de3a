/*
 * Static helpers for EXIF-based rotation, dp-to-pixel conversion, Glide image loading into
 * ImageViews, saving bitmaps to files, media-scanner registration, and small view and settings
 * utilities. The methods share no state. saveBitmap calls createDirectory for the target's parent
 * folder before writing, and saveAsJpeg and saveAsPng fix its format and quality. Both Glide
 * loaders build the same option set, and loadImageFromPath passes a single drawable for
 * placeholder, error and fallback. scanFiles hands paths to the media scanner, and
 * MediaScanListener logs each completion.
 */
package app.ui.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.listener.ImageLoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Reads the EXIF orientation tag from the file at path, treating a missing tag as NORMAL, and
     * rotates by 90, 180 or 270 degrees through CommonUtils. Any other tag value, including
     * mirrored orientations, returns the input bitmap unchanged. An IOException opening the file
     * does the same.
     */
    public static Bitmap fixOrientation(Bitmap bitmap, String path) {
        try {
            ExifInterface ei = new ExifInterface(path);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            Bitmap rotatedBitmap;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotatedBitmap = CommonUtils.getInstance().rotateBitmap(bitmap, 90.0F);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotatedBitmap = CommonUtils.getInstance().rotateBitmap(bitmap, 180.0F);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotatedBitmap = CommonUtils.getInstance().rotateBitmap(bitmap, 270.0F);
                    break;

                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    rotatedBitmap = bitmap;
            }
            return rotatedBitmap;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static float dpToPx(float dp, Context context) {
        // densityDpi is divided by the 160 dpi baseline; for example, a 480 dpi screen gives 3.0,
        // so 10 dp becomes 30 px.
        float density = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return dp * density;
    }

    public static void createDirectory(final String path) {
        File imgPath = new File(path);
        if (!imgPath.exists()) {
            // mkdirs also creates missing parent folders; its boolean result is ignored, so a
            // failure only surfaces when the file is later opened.
            imgPath.mkdirs();
        }
    }

    /**
     * Loads source as a bitmap with every disk cache strategy enabled. fallback is shown when
     * source is null, and placeholder is shown while loading and again on error.
     */
    public static void loadImage(final Context context, final ImageView view, final Object source, final int fallback, final int placeholder) {
        RequestOptions requestOptions = RequestOptions.centerInsideTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                .placeholder(placeholder)
                .fallback(fallback);
        requestOptions.error(placeholder);

        Glide.with(context).asBitmap().load(source).apply(requestOptions).into(view);
    }

    public static void loadImageWithCallback(final Context context, final ImageView view, final Object source, final int fallback, final int placeholder, final ImageLoadCallback callback) {
        RequestOptions requestOptions = RequestOptions.centerInsideTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                .placeholder(placeholder)
                .fallback(fallback);
        requestOptions.error(placeholder);
        // A custom target lets the callback run once the bitmap has been set or the load has
        // failed.
        Glide.with(context).asBitmap().load(source).apply(requestOptions).into(new BitmapImageViewTarget(view) {
            @Override
            public void onResourceReady(final Bitmap resource, final Transition<? super Bitmap> transition) {
                // super puts the bitmap into the view before the callback is notified.
                super.onResourceReady(resource, transition);
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override public void onLoadCleared(final Drawable placeholder) {
                super.onLoadCleared(placeholder);
            }

            @Override
            public void onLoadFailed(final Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Failure also reports onComplete, so the callback cannot tell success from error;
                // it only learns that loading has finished.
                if (callback != null) {
                    callback.onComplete();
                }
            }

        });
    }

    /**
     * The same empty-background drawable serves as fallback, placeholder and error image.
     */
    public static void loadImageFromPath(final Context context, final ImageView view, final String path, final ImageLoadCallback callback) {
        loadImageWithCallback(context, view, path, R.drawable.mylibsutil_bg_null, R.drawable.mylibsutil_bg_null, callback);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static DisplayMetrics getSystemDisplayMetrics() {
        // Metrics come from the system-wide Resources rather than from any Context.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static void openAppSettings(final Context context, final String packageName) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Produces a package:<packageName> Uri, which the application-details settings screen uses
        // to pick the app.
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void removeLayoutListener(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        int sdkVersion = ImageUtils.getSdkVersion();
        ViewTreeObserver obs = view.getViewTreeObserver();
        // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN), so older devices use
        // the older method name.
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            obs.removeGlobalOnLayoutListener(listener);
        }
        else {
            obs.removeOnGlobalLayoutListener(listener);
        }
    }

    public static boolean saveBitmap(final Bitmap bitmap, final String savePath, final Bitmap.CompressFormat compressFormat, final int quality) {
        boolean successful = false;
        // The parent folder is everything before the last slash. savePath must contain a slash,
        // because an idx of -1 makes substring throw before the try is reached.
        final int idx = savePath.lastIndexOf("/");
        createDirectory(savePath.substring(0, idx));
        FileOutputStream out = null;
        // Any exception while opening the stream or compressing leaves successful false.
        try {
            out = new FileOutputStream(savePath);
            // the result of compress() is not checked; reaching this line counts as success
            bitmap.compress(compressFormat, quality, out);
            successful = true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (out != null) {
                    // Close errors are only logged, so a completed write still returns true.
                    out.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        return successful;
    }

    public static boolean saveAsJpeg(final Bitmap bitmap, final String savePath) {
        return ImageUtils.saveBitmap(bitmap, savePath, Bitmap.CompressFormat.JPEG, 100);
    }

    public static boolean saveAsPng(final Bitmap bitmap, final String savePath) {
        // PNG is lossless, so a quality of 100 has no effect here.
        return ImageUtils.saveBitmap(bitmap, savePath, Bitmap.CompressFormat.PNG, 100);
    }

    //add to gallery
    public static void scanFile(final Context context, final String path) {
        scanFiles(context, new String[]{path});
    }

    public static void scanFiles(final Context context, final String[] paths) {
        // Null MIME types let the scanner infer each type from the file extension.
        MediaScannerConnection.scanFile(context, paths, null, new MediaScanListener());
    }

    public static void setViewSize(final View target, final int width, final int height) {
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        // Mutates the existing params in place. target must already have layout params, because a
        // null from getLayoutParams makes this line throw.
        layoutParams.width = width;
        layoutParams.height = height;
    }

    static class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(final String path, final Uri uri) {
            Logger.debug("SCAN MEDIA FILE", "SCAN MEDIA COMPLETED: " + path);
        }
    }
}
