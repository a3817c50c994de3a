/*
 * Fills ListPhotoFramesAdapter.ViewHolder's four views (frame image, download overlay, header card
 * and progress bar) from the row view by id. Each lookup must find a view of the stated type, or
 * Utils.findRequiredViewAsType throws and names the field in its message.
 */
package holi.photo.frame.editor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class ListPhotoFramesAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ListPhotoFramesAdapter$ViewHolder_ViewBinding(ListPhotoFramesAdapter.ViewHolder viewHolder, View view) {
        viewHolder.imgPhotoFrame = Utils.findRequiredViewAsType(view, R.id.image_sticker, "field 'imgPhotoFrame'", ImageView.class);
        viewHolder.img_download_frame = Utils.findRequiredViewAsType(view, R.id.img_download_frame, "field 'img_download_frame'", RelativeLayout.class);
        viewHolder.header = Utils.findRequiredViewAsType(view, R.id.header, "field 'header'", CardView.class);
        viewHolder.progressbar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
