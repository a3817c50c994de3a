/*
 * A ListView that reports itself as a text editor, so the input method may treat it as an editing
 * target.
 */
package holi.photo.frame.editor.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FocusableListView extends ListView {

    public FocusableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

}
