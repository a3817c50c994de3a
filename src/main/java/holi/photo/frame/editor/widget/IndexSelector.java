/*
 * Tracks one selected position in a PhotoFrame array, with -1 meaning nothing is selected yet.
 */
package holi.photo.frame.editor.widget;

public class IndexSelector {

    public PhotoFrame[] items;
    int selectedIndex = -1;

    public IndexSelector(PhotoFrame[] array) {
        this.items = array;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        // Out-of-range indices, including -1, are ignored, so once set the selection can't be
        // cleared through this method.
        if (index >= 0 && index < items.length) {
            selectedIndex = index;
        }
    }
}
