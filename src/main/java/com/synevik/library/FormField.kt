package com.synevik.library

import java.io.Serializable

/** A field of the pre-chat form: its kind, whether it must be filled, its id and label. */
class FormField(val type: Type, val required: Boolean) : Serializable {
    var id: String? = null
    var name: String? = null

    /** How the help centre set the field up (hidden fields are not shown). */
    var customFormField: CustomFormField = CustomFormField()

    enum class Type { TEXT, GDPR_CHECKBOX }

    class CustomFormField(var isVisible: Boolean = true) : Serializable
}
