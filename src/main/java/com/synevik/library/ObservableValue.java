package com.synevik.library;

/** A value that screens observe (androidx MutableLiveData, as {@link em4}). */
public class ObservableValue<T> extends em4<T> {

    public ObservableValue() {
        super();
    }

    public ObservableValue(T value) {
        super(value);
    }
}
