/*
 * Serializable holder for one media item's url, title, MIME type, file path, size, duration and
 * quality. Every field is a public String, also reached through a getter and setter, and stays
 * null until set.
 */
package app.storage.model;

import java.io.Serializable;

public class MediaInfo implements Serializable {

    public String url;
    public String title;

    public String mimeType;
    public String filePath;
    /**
     * Size and duration are stored as text, not numbers, and nothing here parses or validates
     * them.
     */
    public String size;
    public String duration;
    public String quality;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getSize() {
        return size;
    }

    public String getDuration() {
        return duration;
    }

    public String getQuality() {
        return quality;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
