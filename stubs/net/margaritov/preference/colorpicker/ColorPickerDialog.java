// Stand-in for margaritov's ColorPickerDialog (not served here): it hands on to ambilwarna's
// AmbilWarnaDialog and reports the colour chosen there.
package net.margaritov.preference.colorpicker;

import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorPickerDialog {
    private final Context context;
    private int color;
    private boolean alphaSliderVisible;
    private OnColorChangedListener listener;

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public ColorPickerDialog(Context context, int initialColor) {
        this.context = context;
        this.color = initialColor;
    }

    public void setAlphaSliderVisible(boolean visible) {
        this.alphaSliderVisible = visible;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AmbilWarnaDialog(context, color, alphaSliderVisible, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int chosen) {
                color = chosen;
                if (listener != null) listener.onColorChanged(chosen);
            }
        }).show();
    }
}
