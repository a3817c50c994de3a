/*
 * Tears down view hierarchies so their resources can be released. Starting from an activity's
 * content view or any given view, it walks the tree depth first: it clears each view's listeners,
 * drops backgrounds and images, destroys web views and removes every group's children. Errors are
 * logged as warnings with the tag. A walk that finishes without a caught error ends with a
 * garbage-collection request.
 */
package app.ui.helper;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

public class ViewRecycler extends ImageUtils {
    public static String tag = "ViewUtils";

    /**
     * A null activity is ignored. Exceptions from reaching the window or the content view are
     * logged, not thrown.
     */
    public static void recycleActivity(Activity activity) {
        if (activity != null) {
            try {
                // android.R.id.content is the root of the activity's own layout.
                recycleViewTree(activity.getWindow().findViewById(android.R.id.content));
            } catch (Exception e) {
                logError(e.getMessage());
            }
        }
    }

    /**
     * Clearing the drawable's callback stops the background from referring back to the view.
     * setBackgroundDrawable is used below API 16, where setBackground is not available.
     */
    public static void recycleView(View view) {
        if (view != null) {
            Drawable background = view.getBackground();
            if (background != null) {
                background.setCallback(null);
            }
            if (ImageUtils.getSdkVersion() < Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(null);
            } else {
                view.setBackground(null);
            }
        }
    }

    /**
     * Clears the image through both setters, then clears the background through recycleView.
     */
    public static void recycleImageView(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageDrawable(null);
            imageView.setImageBitmap(null);
            recycleView(imageView);
        }
    }

    /**
     * System.gc runs for a null view or after a walk with no caught error. When any Throwable is
     * caught, it is logged and the method returns before the gc call.
     */
    public static void recycleViewTree(View view) {
        if (view != null) {
            try {
                clearListeners(view);
                if (view instanceof ViewGroup) {
                    clearChildren((ViewGroup) view);
                }
            } catch (Throwable e) {
                logError(e.getMessage());
                return;
            }
        }
        System.gc();
    }

    /**
     * ImageView and WebView are checked before the general case, since both are also plain Views.
     */
    public static void recycleAnyView(View view) {
        if (view != null) {
            if (view instanceof ImageView) {
                recycleImageView((ImageView) view);
            } else if (view instanceof WebView) {
                recycleWebView((WebView) view);
            } else {
                recycleView(view);
            }
        }
    }

    /**
     * Frees the drawing cache, then destroys the WebView; after destroy it must not be used again.
     */
    public static void recycleWebView(WebView webView) {
        if (webView != null) {
            webView.destroyDrawingCache();
            webView.destroy();
        }
    }

    private static void logError(String msg) {
        Logger.warning(tag, " " + msg);
    }

    /**
     * Each child is cleared and recursed into before removeAllViews detaches them all. The count
     * is read once, before any child is removed.
     */
    private static void clearChildren(ViewGroup group) {
        int count = group.getChildCount();
        for (int j = 0; j < count; j++) {
            View view = group.getChildAt(j);
            clearListeners(view);
            if (view instanceof ViewGroup) {
                clearChildren((ViewGroup) view);
            }
        }
        try {
            group.removeAllViews();
        } catch (Throwable e) {
            logError(e.getMessage());
        }
    }

    /**
     * Each setter sits in its own try, so one failure does not skip the rest. recycleAnyView runs
     * last and outside any try, so its exceptions reach the caller.
     */
    private static void clearListeners(View view) {
        try {
            view.setOnClickListener(null);
        } catch (Throwable e) {
            Logger.warning(tag, "" + e.getMessage());
        }
        try {
            view.setOnCreateContextMenuListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        try {
            view.setOnFocusChangeListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        try {
            view.setOnKeyListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        try {
            view.setOnLongClickListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        try {
            view.setOnClickListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        recycleAnyView(view);
    }
}
