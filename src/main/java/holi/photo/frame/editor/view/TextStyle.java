/*
 * Plain holder of the text sticker's settings; it applies nothing itself, and
 * BorderView.setTextInfo reads every field.
 */
package holi.photo.frame.editor.view;

import android.graphics.Typeface;

/**
 * The text that DialogInputText edits: the string, its colours, style (0 plain, 1 bold, 2 italic,
 * 3 underline, 4 strike-through), gravity and typeface.
 */
public class TextStyle {
    private String text;
    /**
     * The colours are Android ARGB ints, so the default 0 is fully transparent.
     */
    private int textColor;
    private int backgroundColor;
    private int styleType;
    /**
     * In BorderView, 1 means left, 2 means right, and anything else centres the text.
     */
    private int gravityType;
    /**
     * Null until setTypeface is called.
     */
    private Typeface typeface;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public int getGravityType() {
        return gravityType;
    }

    public void setGravityType(int gravityType) {
        this.gravityType = gravityType;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
