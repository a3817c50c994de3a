package app.storage.files;

/**
 * One row of the folder browser: a file or folder with its size and modification date.
 */
public class FileItem {
    private final String name;
    private final String path;
    /**
     * In bytes; 0 for folders and for the storage root entries.
     */
    private final long size;
    /**
     * Already formatted for display; empty for the root entries.
     */
    private final String date;

    public FileItem(String name, String path, long size, String date) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getDate() {
        return date;
    }
}
