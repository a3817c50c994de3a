/*
 * Turns a preset number from 1 to 24 into five LayoutCell regions laid over a frame of the given
 * width and height, and returns null for any other number. buildCells clears the inherited cells
 * list and then runs one switch branch. That branch uses the inherited scratch fields colW, rowH
 * and cellX/Y/W/H to create cells 0 to 3 and append them. It leaves cell 4 in current and breaks
 * to a single add after the switch. Some presets also give cells a FrameShape or turn fill off,
 * and some let cell boxes overlap.
 */
package holi.photo.frame.editor.ui.layout;

import java.util.ArrayList;

import holi.photo.frame.editor.model.LayoutCell;
import holi.photo.frame.editor.ui.types.FrameShape;

/**
 * Declares no fields of its own. Every value buildCells touches, apart from its parameter and one
 * local, is inherited from BaseLayout.
 */
public class FrameLayoutPresets extends BaseLayout {

    /**
     * Hands width and height to BaseLayout. buildCells reads the width and height fields for every
     * position and size, so all cell geometry comes out in the same units as these arguments.
     */
    public FrameLayoutPresets(float width, float height) {
        super(width, height);
    }

    /**
     * Builds the five cells of the given preset; returns null for an unknown preset.
     */
    public ArrayList<LayoutCell> buildCells(int presetId) {
        // The same inherited list is cleared, refilled and returned on every call. A list obtained
        // from an earlier call therefore changes under whoever holds it, so copy it if a result
        // must be kept.
        cells.clear();
        // Every branch follows one pattern. It sets colW and rowH to the grid unit, then for each
        // of cells 0 to 3 fills the scratch fields, creates a LayoutCell with a literal index and
        // appends it. It then builds cell 4 into current and breaks without appending it. As a
        // result, list position always equals the index given to LayoutCell, from 0 to 4.
        switch (presetId) {
            // Two columns over three rows. With width 600 and height 900, colW is 300 and rowH
            // 300. Cells 0 and 1 split the top row at x 300, and cells 2 and 3 split the middle
            // row. Cell 4 is the bottom row at (0, 600).
            case 1:
                colW = width / 2f;
                rowH = height / 3f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = 0f;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellX = 0f;
                cellY = rowH * 2;
                // Uses width rather than colW so the last cell spans both columns, 600 wide in the
                // example.
                cellW = width;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                break;
            // Three columns, with the right column split in halves. For 600 by 900, colW is 200
            // and rowH 300. Cells 0 and 1 are 200 by 300 along the top left, and cell 2 is 400 by
            // 600 at (0, 300). Cells 3 and 4 are 200 by 450 at (400, 0) and (400, 450).
            case 2:
                colW = width / 3f;
                rowH = height / 3f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = 0f;
                cellY = rowH;
                // (width / 3f) * 2 is the same value as colW * 2, two columns or 400 in the
                // example.
                cellW = (width / 3f) * 2;
                cellH = rowH * 2;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = colW * 2;
                cellY = 0f;
                cellW = colW;
                // The right column is halved by height rather than by rowH. Its split at y 450
                // therefore does not line up with the left-hand boundary at y 300.
                cellH = height / 2f;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellX = colW * 2;
                cellY = height / 2f;
                cellW = colW;
                cellH = height / 2f;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                break;
            // For 600 by 900 (colW 200, rowH 300), cell 0 is a 400 by 600 block at the top left.
            // Cells 1 and 2 stack as 200 by 300 in the right column at y 0 and 300. The bottom row
            // is split in halves rather than thirds: cell 3 at x 0 and cell 4 at x 300, each 300
            // wide.
            case 3:
                colW = width / 3f;
                rowH = height / 3f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW * 2;
                cellH = rowH * 2;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = colW * 2;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = colW * 2;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = 0f;
                cellY = rowH * 2;
                cellW = width / 2f;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellX = width / 2f;
                cellY = rowH * 2;
                cellW = width / 2f;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                break;
            // Left column halved, a large block at the top right, and two third-size cells below
            // it. For 600 by 900, cells 0 and 1 are 200 by 450 at y 0 and 450, and cell 2 is 400
            // by 600 at (200, 0). Cells 3 and 4 are 200 by 300 at (200, 600) and (400, 600).
            case 4:
                colW = width / 3f;
                rowH = height / 3f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = height / 2f;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = 0f;
                cellY = height / 2f;
                cellW = colW;
                cellH = height / 2f;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = colW;
                cellY = 0f;
                cellW = colW * 2;
                cellH = rowH * 2;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = colW;
                cellY = rowH * 2;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellX = colW * 2;
                cellY = rowH * 2;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                break;
            // Top row halved, then a left column of thirds beside a large block. For 600 by 900,
            // cells 0 and 1 are 300 by 300 at x 0 and 300. Cells 2 and 3 are 200 by 300 at (0,
            // 300) and (0, 600). Cell 4 is 400 by 600 at (200, 300), filling the lower right.
            case 5:
                colW = width / 3f;
                rowH = height / 3f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = width / 2f;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = width / 2f;
                cellY = 0f;
                cellW = width / 2f;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = 0f;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = 0f;
                cellY = rowH * 2;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellX = colW;
                cellY = rowH;
                cellW = colW * 2;
                cellH = rowH * 2;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                break;
            // Left half split in two, right half split in three. For 600 by 900 (colW 300, rowH
            // 300), cells 0 and 1 are 300 by 450 at y 0 and 450 on the left. Cells 2, 3 and 4 are
            // 300 by 300 at y 0, 300 and 600 on the right.
            case 6:
                colW = width / 2f;
                rowH = height / 3f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = height / 2f;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = 0f;
                cellY = height / 2f;
                cellW = colW;
                cellH = height / 2f;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellX = colW;
                cellY = rowH * 2;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                break;
            // Mirror of preset 6. The two tall cells 0 and 1 sit on the right at x colW, and cells
            // 2 to 4 stack on the left at x 0. Index 0 is therefore not the top-left cell here.
            case 7:
                colW = width / 2f;
                rowH = height / 3f;
                cellIndex = 0;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = height / 2f;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = colW;
                cellY = height / 2f;
                cellW = colW;
                cellH = height / 2f;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = 0f;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellX = 0f;
                cellY = rowH * 2;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                break;
            // Two halves on top, three thirds below. For 600 by 900, colW is 300 and rowH 450.
            // Cells 0 and 1 are 300 by 450 on top, and cells 2, 3 and 4 are 200 by 450 at x 0, 200
            // and 400 on the bottom row. The third widths come from width / 3f directly, not from
            // colW.
            case 8:
                colW = width / 2f;
                rowH = height / 2f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = 0f;
                cellY = rowH;
                cellW = width / 3f;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = width / 3f;
                cellY = rowH;
                cellW = width / 3f;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellX = width / 3f * 2;
                cellY = rowH;
                cellW = width / 3f;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                break;
            // Preset 8 flipped top to bottom. Cells 0 and 1 are the halves on the bottom row at y
            // rowH, and cells 2 to 4 are the thirds along the top, so index order does not follow
            // reading order.
            case 9:
                colW = width / 2f;
                rowH = height / 2f;
                // thirdW is declared inside the switch block, so its name stays in scope for every
                // later case label. Another case cannot declare a local with this name without a
                // compile error.
                float thirdW = width / 3f;
                cellIndex = 0;
                cellX = 0f;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = 0f;
                cellY = 0f;
                cellW = thirdW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = thirdW;
                cellY = 0f;
                cellW = thirdW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellX = thirdW * 2;
                cellY = 0f;
                cellW = thirdW;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                break;
            // A tall left half plus four quarter-height cells on the right. For 600 by 900, colW
            // is 300 and rowH 225. Cell 0 is 300 by 900 at the origin. Cells 1 to 4 are 300 by 225
            // at y 0, 225, 450 and 675.
            case 10:
                colW = width / 2f;
                rowH = height / 4f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = height;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = colW;
                // height / 2f equals rowH * 2, which is 450 in the example.
                cellY = height / 2f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellX = colW;
                // height - rowH gives the top of the last quarter: 900 - 225 = 675 in the example,
                // the same as rowH * 3.
                cellY = height - rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                break;
            // Preset 10 flipped left to right, with the tall cell moved to the end. Cells 0 to 3
            // are the quarter-height cells in the left half at y 0, rowH, height / 2 and height -
            // rowH. Cell 4 is the full-height right half at x colW.
            case 11:
                colW = width / 2f;
                rowH = height / 4f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = 0f;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = 0f;
                cellY = height / 2f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = 0f;
                cellY = height - rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = height;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                break;
            // For 600 by 900 (colW 300, rowH 300), cell 0 is 300 by 300 at the top left, with cell
            // 1 at 300 by 600 beneath it. On the right, cells 2, 3 and 4 are 300 by 300 at y 0,
            // 300 and 600; the last is placed through height - rowH.
            case 12:
                colW = width / 2f;
                rowH = height / 3f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = 0f;
                cellY = rowH;
                cellW = colW;
                cellH = rowH * 2;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellX = colW;
                cellY = height - rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                break;
            // A two by two grid of halves, then a fifth cell centred over all four, so cell 4
            // overlaps every other cell.
            case 13:
                colW = width / 2f;
                rowH = height / 2f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = 0f;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                // Size is set before position because the centring lines read cellW and cellH.
                // Swapping the order would centre using the size left from cell 3. For 600 by 900
                // the cell is 480 by 720 (four fifths), placed at ((600 - 480) / 2, (900 - 720) /
                // 2) = (60, 90).
                cellW = width / 5f * 4;
                cellH = height / 5f * 4;
                cellX = (width - cellW) / 2;
                cellY = (height - cellH) / 2;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                // Only this centred cell gets setFillEnabled(false) and the HEART shape. Cells 0
                // to 3 keep the values LayoutCell starts with.
                current.setFillEnabled(false);
                current.setShape(FrameShape.HEART);
                break;
            // Same grid as preset 13, with a centred overlay half the frame in each direction. For
            // 600 by 900 it is 300 by 450 at (150, 225). It gets the RECT shape and keeps its
            // starting fill setting.
            case 14:
                colW = width / 2f;
                rowH = height / 2f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = 0f;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellW = width / 2f;
                cellH = height / 2f;
                cellX = (width - cellW) / 2;
                cellY = (height - cellH) / 2;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.RECT);
                break;
            // Same grid again, with a centred overlay three fifths of the frame. For 600 by 900 it
            // is 360 by 540 at ((600 - 360) / 2, (900 - 540) / 2) = (120, 180), with the CIRCLE
            // shape.
            case 15:
                colW = width / 2f;
                rowH = height / 2f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = 0f;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 4;
                cellW = width / 5f * 3;
                cellH = height / 5f * 3;
                cellX = (width - cellW) / 2;
                cellY = (height - cellH) / 2;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.CIRCLE);
                break;
            // Four bands around a centre cell, each with its own path shape. For 600 by 900 (colW
            // 200, rowH 300), cell 0 is the full-width top band, 600 by 300. Cell 1 is the
            // full-height right column at x 400, and cell 2 the full-width bottom band at y 600.
            // Cell 3 is the full-height left column at x 0, and cell 4 the 200 by 300 centre at
            // (200, 300).
            case 16:
                colW = width / 3f;
                rowH = height / 3f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = width;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                // The bands' boxes overlap at the four corners; for example, cells 0 and 3 both
                // cover (0, 0) to (200, 300). Each of the five cells is given a different
                // FrameShape.
                current.setShape(FrameShape.PATH_5_1);
                cells.add(current);
                cellIndex = 1;
                cellX = colW * 2;
                cellY = 0f;
                cellW = colW;
                cellH = height;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_2);
                cells.add(current);
                cellIndex = 2;
                cellX = 0f;
                cellY = rowH * 2f;
                cellW = width;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_3);
                cells.add(current);
                cellIndex = 3;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = height;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_4);
                cells.add(current);
                cellIndex = 4;
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_5);
                break;
            // Two large blocks and two small corner cells, with fill turned off on every cell. For
            // 600 by 900 (colW 200, rowH 300), cell 0 is 400 by 600 at the origin and cell 1 is
            // 200 by 300 at (400, 0). Cell 2 is 400 by 600 at (200, 300), cell 3 is 200 by 300 at
            // (0, 600), and cell 4 is the 200 by 300 centre at (200, 300).
            case 17:
                colW = width / 3f;
                rowH = height / 3f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW * 2f;
                cellH = rowH * 2f;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                current.setFillEnabled(false);
                current.setShape(FrameShape.PATH_RECT);
                cells.add(current);
                cellIndex = 1;
                cellX = colW * 2f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                current.setFillEnabled(false);
                current.setShape(FrameShape.PATH_RECT);
                cells.add(current);
                cellIndex = 2;
                cellX = colW;
                cellY = rowH;
                cellW = colW * 2f;
                cellH = rowH * 2f;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                current.setFillEnabled(false);
                current.setShape(FrameShape.PATH_RECT);
                cells.add(current);
                cellIndex = 3;
                cellX = 0f;
                cellY = rowH * 2f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                current.setFillEnabled(false);
                current.setShape(FrameShape.PATH_RECT);
                cells.add(current);
                cellIndex = 4;
                // The centre box lies inside both cell 0 (x 0 to 400, y 0 to 600) and cell 2 (x
                // 200 to 600, y 300 to 900), so three boxes cover it. Cell 4 alone gets PATH_5_55
                // instead of PATH_RECT.
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                current.setFillEnabled(false);
                current.setShape(FrameShape.PATH_5_55);
                break;
            // Preset 17 flipped left to right. For 600 by 900, small cells sit at the top left
            // (cell 0) and bottom right (cell 2), and 400 by 600 blocks sit at (200, 0) and (0,
            // 300). Cell 4 is the shared centre with PATH_5_66, and all five cells have fill off.
            case 18:
                colW = width / 3f;
                rowH = height / 3f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_RECT);
                current.setFillEnabled(false);
                cells.add(current);

                cellIndex = 1;
                cellX = colW;
                cellY = 0f;
                cellW = colW * 2f;
                cellH = rowH * 2f;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_RECT);
                current.setFillEnabled(false);
                cells.add(current);

                cellIndex = 2;
                cellX = colW * 2f;
                cellY = rowH * 2f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_RECT);
                current.setFillEnabled(false);
                cells.add(current);

                cellIndex = 3;
                cellX = 0f;
                cellY = rowH;
                cellW = colW * 2f;
                cellH = rowH * 2f;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_RECT);
                current.setFillEnabled(false);
                cells.add(current);

                cellIndex = 4;
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_66);
                current.setFillEnabled(false);
                break;
            // Quadrants are numbered clockwise from the top left rather than row by row. For 600
            // by 900 (colW 300, rowH 450), cell 2 is the bottom-right quadrant at (300, 450) and
            // cell 3 the bottom-left at (0, 450). Cells 0 to 2 use RECT, cell 3 uses PATH_RECT,
            // and all five have fill off.
            case 19:
                colW = width / 2f;
                rowH = height / 2f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.RECT);
                current.setFillEnabled(false);
                cells.add(current);
                cellIndex = 1;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.RECT);
                current.setFillEnabled(false);
                cells.add(current);
                cellIndex = 2;
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.RECT);
                current.setFillEnabled(false);
                cells.add(current);
                cellIndex = 3;
                cellX = 0f;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_RECT);
                current.setFillEnabled(false);
                cells.add(current);
                cellIndex = 4;
                // Cell 4 spans the whole frame, 600 by 900 at the origin, so its box overlaps all
                // four quadrants. Its shape is PATH_5_6.
                cellX = 0f;
                cellY = 0f;
                cellW = width;
                cellH = height;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_6);
                current.setFillEnabled(false);
                break;
            // Same clockwise quadrant order as preset 19, but all four quadrants use RECT and keep
            // their starting fill setting.
            case 20:
                colW = width / 2f;
                rowH = height / 2f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.RECT);
                cells.add(current);
                cellIndex = 1;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.RECT);
                cells.add(current);
                cellIndex = 2;
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.RECT);
                cells.add(current);
                cellIndex = 3;
                cellX = 0f;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.RECT);
                cells.add(current);
                // colW and rowH switch to quarters only after cells 0 to 3 exist, because those
                // cells read the half values. Moving these two lines earlier would shrink the
                // quadrants. For 600 by 900 the quarters are 150 and 225, so cell 4 is 300 by 450
                // at (150, 225), centred over the quadrants.
                colW = width / 4f;
                rowH = height / 4f;
                cellIndex = 4;
                cellX = colW;
                cellY = rowH;
                cellW = colW * 2f;
                cellH = rowH * 2f;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_7);
                break;
            // Four overlapping boxes on a four by four grid around a centre block. For 600 by 900,
            // colW is 150 and rowH 225. Cell 0 is 450 by 450 at the origin, cell 1 is 300 by 675
            // at (300, 0), and cell 2 is 450 by 450 at (150, 450). Cell 3 is 300 by 675 at (0,
            // 225), and cell 4 is 300 by 450 at (150, 225), the middle two by two block.
            case 21:
                colW = width / 4f;
                rowH = height / 4f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW * 3f;
                cellH = rowH * 2f;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_8);
                cells.add(current);
                cellIndex = 1;
                // Cell 1 starts at column two while cell 0 ends at column three. Their boxes
                // therefore share the strip x 300 to 450 across the top two rows.
                cellX = colW * 2f;
                cellY = 0f;
                cellW = colW * 2f;
                cellH = rowH * 3f;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_9);
                cells.add(current);
                cellIndex = 2;
                cellX = colW;
                cellY = rowH * 2f;
                cellW = colW * 3f;
                cellH = rowH * 2f;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_10);
                cells.add(current);
                cellIndex = 3;
                cellX = 0f;
                cellY = rowH;
                cellW = colW * 2f;
                cellH = rowH * 3f;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_11);
                cells.add(current);
                cellIndex = 4;
                cellX = colW;
                cellY = rowH;
                cellW = colW * 2f;
                cellH = rowH * 2f;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_12);
                break;
            // Width is cut into twelfths so that cells can overlap by one unit. For 600 by 900,
            // colW is 50 and rowH 450. On top, cell 0 spans x 0 to 350 and cell 1 spans x 300 to
            // 600. On the bottom, listed right to left, cell 2 spans 400 to 600, cell 3 spans 150
            // to 450 and cell 4 spans 0 to 200. Each neighbouring pair shares a 50 wide strip.
            case 22:
                colW = width / 12f;
                rowH = height / 2f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW * 7f;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_13);
                cells.add(current);
                cellIndex = 1;
                cellX = colW * 6f;
                cellY = 0f;
                cellW = colW * 6f;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_14);
                cells.add(current);
                cellIndex = 2;
                cellX = colW * 8f;
                cellY = rowH;
                cellW = colW * 4f;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_15);
                cells.add(current);
                cellIndex = 3;
                cellX = colW * 3f;
                cellY = rowH;
                cellW = colW * 6f;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_16);
                cells.add(current);
                cellIndex = 4;
                cellX = 0f;
                cellY = rowH;
                cellW = colW * 4f;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_17);
                break;
            // Three rows on a grid of twelfths. For 600 by 900 (colW 50, rowH 300), cell 0 spans x
            // 0 to 250 and cell 1 spans x 200 to 600 on the top row. Cell 2 is the full-width
            // middle row with PATH_RECT. On the bottom row, cell 3 spans 350 to 600 and cell 4
            // spans 0 to 400, again listed right before left with 50 units of overlap.
            case 23:
                colW = width / 12f;
                rowH = height / 3f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW * 5f;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_18);
                cells.add(current);
                cellIndex = 1;
                cellX = colW * 4f;
                cellY = 0f;
                cellW = colW * 8f;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_19);
                cells.add(current);
                cellIndex = 2;
                cellX = 0f;
                cellY = rowH;
                cellW = width;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_RECT);
                cells.add(current);
                cellIndex = 3;
                cellX = colW * 7f;
                cellY = rowH * 2f;
                cellW = colW * 5f;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_21);
                cells.add(current);
                cellIndex = 4;
                cellX = 0f;
                cellY = rowH * 2f;
                cellW = colW * 8f;
                cellH = rowH;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_22);
                break;
            // Quadrants in row order with no shape set, followed by a centred cell built on
            // sevenths.
            case 24:
                colW = width / 2f;
                rowH = height / 2f;
                cellIndex = 0;
                cellX = 0f;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(0, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 1;
                cellX = colW;
                cellY = 0f;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(1, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 2;
                cellX = 0f;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(2, cellX, cellY, cellW, cellH);
                cells.add(current);
                cellIndex = 3;
                cellX = colW;
                cellY = rowH;
                cellW = colW;
                cellH = rowH;
                current = new LayoutCell(3, cellX, cellY, cellW, cellH);
                cells.add(current);
                // colW and rowH change to sevenths only after the quadrants are added. For 600 by
                // 900, cell 4 is four sevenths of each side, about 342.86 by 514.29.
                colW = width / 7f;
                rowH = height / 7f;
                cellIndex = 4;
                cellW = colW * 4f;
                cellH = rowH * 4f;
                // The corner is the frame centre minus half the cell size: about (300 - 171.43,
                // 450 - 257.14) = (128.57, 192.86). This gives the same position as the (width -
                // cellW) / 2 form used in presets 13 to 15.
                cellX = width / 2f - cellW / 2f;
                cellY = height / 2f - cellH / 2f;
                current = new LayoutCell(4, cellX, cellY, cellW, cellH);
                current.setShape(FrameShape.PATH_5_23);
                break;
            // An unrecognised preset returns here, before the final add. The caller gets null, and
            // the shared list has already been emptied by the clear above.
            default:
                return null;
        }
        // Appends cell 4, which every branch leaves in current without adding. Without this line
        // each preset would yield only four cells. Adding cell 4 inside a branch as well would
        // append it twice.
        cells.add(current);
        return cells;
    }
}
