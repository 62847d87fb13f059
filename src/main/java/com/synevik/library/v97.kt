package com.synevik.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The status screen's own state: whether the sale on it has been completed (B() is called once
 * its receipt and sale are written).
 */
class v97 : ViewModel() {
    private val completed = MutableLiveData(false)

    val saleCompleted: LiveData<Boolean>
        get() = completed

    /** The sale was completed. */
    fun B() {
        completed.value = true
    }
}
