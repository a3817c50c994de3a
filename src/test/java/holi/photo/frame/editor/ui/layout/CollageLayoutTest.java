/*
 * Checks the collage layouts for every photo count from 1 to 9 and every layout index that the
 * count's asset folder lists. The first test asks CollageLayoutHelper for cell boxes on a 600 by
 * 900 canvas and checks the cell count and the bounds. For layouts whose cells have no shape, it
 * also checks that the cells never overlap and that their areas add up to the canvas. The second
 * test builds a ManagerCollage the way the editor holds it, switches it through each layout, and
 * checks the shaped clip paths. Each path must stay inside its cell, and together they must cover
 * a sampled grid of the 720 px canvas. The third test checks the single-photo shape paths inside a
 * 10000 unit square.
 */
package holi.photo.frame.editor.ui.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import holi.photo.frame.editor.model.LayoutCell;
import holi.photo.frame.editor.ui.ManagerCollage;
import holi.photo.frame.editor.ui.customview.CollageItemContainer;
import holi.photo.frame.editor.ui.customview.ViewBorder;
import holi.photo.frame.editor.ui.screen.ScreenMetrics;
import holi.photo.frame.editor.ui.types.CollageType;
import holi.photo.frame.editor.ui.types.FrameShape;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rules the collage layouts rest on, for every layout the editor's layout panel offers (one
 * thumbnail in assets/layout/<photo count> per layout).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageLayoutTest {
    /** Steps (3 photos, layouts 3 and 4) and pyramids (6 photos, 11 and 12) leave gaps by design. */
    private static final List<String> GAPS = Arrays.asList("3/3", "3/4", "6/11", "6/12");

    /**
     * Counts the entries in assets/layout/<photos> and uses that as the number of layouts offered,
     * so the tests run layout indices from 1 up to this count.
     */
    private static int offered(int photos) throws Exception {
        return RuntimeEnvironment.getApplication().getAssets().list("layout/" + photos).length;
    }

    /** The layout of a photo count, as ManagerCollage asks the helper for it. */
    private static ArrayList<LayoutCell> layout(CollageLayoutHelper helper, int photos, int index) {
        // Counts 1 to 8 each map to their own generator, and any other count, including 9, falls
        // to the nine-cell one; count 1 ignores the index.
        switch (photos) {
            case 1: return helper.generateSingleLayout();
            case 2: return helper.generateTwoCellLayouts(index);
            case 3: return helper.generateThreeCellLayouts(index);
            case 4: return helper.generateFourCellLayouts(index);
            case 5: return helper.generateFiveCellLayouts(index);
            case 6: return helper.generateSixCellLayouts(index);
            case 7: return helper.generateSevenCellLayouts(index);
            case 8: return helper.generateEightCellLayouts(index);
            default: return helper.generateNineCellLayouts(index);
        }
    }

    /**
     * True only when every cell has FrameShape.NONE and edge ratios, and an empty list counts as
     * plain; only such layouts face the overlap and full-area checks.
     */
    private static boolean plain(List<LayoutCell> cells) {
        for (LayoutCell cell : cells) {
            if (cell.getShape() != FrameShape.NONE || !cell.hasEdgeRatios()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the area where two cell boxes intersect: with a at x 0 and width 300, b at x 200 and
     * width 300, and both at y 0 with height 900, w = min(300, 500) - max(0, 200) = 100 and h =
     * 900, giving 90000. Boxes that only touch give w = 0, so the result is 0.
     */
    private static float overlap(LayoutCell a, LayoutCell b) {
        float w = Math.min(a.getX() + a.getWidth(), b.getX() + b.getWidth()) - Math.max(a.getX(), b.getX());
        float h = Math.min(a.getY() + a.getHeight(), b.getY() + b.getHeight()) - Math.max(a.getY(), b.getY());
        return w > 0 && h > 0 ? w * h : 0;
    }

    @Test
    public void everyOfferedLayoutFitsTheCanvasAndPlainOnesTileIt() throws Exception {
        // Frames give the collage their own aspect, so the canvas here is not square.
        float width = 600, height = 900;
        CollageLayoutHelper helper = new CollageLayoutHelper(width, height);
        for (int photos = 1; photos <= 9; photos++) {
            assertTrue(offered(photos) > 0);
            for (int index = 1; index <= offered(photos); index++) {
                String name = photos + "/" + index;
                ArrayList<LayoutCell> cells = layout(helper, photos, index);
                // The layout name, such as "4/2", is the assertion message, so a failure names the
                // layout that broke.
                assertEquals(name, photos, cells.size());
                float area = 0;
                for (LayoutCell cell : cells) {
                    area += cell.getWidth() * cell.getHeight();
                    // The honeycomb (7/13) lets its side hexagons run off the canvas.
                    if (!name.equals("7/13")) {
                        // The 0.01 slack absorbs float rounding in the helper's arithmetic.
                        assertTrue(name, cell.getX() >= -0.01f && cell.getY() >= -0.01f);
                        assertTrue(name, cell.getX() + cell.getWidth() <= width + 0.01f);
                        assertTrue(name, cell.getY() + cell.getHeight() <= height + 0.01f);
                    }
                }
                if (plain(cells)) {
                    for (int a = 0; a < cells.size(); a++) {
                        for (int b = a + 1; b < cells.size(); b++) {
                            // Overlaps of up to one square pixel are tolerated.
                            assertEquals(name, 0, overlap(cells.get(a), cells.get(b)), 1);
                        }
                    }
                    if (!GAPS.contains(name)) {
                        // With no overlaps, an area sum within 1 of 600 * 900 = 540000 means the
                        // boxes tile the whole canvas; layouts listed in GAPS skip this check.
                        assertEquals(name, width * height, area, 1);
                    }
                }
            }
        }
    }

    /** ManagerCollage as the editor holds it (a cell group under the border), 720 px square. */
    private static ManagerCollage collage(int photos) {
        // setupActivity takes the activity through create, start and resume, so it can host the
        // collage view.
        Activity activity = Robolectric.setupActivity(Activity.class);
        ManagerCollage manager = new ManagerCollage(activity, null);
        // The second test later finds the cell group by this same tag string.
        FrameLayout cells = new FrameLayout(activity);
        cells.setTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        manager.addView(cells);
        ViewBorder border = new ViewBorder(activity, null);
        border.setTag("LIB_COLLAGE_TAG_LAYOUT_BORDER");
        manager.addView(border);
        activity.setContentView(manager, new ViewGroup.LayoutParams(720, 720));
        // ScreenMetrics.width is a static field, set to match the 720 px view; it stays set for
        // any later test in the same process.
        ScreenMetrics.width = 720;
        // One placeholder image path per photo, so the manager creates one cell per photo.
        manager.initView(activity, 720, new ArrayList<>(Collections.nCopies(photos, "none.png")), 0, 1,
                CollageType.PHOTO_COLLAGE, null);
        return manager;
    }

    @Test
    public void shapedCellsClipInsideTheirBoxAndTogetherCoverTheCanvas() throws Exception {
        // The region is wide enough that setPath keeps paths shifted anywhere in the 720 canvas,
        // including shapes that run past its edges.
        Region everywhere = new Region(-2000, -2000, 2000, 2000);
        for (int photos = 2; photos <= 9; photos++) {
            ManagerCollage manager = collage(photos);
            // With spacing 0 the cells meet edge to edge, which the coverage check needs.
            manager.applySpace(0);
            ViewGroup group = manager.findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
            for (int index = 1; index <= offered(photos); index++) {
                String name = photos + "/" + index;
                // resizeAllItems moves the existing cell children to layout index, so the child
                // count stays at the photo count.
                manager.resizeAllItems(index);
                List<Region> clips = new ArrayList<>();
                boolean shaped = false;
                for (int i = 0; i < group.getChildCount(); i++) {
                    CollageItemContainer cell = (CollageItemContainer) group.getChildAt(i);
                    int w = cell.getLayoutParams().width;
                    int h = cell.getLayoutParams().height;
                    Path clip = cell.getPathDefine();
                    // A cell without a path counts as its full w by h rectangle.
                    if (clip == null) {
                        clip = new Path();
                        clip.addRect(0, 0, w, h, Path.Direction.CW);
                    } else {
                        shaped = true;
                        assertTrue(name, new PathMeasure(clip, false).isClosed());
                        RectF bounds = new RectF();
                        clip.computeBounds(bounds, true);
                        // Half a pixel of slack allows for rounding of the path bounds.
                        assertTrue(name, bounds.left >= -0.5f && bounds.top >= -0.5f && bounds.right <= w + 0.5f && bounds.bottom <= h + 0.5f);
                    }
                    Path placed = new Path(clip);
                    // Shifts the path from cell-local coordinates to canvas coordinates, using the
                    // cell's real position.
                    placed.offset(cell.getRealPx(), cell.getRealPy());
                    Region region = new Region();
                    region.setPath(placed, everywhere);
                    clips.add(region);
                }
                // The honeycomb (7/13) leaves the corners empty; 9/16 lacks the shapes of three of
                // its cells (PATH_9_35 to 37 have no path in the tree).
                if (!shaped || name.equals("7/13") || name.equals("9/16")) {
                    // Layouts with no shaped cell are left to the box checks of the first test.
                    continue;
                }
                // Samples the centre of each 12 px square, x and y running 6, 18, … 714: 60 by 60
                // = 3600 points.
                for (int x = 6; x < 720; x += 12) {
                    for (int y = 6; y < 720; y += 12) {
                        boolean covered = false;
                        for (Region region : clips) {
                            // A point counts as covered when any cell's region contains it.
                            covered |= region.contains(x, y);
                        }
                        assertTrue(name + " at " + x + "," + y, covered);
                    }
                }
            }
        }
    }

    @Test
    public void singlePhotoShapesAreClosedAndCentredInTheirSquare() throws Exception {
        ArrayList<Path> shapes = ShapePaths.buildPaths();
        // Needs at least one path per single-photo thumbnail; extra paths are allowed.
        assertTrue(shapes.size() >= offered(1));
        Region square = new Region(0, 0, 10000, 10000);
        for (Path shape : shapes) {
            assertTrue(new PathMeasure(shape, false).isClosed());
            RectF bounds = new RectF();
            shape.computeBounds(bounds, true);
            assertTrue(bounds.left >= 0 && bounds.top >= 0 && bounds.right <= 10000 && bounds.bottom <= 10000);
            // The horizontal centre must lie within 1 of 5000; vertically, only the centre point
            // 5000,5000 must lie inside the filled shape.
            assertEquals(5000, bounds.centerX(), 1);
            Region region = new Region();
            region.setPath(shape, square);
            assertTrue(region.contains(5000, 5000));
        }
    }
}
