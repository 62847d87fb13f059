package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.elnevia.cjbem.pos.R
import java.io.Serializable

/**
 * Colours (colour resources) of the message area: its background, and its long-press menu's
 * icons, item text, summary line and background.
 */
@Keep
class HCMessageAreaTheme(
    @ColorRes val backgroundColor: Int = R.color.hc_message_area_background,
    @ColorRes val messageMenuIconColor: Int = R.color.hc_message_menu_icon,
    @ColorRes val messageMenuTextColor: Int = R.color.hc_message_menu_text,
    @ColorRes val messageMenuSummaryTextColor: Int = R.color.hc_message_menu_summary_text,
    @ColorRes val messageMenuBackgroundColor: Int = R.color.hc_message_menu_background,
) : Serializable
