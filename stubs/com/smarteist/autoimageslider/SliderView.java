// Stands in for autoimageslider's SliderView (the library is not served): a frame holding the
// slider's pager (a) that shows the pages of a SliderViewAdapter (b) and tells a listener (c)
// which page is current.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout {

    /** CurrentPageListener: a(position) is called with the page now shown. */
    public interface c {
        void a(int position);
    }

    private final a pager;
    private c currentPageListener;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new a(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (currentPageListener != null) {
                    currentPageListener.a(position);
                }
            }
        });
    }

    public void setCurrentPageListener(c listener) {
        currentPageListener = listener;
    }

    public void setSliderAdapter(b adapter) {
        pager.setAdapter(adapter);
        if (currentPageListener != null && adapter.getCount() > 0) {
            currentPageListener.a(pager.getCurrentItem());
        }
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }
}
