package holi.photo.frame.editor.ui.listener;

/**
 * Paired notifications for showing and hiding, each with no arguments.
 */
public interface TopActionListener {

    void onShow();

    void onHide();
}
