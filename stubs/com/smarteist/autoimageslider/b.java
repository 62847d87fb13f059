// Stands in for autoimageslider's SliderViewAdapter under its obfuscated name b (the library is not
// served): the adapter of the slider's pages, a PagerAdapter (j65) that makes a view per page.
package com.smarteist.autoimageslider;

import com.synevik.library.j65;

public abstract class b extends j65 {
}
