/*
 * An image view that starts with no bitmap and records its own laid-out width and height once, on
 * the first global layout pass, into public fields that callers read through the getters or
 * overwrite through the setters. Until that pass runs, both sizes are 0.
 */
package holi.photo.frame.editor.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.helper.ImageUtils;
import app.ui.helper.Logger;

public class FrameView  extends AppCompatImageView {

    public int heightFrameView;
    public int widthFrameView;

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        setImageBitmap(null);

        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        ViewSizeListener viewSizeListener = new ViewSizeListener();
        viewTreeObserver.addOnGlobalLayoutListener(viewSizeListener);
    }

    public int getHeightFrameView() {
        return heightFrameView;
    }

    public int getWidthFrameView() {
        return widthFrameView;
    }

    public void setHeightFrameView(int heightFrameView) {
        this.heightFrameView = heightFrameView;
    }

    public void setWidthFrameView(int widthFrameView) {
        this.widthFrameView = widthFrameView;
    }

    class ViewSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // getWidth and getHeight only hold real values after layout, which is why they are
            // read in this callback rather than in the constructor.
            widthFrameView = getWidth();
            heightFrameView = getHeight();

            Logger.logError("PhotoEditorActivity2", "widthFrameView = " + widthFrameView);
            Logger.logError("PhotoEditorActivity2", "heightFrameView = " + heightFrameView);

            // Unregistering after the first callback makes the capture one-shot: later layout
            // passes, including size changes, no longer update the fields.
            ImageUtils.removeLayoutListener(FrameView.this, this);
        }
    }
}
