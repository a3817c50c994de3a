/*
 * Computes eight cell rectangles for each of thirteen frame arrangements, chosen by an id from 1
 * to 13, inside the width and height given to the constructor. buildCells empties the inherited
 * cells list, then one branch rewrites the inherited scratch fields (offsetX, offsetY, cellWidth,
 * cellHeight, index, mainWidth, mainHeight) before each cell, builds a LayoutCell from them and
 * appends it. For ids 1 to 12 the branch appends seven cells and leaves the eighth in the cell
 * field for the single add after the if chain. Id 13 appends all eight and returns early, and any
 * other id returns null. The returned list is the same cells object every call clears, so a caller
 * holding it sees it refilled by the next call.
 */
package holi.photo.frame.editor.ui.layout;

import java.util.ArrayList;
import holi.photo.frame.editor.model.LayoutCell;
import holi.photo.frame.editor.ui.types.FrameShape;

/**
 * Each arrangement yields eight cells, and the id given to each LayoutCell matches the list
 * position it is appended at, from 0 to 7.
 */
public class FrameLayout2 extends BaseLayout {

    /**
     * The size goes to BaseLayout, and buildCells reads it back through the width and height
     * fields; no cells exist until buildCells is called.
     */
    public FrameLayout2(float width, float height) {
        super(width, height);
    }

    /**
     * Returns the cells for one arrangement, or null for an id outside 1 to 13. The scratch fields
     * are overwritten before each cell and keep the last cell's values once the call ends.
     * mainWidth and mainHeight are read as shared sizes only in ids 1, 6 and 13.
     */
    @Override
    public ArrayList<LayoutCell> buildCells(int layout_id) {
        // Clearing first keeps cells from an earlier id out of this result. It also empties the
        // list an earlier call returned, since the same object comes back. For an unknown id the
        // list is left empty before null is returned.
        cells.clear();

        // Id 1 has three cells at y 0, two half-width cells at y mainHeight and three cells at
        // height minus mainHeight, every row a third of the height. With width 900 and height 600
        // the outer rows put cells at x 0, 300 and 600, each 200 tall, and the middle row splits
        // at x 450.
        if(layout_id == 1) {  // rows 3-2-3
            mainWidth = width/3.0f;
            mainHeight = height/3.0f;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            cell = new LayoutCell(0, offsetX, offsetY, cellWidth, cellHeight);

            cells.add(cell);

            index = 1;
            offsetX = mainWidth;
            offsetY = 0;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 2;
            // width - mainWidth is the start of the last third, 2 × width / 3; with width 900 that
            // is 600.
            offsetX = width - mainWidth;
            offsetY = 0;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            cell = new LayoutCell(2, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            offsetX = 0;
            offsetY = mainHeight;
            // The middle row has only two cells, so each takes width / 2 instead of mainWidth, and
            // cell 4 starts where cell 3 ends.
            cellWidth = width/2;
            cellHeight = mainHeight;

            cell = new LayoutCell(3, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            offsetX = width/2;
            offsetY = mainHeight;
            cellWidth = width/2;
            cellHeight = mainHeight;

            cell = new LayoutCell(4, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 5;
            offsetX = 0;
            // height - mainHeight places the last row so it ends at y = height; with height 600 it
            // starts at y 400.
            offsetY = height - mainHeight;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            cell = new LayoutCell(5, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 6;
            offsetX = mainWidth;
            offsetY = height - mainHeight;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            cell = new LayoutCell(6, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 7;
            offsetX = width - mainWidth;
            offsetY = height - mainHeight;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            // Cell 7 is built but not appended here. The add after the if chain appends it, so it
            // lands last in the list, and every branch for ids 1 to 12 ends the same way.
            cell = new LayoutCell(7, offsetX, offsetY, cellWidth, cellHeight);

        } else if(layout_id == 2){// 2-2-2-2
            // Id 2 has four pairs around the centre. At x 0, y 0 are two quarter-width columns
            // half the height tall. At x width / 2, y 0 are two half-width rows a quarter tall. At
            // y height / 2 the half-width rows sit at x 0 and the quarter-width columns at x width
            // / 2. With width 800 and height 600, cells 0, 1, 6 and 7 are 200 by 300 and cells 2
            // to 5 are 400 by 150.
            mainWidth = 0;
            mainHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width/4f;
            cellHeight = height/2f;

            cell = new LayoutCell(0, offsetX, offsetY, cellWidth, cellHeight);

            cells.add(cell);

            index = 1;
            offsetX = width/4f;
            offsetY = 0;
            cellWidth = width/4f;
            cellHeight = height/2f;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 2;
            offsetX = width/2f;
            offsetY = 0;
            cellWidth = width/2f;
            cellHeight = height/4f;

            cell = new LayoutCell(2, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            offsetX = width/2f;
            offsetY = height/4f;
            cellWidth = width/2f;
            cellHeight = height/4f;

            cell = new LayoutCell(3, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            offsetX = 0;
            offsetY = height/2f;
            cellWidth = width/2f;
            cellHeight = height/4f;

            cell = new LayoutCell(4, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 5;
            offsetX = 0;
            // height - height / 4 is three quarters of the height, so cell 5 sits directly after
            // cell 4, which starts at height / 2.
            offsetY = height - height/4f;
            cellWidth = width/2f;
            cellHeight = height/4f;

            cell = new LayoutCell(5, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 6;
            offsetX = width/2f;
            offsetY = height/2f;
            cellWidth = width/4f;
            cellHeight = height/2f;

            cell = new LayoutCell(6, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 7;
            // width - width / 4 is 3 × width / 4, the second of the two quarter columns that begin
            // at x width / 2.
            offsetX = width - width/4f;
            offsetY = height/2f;
            cellWidth = width/4f;
            cellHeight = height/2f;

            cell = new LayoutCell(7, offsetX, offsetY, cellWidth, cellHeight);

        }else if(layout_id == 3){// columns 3-2-3
            // Id 3 has columns of three, two and three cells, each column a third of the width.
            // Cells 0 to 2 fill x 0 with increasing y. Cells 3 and 4 split the middle column at
            // height / 2. Cells 5 to 7 fill the column at width - width / 3.
            mainWidth = 0;
            mainHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width/3f;
            cellHeight = height/3f;

            cell = new LayoutCell(0, offsetX, offsetY, cellWidth, cellHeight);

            cells.add(cell);

            index = 1;
            offsetX = 0;
            offsetY = height/3f;
            cellWidth = width/3f;
            cellHeight = height/3f;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 2;
            offsetX = 0;
            offsetY = height - height/3f;
            cellWidth = width/3f;
            cellHeight = height/3f;

            cell = new LayoutCell(2, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            offsetX = width/3f;
            offsetY = 0;
            cellWidth = width/3f;
            cellHeight = height/2f;

            cell = new LayoutCell(3, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            offsetX = width/3f;
            offsetY = height /2f;
            cellWidth = width /3f;
            cellHeight = height /2f;

            cell = new LayoutCell(4, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 5;
            offsetX = width - width /3f;
            offsetY = 0;
            cellWidth = width /3f;
            cellHeight = height/3f;

            cell = new LayoutCell(5, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 6;
            offsetX = width - width /3f;
            offsetY = height/3f;
            cellWidth = width /3f;
            cellHeight = height/3f;

            cell = new LayoutCell(6, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 7;
            offsetX = width - width /3f;
            // This reads cellHeight before the next line resets it, so it relies on cell 6 having
            // left cellHeight at height / 3. With height 900 that gives y 600, matching cell 2.
            // Moving this line below the cellHeight assignment would make it depend on a different
            // value.
            offsetY = height - cellHeight;
            cellWidth = width /3f;
            cellHeight = height/3f;

            cell = new LayoutCell(7, offsetX, offsetY, cellWidth, cellHeight);

        } else if(layout_id == 4){// rows 3-2-3
            // Id 4 has rows of three, two and three cells. The row at y 0 is a half-width cell
            // then two quarter-width cells, each a quarter tall. The middle row, at y height / 4
            // and half the height tall, splits into two halves. The last row, at 3 × height / 4,
            // is two quarter-width cells then a half-width one.
            mainWidth = 0;
            mainHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width/2f;
            cellHeight = height/4f;

            cell = new LayoutCell(0, offsetX, offsetY, cellWidth, cellHeight);

            cells.add(cell);

            index = 1;
            offsetX = width/2f;
            offsetY = 0;
            cellWidth = width/4f;
            cellHeight = height/4f;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 2;
            offsetX = width - width/4f;
            offsetY = 0;
            cellWidth = width/4f;
            cellHeight = height/4f;

            cell = new LayoutCell(2, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            offsetX = 0;
            offsetY = height/4f;
            cellWidth = width/2f;
            cellHeight = height/2f;

            cell = new LayoutCell(3, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            offsetX = width/2f;
            offsetY = height /4f;
            cellWidth = width /2f;
            cellHeight = height /2f;

            cell = new LayoutCell(4, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 5;
            offsetX = 0;
            offsetY = height - height/4f;
            cellWidth = width/4f;
            cellHeight = height/4f;

            cell = new LayoutCell(5, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 6;
            offsetX = width/4f;
            offsetY = height - height/4f;
            cellWidth = width /4f;
            cellHeight = height /4f;

            cell = new LayoutCell(6, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 7;
            offsetX = width /2f;
            offsetY = height - height/4f;
            cellWidth = width /2f;
            cellHeight = height/4f;

            cell = new LayoutCell(7, offsetX, offsetY, cellWidth, cellHeight);

        } else if(layout_id == 5) {  // columns 3-2-3
            // Id 5 has columns of three, two and three cells with quarter, half and quarter
            // widths. The left column is listed from high y to low: cell 0 is the half-height cell
            // at y height / 2, then cells 1 and 2 stack at y height / 4 and 0. The right column
            // also runs from high y to low and ends with the half-height cell 7 at y 0.
            mainWidth = 0;
            mainHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = height/2;
            cellWidth = width/4f;
            cellHeight = height / 2f;

            // This id passes the index field to LayoutCell instead of a literal, so index must be
            // set before each construction; the values still run 0 to 7.
            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);

            cells.add(cell);
// second.

            index = 1;
            offsetX = 0;
            offsetY = height /4f;
            cellWidth = width/4f;
            cellHeight = height / 4f;

            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);

            cells.add(cell);

            // third.
            index = 2;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width/4f;
            cellHeight = height/4f;

            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            // 4th.
            index = 3;
            // The two middle cells are half the width and start at width / 4, so they end at 3 ×
            // width / 4, where the right column begins. With width 800 they span x 200 to 600.
            offsetX = width/4;
            offsetY = 0;
            cellWidth = width / 2f;
            cellHeight = height / 2f;

            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            // 5th
            index = 4;
            offsetX = width/4f;
            offsetY = height/2f;
            cellWidth = width/2f;
            cellHeight = height/2f;

            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            // 6th

            index = 5;
            offsetX = width - width/4f;
            offsetY = height - height/4f;
            cellWidth = width / 4f;
            cellHeight = height / 4f;

            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            // 7th

            index = 6;
            offsetX = width - width / 4f;
            offsetY = height/2f;
            cellWidth = width / 4f;
            cellHeight = height / 4f;

            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            // 8th
            index = 7;
            offsetX = width - width / 4f;
            offsetY = 0;
            cellWidth = width / 4f;
            cellHeight = height / 2f;

            // Cell 7 is the tall cell of the right column, width / 4 by height / 2 at y 0. As in
            // the earlier branches, it is left for the add after the if chain.
            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);




        }else if(layout_id == 6){// 2x2 grid over a wide cell, column of 3 on the right
            // Id 6 uses mainWidth, two thirds of the width, to bound the left block, and the right
            // third holds a column of three. With width 900 and height 800, cells 0 to 3 form a 2
            // by 2 grid of 300 by 200 cells and cell 4 is 600 by 400 at y 400. Cells 5 to 7 are
            // 300 by about 267 at x 600.
            mainWidth = width*2f/3;
            mainHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = mainWidth/2f;
            cellHeight = height/4f;

            cell = new LayoutCell(0, offsetX, offsetY, cellWidth, cellHeight);

            cells.add(cell);

            index = 1;
            offsetX = mainWidth/2f;
            offsetY = 0;
            cellWidth = mainWidth/2f;
            cellHeight = height/4f;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 2;
            offsetX = 0;
            offsetY = height/4f;
            cellWidth = mainWidth/2f;
            cellHeight = height/4f;

            cell = new LayoutCell(2, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            offsetX = mainWidth/2f;
            offsetY = height/4f;
            cellWidth = mainWidth/2f;
            cellHeight = height/4f;

            cell = new LayoutCell(3, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            offsetX = 0;
            offsetY = height /2f;
            cellWidth = mainWidth;
            cellHeight = height /2f;

            cell = new LayoutCell(4, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 5;
            // width - width / 3 equals mainWidth in value, so the right column starts where the
            // left block ends.
            offsetX = width - width/3f;
            offsetY = 0;
            cellWidth = width /3f;
            cellHeight = height/3f;

            cell = new LayoutCell(5, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 6;
            offsetX = width - width /3f;
            offsetY = height/3f;
            cellWidth = width /3f;
            cellHeight = height/3f;

            cell = new LayoutCell(6, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 7;
            offsetX = width - width /3f;
            offsetY = height - height/3f;
            cellWidth = width /3f;
            cellHeight = height/3f;

            cell = new LayoutCell(7, offsetX, offsetY, cellWidth, cellHeight);

        }else if(layout_id == 7){// 2-2-2-2

            // Id 7 is a grid two cells wide and four deep. Every cell is width / 2 by height / 4,
            // numbered x 0 before x width / 2 within each row, then by increasing y.
            mainWidth = 0;
            mainHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width/2f;
            cellHeight = height/4f;

            cell = new LayoutCell(0, offsetX, offsetY, cellWidth, cellHeight);

            cells.add(cell);

            index = 1;
            offsetX = width/2f;
            offsetY = 0;
            cellWidth = width/2f;
            cellHeight = height/4f;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 2;
            offsetX = 0;
            offsetY = height/4f;
            cellWidth = width/2f;
            cellHeight = height/4f;

            cell = new LayoutCell(2, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            offsetX = width/2f;
            offsetY = height /4f;
            cellWidth = width /2f;
            cellHeight = height /4f;

            cell = new LayoutCell(3, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            offsetX = 0;
            offsetY = height /2f;
            cellWidth = width /2f;
            cellHeight = height/4f;

            cell = new LayoutCell(4, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 5;
            offsetX = width /2f;
            offsetY = height/2f;
            cellWidth = width/2f;
            cellHeight = height/4f;

            cell = new LayoutCell(5, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 6;
            offsetX = 0;
            offsetY = height - height / 4f;
            cellWidth = width /2f;
            cellHeight = height /4f;

            cell = new LayoutCell(6, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 7;
            offsetX = width /2f;
            offsetY = height - height/4f;
            cellWidth = width /2f;
            cellHeight = height/4f;

            cell = new LayoutCell(7, offsetX, offsetY, cellWidth, cellHeight);

        } else if(layout_id == 8){// 4-4

            // Id 8 is a grid four cells wide and two deep. Every cell is width / 4 by height / 2,
            // numbered along the row at y 0 and then the row at y height / 2. With width 800 the
            // columns start at x 0, 200, 400 and 600.
            mainWidth = 0;
            mainHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width/4f;
            cellHeight = height/2f;

            cell = new LayoutCell(0, offsetX, offsetY, cellWidth, cellHeight);

            cells.add(cell);

            index = 1;
            offsetX = width/4f;
            offsetY = 0;
            cellWidth = width/4f;
            cellHeight = height/2f;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 2;
            offsetX = width/2f;
            offsetY = 0;
            cellWidth = width/4f;
            cellHeight = height/2f;

            cell = new LayoutCell(2, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            offsetX = width - width/4f;
            offsetY = 0;
            cellWidth = width/4f;
            cellHeight = height/2f;

            cell = new LayoutCell(3, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            offsetX = 0;
            offsetY = height /2f;
            cellWidth = width /4f;
            cellHeight = height /2f;

            cell = new LayoutCell(4, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 5;
            offsetX = width/4f;
            offsetY = height /2f;
            cellWidth = width/4f;
            cellHeight = height/2f;

            cell = new LayoutCell(5, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 6;
            offsetX = width/2f;
            offsetY = height / 2f;
            cellWidth = width /4f;
            cellHeight = height /2f;

            cell = new LayoutCell(6, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 7;
            offsetX = width - width /4f;
            offsetY = height /2f;
            cellWidth = width /4f;
            cellHeight = height/2f;

            cell = new LayoutCell(7, offsetX, offsetY, cellWidth, cellHeight);

        }else if(layout_id == 9){// large cell beside a 2x2 grid, row of 3 below

            // Id 9 has a large cell 0, half the width and two thirds of the height. Cells 1 to 4
            // fill the other half of those two thirds as a 2 by 2 grid of width / 4 by height / 3.
            // Cells 5 to 7 split the last third of the height into three equal cells. With width
            // 1200 and height 900, cell 0 is 600 by 600 and each grid cell is 300 by 300.
            mainWidth = 0;
            mainHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width/2f;
            // height / 3f * 2 is two thirds of the height; with height 900 it is 600, so cell 0
            // ends where the row of three begins.
            cellHeight = height/3f*2;

            cell = new LayoutCell(0, offsetX, offsetY, cellWidth, cellHeight);

            cells.add(cell);

            index = 1;
            offsetX = width/2;
            offsetY = 0;
            cellWidth = width/4;
            cellHeight = height/3;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 2;
            offsetX = width - width/4f;
            offsetY = 0;
            cellWidth =width /4f;
            cellHeight = height/3f;

            cell = new LayoutCell(2, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            offsetX = width/2f;
            offsetY = height/3f;
            cellWidth = width/4f;
            cellHeight = height /3f;

            cell = new LayoutCell(3, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 4;
            offsetX = width - width/4f;
            offsetY = height/3f;
            cellWidth = width/4f;
            cellHeight = height/3f;

            cell = new LayoutCell(4, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 5;
            offsetX = 0;
            // height - height / 3 is where the last third starts and where cell 0 and the grid
            // both end; with height 900 it is 600.
            offsetY = height - height/3f;
            cellWidth = width/3f;
            cellHeight = height/3f;

            cell = new LayoutCell(5, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 6;
            offsetX = width/3f;
            offsetY = height - height/3f;
            cellWidth = width/3f;
            cellHeight = height/3f;

            cell = new LayoutCell(6, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 7;
            offsetX = width - width/3f;
            offsetY = height - height/3f;
            cellWidth = width/3f;
            cellHeight = height/3f;

            cell = new LayoutCell(7, offsetX, offsetY, cellWidth, cellHeight);



        } else if(layout_id == 10){// column of 3, wide cell over a 2x2 grid

            // Id 10 stacks cells 0 to 2 in the column at x 0, each a third by a third. To their
            // right, cell 3 is two thirds wide and half the height. Cells 4 to 7 fill the lower
            // half as a 2 by 2 grid of width / 3 by height / 4. With width 900 and height 800,
            // cell 3 is 600 by 400 at x 300 and each grid cell is 300 by 200.
            mainWidth = 0;
            mainHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width/3f;
            cellHeight = height/3f;

            cell = new LayoutCell(0, offsetX, offsetY, cellWidth, cellHeight);

            cells.add(cell);

            index = 1;
            offsetX = 0;
            offsetY = height/3f;
            cellWidth = width/3f;
            cellHeight = height/3f;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 2;
            offsetX = 0;
            offsetY = height - height/3f;
            cellWidth = width/3f;
            cellHeight = height/3f;

            cell = new LayoutCell(2, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            offsetX = width/3f;
            offsetY = 0;
            // width / 3f * 2 runs from x width / 3 to x = width, covering both grid columns below.
            cellWidth = width/3f*2;
            cellHeight = height/2;

            cell = new LayoutCell(3, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 4;
            offsetX = width/3f;
            offsetY = height/2f;
            cellWidth = width /3f;
            cellHeight = height/4;

            cell = new LayoutCell(4, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 5;
            offsetX = width - width /3f;
            offsetY = height /2;
            cellWidth = width /3f;
            cellHeight = height/4;

            cell = new LayoutCell(5, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 6;
            offsetX = width/3f;
            offsetY = height - height/4;
            cellWidth = width/3f;
            cellHeight = height / 4;

            cell = new LayoutCell(6, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 7;
            offsetX = width - width/3f;
            offsetY = height - height/4f;
            cellWidth = width/3f;
            cellHeight = height / 4f;

            cell = new LayoutCell(7, offsetX, offsetY, cellWidth, cellHeight);

        } else if(layout_id == 11){// row of 3, 2x2 grid beside a tall cell

            // Id 11 puts cells 0 to 2 in the row at y 0, each a third by a third. Below that row,
            // cell 3 takes the right half for the remaining two thirds of the height, and cells 4
            // to 7 fill the left half as a 2 by 2 grid of width / 4 by height / 3. With width 800
            // and height 900, cell 3 is 400 by 600 at x 400, y 300.
            mainWidth = 0;
            mainHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width/3f;
            cellHeight = height/3f;

            cell = new LayoutCell(0, offsetX, offsetY, cellWidth, cellHeight);

            cells.add(cell);

            index = 1;
            offsetX = width/3f;
            offsetY = 0;
            cellWidth = width/3f;
            cellHeight = height/3f;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 2;
            offsetX = width - width/3f;
            offsetY = 0;
            cellWidth = width/3f;
            cellHeight = height/3f;

            cell = new LayoutCell(2, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            // Cell 3 is listed before the grid on its left, so in list order the large cell comes
            // between the top row and the small grid cells.
            offsetX = width/2f;
            offsetY = height/3f;
            cellWidth = width/2f;
            cellHeight = height/3f*2;

            cell = new LayoutCell(3, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 4;
            offsetX = 0;
            offsetY = height/3f;
            cellWidth = width/4;
            cellHeight = height /3f;

            cell = new LayoutCell(4, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 5;
            offsetX = width/4;
            offsetY = height /3;
            cellWidth = width/4;
            cellHeight = height /3;

            cell = new LayoutCell(5, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 6;
            offsetX = 0;
            offsetY = height- height/3;
            cellWidth = width / 4;
            cellHeight = height/3;

            cell = new LayoutCell(6, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 7;
            offsetX = width/4;
            offsetY = height - height/3;
            cellWidth = width/4;
            cellHeight = height / 3;

            cell = new LayoutCell(7, offsetX, offsetY, cellWidth, cellHeight);

        } else if(layout_id == 12){// two large cells and a row of 2 on the left, column of 4 on the right

            // Id 12 splits the width into thirds. The left two thirds hold two stacked large cells
            // over a row of two, and the right third holds a column of four cells, each a quarter
            // of the height. Cells 2 and 3, at y 3 × height / 4, line up with cell 7, the last
            // cell of that column.
            mainWidth = 0;
            mainHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = width /3f*2;
            // Three eighths of the height each, above the bottom quarter. With height 800 each of
            // the first two cells is 300 tall, and cell 1 starts at y 300.
            cellHeight = height/4f*3/2;

            cell = new LayoutCell(0, offsetX, offsetY, cellWidth, cellHeight);

            cells.add(cell);

           mainHeight = width/4;


            index = 1;
            offsetX = 0;
            // This equals cell 0's height, so cell 1 starts where cell 0 ends. It ends at 3 ×
            // height / 4, where cells 2 and 3 begin.
            offsetY = height/4 *3/2;
            cellWidth = width/3*2;
            cellHeight = height/4 *3/2;

            cell = new LayoutCell(1, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 2;
            offsetX = 0;
            offsetY = height - height/4f;
            cellWidth = width/3f;
            cellHeight = height / 4f;

            cell = new LayoutCell(2, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 3;
            offsetX = width/3f;
            offsetY = height - height/4f;
            cellWidth = width/3f;
            cellHeight = height/4f;

            cell = new LayoutCell(3, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);


            index = 4;
            // The right column starts at 2 × width / 3, the width of cells 0 and 1. Its four cells
            // start at y 0, height / 4, height / 2 and 3 × height / 4.
            offsetX = width - width/3f;
            offsetY = 0;
            cellWidth = width/3f;
            cellHeight = height /4f;

            cell = new LayoutCell(4, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 5;
            offsetX = width - width/3f;
            offsetY = height /4f;
            cellWidth = width/3f;
            cellHeight = height/4f;

            cell = new LayoutCell(5, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 6;
            offsetX = width- width/3f;
            offsetY = height/2f;
            cellWidth = width/3f;
            cellHeight = height/4;

            cell = new LayoutCell(6, offsetX, offsetY, cellWidth, cellHeight);
            cells.add(cell);

            index = 7;
            offsetX = width - width/3f;
            offsetY = height - height/4f;
            cellWidth = width/3f;
            cellHeight = height/4f;

            cell = new LayoutCell(7, offsetX, offsetY, cellWidth, cellHeight);

        } else if (layout_id == 13) { // four quadrants, two shaped cells in each
            // Id 13 uses mainWidth and mainHeight as the half sizes of four quadrants. Each
            // quadrant gets two cells with the same rectangle, told apart only by the FrameShape
            // set on each, PATH_8_1 to PATH_8_8 in index order. With width 1000 and height 800,
            // every cell is 500 by 400, at x 0 or 500 and y 0 or 400.
            mainWidth = width / 2f;
            mainHeight = height / 2f;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_1);

            cells.add(cell);

            index = 1;
            offsetX = 0;
            offsetY = 0;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            // Cell 1 has the same position and size as cell 0; only its shape differs.
            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_2);
            cells.add(cell);


            index = 2;
            offsetX = mainWidth;
            offsetY = 0;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_3);

            cells.add(cell);

            index = 3;
            offsetX = mainWidth;
            offsetY = 0;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_4);

            cells.add(cell);

            index = 4;
            offsetX = 0;
            // The lower two quadrants start at y mainHeight, with cells 4 and 5 at x 0 and cells 6
            // and 7 at x mainWidth.
            offsetY = mainHeight;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_5);

            cells.add(cell);

            index = 5;
            offsetX = 0;
            offsetY = mainHeight;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_6);

            cells.add(cell);

            index = 6;
            offsetX = mainWidth;
            offsetY = mainHeight;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_7);

            cells.add(cell);

            index = 7;
            offsetX = mainWidth;
            offsetY = mainHeight;
            cellWidth = mainWidth;
            cellHeight = mainHeight;

            cell = new LayoutCell(index, offsetX, offsetY, cellWidth, cellHeight);
            cell.setShape(FrameShape.PATH_8_8);

            cells.add(cell);
            // This branch appends all eight cells itself and returns here, which skips the add
            // after the if chain. Without this return, cell 7 would be appended a second time.
            return cells;
        } else {
            // Any id outside 1 to 13, including 0 and negative ids, gets null instead of a list,
            // though the cells list has already been cleared.
            return null;
        }
        // Appends the eighth cell, index 7, which ids 1 to 12 build but do not add. A new branch
        // written like them gets its last cell added here, while one that adds all eight must
        // return early as id 13 does.
        cells.add(cell);

        // Returns the shared cells field itself, holding eight cells for ids 1 to 12.
        return cells;
    }
}
