package com.synevik.library

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.work.Data
import androidx.work.workDataOf

/**
 * A file the user attaches to a chat message (picked, or committed by the keyboard): its content
 * URI, with the name and MIME type read from the content resolver when the file is taken.
 */
class MentionData(context: Context, private val uri: Uri) {

    private val fileName: String? = queryName(context, uri) ?: uri.lastPathSegment

    private val mimeType: String = context.contentResolver.getType(uri)
        ?: MimeTypes.getMimeType(fileName ?: "")

    fun getUriFile(): Uri = uri

    fun getFileName(): String? = fileName

    fun getMimeType(): String = mimeType

    override fun toString(): String = "MentionData(uri=$uri, name=$fileName, type=$mimeType)"

    private companion object {
        fun queryName(context: Context, uri: Uri): String? = try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}

/** The input of the file's upload (UploadWorker.enqueue): its URI, the chat's cid and id. */
fun MentionData.toData(cid: String, chatId: Int?): Data = workDataOf(
    "uri" to getUriFile().toString(),
    "cid" to cid,
    "chatId" to chatId
)

/** The file of an upload's input (UploadWorker.doWork), its name and type read again. */
fun Data.toMentionData(context: Context): MentionData =
    MentionData(context, Uri.parse(getString("uri").orEmpty()))
