/*
 * Mutable holder with plain getters and setters; there is no constructor, so title and path stay
 * null and selected stays false until a setter runs.
 */
package download.video.downloader.free.WAStatus.model;

// A status entry: its path, title and selection state
public class StatusItem {

    String title;
    String path;
    boolean selected;

    public String getPath() {
        return path;
    }
    public String getTitle() {
        return title;
    }
    public boolean isSelected() {
        return selected;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
