/*
 * Recognises GIFs by file extension, in any letter case.
 */
package holi.photo.frame.editor.picker.util;

import holi.photo.frame.editor.picker.model.PhotoItem;

public class MediaTypeUtils {

    public static boolean isGif(PhotoItem image) {
        String path = image.getPath();
        // With no dot in the path, the whole path is compared.
        return path.substring(path.lastIndexOf(".") + 1).equalsIgnoreCase("gif");
    }
}
