package com.synevik.library

/** A tag of the help-centre customer (customer.tagsData): its id, name and colour. */
data class ItemEntity(
    val id: Int = 0,
    val name: String = "",
    val color: String? = null
)
