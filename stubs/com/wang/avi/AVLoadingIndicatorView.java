// Stand-in for AVLoadingIndicatorView (com.wang.avi, not served here): a plain indeterminate
// progress view; the indicator name is kept but every indicator spins the same way.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    private String indicator;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void setIndicator(String indicatorName) {
        this.indicator = indicatorName;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
