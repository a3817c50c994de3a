package holi.photo.frame.editor.ui.listener;

/**
 * Nine callbacks with no defaults, so implementers must supply each one.
 */
public interface EditorActionListener2 {

    void onActionB();

    void onActionF();

    void onActionN(int value);

    void onActionR(int value);

    void onActionE(int value);

    void onActionI(int value);

    void onActionNZero(int value);

    void onActionS(int value);

    void onActionU();
}
