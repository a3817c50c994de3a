/*
 * Builds a text sticker as a RelativeLayout of three children: a border image stretched over the
 * text's box, the TextView, and a small delete handle at the top left. setTextInfo copies a
 * TextStyle onto the TextView, and setBorderVisibility shows or hides the border and the handle
 * together. Touch events go to a StickerTouchListener that calls back onTouchDown, onTouchMove and
 * onTouchUp here, and each is passed on to the BorderListener once setTouchCallback has set one.
 */
package holi.photo.frame.editor.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import holi.photo.frame.editor.R;

/**
 * Text sticker, the text twin of StickerView2: the text of a TextStyle over a border image, with a
 * delete handle at the top left. Dragging and two-finger rotation go through StickerTouchListener,
 * and a double tap asks the listener to edit the text.
 */
public class BorderView extends RelativeLayout implements StickerTouchListener.TouchCallback {
    private final TextView textView;
    private final ImageView borderImage;
    private final ImageView deleteHandle;
    private TextStyle textInfo;
    private BorderListener listener;
    /**
     * Only setBorderVisibility changes this flag, and getBorderVisibility reports it without
     * looking at the views.
     */
    private boolean borderVisible = false;

    /**
     * Callbacks for the screen that owns the sticker; onDoubleTap always receives this BorderView.
     */
    public interface BorderListener {
        void onDoubleTap(View view);

        void onTouchDown(View view);

        void onTouchUp(View view);

        void onTouchMove(View view);
    }

    public BorderView(Context context) {
        super(context);
        // 20 dp handles, as in StickerView2
        int handleSize = (int) (20 * Resources.getSystem().getDisplayMetrics().density);

        // The generated id lets the border's four ALIGN rules name the text view as their anchor;
        // without an id those rules would have nothing to refer to.
        textView = new TextView(context);
        textView.setId(View.generateViewId());
        textView.setTextSize(24);
        textView.setPadding(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        LayoutParams textLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Padding and margin are each half a handle. At density 2 the handle is 40 px, so the text
        // box starts at (20, 20); the handle spans 0 to 40 and its centre lands on the box's
        // top-left corner.
        textLayout.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);

        // The border is drawn beneath the text and spans exactly the text's box.
        borderImage = new ImageView(context);
        borderImage.setImageResource(R.drawable.textlib_border_gray);
        borderImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The zero size is replaced by the four ALIGN rules, so the border grows and shrinks with
        // the text box.
        LayoutParams borderLayout = new LayoutParams(0, 0);
        borderLayout.addRule(ALIGN_LEFT, textView.getId());
        borderLayout.addRule(ALIGN_TOP, textView.getId());
        borderLayout.addRule(ALIGN_RIGHT, textView.getId());
        borderLayout.addRule(ALIGN_BOTTOM, textView.getId());

        deleteHandle = new ImageView(context);
        deleteHandle.setImageResource(R.drawable.sticker_delete1);
        deleteHandle.setOnClickListener(new DeleteClickListener());

        // Children draw in the order they are added: the border goes under the text, and the
        // handle goes on top, where it also gets touches first.
        addView(borderImage, borderLayout);
        addView(textView, textLayout);
        // With no position rules the handle sits at the layout's top left.
        addView(deleteHandle, new LayoutParams(handleSize, handleSize));

        LayoutParams layout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT only takes effect when the parent is a RelativeLayout.
        layout.addRule(CENTER_IN_PARENT);
        setLayoutParams(layout);

        // Rotation is switched on, touch callbacks come back to this view, and the gesture
        // detector sees the same events, which is how double taps reach DoubleTapGestureListener.
        setOnTouchListener(new StickerTouchListener()
                .setRotatable(true)
                .setCallback(this)
                .setGestureDetector(new GestureDetector(context, new DoubleTapGestureListener())));
    }

    public void setTouchCallback(BorderListener listener) {
        this.listener = listener;
    }

    public TextStyle getTextInfo() {
        return textInfo;
    }

    /**
     * Shows the text with its colours, typeface, style and alignment.
     */
    public void setTextInfo(TextStyle textInfo) {
        this.textInfo = textInfo;
        textView.setText(textInfo.getText());
        textView.setTextColor(textInfo.getTextColor());
        textView.setBackgroundColor(textInfo.getBackgroundColor());
        int styleType = textInfo.getStyleType();
        // Style 1 is bold and 2 is italic. Any other value, 3 and 4 included, uses the normal
        // typeface, and 3 and 4 are drawn with a paint flag below.
        textView.setTypeface(textInfo.getTypeface(), styleType == 1 ? Typeface.BOLD : styleType == 2 ? Typeface.ITALIC : Typeface.NORMAL);
        // Both decoration flags are cleared first, so going from style 3 back to 0 removes the
        // underline instead of keeping it.
        int paintFlags = textView.getPaintFlags() & ~(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        if (styleType == 3) {
            paintFlags |= Paint.UNDERLINE_TEXT_FLAG;
        } else if (styleType == 4) {
            paintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;
        }
        textView.setPaintFlags(paintFlags);
        int gravityType = textInfo.getGravityType();
        // 1 is left, 2 is right, and any other value, 0 included, centres the text.
        textView.setGravity(gravityType == 1 ? Gravity.LEFT : gravityType == 2 ? Gravity.RIGHT : Gravity.CENTER);
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        borderImage.setVisibility(visible ? VISIBLE : GONE);
        deleteHandle.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onTouchDown(View view) {
        // With no listener set, touch events are dropped here.
        if (listener != null)
            listener.onTouchDown(view);
    }

    @Override
    public void onTouchUp(View view) {
        if (listener != null)
            listener.onTouchUp(view);
    }

    @Override
    public void onTouchMove(View view) {
        if (listener != null)
            listener.onTouchMove(view);
    }

    class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap(BorderView.this);
            }
            // Returns true, so the double tap is consumed even when no listener is set.
            return true;
        }
    }

    /**
     * Removes the sticker straight from its parent; no BorderListener method is called.
     */
    class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ((ViewGroup) getParent()).removeView(BorderView.this);
        }
    }
}
