/*
 * Opens the per-row options sheet after the shared tap guard passes. It builds a bottom sheet with
 * the static fragment's inflater and titles it with the row's getQuality value. The play, details,
 * share and delete rows each get a listener holding this object and the sheet. Those listeners
 * read the adapter and the position back through this object, and they dismiss the sheet before
 * acting.
 */
package app.browse;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import holi.photo.frame.editor.AppLog;
import holi.photo.frame.editor.R;

class ItemClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    /**
     * Set when the adapter binds the row, so it is the row's position at bind time.
     */
    final int position;

    ItemClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) {
            return;
        }
        adapter.lastClickTime = SystemClock.elapsedRealtime();
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(adapter.context, R.style.BottomDialog);

        View sheetView = VideoListAdapter.fragment.getLayoutInflater().inflate(R.layout.bottomshit_dialog, null, false);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // These lookups only work after setContentView. Each id must exist in that layout, or the
        // setText and listener calls below hit null.
        final ConstraintLayout playRow = bottomSheetDialog.findViewById(R.id.con_play);
        final ConstraintLayout detailsRow = bottomSheetDialog.findViewById(R.id.con_details);
        final ConstraintLayout shareRow = bottomSheetDialog.findViewById(R.id.con_share);
        final ConstraintLayout deleteRow = bottomSheetDialog.findViewById(R.id.con_delete);
        final TextView tv_file_name = bottomSheetDialog.findViewById(R.id.tv_file_name);
        tv_file_name.setText(adapter.items.get(position).getQuality());


        playRow.setOnClickListener(new PlayClickListener(this, bottomSheetDialog));
        detailsRow.setOnClickListener(new DetailsClickListener(this, bottomSheetDialog));
        shareRow.setOnClickListener(new ShareClickListener(this, bottomSheetDialog));
        deleteRow.setOnClickListener(new DeleteClickListener(this, bottomSheetDialog));

        bottomSheetDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomSheetDialog.show();
        AppLog.debug("jjjjjkkkkk--->", "---000---");
    }
}
