// Stands in for autoimageslider's SliderPager under its obfuscated name a (the library is not served):
// a ViewPager whose pages a PageTransformer (l) moves as they scroll (setPageTransformer(reverse, t::a)).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class a extends ViewPager {

    /** PageTransformer: a(page, position) places a page; position is -1..1 while on screen. */
    public interface l {
        void a(View page, float position);
    }

    public a(Context context) {
        super(context);
    }

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
