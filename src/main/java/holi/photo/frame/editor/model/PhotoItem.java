package holi.photo.frame.editor.model;

/**
 * One transparent window of a frame: its bounds in the frame bitmap's pixels, kept as text
 * because ManagerCollage parses them as floats.
 */
public class PhotoItem {
    private final String x;
    private final String y;
    private final String width;
    private final String height;

    /**
     * Each int becomes plain decimal text, e.g. 120 becomes "120", which parses back exactly as a
     * float.
     */
    public PhotoItem(int x, int y, int width, int height) {
        this.x = String.valueOf(x);
        this.y = String.valueOf(y);
        this.width = String.valueOf(width);
        this.height = String.valueOf(height);
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
