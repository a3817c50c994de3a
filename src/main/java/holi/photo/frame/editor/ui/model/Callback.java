/*
 * Serializable callback with empty success and error hooks; only an overriding subclass reacts to
 * them.
 */
package holi.photo.frame.editor.ui.model;

import java.io.Serializable;

public class Callback implements Serializable {
    public Callback() {
    }

    public void onSuccess(String sticker) {
    }

    public void onError(String errorMessage) {
    }
}
