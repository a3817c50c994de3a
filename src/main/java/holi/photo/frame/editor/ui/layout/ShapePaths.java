package holi.photo.frame.editor.ui.layout;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Clip shapes for a single-photo collage, drawn on a 10000-unit square. The list index is the
 * single-photo layout index minus one: 1 square, 2 circle, 3 rounded square, 4 heart, 5 diamond,
 * 6 triangle, 7 hexagon, 8 octagon, 9 star.
 */
public class ShapePaths {
    private static final float SIZE = 10000f;

    /**
     * The list order is the shape index, so a new shape must go at the end to keep the existing
     * indices.
     */
    public static ArrayList<Path> buildPaths() {
        ArrayList<Path> paths = new ArrayList<>();
        Path square = new Path();
        square.addRect(0, 0, SIZE, SIZE, Path.Direction.CW);
        paths.add(square);
        paths.add(CollageShapes.circlePath(SIZE, SIZE, Path.Direction.CW));
        Path rounded = new Path();
        // The corner radius is SIZE / 8, which is 1250 of the 10000 units.
        rounded.addRoundRect(new RectF(0, 0, SIZE, SIZE), SIZE / 8, SIZE / 8, Path.Direction.CW);
        paths.add(rounded);
        paths.add(CollageShapes.heartPath(SIZE, SIZE));
        paths.add(polygon(4, 1f));
        paths.add(polygon(3, 1f));
        paths.add(polygon(6, 1f));
        paths.add(polygon(8, 1f));
        // With five corners and ratio 0.4, the star has 10 points: outer ones at radius 5000 and
        // inner ones at radius 2000.
        paths.add(polygon(5, 0.4f));
        return paths;
    }

    /**
     * A regular polygon with its first corner at the top centre. With an inner ratio below 1 every
     * second point is pulled in to that fraction of the radius, which makes a star.
     */
    private static Path polygon(int corners, float innerRatio) {
        Path path = new Path();
        // A star needs one inner point between each pair of corners, so it has twice as many
        // points.
        int points = innerRatio < 1f ? corners * 2 : corners;
        for (int i = 0; i < points; i++) {
            // Starting at -π/2 puts point 0 at the top centre, because y grows downward on the
            // canvas.
            double angle = -Math.PI / 2 + 2 * Math.PI * i / points;
            // Only odd points are pulled in, so point 0 stays an outer corner.
            float radius = (i % 2 == 1 && innerRatio < 1f) ? SIZE / 2 * innerRatio : SIZE / 2;
            float x = SIZE / 2 + (float) (radius * Math.cos(angle));
            float y = SIZE / 2 + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
