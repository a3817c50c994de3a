package holi.photo.frame.editor.picker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A picked image: its MediaStore id and file path. The picker returns a list of them under
 * "ImagePickerImages"; Serializable too, since Home hands the list on as a plain extra.
 */
public class PhotoItem implements Parcelable, Serializable {
    private final long id;
    private final String path;

    public PhotoItem(long id, String path) {
        this.id = id;
        this.path = path;
    }

    /**
     * Reads in the order writeToParcel writes: id, then path.
     */
    protected PhotoItem(Parcel in) {
        this.id = in.readLong();
        this.path = in.readString();
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, or id and path come back wrong.
        dest.writeLong(id);
        dest.writeString(path);
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel source) {
            return new PhotoItem(source);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
}
