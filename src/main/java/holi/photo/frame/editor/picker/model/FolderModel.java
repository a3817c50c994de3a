package holi.photo.frame.editor.picker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of the device: its name and its images, newest first.
 */
public class FolderModel {
    private String name;
    private List<PhotoItem> images = new ArrayList<>();

    public FolderModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned directly, not copied, so callers fill the album by adding to this list.
     */
    public List<PhotoItem> getImages() {
        return images;
    }
}
