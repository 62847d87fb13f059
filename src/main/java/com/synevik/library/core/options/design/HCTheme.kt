package com.synevik.library.core.options.design

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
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

    /** The chat area's (and knowledge base's) colours. */
    val chatArea: HCChatAreaTheme = HCChatAreaTheme()

    /** The toolbar's colours; none set by default. */
    val toolbarArea: HCToolbarAreaTheme = HCToolbarAreaTheme()

    /** Colours of the knowledge base's cards (a title over a description), resolved in [context]. */
    fun createCardTitleDescriptionTheme(context: Context): CardTitleDescriptionTheme =
        CardTitleDescriptionTheme(
            ContextCompat.getColor(context, chatArea.cardBackgroundColor),
            ContextCompat.getColor(context, chatArea.cardTitleColor),
            ContextCompat.getColor(context, chatArea.cardDescriptionColor)
        )

    /** Resolved colours (not resources) of a card with a title and a description. */
    class CardTitleDescriptionTheme(
        @ColorInt val backgroundColor: Int,
        @ColorInt val titleColor: Int,
        @ColorInt val descriptionColor: Int
    )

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
