/*
 * Holds one grid entry: a path, a count label, a bucket id, an orientation and the selectedCount
 * that the adapter shows for single images. loadBitmap gets the thumbnail through GalleryUtility,
 * using the activity as context.
 */
package holi.photo.frame.editor.model;

import android.app.Activity;
import android.graphics.Bitmap;

public class FolderItem {

    String countLabel;
    private String path;
    Activity activity;
    long bucketId;
    int orientation ;

    int selectedCount = 0;



    public FolderItem(Activity activity, String path, String countLabel, boolean hasVideo, long bucketId, int orientation) {
        this.path = path;
        this.countLabel = countLabel;
        this.activity = activity;
        this.bucketId = bucketId ;
        this.orientation = orientation ;


    }

    public String getPath() {
        return path;
    }

    /**
     * Called from ThumbnailTask's background thread; it returns null when no thumbnail is found.
     */
    public Bitmap loadBitmap(){
        return GalleryUtility.loadThumbnail(activity , bucketId , orientation) ;

    }

    }
