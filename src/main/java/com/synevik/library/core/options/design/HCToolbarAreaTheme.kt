package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Colours (colour resources) of the toolbar; null where the screen keeps its own. The chat toolbar
 * (HCToolbarView) also reads whether it is shown, its button icons, the names line's colour, a light
 * status bar, the outline under it and its avatars' look.
 */
@Keep
class HCToolbarAreaTheme(
    @ColorRes val backgroundColor: Int? = null,
    @ColorRes val statusBarColor: Int? = null,
    val isVisible: Boolean = true,
    @DrawableRes val backButtonDrawableRes: Int = android.R.drawable.ic_media_previous,
    @DrawableRes val closeButtonDrawableRes: Int = android.R.drawable.ic_menu_close_clear_cancel,
    @ColorRes val agentsTextColor: Int = android.R.color.black,
    val isStatusBarLight: Boolean = false,
    @ColorRes val outlineColor: Int? = null,
    val avatarTheme: HCAvatarTheme? = null,
) : Serializable
