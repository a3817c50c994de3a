// Stand-in for the margaritov ColorPickerPreference library's ColorPickerDialog (not served on
// Maven Central): it hands the picking on to the ambilwarna colour picker dialog.
package net.margaritov.preference.colorpicker;

import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Unlike the library class, this is not a Dialog; show() builds a new AmbilWarnaDialog.
 */
public class ColorPickerDialog {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final Context context;
    private int color;
    private boolean alphaSliderVisible;
    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        this.context = context;
        this.color = initialColor;
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the picker at the last chosen colour; the listener hears the colour confirmed with OK.
     */
    public void show() {
        new AmbilWarnaDialog(context, color, alphaSliderVisible, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int picked) {
                color = picked;
                if (listener != null) {
                    listener.onColorChanged(picked);
                }
            }
        }).show();
    }
}
