/*
 * Builds the cell rectangles of a nine-photo collage on a canvas, for one of sixteen numbered
 * layout modes, 1 through 16. createLayout empties the inherited cells list and then runs one
 * branch per mode. Each branch works out a cell's index, position and size in inherited scratch
 * fields (unitWidth, unitHeight, index, x, y, cellWidth, cellHeight and, in most modes, lastCell).
 * It then appends a new LayoutCell, in some modes with a frame shape and a hidden border. Every
 * recognized mode yields nine cells indexed 0 to 8, and any other mode returns null. The scratch
 * fields carry over from cell to cell, so many steps depend on values left by the step before, and
 * reordering steps changes the geometry.
 */
package holi.photo.frame.editor.ui.layout;

import android.graphics.PointF;

import java.util.ArrayList;

import holi.photo.frame.editor.model.LayoutCell;
import holi.photo.frame.editor.ui.types.FrameShape;

/**
 * Declares no fields of its own; every value written in createLayout goes into fields inherited
 * from BaseLayout.
 */
public class CollageLayout2 extends BaseLayout {
    public CollageLayout2(float w, float h) {
        super(w, h);
    }

    /**
     * Returns the inherited cells list itself rather than a new list. A caller that keeps the
     * returned reference will see it emptied and refilled by the next call. The worked numbers
     * below assume a 1000 x 1000 canvas, matching the example in the mode 15 comments.
     */
    @Override
    public ArrayList<LayoutCell> createLayout(int layoutMode) {
        // The list is cleared before the mode is checked, so an unrecognized mode also leaves it
        // empty. Without the clear, cells from an earlier call would pile up in front of the new
        // nine.
        cells.clear();
        // These two locals are only assigned and read in the mode 15 branch.
        float w;
        float h;
        // Mode 16 uses a grid of 6 columns by 12 rows of units: about 166.7 wide and 83.3 tall on
        // the example canvas. Cell 0 is therefore 333.3 x 333.3 at the origin, and cell 1 is 333.3
        // x 416.7 at x 333.3. Every cell in this mode has its border hidden.
        if (layoutMode == 16) {
            unitWidth = width / 6;
            unitHeight = height / 12;
            index = 0;
            x = 0;
            y = 0;
            cellWidth = unitWidth * 2;
            cellHeight = unitHeight * 4;
            LayoutCell cell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cell.setBorderVisible(false);
            cells.add(cell);
            index = 1;
            x = unitWidth * 2;
            y = 0;
            cellWidth = unitWidth * 2;
            cellHeight = unitHeight * 5;
            cell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cell.setBorderVisible(false);
            cells.add(cell);
            index = 2;
            x = unitWidth * 4;
            y = 0;
            // `cell` still refers to cell 1 here, so cell 2 copies its 333.3 x 416.7 size and sits
            // at x 666.7, closing the top row. Moving this block would make it copy a different
            // cell.
            cellWidth = cell.getWidth();
            cellHeight = cell.getHeight();
            cell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cell.setBorderVisible(false);
            cells.add(cell);
            index = 3;
            // Cell 3 is 500 x 500 and is placed flush with the right edge (x = 1000 - 500 = 500)
            // at y 250. It is the first cell here given a frame shape.
            cellWidth = unitWidth * 3;
            cellHeight = unitHeight * 6;
            x = width - cellWidth;
            y = unitHeight * 3;
            cell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cell.setBorderVisible(false);
            cell.setShape(FrameShape.PATH_9_34);
            cells.add(cell);
            index = 4;
            // Cell 4 copies cell 3's size and x but is pushed to the bottom edge: y = 1000 - 500 =
            // 500.
            cellWidth = cell.getWidth();
            cellHeight = cell.getHeight();
            x = cell.getX();
            y = height - cellHeight;
            cell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cell.setBorderVisible(false);
            cells.add(cell);
            index = 5;
            // Copying from cell 4 with the same x and bottom-anchored y gives cell 5 exactly the
            // same rectangle as cell 4, (500, 500, 500, 500).
            cellWidth = cell.getWidth();
            cellHeight = cell.getHeight();
            x = cell.getX();
            y = height - cellHeight;
            cell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cell.setBorderVisible(false);
            cells.add(cell);
            index = 6;
            cellWidth = cell.getWidth();
            cellHeight = cell.getHeight();
            // Cell 6 takes the same 500 x 500 size into the bottom-left quarter: (0, 500).
            x = 0;
            y = height - cellHeight;
            cell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cell.setBorderVisible(false);
            cells.add(cell);
            index = 7;
            x = 0;
            // Taking y from cell 6 makes cell 7 the same rectangle as cell 6. The two differ in
            // that only cell 7 gets the PATH_9_38 shape.
            y = cell.getY();
            cellWidth = cell.getWidth();
            cellHeight = cell.getHeight();
            cell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_9_38);
            cell.setBorderVisible(false);
            cells.add(cell);
            index = 8;
            // Cell 8 is 333.3 x 333.3 at (333.3, 333.3). It starts inside cell 1, which reaches
            // down to 416.7, so the two overlap by 83.3 vertically.
            x = unitWidth * 2;
            y = unitHeight * 4;
            cellWidth = unitWidth * 2;
            cellHeight = unitHeight * 4;
            cell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_9_39);
            cell.setBorderVisible(false);
            cells.add(cell);
        } else if (layoutMode == 15) {
            unitWidth = width / 10;
            unitHeight = height / 10;
            index = 0;
            float s = unitWidth;
            // On the example canvas unitWidth is 100, so the center cell is 450 wide. The same
            // goes for its height, 450.
            w = 4.5F * s;
            cellWidth = w;
            float s1 = unitHeight;
            h = 4.5F * s1;
            cellHeight = h;
            // u and v are a tenth of the center cell's size, 45 on the example canvas. The outline
            // points below are placed at multiples of them.
            float u = w / 10;
            float v = h / 10;
            // This centers the middle cell: 500 - 225 = 275. Because the cell is centered, 275 is
            // both the margin to its left and the margin to its right, and later steps use centerX
            // as an edge-cell width for that reason. centerY works the same way vertically.
            float centerX = width / 2F - w / 2f;
            float centerY = height / 2F - h / 2F;
            x = centerX;
            y = centerY;
            // The center cell is built first so later cells can read its size, but it is appended
            // last. Its list position is therefore 8 even though its index is 0.
            LayoutCell centerCell = new LayoutCell(index, centerX, centerY, w, h); //center0
            centerCell.setShape(FrameShape.PATH_9_29);
            centerCell.setBorderVisible(false);
            // Points in the center cell's own coordinates, at 3/10 and 7/10 along each side. On
            // the example canvas p1 is (135, 0), p2 is (315, 0) and p8 is (0, 135). Adding centerX
            // or centerY converts one of their coordinates to canvas coordinates.
            PointF p1 = new PointF(3 * u, 0);
            PointF p2 = new PointF(7 * u, 0);
            PointF p3 = new PointF(cellWidth, 3 * v);
            PointF p4 = new PointF(cellWidth, 7 * v);
            PointF p5 = new PointF(7 * u, cellHeight);
            PointF p6 = new PointF(3 * u, cellHeight);
            PointF p7 = new PointF(0, 7 * v);
            PointF p8 = new PointF(0, 3 * v);
            index = 1;
            x = 0;
            y = 0;
            // The top-left cell reaches 3u right of the center's left edge and 3v below its top
            // edge: 410 x 410 on the example canvas.
            cellWidth = p1.x + centerX;
            cellHeight = p8.y + centerY;
            LayoutCell topLeftCell = new LayoutCell(index, x, y, cellWidth, cellHeight);//top left 1
            topLeftCell.setShape(FrameShape.PATH_9_21);
            topLeftCell.setBorderVisible(false);
            // The top-left cell runs to 410, but the top-center cell starts at 275, so neighboring
            // corner and edge cells overlap by 135 on the example canvas.
            cells.add(topLeftCell);
            index = 2;
            x = centerX;
            y = 0;
            // The top-center cell spans exactly the center cell's width and the margin above it:
            // (275, 0, 450, 275). It is held back and appended after the corners.
            cellWidth = centerCell.getWidth();
            cellHeight = centerY;
            LayoutCell topCenterCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            topCenterCell.setShape(FrameShape.PATH_9_22);
            topCenterCell.setBorderVisible(false);
            index = 3;
            // p2.x is 7u, so the cell ends at the right edge: x = 590 on the example canvas. The
            // size is copied from the top-left cell.
            x = p2.x + centerX;
            y = 0;
            cellWidth = topLeftCell.getWidth();
            cellHeight = topLeftCell.getHeight();
            LayoutCell topRightCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            topRightCell.setShape(FrameShape.PATH_9_23);
            topRightCell.setBorderVisible(false);
            cells.add(topRightCell);
            index = 4;
            // The right-middle cell starts at the center cell's right edge, 275 + 450 = 725. Its
            // width is centerX (275), so it reaches the canvas edge at 1000, and it matches the
            // center cell's 450 height.
            x = centerCell.getWidth() + centerX;
            y = centerY;
            cellWidth = centerX;
            cellHeight = centerCell.getHeight();
            LayoutCell rightMiddleCell = new LayoutCell(index, x, y, cellWidth, cellHeight);//right middle 4
            rightMiddleCell.setShape(FrameShape.PATH_9_24);
            rightMiddleCell.setBorderVisible(false);
            index = 5;
            cellWidth = topLeftCell.getWidth();
            cellHeight = topLeftCell.getHeight();
            // Anchored to the canvas corner: x = y = 1000 - 410 = 590.
            x = width - cellWidth;
            y = height - cellHeight;
            LayoutCell bottomRightCell = new LayoutCell(index, x, y, cellWidth, cellHeight);// right bottom 5
            bottomRightCell.setShape(FrameShape.PATH_9_25);
            bottomRightCell.setBorderVisible(false);
            cells.add(bottomRightCell);
            index = 6;
            // The bottom-center cell copies the top-center size (450 x 275). It is placed a
            // margin's height above the bottom: y = 1000 - 275 = 725.
            cellWidth = topCenterCell.getWidth();
            cellHeight = topCenterCell.getHeight();
            x = centerX;
            y = height - centerY;
            LayoutCell bottomCenterCell = new LayoutCell(index, x, y, cellWidth, cellHeight);//bottom 6
            bottomCenterCell.setShape(FrameShape.PATH_9_26);
            bottomCenterCell.setBorderVisible(false);
            index = 7;
            // The bottom-left corner reuses the 410 x 410 corner size, flush with the left and
            // bottom edges: (0, 590).
            cellWidth = topLeftCell.getWidth();
            cellHeight = topLeftCell.getHeight();
            x = 0;
            y = height - cellHeight;
            LayoutCell bottomLeftCell = new LayoutCell(index, x, y, cellWidth, cellHeight);//left bottom 7
            bottomLeftCell.setShape(FrameShape.PATH_9_27);
            bottomLeftCell.setBorderVisible(false);
            cells.add(bottomLeftCell);
            // These assignments leave unitWidth and unitHeight at a third of the canvas, 333.3 on
            // the example, once this branch finishes.
            unitWidth = width / 3;
            unitHeight = height / 3;
            index = 8;
            x = 0;
            y = centerY;
            // The left-middle cell mirrors the right-middle one by copying its 275 x 450 size at x
            // 0: (0, 275, 275, 450).
            cellWidth = rightMiddleCell.getWidth();
            cellHeight = rightMiddleCell.getHeight();
            LayoutCell leftMiddleCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            leftMiddleCell.setShape(FrameShape.PATH_9_28);
            leftMiddleCell.setBorderVisible(false);
            // the edge cells and the center cell come after the corner cells
            cells.add(topCenterCell);
            cells.add(rightMiddleCell);
            cells.add(bottomCenterCell);
            cells.add(leftMiddleCell);
            // After this line the list holds the cells in index order 1, 3, 5, 7, 2, 4, 6, 8, 0.
            // In this mode a cell's list position and its index differ, so code that looks cells
            // up must use the index, not the position.
            cells.add(centerCell);
        } else if (layoutMode == 1) {
            // Grid-only modes zero unitWidth and unitHeight, so no unit size from an earlier mode
            // stays in the fields.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            x = 0;
            y = 0;
            cellWidth = width / 4;
            cellHeight = height / 4;
            // lastCell holds each newly built cell. In this mode it is only used to hand the cell
            // to the list.
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 1;
            // y = 0 and cellHeight = height / 4 are carried over from cell 0, so cells 1 and 2
            // stay in the top row without setting them again.
            x = width / 4;
            cellWidth = width / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 2;
            // Written as width minus a quarter, so the third column ends exactly at the right
            // edge: x 750, width 250.
            x = width - width / 4;
            cellWidth = width / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 3;
            x = 0;
            y = height / 4;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 4;
            // y is still height / 4 from cell 3, which keeps cell 4 in the middle row.
            x = width / 4;
            cellWidth = width / 2;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 5;
            x = width - width / 4;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 6;
            x = 0;
            y = height - height / 4;
            cellWidth = width / 4;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 7;
            x = width / 4;
            cellWidth = width / 2;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 8;
            // y (750) and cellHeight (250) carry over from cell 7, placing cell 8 in the
            // bottom-right corner.
            x = width - width / 4;
            cellWidth = width / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
        } else if (layoutMode == 2) {
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            x = 0;
            y = 0;
            cellWidth = width / 3;
            cellHeight = height / 4;
            // Cells 1 and 2 rely on y = 0 and cellHeight carried over from this cell.
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 1;
            x = width / 3;
            cellWidth = width / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 2;
            x = width - width / 3;
            cellWidth = width / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 3;
            x = 0;
            y = height / 4;
            cellWidth = width / 2;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 4;
            x = width / 2;
            cellWidth = width / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 5;
            x = 0;
            y = height / 2;
            cellWidth = width / 2;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 6;
            x = width / 2;
            cellWidth = width / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 7;
            x = 0;
            y = height - height / 4;
            cellWidth = width / 2;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 8;
            x = width / 2;
            cellWidth = width / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
        } else if (layoutMode == 3) {
            unitWidth = width * 3 / 4;
            unitHeight = height * 3 / 4;
            index = 0;
            x = 0;
            y = 0;
            cellWidth = unitWidth / 2;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 1;
            x = unitWidth / 2;
            cellWidth = unitWidth / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 2;
            // y = 0 is carried over from cell 1, so cell 2 starts in the top-right corner. It is
            // 375 tall, half of the 750 unit.
            x = unitWidth;
            cellWidth = width / 4;
            cellHeight = unitHeight / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 3;
            y = height / 4;
            x = 0;
            cellWidth = width / 4;
            cellHeight = unitHeight / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 4;
            x = width / 4;
            y = height / 4;
            // Two thirds of the 750 unit gives the 500 x 500 center square at (250, 250).
            cellWidth = unitWidth * 2 / 3;
            cellHeight = unitHeight * 2 / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 5;
            x = unitWidth;
            // Half of the unit (375) puts cell 5 directly below cell 2, which ends at 375.
            y = unitHeight / 2;
            cellWidth = width / 4;
            cellHeight = unitHeight / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 6;
            x = 0;
            // 1000 - 375 = 625, so cell 6 sits under cell 3 (which ends at 625) and reaches the
            // bottom edge.
            y = height - unitHeight / 2;
            cellWidth = width / 4;
            cellHeight = unitHeight / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 7;
            x = width / 4;
            y = height - height / 4;
            cellWidth = unitWidth / 2;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 8;
            // 1000 - 375 = 625, so cell 8 starts where cell 7 ends (250 + 375) and ends at the
            // right edge.
            x = width - unitWidth / 2;
            y = height - height / 4;
            cellWidth = unitWidth / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
        } else if (layoutMode == 4) {
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            x = 0;
            y = 0;
            // The division runs first, then the doubling: 333.3 * 2 = 666.7 on the example canvas,
            // matching where cell 1's column starts.
            cellWidth = width / 3 * 2;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 1;
            x = width - width / 3;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 2;
            x = width - width / 3;
            y = height / 4;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 3;
            x = 0;
            y = height / 2;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 4;
            x = width / 3;
            y = height / 2;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 5;
            x = width - width / 3;
            y = height / 2;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 6;
            x = 0;
            y = height - height / 4;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 7;
            x = width / 3;
            y = height - height / 4;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 8;
            x = width - width / 3;
            y = height - height / 4;
            // cellWidth and cellHeight are reused from cell 7, so cell 8 is also 333.3 x 250.
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
        } else if (layoutMode == 5) {
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            x = 0;
            y = 0;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 1;
            x = width / 3;
            y = 0;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 2;
            // Subtracting a third from the full size puts the last column and the last row flush
            // with the far edges.
            x = width - width / 3;
            y = 0;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 3;
            x = 0;
            y = height / 3;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 4;
            x = width / 3;
            y = height / 3;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 5;
            x = width - width / 3;
            y = height / 3;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 6;
            x = 0;
            y = height - height / 3;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 7;
            x = width / 3;
            y = height - height / 3;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 8;
            x = width - width / 3;
            y = height - height / 3;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
        } else if (layoutMode == 6) {
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            x = 0;
            y = 0;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 1;
            x = width / 3;
            y = 0;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 2;
            x = width - width / 3;
            y = 0;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 3;
            x = 0;
            y = height / 3;
            cellWidth = width / 2;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 4;
            x = width / 2;
            y = height / 3;
            cellWidth = width / 2;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 5;
            x = 0;
            y = height - height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 6;
            x = width / 4;
            y = height - height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 7;
            x = width / 2;
            y = height - height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 8;
            // width - width / 4 is 750 on the example canvas, so the fourth bottom cell ends at
            // the right edge.
            x = width - width / 4;
            y = height - height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
        } else if (layoutMode == 7) {
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            x = 0;
            y = 0;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 1;
            // x = 0 is carried over from cell 0, so cells 1 and 2 stack below it in the left
            // column.
            y = height / 3;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 2;
            y = height - height / 3;
            cellWidth = width / 3;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 3;
            x = width / 3;
            y = 0;
            cellWidth = width / 3;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 4;
            x = width / 3;
            y = height / 2;
            cellWidth = width / 3;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 5;
            x = width - width / 3;
            y = 0;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 6;
            x = width - width / 3;
            y = height / 4;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 7;
            x = width - width / 3;
            y = height / 2;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 8;
            x = width - width / 3;
            y = height - height / 4;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
        } else if (layoutMode == 8) {
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            x = 0;
            y = 0;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 1;
            // x = 0 is carried over from cell 0, so cell 1 is the bottom half of the first column.
            y = height / 2;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 2;
            x = width / 4;
            y = 0;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 3;
            x = width / 4;
            y = height / 2;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 4;
            x = width / 2;
            y = 0;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 5;
            x = width / 2;
            y = height / 2;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 6;
            x = width - width / 4;
            y = 0;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 7;
            x = width - width / 4;
            y = height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 8;
            x = width - width / 4;
            y = height - height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
        } else if (layoutMode == 9) {
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            x = 0;
            y = 0;
            cellWidth = width / 2;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 1;
            x = width / 2;
            y = 0;
            cellWidth = width / 2;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 2;
            x = 0;
            y = height / 4;
            cellWidth = width / 2;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 3;
            x = width / 2;
            y = height / 4;
            cellWidth = width / 2;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 4;
            x = 0;
            y = height / 2;
            cellWidth = width / 2;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 5;
            x = width / 2;
            y = height / 2;
            cellWidth = width / 2;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 6;
            x = 0;
            y = height - height / 4;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 7;
            x = width / 3;
            y = height - height / 4;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 8;
            x = width - width / 3;
            y = height - height / 4;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
        } else if (layoutMode == 10) {
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            x = width / 4;
            y = 0;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 1;
            x = width / 4;
            y = height / 2;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 2;
            x = width / 2;
            y = 0;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 3;
            x = width / 2;
            y = height / 2;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 4;
            x = width - width / 4;
            y = 0;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 5;
            x = width - width / 4;
            y = height / 2;
            cellWidth = width / 4;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 6;
            x = 0;
            y = 0;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 7;
            x = 0;
            y = height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 8;
            x = 0;
            y = height - height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
        } else if (layoutMode == 11) {
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            x = 0;
            y = 0;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 1;
            x = width / 4;
            y = 0;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 2;
            x = 0;
            y = height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 3;
            x = width / 4;
            y = height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 4;
            x = 0;
            y = height - height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 5;
            x = width / 4;
            y = height - height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 6;
            x = width / 2;
            y = height - height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 7;
            x = width - width / 4;
            y = height - height / 3;
            cellWidth = width / 4;
            cellHeight = height / 3;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 8;
            // The large cell is (500, 0, 500, 666.7) on the example canvas. Its height, a third
            // doubled, ends where cells 6 and 7 begin at 1000 - 333.3. It gets the last index even
            // though it is at the top right.
            x = width / 2;
            y = 0;
            cellWidth = width / 2;
            cellHeight = height / 3 * 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
        } else if (layoutMode == 12) {
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            x = 0;
            y = 0;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 1;
            x = width / 3;
            y = 0;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 2;
            x = width - width / 3;
            y = 0;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 3;
            x = 0;
            y = height / 4;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 4;
            x = width / 3;
            y = height / 4;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 5;
            x = width - width / 3;
            y = height / 4;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 6;
            x = 0;
            y = height / 2;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 7;
            x = 0;
            y = height - height / 4;
            cellWidth = width / 3;
            cellHeight = height / 4;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
            index = 8;
            // The large cell is (333.3, 500, 666.7, 500) on the example canvas: two thirds of the
            // width, filling the bottom-right half next to cells 6 and 7.
            x = width / 3;
            y = height / 2;
            cellWidth = width / 3 * 2;
            cellHeight = height / 2;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            cells.add(lastCell);
        } else if (layoutMode == 13) {
            unitWidth = width / 12;
            unitHeight = height / 3;
            index = 0;
            x = 0;
            y = 0;
            cellWidth = unitWidth * 3;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_9_1);
            cells.add(lastCell);
            index = 1;
            // The top row spans 0 to 3, 2 to 10 and 9 to 12 units. The middle cell overlaps each
            // neighbor by one unit, and the row covers the full 12 units.
            x = unitWidth * 2;
            y = 0;
            cellWidth = unitWidth * 8;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_9_2);
            cells.add(lastCell);
            index = 2;
            x = unitWidth * 9;
            y = 0;
            cellWidth = unitWidth * 3;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_9_3);
            cells.add(lastCell);
            index = 3;
            // The middle row spans 0 to 4, 3 to 9 and 8 to 12 units, again with one-unit overlaps.
            x = 0;
            y = unitHeight;
            cellWidth = unitWidth * 4;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_9_4);
            cells.add(lastCell);
            index = 4;
            x = unitWidth * 3;
            y = unitHeight;
            cellWidth = unitWidth * 6;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_9_5);
            cells.add(lastCell);
            index = 5;
            x = unitWidth * 8;
            y = unitHeight;
            cellWidth = unitWidth * 4;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_9_6);
            cells.add(lastCell);
            index = 6;
            // The bottom row spans 0 to 5, 4 to 8 and 7 to 12 units, so its center cell is the
            // narrowest of the three rows (4 units, 333.3 on the example canvas).
            x = 0;
            y = unitHeight * 2;
            cellWidth = unitWidth * 5;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_9_7);
            cells.add(lastCell);
            index = 7;
            x = unitWidth * 4;
            y = unitHeight * 2;
            cellWidth = unitWidth * 4;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_9_8);
            cells.add(lastCell);
            index = 8;
            x = unitWidth * 7;
            y = unitHeight * 2;
            cellWidth = unitWidth * 5;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_9_9);
            cells.add(lastCell);
        } else if (layoutMode == 14) {
            unitWidth = width / 2;
            unitHeight = height / 2;
            index = 0;
            x = 0;
            y = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_9_10);
            lastCell.setBorderVisible(false);
            cells.add(lastCell);
            index = 1;
            // Same rectangle as cell 0; only the shape differs.
            x = 0;
            y = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_8_2);
            lastCell.setBorderVisible(false);
            cells.add(lastCell);
            index = 2;
            x = unitWidth;
            y = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_8_3);
            lastCell.setBorderVisible(false);
            cells.add(lastCell);
            index = 3;
            x = unitWidth;
            y = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_8_4);
            lastCell.setBorderVisible(false);
            cells.add(lastCell);
            index = 4;
            x = 0;
            y = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_8_5);
            lastCell.setBorderVisible(false);
            cells.add(lastCell);
            index = 5;
            x = 0;
            y = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_8_6);
            lastCell.setBorderVisible(false);
            cells.add(lastCell);
            index = 6;
            x = unitWidth;
            y = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_8_7);
            lastCell.setBorderVisible(false);
            cells.add(lastCell);
            index = 7;
            x = unitWidth;
            y = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            lastCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            lastCell.setShape(FrameShape.PATH_8_8);
            lastCell.setBorderVisible(false);
            cells.add(lastCell);
            // The unit is switched to thirds for the last cell only, giving a center cell of 333.3
            // x 333.3 at (333.3, 333.3) on the example canvas. It lies over the inner corners of
            // all four quadrants.
            unitWidth = width / 3;
            unitHeight = height / 3;
            index = 8;
            x = unitWidth;
            y = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            LayoutCell centerCell = new LayoutCell(index, x, y, cellWidth, cellHeight);
            centerCell.setShape(FrameShape.PATH_9_11);
            centerCell.setBorderVisible(false);
            cells.add(centerCell);
        } else {
            return null;
        }

        // Reached only after one of the sixteen branches has appended its nine cells.
        return cells;
    }
}
