/*
 * Lets status screens copy a chosen image or video file into a fixed images or videos directory
 * and get it indexed by the media scanner, with helpers for toasts, screen width and Glide
 * loading. A save starts at saveImageToAltDir or saveVideoToAltDir, which make sure the directory
 * exists. saveFileWithProgress then refuses a target that already exists and shows a blocking
 * progress dialog. After four seconds on the calling thread's looper it creates the file, fills it
 * through copyFile and triggers scans.
 */
package holi.photo.frame.editor.wastatus.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.sharing.ShareUtils;
import holi.photo.frame.editor.ui.utils.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public abstract class BaseStatusActivity extends AppCompatActivity {

    /**
     * Copies through file channels that try-with-resources closes. transferFrom starts at position
     * 0 and asks for the whole source size. Only a positive count leads to the toast and a
     * storage-wide scan, so an empty source only logs, and a missing file or I/O error only prints
     * a stack trace, with no message to the user.
     */
    private void copyFile(String destPath, String sourcePath) {
        try (FileChannel channel = new FileInputStream(new File(sourcePath)).getChannel();
             FileChannel outChannel = new FileOutputStream(new File(destPath)).getChannel()) {
            if (outChannel.transferFrom(channel, 0, channel.size()) > 0) {
                AppLog.info("Copy Status: ", "Copied");
                showToast("Status Saved");
                scanExternalStorage();
                return;
            }
            AppLog.info("Copy Status: ", "Cant copy");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * isDestroyed exists only from API 17, so older levels check isFinishing instead. A null or
     * gone activity skips the load in both cases, since Glide rejects loads for destroyed
     * activities.
     */
    public static void loadImage(Activity activity, ImageView imageView, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity == null || activity.isDestroyed()) {
                return;
            }
        } else if (activity == null || activity.isFinishing()) {
            return;
        }
        Glide.with(activity).load(path).into(imageView);
    }

    /**
     * Scans one file and then releases its connection: the constructor connects,
     * onMediaScannerConnected asks for the scan, and onScanCompleted disconnects.
     */
    public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        private File file;
        private MediaScannerConnection scannerConnection;

        @Override
        public void onScanCompleted(String path, Uri uri) {
            scannerConnection.disconnect();
        }

        public MediaScanClient(Context context, File file) {
            this.file = file;
            // The field is set before connect() because the connected callback reads it.
            scannerConnection = new MediaScannerConnection(context, this);
            this.scannerConnection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            this.scannerConnection.scanFile(this.file.getAbsolutePath(), null);
        }
    }

    private void saveFileWithProgress(String dirPath, String sourcePath, Activity activity) {
        // The directory and file name are joined by plain concatenation, so dirPath must already
        // end with a separator: a dirPath ending in /Images/ and the name c.jpg give
        // /Images/c.jpg.
        final String targetPath = dirPath + ShareUtils.getFileName(sourcePath);
        File file = new File(targetPath);
        if (file.isFile() || file.exists()) {
            showToast("File Already Exists");
            return;
        }

        final Dialog dialog;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_dialog_progress);
        // The dialog is not cancelable, so it stays up until the delayed task dismisses it.
        dialog.setCancelable(false);
        // The width is 85% of the screen width, truncated to int, so 1080 px gives 918 px.
        dialog.getWindow().setLayout((int) ((getScreenWidth(activity) * 0.85)), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.themeWhite), PorterDuff.Mode.MULTIPLY);

        // Copy after a fixed delay while the progress dialog is shown
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        try {
                            // createNewFile returns false if something appeared at the target
                            // during the delay, which skips the copy; the dialog is still
                            // dismissed.
                            if (file.createNewFile()) {
                                copyFile(targetPath, sourcePath);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                        // From API 19 the saved file is scanned directly and the directory is also
                        // broadcast; older levels get a media-mounted broadcast. Both run even
                        // when the copy was skipped.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            new MediaScanClient(getApplicationContext(), new File(dirPath, ShareUtils.getFileName(sourcePath)));
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dirPath)));
                            return;
                        }
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + dirPath)));
                    }
                }, 4000);
    }

    private void scanExternalStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            return;
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
    }

    /**
     * The check short-circuits, so mkdirs runs only when nothing exists at the path; if mkdirs
     * fails, the save is dropped without a message.
     */
    public void saveImageToAltDir(String sourcePath, Activity activity) {
        String dirPath = StoragePaths.imagesPath;
        File file = new File(dirPath);
        if (file.isDirectory() || file.exists() || file.mkdirs()) {
            saveFileWithProgress(dirPath, sourcePath, activity);
        }
    }

    public void saveVideoToAltDir(String sourcePath, Activity activity) {
        String dirPath = StoragePaths.videosPath;
        File file = new File(dirPath);
        if (file.isDirectory() || file.exists() || file.mkdirs()) {
            saveFileWithProgress(dirPath, sourcePath, activity);
        }
    }

    public void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.CustomActivityStyle);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow closes the screen, and the item still goes on to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
