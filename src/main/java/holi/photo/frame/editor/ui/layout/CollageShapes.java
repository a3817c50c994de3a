/*
 * Builds Android Path outlines for collage cells in each cell's own coordinates, with the origin
 * at the top-left corner and y growing downward. A polygon builder lists its corners in drawing
 * order, stores a copy of them on the cell's collage image view through setListPointOfPath, and
 * then turns the same list into the path with buildPath. The circle, heart and rounded-rectangle
 * builders take no view and store no points. Several builders only forward to another one, and
 * many others list the same corners as a sibling, so they produce the same outline under a
 * different name.
 */
package holi.photo.frame.editor.ui.layout;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import holi.photo.frame.editor.ui.customview.CollageItemContainer;

import java.util.ArrayList;

/**
 * Clip paths for collage cells. Every polygon method stores a copy of its vertices
 * on the cell's collage image view and returns the closed path through them.
 */
public class CollageShapes {
    public static Path triangleRightTip(float width, float height, CollageItemContainer view) {
        // Triangle with the left edge as its base and its apex at the middle of the right edge;
        // for 100 by 60 the vertices are (0,0), (100,30), (0,60).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height / 2f));
        temp.add(new PointF(0, height));
        // The points are stored before the path is built from the same list, so the stored array
        // gives the corners in the order the outline is traced.
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadLeftSlantTop(float width, float height, CollageItemContainer view) {
        // The left edge starts halfway down, so the top edge slopes from (0, height/2) up to the
        // top-right corner; for 80 by 40 the points are (0,20), (80,0), (80,40), (0,40).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 2f));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadBottomLeftSlant(float width, float height, CollageItemContainer view) {
        // Rectangle with its bottom-left corner moved right by an eighth of the width, which
        // slants the left edge; for 160 by 50 the last vertex is (20,50).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width / 8f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleDownApex(float width, float height, CollageItemContainer view) {
        // The full top edge is the base and the apex sits at the bottom centre; for 120 by 90 the
        // apex is (60,90).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width / 2f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonBottomNotch(float width, float height, CollageItemContainer view) {
        // Four vertices: top-left, top-right, bottom centre, bottom-left. The right side runs
        // diagonally from (width,0) to (width/2,height); for 100 by 80 the third point is (50,80).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width / 2f, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path trapezoidTopNarrow(float width, float height, CollageItemContainer view) {
        // The top edge stops an eighth of the width short of the right side, so the right edge
        // slants out to the bottom-right corner; for 80 by 40 the second point is (70,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width - width / 8f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleTopRightCorner(float width, float height, CollageItemContainer view) {
        // Right triangle filling the lower-right half, cut by the diagonal from the bottom-left
        // corner to the top-right corner, with its right angle at (width, height).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopMidDrop(float width, float height, CollageItemContainer view) {
        // The top edge covers only the left half, and the right side drops diagonally from
        // (width/2, 0) to the bottom-right corner; for 60 by 30 that runs from (30,0) to (60,30).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path starEightPoint(float width, float height, CollageItemContainer view) {
        // Eight-vertex star listed clockwise from the top. Its four tips sit at the middles of the
        // edges, and its four inner corners sit on the quarter grid, pulled toward the centre by
        // inset.
        float horizontalUnit = width / 4f;
        float verticalUnit = height / 4f;
        // inset is a twelfth of the width and is applied on both axes. For 120 by 80,
        // horizontalUnit is 30, verticalUnit is 20 and inset is 10.
        float inset = horizontalUnit / 3f;
        ArrayList<PointF> temp = new ArrayList<>();
        float centerX = horizontalUnit * 2f;
        temp.add(new PointF(centerX, 0));
        // In the 120 by 80 example, rightX = 3*30 - 10 = 80 and topY = 20 + 10 = 30.
        float rightX = horizontalUnit * 3f - inset;
        float topY = verticalUnit + inset;
        temp.add(new PointF(rightX, topY));
        float centerY = 2f * verticalUnit;
        temp.add(new PointF(width, centerY));
        // In that example bottomY = 3*20 - 10 = 50, and leftX below is 30 + 10 = 40, so the inner
        // corners mirror each other about the centre (60,40).
        float bottomY = verticalUnit * 3f - inset;
        temp.add(new PointF(rightX, bottomY));
        temp.add(new PointF(centerX, height));
        float leftX = horizontalUnit + inset;
        temp.add(new PointF(leftX, bottomY));
        temp.add(new PointF(0, centerY));
        temp.add(new PointF(leftX, topY));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleBottomLeftDiagonal(float width, float height, CollageItemContainer view) {
        // Right triangle filling the lower-left half, cut by the diagonal from (0,0) to
        // (width,height), with its right angle at the bottom-left corner.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleRightFacing(float width, float height, CollageItemContainer view) {
        // The right edge is the base and the apex sits at the middle of the left edge; for 90 by
        // 70 the apex is (0,35).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 2f));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path trapezoidTopWide(float width, float height, CollageItemContainer view) {
        // unit is a third of the width. The top edge spans the middle third and both sides slope
        // out to the full bottom edge, so for 90 by 50 the top runs from (30,0) to (60,0).
        float unit = width / 3f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(unit, 0));
        temp.add(new PointF(unit * 2f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadRightMidEdge(float width, float height, CollageItemContainer view) {
        // Rectangle whose bottom-left corner is raised to half the height, so the bottom edge
        // slopes up to it; for 100 by 60 the last point is (0,30).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height / 2f));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path hexagonNotched(float width, float height, CollageItemContainer view) {
        // Six vertices on a 4 by 5 grid. The right side is notched inward to (3/4 width, 2/5
        // height), and the bottom comes to a point at the centre. For 80 by 100 the points are
        // (0,0), (80,0), (60,40), (80,80), (40,100), (0,80).
        float horizontalUnit = width / 4f;
        float verticalUnit = height / 5f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(3f * horizontalUnit, verticalUnit * 2f));
        float lowY = verticalUnit * 4f;
        temp.add(new PointF(width, lowY));
        temp.add(new PointF(horizontalUnit * 2f, height));
        temp.add(new PointF(0, lowY));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadLeftSlantRight(float width, float height, CollageItemContainer view) {
        // unit is a third of the height, and the right edge covers only the middle third, so the
        // top and bottom edges converge toward it. For 50 by 90 the points are (0,0), (50,30),
        // (50,60), (0,90).
        float unit = height / 3f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, unit));
        temp.add(new PointF(width, unit * 2f));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleFlatTopApex(float width, float height, CollageItemContainer view) {
        // Same vertices as triangleDownApex: the full top edge and an apex at (width/2, height).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width / 2f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonTopLeftCut(float width, float height, CollageItemContainer view) {
        // Rectangle with its top-left corner cut off from a third of the way down the left edge to
        // a third of the way along the top; for 90 by 60 the cut runs from (0,20) to (30,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 3f));
        temp.add(new PointF(width / 3f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path rectangleFull(float width, float height, CollageItemContainer view) {
        // The four corners of the whole cell, clockwise from the top-left, so the clip keeps the
        // entire cell.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleLeftMidPoint(float width, float height, CollageItemContainer view) {
        // Same triangle as triangleRightFacing: the right edge is the base and the apex is at (0,
        // height/2).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 2f));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonBottomLeftCut(float width, float height, CollageItemContainer view) {
        // Rectangle with its bottom-left corner cut from (width/3, height) up to (0, 2/3 height);
        // for 60 by 90 the cut runs from (20,90) to (0,60).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width / 3f, height));
        temp.add(new PointF(0, height / 3f * 2f));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path rectangleTopLeft(float width, float height, CollageItemContainer view) {
        // The whole-cell rectangle comes from rectPath, which also stores the four corners on the
        // view.
        return rectPath(width, height, view);
    }

    public static Path triangleTopLeftCorner(float width, float height, CollageItemContainer view) {
        // Right triangle filling the upper-left half, bounded by the diagonal from (width,0) to
        // (0,height), with its right angle at the origin.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonTopWide(float width, float height, CollageItemContainer view) {
        // Rectangle with its top-right corner cut from (2/3 width, 0) to (width, height/3); for 90
        // by 60 the cut runs from (60,0) to (90,20).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width / 3f * 2f, 0));
        temp.add(new PointF(width, height / 3f));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path diamondCenter(float width, float height, CollageItemContainer view) {
        // Rhombus through the midpoints of the four edges, listed clockwise from the top; for 100
        // by 60 the points are (50,0), (100,30), (50,60), (0,30), which leaves the four corner
        // triangles outside the clip.
        float horizontalUnit = width / 2f;
        float verticalUnit = height / 2f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(horizontalUnit, 0));
        temp.add(new PointF(width, verticalUnit));
        temp.add(new PointF(horizontalUnit, height));
        temp.add(new PointF(0, verticalUnit));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleLeftRightSide(float width, float height, CollageItemContainer view) {
        // The right edge is the base and the apex sits at the middle of the left edge, the same as
        // triangleRightFacing.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 2f));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleLeftMidFlat(float width, float height, CollageItemContainer view) {
        // The left edge is the base and the apex sits at the middle of the right edge, the same
        // vertices as triangleRightTip.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height / 2f));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path rectangleForPath5_55(float width, float height, CollageItemContainer view) {
        // Forwards to rectPath, so both the stored points and the returned outline cover the whole
        // cell.
        return rectPath(width, height, view);
    }

    public static Path triangleUpperRight(float width, float height, CollageItemContainer view) {
        // Isosceles triangle with the bottom edge as its base and its apex at the top centre; for
        // 100 by 80 the apex is (50,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleBottomMid(float width, float height, CollageItemContainer view) {
        // The full top edge is the base and the apex sits at the bottom centre, the same vertices
        // as triangleDownApex.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width / 2f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadLeftSlantBottom(float width, float height, CollageItemContainer view) {
        // Full top edge, then a long diagonal from the top-right corner to (width/3, height), then
        // a short edge up to (0, height/2) and back to the origin. For 90 by 60 the last two
        // points are (30,60) and (0,30).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width / 3f, height));
        temp.add(new PointF(0, height / 2f));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleLeftMid(float width, float height, CollageItemContainer view) {
        // The left edge is the base and the apex sits at the middle of the right edge; for 60 by
        // 100 the apex is (60,50).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height / 2f));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleRightSideTall(float width, float height, CollageItemContainer view) {
        // The right edge is the base and the apex sits at (0, height/2); for 40 by 120 the apex is
        // (0,60).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 2f));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopHalfRight(float width, float height, CollageItemContainer view) {
        // There is no bottom-left corner: the outline runs from a third of the way down the left
        // edge to the top centre, along the top, down the right edge, then diagonally back to (0,
        // height/3). For 60 by 90 the first two points are (0,30) and (30,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 3f));
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleRight(float width, float height, CollageItemContainer view) {
        // Right triangle filling the upper-right half, bounded by the diagonal from (0,0) to
        // (width,height), with its right angle at (width,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path hexagonStepped(float width, float height, CollageItemContainer view) {
        // Six vertices on a 5 by 4 grid: a slanted top-left corner, a bottom notch rising to (3/5
        // width, 3/4 height), and a left point at half height. For 100 by 80 the points are
        // (20,0), (100,0), (100,80), (60,60), (20,80), (0,40).
        float horizontalUnit = width / 5f;
        float verticalUnit = height / 4f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(horizontalUnit, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(horizontalUnit * 3f, 3f * verticalUnit));
        temp.add(new PointF(horizontalUnit, height));
        temp.add(new PointF(0, verticalUnit * 2f));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleTopLeft(float width, float height, CollageItemContainer view) {
        // Upper-left right triangle with its right angle at the origin, the same vertices as
        // triangleTopLeftCorner.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleUprightAlt2(float width, float height, CollageItemContainer view) {
        // The bottom edge is the base and the apex sits at (width/2, 0), as in triangleUpperRight.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleUpright(float width, float height, CollageItemContainer view) {
        // Isosceles triangle standing on the bottom edge; for 70 by 70 the apex is (35,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path notchedCrossShape(float width, float height, CollageItemContainer view) {
        // Staircase on a 3 by 3 grid: full width in the top third, two thirds of the width in the
        // middle third, and one third of the width in the bottom third. For 90 by 60 the points
        // are (0,0), (90,0), (90,20), (60,20), (60,40), (30,40), (30,60), (0,60).
        float horizontalUnit = width / 3f;
        float verticalUnit = height / 3f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, verticalUnit));
        // innerX and innerY are the two-thirds grid lines where the step turns inward.
        float innerX = horizontalUnit * 2f;
        temp.add(new PointF(innerX, verticalUnit));
        float innerY = verticalUnit * 2f;
        temp.add(new PointF(innerX, innerY));
        temp.add(new PointF(horizontalUnit, innerY));
        temp.add(new PointF(horizontalUnit, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadRightLowSlant(float width, float height, CollageItemContainer view) {
        // The right edge stops at half the height, so the bottom edge slopes from (width,
        // height/2) down to the bottom-left corner; for 100 by 60 that runs from (100,30) to
        // (0,60).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height / 2f));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonBulgeTop(float width, float height, CollageItemContainer view) {
        // The top edge ends at half plus 30 percent of half, which is 65 percent of the width. The
        // right side meets at mid-height, and the bottom edge stops at the centre. For 200 by 100
        // the points are (0,0), (130,0), (200,50), (100,100), (0,100).
        float half = width / 2f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(half / 100f * 30f + half, 0));
        temp.add(new PointF(width, height / 2f));
        temp.add(new PointF(half, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path octagonalStep(float width, float height, CollageItemContainer view) {
        // Eight vertices on a 3 by 3 grid that remove the top-left corner as a staircase, so only
        // the bottom third covers the full width. For 90 by 90 the points are (0,60), (30,60),
        // (30,30), (60,30), (60,0), (90,0), (90,90), (0,90).
        float horizontal = width / 3f;
        float vertical = height / 3f;
        ArrayList<PointF> temp = new ArrayList<>();
        float stepY = vertical * 2f;
        temp.add(new PointF(0, stepY));
        temp.add(new PointF(horizontal, stepY));
        temp.add(new PointF(horizontal, vertical));
        float stepX = horizontal * 2f;
        temp.add(new PointF(stepX, vertical));
        temp.add(new PointF(stepX, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path rectangleWide(float width, float height, CollageItemContainer view) {
        // Whole-cell rectangle with the same four corners, in the same order, as rectangleFull.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadBottomRightTrap(float width, float height, CollageItemContainer view) {
        // half*30/100 puts the top-left vertex at 15 percent of the width, and the bottom edge
        // starts at the centre, so the left side slants. For 200 by 80 the points are (30,0),
        // (200,0), (200,80), (100,80).
        float half = width / 2f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(half / 100f * 30f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(half, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadSlantBottomLeft(float width, float height, CollageItemContainer view) {
        // unit is an eighth of the width. The vertices (0, 2/5 height), (2 units, 0), (width, 0)
        // and (3 units, height) give a long edge from the top-right corner down toward the
        // bottom-left. For 80 by 50 the points are (0,20), (20,0), (80,0), (30,50).
        float unit = width / 8f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 5f * 2f));
        temp.add(new PointF(2f * unit, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(unit * 3f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleUprightAlt(float width, float height, CollageItemContainer view) {
        // The bottom edge is the base and the apex sits at the top centre, matching
        // triangleUpright.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonBottomCut(float width, float height, CollageItemContainer view) {
        // The left edge starts at mid-height and the top edge starts at the centre, the right edge
        // is full, and the bottom edge ends at half minus 30 percent of half, which is 35 percent
        // of the width. For 200 by 100 the points are (0,50), (100,0), (200,0), (200,100),
        // (70,100).
        float half = width / 2f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 2f));
        temp.add(new PointF(half, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(half - half / 100f * 30f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonSlantLeft(float width, float height, CollageItemContainer view) {
        // unit is a tenth of the height. The four vertices are (0, 7 units), (width, 0), (width, 6
        // units) and (3/7 width, height); for 70 by 100 they are (0,70), (70,0), (70,60),
        // (30,100).
        float unit = height / 10f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 7f * unit));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, unit * 6f));
        temp.add(new PointF(width / 7f * 3f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopRightDrop(float width, float height, CollageItemContainer view) {
        // Full right and bottom edges, with a left side that rises diagonally from the bottom-left
        // corner to the top centre; for 80 by 40 that diagonal runs from (0,40) to (40,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopLeftCut(float width, float height, CollageItemContainer view) {
        // The top edge ends at the centre, and the bottom edge ends at width minus 30 percent of
        // half, which is 85 percent of the width. For 200 by 60 the points are (0,0), (100,0),
        // (170,60), (0,60).
        float half = width / 2f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(half, 0));
        temp.add(new PointF(width - half / 100f * 30f, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleBottomRight(float width, float height, CollageItemContainer view) {
        // Lower-right right triangle with its right angle at (width, height), the same vertices as
        // triangleTopRightCorner.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path diamondCut(float width, float height, CollageItemContainer view) {
        // Full left and bottom edges, with a top edge running diagonally from the origin to the
        // middle of the right edge; for 60 by 100 the points are (0,0), (60,50), (60,100),
        // (0,100).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height / 2f));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadRightBulge(float width, float height, CollageItemContainer view) {
        // The right side is a diagonal from the origin to (width, 2/3 height), and the
        // bottom-right corner is cut back to (width/2, height). For 90 by 90 the points are (0,0),
        // (90,60), (45,90), (0,90).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height / 3f * 2f));
        temp.add(new PointF(width / 2f, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonBottomWide(float width, float height, CollageItemContainer view) {
        // unit is an eighth of the width. The four vertices are the bottom-left corner, (5 units,
        // 0), (width, 3/5 height) and (width - 2 units, height); for 80 by 100 they are (0,100),
        // (50,0), (80,60), (60,100).
        float unit = width / 8f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(5f * unit, 0));
        temp.add(new PointF(width, height / 5f * 3f));
        temp.add(new PointF(width - unit * 2f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadBottomHalfLeft(float width, float height, CollageItemContainer view) {
        // Full top and right edges, with the bottom edge covering only the right half, so the left
        // side slants from the origin to (width/2, height).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width / 2f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleTopFlat(float width, float height, CollageItemContainer view) {
        // The top edge is the base and the apex sits at the bottom centre, as in triangleDownApex.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width / 2f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonSlantRight(float width, float height, CollageItemContainer view) {
        // unit is a tenth of the height. The four vertices are (0, 4 units), (4/7 width, 0),
        // (width, 3 units) and the bottom-left corner; for 70 by 100 they are (0,40), (40,0),
        // (70,30), (0,100).
        float unit = height / 10f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, unit * 4f));
        temp.add(new PointF(width / 7f * 4f, 0));
        temp.add(new PointF(width, unit * 3f));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path rectangleSimple(float width, float height, CollageItemContainer view) {
        // The whole-cell rectangle, listed clockwise from the origin.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonLeftTopWedge(float width, float height, CollageItemContainer view) {
        // Four vertices, the same as quadTopHalfRight: (0, height/3), (width/2, 0), (width, 0),
        // (width, height).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 3f));
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path octagonalNotch(float width, float height, CollageItemContainer view) {
        // Eight vertices on a 3 by 3 grid that remove the top-right corner as a staircase. For 90
        // by 90 the points are (0,0), (30,0), (30,30), (60,30), (60,60), (90,60), (90,90), (0,90).
        float horizontal = width / 3f;
        float vertical = height / 3f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(horizontal, 0));
        temp.add(new PointF(horizontal, vertical));
        float stepX = horizontal * 2f;
        temp.add(new PointF(stepX, vertical));
        float stepY = vertical * 2f;
        temp.add(new PointF(stepX, stepY));
        temp.add(new PointF(width, stepY));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTrapezoidMid(float width, float height, CollageItemContainer view) {
        // Full top and left edges, with the right side running diagonally from (width, 0) to the
        // bottom centre; for 100 by 50 that runs from (100,0) to (50,50).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width / 2f, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleUprightLow(float width, float height, CollageItemContainer view) {
        // The apex sits at the top centre over the full bottom edge. Listing starts at the apex,
        // but the outline matches triangleUpright.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleBottomLeft(float width, float height, CollageItemContainer view) {
        // Lower-left right triangle with its right angle at (0, height); triangleCorner forwards
        // here.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadRightHalfTrap(float width, float height, CollageItemContainer view) {
        // Full right and bottom edges, with the top sloping from (0, height/2) to the top-right
        // corner, the same vertices as quadLeftSlantTop.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 2f));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonTopSlant(float width, float height, CollageItemContainer view) {
        // The top edge stops at four fifths of the width, and the right side slants out to the
        // bottom-right corner; for 100 by 40 the second point is (80,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width / 5f * 4f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleSlantRight(float width, float height, CollageItemContainer view) {
        // Upper-right right triangle listed counter-clockwise: origin, bottom-right corner,
        // top-right corner. triangleTopLeftHalf forwards here.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width, 0));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path rectangleStrict(float width, float height, CollageItemContainer view) {
        // The whole-cell rectangle, listed clockwise from the origin.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path hexagonNotchedSide(float width, float height, CollageItemContainer view) {
        // Six vertices on a 4 by 5 grid: a peak at the top centre, shoulders at a fifth of the
        // height on both sides, and a notch on the left reaching in to (width/4, 3/5 height). For
        // 80 by 100 the points are (0,20), (40,0), (80,20), (80,100), (0,100), (20,60).
        float horizontal = width / 4f;
        float vertical = height / 5f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, vertical));
        temp.add(new PointF(2f * horizontal, 0));
        temp.add(new PointF(width, vertical));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        temp.add(new PointF(horizontal, vertical * 3f));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleTopLeftHalf2(float width, float height, CollageItemContainer view) {
        // Right angle at the origin, with the hypotenuse running from (width, 0) to (0, height).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path rectangleInset(float width, float height, CollageItemContainer view) {
        // The four corners of the whole cell, clockwise from the origin.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonStrip(float width, float height, CollageItemContainer view) {
        // Full top and right edges, with the bottom edge starting a sixth of the width from the
        // left, so the left side slants; for 60 by 30 the last point is (10,30).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width / 6f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleSimple(float width, float height, CollageItemContainer view) {
        // Lower-right right triangle listed bottom-left corner, top-right corner, bottom-right
        // corner, with its right angle at (width, height).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadRightLowSlant2(float width, float height, CollageItemContainer view) {
        // Full top and right edges, with the bottom slanting up from the bottom-right corner to
        // (0, height/2), the same vertices as quadRightMidEdge.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height / 2f));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadBottomLeftSlant2(float width, float height, CollageItemContainer view) {
        // Like quadBottomLeftSlant, but the bottom edge starts at a fifth of the width; for 100 by
        // 40 the last point is (20,40).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width / 5f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    /**
     * Forwards to triangleTopLeftHalf2, so both store and return the same triangle.
     */
    public static Path triangleTopLeftBase(float width, float height, CollageItemContainer view) {
        return triangleTopLeftHalf2(width, height, view);
    }

    public static Path quadTopMidWide(float width, float height, CollageItemContainer view) {
        // Same vertices as quadTopMidDrop: the top edge ends at the centre and the right side
        // drops to the bottom-right corner.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonTopWide2(float width, float height, CollageItemContainer view) {
        // The top edge ends at five sixths of the width, and the right side slants to the
        // bottom-right corner; for 120 by 60 the second point is (100,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width / 6f * 5f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    /**
     * Forwards to triangleSimple, so both store and return the same triangle.
     */
    public static Path triangleTopRightAlt(float width, float height, CollageItemContainer view) {
        return triangleSimple(width, height, view);
    }

    // Copies each point so later edits to the stored points leave the list untouched
    public static PointF[] toPointArray(ArrayList<PointF> list) {
        // The array length equals the list size, so an empty list gives an empty array, and each
        // index keeps the point order of the list.
        PointF[] result = new PointF[list.size()];
        // listSize is read once before the loop rather than on each pass.
        for (int i = 0, listSize = list.size(); i < listSize; i++) {
            PointF now = list.get(i);
            result[i] = new PointF(now.x, now.y);
        }
        return result;
    }

    public static Path triangleTopMid(float width, float height, CollageItemContainer view) {
        // The full top edge is the base and the apex sits at (width/2, height), like
        // triangleDownApex.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width / 2f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadLeftTopFlat(float width, float height, CollageItemContainer view) {
        // Same vertices as quadTrapezoidMid: the right side runs from the top-right corner to the
        // bottom centre.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width / 2f, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleCorner(float width, float height, CollageItemContainer view) {
        return triangleBottomLeft(width, height, view);
    }

    /**
     * 列表转路径
     */
    public static Path buildPath(ArrayList<PointF> list) {
        // The first point opens the contour with moveTo, and each later point adds one straight
        // segment. close() adds the last segment back to the first point, so callers never repeat
        // the first vertex.
        Path path = new Path();

        PointF point;

        // An empty list makes list.get(0) throw IndexOutOfBoundsException, and a single point
        // gives a contour with no area.
        point = list.get(0);
        path.moveTo(point.x, point.y);

        // The loop starts at index 1 because index 0 was used by moveTo; for three points it draws
        // two lineTo segments, and close() draws the third.
        for (int i = 1, listSize = list.size(); i < listSize; i++) {

            point = list.get(i);

            path.lineTo(point.x, point.y);
        }

        path.close();

        return path;
    }

    public static Path triangleLeftUpper(float width, float height, CollageItemContainer view) {
        // Upper-left right triangle with its right angle at the origin.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadRightDrop(float width, float height, CollageItemContainer view) {
        // Same vertices as quadTopRightDrop: the left side rises from the bottom-left corner to
        // the top centre.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleTopLeftHalf(float width, float height, CollageItemContainer view) {
        // Returns the upper-right triangle built by triangleSlantRight, which also stores its
        // three vertices on the view.
        return triangleSlantRight(width, height, view);
    }

    public static Path circlePath(float width, float height, Path.Direction dir) {
        // Takes no view and stores no points. The centre is (width/2, height/2) and the radius is
        // half the width, so the circle fills the cell exactly when width equals height; for 120
        // by 120 it is centred at (60,60) with radius 60.
        Path circlePath = new Path();
        float radius = width / 2f;
        // dir sets the winding direction of the circular contour.
        circlePath.addCircle(radius, height / 2f, radius, dir);
        circlePath.close();
        return circlePath;
    }

    public static Path quadSlantBottomRight(float width, float height, CollageItemContainer view) {
        float addedHeight = height / 2f;
        // Full-width quadrilateral: (0, height/2), the top-right corner, (width, height/2), then
        // the bottom-left corner. The left and right edges are each half the height and offset,
        // giving a band that slopes up to the right. For 100 by 60 the points are (0,30), (100,0),
        // (100,30), (0,60).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, addedHeight));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, addedHeight));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadRightDropAlt(float width, float height, CollageItemContainer view) {
        // Same vertices as quadTopRightDrop: a diagonal left side from the bottom-left corner to
        // the top centre.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonTopRightCut(float width, float height, CollageItemContainer view) {
        // The top edge ends at two thirds of the width, and the right side slants to the
        // bottom-right corner; for 90 by 60 the second point is (60,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width - width / 3f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path heartPath(float width, float height) {
        // Takes no view and stores no points. The outline is four cubic Bézier segments, mirrored
        // about x = width/2, that start and end at the dip (width/2, height/5).
        Path heartPath = new Path();
        // For 280 by 150 the start is (140,30), and the segments end at (10,60), (140,150),
        // (270,60) and back at (140,30). The first segment's control points (100,0) and (0,10)
        // mirror the last segment's (280,10) and (180,0).
        heartPath.moveTo(width / 2f, height / 5f);
        // 左上曲线
        heartPath.cubicTo(width * 5 / 14f, 0,
                0, height / 15f,
                width / 28f, 2 * height / 5f);
        // 左下角曲线
        heartPath.cubicTo(width / 14f, height * 2 / 3f,
                3 * width / 7f, height * 5 / 6f,
                width / 2f, height);
        // 下右角曲线
        heartPath.cubicTo(4 * width / 7f, height * 5 / 6f,
                13 * width / 14f, height * 2 / 3f,
                27 * width / 28f, 2 * height / 5f);
        // 右上角曲线
        heartPath.cubicTo(width, height / 15f,
                9 * width / 14f, 0,
                width / 2f, height / 5f);
        // The last cubic already ends on the start point, so close() only marks the contour closed
        // and adds no visible segment.
        heartPath.close();
        return heartPath;
    }

    public static Path triangleRightLowCorner(float width, float height, CollageItemContainer view) {
        // Lower-right right triangle with its right angle at (width, height).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleBottomMidApex(float width, float height, CollageItemContainer view) {
        // Four vertices with full top and left edges and a right side running to the bottom
        // centre, the same as quadTrapezoidMid.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width / 2f, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path rectangleOuter(float width, float height, CollageItemContainer view) {
        // The whole-cell rectangle, listed clockwise from the origin.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path hexagonPointLeftRight(float width, float height, CollageItemContainer view) {
        // Hexagon whose flat top and bottom edges span the middle half of the width, with points
        // at mid-height on both sides. For 80 by 60 the points are (20,0), (60,0), (80,30),
        // (60,60), (20,60), (0,30).
        float horizontalUnit = width / 4f;
        float verticalUnit = height / 2f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(horizontalUnit, 0));
        float rightX = 3f * horizontalUnit;
        temp.add(new PointF(rightX, 0));
        temp.add(new PointF(width, verticalUnit));
        temp.add(new PointF(rightX, height));
        temp.add(new PointF(horizontalUnit, height));
        temp.add(new PointF(0, verticalUnit));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleRightCorner(float width, float height, CollageItemContainer view) {
        // Upper-right right triangle listed origin, bottom-right, top-right, the same order as
        // triangleSlantRight.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width, 0));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    /**
     * For 100 by 70 the second point is (80, 0) and the third is (100, 60).
     */
    public static Path pentagonRightDiagonal(float width, float height, CollageItemContainer view) {
        // After the slanted right edge, the closing edge runs from (width, 6/7 height) to the
        // bottom-left corner, so there is no separate bottom edge.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width / 5f * 4f, 0));
        temp.add(new PointF(width, height / 7f * 6f));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path trapezoidBottomNarrow(float width, float height, CollageItemContainer view) {
        // unit is an eighth of the width, and the bottom edge is inset one unit on each side. For
        // 80 by 40 the points are (0,0), (80,0), (70,40), (10,40).
        float unit = width / 8f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width - unit, height));
        temp.add(new PointF(unit, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path hexagonSidePoints(float width, float height, CollageItemContainer view) {
        // Same six vertices as hexagonPointLeftRight: flat top and bottom over the middle half,
        // with points at mid-height on the left and right edges.
        float horizontalUnit = width / 4f;
        float verticalUnit = height / 2f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(horizontalUnit, 0));
        float rightX = 3f * horizontalUnit;
        temp.add(new PointF(rightX, 0));
        temp.add(new PointF(width, verticalUnit));
        temp.add(new PointF(rightX, height));
        temp.add(new PointF(horizontalUnit, height));
        temp.add(new PointF(0, verticalUnit));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadBottomRightMid(float width, float height, CollageItemContainer view) {
        // Parallelogram: origin, (width, height/2), bottom-right corner, (0, height/2). For 100 by
        // 60 the points are (0,0), (100,30), (100,60), (0,30), so both slanted edges rise 30
        // across the width.
        float verticalUnit = height / 2f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, verticalUnit));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, verticalUnit));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonBottomRightCut(float width, float height, CollageItemContainer view) {
        // Full top edge, then the right edge down to 2/3 of the height, then a diagonal to
        // (width/6, height). For 60 by 90 the points are (0,0), (60,0), (60,60), (10,90).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height / 6f * 4f));
        temp.add(new PointF(width / 6f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopWide(float width, float height, CollageItemContainer view) {
        // unit is a tenth of the width. The full top edge narrows to a bottom edge from 3 units to
        // 7 units; for 100 by 50 the points are (0,0), (100,0), (70,50), (30,50).
        float unit = width / 10f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(7f * unit, height));
        temp.add(new PointF(unit * 3f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path rectPath(float width, float height, CollageItemContainer view) {
        // Whole-cell rectangle; rectangleTopLeft, rectangleForPath5_55 and rectangleForPath5_66
        // forward here.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleDiagonalBottom(float width, float height, CollageItemContainer view) {
        // Lower-left right triangle listed origin, bottom-right, bottom-left.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonLeftSlantBottom(float width, float height, CollageItemContainer view) {
        // Four vertices: (0, 2/7 height), the top-right corner, the bottom-right corner and
        // (width/5, height). For 50 by 70 they are (0,20), (50,0), (50,70), (10,70).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 7f * 2f));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width / 5f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadRightSlantLeft(float width, float height, CollageItemContainer view) {
        // unit is a tenth of the height. The left edge spans only units 3 to 7 while the right
        // edge is full height; for 40 by 100 the points are (0,30), (40,0), (40,100), (0,70).
        float unit = height / 10f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 3f * unit));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, unit * 7f));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path zigzagPath(float width, float height, CollageItemContainer view) {
        // Straight top edge over a saw-tooth bottom on a 6 by 4 grid. The bottom edge is touched
        // at 0, 2, 4 and 6 units of width, with peaks at half height in between; for 120 by 80,
        // unitC is 20 and the peaks are (20,40), (60,40), (100,40).
        float unitC = width / 6f;
        float unitH = height / 4f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        float bottomY = unitH * 4f;
        temp.add(new PointF(0, bottomY));
        float peakY = unitH * 2f;
        temp.add(new PointF(unitC, peakY));
        temp.add(new PointF(2f * unitC, bottomY));
        temp.add(new PointF(3f * unitC, peakY));
        temp.add(new PointF(4f * unitC, bottomY));
        temp.add(new PointF(5f * unitC, peakY));
        // unitC * 6 equals the width, so this vertex is the bottom-right corner before the outline
        // rises to (width, 0).
        temp.add(new PointF(unitC * 6f, bottomY));
        temp.add(new PointF(width, 0));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleLeftBottomFlat(float width, float height, CollageItemContainer view) {
        // Lower-left right triangle with its right angle at (0, height).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path hexagonPeaks(float width, float height, CollageItemContainer view) {
        // Six vertices on a 5 by 4 grid: a V notch in the top edge down to (2/5 width, height/4),
        // a point on the right at half height, and a cut bottom-right corner. For 100 by 80 the
        // points are (0,0), (40,20), (80,0), (100,40), (80,80), (0,80).
        float horizontalUnit = width / 5f;
        float verticalUnit = height / 4f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(horizontalUnit * 2f, verticalUnit));
        float rightX = horizontalUnit * 4f;
        temp.add(new PointF(rightX, 0));
        temp.add(new PointF(width, verticalUnit * 2f));
        temp.add(new PointF(rightX, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadBottomWide(float width, float height, CollageItemContainer view) {
        // unit is a tenth of the width. The top edge runs from 3 to 7 units and widens to the full
        // bottom edge; for 100 by 40 the points are (30,0), (70,0), (100,40), (0,40).
        float unit = width / 10f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(3f * unit, 0));
        temp.add(new PointF(unit * 7f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadRightTopCut(float width, float height, CollageItemContainer view) {
        // The top edge starts at the centre, and the left side slants from (width/2, 0) down to
        // the bottom-left corner.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleWideTop(float width, float height, CollageItemContainer view) {
        // Parallelogram whose top covers the left half and whose bottom covers the right half. For
        // 100 by 50 the points are (0,0), (50,0), (100,50), (50,50).
        float half = width / 2f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(half, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(half, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonLeftCut(float width, float height, CollageItemContainer view) {
        // Four vertices: (0, height/5), (5/6 width, 0), the bottom-right corner and the
        // bottom-left corner. For 60 by 100 they are (0,20), (50,0), (60,100), (0,100).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 5f));
        temp.add(new PointF(width / 6f * 5f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadRightSlantRight(float width, float height, CollageItemContainer view) {
        // Full-height left edge and a right edge from 3 to 7 tenths of the height. For 40 by 100
        // the points are (0,0), (40,30), (40,70), (0,100).
        float unit = height / 10f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 3f * unit));
        temp.add(new PointF(width, unit * 7f));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path zigzagLeftEdge(float width, float height, CollageItemContainer view) {
        // unitH is a sixth of the height. The right side zigzags between x = width and x =
        // width/2: it touches the right edge at 0, 2, 4 and 6 units and reaches in at 1, 3 and 5.
        // For 80 by 120 the points are (80,0), (40,20), (80,40), (40,60), (80,80), (40,100),
        // (80,120), then (0,120) and (0,0).
        float unitH = height / 6f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width, 0));
        float innerX = width / 4f * 2f;
        temp.add(new PointF(innerX, unitH));
        temp.add(new PointF(width, 2f * unitH));
        temp.add(new PointF(innerX, 3f * unitH));
        temp.add(new PointF(width, 4f * unitH));
        temp.add(new PointF(innerX, 5f * unitH));
        temp.add(new PointF(width, unitH * 6f));
        temp.add(new PointF(0, height));
        temp.add(new PointF(0, 0));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path rectangleTopRight(float width, float height, CollageItemContainer view) {
        // Three vertices only, so the result is the upper-right right triangle (0,0), (width,0),
        // (width,height), the same as triangleRight.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadBottomSlant(float width, float height, CollageItemContainer view) {
        // Full top edge, a diagonal from the top-right corner to (3/4 width, height), then up to
        // (0, 2/3 height). For 80 by 90 the points are (0,0), (80,0), (60,90), (0,60).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width / 4f * 3f, height));
        temp.add(new PointF(0, height / 3f * 2f));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path octagonPoints(float width, float height, CollageItemContainer view) {
        // Octagon on a 10 by 10 grid, with each corner cut between 3 and 7 tenths along the edges.
        // For 100 by 50 the points are (30,0), (70,0), (100,15), (100,35), (70,50), (30,50),
        // (0,35), (0,15).
        float horizontalUnit = width / 10f;
        float verticalUnit = height / 10f;
        ArrayList<PointF> temp = new ArrayList<>();
        float leftX = horizontalUnit * 3f;
        temp.add(new PointF(leftX, 0));
        float rightX = horizontalUnit * 7f;
        temp.add(new PointF(rightX, 0));
        float topY = 3f * verticalUnit;
        temp.add(new PointF(width, topY));
        float bottomY = verticalUnit * 7f;
        temp.add(new PointF(width, bottomY));
        temp.add(new PointF(rightX, height));
        temp.add(new PointF(leftX, height));
        temp.add(new PointF(0, bottomY));
        temp.add(new PointF(0, topY));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path zigzagRightEdge(float width, float height, CollageItemContainer view) {
        // The left side zigzags between x = width/2 and x = 0, and the full right edge closes the
        // shape. For 80 by 120 the points are (40,0), (0,20), (40,40), (0,60), (40,80), (0,100),
        // (40,120), then (80,120) and (80,0).
        float unitH = height / 6f;
        ArrayList<PointF> temp = new ArrayList<>();
        float innerX = width / 4f * 2f;
        temp.add(new PointF(innerX, 0));
        temp.add(new PointF(0, unitH));
        temp.add(new PointF(innerX, 2f * unitH));
        temp.add(new PointF(0, 3f * unitH));
        temp.add(new PointF(innerX, 4f * unitH));
        temp.add(new PointF(0, 5f * unitH));
        temp.add(new PointF(innerX, unitH * 6f));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width, 0));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleLeftTop(float width, float height, CollageItemContainer view) {
        // Upper-left right triangle with its right angle at the origin.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonTopRightDrop(float width, float height, CollageItemContainer view) {
        // Four vertices: (width/3, 0), the top-right and bottom-right corners, and (0, 3/4
        // height). For 90 by 80 they are (30,0), (90,0), (90,80), (0,60).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width / 3f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height / 4f * 3f));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopLeftCut3(float width, float height, CollageItemContainer view) {
        // The top edge starts a third of the width in, so the left side slants from (width/3, 0)
        // to the bottom-left corner.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width / 3f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path zigzagBottomEdge(float width, float height, CollageItemContainer view) {
        // unit is a sixth of the width. The top is a saw-tooth with peaks on the top edge at 1, 3
        // and 5 units and valleys at half height at 0, 2, 4 and 6 units, over a flat bottom. For
        // 120 by 80 the points are (0,80), (0,40), (20,0), (40,40), (60,0), (80,40), (100,0),
        // (120,40), (120,80).
        float unit = width / 6f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        float valleyY = height / 4f * 2f;
        temp.add(new PointF(0, valleyY));
        temp.add(new PointF(unit, 0));
        temp.add(new PointF(2f * unit, valleyY));
        temp.add(new PointF(3f * unit, 0));
        temp.add(new PointF(4f * unit, valleyY));
        temp.add(new PointF(5f * unit, 0));
        temp.add(new PointF(unit * 6f, valleyY));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadLeftTopRect(float width, float height, CollageItemContainer view) {
        // Full left and bottom edges, with the top running diagonally from the origin to (width,
        // height/2), the same vertices as diamondCut.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height / 2f));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonRightTopCut(float width, float height, CollageItemContainer view) {
        // Four vertices: (width/4, 0), (width, height/3), the bottom-right and bottom-left
        // corners, so the top-right corner is cut and the left side slants. For 80 by 90 they are
        // (20,0), (80,30), (80,90), (0,90).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width / 4f, 0));
        temp.add(new PointF(width, height / 3f));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path hexagonStaggered(float width, float height, CollageItemContainer view) {
        // Seven vertices on a 3 by 6 grid: a left point at (width/6, half height), a peak at (2/3
        // width, 0), a right edge from a sixth to five sixths of the height, and a bottom point at
        // (2/3 width, height). For 90 by 60 the points are (15,30), (30,10), (60,0), (90,10),
        // (90,50), (60,60), (30,50).
        float horizontalUnit = width / 3f;
        float verticalUnit = height / 6f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(horizontalUnit / 2f, 3f * verticalUnit));
        temp.add(new PointF(horizontalUnit, verticalUnit));
        float rightX = 2f * horizontalUnit;
        temp.add(new PointF(rightX, 0));
        temp.add(new PointF(width, verticalUnit));
        float lowY = height - verticalUnit;
        temp.add(new PointF(width, lowY));
        temp.add(new PointF(rightX, height));
        temp.add(new PointF(horizontalUnit, lowY));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadLeftTopCut(float width, float height, CollageItemContainer view) {
        // Listed counter-clockwise: origin, bottom-left corner, (width, height/2), top-right
        // corner, so the bottom edge slopes up from the bottom-left corner to the middle of the
        // right edge.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(0, height));
        temp.add(new PointF(width, height / 2f));
        temp.add(new PointF(width, 0));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopRightHalf(float width, float height, CollageItemContainer view) {
        // Parallelogram whose top covers the right half and whose bottom covers the left half. For
        // 100 by 40 the points are (50,0), (100,0), (50,40), (0,40).
        float half = width / 2f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(half, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(half, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonLeftBottomCut(float width, float height, CollageItemContainer view) {
        // Four vertices: the origin, (width, height/4), (2/3 width, height) and the bottom-left
        // corner. For 90 by 80 they are (0,0), (90,20), (60,80), (0,80).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height / 4f));
        temp.add(new PointF(width / 3f * 2f, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path hexagonFlowerish(float width, float height, CollageItemContainer view) {
        // Seven vertices that mirror hexagonStaggered about x = width/2: a top point at (width/3,
        // 0), a right point at (5/6 width, half height), a bottom point at (width/3, height), and
        // a flat left edge from a sixth to five sixths of the height. For 90 by 60 the points are
        // (0,10), (30,0), (60,10), (75,30), (60,50), (30,60), (0,50).
        float unit = width / 3f;
        float unitY = height / 6f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, unitY));
        temp.add(new PointF(unit, 0));
        float rightX = 2f * unit;
        temp.add(new PointF(rightX, unitY));
        temp.add(new PointF(unit / 2f + rightX, 3f * unitY));
        float lowY = height - unitY;
        temp.add(new PointF(rightX, lowY));
        temp.add(new PointF(unit, height));
        temp.add(new PointF(0, lowY));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadLeftTopSlant(float width, float height, CollageItemContainer view) {
        // Starts at the bottom-left corner, goes up to half height, then to the top-right corner
        // and down. The outline matches quadLeftSlantTop with a different first vertex.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(0, height / 2f));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleRightTopCorner(float width, float height, CollageItemContainer view) {
        // Lower-right right triangle listed from the top-right corner: (width,0), (width,height),
        // (0,height).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonTopLeftCut2(float width, float height, CollageItemContainer view) {
        // Rectangle with its bottom-right corner cut from (width, 2/3 height) to (2/3 width,
        // height); for 90 by 60 the cut runs from (90,40) to (60,60).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height / 3f * 2f));
        temp.add(new PointF(width / 3f * 2f, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path octagonDiamondCut(float width, float height, CollageItemContainer view) {
        // Eight vertices that keep all four corners as points and push the middle of each edge
        // inward. inset is a quarter of the width; for 80 by 80 the points are (20,40), (0,0),
        // (40,20), (80,0), (60,40), (80,80), (40,60), (0,80).
        float half = width / 2f;
        float verticalUnit = height / 4f;
        float inset = half / 2f;
        ArrayList<PointF> temp = new ArrayList<>();
        float midY = 2f * verticalUnit;
        temp.add(new PointF(inset, midY));
        temp.add(new PointF(0, 0));
        temp.add(new PointF(half, verticalUnit));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width - inset, midY));
        temp.add(new PointF(width, height));
        temp.add(new PointF(half, height - verticalUnit));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadSlantLeftEdge(float width, float height, CollageItemContainer view) {
        // Listed counter-clockwise from the origin: (0, height/2), the bottom-right corner, the
        // top-right corner. The bottom-left corner is cut by a diagonal from half height on the
        // left edge to the bottom-right corner.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(0, height / 2f));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width, 0));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleBottomCorner(float width, float height, CollageItemContainer view) {
        // Lower-left right triangle with its right angle at (0, height).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopTrapezoid(float width, float height, CollageItemContainer view) {
        // The full top edge narrows to the middle third at the bottom. For 90 by 40 the points are
        // (0,0), (90,0), (60,40), (30,40).
        float horizontalUnit = width / 3f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(2f * horizontalUnit, height));
        temp.add(new PointF(horizontalUnit, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopRightCut(float width, float height, CollageItemContainer view) {
        // The top edge ends a quarter short of the right side, which slants out to the
        // bottom-right corner; for 80 by 40 the second point is (60,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width - width / 4f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadRightNotch(float width, float height, CollageItemContainer view) {
        // Counter-clockwise from the bottom-left corner: origin, (width, height/2), bottom-right
        // corner. The top edge slopes down from the origin to the middle of the right edge, the
        // same region as diamondCut.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height / 2f));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleTopLeftDown(float width, float height, CollageItemContainer view) {
        // The full top edge is the base and the apex sits at the bottom centre, as in
        // triangleDownApex.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width / 2f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonRightBottom(float width, float height, CollageItemContainer view) {
        // Four vertices: (2/3 width, 0), (width, height/2), and the bottom-right and bottom-left
        // corners, so the left side is one long diagonal. For 90 by 60 they are (60,0), (90,30),
        // (90,60), (0,60).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width / 3f * 2f, 0));
        temp.add(new PointF(width, height / 2f));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path trapezoidBottomNarrow2(float width, float height, CollageItemContainer view) {
        // unit is a sixth of the width, so the bottom edge is inset one sixth on each side. For 60
        // by 40 the points are (0,0), (60,0), (50,40), (10,40).
        float unit = width / 6f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width - unit, height));
        temp.add(new PointF(unit, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadLeftDiag(float width, float height, CollageItemContainer view) {
        // Counter-clockwise: origin, bottom-left, bottom-right, then (width/2, 0), so the right
        // side runs diagonally from the bottom-right corner to the top centre.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(0, height));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width / 2f, 0));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleRightDiag(float width, float height, CollageItemContainer view) {
        // Lower-right right triangle with its right angle at (width, height).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonLowerLeft(float width, float height, CollageItemContainer view) {
        // Same vertices as quadRightBulge: origin, (width, 2/3 height), (width/2, height),
        // bottom-left corner.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height / 3f * 2f));
        temp.add(new PointF(width / 2f, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopRightRect(float width, float height, CollageItemContainer view) {
        // The top edge starts a quarter of the width in, so the left side slants down to the
        // bottom-left corner; for 80 by 40 the first point is (20,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width / 4f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopMidDrop2(float width, float height, CollageItemContainer view) {
        // Starts at the bottom centre, then the origin and the two right corners. The left side is
        // a diagonal from (0,0) to (width/2, height), and only the right half of the bottom edge
        // is kept.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width / 2f, height));
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleTopLeftAcute(float width, float height, CollageItemContainer view) {
        // Upper-left right triangle with its right angle at the origin.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTrapezoidLow(float width, float height, CollageItemContainer view) {
        // The bottom edge ends a seventh short of the right side; for 70 by 30 the third point is
        // (60,30).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width - width / 7f, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopCut(float width, float height, CollageItemContainer view) {
        // The top edge ends at four fifths of the width; for 100 by 40 the second point is (80,0),
        // the same outline as pentagonTopSlant.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width - width / 5f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadBottomInset(float width, float height, CollageItemContainer view) {
        // Counter-clockwise: origin, bottom-left, bottom centre, top-right, so the right side is a
        // diagonal from (width/2, height) up to (width, 0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(0, height));
        temp.add(new PointF(width / 2f, height));
        temp.add(new PointF(width, 0));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleLowRight(float width, float height, CollageItemContainer view) {
        // Isosceles triangle with its apex at the top centre and its base along the bottom, listed
        // apex, bottom-right, bottom-left.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopLeftSlant(float width, float height, CollageItemContainer view) {
        // The top edge starts a sixth of the width in; for 60 by 30 the first point is (10,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width / 6f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path trapezoidTopNarrow3(float width, float height, CollageItemContainer view) {
        // The bottom edge is inset a quarter of the width on each side. For 80 by 40 the points
        // are (0,0), (80,0), (60,40), (20,40).
        float horizontalUnit = width / 4f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width - horizontalUnit, height));
        temp.add(new PointF(horizontalUnit, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadRightHalfSlant(float width, float height, CollageItemContainer view) {
        // Same vertices as quadRightLowSlant: the right edge stops at half height and the bottom
        // slopes to the bottom-left corner.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height / 2f));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleTopRightSide(float width, float height, CollageItemContainer view) {
        // Upper-right right triangle with its right angle at (width, 0), the same vertices as
        // triangleRight.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopLeftInset(float width, float height, CollageItemContainer view) {
        // Same vertices as quadTopRightRect: the top edge starts at width/4.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width / 4f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopLeftInset2(float width, float height, CollageItemContainer view) {
        // The top edge starts a fifth of the width in; for 100 by 50 the first point is (20,0).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(width / 5f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path triangleRightMidPoint(float width, float height, CollageItemContainer view) {
        // The left edge is the base and the apex sits at (width, height/2), like triangleRightTip.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, height / 2f));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonBottomRightCut2(float width, float height, CollageItemContainer view) {
        // Four vertices: the origin, (2/3 width, 0), (width, 4/5 height) and the bottom-left
        // corner. For 90 by 100 they are (0,0), (60,0), (90,80), (0,100).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width / 3f * 2f, 0));
        temp.add(new PointF(width, height / 5f * 4f));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path trapezoidTopNarrow2(float width, float height, CollageItemContainer view) {
        // The bottom edge is inset a sixth of the width on each side, the same vertices as
        // trapezoidBottomNarrow2.
        float unit = width / 6f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width - unit, height));
        temp.add(new PointF(unit, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path roundRectPath(float width, float height, float radius, Path.Direction dir) {
        // Takes no view and stores no points. radii holds an x and a y radius for each of the four
        // corners, eight floats in all, and the loop gives every entry the same value, so all
        // corners get equal circular rounding.
        RectF rectF = new RectF(0, 0, width, height);
        float[] radii = new float[8];
        for (int i = 0; i < radii.length; i++) {
            radii[i] = radius;
        }
        Path roundPath = new Path();
        // dir sets the winding direction of the rounded contour.
        roundPath.addRoundRect(rectF, radii, dir);
        roundPath.close();
        return roundPath;
    }

    public static Path quadTopRightDiag(float width, float height, CollageItemContainer view) {
        // Counter-clockwise: origin, bottom centre, bottom-right, top-right. The left side runs
        // diagonally from the origin to (width/2, height), the same outline as quadTopMidDrop2.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width / 2f, height));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width, 0));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonBottomSlant(float width, float height, CollageItemContainer view) {
        // unit is a fifth of the height. The four vertices are the origin, the top-right corner,
        // (width, height - unit/2) and (width/3, 4 units), so no vertex reaches the bottom edge.
        // For 90 by 100 they are (0,0), (90,0), (90,90), (30,80).
        float unit = height / 5f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height - unit / 2f));
        temp.add(new PointF(width / 3f, unit * 4f));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopNarrow(float width, float height, CollageItemContainer view) {
        // Same vertices as quadTopRightCut: the top edge ends at three quarters of the width.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width - width / 4f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopLeftDrop(float width, float height, CollageItemContainer view) {
        // Same vertices as quadTopRightDrop: the left side rises from the bottom-left corner to
        // the top centre.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height));
        temp.add(new PointF(width / 2f, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadLeftBulge(float width, float height, CollageItemContainer view) {
        // Same vertices as quadLeftSlantTop: the top slopes from (0, height/2) to the top-right
        // corner.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 2f));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonTopNarrow(float width, float height, CollageItemContainer view) {
        // The top edge ends at four fifths of the width, as in quadTopCut.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width - width / 5f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadRightSlantLow(float width, float height, CollageItemContainer view) {
        // height/4*2 is half the height, so this is the outline of quadRightLowSlant, with the
        // right edge stopping at mid-height.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height / 4f * 2f));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonLeftCut3(float width, float height, CollageItemContainer view) {
        // Five vertices: (0, height/2), (3/5 width, 0), (width, height/4), and the bottom-right
        // and bottom-left corners, so the top peaks at three fifths of the width. For 100 by 80
        // they are (0,40), (60,0), (100,20), (100,80), (0,80).
        float verticalUnit = height / 4f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 2f * verticalUnit));
        temp.add(new PointF(width / 5f * 3f, 0));
        temp.add(new PointF(width, verticalUnit));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadLeftSlantBottom4(float width, float height, CollageItemContainer view) {
        // Same vertices as quadBottomLeftSlant: the bottom edge starts at width/8.
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width / 8f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path pentagonLeftTop(float width, float height, CollageItemContainer view) {
        // Four vertices: (0, height/3), (3/4 width, 0), the bottom-right corner and the
        // bottom-left corner. For 80 by 90 they are (0,30), (60,0), (80,90), (0,90).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 3f));
        temp.add(new PointF(width / 4f * 3f, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadLeftBottomSlant(float width, float height, CollageItemContainer view) {
        // Same vertices as quadRightMidEdge: the bottom slopes up from the bottom-right corner to
        // (0, height/2).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, height / 2f));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadLeftTopStrip(float width, float height, CollageItemContainer view) {
        // unit is a third of the height. The left edge covers only the middle third while the
        // right edge is full height; for 50 by 90 the points are (0,30), (50,0), (50,90), (0,60).
        float unit = height / 3f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, unit));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(0, unit * 2f));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadTopLeftLow(float width, float height, CollageItemContainer view) {
        // Four vertices: (0, height/4), the top-right corner, the bottom-right corner and
        // (width/3, height). For 90 by 80 they are (0,20), (90,0), (90,80), (30,80).
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, height / 4f));
        temp.add(new PointF(width, 0));
        temp.add(new PointF(width, height));
        temp.add(new PointF(width / 3f, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path quadSlantedLeftBottom(float width, float height, CollageItemContainer view) {
        // sectionHeight is a quarter of the height, and the right edge spans one to three quarters
        // of it. For 50 by 80 the points are (0,0), (50,20), (50,60), (0,80).
        float sectionHeight = height / 4f;
        ArrayList<PointF> temp = new ArrayList<>();
        temp.add(new PointF(0, 0));
        temp.add(new PointF(width, sectionHeight));
        temp.add(new PointF(width, sectionHeight * 3f));
        temp.add(new PointF(0, height));
        view.getImageViewCollage().setListPointOfPath(toPointArray(temp));
        return buildPath(temp);
    }

    public static Path rectangleForPath5_66(float width, float height, CollageItemContainer view) {
        // Forwards to rectPath, so the view receives the four whole-cell corners.
        return rectPath(width, height, view);
    }
}
