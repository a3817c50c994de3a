/*
 * Serializable holder for one link's title, url, thumbnail, description and id, all kept as plain
 * strings with no checks. The fields are public and also reached through getters and setters, so
 * both paths read or change the same value. Any field not set stays null.
 */
package app.storage.model;

import java.io.Serializable;

public class LinkInfo implements Serializable {

    public String title;
    public String url;
    public String thumbnail;
    public String description;
    public String id;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }
}
