/*
 * Holds one status video's name, file path and thumbnail bitmap, each set through a setter and
 * null until then. getVideoUrl returns the stored path. Unlike the image item, it is not
 * Serializable.
 */
package holi.photo.frame.editor.ui.model;

import android.graphics.Bitmap;

public class StatusVideoItem {
    String name, path;
    Bitmap bitmap;

    public StatusVideoItem() {
    }

    public Bitmap getThumbnail() {
        return bitmap;
    }

    public String getVideoUrl() {
        return path;
    }

    public String getName() {
        return name;
    }

    public void setThumbnail(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }


}
