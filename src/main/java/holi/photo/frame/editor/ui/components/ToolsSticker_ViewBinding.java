/*
 * Fills ToolsSticker's bound fields by looking up each id under the given root view and checking
 * that the view exists and has the expected widget class. A missing or mismatched view fails the
 * binding, so the panel's layout must contain all eight ids.
 */
package holi.photo.frame.editor.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class ToolsSticker_ViewBinding implements Unbinder {
    public ToolsSticker_ViewBinding(ToolsSticker target, View source) {
        // The add, apply and cancel fields use the same ids that onTouchAction switches on, so
        // renaming an id must change both places.
        target.imageAddSticker = Utils.findRequiredViewAsType(source, R.id.image_add_sticker, "field 'imageAddSticker'", ImageView.class);
        // layoutAlpha is the row that setAlphaLayoutVisible shows and hides.
        target.layoutAlpha = Utils.findRequiredViewAsType(source, R.id.layoutAlphaStickerView, "field 'layoutAlpha'", LinearLayout.class);
        target.layoutApply = Utils.findRequiredViewAsType(source, R.id.image_sticker_apply, "field 'layoutApply'", ImageView.class);
        target.layoutCancel = Utils.findRequiredViewAsType(source, R.id.image_sticker_cancel, "field 'layoutCancel'", ImageView.class);
        target.layoutListener = Utils.findRequiredViewAsType(source, R.id.layoutListener, "field 'layoutListener'", LinearLayout.class);
        // layout_tool_sticker is the panel root whose visibility isToolShown reads and
        // setToolVisibility sets.
        target.layoutToolSticker = Utils.findRequiredViewAsType(source, R.id.layout_tool_sticker, "field 'layoutToolSticker'", LinearLayout.class);
        // This seek bar's progress is written straight into the current sticker's alpha by
        // onProgressChanged.
        target.seekBarAlphaForStickerView = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_sticker, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
