package com.synevik.library

/** The help-centre application the SDK works for: its id and its name (the domain). */
data class AppInfo(val id: Int = 0, val name: String? = null)
