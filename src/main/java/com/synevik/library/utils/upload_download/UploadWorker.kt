package com.synevik.library.utils.upload_download

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.synevik.library.AppState
import com.synevik.library.DataSource
import com.synevik.library.DataSourceProvider
import com.synevik.library.LogHelper
import com.synevik.library.MentionData
import com.synevik.library.ProgressRequestBody
import com.synevik.library.RemoteRepository
import com.synevik.library.an8
import com.synevik.library.g15
import com.synevik.library.hc6
import com.synevik.library.jv3
import com.synevik.library.kv3
import com.synevik.library.toData
import com.synevik.library.toMentionData
import com.synevik.library.xd4
import com.synevik.library.zl4
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), DataSourceProvider {

    override fun getDataSource(): DataSource {
        return AppState.getDataSource()
    }

    // Resolved from the worker's own scope if it has one, otherwise from the root scope
    private val repository: RemoteRepository by lazy<RemoteRepository>(jv3.a.a()) {
        val provider: DataSourceProvider = this
        if (provider is kv3) {
            provider.k().g(RemoteRepository::class, null, null)
        } else {
            provider.getDataSource().f().d().g(RemoteRepository::class, null, null)
        }
    }

    private fun logWriteProgress(
        emitter: (Float) -> Unit,
        written: Long,
        length: Long
    ) {
        LogHelper.logDebug("WRITE_PROGRESS", "written: $written length: $length")
        // Fraction of the body written so far; 512 of 2048 bytes gives 0.25. A zero length gives
        // NaN or infinity, not an exception.
        val progress = written.toFloat() / length.toFloat()
        LogHelper.logDebug("WRITE_PROGRESS", "progress: $progress")
        emitter(progress)
    }

    private fun createFormPart(
        fileName: String,
        mimeType: String,
        byteArray: ByteArray,
        emitter: (Float) -> Unit
    ): zl4.b {
        return zl4.b.c(
            "file",
            URLEncoder.encode(fileName, "utf-8"),
            createProgressBody(mimeType, byteArray, emitter)
        )
    }

    private fun createProgressBody(
        mimeType: String,
        byteArray: ByteArray,
        emitter: (Float) -> Unit
    ): hc6 {
        return ProgressRequestBody(createRequestBody(mimeType, byteArray)) { written, length ->
            logWriteProgress(emitter, written, length)
        }
    }

    private fun createRequestBody(mimeType: String, byteArray: ByteArray): hc6 {
        return hc6.create(xd4.d(mimeType), byteArray)
    }

    private suspend fun startUpload(file: MentionData, cid: String?, chatId: Int?): Result = coroutineScope {
        // Each progress report launches a child of this coroutineScope, so startUpload does not
        // return until every pending setProgress call has finished.
        val emitter: (Float) -> Unit = {
            launch {
                setProgress(
                    workDataOf(
                        "progress" to it,
                        "fileName" to file.getFileName(),
                        "chatId" to chatId
                    )
                )
            }
            Unit
        }
        return@coroutineScope try {
            // The whole file is read into memory. A null stream raises an error that the catch
            // below turns into a failure result.
            val byteArray: ByteArray =
                appContext.contentResolver.openInputStream(file.getUriFile())
                    ?.readBytes()
                    ?: error("Can't read file")
            // A null file name is sent as an empty string and URL-encoded in createFormPart.
            val uploadResponse = repository.uploadFile(
                createFormPart(
                    file.getFileName() ?: "",
                    file.getMimeType(),
                    byteArray,
                    emitter
                )
            )
            // A null chatId is stored as -1, the same default doWork reads.
            Result.success(
                androidx.work.Data.Builder()
                    .putInt("chatId", chatId ?: -1)
                    .putString("cid", cid)
                    .putString("originalFilename", withContext(Dispatchers.IO) {
                        // If the returned name cannot be URL-decoded, the raw value is kept.
                        try {
                            URLDecoder.decode(uploadResponse.getOriginalFiletype(), "UTF-8")
                        } catch (e: Exception) {
                            uploadResponse.getOriginalFiletype()
                        }
                    })
                    .putString("url", uploadResponse.getUrl())
                    .putString("format", uploadResponse.getFormat())
                    .putString("cdnName", uploadResponse.getCdnName())
                    .putLong("bytes", uploadResponse.getFileLength() ?: 0)
                    .putString("mimeType", file.getMimeType())
                    .build()
            )
        } catch (e: Exception) {
            Log.e("HCLog", "Upload error: ${e.localizedMessage}")
            e.printStackTrace()
            // Any exception, including an unreadable file, ends the work as a failure carrying
            // fileName, chatId and the message. It is never retried.
            Result.failure(
                workDataOf(
                    "fileName" to file.getFileName(),
                    "chatId" to chatId,
                    "message" to e.localizedMessage
                )
            )
        }
    }

    override suspend fun doWork(): Result {
        val file = inputData.toMentionData(appContext)
        // A missing chatId arrives as -1, so startUpload always receives a non-null value from
        // here.
        val chatId = inputData.getInt("chatId", -1)
        val cid = inputData.getString("cid")
        return startUpload(file, cid, chatId)
    }

    companion object Starter {
        fun enqueue(context: Context, uri: MentionData, cid: String, chatId: Int?): UUID {
            val data = uri.toData(cid, chatId)
            val oneTimeRequest = g15.a(UploadWorker::class.java)
                .g(data)
                .b()
            // Schedules the one-time upload request
            an8.i(context).a(oneTimeRequest).a()
            // Callers use this id to observe the progress and output data written above.
            return oneTimeRequest.a()
        }
    }
}
