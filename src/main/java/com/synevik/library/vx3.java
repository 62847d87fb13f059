package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The storefront layout page's view model (LayoutFragment observes A()). A() is the page's text
 * LiveData; the page observes it without acting on a value.
 */
public class vx3 extends ViewModel {

  private final MutableLiveData<String> text = new MutableLiveData<>();

  public LiveData<String> A() {
    return text;
  }
}
