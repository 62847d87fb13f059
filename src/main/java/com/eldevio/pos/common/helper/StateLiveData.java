/*
 * Posts StateData snapshots through LiveData. Each method builds a new StateData, so postComplete
 * delivers COMPLETE with null data and message. postValue may be called off the main thread, and
 * several rapid posts can collapse into the last one.
 */
package com.eldevio.pos.common.helper;

import androidx.lifecycle.MutableLiveData;

public class StateLiveData<T> extends MutableLiveData<StateData<T>> {
    public void postSuccess(T data) {
        postValue(new StateData<T>().success(data));
    }

    public void postError(Throwable error,String message) {
        postValue(new StateData<T>().error(error,message));
    }

    public void postLoading(String message) {
        postValue(new StateData<T>().loading(message));
    }
    public void postMessage(String message) {
        postValue(new StateData<T>().message(message));
    }
    public void postComplete() {
        postValue(new StateData<T>().complete());
    }
}
