/*
 * Looks up each view that ToolsMasterBottom declares with @BindView and assigns it to the matching
 * field; this is how ButterKnife.bind fills that object. Each lookup checks both that the view
 * exists and that it has the stated class. The layout must therefore hold every id with the
 * expected widget type, or binding fails before ToolsMasterBottom configures anything. The
 * id-to-field pairs here decide which view each field controls, and onTouchAction depends on these
 * same ids when it dispatches taps.
 */
package holi.photo.frame.editor.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class ToolsMasterBottom_ViewBinding implements Unbinder {
    /**
     * target is the object being filled and source is the root view that every lookup searches, so
     * each id must sit somewhere below that root.
     */
    public ToolsMasterBottom_ViewBinding(ToolsMasterBottom target, View source) {
        // The quoted text names the field and appears only in the error raised when the view is
        // missing or has the wrong class.
        target.btnBlur = Utils.findRequiredViewAsType(source, R.id.btnBlur, "field 'btnBlur'", LinearLayout.class);
        target.btnBorder = Utils.findRequiredViewAsType(source, R.id.btnBorder, "field 'btnBorder'", LinearLayout.class);
        // btnColor and iconColor use the background ids, which is why taps on the color button
        // arrive as btnBackground in onTouchAction.
        target.btnColor = Utils.findRequiredViewAsType(source, R.id.btnBackground, "field 'btnColor'", LinearLayout.class);
        target.btnEffect = Utils.findRequiredViewAsType(source, R.id.btnEffect, "field 'btnEffect'", LinearLayout.class);
        target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", LinearLayout.class);
        target.btnFrame = Utils.findRequiredViewAsType(source, R.id.btnFrame, "field 'btnFrame'", LinearLayout.class);
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
        target.btnOverlay = Utils.findRequiredViewAsType(source, R.id.btnOverlay, "field 'btnOverlay'", LinearLayout.class);
        // btnScratch is found under the blend id, matching the btnBlend case in onTouchAction.
        target.btnScratch = Utils.findRequiredViewAsType(source, R.id.btnBlend, "field 'btnScratch'", LinearLayout.class);
        target.btnFilmoverlay = Utils.findRequiredViewAsType(source, R.id.btnfilmoverlay, "field 'btnFilmoverlay'", LinearLayout.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
        target.btnSticker = Utils.findRequiredViewAsType(source, R.id.btnSticker, "field 'btnSticker'", LinearLayout.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", LinearLayout.class);
        target.iconBlur = Utils.findRequiredViewAsType(source, R.id.iconBlur, "field 'iconBlur'", ImageView.class);
        target.iconColor = Utils.findRequiredViewAsType(source, R.id.iconBackground, "field 'iconColor'", ImageView.class);
        target.iconBorder = Utils.findRequiredViewAsType(source, R.id.iconBorder, "field 'iconBorder'", ImageView.class);
        target.iconEffect = Utils.findRequiredViewAsType(source, R.id.iconEffect, "field 'iconEffect'", ImageView.class);
        target.iconFilter = Utils.findRequiredViewAsType(source, R.id.iconFilter, "field 'iconFilter'", ImageView.class);
        target.iconFrame = Utils.findRequiredViewAsType(source, R.id.iconFrame, "field 'iconFrame'", ImageView.class);
        target.iconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'iconLayout'", ImageView.class);
        // Some ids are all lower case (iconoverlay, iconscratches, iconfilmoverlay) and must match
        // the layout resource names exactly, not the field names.
        target.iconOverlay = Utils.findRequiredViewAsType(source, R.id.iconoverlay, "field 'iconOverlay'", ImageView.class);
        target.iconScratches = Utils.findRequiredViewAsType(source, R.id.iconscratches, "field 'iconScratches'", ImageView.class);
        target.iconfilmoverlay = Utils.findRequiredViewAsType(source, R.id.iconfilmoverlay, "field 'iconfilmoverlay'", ImageView.class);
        target.iconShare = Utils.findRequiredViewAsType(source, R.id.iconShare, "field 'iconShare'", ImageView.class);
        target.iconSticker = Utils.findRequiredViewAsType(source, R.id.iconSticker, "field 'iconSticker'", ImageView.class);
        target.iconText = Utils.findRequiredViewAsType(source, R.id.iconText, "field 'iconText'", ImageView.class);
        // layoutToolsMaster is the container whose direct children setupViews makes visible and
        // whose height the layout listener records, so it must be found here like the buttons.
        target.layoutToolsMaster = Utils.findRequiredViewAsType(source, R.id.layoutToolsMaster, "field 'layoutToolsMaster'", LinearLayout.class);
        // All eight label fields are filled here; setupViews sets a typeface on each of them and
        // setStickerType writes txtSticker, so none can be left out.
        target.txtSticker = Utils.findRequiredViewAsType(source, R.id.txtSticker, "field 'txtSticker'", TextView.class);
        target.txtframe = Utils.findRequiredViewAsType(source, R.id.txtframe, "field 'txtframe'", TextView.class);
        target.txtfilter = Utils.findRequiredViewAsType(source, R.id.txtfilter, "field 'txtfilter'", TextView.class);
        target.txttext = Utils.findRequiredViewAsType(source, R.id.txttext, "field 'txttext'", TextView.class);
        target.txtoverlay = Utils.findRequiredViewAsType(source, R.id.txtoverlay, "field 'txtoverlay'", TextView.class);
        target.txtscratches = Utils.findRequiredViewAsType(source, R.id.txtscratches, "field 'txtscratches'", TextView.class);
        target.txtfilmoverlay = Utils.findRequiredViewAsType(source, R.id.txtfilmoverlay, "field 'txtfilmoverlay'", TextView.class);
        target.txtshare = Utils.findRequiredViewAsType(source, R.id.txtshare, "field 'txtshare'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
