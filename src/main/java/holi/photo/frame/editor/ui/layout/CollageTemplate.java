/*
 * Computes the rectangles of a seven-cell photo collage for a canvas of a given width and height,
 * picking one of thirteen fixed arrangements by the number passed to buildCells. Each arrangement
 * cuts the canvas into thirds, halves or quarters and appends seven LayoutCell objects, indexed 0
 * to 6, to the cells list inherited from BaseLayout. Every cell is built through the inherited
 * scratch fields index, curX, curY, curWidth and cellHeight, so those fields end a call holding
 * the values of the last cell built. Arrangements 1 to 12 cover the whole canvas with rectangles
 * and no overlap, while arrangement 13 places seven hexagon-shaped cells in three interlocking
 * columns centered horizontally. The constructor builds nothing, so the list is only filled once
 * buildCells runs, and each call clears and refills that same list.
 */
package holi.photo.frame.editor.ui.layout;

import holi.photo.frame.editor.model.LayoutCell;
import holi.photo.frame.editor.ui.types.FrameShape;
import java.util.ArrayList;

/**
 * Each branch of buildCells repeats one pattern per cell: set the inherited position and size
 * fields, construct a LayoutCell from them, then append it to cells. The examples below assume a
 * 900 by 600 canvas, where a third of the width is 300 and a third of the height is 200.
 */
public class CollageTemplate extends BaseLayout {
    /**
     * Only hands the size to BaseLayout; no cells exist until buildCells is called.
     */
    public CollageTemplate(final float width, final float height) {
        super(width, height);
    }

    /**
     * Returns the inherited cells list itself, not a copy, filled with seven cells for
     * templateCount 1 to 13, or null for any other value, including zero and negative numbers.
     * Because the same list object is returned every time, a caller holding an earlier result sees
     * it emptied and refilled by the next call.
     */
    @Override
    public ArrayList<LayoutCell> buildCells(int templateCount) {
        // Clearing first keeps a second call from appending seven more cells to the previous
        // seven, and it puts cell 0 of the hexagon arrangement at list position 0, which the later
        // hexagon cells read back by position.
        cells.clear();
        // Arrangement 1: a left column of three stacked third-size cells (0 to 2) beside a
        // two-by-two block of half-height cells filling the right two thirds. On 900 by 600, cells
        // 0 to 2 are 300 by 200 at y 0, 200 and 400, and cells 3 to 6 are 300 by 300.
        if (templateCount == 1) {
            // These two values stay in the inherited fields after the call; each branch sets its
            // own, so nothing from an earlier call leaks into the geometry.
            cellWidth = width / 3;
            unitHeight = height / 3;
            {
                index = 0;
                curX = 0;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                // lastCell is overwritten by every rectangular cell, so after any of arrangements
                // 1 to 12 it refers to cell 6.
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 1;
                curX = 0;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 2;
                curX = 0;
                // Measuring from the bottom edge (600 - 200 = 400) places the last row flush with
                // the canvas edge; 2 * unitHeight gives the same value up to float rounding.
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                // Cells 3 to 6 run row by row through the right block: 3 is middle-top, 4
                // right-top, 5 middle-bottom, 6 right-bottom.
                index = 3;
                curX = cellWidth;
                curY = 0;
                curWidth = cellWidth;
                // The right block uses half the full height, not unitHeight, so its two rows of
                // 300 meet at y 300 while the left column splits at 200 and 400.
                cellHeight = height / 2;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 4;
                // width - cellWidth puts this column against the right edge: 900 - 300 = 600.
                curX = width - cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = height / 2;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 5;
                curX = cellWidth;
                curY = height / 2;
                curWidth = cellWidth;
                cellHeight = height / 2;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 6;
                curX = width - cellWidth;
                curY = height / 2;
                curWidth = cellWidth;
                cellHeight = height / 2;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
        } else if (templateCount == 2) {
            cellWidth = width / 3;
            unitHeight = height / 3;
            {
                index = 0;
                curX = width - cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 1;
                curX = width - cellWidth;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 2;
                curX = width - cellWidth;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                // The block's numbering also mirrors: cell 3 keeps the middle column while cell 4
                // moves to the left edge, so the indices go middle, left within each row rather
                // than left to right.
                index = 3;
                curX = cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = height / 2;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 4;
                curX = 0;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = height / 2;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                // Cells 5 and 6 repeat the middle-then-left order of 3 and 4 on the lower row
                // starting at y 300.
                index = 5;
                curX = cellWidth;
                curY = height / 2;
                curWidth = cellWidth;
                cellHeight = height / 2;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 6;
                curX = 0;
                curY = height / 2;
                curWidth = cellWidth;
                cellHeight = height / 2;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }

        } else if (templateCount == 3) {
            cellWidth = width / 3;
            unitHeight = height / 3;
            {
                index = 0;
                curX = 0;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 1;
                curX = cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 2;
                curX = width - cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 3;
                curX = 0;
                curY = unitHeight;
                // The lower rows split at width / 2 rather than at the third lines, so cell 3
                // spans 0 to 450 and cell 4 spans 450 to 900.
                curWidth = width / 2;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 4;
                curX = width / 2;
                curY = unitHeight;
                curWidth = width / 2;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                // height - unitHeight puts this row at y 400, against the bottom edge.
                index = 5;
                curX = 0;
                curY = height - unitHeight;
                curWidth = width / 2;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 6;
                curX = width / 2;
                curY = height - unitHeight;
                curWidth = width / 2;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
        } else if (templateCount == 4) {
            cellWidth = width / 3;
            unitHeight = height / 3;
            {
                index = 0;
                curX = 0;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 1;
                curX = cellWidth;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 2;
                curX = width - cellWidth;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                // Numbering climbs upward after the bottom row: cells 3 and 4 form the middle row
                // at y 200, then 5 and 6 the top row at y 0.
                index = 3;
                curX = 0;
                curY = unitHeight;
                curWidth = width / 2;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 4;
                curX = width / 2;
                curY = unitHeight;
                curWidth = width / 2;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                // Cell 5 starts at the top-left corner even though it is added after the middle
                // row, so index order does not follow screen order here.
                index = 5;
                curX = 0;
                curY = 0;
                curWidth = width / 2;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 6;
                curX = width / 2;
                curY = 0;
                curWidth = width / 2;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
        } else if (templateCount == 5) {
            cellWidth = width / 3;
            unitHeight = height / 3;
            {
                index = 0;
                curX = 0;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 1;
                curX = cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 2;
                curX = width - cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 3;
                curX = 0;
                curY = unitHeight;
                // Spanning the whole width gives a single 900 by 200 band with no column splits.
                curWidth = width;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                // The bottom row restarts at x 0, so cells 4 to 6 mirror cells 0 to 2 at y 400.
                index = 4;
                curX = 0;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 5;
                curX = cellWidth;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 6;
                curX = width - cellWidth;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
        } else if (templateCount == 6) {
            cellWidth = width / 3;
            unitHeight = height / 3;
            {
                index = 0;
                curX = 0;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 1;
                curX = cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 2;
                curX = width - cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                // The second row starts at y = unitHeight, 200, directly below the first row.
                index = 3;
                curX = 0;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 4;
                curX = cellWidth;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 5;
                curX = width - cellWidth;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                // The full-width band takes the bottom third: x 0, y 400, 900 by 200.
                index = 6;
                curX = 0;
                curY = height - unitHeight;
                curWidth = width;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
        } else if (templateCount == 7) {
            cellWidth = width / 4;
            unitHeight = height / 2;
            {
                index = 0;
                curX = 0;
                curY = 0;
                curWidth = cellWidth;
                // Cell 0 takes the full height, 600, so it spans both grid rows.
                cellHeight = height;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 1;
                curX = cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 2;
                // Grid columns step by whole multiples of the quarter width: 225, 450 and 675, the
                // last ending at the right edge 900.
                curX = cellWidth * 2;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 3;
                curX = cellWidth * 3;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 4;
                // The second row repeats the three column positions at y = unitHeight, 300.
                curX = cellWidth;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 5;
                curX = cellWidth * 2;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 6;
                curX = cellWidth * 3;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
        } else if (templateCount == 8) {
            cellWidth = width / 3;
            unitHeight = height / 3;
            {
                index = 0;
                curX = 0;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 1;
                curX = 0;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 2;
                curX = 0;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 3;
                curX = cellWidth;
                curY = 0;
                curWidth = cellWidth;
                // Cell 3 is 300 wide and the full 600 high, centered between the two stacked
                // columns.
                cellHeight = height;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 4;
                // The right column sits at 900 - 300 = 600 and repeats the left column's three
                // rows for cells 4 to 6.
                curX = width - cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 5;
                curX = width - cellWidth;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 6;
                curX = width - cellWidth;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
        } else if (templateCount == 9) {
            cellWidth = width / 3;
            unitHeight = height / 3;
            {
                index = 0;
                curX = 0;
                curY = 0;
                // Cell 0 spans the full 900 width and the top third, 200 high.
                curWidth = width;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 1;
                curX = 0;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                // Cell 2 is added before the middle row is finished, taking the bottom-left slot
                // at y 400.
                index = 2;
                curX = 0;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 3;
                curX = cellWidth;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 4;
                curX = width - cellWidth;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 5;
                curX = cellWidth;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 6;
                curX = width - cellWidth;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
        } else if (templateCount == 10) {
            cellWidth = width / 3;
            unitHeight = height / 3;
            {
                index = 0;
                // Cell 0 is 300 by 600 at x 600, against the right edge.
                curX = width - cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = height;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 1;
                // The grid spans x 0 to 600: each row puts its first cell at x 0 and its second at
                // x 300.
                curX = 0;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 2;
                curX = cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 3;
                curX = 0;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 4;
                curX = cellWidth;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                // The bottom grid row sits at y 400 because height - unitHeight is 600 - 200.
                index = 5;
                curX = 0;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 6;
                curX = cellWidth;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
        } else if (templateCount == 11) {
            cellWidth = width / 3;
            unitHeight = height / 3;
            {
                index = 0;
                curX = 0;
                curY = 0;
                curWidth = cellWidth;
                // Cell 0 runs the whole 600 height at x 0, leaving the two right columns for the
                // grid.
                cellHeight = height;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 1;
                curX = cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 2;
                // The grid's second column is placed from the right edge, 900 - 300 = 600, instead
                // of at 2 * cellWidth.
                curX = width - cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 3;
                curX = cellWidth;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 4;
                curX = width - cellWidth;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 5;
                curX = cellWidth;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 6;
                curX = width - cellWidth;
                curY = height - unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
        } else if (templateCount == 12) {
            cellWidth = width / 4;
            unitHeight = height / 2;
            {
                index = 0;
                curX = 0;
                curY = 0;
                curWidth = cellWidth;
                // height / 2 here equals unitHeight, which this branch also sets to half the
                // height, so cell 0 matches the other grid cells.
                cellHeight = height / 2;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 1;
                curX = cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 2;
                // width / 2 equals two quarter widths, 450, which is the third grid column.
                curX = width / 2;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 3;
                // Cell 3 is 225 wide and the full 600 high at 900 - 225 = 675, added between the
                // two grid rows so its index sits before the bottom row's.
                curX = width - cellWidth;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = height;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 4;
                // The bottom grid row restarts at x 0 and uses y = unitHeight, 300.
                curX = 0;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 5;
                curX = cellWidth;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
            {
                index = 6;
                curX = width / 2;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                lastCell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cells.add(lastCell);
            }
        } else if (templateCount == 13) {
            unitHeight = height / 3;
            // width of a flat-topped hexagon whose height is unitHeight
            cellWidth = 1000 * unitHeight / 866f;
            // Centers the middle column horizontally: 450 - 115.47 = 334.53 on a 900-wide canvas.
            float startX = width / 2 - cellWidth / 2;
            // A quarter of the hexagon width, about 57.74; side columns sit three quarters of a
            // width from the middle column so neighboring hexagons share slanted edges.
            float quarter = cellWidth / 4;
            // Half a cell height, 100, shifts the side columns down so each side hexagon sits
            // between two middle-column hexagons.
            float middleY = unitHeight / 2;

            // the hexagon cells leave lastCell untouched
            {
                index = 0;
                curX = startX;
                curY = 0;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                // A local variable is used so the shape can be set on the cell before it is added.
                LayoutCell cell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                // Each of the seven hexagon cells gets this same shape; the rectangular
                // arrangements never call setShape.
                cell.setShape(FrameShape.HEXAGON_SHAPE_7);
                cells.add(cell);
            }
            {
                index = 1;
                curX = startX;
                curY = unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                LayoutCell cell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cell.setShape(FrameShape.HEXAGON_SHAPE_7);
                cells.add(cell);
            }
            {
                index = 2;
                curX = startX;
                // unitHeight * 2 gives y 400, so the middle column's three cells exactly fill the
                // 600 height.
                curY = unitHeight * 2;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                LayoutCell cell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cell.setShape(FrameShape.HEXAGON_SHAPE_7);
                cells.add(cell);
            }
            {
                index = 3;
                // Reads cell 0's x back from the list, which depends on cells having been cleared
                // and cell 0 added first. From startX 334.53, subtracting 3 * 57.74 gives about
                // 161.32, and y is 100.
                curX = cells.get(0).getX() - 3 * quarter;
                curY = middleY;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                LayoutCell cell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cell.setShape(FrameShape.HEXAGON_SHAPE_7);
                cells.add(cell);
            }
            {
                index = 4;
                // Cell 4 sits under cell 3 in the same column: same x, and y is cell 3's y plus
                // unitHeight, 100 + 200 = 300, so the left column spans y 100 to 500.
                curX = cells.get(3).getX();
                curY = cells.get(3).getY() + unitHeight;
                curWidth = cellWidth;
                cellHeight = unitHeight;
                LayoutCell cell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cell.setShape(FrameShape.HEXAGON_SHAPE_7);
                cells.add(cell);
            }
            {
                index = 5;
                // Mirrors cell 3 to the right: cell 0's x plus cellWidth minus a quarter, 334.53 +
                // 230.95 - 57.74, is about 507.74, and the y is taken from cell 3 so both side
                // columns start at 100.
                curX = cells.get(0).getX() + cellWidth - quarter;
                curY = cells.get(3).getY();
                curWidth = cellWidth;
                cellHeight = unitHeight;
                LayoutCell cell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cell.setShape(FrameShape.HEXAGON_SHAPE_7);
                cells.add(cell);
            }
            {
                index = 6;
                // Cell 6 copies cell 5's x and cell 4's y, completing the right column. The group
                // spans x 161.32 to about 738.69, symmetric around the canvas center 450.
                curX = cells.get(5).getX();
                curY = cells.get(4).getY();
                curWidth = cellWidth;
                cellHeight = unitHeight;
                LayoutCell cell = new LayoutCell(index, curX, curY, curWidth, cellHeight);
                cell.setShape(FrameShape.HEXAGON_SHAPE_7);
                cells.add(cell);
            }
        } else {
            // Reached for any count outside 1 to 13; the list was already cleared above, so it is
            // left empty, and cellWidth and unitHeight keep their earlier values.
            return null;
        }
        // Hands back the inherited list itself, so its contents change on the next buildCells
        // call.
        return cells;
    }
}
