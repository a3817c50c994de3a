package holi.photo.frame.editor.model;

import holi.photo.frame.editor.ui.types.FrameShape;

/**
 * One cell of a collage layout: its box on the layout canvas, its clip shape, and the ratios by
 * which the spacing insets each side (0.5 for an edge shared with a neighbour, 1.0 for an outer
 * edge). Cells whose boxes overlap or that float over a background switch the edge insets off.
 */
public class LayoutCell {
    private final int index;
    private final float x;
    private final float y;
    private final float width;
    private final float height;
    private FrameShape shape = FrameShape.NONE;
    /**
     * True by default. setBorderVisible, setEnabled and setFillEnabled all write this one flag.
     */
    private boolean edgeRatios = true;
    /**
     * All four side ratios start at 0 until the layout sets them.
     */
    private float leftRatio;
    private float rightRatio;
    private float topRatio;
    private float bottomRatio;

    public LayoutCell(int index, float x, float y, float width, float height) {
        this.index = index;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public FrameShape getShape() {
        return shape;
    }

    public void setShape(FrameShape shape) {
        this.shape = shape;
    }

    public boolean hasEdgeRatios() {
        return edgeRatios;
    }

    /**
     * Same flag as setEnabled and setFillEnabled, so whichever of the three runs last decides.
     */
    public void setBorderVisible(boolean visible) {
        edgeRatios = visible;
    }

    public void setEnabled(boolean enabled) {
        edgeRatios = enabled;
    }

    public void setFillEnabled(boolean fill) {
        edgeRatios = fill;
    }

    public float getLeftRatio() {
        return leftRatio;
    }

    public void setLeftRatio(float leftRatio) {
        this.leftRatio = leftRatio;
    }

    public float getRightRatio() {
        return rightRatio;
    }

    public void setRightRatio(float rightRatio) {
        this.rightRatio = rightRatio;
    }

    public float getTopRatio() {
        return topRatio;
    }

    public void setTopRatio(float topRatio) {
        this.topRatio = topRatio;
    }

    public float getBottomRatio() {
        return bottomRatio;
    }

    public void setBottomRatio(float bottomRatio) {
        this.bottomRatio = bottomRatio;
    }
}
