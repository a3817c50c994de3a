/*
 * Draws a collage border by masking a background, either a bitmap or a solid colour, into an
 * off-screen borderBitmap, then paints that bitmap or a single stroked path in draw. initView must
 * run first: it stores the size that every path builder reads and creates the bitmaps, canvases
 * and paints the drawing methods use. setTypeBorderDraw only chooses shapePath from the width and
 * height. setSpace does the drawing, either as a rounded outer frame plus stroked dividers, or as
 * one ring per collage item when the type is NONE. The mask, shape and border bitmaps are shared
 * scratch surfaces that each redraw clears and reuses, and refresh posts the invalidate.
 */
package holi.photo.frame.editor.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import holi.photo.frame.editor.ui.types.BorderType;

import app.ui.helper.Logger;
import app.ui.helper.CommonUtils;

import java.util.ArrayList;

public class ViewBorder extends FrameLayout {
	/**
	 * Corner radius in pixels for the outer rounded frame; only drawMaskedBorder reads it, so it
	 * has no effect in the per-item NONE mode.
	 */
	private int corner = 0;

	/**
	 * maskBitmap holds the alpha shape used to cut shapeBitmap, and borderBitmap gathers the
	 * finished border that draw paints; both are created in initView at the view size.
	 */
	private Bitmap maskBitmap, borderBitmap;

	private Canvas maskCanvas, borderCanvas;

	/**
	 * fillPaint fills masks, borderPaint strokes divider paths at width space, and strokePaint
	 * outlines pathOneShape; all three stay null until initView runs.
	 */
	private Paint fillPaint, borderPaint, strokePaint;

	private Paint maskPaint;


	/**
	 * Scratch surface that is refilled with the background before each masking pass and then
	 * composited onto borderCanvas.
	 */
	private Bitmap shapeBitmap;
	private Canvas shapeCanvas;
	/**
	 * When non-null, draw strokes only this path and ignores borderBitmap.
	 */
	private Path pathOneShape;
	/**
	 * Divider path for the masked border, built by setTypeBorderDraw; in NONE mode setSpace
	 * overwrites it with each collage item's outline copy.
	 */
	private Path shapePath;

	/**
	 * NONE selects the per-item ring border in setSpace; any other value selects drawMaskedBorder.
	 */
	private BorderType typeBorderDraw = BorderType.NONE;

	/**
	 * Percentage of the source bitmap kept by the centre crop in updateBackgroundBitmap; values
	 * under 10 skip the crop.
	 */
	private int size = 0;
	/**
	 * Serves as the frame inset, the divider stroke width and the strokePaint width; setSpace with
	 * 0 leaves borderBitmap cleared and empty.
	 */
	private int space = 10;
	private int backgroundColor = Color.WHITE;
	private Bitmap backgroundBitmap;
	private Bitmap sourceBitmap;
	/**
	 * Set only by initView; until then they are 0 and every path builder yields degenerate points
	 * at the origin.
	 */
	private int width, height;

	/**
	 * Collage items read by setSpace in NONE mode; the list is held as given, not copied.
	 */
	private ArrayList<CollageItemContainer> listItemCollage;

	/**
	 * Posted by refresh so invalidate and requestLayout run on the UI thread after the current
	 * message finishes.
	 */
	class RedrawTask implements Runnable {

		@Override
		public void run() {
			invalidate(); // call onDraw()
			requestLayout();
		}
	}

	/**
	 * Y shape: a vertical line from the top centre to the centre, then out to both bottom corners.
	 * The halves use integer division, so a width of 1001 gives a centre x of 500.
	 */
	private Path getPathTop_3_1(){
		Path path = new Path();
		float xCenterView = width / 2;
		float yCenterView = height / 2;
		path.moveTo(xCenterView,0);
		path.lineTo(xCenterView,yCenterView);
		path.lineTo(0,height);
		path.moveTo(xCenterView,yCenterView);
		path.lineTo(width,height);
		return path;
	}

	/**
	 * Chevron from the top-right corner to the centre and back out to the bottom-right corner.
	 */
	private Path getPathTop_3_7(){
		Path path = new Path();
		float xCenterView = width / 2;
		float yCenterView = height / 2;
		path.moveTo(width,0);
		path.lineTo(xCenterView,yCenterView);
		path.lineTo(width,height);
		return path;
	}
	/**
	 * Works in sixths: a line from the right edge at 2/6 height down to the left edge at 4/6, and
	 * a second line from the centre (3/6, 3/6) to the bottom at 4/6 width. With width 600 that end
	 * point is x 400.
	 */
	private Path getPathTop_3_15(){
		Path path = new Path();
		float xDrawView = width / 6;
		float yDrawView = height / 6;
		path.moveTo(width,2 * yDrawView);
		path.lineTo(0,4 * yDrawView);
		path.moveTo(3 * xDrawView,3 * yDrawView);
		path.lineTo(4 * xDrawView,height);
		return path;
	}
	/**
	 * Full anti-diagonal from top-right to bottom-left, plus a spur from the top-left corner to
	 * the centre.
	 */
	private Path getPathTop_3_18(){
		Path path = new Path();
		float xCenterView = width / 2;
		float yCenterView = height / 2;
		path.moveTo(width,0);
		path.lineTo(0,height);
		path.moveTo(0,0);
		path.lineTo(xCenterView,yCenterView);
		return path;
	}
	/**
	 * Main diagonal from top-left to bottom-right, plus a spur from the top-right corner to the
	 * centre.
	 */
	private Path getPathTop_3_21(){
		Path path = new Path();
		float xCenterView = width / 2;
		float yCenterView = height / 2;
		path.moveTo(0,0);
		path.lineTo(width,height);
		path.moveTo(width,0);
		path.lineTo(xCenterView,yCenterView);
		return path;
	}
	/**
	 * Anti-diagonal, plus a spur from the centre to the bottom-right corner.
	 */
	private Path getPathTop_3_24(){
		Path path = new Path();
		float xCenterView = width / 2;
		float yCenterView = height / 2;
		path.moveTo(width,0);
		path.lineTo(0,height);
		path.moveTo(xCenterView,yCenterView);
		path.lineTo(width,height);
		return path;
	}

	/**
	 * Main diagonal, plus a spur from the centre to the bottom-left corner.
	 */
	private Path getPathTop_3_27(){
		Path path = new Path();
		float xCenterView = width / 2;
		float yCenterView = height / 2;
		path.moveTo(0,0);
		path.lineTo(width,height);
		path.moveTo(xCenterView,yCenterView);
		path.lineTo(0,height);
		return path;
	}
	/**
	 * T-like split: a vertical line from the top centre to the centre, a line across to the right
	 * edge, and a diagonal from the centre to the bottom-left corner.
	 */
	private Path getPathTop_3_30(){
		Path path = new Path();
		float xCenterView = width / 2;
		float yCenterView = height / 2;
		path.moveTo(xCenterView,0);
		path.lineTo(xCenterView,yCenterView);
		path.lineTo(width,yCenterView);
		path.moveTo(xCenterView,yCenterView);
		path.lineTo(0,height);
		return path;
	}

	/**
	 * Line from the right edge's midpoint to the centre, then down to the bottom centre, plus a
	 * diagonal from the centre to the top-left corner.
	 */
	private Path getPathTop_3_33(){
		Path path = new Path();
		float xCenterView = width / 2;
		float yCenterView = height / 2;
		path.moveTo(width,yCenterView);
		path.lineTo(xCenterView,yCenterView);
		path.lineTo(xCenterView,height);
		path.moveTo(xCenterView,yCenterView);
		path.lineTo(0,0);
		return path;
	}

	/**
	 * Mirror of the previous layout: from the left edge's midpoint to the centre and down, plus a
	 * diagonal to the top-right corner.
	 */
	private Path getPathTop_3_36(){
		Path path = new Path();
		float xCenterView = width / 2;
		float yCenterView = height / 2;
		path.moveTo(0,yCenterView);
		path.lineTo(xCenterView,yCenterView);
		path.lineTo(xCenterView,height);
		path.moveTo(xCenterView,yCenterView);
		path.lineTo(width,0);
		return path;
	}

	/**
	 * From the top centre down to the centre and across to the left edge, plus a diagonal from the
	 * centre to the bottom-right corner.
	 */
	private Path getPathTop_3_39(){
		Path path = new Path();
		float xCenterView = width / 2;
		float yCenterView = height / 2;
		path.moveTo(xCenterView,0);
		path.lineTo(xCenterView,yCenterView);
		path.lineTo(0,yCenterView);
		path.moveTo(xCenterView,yCenterView);
		path.lineTo(width,height);
		return path;
	}

	/**
	 * Two parallel slanted lines: from the left midpoint to the top-right corner, and from the
	 * bottom-left corner to the right midpoint.
	 */
	private Path getPathTop_3_42(){
		Path path = new Path();
		float yCenterView = height / 2;
		path.moveTo(0,yCenterView);
		path.lineTo(width,0);
		path.moveTo(0,height);
		path.lineTo(width,yCenterView);
		return path;
	}

	/**
	 * Two parallel slants, each dropping from a top point (0 and half width) to a bottom point
	 * half a width to its right.
	 */
	private Path getPathTop_3_48(){
		Path path = new Path();
		float xCenterView = width / 2;
		path.moveTo(0,0);
		path.lineTo(xCenterView,height);
		path.moveTo(xCenterView,0);
		path.lineTo(width,height);
		return path;
	}
	/**
	 * V shape from the top-left corner down to the bottom centre and back up to the top-right
	 * corner.
	 */
	private Path getPathTop_3_54(){
		Path path = new Path();
		float xCenterView = width / 2;

		path.moveTo(0,0);
		path.lineTo(xCenterView,height);
		path.lineTo(width,0);

		return path;
	}

	/**
	 * Uses fifths across and sixths down. One line runs from the top at 2/5 width to (3/5, 4/6)
	 * and on to the left edge at 5/6; a branch runs from that joint to the right edge at 4.5/6.
	 * With height 600 that last y is 450.
	 */
	private Path getPathTop_3_58(){
		Path path = new Path();
		float xAxisDivide = width / 5;
		float yAxisDivide = height / 6;
		path.moveTo(xAxisDivide * 2,0);
		path.lineTo(xAxisDivide * 3,yAxisDivide * 4);
		path.lineTo(0,yAxisDivide * 5);

		path.moveTo(xAxisDivide * 3,yAxisDivide * 4);
		path.lineTo(width,yAxisDivide * 4 + (yAxisDivide / 2f));
		return path;
	}

	/**
	 * Two slanted lines: from (0, h/6) to (w, 2h/6), and from (w, 4h/6) to (0, 5h/6). Each y is an
	 * integer quotient times a factor, so height 605 gives 100 and 200, not 100.8 and 201.7.
	 */
	private Path getPathTop_3_61(){
		Path path = new Path();
		path.moveTo(0,height / 6);
		path.lineTo(width,height / 6 * 2);

		path.moveTo(width,height / 6 * 4);
		path.lineTo(0,height / 6 * 5);

		return path;
	}

	/**
	 * Two zigzag lines on an eighths grid that cross at the centre (4/8, 4/8): one runs left to
	 * right across the middle, the other top to bottom.
	 */
	private Path getPathTop_4_4(){
		Path path = new Path();
		float xStep = width / 8;
		float yStep = height / 8;
		path.moveTo(0,yStep * 4);
		path.lineTo(xStep * 2,yStep * 5);
		path.lineTo(xStep * 4,yStep * 4);
		path.lineTo(xStep * 6,yStep * 3);
		path.lineTo(width,yStep * 4);
		path.moveTo(xStep * 4,0);
		path.lineTo(xStep * 3,yStep * 2);
		path.lineTo(xStep * 4,yStep * 4);
		path.lineTo(xStep * 5,yStep * 6);
		path.lineTo(xStep * 4,height);
		return path;
	}

	/**
	 * Two crossing slants on a sixths grid: from the left at 2/6 height to the right at 4/6, and
	 * from the top at 4/6 width to the bottom at 2/6.
	 */
	private Path getPathTop_4_5(){
		Path path = new Path();
		float xStep = width / 6;
		float yStep = height / 6;
		path.moveTo(0,yStep * 2);
		path.lineTo(width,yStep * 4);
		path.moveTo(xStep * 4,0);
		path.lineTo(xStep * 2,height);
		return path;
	}


	/**
	 * Both full diagonals, forming an X through the centre.
	 */
	private Path getPathTop_4_20(){
		Path path = new Path();
		path.moveTo(0,0);
		path.lineTo(width,height);
		path.moveTo(width,0);
		path.lineTo(0,height);
		return path;
	}

	/**
	 * Staircase on a thirds grid. widthXAddPercent is 30% of one third, so for width 900 the first
	 * segment starts at x 390 and the last ends at x 510. This makes the top and bottom entries
	 * lean instead of falling on grid lines.
	 */
	private Path getPathTop_4_21(){
		Path path = new Path();
		float xStep = width / 3;
		float yStep = height / 3;
		float widthXAddPercent = xStep / 100 * 30;
		path.moveTo(xStep + widthXAddPercent,0);
		path.lineTo(xStep * 2,yStep);
		path.lineTo(width,yStep);

		path.moveTo(xStep * 2,yStep);
		path.lineTo(xStep,yStep * 2);
		path.lineTo(0,yStep * 2);

		path.moveTo(xStep,yStep * 2);
		path.lineTo(xStep * 2 - widthXAddPercent,height);
		return path;
	}

	/**
	 * Main diagonal plus two short spurs that leave it at the one-third and two-thirds points and
	 * go to the top edge and the bottom edge.
	 */
	private Path getPathTop_4_25(){
		Path path = new Path();
		float xStep = width / 3;
		float yStep = height / 3;
		path.moveTo(0,0);
		path.lineTo(width,height);
		path.moveTo(xStep,yStep);
		path.lineTo(xStep * 2,0);
		path.moveTo(xStep * 2,yStep * 2);
		path.lineTo(xStep,height);
		return path;
	}

	/**
	 * A horizontal line through the middle, crossed by a slant from 4/10 width at the top to 6/10
	 * width at the bottom.
	 */
	private Path getPathTop_4_29(){
		Path path = new Path();
		float xStep = width / 10;
		float yCenterView = height / 2;
		path.moveTo(0,yCenterView);
		path.lineTo(width,yCenterView);
		path.moveTo(xStep * 4,0);
		path.lineTo(xStep * 6,height);
		return path;
	}

	/**
	 * Two parallel slants, one in the upper half and one in the lower half, each going from 2/3
	 * width on one side to 1/3 width on the other.
	 */
	private Path getPathTop_4_33(){
		Path path = new Path();
		float xStep = width / 3;
		float yCenterView = height / 2;
		path.moveTo(xStep * 2,0);
		path.lineTo(xStep,yCenterView);

		path.moveTo(xStep * 2,yCenterView);
		path.lineTo(xStep,height);
		return path;
	}

	/**
	 * Four spokes from the hub at (5/10 width, 6/11 height) to the top, right, bottom and left
	 * edges. The y step uses elevenths, so height 1100 puts the hub at y 600.
	 */
	private Path getPathTop_4_37(){
		Path path = new Path();
		float xStep = width / 10;
		float yStep = height / 11;
		path.moveTo(xStep * 5,yStep * 6);
		path.lineTo(xStep * 4,0);

		path.moveTo(xStep * 5,yStep * 6);
		path.lineTo(width,yStep * 4);

		path.moveTo(xStep * 5,yStep * 6);
		path.lineTo(xStep * 6,height);

		path.moveTo(xStep * 5,yStep * 6);
		path.lineTo(0,yStep * 7);
		return path;
	}

	/**
	 * Four short diagonals that run from the corners to the inner one-third square, without
	 * drawing the square itself.
	 */
	private Path getPathTop_5_1(){
		Path path = new Path();
		float xStep = width / 3;
		float yStep = height / 3;

		path.moveTo(0,0);
		path.lineTo(xStep,yStep);

		path.moveTo(width,0);
		path.lineTo(xStep * 2,yStep);

		path.moveTo(width,height);
		path.lineTo(xStep * 2,yStep * 2);

		path.moveTo(0,height);
		path.lineTo(xStep,yStep * 2);
		return path;
	}
	/**
	 * Closed diamond through the four edge midpoints.
	 */
	private Path getPathTop_5_6(){
		Path path = new Path();
		float xCenterView = width / 2;
		float yCenterView = height / 2;

		path.moveTo(xCenterView,0);
		path.lineTo(width,yCenterView);
		path.lineTo(xCenterView,height);
		path.lineTo(0,yCenterView);
		path.close();
		return path;
	}

	/**
	 * Works in twelfths across and halves down: one slant in the upper half at about 6.5/12 width,
	 * and two slants in the lower half near 3.5/12 and 8.5/12.
	 */
	private Path getPathTop_5_13(){
		Path path = new Path();
		float xDrawView = width / 12;
		float yDrawView = height / 2;

		path.moveTo(7 * xDrawView,0);
		path.lineTo(6 * xDrawView,yDrawView);

		path.moveTo(3 * xDrawView, yDrawView);
		path.lineTo(4 * xDrawView ,height);

		path.moveTo(9 * xDrawView, yDrawView);
		path.lineTo(8 * xDrawView ,height);
		return path;
	}
	/**
	 * Two short slants on a twelfths and thirds grid, one in the top third and one in the bottom
	 * third.
	 */
	private Path getPathTop_5_18(){
		Path path = new Path();
		float xDrawView = width / 12;
		float yDrawView = height / 3;

		path.moveTo(4 * xDrawView,0);
		path.lineTo(5 * xDrawView,yDrawView);

		path.moveTo(7 * xDrawView, yDrawView * 2);
		path.lineTo(8 * xDrawView ,height);

		return path;
	}

	/**
	 * Closed diamond inside the middle half of the view; its vertices sit a quarter of the size in
	 * from each edge.
	 */
	private Path getPathTop_5_7(){
		Path path = new Path();
		float xDrawView = width / 4;
		float yDrawView = height / 4;
		path.moveTo(2 * xDrawView,yDrawView);
		path.lineTo(3 * xDrawView,yDrawView * 2);
		path.lineTo(2 * xDrawView,yDrawView * 3);
		path.lineTo(xDrawView,yDrawView * 2);
		path.close();
		return path;
	}
	/**
	 * Four parallel-pair slants on a quarter grid, forming a lattice that crosses near the centre.
	 */
	private Path getPathTop_5_8(){
		Path path = new Path();
		float xDrawView = width / 4;
		float yDrawView = height / 4;
		path.moveTo(0,yDrawView);
		path.lineTo(xDrawView * 2,yDrawView * 3);

		path.moveTo(xDrawView * 3,0);
		path.lineTo(xDrawView,yDrawView * 2);

		path.moveTo(xDrawView * 2,yDrawView);
		path.lineTo(width,yDrawView * 3);
		path.moveTo(xDrawView * 3,yDrawView * 2);
		path.lineTo(xDrawView,height);
		return path;
	}

	/**
	 * Two L-shaped lines on a thirds grid that overlap to form a cross of offset corners around
	 * the centre cell.
	 */
	private Path getPathTop_5_55(){
		Path path = new Path();
		float xDrawView = width / 3;
		float yDrawView = height / 3;
		path.moveTo(0,yDrawView * 2);
		path.lineTo(xDrawView * 2,yDrawView * 2);
		path.lineTo(xDrawView * 2,0);

		path.moveTo(width,yDrawView);
		path.lineTo(xDrawView,yDrawView);
		path.lineTo(xDrawView,height);

		return path;
	}

	/**
	 * Mirror of the 5_55 layout: two L shapes on the thirds grid turned the other way.
	 */
	private Path getPathTop_5_66(){
		Path path = new Path();
		float xDrawView = width / 3;
		float yDrawView = height / 3;
		path.moveTo(xDrawView,0);
		path.lineTo(xDrawView,yDrawView * 2);
		path.lineTo(width,yDrawView * 2);

		path.moveTo(0,yDrawView);
		path.lineTo(xDrawView * 2,yDrawView);
		path.lineTo(xDrawView * 2,height);

		return path;
	}

	/**
	 * The anti-diagonal, with two parallels to it that cut off the top-left and bottom-right
	 * corners at half size, plus two short ties on a twelfths grid.
	 */
	private Path getPathTop_6_1(){
		Path path = new Path();
		float xDrawView = width / 12;
		float yDrawView = height / 12;
		path.moveTo(xDrawView * 6,0);
		path.lineTo(0,yDrawView * 6);

		path.moveTo(width,0);
		path.lineTo(0,height);

		path.moveTo(width,yDrawView * 6);
		path.lineTo(xDrawView * 6,height);

		path.moveTo(xDrawView * 4,yDrawView * 2);
		path.lineTo(xDrawView * 7,yDrawView*5);

		path.moveTo(xDrawView * 5,yDrawView * 7);
		path.lineTo(xDrawView * 8,height - (yDrawView * 2));

		return path;
	}
	/**
	 * Two stepped lines on a quarter grid: one falls from the left at 1/4 height to the right at
	 * 3/4, and the other runs from the top at 1/4 width to the bottom at 3/4 width.
	 */
	private Path getPathTop_6_7(){
		Path path = new Path();
		float xDrawView = width / 4;
		float yDrawView = height / 4;
		path.moveTo(0,yDrawView);
		path.lineTo(xDrawView * 2,yDrawView);
		path.lineTo(xDrawView * 2,yDrawView * 3);
		path.lineTo(width,yDrawView * 3);
		//Next
		path.moveTo(xDrawView,0);
		path.lineTo(xDrawView,yDrawView * 2);
		path.lineTo(xDrawView * 3,yDrawView * 2);
		path.lineTo(xDrawView * 3,height);
		return path;
	}
	/**
	 * Mirror of 6_7: the steps rise from the left at 3/4 height to the right at 1/4.
	 */
	private Path getPathTop_6_13(){
		Path path = new Path();

		float xDrawView = width / 4;
		float yDrawView = height / 4;

		path.moveTo(0,yDrawView * 3);
		path.lineTo(2 * xDrawView,yDrawView * 3);
		path.lineTo(2 * xDrawView,yDrawView );
		path.lineTo(width,yDrawView );

		path.moveTo(xDrawView * 3,0);
		path.lineTo(xDrawView * 3,yDrawView * 2);
		path.lineTo(xDrawView,yDrawView * 2);
		path.lineTo(xDrawView,height);
		return path;
	}


	/**
	 * Same X of both diagonals as 4_20.
	 */
	private Path getPathTop_8_1(){
		Path path = new Path();

		path.moveTo(0,0);
		path.lineTo(width,height);

		path.moveTo(width,0);
		path.lineTo(0,height);
		return path;
	}

	/**
	 * Two slants on a twelfths grid, from 2/12 to 5/12 width and from 10/12 to 7/12, converging
	 * toward the bottom centre.
	 */
	private Path getPathTop_9_1(){
		Path path = new Path();
		float xDrawView = width / 12;
		path.moveTo(xDrawView * 2,0);
		path.lineTo(xDrawView * 5,height);
		path.moveTo(xDrawView * 10,0);
		path.lineTo(xDrawView * 7,height);
		return path;
	}

	/**
	 * Closed centre square on the thirds grid, four corner spokes that meet its corners, and four
	 * mid-edge spokes. The mid-edge spokes use height / 2 and width / 2 directly, so they meet the
	 * square at each side's midpoint.
	 */
	private Path getPathTop_9_10(){
		Path path = new Path();
		float xDrawView = width / 3;
		float yDrawView = height / 3;

		path.moveTo(xDrawView,yDrawView);
		path.lineTo(xDrawView * 2, yDrawView);
		path.lineTo(xDrawView * 2, yDrawView * 2);
		path.lineTo(xDrawView, yDrawView * 2);
		path.lineTo(xDrawView ,yDrawView);


		// 1
		path.moveTo(0,0);
		path.lineTo(xDrawView,yDrawView);

		// 2
		path.moveTo(width,0);
		path.lineTo(xDrawView * 2,yDrawView);

		// 3
		path.moveTo(width,height);
		path.lineTo(xDrawView * 2,yDrawView * 2);

		// 4
		path.moveTo(0,height);
		path.lineTo(xDrawView,yDrawView * 2);

		// 5
		path.moveTo(0,height / 2);
		path.lineTo(xDrawView,height / 2);

		// 6
		path.moveTo(xDrawView * 2,height / 2);
		path.lineTo(width,height / 2);

		// 7
		path.moveTo(width / 2,0);
		path.lineTo(width / 2,yDrawView);

		// 8
		path.moveTo(width / 2,yDrawView * 2);
		path.lineTo(width / 2,height);
		return path;
	}

	/**
	 * Octagon in a centred box 45% of the view, with its vertices at 3/10 and 7/10 along each
	 * side, plus eight spokes to the edges. For a 1000 by 1000 view the box is 450 wide, the step
	 * is 45 and the margin is 275, so topLeft is (410, 275) and leftTop is (275, 410).
	 */
	private Path getPathTop_9_29(){

		float drawableWidth = width / 10f * 4.5f;
		float drawableHeight = height / 10f * 4.5f;
		float xDrawable = drawableWidth / 10f;
		float yDrawable = drawableHeight / 10f;

		float leftMarginDrawable = (width / 2f) - (drawableWidth / 2f);
		float topMarginDrawable = (height / 2f) - (drawableHeight / 2f);


		PointF topLeft = new PointF(
				leftMarginDrawable + (3 * xDrawable),topMarginDrawable + 0);
		PointF topRight = new PointF(
				leftMarginDrawable + (7 * xDrawable),
				topMarginDrawable + 0);
		PointF rightTop = new PointF(
				leftMarginDrawable + drawableWidth,
				topMarginDrawable + (3 * yDrawable));
		PointF rightBot = new PointF(
				leftMarginDrawable + drawableWidth,
				topMarginDrawable + (7 * yDrawable));
		PointF botRight = new PointF(
				leftMarginDrawable + (7 * xDrawable),
				topMarginDrawable + drawableHeight);
		PointF botLeft = new PointF(
				leftMarginDrawable + (3 * xDrawable),
				topMarginDrawable + drawableHeight);
		PointF leftBot = new PointF(
				leftMarginDrawable + 0,
				topMarginDrawable + (7 * yDrawable));
		PointF leftTop = new PointF(leftMarginDrawable + 0,
				topMarginDrawable + (3 * yDrawable));
		Path path = new Path();
		path.moveTo(topLeft.x,topLeft.y);
		path.lineTo(topRight.x,topRight.y);
		path.lineTo(rightTop.x,rightTop.y);
		path.lineTo(rightBot.x,rightBot.y);
		path.lineTo(botRight.x,botRight.y);
		path.lineTo(botLeft.x,botLeft.y);
		path.lineTo(leftBot.x,leftBot.y);
		path.lineTo(leftTop.x,leftTop.y);
		path.close();

		//top
		path.moveTo(leftTop.x,0);
		path.lineTo(topLeft.x,topLeft.y);

		path.moveTo(rightTop.x,0);
		path.lineTo(topRight.x,topRight.y);

		//right
		path.moveTo(width,topRight.y);
		path.lineTo(rightTop.x,rightTop.y);

		path.moveTo(width,botRight.y);
		path.lineTo(rightBot.x,rightBot.y);

		//bot
		path.moveTo(rightBot.x,height);
		path.lineTo(botRight.x,botRight.y);

		path.moveTo(leftBot.x,height);
		path.lineTo(botLeft.x,botLeft.y);

		//left
		path.moveTo(0,botLeft.y);
		path.lineTo(leftBot.x,leftBot.y);

		path.moveTo(0,topLeft.y);
		path.lineTo(leftTop.x,leftTop.y);
		return path;
	}
	/**
	 * Float division here, unlike most builders. Two zigzag bands on a sixths by twelfths grid
	 * bulge toward the centre, joined by two inward-bending verticals at 2/6 and 4/6 width, with
	 * straight verticals running from the bands to the top and bottom edges.
	 */
	private Path getPathTop_9_39(){
		Path path = new Path();

		float xDrawView = width / 6f;
		float yDrawView = height / 12f;
		float xAxisDivide = xDrawView / 2f;
		PointF upper1 = new PointF(0,yDrawView * 4);
		PointF upper2 = new PointF(xDrawView,yDrawView * 3);
		PointF upper3 = new PointF(xDrawView * 3,yDrawView * 5);
		PointF upper4 = new PointF(width - xDrawView,yDrawView * 3);
		PointF upper5 = new PointF(width,yDrawView * 4);

		path.moveTo(upper1.x,upper1.y);
		path.lineTo(upper2.x,upper2.y);
		path.lineTo(upper3.x,upper3.y);
		path.lineTo(upper4.x,upper4.y);
		path.lineTo(upper5.x,upper5.y);

		PointF lower1 = new PointF(0,yDrawView * 8);
		PointF lower2 = new PointF(xDrawView,yDrawView * 9);
		PointF lower3 = new PointF(xDrawView * 3,yDrawView * 7);
		PointF lower4 = new PointF(width - xDrawView,yDrawView * 9);
		PointF lower5 = new PointF(width,yDrawView * 8);

		path.moveTo(lower1.x,lower1.y);
		path.lineTo(lower2.x,lower2.y);
		path.lineTo(lower3.x,lower3.y);
		path.lineTo(lower4.x,lower4.y);
		path.lineTo(lower5.x,lower5.y);


		PointF leftBend1 = new PointF(xDrawView * 2,yDrawView * 4);
		PointF leftBend2 = new PointF(xDrawView * 2 + xAxisDivide,yDrawView * 6);
		PointF leftBend3 = new PointF(xDrawView * 2,yDrawView * 8);

		path.moveTo(leftBend1.x,leftBend1.y);
		path.lineTo(leftBend2.x,leftBend2.y);
		path.lineTo(leftBend3.x,leftBend3.y);

		PointF rightBend1 = new PointF(xDrawView * 4,yDrawView * 4);
		PointF rightBend2 = new PointF(xDrawView * 4 - xAxisDivide,yDrawView * 6);
		PointF rightBend3 = new PointF(xDrawView * 4,yDrawView * 8);

		path.moveTo(rightBend1.x,rightBend1.y);
		path.lineTo(rightBend2.x,rightBend2.y);
		path.lineTo(rightBend3.x,rightBend3.y);

		PointF leftTopStart = new PointF(xDrawView * 2,0);
		PointF leftTopEnd = new PointF(xDrawView * 2,yDrawView * 4);

		path.moveTo(leftTopStart.x,leftTopStart.y);
		path.lineTo(leftTopEnd.x,leftTopEnd.y);

		PointF rightTopStart = new PointF(xDrawView * 4,0);
		PointF rightTopEnd = new PointF(xDrawView * 4,yDrawView * 4);

		path.moveTo(rightTopStart.x,rightTopStart.y);
		path.lineTo(rightTopEnd.x,rightTopEnd.y);

		PointF leftBottomStart = new PointF(xDrawView * 2,yDrawView * 8);
		PointF leftBottomEnd = new PointF(xDrawView * 2,height);

		path.moveTo(leftBottomStart.x,leftBottomStart.y);
		path.lineTo(leftBottomEnd.x,leftBottomEnd.y);

		PointF rightBottomStart = new PointF(xDrawView * 4,yDrawView * 8);
		PointF rightBottomEnd = new PointF(xDrawView * 4,height);

		path.moveTo(rightBottomStart.x,rightBottomStart.y);
		path.lineTo(rightBottomEnd.x,rightBottomEnd.y);
		return path;
	}


	/**
	 * Flat-topped hexagon centred in the view, half the view height tall. Its width is height ×
	 * 1000/866, the regular-hexagon proportion. For height 800 it is 400 tall and about 461.9
	 * wide, with vertices a quarter of that width in, and yAddMargin is 200.
	 */
	public Path getPathTop_HEXAGON_SHAPE_2(){
		float yCenterView = height / 2;
		float widthXCenter = ((1000f * yCenterView)/ 866f);
		float xCenterView = widthXCenter / 4.f;
		float xAddMargin = (width - widthXCenter) / 2f;
		float yAddMargin = (height - yCenterView) / 2f;

		Path path = new Path();
		path.moveTo(xCenterView, 0);
		path.lineTo(3 * xCenterView,0);
		path.lineTo(widthXCenter,yCenterView / 2);
		path.lineTo(3 * xCenterView,yCenterView);
		path.lineTo(xCenterView,yCenterView);
		path.lineTo(0,yCenterView / 2);
		path.close();
		path.offset(xAddMargin, yAddMargin);
		return path;
	}

	/**
	 * Zigzag across the middle third of the height: six segments alternating between 1/3 and 2/3
	 * height at each sixth of the width.
	 */
	public Path getPathTop_2_1(){
		Path path = new Path();
		float xDrawView = width / 6;
		float yDrawView = height / 3;
		float yDrawViewMargin = 2 * yDrawView;
		path.moveTo(0, yDrawViewMargin);
		path.lineTo(xDrawView,yDrawView);
		path.lineTo(2 * xDrawView, yDrawViewMargin);
		path.lineTo(3 * xDrawView,yDrawView);
		path.lineTo(4 * xDrawView, yDrawViewMargin);
		path.lineTo(5 * xDrawView,yDrawView);
		path.lineTo(6 * xDrawView, yDrawViewMargin);
		return path;
	}
	/**
	 * Single slant from 1/3 width at the top to 2/3 width at the bottom.
	 */
	public Path getPathTop_2_7(){
		Path path = new Path();
		float xDrawView = width / 3;
		path.moveTo(xDrawView, 0);
		path.lineTo(2 * xDrawView,height);
		return path;
	}

	/**
	 * Single slant from the left at 2/3 height to the right at 1/3 height.
	 */
	public Path getPathTop_2_3(){
		Path path = new Path();

		float yDrawView = height / 3;
		float yDrawViewMargin = 2 * yDrawView;
		path.moveTo(0, yDrawViewMargin);
		path.lineTo(width,yDrawView);
		return path;
	}

	/**
	 * Vertical counterpart of 2_1: a zigzag between 1/3 and 2/3 width, turning at each sixth of
	 * the height.
	 */
	public Path getPathTop_2_11(){
		Path path = new Path();

		float xDrawView = width / 3;
		float yDrawView = height / 6;
		float xDrawViewMargin = 2 * xDrawView;
		path.moveTo(xDrawViewMargin, 0);
		path.lineTo(xDrawView,yDrawView);
		path.lineTo(xDrawViewMargin, 2 * yDrawView);
		path.lineTo(xDrawView,3 * yDrawView);
		path.lineTo(xDrawViewMargin, 4 * yDrawView);
		path.lineTo(xDrawView,5 * yDrawView);
		path.lineTo(xDrawViewMargin, 6 * yDrawView);
		return path;
	}
	public int getCorner() {
		return corner;
	}

	public Path getPathOneShape() {
		return pathOneShape;
	}

	public int getSize() {
		return size;
	}

	public int getSpace() {
		return space;
	}

	public BorderType getTypeBorderDraw() {
		return typeBorderDraw;
	}

	/**
	 * Only the XML-inflation constructor is provided, and it does no setup; initView must be
	 * called before any method that draws.
	 */
	public ViewBorder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * Keeps the original as sourceBitmap, so later setSize calls can re-crop from it. Then it
	 * rebuilds borderBitmap through setSpace and posts a redraw.
	 */
	public void setBackgroundBitmap(Bitmap backgroundBitmap) {
		this.backgroundBitmap = backgroundBitmap;
		this.sourceBitmap = backgroundBitmap;
		updateBackgroundBitmap();
		setSpace(space);
		refresh();

	}

	/**
	 * Clears both bitmaps so the masking passes fill with backgroundColor, then rebuilds and posts
	 * a redraw.
	 */
	public void setBorderBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
		this.backgroundBitmap = null;
		this.sourceBitmap = null;
		setSpace(space);
		refresh();
	}

	/**
	 * Centre-crops sourceBitmap to size percent, resizes it with CommonUtils, then scales it by
	 * the view's current scaleX and scaleY. For a 1000 by 800 source at size 50 the crop is 500 by
	 * 400 starting at (250, 200). Below 10 nothing changes, so an earlier crop stays in place.
	 * Above 100 the crop exceeds the source, which Bitmap.createBitmap rejects.
	 */
	public void updateBackgroundBitmap(){
		if(sourceBitmap != null && this.size >= 10){
			float percent = this.size / 100f;
			int drawWidth = (int) (sourceBitmap.getWidth() * percent);
			int drawHeight = (int) (sourceBitmap.getHeight() * percent);
			// crop the centered part of the source
			this.backgroundBitmap = Bitmap.createBitmap(sourceBitmap, (int) (sourceBitmap.getWidth() / 2f  - drawWidth / 2f) ,
					(int) (sourceBitmap.getHeight() / 2f - drawHeight / 2f), drawWidth, drawHeight );
			this.backgroundBitmap =  CommonUtils.getInstance().scaleBitmap(backgroundBitmap, sourceBitmap.getHeight(), sourceBitmap.getWidth());
			// apply the view's current scale
			Matrix matrix = new Matrix();
			// Reads the scale in effect now; setShapeTransform applies its scale in a posted task,
			// so a call made right after it still sees the old values.
			float ratioX = getScaleX();
			float ratioY = getScaleY();
			matrix.postScale(ratioX, ratioY);
			this.backgroundBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0, this.backgroundBitmap.getWidth(),
					this.backgroundBitmap.getHeight(), matrix, true);
			Logger.logError("TAG11", "size bitmapBackground = " + this.backgroundBitmap.getWidth() + "\t" + this.backgroundBitmap.getHeight());
		}
	}
	/**
	 * Builds the frame in two passes and layers both onto borderCanvas. It needs shapePath to have
	 * been set by a matching setTypeBorderDraw branch.
	 */
	public void drawMaskedBorder(){
		// Fill the shape bitmap with the background
		shapeCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		if(backgroundBitmap != null){
			shapeCanvas.drawBitmap(backgroundBitmap , 0 , 0 , null);
		}
		else{
			shapeCanvas.drawColor(backgroundColor);//default Color.WHITE;
		}
		// The mask is a rounded rect inset by space, so cutting it away with DST_OUT leaves a
		// frame space pixels wide. For a 500 by 500 view with space 10, the hole spans 10 to 490.
		maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		maskCanvas.drawRoundRect(new RectF(space ,space, width - space , height - space ),
				corner, corner, fillPaint);
		Logger.logError("ViewBorder", "widthView - space = " + (width - space));
		Logger.logError("ViewBorder", "heightView - space = " + (height - space));
		Logger.logError("ViewBorder", "space = " + (space ));
		Logger.logError("ViewBorder", " ");
		// cut out the inner rounded rect
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		shapeCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
		maskPaint.setXfermode(null);
		borderCanvas.drawBitmap(shapeBitmap, 0, 0, null);

		// Second pass: the background is refilled because the first pass cut its centre away.
		shapeCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		if(backgroundBitmap != null){
			shapeCanvas.drawBitmap(backgroundBitmap , 0 , 0 , null);
		}
		else{
			shapeCanvas.drawColor(backgroundColor);//default Color.WHITE;
		}
		maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		// The stroke is centred on the path, so each divider is space pixels wide, with half on
		// each side of the line.
		borderPaint.setStrokeWidth(space);
		maskCanvas.drawPath(shapePath, borderPaint);
		// keep only the stroked inner lines
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		shapeCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
		maskPaint.setXfermode(null);
		borderCanvas.drawBitmap(shapeBitmap, 0, 0, null);
	}


	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		// A set pathOneShape takes precedence and is outlined in white at the current space width,
		// and borderBitmap is not drawn at all.
		if(pathOneShape != null){
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			canvas.drawPath(this.pathOneShape, strokePaint);
		}
		else{
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			if (borderBitmap != null)
				canvas.drawBitmap(borderBitmap, 0, 0, null);
		}
	}

	/**
	 * Must run before setSpace and the other setters that reach it, since they dereference the
	 * canvases and paints made here. A width or height of 0 makes Bitmap.createBitmap throw.
	 */
	public void initView(int widthView, int heightView) {

		Logger.logError("TAG", "init");
		this.width = widthView;
		this.height = heightView;
		Logger.logError("TAG", "widthView , heightView [" + widthView + "][" + heightView + "]");
		// Frame layouts skip their own drawing by default; this lets the draw override run.
		setWillNotDraw(false);
		// Renders the view into its own layer, which the CLEAR fill in draw acts on.
		setLayerType(View.LAYER_TYPE_HARDWARE, null);

		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);

		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setStyle(Paint.Style.STROKE);

		// All three bitmaps share the view size, so the masks line up pixel for pixel when drawn
		// at (0, 0).
		maskBitmap = Bitmap.createBitmap(widthView, heightView,
				Bitmap.Config.ARGB_8888);
		borderBitmap = Bitmap
				.createBitmap(widthView, heightView, Bitmap.Config.ARGB_8888);

		shapeBitmap = Bitmap
				.createBitmap(widthView, heightView, Bitmap.Config.ARGB_8888);
		Logger.logError("TAG", "bitmapMask widthView , heightView" +
				maskBitmap.getWidth() + " " + maskBitmap.getHeight());

		maskCanvas = new Canvas(maskBitmap);
		borderCanvas = new Canvas(borderBitmap);
		shapeCanvas = new Canvas(shapeBitmap);
		maskPaint = new Paint();
		maskPaint.setAntiAlias(true);


		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.WHITE);
		strokePaint.setStrokeWidth(10);


		// Only posts a redraw; borderBitmap stays empty until setSpace draws into it.
		refresh();


	}


	public void refresh() {
		// call onDraw()
		post(new RedrawTask());
	}

	/**
	 * Applied in a posted task, so the new scale and rotation are not visible to code that runs in
	 * the same message.
	 */
	public void setShapeTransform(final float sx, final float sy,
									final float angle) {
		post(new Runnable() {
			@Override
			public void run() {

				setScaleX(sx);// transform matrix
				setScaleY(sy);
				setRotation(angle);
			}
		});
	}





	/**
	 * A new corner takes effect only through the redraw in setSpace, and no refresh is posted
	 * here.
	 */
	public void setCorner(int corner) {
		this.corner = corner;
		setSpace(space);

	}

	/**
	 * Stores the radius only; it shows at the next setSpace call.
	 */
	public void setCornerNotCallSetSpace(int corner) {
		this.corner = corner;

	}

	public void setListItemCollage(ArrayList<CollageItemContainer> listItemCollage) {
		this.listItemCollage = listItemCollage;
	}



	/**
	 * Stores a copy, so later edits to the caller's path do not reach this view.
	 */
	public void setPathOneShape(Path pathOneShape) {

		this.pathOneShape = new Path(pathOneShape);

	}

	/**
	 * Re-crops the background and rebuilds borderBitmap, but posts no refresh.
	 */
	public void setSize(int size) {
		this.size = size;
		updateBackgroundBitmap();// re-calculate backgroundBitmap

		setSpace(space);
	}

	/**
	 * Draws the whole border into borderBitmap, and is where corner, size, background and type
	 * changes take effect. Needs initView first, since strokePaint and borderCanvas are created
	 * there.
	 */
	public void setSpace(int newSpace) {
		// The stroke width is updated before the early return, so a pathOneShape stroke follows
		// space even when space is 0.
		this.space = newSpace;

		strokePaint.setStrokeWidth(space);
		// Every rebuild starts from an empty borderBitmap, which is why space 0 leaves no border.
		borderCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		Logger.logError("ViewBorder", "setSpace type_border_draw =  "
				+ this.typeBorderDraw);
		if (this.space == 0)
			return;
		if (this.typeBorderDraw != BorderType.NONE) {
			drawMaskedBorder();
		} else {
			if (listItemCollage != null) {
				// Each item adds one ring to borderBitmap, and the rings accumulate because
				// borderBitmap is cleared only at the top.
				int size = listItemCollage.size();
				for (int i = 0; i < size; i++) {
					CollageItemContainer item = listItemCollage.get(i);
					// Items with no outline, or with no corner-adjusted outline, are skipped
					// without drawing.
					Path pathDefaultItem = item.getPathDefine();

					if (pathDefaultItem != null) {
						// Copied so the offset below does not move the item's own path. This also
						// overwrites the shapePath that setTypeBorderDraw built.
						this.shapePath = new Path(pathDefaultItem);
						Path pathDefineWithCorner = item
								.getPathDefineWithCorner();

						if (pathDefineWithCorner != null) {
							Path path = new Path(pathDefineWithCorner);
							// widthViewCollage and heightViewCollage are used only in the log
							// lines below.
							float widthViewCollage = item.getLayoutParams().width;
							float heightViewCollage = item.getLayoutParams().height;
							float pX = item.getRealPx();
							float pY = item.getRealPy();

							// Draw background or clear
							// background this hole type
							shapeCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
							if (backgroundBitmap != null) {
								shapeCanvas.drawBitmap(backgroundBitmap, 0, 0, null);
							} else {
								shapeCanvas.drawColor(backgroundColor);// default Color.WHITE;
							}

							maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
							// Moves the outline from the item's local coordinates to this view's
							// coordinates, using the item's real position.
							shapePath.offset(pX, pY);
							maskCanvas.drawPath(shapePath, fillPaint);
							// DST_IN trims the background to the item's outer outline.
							maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
							shapeCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
							maskPaint.setXfermode(null);

							maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
							// The inner, corner-adjusted outline is shifted an extra half of the
							// item's space. With pX 100 and an item space of 20 it starts at x
							// 110, and cutting it with DST_OUT leaves a ring around the item.
							path.offset(pX + item.getSpace() / 2f, pY
									+ item.getSpace() / 2f);
							maskCanvas.drawPath(path, fillPaint);
							maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
							shapeCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
							maskPaint.setXfermode(null);
							Logger.logError("ViewBorder", "pX " + (pX + space));
							Logger.logError("ViewBorder", "pY " + (pY + space));
							Logger.logError("ViewBorder", "widthViewCollage " + (widthViewCollage - space));
							Logger.logError("ViewBorder", "heightViewCollage " + (heightViewCollage - space));
							Logger.logError("ViewBorder", "");
							borderCanvas.drawBitmap(shapeBitmap, 0, 0, null);
						}
					}
				}

			}
		}
	}

	/**
	 * Only picks shapePath; nothing is drawn until setSpace runs. It reads the current width and
	 * height, so it must be called again after initView changes them. If no branch matches, NONE
	 * included, shapePath keeps its previous value.
	 */
	public void setTypeBorderDraw(BorderType typeBorderDraw) {
		this.typeBorderDraw = typeBorderDraw;

		if (this.typeBorderDraw == BorderType.PATH_2_1) {
			this.shapePath = getPathTop_2_1();
		} else if (this.typeBorderDraw == BorderType.PATH_2_11) {
			this.shapePath = getPathTop_2_11();
		} else if (this.typeBorderDraw == BorderType.PATH_2_3) {
			this.shapePath = getPathTop_2_3();
		} else if (this.typeBorderDraw == BorderType.PATH_2_7) {
			this.shapePath = getPathTop_2_7();
		} else if (this.typeBorderDraw == BorderType.HEXAGON_SHAPE_2) {
			this.shapePath = getPathTop_HEXAGON_SHAPE_2();
		} else if (this.typeBorderDraw == BorderType.PATH_3_1) {
			this.shapePath = getPathTop_3_1();
		} else if (this.typeBorderDraw == BorderType.PATH_3_7) {
			this.shapePath = getPathTop_3_7();
		} else if (this.typeBorderDraw == BorderType.PATH_3_15) {
			this.shapePath = getPathTop_3_15();
		} else if (this.typeBorderDraw == BorderType.PATH_3_18) {
			this.shapePath = getPathTop_3_18();
		} else if (this.typeBorderDraw == BorderType.PATH_3_21) {
			this.shapePath = getPathTop_3_21();
		} else if (this.typeBorderDraw == BorderType.PATH_3_24) {
			this.shapePath = getPathTop_3_24();
		} else if (this.typeBorderDraw == BorderType.PATH_3_27) {
			this.shapePath = getPathTop_3_27();
		} else if (this.typeBorderDraw == BorderType.PATH_3_30) {
			this.shapePath = getPathTop_3_30();
		} else if (this.typeBorderDraw == BorderType.PATH_3_33) {
			this.shapePath = getPathTop_3_33();
		} else if (this.typeBorderDraw == BorderType.PATH_3_36) {
			this.shapePath = getPathTop_3_36();
		} else if (this.typeBorderDraw == BorderType.PATH_3_39) {
			this.shapePath = getPathTop_3_39();
		}
		else if (this.typeBorderDraw == BorderType.PATH_3_42) {
			this.shapePath = getPathTop_3_42();
		}
		 else if (this.typeBorderDraw == BorderType.PATH_3_48) {
			this.shapePath = getPathTop_3_48();
		}
		else if (this.typeBorderDraw == BorderType.PATH_3_54) {
			this.shapePath = getPathTop_3_54();
		}
		else if (this.typeBorderDraw == BorderType.PATH_3_58) {
			this.shapePath = getPathTop_3_58();
		}
		else if (this.typeBorderDraw == BorderType.PATH_3_61) {
			this.shapePath = getPathTop_3_61();
		}
		else if (this.typeBorderDraw == BorderType.PATH_4_4) {
			this.shapePath = getPathTop_4_4();
		}
		else if (this.typeBorderDraw == BorderType.PATH_4_5) {
			this.shapePath = getPathTop_4_5();
		}
		else if (this.typeBorderDraw == BorderType.PATH_4_20) {
			this.shapePath = getPathTop_4_20();
		}
		else if (this.typeBorderDraw == BorderType.PATH_4_21) {
			this.shapePath = getPathTop_4_21();
		}
		else if (this.typeBorderDraw == BorderType.PATH_4_25) {
			this.shapePath = getPathTop_4_25();
		}
		else if (this.typeBorderDraw == BorderType.PATH_4_29) {
			this.shapePath = getPathTop_4_29();
		}
		else if (this.typeBorderDraw == BorderType.PATH_4_33) {
			this.shapePath = getPathTop_4_33();
		}
		else if (this.typeBorderDraw == BorderType.PATH_4_37) {
			this.shapePath = getPathTop_4_37();
		}
		else if (this.typeBorderDraw == BorderType.PATH_5_1) {
			this.shapePath = getPathTop_5_1();
		}
		else if (this.typeBorderDraw == BorderType.PATH_5_6) {
			this.shapePath = getPathTop_5_6();
		}
		else if (this.typeBorderDraw == BorderType.PATH_5_7) {
			this.shapePath = getPathTop_5_7();
		}
		else if (this.typeBorderDraw == BorderType.PATH_5_8) {
			this.shapePath = getPathTop_5_8();
		}
		else if (this.typeBorderDraw == BorderType.PATH_5_13) {
			this.shapePath = getPathTop_5_13();
		}
		else if (this.typeBorderDraw == BorderType.PATH_5_18) {
			this.shapePath = getPathTop_5_18();
		}
		else if (this.typeBorderDraw == BorderType.PATH_5_23) {
			this.shapePath = getPathTop_5_23();
		}
		else if (this.typeBorderDraw == BorderType.PATH_5_55) {
			this.shapePath = getPathTop_5_55();
		}
		else if (this.typeBorderDraw == BorderType.PATH_5_66) {
			this.shapePath = getPathTop_5_66();
		}
		else if (this.typeBorderDraw == BorderType.PATH_6_1) {
			this.shapePath = getPathTop_6_1();
		}
		else if (this.typeBorderDraw == BorderType.PATH_6_7) {
			this.shapePath = getPathTop_6_7();
		}
		else if (this.typeBorderDraw == BorderType.PATH_6_13) {
			this.shapePath = getPathTop_6_13();
		}
		else if (this.typeBorderDraw == BorderType.PATH_8_1) {
			this.shapePath = getPathTop_8_1();
		}
		else if (this.typeBorderDraw == BorderType.PATH_9_1) {
			this.shapePath = getPathTop_9_1();
		}
		else if (this.typeBorderDraw == BorderType.PATH_9_10) {
			this.shapePath = getPathTop_9_10();
		}
		else if (this.typeBorderDraw == BorderType.PATH_9_29) {
			this.shapePath = getPathTop_9_29();
		}else if(this.typeBorderDraw == BorderType.PATH_9_39){
			this.shapePath = getPathTop_9_39();
		}

	}

	/**
	 * Eight-point star inside a centred box 4/7 of the view. Its inner vertices are pulled a third
	 * of a quarter-step toward the centre. For a 700 by 700 view the box is 400, the step is 100
	 * and xDivide is about 33.3, and the offset of 150 centres it.
	 */
	private Path getPathTop_5_23() {
		Path path = new Path();

		float widthDraw = width / 7 * 4;
		float heightDraw = height / 7 * 4;

		float xDrawView = widthDraw / 4;
		float yDrawView = heightDraw / 4;

		float xDivide = xDrawView / 3;


		path.moveTo(xDrawView * 2, 0);
		path.lineTo(xDrawView * 3 - xDivide, yDrawView + xDivide);

		path.lineTo(widthDraw, yDrawView * 2);

		path.lineTo(xDrawView * 3 - xDivide, yDrawView * 3 - xDivide);

		path.lineTo(xDrawView * 2, heightDraw);

		path.lineTo(xDrawView + xDivide, yDrawView * 3 - xDivide);

		path.lineTo(0, yDrawView * 2);

		path.lineTo(xDrawView + xDivide, yDrawView + xDivide);
		path.close();


		// Shifts the star from the box's origin to the view centre. width / 2 is integer division,
		// while widthDraw / 2f is not.
		path.offset((width / 2) - (widthDraw / 2f), (height / 2) - (heightDraw / 2f));
		return path;
	}

}
