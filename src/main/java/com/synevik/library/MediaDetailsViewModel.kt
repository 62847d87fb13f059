package com.synevik.library

import androidx.lifecycle.ViewModel

/** The media picker's screen state: the look it takes. */
class MediaDetailsViewModel : ViewModel() {
    val settings = KbSettings()
}
