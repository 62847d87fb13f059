package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.elnevia.cjbem.pos.R
import java.io.Serializable

/** Colours (colour resources) of the chat area and the knowledge base: background, progress, cards. */
@Keep
class HCChatAreaTheme(
    @ColorRes val backgroundColor: Int = R.color.hc_chat_area_background,
    @ColorRes val progressViewsColor: Int = R.color.hc_progress_views,
    @ColorRes val cardBackgroundColor: Int = R.color.hc_card_background,
    @ColorRes val cardTitleColor: Int = R.color.hc_card_title,
    @ColorRes val cardDescriptionColor: Int = R.color.hc_card_description,
) : Serializable
