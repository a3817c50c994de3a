package holi.photo.frame.editor.ui.layout;

import holi.photo.frame.editor.model.LayoutCell;

import java.util.ArrayList;

/**
 * Base of the layout makers: the canvas size (also read as totalWidth/totalHeight and
 * frameWidth/frameHeight), the cells list each maker refills, and the scratch fields the makers
 * compute cell boxes in. Each maker overrides one of the build methods; unsupported ids give null.
 */
public abstract class BaseLayout {
    protected final ArrayList<LayoutCell> cells = new ArrayList<>();

    protected float width;
    protected float height;
    protected float totalWidth;
    protected float totalHeight;
    protected float frameWidth;
    protected float frameHeight;

    protected int index;
    protected int cellIndex;
    protected int cellType;

    protected float x, y, maxWidth, maxHeight;
    protected float unit, unitWidth, unitHeight;
    protected float cellWidth, cellHeight, cellX, cellY, cellW, cellH;
    protected float currentX, currentY, colW, rowH, curX, curY, curWidth;
    protected float offsetX, offsetY, slotX, slotY, slotWidth, slotHeight;
    protected float mainWidth, mainHeight;

    protected LayoutCell current, currentCell, lastCell, cell, rootCell;

    public BaseLayout(float width, float height) {
        // The three width fields and the three height fields start equal, but they are separate
        // fields, so a maker that changes one leaves the others as they were.
        this.width = totalWidth = frameWidth = width;
        this.height = totalHeight = frameHeight = height;
    }

    /**
     * Returns null here. Each maker overrides only the build method it uses, so callers get null
     * from the other two.
     */
    public ArrayList<LayoutCell> buildCells(int layoutId) {
        return null;
    }

    public ArrayList<LayoutCell> createLayout(int layoutId) {
        return null;
    }

    public ArrayList<LayoutCell> buildSlots(int layoutId) {
        return null;
    }
}
