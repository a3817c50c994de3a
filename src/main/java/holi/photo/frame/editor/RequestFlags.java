/*
 * Returns a new map on each call with eight request names, each mapped to the integer 1. Callers
 * can change their copy without affecting other callers.
 */
package holi.photo.frame.editor;

import java.util.HashMap;

public class RequestFlags {

    public static HashMap<String, Object> getRequestFlags() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("CATFACE_REQUEST_LIST_PHOTO_FRAME", 1);
        map.put("CATFACE_REQUEST_LIST_BACKGROUND", 1);
        map.put("CATFACE_REQUEST_LIST_APP_MENU_LEFT", 1);
        map.put("CATFACE_REQUEST_CHECK_UPDATE_APP", 1);
        map.put("CATFACE_REQUEST_MORE_APP_SUGGEST", 1);
        map.put("CATFACE_REQUEST_MORE_APP_FULL", 1);
        map.put("CATFACE_REQUEST_LIST_STICKER", 1);
        map.put("CATFACE_REQUEST_NAVIGATE_AD", 1);
        return map;
    }

}
