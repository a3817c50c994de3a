/*
 * Names the sticker categories, each paired with a fixed label returned by getLabel.
 */
package love.libsticker.type;

public enum StickerType {
    NONE(""), TATTOO("Tattoo"), ANIME("EyesEmotion"), GHOSTY("Ghosty"), CROWN("Crown"), SIX_PACK("SixPack");

    private String label;

    StickerType(String lbl) {
        label = lbl;
    }

    public String getLabel() {
        return label;
    }
}
