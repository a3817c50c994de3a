package holi.photo.frame.editor.ui.listener;

/**
 * Three separate int callbacks; implementers must provide all of them.
 */
public interface IntValueListener {

  void onValueA(int value);

  void onValueB(int value);

  void onValueC(int value);
}
