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

    /**
     * Each generator clears the shared cells list and then delegates to a maker of the same width
     * and height. The list it returns comes from that maker, not from cells.
     */
    public ArrayList<LayoutCell> generateGridLayouts(int count) {
        cells.clear();
        FrameLayout2 gridMaker = new FrameLayout2(width, height);
        return gridMaker.buildCells(count);
    }

    public ArrayList<LayoutCell> generateStripLayouts(int count) {
        cells.clear();
        FrameLayoutPresets stripMaker = new FrameLayoutPresets(width, height);
        return stripMaker.buildCells(count);
    }

    public ArrayList<LayoutCell> generateRingLayouts(int count) {
        cells.clear();
        CollageLayout ringMaker = new CollageLayout(width, height);
        return ringMaker.buildCells(count);
    }

    public ArrayList<LayoutCell> generateDiagonalLayouts(int count) {
        cells.clear();
        CollageLayout2 diagonalMaker = new CollageLayout2(width, height);
        return diagonalMaker.createLayout(count);
    }

    /**
     * Only this method fills and returns the inherited cells list itself. A later call to any
     * generator clears that same list.
     */
    public ArrayList<LayoutCell> generateSingleLayout() {
        cells.clear();
        // Resets the inherited position and bounds so the single cell covers the whole area from
        // the origin, whatever an earlier call left behind.
        x = y = 0;
        maxWidth = width;
        maxHeight = height;
        rootCell = new LayoutCell(cellType, x, y, maxWidth, maxHeight);
        cells.add(rootCell);
        return cells;
    }

    public ArrayList<LayoutCell> generateFanLayouts(int count) {
        cells.clear();
        CollageTemplate fanMaker = new CollageTemplate(width, height);
        return fanMaker.buildCells(count);
    }

    public ArrayList<LayoutCell> generateSpiralLayouts(int count) {
        cells.clear();
        CollageLayout3 swirlMaker = new CollageLayout3(width, height);
        return swirlMaker.buildSlots(count);
    }

    public ArrayList<LayoutCell> generateCircleLayouts(int count) {
        cells.clear();
        CollageLayout4 circleMaker = new CollageLayout4(width, height);
        return circleMaker.buildLayout(count);
    }

    public ArrayList<LayoutCell> generateHeartLayouts(int count) {
        cells.clear();
        TemplateLayout heartMaker = new TemplateLayout(width, height);
        return heartMaker.createLayout(count);
    }
}
