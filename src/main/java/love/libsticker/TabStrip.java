package love.libsticker;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row that holds TabIconIndicatorLibSticker's tabs, styled by the given theme attribute.
 */
class TabStrip extends LinearLayout {

    public TabStrip(Context context, int defStyleAttr) {
        // No attribute set is passed, so the look comes only from defStyleAttr.
        super(context, null, defStyleAttr);
    }
}
