/*
 * Callback a host activity implements to receive a tapped sticker and its grid position.
 */
package love.libsticker;

public interface OnStickerClickListener {
	void onStickerClick(Object sticker, int index);
}
