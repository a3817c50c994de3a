/*
 * Drives the editor's bottom tool strip. It binds the strip's buttons, icons and labels from the
 * activity's layout, then hides the tools that do not apply to the current editor type. It also
 * gives every button the same width, starts one shared icon animation and sets the label font.
 * Each button tap comes back through onTouchAction, which turns the view id into one call on the
 * EditorActionListener; that listener is the same PhotoEditorActivity passed to the constructor.
 * The editor type is read once at construction, so the set of visible tools is fixed for the life
 * of the object, while setStickerType can later swap the sticker button's icon and label.
 */
package holi.photo.frame.editor.ui.components;

import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.skydoves.medal.MedalAnimation;

import app.ui.helper.CommonUtils;
import app.ui.helper.ImageUtils;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.ui.activity.PhotoEditorActivity;
import holi.photo.frame.editor.ui.types.EditorType;
import holi.photo.frame.editor.ui.listener.EditorActionListener;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;
import love.libsticker.type.StickerType;

/**
 * Implements OnTouchActionListener so CommonUtils can report taps on each registered button back
 * to onTouchAction.
 */
public class ToolsMasterBottom implements OnTouchActionListener {
    @BindView(R.id.btnBlur)
    LinearLayout btnBlur;
    @BindView(R.id.btnBorder)
    LinearLayout btnBorder;
    @BindView(R.id.btnBackground)
    LinearLayout btnColor;
    @BindView(R.id.btnEffect)
    LinearLayout btnEffect;
    @BindView(R.id.btnfilmoverlay)
    LinearLayout btnFilmoverlay;
    @BindView(R.id.btnFilter)
    LinearLayout btnFilter;
    @BindView(R.id.btnFrame)
    LinearLayout btnFrame;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.btnOverlay)
    LinearLayout btnOverlay;
    @BindView(R.id.btnBlend)
    LinearLayout btnScratch;
    @BindView(R.id.btnShare)
    LinearLayout btnShare;
    @BindView(R.id.btnSticker)
    LinearLayout btnSticker;
    @BindView(R.id.btnText)
    LinearLayout btnText;
    @BindView(R.id.iconBlur)
    ImageView iconBlur;
    @BindView(R.id.iconBorder)
    ImageView iconBorder;
    @BindView(R.id.iconBackground)
    ImageView iconColor;
    @BindView(R.id.iconEffect)
    ImageView iconEffect;
    @BindView(R.id.iconFilter)
    ImageView iconFilter;
    @BindView(R.id.iconFrame)
    ImageView iconFrame;
    @BindView(R.id.iconLayout)
    ImageView iconLayout;
    @BindView(R.id.iconoverlay)
    ImageView iconOverlay;
    @BindView(R.id.iconscratches)
    ImageView iconScratches;
    @BindView(R.id.iconShare)
    ImageView iconShare;
    @BindView(R.id.iconSticker)
    ImageView iconSticker;
    @BindView(R.id.iconText)
    ImageView iconText;
    @BindView(R.id.iconfilmoverlay)
    ImageView iconfilmoverlay;
    @BindView(R.id.layoutToolsMaster)
    LinearLayout layoutToolsMaster;

    @BindView(R.id.txtSticker)
    TextView txtSticker;
    @BindView(R.id.txtfilmoverlay)
    TextView txtfilmoverlay;
    @BindView(R.id.txtfilter)
    TextView txtfilter;
    @BindView(R.id.txtframe)
    TextView txtframe;
    @BindView(R.id.txtoverlay)
    TextView txtoverlay;
    @BindView(R.id.txtscratches)
    TextView txtscratches;
    @BindView(R.id.txtshare)
    TextView txtshare;
    @BindView(R.id.txttext)
    TextView txttext;
    private PhotoEditorActivity activity;
    /**
     * Height of the strip in pixels, recorded once by BottomLayoutListener after the first layout
     * pass; it stays zero until then.
     */
    private int layoutHeight;
    /**
     * Editor type copied from the activity at construction; setupViews branches on it to decide
     * which tools to hide.
     */
    private EditorType editorMode;
    /**
     * Receives every tool tap; setupViews sets it to the activity, so that activity must implement
     * EditorActionListener.
     */
    private EditorActionListener listener;

    /**
     * The activity's content view must already contain every bound id, because binding happens
     * during construction and a missing or wrongly typed view fails at once.
     */
    public ToolsMasterBottom(PhotoEditorActivity activity) {
        this.activity = activity;
        // Read before setupViews runs, because the visibility switch there depends on it.
        this.editorMode = activity.getEditorType();
        setupViews();
    }

    private void setupViews() {
        // Fills every @BindView field from the activity's view hierarchy; each later step in this
        // method relies on those fields being set.
        ButterKnife.bind(this, this.activity);

        // The strip's height is unknown until it has been laid out, so a one-shot global layout
        // listener records it later instead of reading it here.
        ViewTreeObserver vto = this.layoutToolsMaster.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new BottomLayoutListener());
        // Forces each direct child visible before the mode switch below hides some of them; the
        // cast means every child of the strip must be a LinearLayout.
        for (int i = 0; i < this.layoutToolsMaster.getChildCount(); i++) {
            ((LinearLayout) this.layoutToolsMaster.getChildAt(i)).setVisibility(View.VISIBLE);
        }
        // Each button reports its touches to onTouchAction through this object; the buttons
        // registered here must match the ids handled in that switch.
        CommonUtils.getInstance().setScaleFeedbackSimple(this.btnFrame, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.btnSticker, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.btnFilter, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.btnEffect, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.btnText, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.btnColor, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.btnShare, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.btnOverlay, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.btnScratch, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.btnFilmoverlay, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.btnBlur, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.btnLayout, this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.btnBorder, this);
        // Hides tools per mode. For example, PHOTO_EDITOR hides layout, border, background, frame
        // and blur and keeps the other eight; any other editor type hides nothing.
        if (this.editorMode == EditorType.PHOTO_EDITOR) {
            this.btnLayout.setVisibility(View.GONE);
            this.btnBorder.setVisibility(View.GONE);
            this.btnColor.setVisibility(View.GONE);
            this.btnFrame.setVisibility(View.GONE);
            this.btnBlur.setVisibility(View.GONE);
        } else if (this.editorMode == EditorType.PHOTO_COLLAGE) {
            this.btnBlur.setVisibility(View.GONE);
            this.btnFrame.setVisibility(View.GONE);
            this.btnEffect.setVisibility(View.GONE);
        } else if (this.editorMode == EditorType.PHOTO_FRAME) {
            this.btnLayout.setVisibility(View.GONE);
            this.btnBorder.setVisibility(View.GONE);
            this.btnColor.setVisibility(View.GONE);
            this.btnBlur.setVisibility(View.GONE);
            this.btnEffect.setVisibility(View.GONE);
        }
        // One shared button width from the screen width, so about five and a half buttons span the
        // screen. For example, a 1080 px screen gives 1080 / 5.5 = 196.36, truncated to 196 px; if
        // ScreenMetrics.width is still 0, every button gets width 0.
        int width = (int) (((float) ScreenMetrics.width) / 5.5f);
        // Hidden buttons are sized as well, so they already have the shared width if they are ever
        // shown.
        this.btnFrame.getLayoutParams().width = width;
        this.btnSticker.getLayoutParams().width = width;
        this.btnFilter.getLayoutParams().width = width;
        this.btnEffect.getLayoutParams().width = width;
        this.btnText.getLayoutParams().width = width;
        this.btnColor.getLayoutParams().width = width;
        this.btnShare.getLayoutParams().width = width;
        this.btnOverlay.getLayoutParams().width = width;
        this.btnScratch.getLayoutParams().width = width;
        this.btnFilmoverlay.getLayoutParams().width = width;
        this.btnBlur.getLayoutParams().width = width;
        this.btnLayout.getLayoutParams().width = width;
        this.btnBorder.getLayoutParams().width = width;


        // One animation object is built with these settings, passed as they stand, and started on
        // all thirteen icons.
        MedalAnimation.Builder builderTransparent = new MedalAnimation.Builder();
        builderTransparent.setDirection(1);
        builderTransparent.setDegreeX(0);
        builderTransparent.setDegreeZ(0);
        builderTransparent.setSpeed(2000);
        builderTransparent.setTurn(1);
        builderTransparent.setLoop(1);
        MedalAnimation animate = builderTransparent.build();
        this.iconSticker.startAnimation(animate);
        this.iconEffect.startAnimation(animate);
        this.iconFilter.startAnimation(animate);
        this.iconBlur.startAnimation(animate);
        this.iconText.startAnimation(animate);
        this.iconShare.startAnimation(animate);
        this.iconOverlay.startAnimation(animate);
        this.iconScratches.startAnimation(animate);
        this.iconfilmoverlay.startAnimation(animate);
        this.iconLayout.startAnimation(animate);
        this.iconColor.startAnimation(animate);
        this.iconBorder.startAnimation(animate);
        this.iconFrame.startAnimation(animate);
        // onTouchAction calls this listener without a null check, so it must be set before any tap
        // is handled.
        setListener(this.activity);
        // Only the eight labels get the asset font; a Typeface is created from AppPaths.fontPath
        // separately for each label.
        txtframe.setTypeface(Typeface.createFromAsset(activity.getAssets(), AppPaths.fontPath));
        txtSticker.setTypeface(Typeface.createFromAsset(activity.getAssets(), AppPaths.fontPath));
        txtfilter.setTypeface(Typeface.createFromAsset(activity.getAssets(), AppPaths.fontPath));
        txttext.setTypeface(Typeface.createFromAsset(activity.getAssets(), AppPaths.fontPath));
        txtshare.setTypeface(Typeface.createFromAsset(activity.getAssets(), AppPaths.fontPath));
        txtoverlay.setTypeface(Typeface.createFromAsset(activity.getAssets(), AppPaths.fontPath));
        txtscratches.setTypeface(Typeface.createFromAsset(activity.getAssets(), AppPaths.fontPath));
        txtfilmoverlay.setTypeface(Typeface.createFromAsset(activity.getAssets(), AppPaths.fontPath));

    }

    private void setListener(EditorActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTouchAction(View v, MotionEvent event) {
        // Dispatches by view id, and any id with no case is ignored. Three ids lead to differently
        // named callbacks: background calls onBackgroundShown, blend calls onScratchClicked and
        // share calls onShowAddMore.
        switch (v.getId()) {
            case R.id.btnBackground:
                this.listener.onBackgroundShown();
                return;
            case R.id.btnBlend:
                this.listener.onScratchClicked();
                return;
            case R.id.btnBlur:
                this.listener.onBlurClicked();
                return;
            case R.id.btnBorder:
                this.listener.onBorderClicked();
                return;
            case R.id.btnEffect:
                this.listener.onEffectClicked();
                return;
            case R.id.btnFilter:
                this.listener.onFilterClicked();
                return;
            case R.id.btnFrame:
                this.listener.onFrameClicked();
                return;
            case R.id.btnLayout:
                this.listener.onShowLayout();
                return;
            case R.id.btnOverlay:
                this.listener.onOverlayClicked();
                return;
            case R.id.btnShare:
                this.listener.onShowAddMore();
                return;
            case R.id.btnSticker:
                this.listener.onStickerPickerClicked();
                return;
            case R.id.btnText:
                this.listener.onTextClicked();
                return;
            case R.id.btnfilmoverlay:
                this.listener.onFilmOverlayClicked();
                return;
            default:
                return;
        }
    }

    /**
     * Changes only the sticker button's face by picking an icon and label for the given type. For
     * example, GHOSTY shows icon_ghost with the ghosty string, while any type not listed falls
     * back to the cat icon and the generic sticker label.
     */
    public void setStickerType(StickerType stickerType) {
        int icon;
        int textRes;
        // A null stickerType throws from this switch before anything is changed.
        switch (stickerType) {
            case TATTOO:
                icon = R.drawable.icon_tattoo;
                textRes = R.string.pc_text_tool_tattoo;
                break;
            case ANIME:
                icon = R.drawable.icon_anime;
                textRes = R.string.pc_text_tool_anime;
                break;
            case CROWN:
                icon = R.drawable.icon_crown;
                textRes = R.string.pc_text_tool_crown;
                break;
            case SIX_PACK:
                icon = R.drawable.icon_six_pack;
                textRes = R.string.pc_text_tool_six_pack;
                break;
            case GHOSTY:
                icon = R.drawable.icon_ghost;
                textRes = R.string.pc_text_tool_ghosty;
                break;
            default:
                icon = R.drawable.icon_cat;
                textRes = R.string.pc_text_tool_sticker;
                break;
        }
        // The icon is set as the view's background rather than its image source.
        this.iconSticker.setBackgroundResource(icon);
        // The label text is resolved through the activity's resources.
        this.txtSticker.setText(this.activity.getString(textRes));
    }

    /**
     * One-shot listener that records the strip height on the first global layout, then unregisters
     * itself so later layouts neither call it again nor overwrite the value.
     */
    class BottomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        BottomLayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            ToolsMasterBottom.this.layoutHeight = ToolsMasterBottom.this.layoutToolsMaster.getHeight();
            ImageUtils.removeLayoutListener(ToolsMasterBottom.this.layoutToolsMaster, this);
        }
    }
}
