/*
 * Callbacks through which ZoomLayout reports touch down and up and pinch-zoom progress.
 */
package love.xiaopo.flying.photo;

public interface ZoomListener {
    void onTouchUp();

    void onScaleFinished(float scaleFactor);

    void onScaleChanged(float scale);

    void onScaleFactorChanged(float scaleFactor);

    void onTouchDown();
}
