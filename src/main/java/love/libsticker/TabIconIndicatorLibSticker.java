/*
 * Horizontally scrolling tab strip with one tab per page of a bound ViewPager, each showing the
 * page title and an icon loaded by Glide. setFolderIcon and setLayoutHeight should come before
 * setViewPager, which needs a pager with an adapter, registers this view as its page listener and
 * builds the tabs through populateTabs. Tab clicks move the pager; page selections come back
 * through onPageSelected to setCurrentItem, which marks the matching tab selected and posts a
 * scroll that centres it. Page events are also forwarded to an optional outside listener, and
 * clicking the current tab reports a reselection.
 */
package love.libsticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.IntListener;
import app.callbacks.IntMapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;

public class TabIconIndicatorLibSticker extends HorizontalScrollView implements ViewPager.OnPageChangeListener
{
    /**
     * Tab label that remembers its page index and, when the outer view has computed tabWidth,
     * measures itself at a fixed width.
     */
    private class TabView extends AppCompatTextView
    {
        /**
         * Set directly by addTab; the click listener reads it to choose the pager page.
         */
        private int position;

        public TabView(Context context) {
            super(context, null, R.attr.vpiTabPageIndicatorStyle);
            // Marquee ellipsizing with a single line keeps long titles on one row.
            this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.setSingleLine();
        }

        public int getPosition() {
            return this.position;
        }

        public void onMeasure(int width, int height) {
            // tabWidth is -1 when the outer onMeasure found no usable width or fewer than two
            // tabs, and then normal measurement applies.
            if (TabIconIndicatorLibSticker.this.tabWidth < 0) {
                super.onMeasure(width, height);
                return;
            }
            // When tabWidth is set, ignores the parent's width and forces an exact width of
            // tabWidth plus 30%, so a tabWidth of 200 gives 260.
            width = (int)((float)TabIconIndicatorLibSticker.this.tabWidth + (float)TabIconIndicatorLibSticker.this.tabWidth * 0.3f);
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), height);
        }
    }

    /**
     * One instance is shared by all tabs; it moves the pager to the clicked tab and, if that tab
     * was already current, also reports the index to the reselection listener.
     */
    class TabClickListener implements View.OnClickListener
    {
        public void onClick(View v) {
            TabIconIndicatorLibSticker.TabView tabView = (TabIconIndicatorLibSticker.TabView)v;
            // Read before setCurrentItem so the comparison sees the page that was showing at click
            // time.
            int oldSelected = TabIconIndicatorLibSticker.this.viewPager.getCurrentItem();
            int newSelected = tabView.getPosition();
            TabIconIndicatorLibSticker.this.viewPager.setCurrentItem(newSelected);
            if (oldSelected == newSelected && TabIconIndicatorLibSticker.this.reselectedListener != null) 
			{
                TabIconIndicatorLibSticker.this.reselectedListener.accept(newSelected);
            }
        }
    }

    /**
     * Stands in for null page titles so each tab gets a non-null text.
     */
    private static final CharSequence emptyTitle;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private IntListener reselectedListener;
    private String[] folderIcons;
    /**
     * Recomputed on every measure pass of this view; -1 means tabs use their natural width.
     */
    private int tabWidth;
    /**
     * The icon is a square half this height, so 120 gives 60 by 60; left at 0 the icon gets
     * zero-size bounds.
     */
    private int layoutHeight = 0;
    private final TabStrip tabContainer;
    private int selectedIndex;
    private ViewPager viewPager;
    private final View.OnClickListener tabClickListener = new TabClickListener();
    /**
     * Holds at most one centring scroll; it is removed on detach and posted again on attach.
     */
    private Runnable pendingScroll;

    static {
        emptyTitle = "";
    }
	
    public TabIconIndicatorLibSticker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setHorizontalScrollBarEnabled(false);
        this.tabContainer = new TabStrip(context, R.attr.vpiTabPageIndicatorStyle);
        // The strip wraps its content width and fills the height, so tabs wider than this view can
        // be scrolled sideways.
        this.addView(this.tabContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
	
    private void loadIcon(String iconFileName, TabIconIndicatorLibSticker.TabView tabView) {
        // Skips the load when there is no context or the activity is finishing or destroyed, so
        // Glide is not started for a screen that is going away.
        if (isContextAlive(this.getContext())) 
		{
            Glide.with(this.getContext())
                .asBitmap()
                .load(iconFileName)
                .into(new SimpleTarget<Bitmap>() {
                    public void onResourceReady(android.graphics.Bitmap bitmap, Transition<? super Bitmap> transition) {
                        try {
                            // The icon is placed above the text; any failure is only printed,
                            // leaving the tab with its title alone.
                            int h = layoutHeight / 2;
                            Drawable d = new BitmapDrawable(getContext().getResources(), bitmap);
                            d.setBounds(0, 0, h, h);
                            tabView.setCompoundDrawables(null, d, null, null);
                        }
                        catch (Exception ex) 
                        {
                            ex.printStackTrace();
                        }
                    }
                });
        }
    }
	
    private void addTab(int position, CharSequence title, int iconResId) {
        TabIconIndicatorLibSticker.TabView tabView = new TabIconIndicatorLibSticker.TabView(this.getContext());
        tabView.position = position;
        tabView.setFocusable(true);
        tabView.setOnClickListener(this.tabClickListener);
        tabView.setText(title);
        // folderIcons must already be set and hold an entry for every page position, since it is
        // indexed by position here to build the icon URL.
        this.loadIcon(AppKeys.domainUrl + "/" + this.folderIcons[position], tabView);
         this.tabContainer.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
    }
	
    private void scrollToTab(final int tabIndex) {
        // The tab view is captured now, but its position and size are read later when the posted
        // runnable runs after layout.
        final View tabView = this.tabContainer.getChildAt(tabIndex);
        // Cancelling the earlier scroll means only the latest selection decides where the strip
        // ends up.
        if (this.pendingScroll != null) {
            this.removeCallbacks(this.pendingScroll);
        }
        this.post(this.pendingScroll = new Runnable() 
		{
            public void run() {
                // Centres the tab: left 500, view width 1000 and tab width 200 give 500 - (1000 -
                // 200) / 2 = 100.
                int scrollAmount = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                TabIconIndicatorLibSticker.this.smoothScrollTo(scrollAmount, 0);
                TabIconIndicatorLibSticker.this.pendingScroll = null;
            }
        });
    }
	
    /**
     * Returns false for a null context and for an activity that is finishing or destroyed; any
     * other context counts as alive.
     */
    public static boolean isContextAlive(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity)context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    public void onPageSelected(int position) {
        // Keeps the tab selection in step when the page changes by swiping, before forwarding the
        // event.
        this.setCurrentItem(position);
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageSelected(position);
        }
    }
	
    public void populateTabs() {
        final TabStrip tabContainer = this.tabContainer;
        tabContainer.removeAllViews();
        final PagerAdapter adapter = this.viewPager.getAdapter();
        // An adapter that also implements IntMapper supplies a per-page value passed to addTab;
        // otherwise 0 is passed.
        final IntMapper iconResolver = (adapter instanceof IntMapper) ? ((IntMapper)adapter) : null;
        final int count = adapter.getCount();
        for (int i = 0; i < count; ++i) {
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
                title = TabIconIndicatorLibSticker.emptyTitle;
            }
            this.addTab(i, title, (iconResolver != null) ? iconResolver.apply(i) : 0);
        }
        // Moves an out-of-range selection to the last tab, so selectedIndex 7 with 5 pages becomes
        // 4.
        if (this.selectedIndex > count) {
            this.selectedIndex = count - 1;
        }
        this.setCurrentItem(this.selectedIndex);
        this.requestLayout();
    }
	
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.pendingScroll != null) {
            // Re-posts a scroll that was cancelled on detach so the selected tab is still centred
            // once the view is back on screen.
            this.post(this.pendingScroll);
        }
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.pendingScroll != null) {
            this.removeCallbacks(this.pendingScroll);
        }
    }
	
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        // Only an exact width makes the strip fill the viewport, letting weighted tabs spread
        // across it.
        this.setFillViewport(lockedExpanded);
        final int tabCount = this.tabContainer.getChildCount();
        // With 1080px available, two tabs get 540 each and three or more get 172 (16%);
        // otherwise tabWidth is -1.
        if (tabCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (tabCount <= 2) {
                this.tabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
            else {
                this.tabWidth = (int)(MeasureSpec.getSize(widthMeasureSpec) * 0.16f);
            }
        }
        else {
            this.tabWidth = -1;
        }
        final int oldWidth = this.getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = this.getMeasuredWidth();
        // When an exact width changes, reselecting the current item reruns the centring scroll for
        // the new width.
        if (lockedExpanded && oldWidth != newWidth) {
            this.setCurrentItem(this.selectedIndex);
        }
    }
	
    /**
     * Throws before setViewPager has bound a pager; an index with no matching tab leaves every tab
     * unselected and posts no scroll.
     */
    public void setCurrentItem(int item) {
        if (this.viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        this.selectedIndex = item;
        this.viewPager.setCurrentItem(item);
        final TabStrip tabStrip = this.tabContainer;
        for (int i = 0, childCount = tabStrip.getChildCount(); i < childCount; ++i) {
            final View child = tabStrip.getChildAt(i);
            final boolean isSelected = i == item;
            child.setSelected(isSelected);
            if (isSelected) {
                this.scrollToTab(item);
            }
        }
    }
	
    public void setFolderIcon(String[] arr) {
        this.folderIcons = arr;
    }
	
    public void setLayoutHeight(int h) {
        this.layoutHeight = h;
    }
	
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }
	
    /**
     * The listener receives the index of a tab clicked while its page was already current.
     */
    public void setOnTabReselectedListener(final IntListener listener) {
        this.reselectedListener = listener;
    }
	
    public void setViewPager(final ViewPager view) {
        // Binding the same pager again does nothing; a different pager has the old one's page
        // listener cleared first.
        if (this.viewPager != view) {
            if (this.viewPager != null) {
                this.viewPager.setOnPageChangeListener(null);
            }
            if (view.getAdapter() == null) {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            }
            this.viewPager = view;
            view.setOnPageChangeListener(this);
            this.populateTabs();
        }
    }
}
