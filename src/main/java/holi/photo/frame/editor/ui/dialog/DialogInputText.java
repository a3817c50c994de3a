/*
 * Shows a full-screen dialog where the user types text and styles it: text and background color,
 * bold, italic, underline or strike, alignment, size, and a typeface chosen from a font list. The
 * result is handed to a FrameSelectedListener as a TextStyle. The constructor binds the views,
 * sizes the controls from ScreenMetrics and fills the font list. refreshFontState then shows or
 * hides a list footer that downloads the next missing font pack; each pack's completion flag is
 * kept in PrefsUtil. Callers open the dialog through showWithDefaults or showWithStyle, and each
 * of these prepares an interstitial ad. Apply only shows that ad; its close callback saves the
 * text and dismisses the dialog.
 */
package holi.photo.frame.editor.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ads.InterstitialAds;
import app.download.FileDownloader;
import app.download.error.DownloadError;
import app.download.listener.DownloadListener;
import app.download.request.DownloadRequest;
import app.ui.helper.CommonUtils;
import app.ui.helper.ImageUtils;
import app.ui.helper.Logger;
import app.ui.helper.PrefsUtil;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.AppPaths;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.ui.adapter.ListFontAdapter;
import holi.photo.frame.editor.ui.listener.FrameSelectedListener;
import holi.photo.frame.editor.ui.listener.TypefaceListener;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;
import holi.photo.frame.editor.view.TextStyle;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Button presses and touch feedback both end in onClick, because onTouchAction forwards to it.
 * Font picks arrive through onTypefaceChanged.
 */
public class DialogInputText extends Dialog implements View.OnClickListener, OnTouchActionListener, TypefaceListener {
    /**
     * Stands for the three downloadable packs. name() forms the preference keys FONT_PACK_ONE,
     * FONT_PACK_TWO and FONT_PACK_THREE when a pack finishes unpacking.
     */
    private enum FontPack{
        ONE, TWO, THREE
    }

    @BindView(R.id.edit_txt_dialog_text)
    EditText edtInput;
    @BindView(R.id.list_font)
    ListView listFont;
    @BindView(R.id.viewColor)
    View viewColor;
    @BindView(R.id.viewColorBg)
    View viewColorBg;
    @BindView(R.id.linear_ad)
    LinearLayout linear_ad;

    /**
     * Starting color for the text picker when it is first built. The picker's callback keeps it in
     * step with the chosen color.
     */
    private int textColorValue = Color.WHITE;
    private int backgroundColorValue = Color.WHITE;
    /**
     * Set to true by onTypefaceChanged and never cleared in this class. applyTypeface uses it to
     * choose between the picked face and the default one.
     */
    private boolean typefaceCustomized = false;
    private View footerView;
    /**
     * Side length in pixels for the style icons, and the height of the two color frames. It is one
     * fourteenth of the screen width, in integer division: a width of 1080 gives 77.
     */
    private int iconSize = ScreenMetrics.width / 14;
    /**
     * Size passed to setTextSize. The minus button never lets it go below 1.
     */
    private int textSize = 24;
    private ListFontAdapter fontAdapter;
    private FrameSelectedListener textEditListener;
    private ColorPickerDialog textColorPicker, backgroundColorPicker;
    /**
     * styleType uses 0 for regular, 1 bold, 2 italic, 3 underline and 4 strike. gravityType uses 0
     * for center, 1 left and 2 right. onClick and showWithStyle both read these codes.
     */
    int styleType, gravityType;
    /**
     * Only saveText and showWithStyle assign this, so buildTextStyle reports the last saved or
     * restored text, not the live contents of the EditText.
     */
    String text;
    int textColor;
    int backgroundColor;
    Typeface typeface;
    Activity activity;
    InterstitialAds adHelper;

    public DialogInputText(Activity activity, FrameSelectedListener textEditListener) {
        super(activity);
        textColor = Color.parseColor("#000000");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pf_new_dialog_input_text);
        // Fills the @BindView fields through DialogInputText_ViewBinding. It must run after
        // setContentView, so the views exist, and before any use of edtInput or listFont.
        ButterKnife.bind(this);
        // Stores the activity here because addFooterView, fontFolderChanged and the download code
        // all use it later.
        setup(activity, textEditListener);
        viewColor.setBackgroundColor(Color.WHITE);
        viewColorBg.setBackgroundColor(Color.WHITE);

        // Passes this dialog as the listener for each control, so presses arrive through
        // onTouchAction and then onClick.
        CommonUtils.getInstance().setScaleFeedbackSimple(this.findViewById(R.id.inputTextCancel), this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.findViewById(R.id.inputTextApply), this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.findViewById(R.id.image_text_size_minus), this);
        CommonUtils.getInstance().setScaleFeedbackSimple(this.findViewById(R.id.image_text_size_plus), this);

        FrameLayout frame_choose_color = this.findViewById(R.id.frame_choose_color);
        // Each color frame is one 4.5th of the screen width, for example 1080 / 4.5 = 240 pixels,
        // and iconSize tall.
        frame_choose_color.getLayoutParams().width = (int)(ScreenMetrics.width / 4.5f);
        frame_choose_color.getLayoutParams().height = this.iconSize;
        CommonUtils.getInstance().setScaleFeedbackSimple(frame_choose_color, this);

        FrameLayout frameTextBg = this.findViewById(R.id.frameTextBgColor);
        frameTextBg.getLayoutParams().width = (int)(ScreenMetrics.width / 4.5f);
        frameTextBg.getLayoutParams().height = this.iconSize;
        CommonUtils.getInstance().setScaleFeedbackSimple(frameTextBg, this);

        ImageView image_text_bold = this.findViewById(R.id.image_text_bold);
        image_text_bold.getLayoutParams().width = this.iconSize;
        image_text_bold.getLayoutParams().height = this.iconSize;
        CommonUtils.getInstance().setScaleFeedbackSimple(image_text_bold, this);

        ImageView image_text_italic = this.findViewById(R.id.image_text_italic);
        CommonUtils.getInstance().setScaleFeedbackSimple(image_text_italic, this);
        image_text_italic.getLayoutParams().width = this.iconSize;
        image_text_italic.getLayoutParams().height = this.iconSize;

        ImageView image_text_underline = this.findViewById(R.id.image_text_underline);
        CommonUtils.getInstance().setScaleFeedbackSimple(image_text_underline, this);
        image_text_underline.getLayoutParams().width = this.iconSize;
        image_text_underline.getLayoutParams().height = this.iconSize;

        ImageView image_text_strike = this.findViewById(R.id.image_text_strike);
        CommonUtils.getInstance().setScaleFeedbackSimple(image_text_strike, this);
        image_text_strike.getLayoutParams().width = this.iconSize;
        image_text_strike.getLayoutParams().height = this.iconSize;

        ImageView image_text_regular = this.findViewById(R.id.image_text_regular);
        CommonUtils.getInstance().setScaleFeedbackSimple(image_text_regular, this);
        image_text_regular.getLayoutParams().width = this.iconSize;
        image_text_regular.getLayoutParams().height = this.iconSize;

        ImageView image_text_align_left = this.findViewById(R.id.image_text_align_left);
        CommonUtils.getInstance().setScaleFeedbackSimple(image_text_align_left, this);
        image_text_align_left.getLayoutParams().width = this.iconSize;
        image_text_align_left.getLayoutParams().height = this.iconSize;

        ImageView image_text_align_center = this.findViewById(R.id.image_text_align_center);
        CommonUtils.getInstance().setScaleFeedbackSimple(image_text_align_center, this);
        image_text_align_center.getLayoutParams().width = this.iconSize;
        image_text_align_center.getLayoutParams().height = this.iconSize;

        ImageView image_text_align_right = this.findViewById(R.id.image_text_align_right);
        CommonUtils.getInstance().setScaleFeedbackSimple(image_text_align_right, this);
        image_text_align_right.getLayoutParams().width = this.iconSize;
        image_text_align_right.getLayoutParams().height = this.iconSize;


        LinearLayout layFunction = this.findViewById(R.id.layoutFunction);
        // Gives the tools area half the screen height, for example 960 pixels on a 1920-pixel
        // screen.
        layFunction.getLayoutParams().height = (int) (ScreenMetrics.height / 100f * 50f);

        // The adapter receives this dialog as its TypefaceListener, so a font pick calls
        // onTypefaceChanged.
        fontAdapter = new ListFontAdapter(activity, edtInput, this);
        listFont.setAdapter(fontAdapter);

        // Fills the list first. refreshFontState then reloads it only if the item count differs
        // from the fonts on disk, and decides whether the download footer is shown.
        loadFontCache();
        refreshFontState();
    }

    /**
     * Clears all three pack flags so downloadFontPack starts again from Pack1. refreshFontState
     * calls it when the pack folder holds no files.
     */
    private void resetFontPackFlags(){
        PrefsUtil.putBoolean("FONT_PACK_ONE", false);
        PrefsUtil.putBoolean("FONT_PACK_TWO", false);
        PrefsUtil.putBoolean("FONT_PACK_THREE", false);
    }

    private void removeFooterView(){
        // Only footerView is ever added as a footer, so a nonzero count means it is the one
        // present.
        if (listFont.getFooterViewsCount() != 0)
            listFont.removeFooterView(footerView);
    }
    private void addFooterView(){
        // The footer is inflated once and reused. The count check below stops it from being added
        // twice.
        if (footerView == null){
            footerView = LayoutInflater.from(activity).inflate(R.layout.pf_footer_download_font,null);
            footerView.setOnClickListener(new FooterClickListener());
        }
        if (listFont.getFooterViewsCount() == 0)
            listFont.addFooterView(footerView);
    }

    /**
     * Picks the first pack whose flag is unset, checking ONE, then TWO, then THREE, and returns
     * when all three are set. For example, with ONE set and TWO unset, the name is domainUrl +
     * fontsDir + "Pack2.zip".
     */
    private void downloadFontPack() {
        // Makes sure the pack folder exists, so the unpack step in FontPackDownloadListener has
        // somewhere to write.
        ImageUtils.createDirectory(AppPaths.fontPack);
        // Holds the remote base address, domainUrl joined with fontsDir. The pack's zip file name
        // is appended to it below.
        String destinationPath = AppKeys.domainUrl + AppPaths.fontsDir;

        FontPack pack = FontPack.ONE;
        String fontPackZip = destinationPath;
        if (!PrefsUtil.getBoolean("FONT_PACK_ONE", false)){
            fontPackZip += "Pack1.zip";
        } else if (!PrefsUtil.getBoolean("FONT_PACK_TWO", false)){
            pack = FontPack.TWO;
            fontPackZip += "Pack2.zip";
        } else if (!PrefsUtil.getBoolean("FONT_PACK_THREE", false)){
            pack = FontPack.THREE;
            fontPackZip += "Pack3.zip";
        } else {
            return;
        }
        // The zip is fetched next to the pack folder, so only the unpacked fonts are listed.
        String zipName = fontPackZip.substring(fontPackZip.lastIndexOf('/') + 1);
        CommonUtils.getInstance().showDownloadDialog(activity);
        // Saves the download as basePath/zipName, for example basePath/Pack2.zip for the second
        // pack.
        DownloadRequest request = FileDownloader.newRequest(fontPackZip, AppPaths.basePath, zipName).build();
        // The percentage uses long arithmetic, and Math.max stops a division by zero when the
        // total is 0. For example, 512 of 2048 bytes gives 25.
        request.setProgressListener((downloadedBytes, totalBytes) ->
                CommonUtils.getInstance().updateDownloadProgress((int) (downloadedBytes * 100L / Math.max(totalBytes, 1L))));
        // Passes both the pack, so the right flag gets set, and the same File the zip is saved to,
        // so the listener can unpack and delete it.
        request.setListener(new FontPackDownloadListener(pack, new File(AppPaths.basePath, zipName)));
    }

    /**
     * Unpacks the downloaded pack into the pack folder, sets the pack's flag and reloads the list.
     */
    class FontPackDownloadListener implements DownloadListener {
        private final FontPack pack;
        private final File zipFile;

        FontPackDownloadListener(FontPack pack, File zipFile) {
            this.pack = pack;
            this.zipFile = zipFile;
        }

        @Override
        public void onComplete() {
            // Reads the entries in order and skips directory entries. Each entry's path is cut
            // down to its last name, so a/b/x.ttf is written as fontPack/x.ttf and nested files
            // end up flat in one folder.
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    if (!entry.isDirectory()) {
                        try (FileOutputStream font = new FileOutputStream(new File(AppPaths.fontPack, new File(entry.getName()).getName()))) {
                            byte[] buffer = new byte[8192];
                            // Copies the current entry in 8 KB chunks until read returns a count
                            // of 0 or less.
                            for (int count; (count = zip.read(buffer)) > 0; ) {
                                font.write(buffer, 0, count);
                            }
                        }
                    }
                }
                // The flag is set only after every entry has been written. An IOException jumps
                // past it, so refreshFontState keeps offering the same pack.
                PrefsUtil.putBoolean("FONT_PACK_" + pack.name(), true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The zip is deleted whether or not unpacking succeeded.
            zipFile.delete();
            // Closing the progress dialog and refreshing the list both touch views, so they are
            // posted with runOnUiThread. That call runs them at once if this is already the UI
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CommonUtils.getInstance().dismissDownloadDialog();
                    refreshFontState();
                }
            });
        }

        @Override
        public void onError(DownloadError error) {
            // Only the progress dialog is closed. The flags and the folder stay as they were, so
            // the footer keeps offering the pack.
            CommonUtils.getInstance().dismissDownloadDialog();
        }
    }
    /**
     * Reloads the list when the file counts differ. The footer is hidden only when the pack folder
     * has files and all three flags are set. Otherwise the footer is shown, and if the folder is
     * empty the flags are cleared first.
     */
    private void refreshFontState(){
        if (fontFolderChanged()){
            loadFontCache();
        }

        boolean isDownloadCompleted = allFontPacksDownloaded();
        boolean isFontExist = fontFolderHasFiles();
        Logger.debug("DialogInputText", "FOLDER CONTAIN FONT: "+ isFontExist);
        Logger.debug("DialogInputText", "IS DOWNLOAD COMPLETED: "+ isDownloadCompleted);

        if (isFontExist && isDownloadCompleted){
            removeFooterView();
        } else {
            if (!isFontExist)
                resetFontPackFlags();
            addFooterView();
        }

    }

    private void removeUnderline(){
        // ANDing with the inverted flag clears only the underline bit and leaves every other paint
        // flag as it was.
        edtInput.setPaintFlags(edtInput.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Each style button calls this first, so at most one of bold, italic, underline or strike is
     * active at a time.
     */
    private void resetTextStyle() {
        removeStrikethrough();
        removeUnderline();
        applyTypeface();
    }
    /**
     * With a picked face, setTypeface(null, NORMAL) clears any synthetic bold or skew left by an
     * earlier styled call. The picked face, the one buildTextStyle records, is then put back.
     * Without a picked face, the default typeface is used.
     */
    private void applyTypeface(){
        // setTypeface(null, NORMAL) clears the fake bold and skew that a styled call may have set.
        // The picked face is then applied again.
        if (typefaceCustomized){
            edtInput.setTypeface(null, Typeface.NORMAL);
            edtInput.setTypeface(this.typeface);
        } else {
            edtInput.setTypeface(null);
        }
    }
    private void removeStrikethrough(){
        edtInput.setPaintFlags(edtInput.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void setup(Activity activity, FrameSelectedListener textEditListener) {
        this.textEditListener = textEditListener;
        this.activity = activity;
    }

    private boolean allFontPacksDownloaded(){
        boolean pack1Downloaded = PrefsUtil.getBoolean("FONT_PACK_ONE", false);
        boolean pack2Downloaded = PrefsUtil.getBoolean("FONT_PACK_TWO", false);
        boolean pack3Downloaded = PrefsUtil.getBoolean("FONT_PACK_THREE", false);
        return (pack1Downloaded
                && pack2Downloaded
                && pack3Downloaded);
    }

    /**
     * The expected count is the number of entries in assets/fonts plus the files in the pack
     * folder. For example, 10 asset fonts and 5 unpacked files give 15, and any other adapter
     * count means the list is reloaded. If listing the assets throws, 10 is used as the asset
     * count. A missing adapter counts as changed.
     */
    private boolean fontFolderChanged(){
        if (fontAdapter == null)
            return true;

        int adapter_font_count = fontAdapter.getCount();

        File pack_folder = new File(AppPaths.fontPack);
        int pack_folder_font_files_count = 0;
        int assets_fonts_count = 10;
        try {
            assets_fonts_count = activity.getAssets().list("fonts").length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (pack_folder.exists()){
            pack_folder_font_files_count = pack_folder.listFiles().length;
        }
        int font_dir_files_count = assets_fonts_count + pack_folder_font_files_count;

        return adapter_font_count != font_dir_files_count;
    }
    /**
     * listFiles returns null when the path is not a readable directory, so that case is checked
     * before the length is read.
     */
    private boolean fontFolderHasFiles(){
        File pack_folder = new File(AppPaths.fontPack);
        return pack_folder.exists()
                && !(pack_folder.listFiles() == null)
                && pack_folder.listFiles().length > 0;
    }

    private void resetTypefaceStyle(){
        // With NORMAL style, this clears fake bold and skew and sets the default typeface.
        // saveText calls it after handing off the style.
        edtInput.setTypeface(null, Typeface.NORMAL);
    }
    /**
     * Builds a new InterstitialAds on the UI thread every time the dialog is shown. It is
     * configured with the text-dialog ad IDs and AdCloseCallback only when adLoaded is false.
     */
    private void loadAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adHelper = new InterstitialAds(activity);
                if(!adHelper.adLoaded){
                    adHelper.configure(
                            AdIdRegistry.dialogTextInterProvider,
                            AdIdRegistry.dialogTextInterId,
                            AdIdRegistry.dialogTextInterAltId,
                            false,
                            new AdCloseCallback());
                }
            }
        });

    }
    /**
     * Apply only calls showAd. Saving the text and dismissing the dialog happen here, once the ad
     * closes.
     */
    class AdCloseCallback implements InterstitialAds.AdClosedListener {
        @Override
        public void onClosed() {
            saveText();
            dismiss();
        }
    }

    private void loadFontCache(){
        File pack_folder = new File(AppPaths.fontPack);
        // Uses the pack folder's files when the folder exists and File.length reports a nonzero
        // size. Otherwise the adapter's loadFonts fills the list.
        if (pack_folder.exists() && pack_folder.length() > 0){
            Logger.debug("DialogInputText", "Re-load cached font folder. Folder >Fonts< is EXIST!");
            fontAdapter.loadFontFiles(pack_folder.listFiles());
        } else {
            fontAdapter.loadFonts();
        }
    }

    /**
     * Resets every style field: center alignment, black text on a transparent background, empty
     * text, and no strike or underline. The two color swatches are set to white. Because
     * typefaceCustomized stays set, applyTypeface keeps any face picked earlier.
     */
    public void showWithDefaults() {
        this.show();
        this.viewColor.setBackgroundColor(Color.WHITE);
        this.viewColorBg.setBackgroundColor(Color.WHITE);
        this.styleType = 0;
        this.gravityType = 0;
        this.textColor = Color.parseColor("#000000");
        this.backgroundColor = Color.TRANSPARENT;
        this.edtInput.setTextColor(textColor);
        this.edtInput.setBackgroundColor(backgroundColor);
        this.edtInput.setGravity(Gravity.CENTER);
        this.edtInput.setText("");
        applyTypeface();
        removeStrikethrough();
        resetTextStyle();
        removeUnderline();
        if (this.edtInput != null) {
            this.edtInput.setCursorVisible(true);
        }
        // The ad is prepared after the dialog is shown, so Apply has an adHelper to call.
        loadAd();
    }

    /**
     * Restores a TextStyle such as one from buildTextStyle. The stored fields are copied first,
     * then the colors, text, face, style and alignment are applied to the EditText.
     */
    public void showWithStyle(TextStyle textStyle) {
        this.show();
        if (this.edtInput != null) {
            this.edtInput.setCursorVisible(true);
        }
        this.viewColor.setBackgroundColor(textStyle.getTextColor());
        this.viewColorBg.setBackgroundColor(textStyle.getBackgroundColor());

        this.styleType = textStyle.getStyleType();
        this.gravityType = textStyle.getGravityType();
        this.text = textStyle.getText();
        this.backgroundColor = textStyle.getBackgroundColor();
        this.textColor = textStyle.getTextColor();
        this.typeface = textStyle.getTypeface();

        edtInput.setTextColor(textColor);
        edtInput.setBackgroundColor(backgroundColor);
        edtInput.setText(this.text);
        edtInput.setTypeface(typeface);
        // Styles 1 to 3 replace the plain text with HTML markup around it. For example, styleType
        // 2 with the text Hi sets Html.fromHtml("<i>Hi</i>"). Style 4 keeps the plain text and
        // adds the strike flag. Any other value, including 0, leaves the plain text.
        switch (styleType) {
            default:
                edtInput.setText(text);
                break;
            case 1:
                edtInput.setText(Html.fromHtml("<b>" + text + "</b>"));
                break;
            case 2:
                edtInput.setText(Html.fromHtml("<i>" + text + "</i>"));
                break;
            case 3:
                edtInput.setText(Html.fromHtml("<u>" + text + "</u>"));
                break;
            case 4:
                edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
        }
        // Stored left and right alignment add CENTER_VERTICAL. Values outside 0 to 2 leave the
        // gravity unchanged.
        switch (gravityType) {
            case 1:
                edtInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 0:
                edtInput.setGravity(Gravity.CENTER);
                break;
            case 2:
                edtInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
        }
        loadAd();
    }

    public void showBackgroundColorPicker(Activity activity) {
        // Does nothing if the activity is finishing. The picker is built only once, with an alpha
        // slider, starting from backgroundColorValue; later calls show the same instance again.
        if (!activity.isFinishing()) {
            if (backgroundColorPicker == null) {
                backgroundColorPicker = new ColorPickerDialog(activity, backgroundColorValue);
                backgroundColorPicker.setAlphaSliderVisible(true);
                backgroundColorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                    // Each change updates the stored color, the EditText background and the swatch
                    // at once, so buildTextStyle sees it without any Apply step.
                    @Override
                    public void onColorChanged(int color) {
                        backgroundColorValue = color;
                        backgroundColor = color;
                        edtInput.setBackgroundColor(color);
                        viewColorBg.setBackgroundColor(color);
                    }
                });
            }
            backgroundColorPicker.show();
        }
    }

    public void showTextColorPicker(final Activity activity) {
        if (!activity.isFinishing()) {
            // The picker is built only once, starting from textColorValue; later calls show the
            // same instance, which keeps its last position.
            if (textColorPicker == null) {
                textColorPicker = new ColorPickerDialog(activity, textColorValue);
                textColorPicker.setAlphaSliderVisible(true);
                textColorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(final int color) {
                        textColorValue = color;
                        textColor = color;
                        edtInput.setTextColor(color);
                        viewColor.setBackgroundColor(color);
                    }
                });
            }
            textColorPicker.show();
        }
    }

    @Override
    public void onTouchAction(View v, MotionEvent event) {
        onClick(v);
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
        // Records the face for applyTypeface and buildTextStyle, and marks it as picked so later
        // style resets keep it.
        this.typefaceCustomized = true;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inputTextApply:
                // Only an exactly empty field is refused here. Text made only of spaces passes
                // this check, and saveText then trims it and skips the listener.
                if (edtInput.getText().toString().equals("")) {
                    Toast toast = Toast.makeText(activity, R.string.please_enter_text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // The text is saved only later, when AdCloseCallback runs after the ad closes.
                adHelper.showAd();
                break;
            case R.id.inputTextCancel:
                dismiss();
                break;
            case R.id.frameTextBgColor:
                showBackgroundColorPicker(activity);
                break;
            case R.id.frame_choose_color:
                showTextColorPicker(activity);
                break;
            case R.id.image_text_align_center:
                edtInput.setGravity(Gravity.CENTER);
                this.gravityType = 0;
                break;
            case R.id.image_text_align_left:
                edtInput.setGravity(Gravity.LEFT);
                this.gravityType = 1;
                break;
            case R.id.image_text_align_right:
                edtInput.setGravity(Gravity.RIGHT);
                this.gravityType = 2;
                break;
            case R.id.image_text_bold:
                // Each style button records its styleType, clears the other styles, then adds its
                // own. Bold and italic build a styled face from the current typeface.
                this.styleType = 1;
                resetTextStyle();
                edtInput.setTypeface(edtInput.getTypeface(), Typeface.BOLD);
                break;
            case R.id.image_text_italic:
                this.styleType = 2;
                resetTextStyle();
                edtInput.setTypeface(edtInput.getTypeface(), Typeface.ITALIC);
                break;
            case R.id.image_text_regular:
                this.styleType = 0;
                resetTextStyle();
                break;
            case R.id.image_text_size_minus:
                // Keeps the size at 1 or more: at size 1, 1 - 1 is 0, so the click is ignored.
                if (textSize - 1 > 0) {
                    edtInput.setTextSize(--textSize);
                }
                break;
            case R.id.image_text_size_plus:
                edtInput.setTextSize(++textSize);
                break;
            case R.id.image_text_strike:
                this.styleType = 4;
                resetTextStyle();
                edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case R.id.image_text_underline:
                this.styleType = 3;
                resetTextStyle();
                edtInput.setPaintFlags(edtInput.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                break;
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        Logger.debug("DialogInputText", "onStart");
        DisplayMetrics displaymetrics = Resources.getSystem().getDisplayMetrics();
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = width;
        params.height = height;

        this.getWindow().setAttributes(params);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Snapshots the fields, not the EditText, so the text is whatever saveText or showWithStyle
     * stored last. textSize is not included.
     */
    public TextStyle buildTextStyle() {
        TextStyle textStyle = new TextStyle();
        textStyle.setText(text);
        textStyle.setGravityType(gravityType);
        textStyle.setTextColor(textColor);
        textStyle.setStyleType(styleType);
        textStyle.setTypeface(typeface);
        textStyle.setBackgroundColor(backgroundColor);

        return textStyle;
    }

    public void saveText() {
        String txtDialog = edtInput.getText().toString().trim();
        // Only non-empty trimmed text is written back, loses its background and cursor, is stored
        // and is handed to the listener. The typeface reset below runs in either case.
        if (txtDialog.length() != 0) {
            edtInput.setText(txtDialog);
            edtInput.setBackground(null);
            edtInput.setCursorVisible(false);
            edtInput.setSelectAllOnFocus(false);
            edtInput.setSelected(false);
            edtInput.clearComposingText();
            this.text = txtDialog;
            textEditListener.onFrameSelected(buildTextStyle());
        }
        resetTypefaceStyle();
    }

    /**
     * Tapping the list footer starts downloading the next pack whose flag is unset.
     */
    class FooterClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            downloadFontPack();
        }
    }
}
