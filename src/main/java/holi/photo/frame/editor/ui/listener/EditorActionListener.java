package holi.photo.frame.editor.ui.listener;

/**
 * Thirteen callbacks with no defaults; every implementer must supply each one.
 */
public interface EditorActionListener {

    void onBackgroundShown();

    void onScratchDone();

    void onBlurClicked();

    void onBorderClicked();

    void onEffectClicked();

    void onFilterHidden();

    void onFrameClicked();

    void onShowLayout();

    void onOverlayHidden();

    void onShowAddMore();

    void onStickerPickerClicked();

    void onTextClicked();

    void onFilmOverlayClicked();
}
