package app.browse;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final ItemClickListener item;
    final BottomSheetDialog dialog;

    ShareClickListener(ItemClickListener item, BottomSheetDialog dialog) {
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Same 1000 ms guard as the other option listeners, so a quick double tap cannot open two
        // choosers.
        if (SystemClock.elapsedRealtime() - item.adapter.lastClickTime < 1000) {
            return;
        }
        item.adapter.lastClickTime = SystemClock.elapsedRealtime();

        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(item.adapter.items.get(item.position).getMimeType())));
        VideoListAdapter.fragment.startActivity(Intent.createChooser(intent, "Share Video !!!"));

    }
}
