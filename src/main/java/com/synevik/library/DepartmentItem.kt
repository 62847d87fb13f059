package com.synevik.library

/** A department a new chat can be sent to, as the department picker lists it. */
data class DepartmentItem(val id: Int, val name: String)
