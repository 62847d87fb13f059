package com.synevik.library

/**
 * A file the help API stored for a chat message: its id, where it can be read, and what UploadWorker
 * hands on of it (the original name, format, CDN and length).
 */
data class FileUploadResponse(
    val id: Int = 0,
    val name: String? = null,
    private val url: String? = null,
    private val originalFiletype: String? = null,
    private val format: String? = null,
    private val cdnName: String? = null,
    private val fileLength: Long? = null
) {
    fun getUrl(): String? = url

    fun getOriginalFiletype(): String? = originalFiletype

    fun getFormat(): String? = format

    fun getCdnName(): String? = cdnName

    fun getFileLength(): Long? = fileLength
}
