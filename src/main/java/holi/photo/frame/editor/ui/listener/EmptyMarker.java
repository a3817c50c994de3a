package holi.photo.frame.editor.ui.listener;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface EmptyMarker {

}
