package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import java.io.Serializable

/** Colours (colour resources) of the toolbar; null where the screen keeps its own. */
@Keep
class HCToolbarAreaTheme(
    @ColorRes val backgroundColor: Int? = null,
    @ColorRes val statusBarColor: Int? = null,
) : Serializable
