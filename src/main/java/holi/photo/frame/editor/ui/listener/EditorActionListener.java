package holi.photo.frame.editor.ui.listener;

/**
 * Thirteen callbacks with no defaults; every implementer must supply each one.
 */
public interface EditorActionListener {

    void onActionC();

    void onActionD();

    void onActionG();

    void onActionK();

    void onActionM();

    void onActionT();

    void onActionIZero();

    void onActionO();

    void onActionP();

    void refresh();

    void onActionR0();

    void onActionS0();

    void onActionU();
}
