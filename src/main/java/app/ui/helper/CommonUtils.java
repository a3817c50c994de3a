/*
 * Gathers shared UI helpers behind one lazily created instance: progress and message dialogs, a
 * no-internet dialog with retry, runtime permission checks and requests, bitmap scaling and
 * rotation, press feedback on views, file sharing and opening the store page. Dialog work is
 * wrapped in AnimationCallback objects and passed to postToMainThread, which sends them as
 * messages to a single Handler. MessageCallback then runs each callback's execute when its message
 * is handled. The loadingDialog and downloadDialog fields are state shared by these calls: a show
 * method builds a dialog only while its field is null, and the matching dismiss clears the field
 * so the next show can build a new one. runAsyncTask uses the same message queue to start
 * background loads through TaskStarter.
 */
package app.ui.helper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.CustomTypefaceSpan;
import holi.photo.frame.editor.DialogHelper;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.callback.AnimationCallback;
import holi.photo.frame.editor.t.BackPressListener;
import holi.photo.frame.editor.task.LoadCallback;
import holi.photo.frame.editor.task.OnTaskResultListener;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.t.TouchFeedbackListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class CommonUtils {
    /**
     * Set by the first getInstance call and returned by every later one.
     */
    private static CommonUtils instance;
    /**
     * Shared by showLoadingDialog and showMessageDialog. While it is non-null, further calls to
     * either show method do nothing until dismissLoadingDialog clears it.
     */
    public ProgressDialog loadingDialog;
    /**
     * Non-null from showDownloadDialog until dismissDownloadDialog. Progress updates and the
     * dismiss act on it only while it is showing.
     */
    public ProgressDialog downloadDialog;
    /**
     * Built without an explicit Looper, so it delivers on the looper of the thread that constructs
     * the instance. Every message it gets is routed to MessageCallback.
     */
    final Handler handler = new Handler(new MessageCallback());

    private CommonUtils() {
    }

    /**
     * Starts the press animation on every touch event the view receives: down, move and up alike.
     * Returning false leaves the view's own touch and click handling in effect.
     */
    public static void animateOnPress(final Context context, View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.press));
                return false;
            }
        });
    }

    /**
     * Uses the system display density. For example, dp 10 at density 2.75 gives 27.5, which the
     * cast truncates to 27.
     */
    public static int dpToPx(int dp) {
        Resources system = Resources.getSystem();
        return (int) (((float) dp) * system.getDisplayMetrics().density);
    }

    /**
     * The context is not used, so the result matches dpToPx.
     */
    public static int dpToPxContext(Context context, int dp) {
        Resources system = Resources.getSystem();
        return (int) (((float) dp) * system.getDisplayMetrics().density);
    }

    public static Bitmap loadBitmapFromUrl(String url) {
        // Permits all operations on the calling thread so the network read below is not rejected
        // on the main thread. The policy stays set for that thread after this method returns.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        try {
            // Reads the URL content through the Firebase Performance wrapper and decodes it. An
            // IOException yields null, and decodeStream also returns null for data it cannot
            // decode.
            return BitmapFactory.decodeStream((InputStream) FirebasePerfUrlConnection.getContent(new URL(url)));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Lazy creation with no locking. All instance methods share this object's dialog fields and
     * handler.
     */
    public static CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    /**
     * Shows a cancelable dialog. If a network is found, Retry just closes it. Otherwise Retry
     * shows the loading dialog for 1000 ms, hides it, and opens a fresh no-internet dialog if
     * there is still no network. This repeats for as long as the user keeps retrying.
     */
    public static void showNoInternetDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.no_internet_dialog);
        dialog.setCancelable(true);
        Button retryButton = dialog.findViewById(R.id.btnretry);
        TextView titleText = dialog.findViewById(R.id.txttitle);
        TextView descriptionText = dialog.findViewById(R.id.txtDescription);
        // The button and title use the font at fontPath and the description uses defaultFontPath.
        // Each call loads the typeface from assets again.
        retryButton.setTypeface(Typeface.createFromAsset(context.getAssets(), AppPaths.fontPath));
        titleText.setTypeface(Typeface.createFromAsset(context.getAssets(), AppPaths.fontPath));
        descriptionText.setTypeface(Typeface.createFromAsset(context.getAssets(), AppPaths.defaultFontPath));
        animateOnPress(context, retryButton);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches close this dialog. Only the no-network branch goes on to the timed
                // recheck.
                if (CommonUtils.getInstance().isNetworkAvailable(context)) {
                    dialog.dismiss();
                    return;
                }
                dialog.dismiss();
                // The context must be an Activity here, or the cast throws ClassCastException.
                CommonUtils.getInstance().showLoading((Activity) context);
                // A new Handler() binds to the looper of the clicking thread, so the recheck runs
                // there 1000 ms later. The loading dialog's show and dismiss are still queued on
                // the shared handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.getInstance().dismissLoadingDialog();
                        if (!CommonUtils.getInstance().isNetworkAvailable(context)) {
                            CommonUtils.showNoInternetDialog(context);
                        }
                    }
                }, 1000);
            }
        });
        dialog.show();
    }

    /**
     * Builds and shows a non-cancelable spinner with the loading text in the app font. It does
     * nothing for a null or finishing activity, or while loadingDialog already exists. On back
     * press, the default handling runs first and then backPressListener, if one was given.
     */
    public void showLoadingDialog(final Activity activity, final BackPressListener backPressListener) {
        // Checked at posting time only, before the callback runs on the handler.
        if (activity != null && !activity.isFinishing()) {
            postToMainThread(new AnimationCallback() {
                @Override
                public void execute() {
                    // Checked inside the callback, so two queued show calls still create only one
                    // dialog.
                    if (CommonUtils.this.loadingDialog == null) {
                        CommonUtils.this.loadingDialog = new ProgressDialog(activity, R.style.CustomProgressbar) {
                            @Override
                            public void onBackPressed() {
                                super.onBackPressed();
                                if (backPressListener != null) {
                                    backPressListener.onBackPressed();
                                }
                            }
                        };
                        // Both spans below cover the whole message, from index 0 to its length.
                        SpannableString message = new SpannableString(activity.getString(R.string.pc_message_loading));
                        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), AppPaths.fontPath);
                        // A scale of 1.0 leaves the size unchanged.
                        message.setSpan(new RelativeSizeSpan(1.0f), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        message.setSpan(new CustomTypefaceSpan("", typeface), 0, message.length(), 0);
                        CommonUtils.this.loadingDialog.setMessage(message);
                        CommonUtils.this.loadingDialog.setCancelable(false);
                        CommonUtils.this.loadingDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Works like showLoadingDialog, but uses the platform's default ProgressDialog theme and has
     * no back-press hook. The bar is moved by updateDownloadProgress and the dialog is removed by
     * dismissDownloadDialog.
     */
    public void showDownloadDialog(final Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            postToMainThread(new AnimationCallback() {
                @Override
                public void execute() {
                    if (CommonUtils.this.downloadDialog == null) {
                        // Built with the activity's default dialog theme, unlike the loading
                        // dialog's CustomProgressbar style.
                        CommonUtils.this.downloadDialog = new ProgressDialog(activity);
                        String text = activity.getString(R.string.pc_message_download);
                        SpannableString message = new SpannableString(text);
                        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), AppPaths.fontPath);
                        message.setSpan(new CustomTypefaceSpan("", typeface), 0, message.length(), 0);
                        // updateDownloadProgress fills the horizontal bar.
                        CommonUtils.this.downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        CommonUtils.this.downloadDialog.setMessage(message);
                        CommonUtils.this.downloadDialog.setCancelable(false);
                        CommonUtils.this.downloadDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Shows the given text in the same spinner style as the loading dialog and stores it in
     * loadingDialog, so dismissLoadingDialog also closes it. The finishing check runs inside the
     * callback, and nothing is shown while any loading dialog exists.
     */
    public void showMessageDialog(final Activity activity, final String text) {
        if (activity != null) {
            postToMainThread(new AnimationCallback() {
                @Override
                public void execute() {
                    if (!activity.isFinishing() && CommonUtils.this.loadingDialog == null) {
                        SpannableString message = new SpannableString(text);
                        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), AppPaths.fontPath);
                        message.setSpan(new RelativeSizeSpan(1.0f), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        message.setSpan(new CustomTypefaceSpan("", typeface), 0, message.length(), 0);
                        CommonUtils.this.loadingDialog = new ProgressDialog(activity, R.style.CustomProgressbar);
                        CommonUtils.this.loadingDialog.setMessage(message);
                        CommonUtils.this.loadingDialog.setCancelable(false);
                        CommonUtils.this.loadingDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Passes the Settings and Cancel labels and the two listeners on in that order. How they are
     * wired to buttons is up to DialogHelper.show.
     */
    public void showSettingsPermissionDialog(Activity activity, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        DialogHelper.show(activity, R.string.pc_message_permission_denied_remember, "Settings", "Cancel", onClickListener, onClickListener2);
    }

    /**
     * Posted through the handler, so it can be called from a worker thread. Updates made before
     * the dialog is showing are dropped, not kept for later.
     */
    public void updateDownloadProgress(final int progress) {
        postToMainThread(new AnimationCallback() {
            @Override
            public void execute() {
                // ProgressDialog's default maximum is 100, so callers pass percentages unless the
                // maximum is changed elsewhere.
                if (CommonUtils.this.downloadDialog != null && CommonUtils.this.downloadDialog.isShowing()) {
                    CommonUtils.this.downloadDialog.setIndeterminate(false);
                    CommonUtils.this.downloadDialog.setProgress(progress);
                }
            }
        });
    }

    /**
     * Adds the permission to list whenever it is not granted. Returns false only when it is not
     * granted and no rationale is due. Returns true when it is granted, or when it is not granted
     * but a rationale should be shown.
     */
    public boolean checkPermission(Activity activity, List<String> list, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            list.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only queues a TaskStarter. The LoadTask is created and started later, when the handler
     * processes the message.
     */
    public void runAsyncTask(LoadCallback loadCallback, OnTaskResultListener onTaskResultListener) {
        TaskStarter taskStarter = new TaskStarter(this, loadCallback, onTaskResultListener);
        postToMainThread(taskStarter);
    }

    /**
     * Inclusive at both ends. For min 3 and max 5, Math.random()*3 lies in [0,3), truncates to 0
     * to 2, and adding 3 gives 3 to 5.
     */
    public int randomInRange(int min, int max) {
        return ((int) (Math.random() * ((double) ((max - min) + 1)))) + min;
    }

    /**
     * Note the argument order: height comes before width. The bitmap is stretched to exactly
     * targetWidth by targetHeight without keeping the aspect ratio. For example, 200x100 to a
     * 100x100 target scales x by 0.5 and y by 1.0. A null bitmap is returned as is.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int targetHeight, int targetWidth) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleX = ((float) targetWidth) / ((float) width);
        float scaleY = ((float) targetHeight) / ((float) height);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * The message uses what code 0 and carries the callback as obj. MessageCallback casts it back
     * and runs it.
     */
    public void postToMainThread(AnimationCallback animationCallback) {
        this.handler.sendMessage(this.handler.obtainMessage(0, animationCallback));
    }

    /**
     * Returns true when any network whose type name is WIFI or MOBILE, ignoring letter case,
     * reports connected. Any exception, including a null service, is printed to standard error and
     * gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean wifiConnected = false;
        boolean mobileConnected = false;
        try {
            for (NetworkInfo networkInfo : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
                if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                    wifiConnected = true;
                }
                if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                    mobileConnected = true;
                }
            }
            if (wifiConnected || mobileConnected) {
                return true;
            }
            return false;
        } catch (Exception e) {
            PrintStream printStream = System.err;
            StringBuilder sb = new StringBuilder();
            sb.append(e.toString());
            sb.append("");
            printStream.println(sb.toString());
            return false;
        }
    }

    /**
     * Queued behind any earlier show calls, so a dismiss posted right after a show closes the
     * dialog that show creates.
     */
    public void dismissLoadingDialog() {
        postToMainThread(new DismissLoadingAction());
    }

    /**
     * The field is reset to null only together with dismissing a showing dialog.
     */
    public void dismissDownloadDialog() {
        postToMainThread(new AnimationCallback() {
            @Override
            public void execute() {
                if (CommonUtils.this.downloadDialog != null && CommonUtils.this.downloadDialog.isShowing()) {
                    // Clearing the field lets the next showDownloadDialog build a new dialog.
                    CommonUtils.this.downloadDialog.dismiss();
                    CommonUtils.this.downloadDialog = null;
                }
            }
        });
    }

    public void showLoading(Activity activity) {
        showLoadingDialog(activity, null);
    }

    /**
     * Below API 23 (M), permissions are granted at install, so true is returned without a check.
     */
    public boolean hasPermission(Activity activity, String permission) {
        return ImageUtils.getSdkVersion() < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The context must be an Activity. Returns true at once when the permission is held. Otherwise
     * it starts the system request with requestCode and returns false; the result arrives in the
     * activity's permission callback.
     */
    public boolean requestPermissionIfNeeded(Context context, int requestCode, String permission) {
        Activity activity = (Activity) context;
        if (hasPermission(activity, permission)) {
            return true;
        }
        requestPermission(activity, permission, requestCode);
        return false;
    }

    /**
     * Every permission that is not granted reaches arrayList through checkPermission's list
     * argument. They are requested in one batch with request code 10001, and the method returns
     * false. It returns true when nothing is missing, or below API 23.
     */
    public boolean requestPermissions(Activity activity, List<String> list) {
        if (ImageUtils.getSdkVersion() >= Build.VERSION_CODES.M) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                if (!checkPermission(activity, arrayList, list.get(i))) {
                    arrayList.add(list.get(i));
                }
            }
            if (arrayList.size() > 0) {
                ActivityCompat.requestPermissions(activity, (String[]) arrayList.toArray(new String[arrayList.size()]), 10001);
                return false;
            }
        }
        return true;
    }

    /**
     * Wraps the single permission in an array for the system call. Does nothing below API 23.
     */
    public void requestPermission(Activity activity, String permission, int requestCode) {
        if (ImageUtils.getSdkVersion() >= Build.VERSION_CODES.M) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(permission);
            ActivityCompat.requestPermissions(activity, (String[]) arrayList.toArray(new String[arrayList.size()]), requestCode);
        }
    }

    /**
     * Rotates about the origin with filtering. createBitmap sizes the result to the rotated
     * bounds, so 200x100 at 90 degrees gives 100x200. A null bitmap gives null.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Turns raw touch events into four callbacks. ACTION_DOWN records the view's frame in parent
     * coordinates. On later events, the touch point is moved into those coordinates by adding the
     * view's left and top; if it falls outside the frame, onTouchOutside fires and false is
     * returned. Otherwise ACTION_UP goes to onTouchUp, and every other action, including MOVE and
     * CANCEL, goes to onTouchMove.
     */
    public void setTouchListener(final View view, final TouchFeedbackListener touchFeedbackListener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            // Replaced on each ACTION_DOWN. While it is null, the outside check is skipped.
            private Rect bounds;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (touchFeedbackListener == null) {
                    return false;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    touchFeedbackListener.onTouchDown(view, motionEvent);
                } else {
                    Rect rect = this.bounds;
                    // Example: a view at left 100, top 50, sized 80x40, gives bounds 100,50 to
                    // 180,90. A touch at local x 90 maps to 190 and counts as outside.
                    if (rect != null && !rect.contains(view.getLeft() + ((int) motionEvent.getX()), view.getTop() + ((int) motionEvent.getY()))) {
                        touchFeedbackListener.onTouchOutside(view, motionEvent);
                        return false;
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        touchFeedbackListener.onTouchUp(view, motionEvent);
                    } else {
                        touchFeedbackListener.onTouchMove(view, motionEvent);
                    }
                }
                // Returning true keeps the gesture coming to this listener. The view's own
                // onTouchEvent, and with it click handling, runs only for events where false is
                // returned.
                return true;
            }
        });
    }

    /**
     * Dims the view to 0.7 alpha on press and restores full opacity on release or on leaving its
     * bounds. onTouchAction fires only on a release inside the bounds.
     */
    public void setAlphaFeedback(final View view, final OnTouchActionListener onTouchActionListener) {
        TouchFeedbackListener feedbackListener = new TouchFeedbackListener() {
            boolean pressed = false;
            boolean handled = false;

            private void applyAlpha(float alpha) {
                view.setAlpha(alpha);
            }

            @Override
            public void onTouchMove(View view, MotionEvent motionEvent) {
                // After a down, the first move finds handled false and pressed true, so it
                // restores alpha 1.0 and resets both flags. The view is then at full opacity while
                // the finger is still down.
                if (!this.handled && this.pressed) {
                    applyAlpha(1.0f);
                }
                this.pressed = false;
                this.handled = false;
            }

            @Override
            public void onTouchDown(View view, MotionEvent motionEvent) {
                this.pressed = true;
                applyAlpha(0.7f);
            }

            @Override
            public void onTouchUp(View view, MotionEvent motionEvent) {
                this.handled = true;
                applyAlpha(1.0f);
                OnTouchActionListener actionListener = onTouchActionListener;
                if (actionListener != null) {
                    actionListener.onTouchAction(view, motionEvent);
                }
            }

            @Override
            public void onTouchOutside(View view, MotionEvent motionEvent) {
                this.handled = true;
                applyAlpha(1.0f);
            }
        };
        setTouchListener(view, feedbackListener);
    }

    /**
     * Shrinks the view to 0.9 scale on press. Any move, release or exit restores scale 1.0, so the
     * first move already shows normal size during the press.
     */
    public void setScaleFeedback(final View view, final OnTouchActionListener onTouchActionListener) {
        TouchFeedbackListener feedbackListener = new TouchFeedbackListener() {
            private void applyScale(float scale) {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }

            @Override
            public void onTouchMove(View view, MotionEvent motionEvent) {
                applyScale(1.0f);
            }

            @Override
            public void onTouchDown(View view, MotionEvent motionEvent) {
                applyScale(0.9f);
            }

            @Override
            public void onTouchUp(View view, MotionEvent motionEvent) {
                applyScale(1.0f);
                OnTouchActionListener actionListener = onTouchActionListener;
                if (actionListener != null) {
                    actionListener.onTouchAction(view, motionEvent);
                }
            }

            @Override
            public void onTouchOutside(View view, MotionEvent motionEvent) {
                applyScale(1.0f);
            }
        };
        setTouchListener(view, feedbackListener);
    }

    /**
     * Same as setScaleFeedback, except that moves are ignored: the view stays shrunk until release
     * or until the touch leaves its bounds.
     */
    public void setScaleFeedbackSimple(final View view, final OnTouchActionListener onTouchActionListener) {
        TouchFeedbackListener feedbackListener = new TouchFeedbackListener() {
            private void applyScale(float scale) {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }

            @Override
            public void onTouchMove(View view, MotionEvent motionEvent) {
            }

            @Override
            public void onTouchDown(View view, MotionEvent motionEvent) {
                applyScale(0.9f);
            }

            @Override
            public void onTouchUp(View view, MotionEvent motionEvent) {
                applyScale(1.0f);
                OnTouchActionListener actionListener = onTouchActionListener;
                if (actionListener != null) {
                    actionListener.onTouchAction(view, motionEvent);
                }
            }

            @Override
            public void onTouchOutside(View view, MotionEvent motionEvent) {
                applyScale(1.0f);
            }
        };
        setTouchListener(view, feedbackListener);
    }

    /**
     * Sends the file with a MIME type looked up from its extension. Any exception, including one
     * from starting the activity, is logged and not thrown.
     */
    public void shareFile(Context context, String path, String subject, String text) {
        try {
            File file = new File(path);
            // Takes the text after the last dot: photo.jpg gives jpg. A name with no dot gives the
            // whole name, and an unknown extension gives a null type.
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType(mimeTypeFromExtension);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // If nothing can take the share, the app's own store page opens instead.
            if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.pc_title_share_file)));
            } else {
                openStoreListing(context, context.getPackageName());
            }
        } catch (Exception e) {
            Logger.logError("", "shareImageAndText error = " + e.toString());
        }
    }

    public void showRetryDialog(Activity activity, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        DialogHelper.show(activity, R.string.pc_message_permission_denied, "Retry", "Cancel", onClickListener, onClickListener2);
    }

    /**
     * Tries the store app's market scheme first. If that start throws, the web page for the same
     * package id is opened instead; an exception from that second start is not caught here.
     */
    public void openStoreListing(Context context, String packageName) {
        String action = Intent.ACTION_VIEW;
        try {
            context.startActivity(new Intent(action, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception ignored) {
            context.startActivity(new Intent(action, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Runs through the handler. Clears loadingDialog after the dismiss attempt, even when the
     * dismiss throws, so the next show call builds a new dialog.
     */
    class DismissLoadingAction implements AnimationCallback {
        DismissLoadingAction() {
        }

        @Override
        public void execute() {
            // A dialog that exists but is not showing keeps its reference.
            if (CommonUtils.this.loadingDialog != null && CommonUtils.this.loadingDialog.isShowing()) {
                try {
                    CommonUtils.this.loadingDialog.dismiss();
                } catch (Exception ignored) {
                } catch (Throwable throwable) {
                    CommonUtils.this.loadingDialog = null;
                    throw throwable;
                }
                CommonUtils.this.loadingDialog = null;
            }
        }
    }

    /**
     * Expects every message on the handler to carry an AnimationCallback in obj. The what code is
     * not checked.
     */
    class MessageCallback implements Handler.Callback {
        MessageCallback() {
        }

        @Override
        public boolean handleMessage(Message message) {
            ((AnimationCallback) message.obj).execute();
            // Returning true marks the message as handled, so the Handler's own handleMessage is
            // skipped.
            return true;
        }
    }
}
