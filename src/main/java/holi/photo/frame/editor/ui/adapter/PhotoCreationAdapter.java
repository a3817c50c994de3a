/*
 * Shows saved photos and videos from a list of files as a grid of thumbnails. Tapping a non-video
 * item shows an interstitial. The interstitial manager later calls
 * PhotoCreationListener.onCompleted with that position, which opens the detail screen with the
 * chosen path and the whole file list. Video items show their icons but ignore taps.
 */
package holi.photo.frame.editor.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ads.InterstitialAdManager;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.ui.activity.PhotoDetailActivity;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PhotoCreationAdapter extends RecyclerView.Adapter<PhotoCreationAdapter.PhotoViewHolder> {
    /**
     * Configured once in the constructor with the saved-photo ad ids and this adapter's completion
     * listener.
     */
    InterstitialAdManager adLoader;
    private Activity activity;
    private List<File> files;

    public PhotoCreationAdapter(Activity activity, List<File> files) {
        this.activity = activity;
        this.files = files;
        adLoader = new InterstitialAdManager(activity);
        // The true flag is passed here but false in FrameAdapter: the Google ad is reloaded after
        // each show.
        adLoader.configure(AdIdRegistry.interSavedPhotoClickProvider, AdIdRegistry.interSavedPhotoClickId, AdIdRegistry.interSavedPhotoClickAltId, true, new PhotoCreationAdapter.PhotoCreationListener());

    }

    public void onBindViewHolder(PhotoViewHolder viewHolder, int i) {
        int visibility;
        // Any path containing ".mp4" counts as a video, and the same value is applied to the
        // second icon.
        if (this.files.get(i).getAbsolutePath().contains(".mp4")) {
            viewHolder.videoIcon.setVisibility(View.VISIBLE);
            visibility = View.VISIBLE;
        } else {
            viewHolder.videoIcon.setVisibility(View.GONE);
            visibility = View.GONE;
        }
        viewHolder.transIcon.setVisibility(visibility);
        final int position = i;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Video items never call show, so onCompleted only receives positions of non-video
                // files.
                if (!PhotoCreationAdapter.this.files.get(position).getAbsolutePath().contains(".mp4")) {
                    adLoader.show(position);
                }

            }
        });
        // The absolute path is handed to Glide for photos and videos alike.
        Glide.with(this.activity).load(this.files.get(i).getAbsolutePath()).into(viewHolder.imageView);
    }

    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pf_item_sticker_photo_my_creation, viewGroup, false);
        return new PhotoViewHolder(inflate);
    }

    public int getItemCount() {
        return this.files.size();
    }

    class PhotoCreationListener implements InterstitialAdManager.AdCompletionListener {
        @Override
        public void onCompleted(int position) {
            Bundle bundle = new Bundle();
            // The chosen item is passed as the File's toString, which for java.io.File is its path
            // as constructed.
            bundle.putString("IMAGE_SELECTED", files.get(position).toString());
            // The cast succeeds only if the list given to the constructor is a Serializable
            // implementation such as ArrayList.
            bundle.putSerializable("LIST_PHOTO", (Serializable) PhotoCreationAdapter.this.files);
            Intent intent = new Intent(PhotoCreationAdapter.this.activity, PhotoDetailActivity.class);
            intent.putExtras(bundle);
            PhotoCreationAdapter.this.activity.startActivity(intent);

        }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView videoIcon;
        ImageView transIcon;

        public PhotoViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_sticker);
            videoIcon = view.findViewById(R.id.imgVideo);
            transIcon = view.findViewById(R.id.imgtrans);
        }
    }
}
