package holi.photo.frame.editor.ui.model;

import java.io.Serializable;

/**
 * Holds one text value. It is Serializable, so it can be passed between screens.
 */
public class StatusImageItem implements Serializable {

    public StatusImageItem() {
    }


    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Does nothing: the argument is ignored and the stored text stays as it was.
     */
    public void notifyChange(String text) {
    }
}
