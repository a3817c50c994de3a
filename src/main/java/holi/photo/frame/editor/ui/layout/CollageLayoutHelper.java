/*
 * Builds the list of LayoutCell rectangles for a collage with a given number of photos and a
 * layout id. Each method hands the work to a builder class for that photo count, built with this
 * helper's width and height. Each method first empties the inherited cells list. Only the
 * single-cell layout fills that inherited list itself and returns it.
 */
package holi.photo.frame.editor.ui.layout;

import holi.photo.frame.editor.model.LayoutCell;

import java.util.ArrayList;

/**
 * Generates every supported grid layout.
 */
public class CollageLayoutHelper extends BaseLayout {

    public CollageLayoutHelper(float width, float height) {
        super(width, height);
    }

    public ArrayList<LayoutCell> generateEightCellLayouts(int layoutId) {
        // The returned list comes from the builder's own method, not from this helper's cells
        // field.
        cells.clear();
        FrameLayout2 maker = new FrameLayout2(width, height);
        return maker.buildCells(layoutId);
    }

    public ArrayList<LayoutCell> generateFiveCellLayouts(int layoutId) {
        cells.clear();
        FrameLayoutPresets maker = new FrameLayoutPresets(width, height);
        return maker.buildCells(layoutId);
    }

    public ArrayList<LayoutCell> generateFourCellLayouts(int layoutId) {
        cells.clear();
        CollageLayout maker = new CollageLayout(width, height);
        return maker.buildCells(layoutId);
    }

    public ArrayList<LayoutCell> generateNineCellLayouts(int layoutId) {
        cells.clear();
        CollageLayout2 maker = new CollageLayout2(width, height);
        return maker.createLayout(layoutId);
    }

    public ArrayList<LayoutCell> generateSingleLayout() {
        cells.clear();
        // The one cell starts at the origin and covers the whole area. For example, a 600×800
        // helper yields the single cell (0, 0, 600, 800) with the inherited cellType.
        x = y = 0;
        maxWidth = width;
        maxHeight = height;
        rootCell = new LayoutCell(cellType, x, y, maxWidth, maxHeight);
        cells.add(rootCell);
        // The caller gets the shared inherited list. Any later generate call on this helper clears
        // it, so that list is then empty.
        return cells;
    }

    public ArrayList<LayoutCell> generateSevenCellLayouts(int layoutId) {
        cells.clear();
        CollageTemplate maker = new CollageTemplate(width, height);
        return maker.buildCells(layoutId);
    }

    public ArrayList<LayoutCell> generateSixCellLayouts(int layoutId) {
        cells.clear();
        CollageLayout3 maker = new CollageLayout3(width, height);
        return maker.buildSlots(layoutId);
    }

    public ArrayList<LayoutCell> generateThreeCellLayouts(int layoutId) {
        cells.clear();
        CollageLayout4 maker = new CollageLayout4(width, height);
        return maker.buildLayout(layoutId);
    }

    public ArrayList<LayoutCell> generateTwoCellLayouts(int layoutId) {
        cells.clear();
        TemplateLayout maker = new TemplateLayout(width, height);
        return maker.createLayout(layoutId);
    }
}
