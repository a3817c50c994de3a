package holi.photo.frame.editor.ui.listener;

/**
 * The top bar's back and save taps, each with no arguments.
 */
public interface TopActionListener {

    void onBack();

    void onSave();
}
