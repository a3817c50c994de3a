/*
 * Shows LinkInfo video entries as RecyclerView cards with a thumbnail, name, size and modified
 * date, plus an options button on each card. A card tap passes the whole list and the position to
 * OnItemClickListener.onItemClick, but only outside selection mode. The options button opens a
 * bottom sheet whose rows start VideoPlayerActivity, show the file location, share the file
 * through ACTION_SEND, or confirm a delete, which goes back through onItemLongClick. Most of these
 * taps share lastClickTime, so a tap within one second of the last accepted one is dropped. The
 * fragment is a static field that each constructor overwrites, so every instance uses the fragment
 * of the adapter built last.
 */
package app.browse;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import download.video.downloader.free.activities.VideoPlayerActivity;

import app.home.ImagesFragment;
import app.storage.model.LinkInfo;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public ArrayList<LinkInfo> videos;
    /**
     * Static, so it is shared by all instances; the nested listeners read it for inflating, string
     * lookup and starting activities.
     */
    public static ImagesFragment fragment;
    Context context;
    OnItemClickListener callback;
    /**
     * Read only by onBindViewHolder, which uses contains (LinkInfo equality) to choose between the
     * selected and unselected icon.
     */
    ArrayList<LinkInfo> selectedItems;
    /**
     * When true, cards show selection icons instead of the options button, and card taps are not
     * forwarded.
     */
    boolean selectionMode;
    /**
     * SystemClock.elapsedRealtime() value of the last accepted tap. It is shared by the options,
     * details, share and delete handlers, so the one-second guard applies across all of them.
     */
    long lastClickTime;

    public interface OnItemClickListener {
        void onItemClick(ArrayList<LinkInfo> paths, int position);

        void onItemLongClick(ArrayList<LinkInfo> paths, int position);
    }

    /**
     * imagesFragment is the fragment, and context is the Context used for dialogs.
     */
    public VideoAdapter(ImagesFragment imagesFragment, ArrayList<LinkInfo> paths, Context context, OnItemClickListener itemClickListener) {
        this.selectionMode = false;
        this.selectedItems = new ArrayList<>();
        this.lastClickTime = 0;
        this.videos = paths;
        AppLog.error("dgyhswg", "onBindViewHolder: " + this.videos);
        this.context = context;
        this.callback = itemClickListener;
        fragment = imagesFragment;
    }

    /**
     * Returns the default display's width in pixels. The dialogs below use 90% or 85% of it: on a
     * 1080-pixel screen that gives 972 or 918.
     */
    public static int getScreenWidth(Context context2) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView optionButton;
        ImageView selectIcon;
        TextView sizeView;
        ImageView thumbView;
        TextView titleView;
        ImageView unselectIcon;
        TextView dateView;

        public VideoViewHolder(View view) {
            super(view);
            thumbView = (ImageView) view.findViewById(R.id.thumb_download);
            titleView = (TextView) view.findViewById(R.id.txtTitle_download);
            sizeView = (TextView) view.findViewById(R.id.tv_video_size);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            optionButton = (ImageView) view.findViewById(R.id.iv_option);
            unselectIcon = (ImageView) view.findViewById(R.id.iv_unselect);
            selectIcon = (ImageView) view.findViewById(R.id.iv_select);
        }

    }

    /**
     * Divides by 1024 at each step and uses the largest unit whose value is strictly above 1, with
     * at most two decimals. Example: 1536 gives sizeKb 1.5, so "1.5 KB"; 5,000,000 gives sizeMb
     * 4.768…, so "4.77 MB"; exactly 1024 gives sizeKb 1.0, which is not above 1, so "1024 B".
     */
    private String formatSize(long bytes) {
        double sizeB = (double) bytes;
        double sizeKb = sizeB / 1024.0d;
        double sizeMb = sizeKb / 1024.0d;
        double sizeGb = sizeMb / 1024.0d;
        double sizeTb = sizeGb / 1024.0d;
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        if (sizeTb > 1.0d) {
            StringBuilder sb = new StringBuilder();
            sb.append(decimalFormat.format(sizeTb));
            sb.append(" TB");
            return sb.toString();
        } else if (sizeGb > 1.0d) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(decimalFormat.format(sizeGb));
            sb2.append(" GB");
            return sb2.toString();
        } else if (sizeMb > 1.0d) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(decimalFormat.format(sizeMb));
            sb3.append(" MB");
            return sb3.toString();
        } else if (sizeKb > 1.0d) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(decimalFormat.format(sizeKb));
            sb4.append(" KB");
            return sb4.toString();
        } else {
            StringBuilder sb5 = new StringBuilder();
            sb5.append(decimalFormat.format(sizeB));
            sb5.append(" B");
            return sb5.toString();
        }
    }

    @Override
    public void onBindViewHolder(VideoViewHolder videoViewHolder, int position) {
        // Glide is bound to the fragment, so nothing is bound while the fragment is not added, and
        // the row keeps whatever it last showed.
        if (this.videos != null && fragment.isAdded()) {
            if (this.videos.get(position).getDescription() != null) {
                // getDescription is used as a local file path for the thumbnail; ic_video shows
                // while it loads.
                Glide.with(fragment).load(Uri.fromFile(new File(this.videos.get(position).getDescription()))).placeholder(R.drawable.ic_video).into(videoViewHolder.thumbView);
            } else if (this.videos.get(position).getDescription() == null) {
                videoViewHolder.thumbView.setImageResource(R.drawable.ic_video);
            }

            // getId supplies the card title; a null id falls back to the app name.
            if (this.videos.get(position).getId() != null) {
                videoViewHolder.titleView.setText(this.videos.get(position).getId());
            } else if (this.videos.get(position).getId() == null) {
                videoViewHolder.titleView.setText(fragment.getString(R.string.app_name));
            }
            if (this.videos.get(position).getThumbnail() != null) {
                // getThumbnail holds the size in bytes as text. It must be a plain decimal number,
                // or Long.parseLong throws NumberFormatException.
                videoViewHolder.sizeView.setText(formatSize(Long.parseLong(this.videos.get(position).getThumbnail())));
            } else if (this.videos.get(position).getThumbnail() == null) {
                // A missing size shows the fixed text "0kb" rather than going through formatSize.
                videoViewHolder.sizeView.setText("0kb");
            }

            // The date comes from the file at getUrl, but it is only set when getTitle is
            // non-null; otherwise the date text is left as it was. File.lastModified returns 0 for
            // a file that does not exist.
            if (this.videos.get(position).getTitle() != null) {
                File file = new File(this.videos.get(position).getUrl());
                videoViewHolder.dateView.setText(new SimpleDateFormat("MMM dd, yyyy hh:mm aaa").format(Long.valueOf(file.lastModified())));


            }
            if (this.selectionMode) {
                // INVISIBLE keeps the button's space in the layout, so cards do not shift when
                // selection mode is toggled.
                videoViewHolder.optionButton.setVisibility(View.INVISIBLE);
                videoViewHolder.unselectIcon.setVisibility(View.VISIBLE);
                if (this.selectedItems.contains(this.videos.get(position))) {
                    videoViewHolder.selectIcon.setVisibility(View.VISIBLE);
                    videoViewHolder.unselectIcon.setVisibility(View.GONE);
                } else {
                    videoViewHolder.selectIcon.setVisibility(View.GONE);
                    videoViewHolder.unselectIcon.setVisibility(View.VISIBLE);
                }
            } else {
                videoViewHolder.optionButton.setVisibility(View.VISIBLE);
                videoViewHolder.unselectIcon.setVisibility(View.INVISIBLE);
                videoViewHolder.selectIcon.setVisibility(View.INVISIBLE);
            }
            // The listener captures the position from this bind, and it is replaced every time the
            // row is bound again.
            videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    File file = new File(VideoAdapter.this.videos.get(position).getUrl());

                    if (!selectionMode) {
                        callback.onItemClick(videos, position);
                    }

                }
            });
            // A new listener is made on each bind, so it always carries the row's current
            // position.
            videoViewHolder.optionButton.setOnClickListener(new OptionsClickListener(this, position));
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each card is inflated from single_item_image without attaching it; RecyclerView attaches
        // it.
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_item_image, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * Opens the per-card bottom sheet. It holds the adapter and position, and its nested row
     * handlers read both through it.
     */
    class OptionsClickListener implements View.OnClickListener {
        final VideoAdapter adapter;
        final int position;

        OptionsClickListener(VideoAdapter videoAdapter, int position) {
            this.adapter = videoAdapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - this.adapter.lastClickTime < 1000) {
                return;
            }
            // Recorded before the sheet opens, so the first tap on a sheet row within one second
            // is also dropped.
            this.adapter.lastClickTime = SystemClock.elapsedRealtime();
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.adapter.context, R.style.BottomDialog);
            bottomSheetDialog.setContentView(VideoAdapter.fragment.getLayoutInflater().inflate(R.layout.bottomshit_dialog, null, false));
            // The transparent window background lets the sheet layout's own shape show through.
            bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ConstraintLayout playRow = bottomSheetDialog.findViewById(R.id.con_play);
            ConstraintLayout detailsRow = bottomSheetDialog.findViewById(R.id.con_details);
            ConstraintLayout shareRow = bottomSheetDialog.findViewById(R.id.con_share);
            ConstraintLayout deleteRow = bottomSheetDialog.findViewById(R.id.con_delete);
            TextView fileNameText = bottomSheetDialog.findViewById(R.id.tv_file_name);
            CardView playCard = bottomSheetDialog.findViewById(R.id.card_play);
            playCard.setVisibility(View.GONE);
            // The sheet heading uses getId, the same text as the card title.
            fileNameText.setText(this.adapter.videos.get(this.position).getId());
            // Each row handler is given this listener and the sheet, so it can close the sheet and
            // find the entry.
            playRow.setOnClickListener(new PlayClickListener(this, bottomSheetDialog));
            detailsRow.setOnClickListener(new DetailsClickListener(this, bottomSheetDialog));
            shareRow.setOnClickListener(new ShareClickListener(this, bottomSheetDialog));
            deleteRow.setOnClickListener(new DeleteClickListener(this, bottomSheetDialog));
            bottomSheetDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            bottomSheetDialog.show();
            AppLog.debug("jjjjjkkkkk--->", "---000---");
        }

        /**
         * Unlike the details, share and delete handlers, play does not check lastClickTime.
         */
        class PlayClickListener implements View.OnClickListener {
            final BottomSheetDialog dialog;
            final OptionsClickListener optionsListener;

            PlayClickListener(OptionsClickListener optionsListener, BottomSheetDialog dialog) {
                this.optionsListener = optionsListener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                this.dialog.dismiss();


                Intent intent = new Intent(this.optionsListener.adapter.context, VideoPlayerActivity.class);
                // The whole list is passed together with "pos", so the player can start at this
                // entry. ArrayList matches the Serializable overload of putExtra, so each LinkInfo
                // has to be serializable when the intent is sent.
                intent.putExtra("videoPath", this.optionsListener.adapter.videos);
                intent.putExtra("pos", this.optionsListener.position);
                VideoAdapter.fragment.startActivity(intent);
            }
        }

        /**
         * Shows where the file is stored, in a dialog with one button.
         */
        class DetailsClickListener implements View.OnClickListener {
            final BottomSheetDialog dialog;
            final OptionsClickListener optionsListener;

            DetailsClickListener(OptionsClickListener optionsListener, BottomSheetDialog dialog) {
                this.optionsListener = optionsListener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - this.optionsListener.adapter.lastClickTime < 1000) {
                    return;
                }
                this.optionsListener.adapter.lastClickTime = SystemClock.elapsedRealtime();
                this.dialog.dismiss();
                // Reuses the delete layout. The no button is hidden, and the yes button becomes
                // OK. Because the dialog is not cancelable, OK is the only way to close it.
                final Dialog dialog = new Dialog(this.optionsListener.adapter.context);
                dialog.setContentView(R.layout.custom_dialog_delete);
                dialog.setCancelable(false);
                // 90% of the screen width, with the height wrapping the content.
                dialog.getWindow().setLayout((int) (VideoAdapter.getScreenWidth(this.optionsListener.adapter.context) * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView noButton = dialog.findViewById(R.id.tv_no);
                TextView yesButton = dialog.findViewById(R.id.tv_yes);
                TextView detailsText = dialog.findViewById(R.id.tv_details);
                TextView headingText = dialog.findViewById(R.id.tv_history);
                noButton.setVisibility(View.GONE);
                headingText.setText("Download Location");
                // setLetterSpacing exists only from API 21 (Lollipop), hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detailsText.setLetterSpacing(0.05f);
                }
                // Each occurrence of "/storage/emulated/0" is shown as "Phone Storage". For
                // example, "/storage/emulated/0/Movies/a.mp4" becomes "Phone
                // Storage/Movies/a.mp4".
                detailsText.setText(this.optionsListener.adapter.videos.get(this.optionsListener.position).getUrl().replace("/storage/emulated/0", "Phone Storage"));
                yesButton.setText("OK");
                yesButton.setOnClickListener(new DetailsDismissListener(this, dialog));
                dialog.show();
            }

            /**
             * Closes the details dialog; the DetailsClickListener argument is not used.
             */
            class DetailsDismissListener implements View.OnClickListener {
                final Dialog dialog;

                DetailsDismissListener(DetailsClickListener detailsClickListener, Dialog dialog) {
                    this.dialog = dialog;
                }

                @Override
                public void onClick(View view) {
                    this.dialog.dismiss();
                }
            }
        }

        /**
         * Sends the file to another app through the system chooser.
         */
        class ShareClickListener implements View.OnClickListener {
            final BottomSheetDialog dialog;
            final OptionsClickListener optionsListener;

            ShareClickListener(OptionsClickListener optionsListener, BottomSheetDialog dialog) {
                this.optionsListener = optionsListener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - this.optionsListener.adapter.lastClickTime < 1000) {
                    return;
                }
                this.optionsListener.adapter.lastClickTime = SystemClock.elapsedRealtime();
                this.dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.optionsListener.adapter.videos.get(this.optionsListener.position).getUrl())));
                VideoAdapter.fragment.startActivity(Intent.createChooser(intent, "Share Video !!!"));
            }
        }

        /**
         * Asks for confirmation before the entry is deleted.
         */
        class DeleteClickListener implements View.OnClickListener {
            final BottomSheetDialog dialog;
            final OptionsClickListener optionsListener;

            DeleteClickListener(OptionsClickListener optionsListener, BottomSheetDialog dialog) {
                this.optionsListener = optionsListener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - this.optionsListener.adapter.lastClickTime < 1000) {
                    return;
                }
                this.optionsListener.adapter.lastClickTime = SystemClock.elapsedRealtime();
                this.dialog.dismiss();
                final Dialog dialog = new Dialog(this.optionsListener.adapter.context);
                dialog.setContentView(R.layout.custom_dialog_delete);
                // Not cancelable, so only the yes and no buttons close it.
                dialog.setCancelable(false);
                // 85% of the screen width, slightly narrower than the details dialog.
                dialog.getWindow().setLayout((int) (VideoAdapter.getScreenWidth(this.optionsListener.adapter.context) * 0.85d), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView yesButton = dialog.findViewById(R.id.tv_yes);
                TextView noButton = dialog.findViewById(R.id.tv_no);
                ((TextView) dialog.findViewById(R.id.tv_details)).setText(this.optionsListener.adapter.context.getResources().getString(R.string.delete_message));
                yesButton.setOnClickListener(new ConfirmDeleteListener(this, dialog));
                noButton.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            /**
             * The adapter deletes nothing itself. On confirmation it reports the list and position
             * through onItemLongClick, leaving the work to that callback, and then closes the
             * dialog.
             */
            class ConfirmDeleteListener implements View.OnClickListener {
                final DeleteClickListener deleteListener;
                final Dialog dialog;

                ConfirmDeleteListener(DeleteClickListener deleteClickListener, Dialog dialog) {

                    this.deleteListener = deleteClickListener;
                    this.dialog = dialog;
                }

                @Override
                public void onClick(View view) {
                    VideoAdapter videoAdapter = this.deleteListener.optionsListener.adapter;
                    videoAdapter.callback.onItemLongClick(videoAdapter.videos, this.deleteListener.optionsListener.position);
                    this.dialog.dismiss();
                }
            }
        }
    }
}
