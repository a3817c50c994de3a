/*
 * Builds and shows the bottom sheets through which a user picks what to download: a list sheet
 * with one row per quality, and a simple sheet with a single download area. Both use a static host
 * activity set by the constructor, so an instance must exist before either show method or
 * SimpleRenameListener runs. The title is cleaned for display, can be edited through a rename
 * dialog, and is read again at selection time, so the callback gets the edited name. Each sheet
 * registers a dismiss listener, so onSheetDismiss is called whenever it closes, including after a
 * result.
 */
package app.download.sheet;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import download.video.downloader.free.DataActivityMain.SearchActivityDataaa;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadSheet {

    /**
     * Static and overwritten by each constructor call, so the most recently supplied activity
     * hosts every sheet and the simple sheet's rename dialog.
     */
    static SearchActivityDataaa activity;

    public DownloadSheet(SearchActivityDataaa hostActivity) {
        activity = hostActivity;
    }


    /**
     * Reads the default display's width in pixels; the rename dialogs use it to size themselves to
     * 85% of the screen.
     */
    public static int getScreenWidth(Context hostActivity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) hostActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * hostApp only hosts the rename dialog; the sheet itself, the list and the image loading use
     * the static activity.
     */
    public void showListSheet(SearchActivityDataaa hostApp, String title, String thumbnail, ArrayList<String> qualityList, HashMap<String, String> urlMap, String tag, SheetCallback callback) {

        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomDialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_simple_download_list1, null, false);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RecyclerView listView = dialog.findViewById(R.id.recyclerDownloadSheetList);
        TextView renameButton = dialog.findViewById(R.id.tv_rename);
        ImageView thumb = dialog.findViewById(R.id.imagethumb);
        ImageView close = dialog.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Backslashes are stripped before loading, so an escaped path such as a\/b.jpg becomes
        // a/b.jpg.
        Glide.with(activity).load(thumbnail.replace("\\", "")).into(thumb);
        AppLog.error("fhwjfh","showListSheet: "+thumbnail.replace("\\", ""));
        TextView titleText = dialog.findViewById(R.id.tvTitleLayoutDownloadSheetList);
        // Keeps only ASCII letters, digits, spaces, dots and hyphens, e.g. "Cat & dog #1" becomes
        // "Cat  dog 1"; a title with none of these falls back to Video.
        String message = title.replaceAll("[^a-zA-Z0-9 .-]", "");
        if (!message.equals("")) {
            titleText.setText(message.trim());
        } else {
            titleText.setText("Video");
        }

        TextView durationText = dialog.findViewById(R.id.tvDurationDownloadSheetList);
        durationText.setText("");

        // The title is read from the view at the moment of selection, so an earlier confirmed
        // rename is passed on; the sheet is dismissed before the result goes out.
        QualityAdapter qualityAdapter = new QualityAdapter(activity, urlMap, qualityList, tag, new QualityAdapter.QualitySelectListener() {
            @Override
            public void onQualitySelected(String itemData) {
                String title = titleText.getText().toString();
                dialog.dismiss();
                callback.onSheetResult(itemData, title);
            }

        });


        renameButton.setOnClickListener(new DialogRenameListener(this, hostApp, titleText));
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(qualityAdapter);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onSheetDismiss();
            }
        });
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    public void showSimpleSheet(String title, String thumbnail, String duration, SheetCallback callback) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomDialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_download_sheet_simple, null, false);
        dialog.setContentView(view);
        ConstraintLayout download = view.findViewById(R.id.con_download);
        ImageView thumb = view.findViewById(R.id.imgthumb);
        ImageView close = view.findViewById(R.id.iv_close);
        TextView durationText = view.findViewById(R.id.tvDurationDownloadSheetList);
        TextView renameButton = dialog.findViewById(R.id.tv_rename);
        TextView titleText = view.findViewById(R.id.tvTitleLayoutDownloadSheetList);
        // Same cleaning and Video fallback as the list sheet, but the thumbnail below is loaded
        // without stripping backslashes.
        String message = title.replaceAll("[^a-zA-Z0-9 .-]", "");
        if (message != null && !message.equals("")) {
            titleText.setText(message.trim());
        } else {
            titleText.setText("Video");
        }
        // Without a duration, the text view keeps whatever text the layout defines.
        if (duration != null && !TextUtils.isEmpty(duration)) {
            durationText.setText(duration);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        renameButton.setOnClickListener(new SimpleRenameListener(this, titleText));

        Glide.with(activity).load(thumbnail).into(thumb);
        // The whole download area is the single choice; the duration string is sent as the result
        // value, with the title read at tap time.
        download.setOnClickListener(view1 -> {
            String title1 = titleText.getText().toString();
            onSheetItemClicked(callback, duration, dialog, view1, title1);
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callback.onSheetDismiss();

            }
        });
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * Turns a null value into an empty string, reports it with the title, then dismisses the
     * sheet, which also leads to onSheetDismiss.
     */
    static void onSheetItemClicked(SheetCallback callback, String value, BottomSheetDialog sheetDialog, View view, String title) {
        if (value == null || value.isEmpty()) {
            value = "";
        }
        AppLog.error("check52", "lambdashowSimpleSheet0: " + value);
        callback.onSheetResult(value, title);
        sheetDialog.dismiss();
    }

    /**
     * onSheetResult gets the chosen value (a quality entry, a position for tag_vimeo lists, or the
     * simple sheet's duration) and the current title; onSheetDismiss is called whenever the sheet
     * closes.
     */
    public interface SheetCallback {
        void onSheetResult(String url, String title);

        void onSheetDismiss();

    }
}
