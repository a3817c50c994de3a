/*
 * Shares a saved photo to a chosen app by building an ACTION_SEND intent with the image as
 * EXTRA_STREAM and a caption that carries this app's store link. Every share method first calls
 * disableFileUriExposure so that, on API 24 and later, StrictMode does not reject the file Uris
 * placed in the intent. Most methods pin the intent to one app package, wrap it in a chooser and
 * show an install toast when ActivityNotFoundException is thrown. shareToOtherApps hands the work
 * to CommonUtils.shareFile instead, and shareToWhatsApp checks that the app is installed before
 * building anything.
 */
package holi.photo.frame.editor.ui.components;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StrictMode;
import android.widget.Toast;

import app.ui.helper.CommonUtils;
import app.ui.helper.ImageUtils;
import app.ui.helper.Logger;
import app.ui.helper.ToastUtil;

import holi.photo.frame.editor.AppUtils;
import holi.photo.frame.editor.R;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Helper class used for sharing a photo.
 */
public class ProgressHelper {

    /**
     * Looks up StrictMode.disableDeathOnFileUriExposure by name and invokes it as a static method
     * with a null receiver. Any exception from the lookup or the call is printed and swallowed, so
     * sharing goes ahead either way. Below SDK 24 nothing is done.
     */
    public void disableFileUriExposure() {
        if (ImageUtils.getSdkVersion() >= 24) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The caption is the Vietnamese or the English prefix, chosen by AppUtils.isVietnamese(),
     * followed by the store link built from this app's package name. The photo is attached as a
     * file Uri.
     */
    public void shareToFacebook(Activity activity, String pathPhoto) {
        disableFileUriExposure();
        try {
            String shareText = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            File photo = new File(pathPhoto);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
            share.putExtra(Intent.EXTRA_TEXT, AppUtils.isVietnamese() ? "Ảnh được tạo bởi: " + shareText : "Photo create by: " + shareText);
            // Pinning the package limits the chooser to that one app. An ActivityNotFoundException
            // thrown by startActivity is turned into the install toast below.
            share.setPackage("com.facebook.katana");
            activity.startActivity(Intent.createChooser(share, "Share photo to Facebook"));
        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast("Please install Facebook app to use this function!");
        }
    }

    public void shareToGooglePlus(Activity activity, String pathPhoto) {
        disableFileUriExposure();
        try {
            Logger.logError("Share", "PATH FILE: " + pathPhoto);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.google.android.apps.plus");
            // The caption is built from the app_name string resource and the store link, without
            // the language switch that shareToFacebook uses.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by " + activity.getString(R.string.app_name) + " :https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            // Unlike the other targets, the stream Uri is parsed from the path string as given
            // rather than built with Uri.fromFile.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathPhoto));
            shareIntent.setType("image/*");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(shareIntent, "Share photo to Google+"));

        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast("Please install Google+ to use this function!");
        }
    }

    /**
     * Built the same way as shareToFacebook; only the target package, the chooser title and the
     * toast text differ.
     */
    public void shareToInstagram(Activity activity, String pathPhoto) {
        disableFileUriExposure();
        try {
            String shareText = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            File photo = new File(pathPhoto);
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
            shareIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.isVietnamese() ? "Ảnh được tạo bởi: " + shareText : "Photo create by: " + shareText);
            shareIntent.setPackage("com.instagram.android");
            activity.startActivity(Intent.createChooser(shareIntent, "Share photo to Instagram"));
        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast("Please install Instagram app to use this function!");
        }
    }

    /**
     * Same intent layout as shareToGooglePlus, but the stream is a file Uri; the path is logged at
     * error level before sending.
     */
    public void shareToMessenger(Activity activity, String pathPhoto) {
        disableFileUriExposure();
        try {
            File photo = new File(pathPhoto);
            Logger.logError("Share", "PATH FILE: " + pathPhoto);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.facebook.orca");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by " + activity.getString(R.string.app_name) + " :https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
            shareIntent.setType("image/*");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(shareIntent, "Share photo to Facebook Messenger"));
        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast("Please install FB Messenger to use this function!");
        }
    }

    /**
     * No app package is pinned and no exception is caught here. The file path, the app name as
     * title and the language-dependent caption go to CommonUtils.shareFile, which decides how the
     * share is launched.
     */
    public void shareToOtherApps(Activity activity, String pathPhoto) {
        disableFileUriExposure();
        String shareText = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        CommonUtils.getInstance().shareFile(activity, pathPhoto, activity.getString(R.string.app_name),
            AppUtils.isVietnamese() ? "Ảnh được tạo bởi: " + shareText : "Photo create by: " + shareText);
    }

    /**
     * Same as shareToMessenger apart from the target package, the chooser title and the toast
     * text.
     */
    public void shareToTwitter(Activity activity, String pathPhoto) {
        disableFileUriExposure();
        try {
            File photo = new File(pathPhoto);
            Logger.logError("Share", "PATH FILE: " + pathPhoto);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.twitter.android");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by " + activity.getString(R.string.app_name) + " :https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
            shareIntent.setType("image/*");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(shareIntent, "Share Photo to Twitter"));
        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast("Please install Twitter to use this function!");
        }
    }

    public void shareToWhatsApp(Activity activity, String imgFilePath) {
        disableFileUriExposure();
        PackageManager pm = activity.getApplicationContext().getPackageManager();
        // getLaunchIntentForPackage returns null when the package has no launchable activity. That
        // case counts as not installed: a short toast is shown and nothing is sent.
        Intent app = pm.getLaunchIntentForPackage("com.whatsapp");
        if (app == null) {
            Toast.makeText(activity, R.string.wh_not_install, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            String appName = activity.getString(R.string.app_name);
            File photo = new File(imgFilePath);
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
            share.setPackage("com.whatsapp");
            // Started directly without a chooser, so the pinned app opens straight away. Any
            // exception here is only printed.
            activity.startActivity(share);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

}
