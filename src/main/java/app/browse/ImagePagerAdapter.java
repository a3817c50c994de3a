/*
 * Pages through a list of link entries as full-screen zoomable images, one inflated page per
 * position, each loaded with Glide from its entry's getUrl value. Page views are added to the
 * container when instantiated and removed when destroyed, and the pager matches them by identity.
 * A single tap on any page flips the visibility of the static toolbar on FullImageActivity, so
 * that screen must have set the toolbar before taps arrive.
 */
package app.browse;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;

import download.video.downloader.free.activities.FullImageActivity;

import app.storage.model.LinkInfo;
import holi.photo.frame.editor.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    List<LinkInfo> items;
    Context context;
    LayoutInflater inflater;
    private GestureDetector gestureDetector;


    public ImagePagerAdapter(final Activity context, final ArrayList<LinkInfo> list, int pagePosition) {
        this.items = list;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page root must be a ConstraintLayout; both this cast and the one in isViewFromObject
        // assume it.
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.pager_img_item, container,
                false);
        LinkInfo item = items.get(position);
        ZoomageView imageView = itemView.findViewById(R.id.zoomImageView);
        Glide.with(context).load(item.getUrl()).into(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Pinch and double-tap zoom are handled by the image view itself; the gesture listener
        // below acts only on single taps.
        imageView.setZoomable(true);
        imageView.setDoubleTapToZoom(true);

        // Each new page replaces this shared detector, and every page's touch listener reads the
        // field. All pages therefore feed whichever detector was created last, though every
        // detector uses the same gesture listener.
        gestureDetector = new GestureDetector(context, gestureListener);
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the event unconsumed, so the image view still receives it
                // for zooming and panning.
                return false;
            }
        });

        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ConstraintLayout) object);
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener =
            new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // A single tap toggles the toolbar of the full image screen
                    if (FullImageActivity.toolbar.getVisibility() == View.VISIBLE) {
                        FullImageActivity.toolbar.setVisibility(View.GONE);
                    } else {
                        FullImageActivity.toolbar.setVisibility(View.VISIBLE);
                    }
                    // The return values of these callbacks go nowhere, because the touch listener
                    // discards the detector's result.
                    return false;
                }

                @Override
                public boolean onDown(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent e) {

                }

                @Override
                public void onLongPress(MotionEvent e) {

                }
            };
}
