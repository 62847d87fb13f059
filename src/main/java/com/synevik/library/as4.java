package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The view model of the storefront's notifications tab: the one line of text it shows. */
public class as4 extends ViewModel {
    private final MutableLiveData<String> text = new MutableLiveData<>();

    public as4() {
        text.setValue("This is notifications fragment");
    }

    /** The text, as it changes. */
    public LiveData<String> A() {
        return text;
    }
}
