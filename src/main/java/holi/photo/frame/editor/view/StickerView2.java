/*
 * A RelativeLayout sticker that stacks a border image, the sticker image and four corner handles:
 * delete at top-left, flip at top-right, rotate at bottom-left and scale at bottom-right. Body
 * drag, two-finger rotation and double tap come from a StickerTouchListener and GestureDetector
 * set up in init, which forward events to an optional StickerListener. The rotate handle turns the
 * whole sticker around its on-screen center. The scale handle resizes the sticker by rewriting its
 * RelativeLayout params, so the sticker must sit inside a RelativeLayout. Both handles record
 * start values in shared fields on ACTION_DOWN and read them on ACTION_MOVE, so every drag must
 * begin with a down event.
 */
package holi.photo.frame.editor.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.io.File;

import holi.photo.frame.editor.R;

public class StickerView2 extends RelativeLayout implements StickerTouchListener.TouchCallback {
    private Bitmap mainBitmap = null;

    public ImageView mainImage;

    private ImageView scaleHandle;
    private ImageView borderImage;
    private ImageView rotateHandle;
    private ImageView flipHandle;
    private ImageView deleteHandle;

    /**
     * Rotate-handle state: the sticker's rotation and the finger angle at the start of the drag,
     * in degrees.
     */
    double startAngle = 0;
    /**
     * Scale-handle state captured on ACTION_DOWN: starting margins, size and raw touch point, used
     * as the base for every move.
     */
    int startTopMargin;
    int startLeftMargin;
    int startHeight;
    int startWidth;

    int lock;
    int startTouchX;
    int startTouchY;
    private Context context;

    double startRotationDouble;
    /**
     * Screen center of the sticker, taken on rotate-handle down and used as the pivot for each
     * move angle.
     */
    float centerX;
    float centerY;
    /**
     * Handle size in pixels, which is also the lower bound below which the scale handle will not
     * shrink a side.
     */
    private int handleSize;
    /**
     * Starts at 150 dp and is updated to the layout size when a scale drag ends.
     */
    private int stickerWidth;
    private int stickerHeight;
    /**
     * Margins recorded when a scale drag ends.
     */
    private int savedLeftMargin;
    private int savedTopMargin;


    float mainWidth = 0;

    double rotationAngle = 0;
    double rotationOffset = 0;
    float startRotation = 0;

    float xPosition;
    float yPosition;



    /**
     * Alpha starts fully opaque at 255 and color starts as opaque black; each is updated only when
     * its setter succeeds.
     */
    private int hueProgress=0, alphaProgress=255,color= 0xff000000;


    public float getXPosition() {
        return this.xPosition;
    }



    public float getYPosition() {
        return this.yPosition;
    }

    private boolean borderVisible=false;

    private boolean colorFiltered=false;

    private StickerListener listener = null;

    private View.OnTouchListener scaleTouchListener;
    private View.OnTouchListener rotateTouchListener;

    private String mainImageUri = null;

    public String getColorType() {
        return colorType;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    private String colorType = "colored";

    public String getMainImageUri() {
        return mainImageUri;
    }

    Animation zoomAnimation;

    public int getHueProgress() {
        return hueProgress;
    }


    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }


    public int getStickerHeight() {
        return stickerHeight;
    }

    public int getStickerWidth() {
        return stickerWidth;
    }

    public float getMainHeight() {
        return mainHeight;
    }

    public float getMainWidth() {
        return mainWidth;
    }

    public int getAlphaProg() {
        return alphaProgress;
    }


    public int getColor() {
        return color;
    }

    /**
     * Goes through applyAlpha, so the stored value changes only if the image accepts it.
     */
    public void setAlphaProg(int alphaProg) {


        this.applyAlpha(alphaProg);
    }




    public Bitmap getMainImageBitmap() {
        return mainBitmap;
    }

    private String stickerPath="";

    public String getStickerPath() {
        return stickerPath;
    }

    public void setStickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    float mainHeight = 0;

public StickerView2( Context context) {
        super(context);

        init(context);
    }


    /**
     * Density comes from the system display metrics, not from the context argument, and the result
     * is truncated, e.g. 150 dp at density 2.75 gives 412 px (412.5 truncated).
     */
    public int dpToPx(Context context,int valueInDp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float px =  (valueInDp * metrics.density);

        return (int) px;


    }

    public void init(Context ctx) {
        context = ctx;
        mainImage = new ImageView(context);

        scaleHandle = new ImageView(context);
        borderImage = new ImageView(context);
        flipHandle = new ImageView(context);
        rotateHandle = new ImageView(context);
        deleteHandle = new ImageView(context);

        // All handles are 20 dp squares and the sticker starts as a 150 dp square.
        handleSize = dpToPx(context,20);
        stickerWidth = dpToPx(context,150);
        stickerHeight = dpToPx(context,150);

        scaleHandle.setImageResource(R.drawable.sticker_scale);
        borderImage.setImageResource(R.drawable.textlib_border_gray);
        flipHandle.setImageResource(R.drawable.sticker_flip);
        rotateHandle.setImageResource(R.drawable.sticker_rotate);
        deleteHandle.setImageResource(R.drawable.sticker_delete1);

      RelativeLayout.LayoutParams zoomLayout = new RelativeLayout.LayoutParams(stickerWidth, stickerHeight);

        RelativeLayout.LayoutParams mainImageLayout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mainImageLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        // These margins and the border's 12 are raw pixels, not dp, and they inset the image and
        // border from the handles' corners.
        mainImageLayout.setMargins(8, 8, 8, 8);


        RelativeLayout.LayoutParams scaleLayout = new RelativeLayout.LayoutParams(handleSize, handleSize);
        scaleLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        scaleLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams flipImageLayout = new RelativeLayout.LayoutParams(handleSize, handleSize);
        flipImageLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        flipImageLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams rotateLayout = new RelativeLayout.LayoutParams(handleSize, handleSize);
        rotateLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rotateLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        RelativeLayout.LayoutParams deleteImageLayout = new RelativeLayout.LayoutParams(handleSize, handleSize);
        deleteImageLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteImageLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        RelativeLayout.LayoutParams borderImageLayout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        borderImageLayout.setMargins(12, 12, 12, 12);

        // The params are RelativeLayout params, which ScaleTouchListener casts back when resizing.
        this.setLayoutParams(zoomLayout);
        // Children are added bottom to top: border, image, then handles. Later children draw over
        // earlier ones and receive touches first, so the handles sit above the image.
        this.addView(borderImage);
        borderImage.setLayoutParams(borderImageLayout);
        borderImage.setTag("border_iv");
        this.addView(mainImage);
        mainImage.setLayoutParams(mainImageLayout);
        this.addView(flipHandle);
        flipHandle.setLayoutParams(flipImageLayout);
        flipHandle.setOnClickListener(new FlipClickListener());
        this.addView(rotateHandle);
        rotateHandle.setLayoutParams(rotateLayout);
        rotateHandle.setOnTouchListener(rotateTouchListener = new StickerView2.RotateTouchListener());
        this.addView(deleteHandle);
        deleteHandle.setLayoutParams(deleteImageLayout);
        deleteHandle.setOnClickListener(new StickerView2.DeleteClickListener());
        this.addView(scaleHandle);
        scaleHandle.setLayoutParams(scaleLayout);
        scaleHandle.setOnTouchListener(scaleTouchListener = new StickerView2.ScaleTouchListener());
        scaleHandle.setTag("scale_iv");

        zoomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_in);

        // Must run before setTouchEnabled, which hands gestureDetector to the touch listener; in
        // the other order the listener would get null and double taps would go undetected.
        initGestures();
        this.setTouchEnabled(true);


    }

    private GestureDetector gestureDetector = null;

    private void initGestures()
    {
        gestureDetector = new GestureDetector(context,new DoubleTapGestureListener());
    }


    /**
     * Each call with true installs a fresh StickerTouchListener, which drops any pointer state of
     * the old one. The return value simply echoes the flag.
     */
    public boolean setTouchEnabled(boolean enabled) {
        if (enabled) {
            StickerTouchListener touchListener = new StickerTouchListener();
            touchListener.setRotatable(true);
            touchListener.setCallback(this);
            touchListener.setGestureDetector(gestureDetector);

            this.setOnTouchListener(touchListener);
            return true;
        } else {
            this.setOnTouchListener(null);
            return false;
        }
    }




    public void setMainImageBitmap(Bitmap bitmap) {
        mainImage.setImageBitmap(bitmap);
    }

    /**
     * Uses ImageView.setAlpha(int), which takes 0 to 255. alphaProgress is updated only if that
     * call does not throw, and any exception is swallowed silently.
     */
    public void applyAlpha(int alpha)
    {
        try {
            this.mainImage.setAlpha(alpha);
            this.alphaProgress = alpha;
        }catch (Exception e){}
    }

    public void setMainImageUri(String mainImageUri) {
        this.mainImageUri = mainImageUri;
    }

    public StickerView2 setListener(StickerListener stickerListener) {
        this.listener = stickerListener;
        return this;
    }

    /**
     * The three TouchCallback methods only relay StickerTouchListener events to the
     * StickerListener, if one is set.
     */
    @Override
    public void onTouchDown(View view) {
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

    /**
     * Receives the sticker's events. The handle callbacks receive this sticker itself, while
     * onDelete gets no view.
     */
    public interface StickerListener {
        void onDoubleTap(View view);

        void onDelete();

        void onScaleDown(View view);

        void onScaleMove(View view);

        void onScaleUp(View view);

        void onRotateDown(View view);

        void onRotateMove(View view);

        void onRotateUp(View view);

        void onTouchDown(View view);

        void onTouchUp(View view);

        void onTouchMove(View view);
    }

    public void setStrPath(String stickerPath) {




        try {
            // Any path containing "gif" anywhere, not just as an extension, is loaded as an
            // animated GIF. Glide is bound to the application context, so loading is not tied to
            // an activity's lifecycle.
            if (stickerPath.contains("gif")) {
                Glide.with(context.getApplicationContext())
                        .asGif()
                        .load(Uri.fromFile(new File(stickerPath)))
                        .into(mainImage);
            } else
            {
                Glide.with(context.getApplicationContext())
                        .load(Uri.fromFile(new File(stickerPath)))

                        .into(mainImage);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        // The path is stored even when loading failed; a null path throws inside the try, is
        // caught, and null is still stored.
        this.stickerPath = stickerPath;
    }



    public void setBorderVisibility(boolean visible) {


        borderVisible = visible;

        // Hiding removes the border, all four handles and the background, so the image alone
        // remains and any colorFiltered tint is reapplied.
        if (!visible) {
            borderImage.setVisibility(GONE);
            scaleHandle.setVisibility(GONE);
            flipHandle.setVisibility(GONE);
            rotateHandle.setVisibility(GONE);
            deleteHandle.setVisibility(GONE);

            this.setBackgroundResource(0);
            if(colorFiltered)
            mainImage.setColorFilter(Color.parseColor("#303828"));

            return;
        }


        // Showing changes the views only when the border is not already visible, so repeated
        // touch-downs do no extra work.
        if(borderImage.getVisibility() != VISIBLE)
        {
            borderImage.setVisibility(VISIBLE);
            scaleHandle.setVisibility(VISIBLE);
            flipHandle.setVisibility(VISIBLE);
            rotateHandle.setVisibility(VISIBLE);
            deleteHandle.setVisibility(VISIBLE);

            borderImage.setImageResource(R.drawable.textlib_border_gray);
        }




    }

    public void setColor(int color) {
        try {
           // ImageView.setColorFilter(int) tints the image with SRC_ATOP blending. color is stored
           // only if the call does not throw.
           this.mainImage.setColorFilter(color);
            this.color=color;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public boolean getBorderVisibility()
    {
        return borderVisible;
    }


    /**
     * Forwards down, single-tap-up and double-tap to the listener; its long-press, scroll and
     * double-tap-event hooks do nothing beyond returning.
     */
    class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {

            if (listener != null) {
                setListener(listener);
                listener.onTouchDown(StickerView2.this);
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            if (listener != null) {

                listener.onTouchUp(StickerView2.this);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);


            if (listener != null)
            {




            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            if (listener != null) {

            }
            return true;
        }


        @Override
        public boolean onDoubleTap(MotionEvent e) {

            if (listener != null) {
                listener.onDoubleTap(StickerView2.this);
            }
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {

            if (listener != null) {

            }
            return true;
        }


    }

    /**
     * The listener that initGestures actually installs; of all the gestures it only forwards
     * double taps, passing the sticker itself.
     */
    class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap(StickerView2.this);
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }
    }

    class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            // The parent is captured now because removal happens later, when the animation ends.
            final ViewGroup parent = (ViewGroup) StickerView2.this.getParent();
            zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal waits for the animation's end so the zoom animation plays out on
                    // screen before the sticker disappears.
                    parent.removeView(StickerView2.this);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            mainImage.startAnimation(zoomAnimation);
            // The border and handles disappear at once, and onDelete fires right away, before the
            // view is removed from its parent.
            setBorderVisibility(false);

            if (listener != null) {

                listener.onDelete();
            }
        }
    }

    class FlipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Mirrors only the image, not the border or handles: 0 becomes -180, -180 becomes 0,
            // and any other value, e.g. -90, becomes -180.
            mainImage.setRotationY(mainImage.getRotationY() == -180 ? 0 : -180);

            mainImage.invalidate();
            StickerView2.this.requestLayout();
        }
    }

    class RotateTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The touched view is the rotate handle and its parent is this sticker; the cast
            // throws if the handle is ever reparented.
            StickerView2 parent = (StickerView2) view.getParent();
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (parent != null)
                        parent.requestDisallowInterceptTouchEvent(true);
                    if (listener != null)
                        listener.onRotateDown(StickerView2.this);

                    // Raw screen coordinates are used throughout because the handle turns with the
                    // sticker, so its local coordinates would rotate under the finger.
                    Rect viewRect = new Rect();
                    ((View) view.getParent()).getGlobalVisibleRect(viewRect);
                    centerX = viewRect.exactCenterX();
                    centerY = viewRect.exactCenterY();


                    startRotationDouble = ((View) view.getParent()).getRotation();
                    startAngle = Math.atan2((centerY - motionEvent.getRawY()), (centerX - motionEvent.getRawX())) * 180 / Math.PI;
                    // The offset keeps the current rotation at the first move and then adds the
                    // change in finger angle. E.g. a sticker at 30 degrees touched at a 45 degree
                    // angle gives an offset of -15, and moving the finger to 60 degrees sets the
                    // rotation to 45.
                    rotationOffset = (startRotationDouble - startAngle);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (parent != null)
                        parent.requestDisallowInterceptTouchEvent(true);
                    if (listener != null)
                        listener.onRotateMove(StickerView2.this);
                    // The angle is not normalized, so crossing the atan2 boundary at plus or minus
                    // 180 makes the result jump by 360, which looks the same on screen.
                    rotationAngle = Math.atan2((centerY - motionEvent.getRawY()), (centerX - motionEvent.getRawX())) * 180 / Math.PI;
                    ((View) view.getParent()).setRotation((float) (rotationAngle + rotationOffset));
                    ((View) view.getParent()).invalidate();
                    ((View) view.getParent()).requestLayout();
                    break;
                case MotionEvent.ACTION_UP:
                    if (listener != null)
                        listener.onRotateUp(StickerView2.this);
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    class ScaleTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Coordinates are raw screen pixels truncated to int. param is the sticker's own
            // RelativeLayout params, which are edited in place and applied again on each move.
            StickerView2 parent = (StickerView2) view.getParent();
            int mAction = motionEvent.getAction();
            int newX = (int) motionEvent.getRawX();
            int newY = (int) motionEvent.getRawY();
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) StickerView2.this.getLayoutParams();

            switch (mAction) {
                case MotionEvent.ACTION_DOWN:
                    if (parent != null)
                        parent.requestDisallowInterceptTouchEvent(true);

                    if (listener != null)
                        listener.onScaleDown(StickerView2.this);

                    StickerView2.this.invalidate();

                    // The starting touch, size and margins form the fixed base for every move, so
                    // each move computes from the drag's start rather than from the previous step.
                    startTouchX = newX;
                    startTouchY = newY;
                    startWidth = StickerView2.this.getWidth();
                    startHeight = StickerView2.this.getHeight();

                    startLeftMargin = param.leftMargin;
                    startTopMargin = param.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (parent != null)
                        parent.requestDisallowInterceptTouchEvent(true);


                    if (listener != null)
                        listener.onScaleMove(StickerView2.this);

                    float x1 = startTouchX;
                    float y1 = startTouchY;
                    float x2 = newX;
                    float y2 = newY;

                    // The screen angle of the drag, folded into 0 to 360 degrees so that the
                    // sticker's rotation can be subtracted below.
                    float rawAngle = (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
                    if (rawAngle < 0) {
                        rawAngle += 360f;
                    }

                    int xDiff = newX - startTouchX;
                    int yDiff = newY - startTouchY;

                    double diagonalLengthOfTouch = Math.sqrt((xDiff * xDiff) + (yDiff * yDiff));
                    // Subtracting the sticker's rotation turns the drag into the sticker's own
                    // axes. E.g. a drag of 30 right and 40 down is 50 long at 53.13 degrees; with
                    // no rotation this gives deltas of 30 and 40, while at 90 degrees of rotation
                    // it gives 40 and -30.
                    double diagonalAngleOfTouch = Math.toRadians(rawAngle - StickerView2.this.getRotation());

                    // The width and height changes are the drag length projected onto the sticker's axes
                    int widthDelta = (int) (diagonalLengthOfTouch * Math.cos(diagonalAngleOfTouch));
                    int heightDelta = (int) (diagonalLengthOfTouch * Math.sin(diagonalAngleOfTouch));

                    // Doubling each delta and moving the margin back by one delta grows the box on
                    // both sides around a fixed center. E.g. a delta of 30 adds 60 to the width
                    // and moves leftMargin 30 to the left.
                    int newWidth = startWidth + widthDelta * 2;
                    int newHeight = startHeight + heightDelta * 2;

                    // Width and height are checked separately, so a side that would shrink to
                    // handleSize or below keeps its last value while the other side still changes.
                    if (newWidth > handleSize) {
                        param.width = newWidth;
                        param.leftMargin = startLeftMargin - widthDelta;
                    }

                    if (newHeight > handleSize) {
                        param.height = newHeight;
                        param.topMargin = startTopMargin - heightDelta;
                    }
                    StickerView2.this.setLayoutParams(param);

                    // Triggers the sticker's long-click handling on every move step of the scale
                    // handle.
                    StickerView2.this.performLongClick();
                    break;
                case MotionEvent.ACTION_UP:
                    // The final size is kept so that getStickerWidth and getStickerHeight report
                    // the resized dimensions.
                    stickerWidth = StickerView2.this.getLayoutParams().width;
                    stickerHeight = StickerView2.this.getLayoutParams().height;
                    savedLeftMargin = ((RelativeLayout.LayoutParams) StickerView2.this.getLayoutParams()).leftMargin;
                    savedTopMargin = ((RelativeLayout.LayoutParams) StickerView2.this.getLayoutParams()).topMargin;
                    if (listener != null)
                        listener.onScaleUp(StickerView2.this);
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
