package holi.photo.frame.editor.widget;

/**
 * An entry that IndexSelector chooses among. Nothing in the app reads one, so it holds no data.
 */
public class PhotoFrame {
}
