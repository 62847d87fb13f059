package com.synevik.library;

import androidx.lifecycle.MutableLiveData;

/** androidx MutableLiveData under its obfuscated name. */
public class em4<T> extends MutableLiveData<T> {

    public em4() {
        super();
    }

    public em4(T value) {
        super(value);
    }
}
