package holi.photo.frame.editor.canvas;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One text on the mirror picture: the string drawn at (x, y) with paint, through matrix. On the
 * picture the matrix is in picture coordinates; while a CanvasState edits the text it is in screen
 * coordinates, and applyMatrix brings it back.
 */
public class TextData implements Serializable {
    public String text = "Preview Text";
    public float x;
    public float y;
    /**
     * Paint and Matrix are not Serializable; writeObject and readObject store their parts by hand.
     */
    public transient Paint paint;
    public transient Matrix matrix = new Matrix();
    /**
     * Written with the object, but the typeface is not; after reading, applyFont with this path
     * sets it on the paint again.
     */
    private String fontPath;

    public TextData(float textSize) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);
    }

    TextData(TextData other) {
        text = other.text;
        x = other.x;
        y = other.y;
        // Paint and matrix are new objects, so changing the copy leaves the original as it is.
        paint = new Paint(other.paint);
        matrix = new Matrix(other.matrix);
        fontPath = other.fontPath;
    }

    public String getFontPath() {
        return fontPath;
    }

    /**
     * Keeps the font's asset path and sets its typeface on the paint; a font that can't be loaded
     * leaves the typeface as it was.
     */
    public void applyFont(String fontPath, Context context) {
        this.fontPath = fontPath;
        if (fontPath != null) {
            android.graphics.Typeface typeface = FontLoader.load(context, fontPath);
            if (typeface != null) {
                paint.setTypeface(typeface);
            }
        }
    }

    /**
     * Takes the matrix from screen coordinates back to those of the picture that viewMatrix draws.
     */
    public void applyMatrix(Matrix viewMatrix) {
        Matrix inverse = new Matrix();
        // A matrix that can't be inverted, such as one with a zero scale, leaves this text's
        // matrix unchanged.
        if (viewMatrix.invert(inverse)) {
            matrix.postConcat(inverse);
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // The order is color, size, then the nine matrix values; readObject must read them in this
        // same order.
        out.writeInt(paint.getColor());
        out.writeFloat(paint.getTextSize());
        float[] values = new float[9];
        matrix.getValues(values);
        for (float value : values) {
            out.writeFloat(value);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Rebuilt with anti-alias, color and size only; no other paint setting is restored.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(in.readInt());
        paint.setTextSize(in.readFloat());
        float[] values = new float[9];
        for (int i = 0; i < values.length; i++) {
            values[i] = in.readFloat();
        }
        matrix = new Matrix();
        matrix.setValues(values);
    }
}
