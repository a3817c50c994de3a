/*
 * Builds the four cell rectangles of one of twenty-two fixed collage arrangements inside a frame
 * of a given width and height. The size goes to the BaseLayout constructor, and buildCells later
 * reads the inherited width and height fields to work out every position. Each arrangement first
 * divides the frame into equal units, for example width / 3f and height / 2f. It then places four
 * LayoutCell objects at whole multiples of those units, some also tagged with a FrameShape or
 * disabled. The working values and the returned list are inherited fields, so each call rebuilds
 * the same list in place and overwrites what the previous call returned.
 */
package holi.photo.frame.editor.ui.layout;

import holi.photo.frame.editor.model.LayoutCell;
import holi.photo.frame.editor.ui.types.FrameShape;
import java.util.ArrayList;

/**
 * Arrangements 1 to 12 tile the frame with plain rectangles that meet edge to edge without
 * overlapping. Arrangements 13 to 22 attach FrameShape values to most of their cells and give them
 * bounding rectangles that overlap, so those rectangles do not split the frame into separate
 * parts.
 */
public class CollageLayout extends BaseLayout {
    /**
     * The size given here is handed to BaseLayout unchanged, and buildCells reads it back through
     * the inherited width and height fields. A layout built for 800 by 600 therefore yields cells
     * in that coordinate space.
     */
    public CollageLayout(float width, float height) {
        super(width, height);
    }

    /**
     * Returns the four cells of arrangement layoutIndex, added in cellIndex order 0 to 3, or null
     * when the index is outside 1 to 22. The result is the inherited cells list itself, not a
     * copy, so a caller that keeps it sees it emptied and refilled by the next call. Each branch
     * sets all five working fields before every LayoutCell constructor call, which keeps a value
     * from an earlier cell or an earlier call from leaking into the next one.
     */
    @Override
    public ArrayList<LayoutCell> buildCells(int layoutIndex) {
        // Clearing first is needed because cells is shared across calls: without it, a second call
        // would append four more cells after the previous four. This also runs for an unknown
        // index, so that case leaves the list empty before returning null.
        cells.clear();
        if (layoutIndex == 1) {
            // Arrangement 1 is four full-height columns of equal width. For width 800 the columns
            // start at x = 0, 200, 400 and 600, and each is 200 wide.
            unitWidth = width / 4f;
            // No cell in this arrangement uses unitHeight, since every cell takes the full height.
            // Setting it to 0 keeps a value left by an earlier call out of the shared field.
            unitHeight = 0;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            // Arguments go in the order index, x, y, width, height, and every cell below follows
            // the same pattern.
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);


            cellIndex = 1;
            currentX = unitWidth;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth * 2f;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 3;
            currentX = unitWidth * 3f;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            /*********************************************** 2 **************************************************************************/
        } else if (layoutIndex == 2) {
            // Arrangement 2 is a two-by-two grid filled row by row: cells 0 and 1 form the top row
            // and cells 2 and 3 the bottom row. For 800 by 600 each cell is 400 by 300.
            unitWidth = width / 2f;
            unitHeight = height / 2f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 1;
            currentX = unitWidth;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 2;
            currentX = 0;
            currentY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 3;
            currentX = unitWidth;
            currentY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);
            /*********************************************** 3 **************************************************************************/
        } else if (layoutIndex == 3) {
            // Arrangement 3 puts three stacked cells, each height / 3 tall, in the left half
            // (cells 0 to 2, top to bottom) and lets cell 3 fill the whole right half. For height
            // 600 the left cells start at y = 0, 200 and 400.
            unitWidth = width / 2f;
            unitHeight = height / 3f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 1;
            currentX = 0;
            currentY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 2;
            currentX = 0;
            currentY = unitHeight * 2f;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 3;
            currentX = unitWidth;
            currentY = 0;
            cellWidth = unitWidth;
            // Using height rather than a multiple of unitHeight makes this cell exactly as tall as
            // the three left cells together.
            cellHeight = height;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            /*********************************************** 4 **************************************************************************/
        } else if (layoutIndex == 4) {
            // Arrangement 4 mirrors arrangement 3: cell 0 fills the whole left half and cells 1 to
            // 3 stack down the right half, each height / 3 tall. Cell 0 ignores unitHeight, but
            // the right column needs it.
            unitWidth = width / 2f;
            unitHeight = height / 3f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 1;
            currentX = unitWidth;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth;
            currentY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 3;
            currentX = unitWidth;
            currentY = unitHeight * 2f;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            /*********************************************** 5 **************************************************************************/
        } else if (layoutIndex == 5) {
            // Arrangement 5 makes cell 0 a full-width band across the top half and splits the
            // bottom half into three equal cells. For 900 by 600 the bottom cells are 300 by 300
            // at x = 0, 300 and 600, y = 300.
            unitWidth = width / 3f;
            unitHeight = height / 2f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            // Using width instead of a unitWidth multiple lets this single cell span all three
            // columns below it.
            cellWidth = width;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 1;
            currentX = 0;
            currentY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth;
            currentY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 3;
            currentX = unitWidth * 2f;
            currentY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            /*********************************************** 6 **************************************************************************/
        } else if (layoutIndex == 6) {
            // Arrangement 6 is arrangement 5 turned upside down, but its index order is not. Cell
            // 0 is still the wide band, now on the bottom half, and cells 1 to 3 fill the top half
            // from left to right. Code that expects cell 0 to be the top-left cell gets the bottom
            // band here.
            unitWidth = width / 3f;
            unitHeight = height / 2f;

            cellIndex = 0;
            currentX = 0;
            // Setting currentY to unitHeight instead of 0 is what moves the wide band to the lower
            // half; for height 600 it starts at y = 300.
            currentY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 1;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 3;
            currentX = unitWidth * 2f;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            /*********************************************** 7 **************************************************************************/
        } else if (layoutIndex == 7) {

            // Arrangement 7 uses three equal rows. The top and bottom rows (cells 0 and 3) are
            // single full-width cells, and the middle row is split into two halves (cells 1 and
            // 2). For 800 by 600 every cell is 200 tall and the middle two are 400 wide.
            unitWidth = width / 2f;
            unitHeight = height / 3f;


            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = width;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 1;
            currentX = 0;
            currentY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth;
            currentY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 3;
            currentX = 0;
            currentY = unitHeight * 2f;
            cellWidth = width;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            /*********************************************** 8 **************************************************************************/
        } else if (layoutIndex == 8) {

            // Arrangement 8 makes cell 0 the left half of the top two rows and stacks cells 1 and
            // 2 in the right half of those rows. Cell 3 is a full-width bottom row.
            unitWidth = width / 2f;
            unitHeight = height / 3f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth;
            // Two thirds of the height makes cell 0 exactly as tall as cells 1 and 2 together; for
            // height 600 that is 400.
            cellHeight = unitHeight * 2f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 1;
            currentX = unitWidth;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth;
            currentY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 3;
            currentX = 0;
            currentY = unitHeight * 2f;
            cellWidth = width;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);
            /*********************************************** 9 **************************************************************************/
        } else if (layoutIndex == 9) {

            // Arrangement 9 uses two columns split at different heights. On the left a one-third
            // cell (0) sits above a two-thirds cell (1); on the right a two-thirds cell (2) sits
            // above a one-third cell (3). For height 600 the left break is at y = 200 and the
            // right break at y = 400.
            unitWidth = width / 2f;
            unitHeight = height / 3f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 1;
            currentX = 0;
            currentY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight * 2f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight * 2f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 3;
            currentX = unitWidth;
            // Starting cell 3 at two thirds places it directly below cell 2, which is two thirds
            // tall; the two right cells together fill the full height.
            currentY = unitHeight * 2f;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);
            /*********************************************** 10 **************************************************************************/
        } else if (layoutIndex == 10) {

            // Arrangement 10 uses two rows on a three-column grid, with the wide cell on the left
            // in the top row and on the right in the bottom row. For width 900 the top row is 600
            // then 300 wide and the bottom row is 300 then 600, the wide bottom cell starting at x
            // = 300.
            unitWidth = width / 3f;
            unitHeight = height / 2f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 1;
            currentX = unitWidth * 2f;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 2;
            currentX = 0;
            currentY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 3;
            currentX = unitWidth;
            currentY = unitHeight;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);
            /*********************************************** 11 **************************************************************************/
        } else if (layoutIndex == 11) {

            // Arrangement 11 uses a three-by-three grid. The left two columns hold a one-row cell
            // (0) over a two-row cell (1), and the right column holds a two-row cell (2) over a
            // one-row cell (3). The breaks differ: y = height / 3 on the left and y = 2 * height /
            // 3 on the right.
            unitWidth = width / 3f;
            unitHeight = height / 3f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            // The integer 2 here and 2f elsewhere give the same product, because the other operand
            // is already floating-point.
            cellWidth = unitWidth * 2;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 1;
            currentX = 0;
            currentY = unitHeight;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth * 2f;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight * 2f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 3;
            currentX = unitWidth * 2f;
            currentY = unitHeight * 2f;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);
            /*********************************************** 12 **************************************************************************/
        } else if (layoutIndex == 12) {

            // Arrangement 12 uses a three-by-three grid. For 900 by 900 the cells are 300 by 300
            // at (0, 0), 600 by 600 at (300, 0), 300 by 600 at (0, 300) and 600 by 300 at (300,
            // 600). Together they cover the frame once.
            unitWidth = width / 3f;
            unitHeight = height / 3f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 1;
            currentX = unitWidth;
            currentY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 2;
            currentX = 0;
            currentY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight * 2f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 3;
            currentX = unitWidth;
            currentY = unitHeight * 2f;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            /*********************************************** 13 **************************************************************************/
        } else if (layoutIndex == 13) {

            // Arrangement 13 works on an eight-by-eight grid, and each cell gets a FrameShape as
            // well as a rectangle. The rectangles are 4 by 5 or 5 by 4 units, one anchored in each
            // corner, and neighbours overlap by one unit. For width 800, cell 0 spans x = 0 to 400
            // and cell 1 spans x = 300 to 800.
            unitWidth = width / 8f;
            unitHeight = height / 8f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth * 4f;
            cellHeight = unitHeight * 5f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_1);
            cells.add(current);

            cellIndex = 1;
            currentX = unitWidth * 3f;
            currentY = 0;
            cellWidth = unitWidth * 5f;
            cellHeight = unitHeight * 4f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_2);
            cells.add(current);

            cellIndex = 2;
            // Cell 2 starts at unit (4, 3) and reaches the right and bottom edges, since 4 + 4 = 8
            // and 3 + 5 = 8. It is cell 0 reflected through the centre, just as cell 3 is cell 1
            // reflected.
            currentX = unitWidth * 4f;
            currentY = unitHeight * 3f;
            cellWidth = unitWidth * 4f;
            cellHeight = unitHeight * 5f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_3);
            cells.add(current);

            cellIndex = 3;
            currentX = 0;
            currentY = unitHeight * 4f;
            cellWidth = unitWidth * 5f;
            cellHeight = unitHeight * 4f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_4);
            cells.add(current);
            /*********************************************** 14 **************************************************************************/
        } else if (layoutIndex == 14) {
            // Arrangement 14 uses a six-by-six grid with four shaped cells of 4 by 3 or 3 by 4
            // units. Cells 0 and 2 are wide and cells 1 and 3 are tall, and each pair is symmetric
            // about the centre. For 600 by 600, cell 0 covers (0, 0) to (400, 300) and cell 2
            // covers (200, 300) to (600, 600).
            unitWidth = width / 6f;
            unitHeight = height / 6f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth * 4f;
            cellHeight = unitHeight * 3f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_5);
            cells.add(current);

            cellIndex = 1;
            currentX = unitWidth * 3f;
            currentY = 0;
            cellWidth = unitWidth * 3f;
            cellHeight = unitHeight * 4f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_6);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth * 2f;
            currentY = unitHeight * 3f;
            cellWidth = unitWidth * 4f;
            cellHeight = unitHeight * 3f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_7);
            cells.add(current);

            cellIndex = 3;
            currentX = 0;
            // Cell 3 starts two units down and is four tall, so it ends at the bottom edge (2 + 4
            // = 6), reflecting cell 1, which starts at the top.
            currentY = unitHeight * 2f;
            cellWidth = unitWidth * 3f;
            cellHeight = unitHeight * 4f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_8);
            cells.add(current);
            /*********************************************** 15 **************************************************************************/
        } else if (layoutIndex == 15) {
            // Arrangement 15 uses a five-by-five grid. Two 3 by 3 cells run along the diagonal
            // from top-left (cell 0) to bottom-right (cell 2) and overlap in the unit square at
            // (2, 2). Two 2 by 2 cells fill the other two corners.
            unitWidth = width / 5f;
            unitHeight = height / 5f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth * 3f;
            cellHeight = unitHeight * 3f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_9);
            cells.add(current);

            // Cells 1 and 3 get no setShape call, so they keep whatever shape a newly constructed
            // LayoutCell has.
            cellIndex = 1;
            currentX = unitWidth * 3f;
            currentY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 2;
            // Starting at unit 2 while cell 0 is 3 units wide and tall is what creates the
            // one-unit overlap; for 500 by 500 both cells cover (200, 200) to (300, 300).
            currentX = unitWidth * 2f;
            currentY = unitHeight * 2f;
            cellWidth = unitWidth * 3f;
            cellHeight = unitHeight * 3f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_11);
            cells.add(current);

            cellIndex = 3;
            currentX = 0;
            currentY = unitHeight * 3f;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);
            /*********************************************** 16 **************************************************************************/
        } else if (layoutIndex == 16) {
            // Arrangement 16 reflects arrangement 15 left to right. The shaped 3 by 3 cells 1 and
            // 3 run from top-right to bottom-left and overlap in the unit square at (2, 2). The
            // plain 2 by 2 cells 0 and 2 take the top-left and bottom-right corners.
            unitWidth = width / 5f;
            unitHeight = height / 5f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 1;
            currentX = unitWidth * 2f;
            currentY = 0;
            cellWidth = unitWidth * 3f;
            cellHeight = unitHeight * 3f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_14);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth * 3f;
            currentY = unitHeight * 3f;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            cells.add(current);

            cellIndex = 3;
            currentX = 0;
            currentY = unitHeight * 2f;
            cellWidth = unitWidth * 3f;
            cellHeight = unitHeight * 3f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_16);
            cells.add(current);
            /*********************************************** 17 **************************************************************************/
        } else if (layoutIndex == 17) {

            // Arrangement 17 overlays two full halves in each direction: cells 0 and 2 are the
            // left and right halves, and cells 1 and 3 are the top and bottom halves. Every point
            // of the frame lies inside two of the rectangles, and each of the four carries a
            // different FrameShape.
            unitWidth = width / 2f;
            unitHeight = height / 2f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_17);
            cells.add(current);

            cellIndex = 1;
            currentX = 0;
            currentY = 0;
            // Cell 1 starts at the same origin as cell 0 but runs across the full width, so for
            // 800 by 600 it covers (0, 0) to (800, 300) while cell 0 covers (0, 0) to (400, 600).
            cellWidth = width;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_18);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth;
            currentY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_19);
            cells.add(current);

            cellIndex = 3;
            currentX = 0;
            currentY = unitHeight;
            cellWidth = width;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_20);
            cells.add(current);

            /*********************************************** 18 **************************************************************************/
        } else if (layoutIndex == 18) {

            // Arrangement 18 uses a three-by-three grid with a 2 by 2 cell at top-left (0), a 2 by
            // 1 strip at top-right (1), a 2 by 2 cell at bottom-right (2) and a 2 by 1 strip at
            // bottom-left (3). The two large cells share the centre unit square, and each strip
            // overlaps the large cell beside it. For 900 by 900, cell 1 spans x = 300 to 900 while
            // cell 0 reaches x = 600.
            unitWidth = width / 3f;
            unitHeight = height / 3f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_21);
            cells.add(current);

            cellIndex = 1;
            currentX = unitWidth;
            currentY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_22);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth;
            currentY = unitHeight;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight * 2f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_23);
            cells.add(current);

            cellIndex = 3;
            currentX = 0;
            currentY = unitHeight * 2f;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_24);
            cells.add(current);

            /*********************************************** 19 **************************************************************************/
        } else if (layoutIndex == 19) {

            // Arrangement 19 uses a three-by-three grid. Cells 0 and 2 are full-height bands two
            // units wide, one from each side edge, and they overlap in the middle column. Cell 1
            // is a one-row strip inside the top of cell 0, and cell 3 is a one-row strip inside
            // the bottom of cell 2. For width 900, cell 0 spans x = 0 to 600 and cell 2 spans x =
            // 300 to 900.
            unitWidth = width / 3f;
            unitHeight = height / 3f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = height;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_25);
            cells.add(current);

            cellIndex = 1;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_26);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth;
            currentY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = height;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_27);
            cells.add(current);

            cellIndex = 3;
            currentX = unitWidth;
            // Cell 3 starts two rows down and is one row tall, so it ends at the bottom edge and
            // lies entirely within cell 2's band.
            currentY = unitHeight * 2f;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_28);
            cells.add(current);

            /*********************************************** 20 **************************************************************************/
        } else if (layoutIndex == 20) {

            // Arrangement 20 splits the width into tenths and the height into halves, giving two
            // rows of two shaped cells. The top row's cells are 5 and 6 tenths wide and overlap
            // between 4 and 5 tenths. The bottom row reverses this: 6 then 5 tenths wide,
            // overlapping between 5 and 6 tenths.
            unitWidth = width / 10f;
            unitHeight = height / 2f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth * 5f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_29);
            cells.add(current);

            cellIndex = 1;
            // For width 1000 this cell starts at x = 400 and is 600 wide, reaching the right edge,
            // while cell 0 ends at x = 500; the two share the strip from 400 to 500.
            currentX = unitWidth * 4f;
            currentY = 0;
            cellWidth = unitWidth * 6f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_30);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth * 5f;
            currentY = unitHeight;
            cellWidth = unitWidth * 5f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_31);
            cells.add(current);

            cellIndex = 3;
            currentX = 0;
            currentY = unitHeight;
            cellWidth = unitWidth * 6f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_32);
            cells.add(current);
            /*********************************************** 21 **************************************************************************/
        } else if (layoutIndex == 21) {

            // Arrangement 21 uses two rows, each holding two shaped cells that are two thirds of
            // the width wide, one from each side, so they overlap across the middle third. For
            // width 900, cell 0 spans x = 0 to 600 and cell 1 spans x = 300 to 900. Cells 2 and 3
            // repeat this in the bottom row, with cell 2 on the right.
            unitWidth = width / 3f;
            unitHeight = height / 2f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_33);
            cells.add(current);

            cellIndex = 1;
            currentX = unitWidth;
            currentY = 0;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_34);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth;
            currentY = unitHeight;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_35);
            cells.add(current);

            cellIndex = 3;
            currentX = 0;
            currentY = unitHeight;
            cellWidth = unitWidth * 2f;
            cellHeight = unitHeight;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_36);
            cells.add(current);

            /*********************************************** 22 **************************************************************************/
        } else if (layoutIndex == 22) {

            // Arrangement 22 is the only one that divides the height by 11 and the only one whose
            // cells all get setEnabled(false). Its shaped cells are 5 by 7, 6 by 6, 5 by 7 and 6
            // by 5 units on a ten-by-eleven grid. Cell 0 is anchored top-left, cell 1 top-right,
            // cell 2 bottom-right and cell 3 bottom-left, so each reaches a different pair of
            // frame edges.
            unitWidth = width / 10f;
            unitHeight = height / 11f;

            cellIndex = 0;
            currentX = 0;
            currentY = 0;
            cellWidth = unitWidth * 5f;
            cellHeight = unitHeight * 7f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_37);
            // No other branch calls setEnabled, so cells from every other arrangement keep the
            // LayoutCell default.
            current.setEnabled(false);
            cells.add(current);

            cellIndex = 1;
            // For width 1000 and height 1100 this cell spans x = 400 to 1000 and y = 0 to 600. It
            // overlaps cell 0, which ends at x = 500 and y = 700.
            currentX = unitWidth * 4f;
            currentY = 0;
            cellWidth = unitWidth * 6f;
            cellHeight = unitHeight * 6f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_38);
            current.setEnabled(false);
            cells.add(current);

            cellIndex = 2;
            currentX = unitWidth * 5f;
            // Cell 2 starts at y = 4 units and is 7 tall, ending at 4 + 7 = 11, the bottom edge;
            // with width 1000 it covers x = 500 to 1000.
            currentY = unitHeight * 4f;
            cellWidth = unitWidth * 5f;
            cellHeight = unitHeight * 7f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_39);
            current.setEnabled(false);
            cells.add(current);

            cellIndex = 3;
            currentX = 0;
            // Cell 3 starts at y = 6 units and is 5 tall, also ending at 11. It is 6 units wide,
            // so it overlaps cell 2 between x = 5 and 6 units.
            currentY = unitHeight * 6f;
            cellWidth = unitWidth * 6f;
            cellHeight = unitHeight * 5f;
            current = new LayoutCell(cellIndex, currentX, currentY, cellWidth, cellHeight);
            current.setShape(FrameShape.PATH_4_40);
            current.setEnabled(false);
            cells.add(current);
        } else {
            // An index outside 1 to 22, including 0 and negatives, ends here with null after the
            // list has already been cleared. Callers must check for null rather than for an empty
            // list.
            return null;
        }


        // Every branch that reaches this return has added four cells, so the list always holds
        // exactly four here.
        return cells;
    }


}
