package com.synevik.library.core.models.user

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The help-chat customer. Built with [Builder]; the SDK keeps the logged-in one (see SyneVik).
 */
@Keep
data class HCUser(
    val userId: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val company: String? = null,
    val customData: Map<String, Any?>? = null
) : Serializable {

    /** The help API's id of this customer, from the registration's answer. */
    var serverId: Int? = null

    /** Whether the help centre blocked this customer. */
    var blocked: Boolean? = null

    class Builder {
        private var userId: String? = null
        private var name: String? = null
        private var email: String? = null
        private var phone: String? = null
        private var company: String? = null
        private var customData: Map<String, Any?>? = null

        fun withUserId(userId: String?) = apply { this.userId = userId }

        fun withName(name: String?) = apply { this.name = name }

        fun withEmail(email: String?) = apply { this.email = email }

        fun withPhone(phone: String?) = apply { this.phone = phone }

        fun withCompany(company: String?) = apply { this.company = company }

        /** The map is copied, so later changes to the caller's map don't reach the user. */
        fun withCustomData(customData: Map<String, Any?>?) =
            apply { this.customData = customData?.let { HashMap(it) } }

        fun build() = HCUser(userId, name, email, phone, company, customData)
    }
}
