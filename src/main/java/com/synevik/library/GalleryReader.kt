/*
 * Reads device images from MediaStore's external image collection in pages of 20, newest
 * DATE_TAKEN first, optionally limited to one bucket by display name, and lists the distinct
 * buckets. loadImages gets each page through queryImagesPage and turns each row's file path into
 * an ImageItem, sending rows through addImageItem when a supported list is given. imageIndex and
 * bucketMatched are per-instance state that addImageItem changes, so numbering carries over from
 * one loadImages call to the next on the same reader.
 */
package com.synevik.library

import android.content.ContentResolver
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

internal class GalleryReader(
    private val resolver: ContentResolver
) {
    /**
     * Running count of marked rows; it only grows and is never reset, so it keeps counting across
     * pages.
     */
    private var imageIndex: Int = 0
    /**
     * Set and cleared within a single addImageItem call, so each row starts unmarked.
     */
    private var bucketMatched = false

    private val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)

    /**
     * Reports how many rows addImageItem has marked so far across every page this instance has
     * loaded.
     */
    val imageCount: Int get() = imageIndex

    /**
     * A row is marked when its path string itself appears in supportedMimeList. A marked row gets
     * flag 1 and the incremented index; an unmarked row gets flag 0 and the current index, so
     * after two marks an unmarked row carries 2.
     */
    private fun addImageItem(supportedMimeList: Array<String>, uri: String, rows: ArrayList<ImageItem>) {
        if (supportedMimeList.contains(uri)) bucketMatched = true

        if (bucketMatched) {
            imageIndex++
        }

        rows.add(ImageItem(uri, ImageSource.GALLERY, if (bucketMatched) 1 else 0
            , imageIndex))
        bucketMatched = false
    }

    /**
     * Returns null instead of throwing when the query fails, and loadImages treats that like an
     * empty page. A null bucket, or one with all set, queries every image.
     */
    private fun queryImagesPage(bucket: ImageBucket?, offset: Int): Cursor? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val queryArgs = Bundle().apply {
                    putInt(ContentResolver.QUERY_ARG_LIMIT, 20)
                    putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                    putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "${MediaStore.Images.Media.DATE_TAKEN} DESC")

                    if (bucket != null && !bucket.all) {
                        putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?")
                        putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, arrayOf(bucket.name))
                    }
                }

                resolver.query(
                    externalImageUri,
                    projection,
                    queryArgs,
                    null
                )
            } else {
                // Older platforms take paging through the sort order clause
                val sortOrder = "${MediaStore.Images.Media.DATE_TAKEN} DESC LIMIT 20 OFFSET $offset"

                if (bucket != null && !bucket.all) {
                    resolver.query(
                        externalImageUri,
                        projection,
                        "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} =?",
                        arrayOf(bucket.name),
                        sortOrder
                    )
                } else {
                    resolver.query(
                        externalImageUri,
                        projection,
                        null,
                        null,
                        sortOrder
                    )
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun loadImages(bucket: ImageBucket?, page: Int, selectedType: String?, supportedMimeList: Array<String>?): ArrayList<ImageItem> {
        val rows = ArrayList<ImageItem>()
        val count = 20
        // Page numbers start at zero: page 2 skips 40 rows and asks for rows 41 to 60.
        val offset = page * count

        var cursor: Cursor? = null
        try {
            cursor = queryImagesPage(bucket, offset)
            val mediaCursor = cursor
            // The cursor is still open here; the finally block closes it even on this early
            // return.
            if (mediaCursor == null || !mediaCursor.moveToFirst() || mediaCursor.isAfterLast) {
                return rows
            }

            do {
                val uri: String = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Images.Media.DATA))

                if (selectedType != null) {
                    // Extension is everything after the last dot: "/img/photo.png" gives "png",
                    // kept when selectedType is "image/png".
                    val extension = uri.substring(uri.lastIndexOf(".") + 1)
                    if (selectedType.endsWith(extension)) {
                        // Without a supported list, each kept row gets flag 0 and no index, and
                        // imageIndex is left untouched.
                        if (supportedMimeList == null) {
                            rows.add(ImageItem(uri, ImageSource.GALLERY, 0))
                        } else {
                            addImageItem(supportedMimeList, uri, rows)
                        }
                    }
                } else {
                    if (supportedMimeList == null) {
                        rows.add(ImageItem(uri, ImageSource.GALLERY, 0))
                    } else {
                        addImageItem(supportedMimeList, uri, rows)
                    }
                }
            } while (mediaCursor.moveToNext())

            return rows
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }

    fun loadBuckets() : ArrayList<ImageBucket> {
        val bucketProjection = arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID)

        val cursor = resolver.query(
            externalImageUri,
            bucketProjection,
            null,
            null,
            MediaStore.Images.Media.DATE_TAKEN + " DESC"
        )

        val buckets = ArrayList<ImageBucket>().apply {
            // Fixed first entry with all set, which queryImagesPage reads as no bucket filter.
            add(ImageBucket("All", true, "0"))
        }

        try {
            cursor?.forEachRow {
                val id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID))
                // A bucket with no display name uses its id as the name.
                val name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) ?: id
                val bucket = ImageBucket(name, false, id)
                // Rows come one per image, so the same bucket repeats. contains relies on
                // ImageBucket equality to keep one entry each, in order of first appearance, which
                // is that bucket's newest image.
                if (!buckets.contains(bucket)) {
                    buckets.add(bucket)
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
        }

        return buckets
    }
}
