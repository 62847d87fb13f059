package com.synevik.library.core.options

import androidx.annotation.Keep
import com.synevik.library.core.options.design.HCTheme
import java.io.Serializable

/**
 * Options for opening the help-chat screens. Without a theme set, [HCTheme.Type.DEFAULT] is used.
 */
@Keep
class HCOptions private constructor(val theme: HCTheme) : Serializable {

    /** The pre-chat form the app asks for; null when none. */
    var preChatFormSettings: HCPreChatForm? = null

    class Builder {
        private var theme: HCTheme? = null

        fun setTheme(theme: HCTheme) = apply { this.theme = theme }

        fun build() = HCOptions(theme ?: HCTheme.Builder(HCTheme.Type.DEFAULT).build())
    }

    companion object {
        @JvmStatic
        val default: HCOptions
            get() = Builder().build()
    }
}
