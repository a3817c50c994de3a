package holi.photo.frame.editor.model;

import java.io.Serializable;

/**
 * One sticker pack of the sticker list, read by Gson: its name (also the folder its stickers are
 * fetched from) and how many stickers it holds, as text.
 */
public class StickerPack implements Serializable {
    private String name;
    /**
     * Text as the server sends it, so parse it before using it as a count.
     */
    private String stickerCount;

    public String getName() {
        return name;
    }

    public String getStickerCount() {
        return stickerCount;
    }
}
