package com.synevik.library

/**
 * A folder of the device's gallery as the image picker lists it: its display name, whether it is
 * the "All" entry that stands for every folder, and its MediaStore bucket id ("0" for "All").
 */
data class ImageBucket(
    val name: String,
    val all: Boolean,
    val id: String
)
