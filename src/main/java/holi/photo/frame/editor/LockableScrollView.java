/*
 * A ScrollView whose scrolling can be switched off at runtime. While disabled, it neither
 * intercepts touches from children nor starts a new gesture on ACTION_DOWN.
 */
package holi.photo.frame.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {
    private boolean scrollingEnabled = true;

    public LockableScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false while disabled leaves every touch with the child views.
        return this.scrollingEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Every action but ACTION_DOWN goes straight to ScrollView so a gesture
        // already under way can finish.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(motionEvent);
        }
        // Returning false for ACTION_DOWN when disabled means this view receives no later events
        // of that gesture.
        return this.scrollingEnabled && super.onTouchEvent(motionEvent);
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }
}
