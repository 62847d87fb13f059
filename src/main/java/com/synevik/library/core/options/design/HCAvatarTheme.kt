package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Look of the toolbar's agent avatars (colour resources): the placeholder's background and
 * initials colours, null where the toolbar keeps its own, and whether avatars keep the SDK's
 * default colour under a custom main colour.
 */
@Keep
class HCAvatarTheme(
    @ColorRes val avatarPlaceholderBackgroundColor: Int? = null,
    @ColorRes val avatarPlaceholderTextColor: Int? = null,
    val useDefaultAvatarColors: Boolean = false,
) : Serializable
