package com.synevik.library.core.options

import com.synevik.library.FormField
import java.io.Serializable

/** The pre-chat form the app sets in its options: the fields asked before a chat starts. */
class HCPreChatForm(val data: List<FormField>? = null) : Serializable
