package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Look of the help-chat screens. [Builder] takes either a preset [Type] or the colour resource of
 * the main colour, which then counts as a custom main colour.
 */
@Keep
class HCTheme private constructor(
    val type: Type,
    @ColorRes val mainColor: Int,
    val shouldPaintIconsAutomatically: Boolean
) : Serializable {

    /** The message area's colours; every theme has the SDK's default ones. */
    val messageArea: HCMessageAreaTheme = HCMessageAreaTheme()

    enum class Type {
        DEFAULT
    }

    /** True when the theme was built from a colour of the app rather than a preset. */
    fun usesCustomMainColor(): Boolean = mainColor != 0

    class Builder private constructor(
        private val type: Type,
        @ColorRes private val mainColor: Int,
        private val shouldPaintIconsAutomatically: Boolean
    ) {
        constructor(type: Type) : this(type, 0, false)

        constructor(@ColorRes mainColor: Int, shouldPaintIconsAutomatically: Boolean) :
            this(Type.DEFAULT, mainColor, shouldPaintIconsAutomatically)

        fun build() = HCTheme(type, mainColor, shouldPaintIconsAutomatically)
    }
}
