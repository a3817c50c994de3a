/*
 * Answers the media queries that the downloads tabs make by listing files from
 * ShadowMediaScannerConnection's saved paths. Only query does any work. It reads the media kind
 * from the uri and turns the first selection argument into a regular expression. It then keeps
 * each saved path that still exists and has a matching MIME type and path, and fills only the
 * projected columns. Every write operation does nothing and returns null or zero.
 */
package download.video.downloader.free;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * Stand-in for Android's media provider, which Robolectric lacks: it lists the files handed to
 * MediaScannerConnection.scanFile that still exist, videos or images by the queried table, filtered
 * by the "_data like ?" selection the downloads tabs use.
 */
public class MediaStoreStandIn extends ContentProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String kind = uri.getPathSegments().get(1).equals("video") ? "video/" : "image/";
        // Only selectionArgs[0] is read, and the selection text itself is ignored. The whole
        // argument is quoted, then each % closes the quote, adds .* and reopens it, so
        // "%/Download/%" matches any path containing /Download/. Underscore stays literal, and
        // matches() must cover the whole path.
        Pattern like = Pattern.compile(Pattern.quote(selectionArgs[0]).replace("%", "\\E.*\\Q"));
        MatrixCursor cursor = new MatrixCursor(projection);
        // Ids start at 1 on each query and advance only when the _ID column is in the projection.
        int id = 0;
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
            File file = new File(path);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1));
            // A path is skipped if the file is gone since it was scanned, its extension has no
            // known MIME type, its type is of the other kind, or it fails the LIKE pattern.
            if (!file.isFile() || type == null || !type.startsWith(kind) || !like.matcher(path).matches()) continue;
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                switch (column) {
                    case MediaStore.MediaColumns.DATA: row.add(path); break;
                    case MediaStore.MediaColumns._ID: row.add(++id); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row.add(file.getName()); break;
                    case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row.add(file.getParentFile().getName()); break;
                    case MediaStore.MediaColumns.SIZE: row.add(String.valueOf(file.length())); break;
                    // lastModified is in milliseconds; dividing by 1000 gives whole seconds, so
                    // 1500 ms becomes "1".
                    case MediaStore.MediaColumns.DATE_MODIFIED: row.add(String.valueOf(file.lastModified() / 1000)); break;
                    // Any other projected column gets null, which keeps each row as wide as the
                    // projection.
                    default: row.add(null);
                }
            }
        }
        return cursor;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
