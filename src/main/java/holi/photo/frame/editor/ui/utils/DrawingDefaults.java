package holi.photo.frame.editor.ui.utils;

import android.graphics.Matrix;
import android.graphics.Paint;

public class DrawingDefaults {
    public DrawingDefaults() {
        new Matrix();
        new Paint(Paint.FILTER_BITMAP_FLAG);
    }

}
