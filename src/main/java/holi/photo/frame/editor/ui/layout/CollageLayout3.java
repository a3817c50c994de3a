/*
 * Computes the rectangles of a six-cell photo collage inside a frame of totalWidth by totalHeight,
 * with count choosing one of fifteen arrangements. buildSlots empties the inherited cells list.
 * Each branch then divides the frame into a unit grid, writes each cell's index and bounds into
 * the inherited slot fields, and creates a LayoutCell from those fields. Each branch appends its
 * first five cells itself; the code after the if chain appends the sixth and leaves currentCell on
 * it. Variants 13 to 15 attach a FrameShape to every cell, variants 1 to 12 never call setShape,
 * and any other count returns null.
 */
package holi.photo.frame.editor.ui.layout;

import holi.photo.frame.editor.model.LayoutCell;
import holi.photo.frame.editor.ui.types.FrameShape;
import java.util.ArrayList;

/**
 * All geometry lives in buildSlots, which reads and overwrites the working fields inherited from
 * BaseLayout, so two calls running at once on one instance would overwrite each other's values.
 */
public class CollageLayout3 extends BaseLayout {
    public CollageLayout3(float totalWidth, float totalHeight) {
        super(totalWidth, totalHeight);
    }

    /**
     * this is 6 cells layout
     */
    @Override
    public ArrayList<LayoutCell> buildSlots(int count) {
        // Clearing runs before the count is checked, so an unsupported count still leaves the list
        // empty, and cells left over from an earlier variant never mix into a new one.
        cells.clear();
        // Holds the cell just built. Each branch builds its sixth cell here without adding it, and
        // every branch either assigns this variable or returns, which lets the shared code after
        // the chain read it.
        LayoutCell cell;
        // Three-by-three grid of equal units. Cells 0 to 2 fill the top row left to right, cell 3
        // is a 2x2 block under the first two, and cells 4 and 5 stack in the right column. With a
        // 300 by 300 frame, cell 3 is x 0, y 100, 200 by 200, and cell 5 is x 200, y 200, 100 by
        // 100; the six rectangles tile the frame with no gap.
        if (count == 1) {
            unitWidth = totalWidth / 3;
            unitHeight = totalHeight / 3;
            index = 0;
            slotX = 0;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            // The cell is created from the slot fields just set, so all five assignments above
            // must come before this call; a field not reassigned would carry over from the
            // previous cell.
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 1;
            slotX = unitWidth;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 2;
            slotX = unitWidth * 2;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 3;
            slotX = 0;
            slotY = unitHeight;
            slotWidth = unitWidth * 2;
            slotHeight = unitHeight * 2;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 4;
            slotX = unitWidth * 2;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 5;
            slotX = unitWidth * 2;
            slotY = unitHeight * 2;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            // The sixth cell is created but neither added nor stored in currentCell here; the code
            // after the if chain does both.
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
        } else if (count == 2) {//mirror of layout 1
            // Same 3x3 units with the big block at the top-left (x 0, y 0, two units square).
            // Cells 0 and 1 form the left two units of the bottom row, and cells 2, 4 and 5 run
            // down the right column from top to bottom.
            unitWidth = totalWidth / 3;
            unitHeight = totalHeight / 3;
            index = 0;
            slotX = 0;
            slotY = unitHeight * 2;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 1;
            slotX = unitWidth;
            slotY = unitHeight * 2;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 2;
            slotX = unitWidth * 2;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 3;
            slotX = 0;
            slotY = 0;
            slotWidth = unitWidth * 2;
            slotHeight = unitHeight * 2;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 4;
            slotX = unitWidth * 2;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 5;
            slotX = unitWidth * 2;
            slotY = unitHeight * 2;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
        } else if (count == 3) {//mirror of layout 2 by v
            // Big block at the top-right, starting one unit in from the left. Cells 2, 4 and 5 run
            // down the left column from top to bottom, while cells 0 and 1 sit in the bottom row
            // at x two units and one unit, so index 0 is the bottom-right corner.
            unitWidth = totalWidth / 3;
            unitHeight = totalHeight / 3;
            index = 0;
            slotX = unitWidth * 2;
            slotY = unitHeight * 2;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 1;
            slotX = unitWidth;
            slotY = unitHeight * 2;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 2;
            slotX = 0;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 3;
            slotX = unitWidth;
            slotY = 0;
            slotWidth = unitWidth * 2;
            slotHeight = unitHeight * 2;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 4;
            slotX = 0;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 5;
            slotX = 0;
            slotY = unitHeight * 2;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
        } else if (count == 4) {//mirror of layout 3 by h
            // Top row as in variant 1 (cells 0 to 2), the big block at the bottom-right starting
            // one unit in from the left and one unit down, and cells 4 and 5 under one another in
            // the left column; the grid is again fully covered.
            unitWidth = totalWidth / 3;
            unitHeight = totalHeight / 3;
            index = 0;
            slotX = 0;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 1;
            slotX = unitWidth;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 2;
            slotX = unitWidth * 2;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 3;
            slotX = unitWidth;
            slotY = unitHeight;
            slotWidth = unitWidth * 2;
            slotHeight = unitHeight * 2;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 4;
            slotX = 0;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 5;
            slotX = 0;
            slotY = unitHeight * 2;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
        } else if (count == 5) {//2 columns, 3 rows
            // Filled row by row, left cell then right cell, so index = row * 2 + column. For a 200
            // by 300 frame each cell is 100 by 100 and cell 5 sits at x 100, y 200.
            unitWidth = totalWidth / 2;
            unitHeight = totalHeight / 3;
            index = 0;
            slotX = 0;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 1;
            slotX = unitWidth;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 2;
            slotX = 0;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 3;
            slotX = unitWidth;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 4;
            slotX = 0;
            slotY = unitHeight * 2;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 5;
            slotX = unitWidth;
            slotY = unitHeight * 2;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
        } else if (count == 6) {//3 columns, 2 rows
            // Row-major again, with index = row * 3 + column. A 300 by 200 frame gives 100 by 100
            // cells, with cell 4 at x 100, y 100.
            unitWidth = totalWidth / 3;
            unitHeight = totalHeight / 2;
            index = 0;
            slotX = 0;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 1;
            slotX = unitWidth;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 2;
            slotX = unitWidth * 2;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 3;
            slotX = 0;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 4;
            slotX = unitWidth;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 5;
            slotX = unitWidth * 2;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
        } else if (count == 7) {//two halves on top, four quarter-width cells below
            // Units are halves here. The four lower cells use totalWidth / 4 directly rather than
            // a unit and sit left to right at 0, W/4, W/2 and 3W/4. With W = 400 and H = 200 they
            // are 100 wide at x 0, 100, 200 and 300, y 100, height 100.
            unitWidth = totalWidth / 2;
            unitHeight = totalHeight / 2;
            index = 0;
            slotX = 0;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 1;
            slotX = unitWidth;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 2;
            slotX = 0;
            slotY = unitHeight;
            slotWidth = totalWidth / 4;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 3;
            slotX = totalWidth / 4;
            slotY = unitHeight;
            slotWidth = totalWidth / 4;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 4;
            slotX = unitWidth;
            slotY = unitHeight;
            slotWidth = totalWidth / 4;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 5;
            // Half the width plus one quarter, i.e. 3W/4, so the last narrow cell ends on the
            // right edge.
            slotX = unitWidth + totalWidth / 4;
            slotY = unitHeight;
            slotWidth = totalWidth / 4;
            slotHeight = unitHeight;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
        } else if (count == 8) {
            // Cells 0 and 1 are half-size blocks stacked in the right half, top then bottom. Cells
            // 2 to 5 split the left half into four strips of height totalHeight / 4 from top to
            // bottom; with H = 400 the strips start at y 0, 100, 200 and 300.
            unitWidth = totalWidth / 2;
            unitHeight = totalHeight / 2;
            index = 0;
            slotX = unitWidth;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 1;
            slotX = unitWidth;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 2;
            slotX = 0;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = totalHeight / 4;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 3;
            slotX = 0;
            slotY = totalHeight / 4;
            slotWidth = unitWidth;
            slotHeight = totalHeight / 4;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 4;
            slotX = 0;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = totalHeight / 4;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 5;
            slotX = 0;
            // Half plus a quarter of the height, so the last strip ends on the bottom edge.
            slotY = unitHeight + totalHeight / 4;
            slotWidth = unitWidth;
            slotHeight = totalHeight / 4;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
        } else if (count == 9) {//mirror of 8 by v
            // The big blocks move to the left half (cell 0 top, cell 1 bottom), and the four
            // quarter-height strips, cells 2 to 5, fill the right half starting at x = unitWidth.
            unitWidth = totalWidth / 2;
            unitHeight = totalHeight / 2;
            index = 0;
            slotX = 0;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 1;
            slotX = 0;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 2;
            slotX = unitWidth;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = totalHeight / 4;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 3;
            slotX = unitWidth;
            slotY = totalHeight / 4;
            slotWidth = unitWidth;
            slotHeight = totalHeight / 4;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 4;
            slotX = unitWidth;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = totalHeight / 4;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 5;
            slotX = unitWidth;
            slotY = unitHeight + totalHeight / 4;
            slotWidth = unitWidth;
            slotHeight = totalHeight / 4;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
        } else if (count == 10) {
            // Upside-down form of variant 7. Half blocks 0 and 1 fill the lower half, and narrow
            // cells 2 to 5 run along the top at x 0, size, unitWidth and unitWidth + size. size is
            // a quarter of the width, so with W = 400 the narrow cells are 100 wide at x 0, 100,
            // 200 and 300.
            unitWidth = totalWidth / 2;
            unitHeight = totalHeight / 2;
            float size = totalWidth / 4;
            index = 0;
            slotX = 0;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 1;
            slotX = unitWidth;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 2;
            slotX = 0;
            slotY = 0;
            slotWidth = size;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 3;
            slotX = size;
            slotY = 0;
            slotWidth = size;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 4;
            slotX = unitWidth;
            slotY = 0;
            slotWidth = size;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 5;
            slotX = unitWidth + size;
            slotY = 0;
            slotWidth = size;
            slotHeight = unitHeight;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
        } else if (count == 11) {
            // Pyramid on a 3x3 unit grid that does not fill the frame: one cell centred on top,
            // two in the middle row meeting at the centre line, and three across the bottom. With
            // W = H = 300, cell 0 is at x 100, cells 1 and 2 at x 50 and 150 (y 100), and cells 3
            // to 5 at x 0, 100 and 200 (y 200). The top row leaves gaps 100 wide at each side and
            // the middle row gaps 50 wide.
            unitWidth = totalWidth / 3;
            unitHeight = totalHeight / 3;
            index = 0;
            // Half the frame minus half a unit centres the cell: 150 - 50 = 100 for W = 300.
            slotX = totalWidth / 2 - unitWidth / 2;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 1;
            // Cells 1 and 2 start one unit left of the centre line and at the centre line, so
            // together they are centred.
            slotX = totalWidth / 2 - unitWidth;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 2;
            slotX = totalWidth / 2;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 3;
            slotX = 0;
            // Measured up from the bottom edge, so the bottom row ends exactly at totalHeight.
            slotY = totalHeight - unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 4;
            slotX = unitWidth;
            slotY = totalHeight - unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 5;
            // Placed from the right edge, so this cell ends exactly at totalWidth.
            slotX = totalWidth - unitWidth;
            slotY = totalHeight - unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
        } else if (count == 12) {
            // Inverted pyramid. The middle pair is the same as in variant 11, the single centred
            // cell 0 moves to the bottom row, and cells 3 to 5 move to the top row at y 0. The
            // same side gaps remain, now in the bottom and middle rows.
            unitWidth = totalWidth / 3;
            unitHeight = totalHeight / 3;
            index = 0;
            slotX = totalWidth / 2 - unitWidth / 2;
            slotY = totalHeight - unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 1;
            slotX = totalWidth / 2 - unitWidth;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 2;
            slotX = totalWidth / 2;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 3;
            slotX = 0;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 4;
            slotX = unitWidth;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cells.add(cell);
            index = 5;
            slotX = totalWidth - unitWidth;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
        } else if (count == 13) {
            // Units are twelfths. The rectangles overlap; cells 0 and 5 share x 0 to 6 and y 2 to
            // 6 in units, so unlike variants 1 to 12 they do not split the frame. Each cell gets
            // its own FrameShape, PATH_6_1 to PATH_6_6 in index order. The set is symmetric under
            // a half turn: cell 3 is cell 0 rotated, and cells 4 and 5 are cells 1 and 2 rotated.
            // For example, cell 1 at x 4, y 0, 8 by 5 maps to x 12 - 4 - 8 = 0 and y 12 - 0 - 5 =
            // 7, which is cell 4.
            unitWidth = totalWidth / 12;
            unitHeight = totalHeight / 12;

            index = 0;
            slotX = 0;
            slotY = 0;
            slotWidth = unitWidth * 6;
            slotHeight = unitHeight * 6;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_1);
            cells.add(cell);

            index = 1;
            slotX = unitWidth * 4;
            slotY = 0;
            slotWidth = unitWidth * 8;
            slotHeight = unitHeight * 5;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_2);
            cells.add(cell);

            index = 2;
            slotX = unitWidth * 5;
            slotY = 0;
            slotWidth = unitWidth * 7;
            slotHeight = unitHeight * 10;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_3);
            cells.add(cell);

            index = 3;
            slotX = unitWidth * 6;
            slotY = unitHeight * 6;
            slotWidth = unitWidth * 6;
            slotHeight = unitHeight * 6;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_4);
            cells.add(cell);

            index = 4;
            slotX = 0;
            slotY = unitHeight * 7;
            slotWidth = unitWidth * 8;
            slotHeight = unitHeight * 5;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_5);
            cells.add(cell);

            index = 5;
            slotX = 0;
            slotY = unitHeight * 2;
            slotWidth = unitWidth * 7;
            slotHeight = unitHeight * 10;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            // The shape is attached before the cell reaches the list; the append itself happens
            // after the if chain.
            cell.setShape(FrameShape.PATH_6_6);
        } else if (count == 14) {
            // Quarter units. Two 3x3-unit blocks overlap: cell 0 covers x 0 to 3, y 1 to 4, and
            // cell 1 covers x 1 to 4, y 0 to 3. Cells 2 to 5 are single units down the main
            // diagonal at (0,0), (1,1), (2,2) and (3,3), so the middle two lie inside both blocks
            // and the corner ones in neither. Shapes PATH_6_7 to PATH_6_12 go to cells 0 to 5 in
            // order.
            unitWidth = totalWidth / 4;
            unitHeight = totalHeight / 4;

            index = 0;
            slotX = 0;
            slotY = unitHeight;
            slotWidth = unitWidth * 3;
            slotHeight = unitHeight * 3;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_7);
            cells.add(cell);

            index = 1;
            slotX = unitWidth;
            slotY = 0;
            slotWidth = unitWidth * 3;
            slotHeight = unitHeight * 3;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_8);
            cells.add(cell);

            index = 2;
            slotX = 0;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_9);
            cells.add(cell);

            index = 3;
            slotX = unitWidth;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_10);
            cells.add(cell);

            index = 4;
            slotX = unitWidth * 2;
            slotY = unitHeight * 2;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_11);
            cells.add(cell);

            index = 5;
            slotX = unitWidth * 3;
            slotY = unitHeight * 3;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_12);
        } else if (count == 15) {
            // Mirror of variant 14 across the vertical centre line, with the roles of cells 0 and
            // 1 swapped. The blocks sit at units (0,0) and (1,1), and the single cells follow the
            // other diagonal, from cell 2 at the top-right corner (3,0) down to cell 5 at the
            // bottom-left (0,3). Shapes are PATH_6_13 to PATH_6_18.
            unitWidth = totalWidth / 4;
            unitHeight = totalHeight / 4;

            index = 0;
            slotX = 0;
            slotY = 0;
            slotWidth = unitWidth * 3;
            slotHeight = unitHeight * 3;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_13);
            cells.add(cell);

            index = 1;
            slotX = unitWidth;
            slotY = unitHeight;
            slotWidth = unitWidth * 3;
            slotHeight = unitHeight * 3;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_14);
            cells.add(cell);

            index = 2;
            slotX = unitWidth * 3;
            slotY = 0;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_15);
            cells.add(cell);

            index = 3;
            slotX = unitWidth * 2;
            slotY = unitHeight;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_16);
            cells.add(cell);

            index = 4;
            slotX = unitWidth;
            slotY = unitHeight * 2;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = currentCell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_17);
            cells.add(cell);

            index = 5;
            slotX = 0;
            slotY = unitHeight * 3;
            slotWidth = unitWidth;
            slotHeight = unitHeight;
            cell = new LayoutCell(index, slotX, slotY, slotWidth, slotHeight);
            cell.setShape(FrameShape.PATH_6_18);
        } else {
            // Count below 1 or above 15. The cleared list stays empty, currentCell keeps whatever
            // an earlier call left in it, and the caller gets null rather than an empty list.
            return null;
        }
        // Leaves currentCell on the sixth cell for every variant; the assignments made inside the
        // branches are all superseded here.
        currentCell = cell;
        // One shared append for all fifteen branches; without it every variant would return five
        // cells.
        cells.add(cell); //add last cell
        // Returns the inherited field itself, so a later buildSlots call changes the list a caller
        // already holds.
        return cells;
    }
}
