/*
 * Closes the options sheet and starts the video player through the static fragment. It passes the
 * adapter's whole list under "videoPath" and the tapped row's index under "pos".
 */
package app.browse;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import download.video.downloader.free.activities.VideoPlayerActivity;

class PlayClickListener implements View.OnClickListener {
    final ItemClickListener item;
    final BottomSheetDialog dialog;

    PlayClickListener(ItemClickListener item, BottomSheetDialog dialog) {
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
                Intent intent = new Intent(item.adapter.context, VideoPlayerActivity.class);
                // The list goes in as a Serializable extra, so every MediaInfo in it must be
                // serializable when the intent is sent.
                intent.putExtra("videoPath", item.adapter.items);
                intent.putExtra("pos", item.position);
                VideoListAdapter.fragment.startActivity(intent);

    }
}
