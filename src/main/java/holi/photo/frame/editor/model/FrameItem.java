package holi.photo.frame.editor.model;

import java.io.Serializable;

/**
 * One frame category from {domain}/api/frame, read by Gson: the thumbnail file, the category
 * name, the aspect ratio ("4:3"), the masking flag ("True"/"False"), the server folder, the number
 * of frames (as text), and the photo cell count and layout index that the frame editor takes
 * as its grid (width, height).
 */
public class FrameItem implements Serializable {
    /**
     * Gson fills these by field name, so renaming any field breaks parsing of that key.
     */
    private String fileName;
    private String name;
    private String path;
    private String masking;
    private String folder;
    private String frameNumber;
    /**
     * The photo cell count for the editor.
     */
    private int width;
    /**
     * The layout index for the editor.
     */
    private int height;

    /**
     * With a no-argument constructor, Gson creates the object through it.
     */
    public FrameItem() {
    }

    public String getFileName() {
        return fileName;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getMasking() {
        return masking;
    }

    public String getFolder() {
        return folder;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
