// Stands in for autoimageslider's SliderViewAdapter under its obfuscated name b (the library is not
// served): the adapter of the slider's pages, a PagerAdapter that makes a view per page.
package com.smarteist.autoimageslider;

import androidx.viewpager.widget.PagerAdapter;

public abstract class b extends PagerAdapter {
}
