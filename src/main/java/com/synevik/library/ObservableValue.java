package com.synevik.library;

import androidx.lifecycle.MutableLiveData;

/** A value that screens observe (androidx {@link MutableLiveData}). */
public class ObservableValue<T> extends MutableLiveData<T> {

    public ObservableValue() {
        super();
    }

    public ObservableValue(T value) {
        super(value);
    }
}
