package holi.photo.frame.editor.model;

import java.io.Serializable;

/**
 * A frame category as POST {domain}/api/frame lists it (read by Gson): its display name, the
 * thumbnail path under the domain, the aspect ratio text ("3:4"), whether its frames hold several
 * photo windows ("True"/"False"), the server folder, the frame count as text, and the frame size.
 */
public class FrameItem implements Serializable {
    private String name;
    private String fileName;
    private String path;
    private String masking;
    private String folder;
    private String frameNumber;
    private int width;
    private int height;

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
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
