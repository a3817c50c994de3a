/*
 * Builds two-cell photo-frame templates inside a frame of the given width and height, chosen by a
 * layout type number from 1 to 22. createLayout empties the inherited cells list, creates a first
 * cell (index 0) and a second cell (index 1), and returns that same list, or null for an unknown
 * type. Sizes and offsets are staged in inherited fields (cellType, offsetX, offsetY, cellWidth,
 * cellHeight, unit, unitWidth) before each LayoutCell is built, so after a call those fields hold
 * the last cell's values. Types 1 to 12 add the second cell through a shared tail at the end of
 * the method, while types 13 to 22 add it and return inside their own branch.
 */
package holi.photo.frame.editor.ui.layout;

import holi.photo.frame.editor.model.LayoutCell;
import holi.photo.frame.editor.ui.types.FrameShape;
import java.util.ArrayList;

/**
 * Every call to createLayout rebuilds the whole cell list from the frame dimensions and the
 * requested layout type.
 */
public class TemplateLayout extends BaseLayout {
    /**
     * Besides the layout type, the frame size given here is the only input that cell sizes and
     * offsets are computed from.
     */
    public TemplateLayout(float width, float height) {
        super(width, height);
    }

    /**
     * Returns the inherited cells list itself, not a copy, holding two cells for types 1 to 22. In
     * types 5 to 15 and 22 the second rectangle lies inside the first, full-frame cell. In types
     * 16 to 21 the two cells overlap partly.
     */
    @Override
    public ArrayList<LayoutCell> createLayout(int layoutType) {
        // Clearing happens before the type is checked, so an unknown type that returns null still
        // leaves the list empty.
        cells.clear();
        LayoutCell cell;
        // Type 1 places two halves side by side. With width 1000 the first spans x 0 to 500 and
        // the second x 500 to 1000, both at full height.
        if (layoutType == 1) {
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width / 2;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            // currentCell points at the first cell only until the shared tail reassigns it to the
            // second.
            currentCell = cell;
            cells.add(cell);


            cellType = 1;
            offsetX = width / 2;
            offsetY = 0;
            cellWidth = (width / 2);
            cellHeight = height;
            // The second cell is not added here; leaving the if-chain reaches the tail that adds
            // it and makes it currentCell.
            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
        } else if (layoutType == 2) {
            // Type 2 stacks two halves. With height 800 the top cell covers y 0 to 400 and the
            // bottom one y 400 to 800.
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = height / 2;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);

            cellType = 1;
            offsetX = 0;
            offsetY = height / 2;
            cellWidth = width;
            cellHeight = (height / 2);
            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
        } else if (layoutType == 3) {
            // Type 3: with width 900, unitWidth is 300, so the left cell is 600 wide and the right
            // one starts at x 600 with width 300.
            unitWidth = width / 3;
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = unitWidth * 2;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);


            cellType = 1;
            offsetX = unitWidth * 2;
            offsetY = 0;
            cellWidth = unitWidth;
            cellHeight = height;
            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
        } else if (layoutType == 4) {
            // Type 4: with height 900, unit is 300, so the top strip is 300 high and the lower
            // cell starts at y 300 with height 600.
            unit = height / 3.0f;
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = unit;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);

            cellType = 1;
            offsetX = 0;
            offsetY = unit;
            cellWidth = width;
            cellHeight = unit * 2;
            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
        } else if (layoutType == 5) {
            // Types 5 to 12 lay a full-frame first cell under a smaller inset rectangle. Zeroing
            // unit and unitWidth here means that after types 9 to 12 both stay zero rather than
            // keeping values from an earlier call.
            unitWidth = 0;
            unit = 0;
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);
            cellType = 1;
            // The inset square is sized from the width only, so its height ignores the frame
            // height. With width 1000, unitWidth is 500, the margin is 50, and the square is 450
            // by 450 at (50, 50), ending at 500 on both axes.
            unitWidth = width / 2;
            offsetX = unitWidth / 10;
            offsetY = unitWidth / 10;
            cellWidth = unitWidth - offsetX;
            cellHeight = unitWidth - offsetY;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.RECT);

        } else if (layoutType == 6) {
            unitWidth = 0;
            unit = 0;
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);
            unitWidth = width / 2;
            cellType = 1;
            offsetX = unitWidth / 10;
            offsetY = unitWidth / 10;
            cellWidth = unitWidth - offsetX;
            cellHeight = unitWidth - offsetY;
            // Overwriting offsetX only after the size has been taken from the margin moves the
            // square to x 500 for width 1000. It then spans x 500 to 950 at y 50, the top-right
            // quarter.
            offsetX = unitWidth;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.RECT);

        } else if (layoutType == 7) {
            unitWidth = 0;
            unit = 0;
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);
            unitWidth = width / 2;
            cellType = 1;
            offsetX = unitWidth / 10;
            offsetY = unitWidth / 10;
            cellWidth = unitWidth - offsetX;
            cellHeight = unitWidth - offsetY;

            // Here only offsetY moves to unitWidth, giving the lower-left position. Because
            // unitWidth is half the width, on a non-square frame this square does not start at
            // half the height.
            offsetY = unitWidth;
            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.RECT);

        } else if (layoutType == 8) {
            unitWidth = 0;
            unit = 0;
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);

            // Type 8 uses a local halfWidth in place of unitWidth, so unitWidth stays zero after
            // this branch.
            float halfWidth = width / 2;
            cellType = 1;

            offsetX = halfWidth / 10;
            offsetY = halfWidth / 10;
            cellWidth = halfWidth - offsetX;
            cellHeight = halfWidth - offsetY;
            // Both offsets jump to halfWidth after sizing. For width 1000 the square spans 500 to
            // 950 on both axes.
            offsetX = halfWidth;
            offsetY = halfWidth;

            cell = new LayoutCell(cellType, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.RECT);

        } else if (layoutType == 9) {
            unitWidth = 0;
            unit = 0;
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);

            cellType = 1;
            // Type 9 uses a margin of a tenth of the width on the sides it touches. With a 1000 by
            // 800 frame the cell sits at (100, 100), 800 wide and 300 high, filling the top half
            // inside the margin.
            offsetX = width / 10;
            offsetY = offsetX;
            cellWidth = width - offsetX * 2;
            cellHeight = (height / 2) - offsetY;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.RECT);
        } else if (layoutType == 10) {
            unitWidth = 0;
            unit = 0;
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);

            cellType = 1;
            // Type 10 fills the left half inside a width/10 margin. With 1000 by 800 the cell sits
            // at (100, 100), 400 wide and 600 high, ending at x 500.
            offsetX = width / 10;
            offsetY = offsetX;
            cellWidth = (width / 2) - offsetX;
            cellHeight = height - offsetY * 2;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.RECT);
        } else if (layoutType == 11) {
            unitWidth = 0;
            unit = 0;
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);

            cellType = 1;
            // Type 11 starts the cell at half height, and its height subtracts the width-based
            // margin. With 1000 by 800 it spans y 400 to 700 and x 100 to 900.
            offsetX = width / 10;
            offsetY = height / 2;
            cellWidth = width - offsetX * 2;
            cellHeight = (height / 2) - offsetX;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.RECT);
        } else if (layoutType == 13) {
            // Type 13 draws a heart at four fifths of each dimension, centred. With 1000 by 800 it
            // is 800 by 640 at (100, 80). This branch and types 14, 15 and 22 add the second cell
            // themselves and return, so currentCell stays on the full-frame first cell.
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);

            cellType = 1;
            cellWidth = width / 5 * 4;
            cellHeight = height / 5 * 4;

            offsetX = (width - cellWidth) / 2;
            offsetY = (height - cellHeight) / 2;
            cell = new LayoutCell(cellType, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.HEART);
            cells.add(cell);
            return cells;
        } else if (layoutType == 12) {
            unitWidth = 0;
            unit = 0;
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);
            cellType = 1;
            // Type 12 mirrors type 10 onto the right half. The size is computed with the width/10
            // margin, then offsetX jumps to width/2, so with width 1000 the cell spans x 500 to
            // 900.
            offsetX = width / 10;
            offsetY = offsetX;
            cellWidth = (width / 2) - offsetX;
            cellHeight = height - offsetY * 2;
            offsetX = width / 2;
            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.RECT);
        } else if (layoutType == 14) {
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);
            cellType = 1;
            // Type 14 draws a centred circle at three fifths of each dimension, with its border
            // hidden. With 1000 by 800 it is 600 by 480 at (200, 160).
            cellWidth = width / 5 * 3;
            cellHeight = height / 5 * 3;

            offsetX = (width - cellWidth) / 2;
            offsetY = (height - cellHeight) / 2;
            cell = new LayoutCell(cellType, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.CIRCLE);

            cell.setBorderVisible(false);
            cells.add(cell);
            return cells;
        } else if (layoutType == 15) {
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);

            cellType = 1;
            // Type 15 draws a centred rectangle at half size. With 1000 by 800 it is 500 by 400 at
            // (250, 200).
            cellWidth = width / 2;
            cellHeight = height / 2;

            offsetX = (width - cellWidth) / 2;
            offsetY = (height - cellHeight) / 2;
            cell = new LayoutCell(cellType, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.RECT);

            cells.add(cell);
            return cells;
        } else if (layoutType == 16) {
            // Types 16 to 21 build two path-shaped cells without borders that overlap in the
            // middle. Their last currentCell assignment leaves it on the second cell.
            unitWidth = width / 6;
            unit = height / 6;

            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = unit * 4;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cell.setShape(FrameShape.PATH_2_1);

            cell.setBorderVisible(false);
            cells.add(cell);

            cellType = 1;
            offsetX = 0;
            // With height 600, unit is 100. The first cell covers y 0 to 400 and the second covers
            // y 200 to 600, so both share the band from 200 to 400.
            offsetY = unit * 2;
            cellWidth = width;
            cellHeight = unit * 4;
            cell = new LayoutCell(cellType, offsetX, offsetY, cellWidth, cellHeight);
            currentCell = cell;
            cell.setShape(FrameShape.PATH_2_2);

            cell.setBorderVisible(false);
            cells.add(cell);
            return cells;
        } else if (layoutType == 17) {
            // Types 17 and 18 make each cell two thirds of the height. With height 900 the first
            // covers y 0 to 600 and the second y 300 to 900, overlapping on 300 to 600.
            unit = height / 3;

            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = unit * 2;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cell.setShape(FrameShape.PATH_2_3);

            cell.setBorderVisible(false);
            cells.add(cell);

            cellType = 1;
            offsetX = 0;
            offsetY = unit;
            cellWidth = width;
            cellHeight = unit * 2;
            cell = new LayoutCell(cellType, offsetX, offsetY, cellWidth, cellHeight);
            currentCell = cell;
            cell.setShape(FrameShape.PATH_2_4);

            cell.setBorderVisible(false);
            cells.add(cell);
            return cells;
        } else if (layoutType == 18) {
            // Same geometry as type 17, with a different pair of path shapes.
            unit = height / 3;

            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = unit * 2;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cell.setShape(FrameShape.PATH_2_5);

            cell.setBorderVisible(false);
            cells.add(cell);

            cellType = 1;
            offsetX = 0;
            offsetY = unit;
            cellWidth = width;
            cellHeight = unit * 2;
            cell = new LayoutCell(cellType, offsetX, offsetY, cellWidth, cellHeight);
            currentCell = cell;
            cell.setShape(FrameShape.PATH_2_6);

            cell.setBorderVisible(false);
            cells.add(cell);
            return cells;
        } else if (layoutType == 19) {
            // Type 19: with width 900 the cells cover x 0 to 600 and 300 to 900, overlapping on
            // the middle third. Type 20 repeats this with other shapes.
            unitWidth = width / 3;

            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = unitWidth * 2;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cell.setShape(FrameShape.PATH_2_7);

            cell.setBorderVisible(false);
            cells.add(cell);

            cellType = 1;
            offsetX = unitWidth;
            offsetY = 0;
            cellWidth = unitWidth * 2;
            cellHeight = height;
            cell = new LayoutCell(cellType, offsetX, offsetY, cellWidth, cellHeight);
            currentCell = cell;
            cell.setShape(FrameShape.PATH_2_8);

            cell.setBorderVisible(false);
            cells.add(cell);
            return cells;
        } else if (layoutType == 20) {
            unitWidth = width / 3;

            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = unitWidth * 2;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cell.setShape(FrameShape.PATH_2_9);

            cell.setBorderVisible(false);
            cells.add(cell);

            cellType = 1;
            offsetX = unitWidth;
            offsetY = 0;
            cellWidth = unitWidth * 2;
            cellHeight = height;
            cell = new LayoutCell(cellType, offsetX, offsetY, cellWidth, cellHeight);
            currentCell = cell;
            cell.setShape(FrameShape.PATH_2_10);

            cell.setBorderVisible(false);
            cells.add(cell);
            return cells;
        } else if (layoutType == 21) {
            // Type 21: with width 600 each cell is 400 wide. The first spans x 0 to 400 and the
            // second 200 to 600, so they share 200 to 400.
            unitWidth = width / 6;
            unit = height / 6;

            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = unitWidth * 4;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cell.setShape(FrameShape.PATH_2_11);

            cell.setBorderVisible(false);
            cells.add(cell);

            cellType = 1;
            offsetX = unitWidth * 2;
            offsetY = 0;
            cellWidth = unitWidth * 4;
            cellHeight = height;
            cell = new LayoutCell(cellType, offsetX, offsetY, cellWidth, cellHeight);
            currentCell = cell;
            cell.setShape(FrameShape.PATH_2_12);

            cell.setBorderVisible(false);
            cells.add(cell);
            return cells;
        }else if (layoutType == 22) {
            cellType = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width;
            cellHeight = height;
            cell = new LayoutCell(0, 0, 0, cellWidth, cellHeight);
            currentCell = cell;
            cells.add(cell);

            // Type 22 draws a centred hexagon half the frame height tall. With height 1732, unit
            // is 866 and unitWidth is 1000, so on a 1200-wide frame it sits at (100, 433).
            unit = height / 2;
            // hexagon width derived from its height (ratio 0.866)
            unitWidth  =(1000*unit)/866;
            cellType = 1;
            cellWidth = unitWidth;
            cellHeight = unit;
            offsetX = (width - cellWidth) / 2;
            offsetY = (height - cellHeight) / 2;
            cell = new LayoutCell(cellType, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.HEXAGON_SHAPE_2);

            cell.setBorderVisible(false);
            cells.add(cell);
            return cells;
        } else {
            // Any other type, including 0, negative values and numbers above 22, yields null after
            // the cells list has already been emptied.
            return null;
        }
        // Only types 1 to 12 reach this tail. It makes the second cell current and appends it, so
        // the list ends as first cell, then second.
        currentCell = cell;
        cells.add(cell);
        return cells;
    }
}
