package holi.photo.frame.editor.ui.listener;

/**
 * Callbacks for editor toolbar actions, one method per tool or panel with no arguments, called
 * when that option is tapped.
 */
public interface EditorActionListener {

    void onBackgroundShown();

    void onScratchClicked();

    void onBlurClicked();

    void onBorderClicked();

    void onEffectClicked();

    void onFilterClicked();

    void onFrameClicked();

    void onShowLayout();

    void onOverlayClicked();

    void onShowAddMore();

    void onStickerPickerClicked();

    void onTextClicked();

    void onFilmOverlayClicked();
}
