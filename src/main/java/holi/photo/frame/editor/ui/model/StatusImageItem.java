package holi.photo.frame.editor.ui.model;

import java.io.Serializable;

/**
 * One status image: its file name and its path, which is the text value. It is Serializable, so it
 * can be passed between screens.
 */
public class StatusImageItem implements Serializable {

    public StatusImageItem() {
    }


    String text;
    String name;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return text;
    }

    public void setPath(String path) {
        this.text = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Does nothing: the argument is ignored and the stored text stays as it was.
     */
    public void notifyChange(String text) {
    }
}
