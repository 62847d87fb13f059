package com.synevik.library.core.options.design

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Colours of the SDK's own alerts (its toasts). A null colour leaves the toast's default.
 */
@Keep
class HCSystemAlertsTheme(
    @ColorRes val toastsBackgroundColor: Int? = null,
    @ColorRes val toastsTextColor: Int? = null,
) : Serializable
