/*
 * Computes, for each layout id from 1 to 38, the position and size of three photo cells inside the
 * frame, and for ids 13 onward a FrameShape on some of those cells. buildLayout clears the
 * inherited cells list and runs the one branch that matches the id. That branch sets the inherited
 * cellIndex, cellX, cellY, cellWidth and cellHeight fields and builds a LayoutCell from them for
 * each cell. The third cell is appended after the branch chain, and the same list object is
 * returned. These working fields and currentCell live on the object and persist between calls, so
 * each branch assigns the fields it reads before reading them; an unknown id returns null and
 * leaves the list empty.
 */
package holi.photo.frame.editor.ui.layout;

import holi.photo.frame.editor.model.LayoutCell;
import holi.photo.frame.editor.ui.types.FrameShape;
import java.util.ArrayList;

/**
 * Fills BaseLayout's shared fields with three-cell arrangements. One instance can serve any id,
 * because each buildLayout call rebuilds the same list object.
 */
public class CollageLayout4 extends BaseLayout{
    /**
     * The size goes straight to BaseLayout. This class adds no state of its own and reads the
     * frame size in buildLayout through the inherited frameWidth and frameHeight.
     */
    public CollageLayout4(float width, float height){
        super(width, height);
    }

    // Builds the three cells of the given layout; returns null for an unknown layout id.
    public ArrayList<LayoutCell> buildLayout(int mId){
        // Clearing first means the returned list holds only this call's cells: two added inside
        // the branch and one after it, so three for any known id and none for an unknown one. The
        // same list object is returned every time, so a caller that kept the list from an earlier
        // call sees it cleared and refilled.
        cells.clear();

        // firstChild is reused for all three cells of a branch. Each branch adds its first two
        // cells to the list itself and leaves the third here without adding it; the shared tail
        // after the chain appends it and makes it currentCell.
        LayoutCell firstChild ;
        // Id 1 is three equal vertical strips side by side. With a 300 x 600 frame, unitWidth is
        // 100, so the cells are 100 x 600 at x = 0, 100 and 200.
        if(mId == 1){
            unitWidth = frameWidth / 3;
            // The chained assignment zeroes cellX, unitHeight and cellY, which may still hold
            // values from the previous call. unitHeight is not read again in this branch.
            cellX = unitHeight = cellY = 0;
            cellIndex = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            // currentCell points at the first cell here, but the tail after the chain reassigns it
            // to the third cell. So once buildLayout returns for a known id, currentCell is always
            // the last cell in the list.
            currentCell = firstChild;
            cells.add(firstChild);

            // cellIndex numbers the cells in the order they enter the list, so index 1 is the
            // second element.
            cellIndex = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            // The third strip starts two units in, so together the strips span three units, the
            // full frame width.
            cellX = 2 * unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
        }else if(mId == 2){
            // Id 2 is the same split turned on its side, three full-width rows. The chain zeroes
            // unitWidth and the origin, and unitHeight is then at once recomputed as a third of
            // the height. A 300 x 600 frame gives rows of 300 x 200 at y = 0, 200 and 400.
            unitWidth = cellX = unitHeight = cellY = 0;
            unitHeight = frameHeight / 3;
            cellIndex = 0;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = 2 * unitHeight;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
        }else if(mId == 3){
            // Id 3 is three equal columns, each 90 percent of the frame height, stepped downward.
            // With frameHeight 600, unitHeight is 540. The left column sits at y = 0, the middle
            // one is centred at 300 - 270 = 30, and the right one is flush with the bottom at 600
            // - 540 = 60.
            unitWidth = frameWidth / 3;
            // Dividing by 100f gives one percent of the height, which is then scaled by 90 to give
            // 90 percent.
            unitHeight = frameHeight / 100f * 90;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = unitWidth;
            // Centring subtracts half the cell height from half the frame height, so the middle
            // column sits exactly halfway between the top-aligned and bottom-aligned columns.
            cellY = (frameHeight / 2) - (unitHeight / 2);
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 2 * unitWidth;
            cellY = frameHeight - unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
        }else if(mId == 4){
            // Id 4 is three equal columns: the left one at full height, the other two shorter and
            // aligned to the bottom. Here unitHeight is one percent of the frame height, 6 when
            // frameHeight is 600. The middle column is 95 units, 570 tall at y = 30, and the right
            // one is 85 units, 510 tall at y = 90.
            unitWidth = frameWidth / 3;
            unitHeight = frameHeight / 100f;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = unitWidth;
            // cellHeight must be set before cellY, because the y offset that bottom-aligns the
            // cell is computed from it.
            cellHeight = unitHeight * 95;
            cellY = frameHeight - cellHeight;
            cellWidth = unitWidth;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 2 * unitWidth;
            cellHeight = unitHeight * 85;
            // The same bottom alignment as the middle column, with a shorter height, so this cell
            // starts lower.
            cellY = frameHeight - cellHeight;
            cellWidth = unitWidth;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
        }else if(mId == 5){
            // Id 5 is a left column split into two quarters of the frame, beside a full-height
            // right half. With 300 x 600 the cells are 150 x 300 at (0, 0), 150 x 300 at (0, 300)
            // and 150 x 600 at (150, 0). unitWidth and unitHeight are zeroed but not read.
            unitWidth = unitHeight = cellX = cellY = 0;
            cellIndex = 0;
            cellWidth = frameWidth / 2;
            cellHeight = frameHeight / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = frameHeight / 2;
            cellWidth = frameWidth / 2;
            cellHeight = frameHeight / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = frameWidth / 2;
            cellY = 0;
            cellWidth = frameWidth / 2;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
        }else if(mId == 6){
            // Id 6 mirrors id 5: a full-height left half, and two quarters stacked on the right at
            // y = 0 and y = frameHeight / 2.
            unitWidth = unitHeight = cellX = cellY = 0;
            cellIndex = 0;
            cellWidth = frameWidth / 2;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = frameWidth / 2;
            cellY = 0;
            cellWidth = frameWidth / 2;
            cellHeight = frameHeight / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = frameWidth / 2;
            cellY = frameHeight / 2;
            cellWidth = frameWidth / 2;
            cellHeight = frameHeight / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
        }else if(mId == 7){
            // Id 7 is a full-width top half over two bottom quarters side by side; with 300 x 600
            // those are 150 x 300 at (0, 300) and (150, 300).
            unitWidth = unitHeight = cellX = cellY = 0;
            cellIndex = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = frameHeight / 2;
            cellWidth = frameWidth / 2;
            cellHeight = frameHeight / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = frameWidth / 2;
            cellY = frameHeight / 2;
            cellWidth = frameWidth / 2;
            cellHeight = frameHeight / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
        }else if(mId == 8){
            // Id 8 flips id 7: two quarters across the top and a full-width bottom half at y =
            // frameHeight / 2.
            unitWidth = unitHeight = cellX = cellY = 0;
            cellIndex = 0;
            cellWidth = frameWidth/2;
            cellHeight = frameHeight/2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = frameWidth/2;
            cellY = 0;
            cellWidth = frameWidth/2;
            cellHeight = frameHeight/2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = frameHeight/2;
            cellWidth = frameWidth;
            cellHeight = frameHeight/2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
        }else if(mId == 9){
            // Id 9 is a left block two-thirds wide at full height, and a right third split into
            // two halves. With 300 x 600 the big cell is 200 x 600, and the small ones are 100 x
            // 300 at (200, 0) and (200, 300).
            unitWidth = unitHeight = cellX = cellY = 0;
            cellIndex = 0;
            // This divides before multiplying, frameWidth / 3 then times 2. cellX of the right
            // cells uses the same expression, so the big cell's right edge and the small cells'
            // left edge are computed identically.
            cellWidth = frameWidth/3*2;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = frameWidth/3*2;
            cellY = 0;
            cellWidth = frameWidth/3;
            cellHeight = frameHeight/2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = frameWidth/3*2;
            cellY = frameHeight/2;
            cellWidth = frameWidth/3;
            cellHeight = frameHeight/2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
        }else if(mId == 10){
            // Id 10 mirrors id 9: two stacked cells a third wide on the left, and a two-thirds
            // block starting at x = frameWidth / 3.
            unitWidth = unitHeight = cellX = cellY = 0;
            cellIndex = 0;
            cellWidth = frameWidth/3;
            cellHeight = frameHeight/2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = frameHeight/2;
            cellWidth = frameWidth/3;
            cellHeight = frameHeight/2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = frameWidth/3;
            cellY = 0;
            cellWidth = frameWidth/3*2;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
        }else if(mId == 11){
            // Id 11 is a left half at full height, with the right half split two-thirds over
            // one-third. With 300 x 600, unitWidth is 150 and unitHeight is 200, giving 150 x 600
            // at (0, 0), 150 x 400 at (150, 0) and 150 x 200 at (150, 400).
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 3;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight * 2 ;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = unitWidth;
            // The last cell starts two units down, exactly where the 2-unit-tall cell above it
            // ends, so the right half is covered without overlap.
            cellY = unitHeight * 2;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
        }else if(mId == 12){
            // Id 12 is a left third split one-third over two-thirds of the height, beside a
            // full-height right two-thirds. With 300 x 600 the cells are 100 x 200 at (0, 0), 100
            // x 400 at (0, 200) and 200 x 600 at (100, 0).
            unitWidth = unitHeight = cellX = cellY = 0;
            cellIndex = 0;
            cellWidth = frameWidth/3;
            cellHeight = frameHeight/3;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = frameHeight/3;
            cellWidth = frameWidth/3;
            cellHeight = frameHeight/3 * 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = frameWidth/3;
            cellY = 0;
            cellWidth = frameWidth/3 * 2;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
        }else if(mId == 13){
            // Id 13 is two stacked full-width halves, with a third cell laid over the middle of
            // both. Ids 13 to 17 neither set nor read unitWidth and unitHeight, so those fields
            // keep whatever an earlier call left in them.
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = frameHeight / 2;
            cellWidth = frameWidth;
            cellHeight = frameHeight / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            // The overlay is four-fifths of each frame dimension and centred. With 300 x 600 it is
            // 240 x 480, placed at ((300 - 240) / 2, (600 - 480) / 2) = (30, 60). The size must be
            // set before the position, because the offsets are computed from it.
            cellWidth = frameWidth / 5 * 4;
            cellHeight = frameHeight / 5 * 4;
            cellX = (frameWidth - cellWidth) / 2;
            cellY = (frameHeight - cellHeight) / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            // The shape is set on the cell object before the tail adds it, so the list receives
            // the shaped cell. In this branch only the overlay gets a shape.
            currentCell.setShape(FrameShape.HEART);
        }else if(mId == 14){
            // Id 14 has the same stacked halves as id 13, but the centred overlay is three-fifths
            // of the frame and shaped as a CIRCLE. With 300 x 600 it is 180 x 360 at (60, 120).
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = frameHeight / 2;
            cellWidth = frameWidth;
            cellHeight = frameHeight / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellWidth = frameWidth / 5 * 3;
            cellHeight = frameHeight / 5 * 3;
            cellX = (frameWidth - cellWidth) / 2;
            cellY = (frameHeight - cellHeight) / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.CIRCLE);
        }else if(mId == 15){
            // Id 15 puts the halves side by side instead of stacked, with the same three-fifths
            // centred CIRCLE overlay as id 14. The 2f divisor forces floating-point division.
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth / 2f;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = frameWidth / 2f;
            cellY = 0;
            cellWidth = frameWidth / 2f;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellWidth = frameWidth / 5 * 3;
            cellHeight = frameHeight / 5 * 3;
            cellX = (frameWidth - cellWidth) / 2;
            cellY = (frameHeight - cellHeight) / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.CIRCLE);
        }else if(mId == 16){
            // Id 16 is stacked halves with a centred overlay half the frame in each dimension,
            // shaped as a RECT. With 300 x 600 the overlay is 150 x 300 at (75, 150).
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight / 2f;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = frameHeight / 2f;
            cellWidth = frameWidth;
            cellHeight = frameHeight / 2f;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellWidth = frameWidth / 2f;
            cellHeight = frameHeight / 2f;
            cellX = (frameWidth - cellWidth) / 2;
            cellY = (frameHeight - cellHeight) / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.RECT);
        }else if(mId == 17){
            // Id 17 is side-by-side halves with the same half-size centred RECT overlay as id 16.
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth / 2f;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            cells.add(firstChild);

            cellIndex = 1;
            cellX = frameWidth / 2f;
            cellY = 0;
            cellWidth = frameWidth / 2f;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            cells.add(firstChild);

            cellIndex = 2;
            cellWidth = frameWidth / 2f;
            cellHeight = frameHeight / 2f;
            cellX = (frameWidth - cellWidth) / 2;
            cellY = (frameHeight - cellHeight) / 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.RECT);
        }else if(mId == 18){
            // Ids 18 to 38 give every cell a PATH_3 shape, and their bounding rectangles may
            // overlap or cover the whole frame, so the rectangles alone do not partition it. Id 18
            // is full-height left and right halves, plus the bottom half across the full width.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            // setShape runs before cells.add, but both act on the same object, so the order does
            // not change what the list holds. Each step moves currentCell to the cell just built.
            currentCell.setShape(FrameShape.PATH_3_1);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_2);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_3);
        }else if(mId == 19){
            // Id 19 is a full-width top half, then full-height left and right halves, so the top
            // band lies over the upper part of both columns.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_4);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_5);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_6);
        }else if(mId == 20){
            // Id 20 is top and bottom halves at full width, plus a full-height right half that
            // spans both.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_7);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_8);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_9);
        }else if(mId == 21){
            // Id 21 is a full-height left half, then top and bottom halves at full width, both of
            // which cross it.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_10);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = 0;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_11);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_12);
        }else if(mId == 22){
            // Id 22 uses a six-by-six grid of units. With a 600 x 600 frame the unit is 100. The
            // top cell is 600 x 400, the lower left cell is 400 x 300 at (0, 300), and the right
            // cell is 300 x 400 at (300, 200), so each pair of cells overlaps.
            unitWidth = frameWidth / 6;
            unitHeight = frameHeight / 6;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth;
            cellHeight = unitHeight * 4;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_13);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = unitHeight * 3;
            cellWidth = unitWidth * 4;
            cellHeight = unitHeight * 3;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_14);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = unitWidth * 3;
            cellY = unitHeight * 2;
            cellWidth = unitWidth * 3;
            cellHeight = unitHeight * 4;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_15);
        }else if(mId == 23){
            // Id 23 is a left half, a top half, and then a third cell covering the whole frame at
            // (0, 0).
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_16);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = 0;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_17);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_18);
        }else if(mId == 24){
            // Id 24 is a first cell covering the whole frame, then a full-width top half and a
            // full-height right half.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_19);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = 0;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_20);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_21);
        }else if(mId == 25){
            // Id 25 is the whole frame, then a full-height right half and a full-width bottom
            // half.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_22);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_23);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_24);
        }else if(mId == 26){
            // Id 26 is a full-height left half, the whole frame, and a full-width bottom half.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_25);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_26);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_27);
        }else if(mId == 27){
            // Id 27 is a full-height left half, the top-right quarter and the full-width bottom
            // half. With 300 x 600 these are 150 x 600, 150 x 300 at (150, 0) and 300 x 300 at (0,
            // 300).
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_28);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_29);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_30);
        }else if(mId == 28){
            // Id 28 is a full-height left half, a full-width top half, and the bottom-right
            // quarter at (unitWidth, unitHeight).
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_31);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = 0;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_32);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = unitWidth;
            cellY = unitHeight;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_33);
        }else if(mId == 29){
            // Id 29 is a full-width top half, a full-height right half and the bottom-left
            // quarter. The quarter's width is written as frameWidth / 2, the same expression that
            // gave unitWidth.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_34);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_35);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = frameWidth / 2;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_36);
        }else if(mId == 30){
            // Id 30 is the top-left quarter, a full-height right half and a full-width bottom
            // half.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_37);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_38);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_39);
        }else if(mId == 31){
            // Id 31 is a top half, the whole frame and a bottom half, all at full width.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_40);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_41);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_42);
        }else if(mId == 32){
            // Id 32 has exactly the same three rectangles as id 31; only the shapes set on the
            // cells differ.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_43);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_44);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = frameWidth;
            cellHeight = unitHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_45);
        }else if(mId == 33){
            // Id 33 is a full-height left half, the whole frame and a full-height right half. Ids
            // 34, 35 and 36 repeat these rectangles and differ only in the shapes set.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_46);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_47);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_48);
        }else if(mId == 34){
            // Id 34 has the same rectangles as id 33, with shapes PATH_3_49 to PATH_3_51.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_49);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_50);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_51);
        }else if(mId == 35){
            // Id 35 has the same rectangles as id 33, with shapes PATH_3_52 to PATH_3_54.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_52);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_53);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_54);
        }else if(mId == 36){
            // Id 36 has the same rectangles as id 33, with shapes PATH_3_55 to PATH_3_57.
            unitWidth = frameWidth / 2;
            unitHeight = frameHeight / 2;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_55);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = 0;
            cellWidth = frameWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_56);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = unitWidth;
            cellY = 0;
            cellWidth = unitWidth;
            cellHeight = frameHeight;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_57);
        }else if(mId == 37){
            // Id 37 measures width in fifths and height in sixths. With 500 x 600 the unit is 100
            // x 100. The two upper cells are each 300 x 500, at x = 0 and x = 200, so they share
            // the middle fifth. The bottom cell is 500 x 200 at y = 400, overlapping the lowest
            // unit row of both.
            unitWidth = frameWidth / 5;
            unitHeight = frameHeight / 6;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = unitWidth * 3;
            cellHeight = unitHeight * 5;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_58);
            cells.add(firstChild);

            cellIndex = 1;
            // Starting this cell two units in, while the first cell is three units wide, is what
            // makes the two upper cells overlap by one unit.
            cellX = unitWidth * 2;
            cellY = 0;
            cellWidth = unitWidth * 3;
            cellHeight = unitHeight * 5;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_59);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = unitHeight * 4;
            cellWidth = frameWidth;
            cellHeight = unitHeight * 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_60);
        }else if(mId == 38){
            // Id 38 is three full-width bands on a unit of one sixth of the height; unitWidth is
            // set to the full width but not read. With frameHeight 600 the bands are 200 tall at y
            // = 0, 400 tall at y = 100 and 200 tall at y = 400, so the middle band overlaps each
            // outer one by one unit.
            unitWidth = frameWidth;
            unitHeight = frameHeight / 6;
            cellIndex = 0;
            cellX = cellY = 0;
            cellWidth = frameWidth;
            cellHeight = unitHeight * 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_61);
            cells.add(firstChild);

            cellIndex = 1;
            cellX = 0;
            cellY = unitHeight;
            cellWidth = frameWidth;
            cellHeight = unitHeight * 4;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_62);
            cells.add(firstChild);

            cellIndex = 2;
            cellX = 0;
            cellY = unitHeight * 4;
            cellWidth = frameWidth;
            cellHeight = unitHeight * 2;
            firstChild = new LayoutCell(cellIndex, cellX, cellY, cellWidth, cellHeight);
            currentCell = firstChild;
            currentCell.setShape(FrameShape.PATH_3_63);
        }else{
            // Any other id, including 0 or a negative one, returns here before the tail. Nothing
            // is added, the shared list stays empty, and currentCell keeps whatever value it had
            // before the call.
            return null;
        }
        // This is the shared tail for all known ids. The third cell built by the branch becomes
        // currentCell and is appended last, so the list holds the cells in cellIndex order 0, 1,
        // 2.
        currentCell = firstChild;
        cells.add(firstChild);
        // The returned list is the inherited cells field itself rather than a new list, so the
        // next buildLayout call clears and refills what the caller holds.
        return cells;
    }



}
