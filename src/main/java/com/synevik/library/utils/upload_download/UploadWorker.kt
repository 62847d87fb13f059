/*
 * Runs one file upload as a WorkManager background job. The Starter companion enqueues it with the
 * file description, cid and chatId packed into the input data, and doWork unpacks them and hands
 * them to startUpload. startUpload reads the whole file into memory, sends it as a multipart part
 * through the repository, and reports write progress with setProgress along the way. The job ends
 * with output data describing the uploaded file, or with failure data holding the file name and
 * error message.
 */
package com.synevik.library.utils.upload_download

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.synevik.library.AppState
import com.synevik.library.LogHelper
import com.synevik.library.MentionData
import com.synevik.library.ProgressRequestBody
import com.synevik.library.RemoteRepository
import com.synevik.library.toData
import com.synevik.library.toMentionData
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class UploadWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolves dependencies from the container held by AppState, so the lazy repository lookup
     * below goes through it.
     */
    override fun getKoin(): Koin {
        return AppState.getKoin()
    }

    // Resolved from the worker's own scope if it has one, otherwise from the root scope
    private val repository: RemoteRepository by lazy<RemoteRepository>(KoinPlatformTools.defaultLazyMode()) {
        val provider: KoinComponent = this
        if (provider is KoinScopeComponent) {
            provider.scope.get(RemoteRepository::class, null, null)
        } else {
            provider.getKoin().get(RemoteRepository::class, null, null)
        }
    }

    private fun logWriteProgress(
        emitter: (Float) -> Unit,
        written: Long,
        length: Long
    ) {
        LogHelper.logDebug("WRITE_PROGRESS", "written: $written length: $length")
        // Float division gives a fraction from 0 to 1, e.g. 512 written of 2048 gives 0.25; a
        // length of 0 gives NaN or Infinity instead.
        val progress = written.toFloat() / length.toFloat()
        LogHelper.logDebug("WRITE_PROGRESS", "progress: $progress")
        emitter(progress)
    }

    private fun createFormPart(
        fileName: String,
        mimeType: String,
        byteArray: ByteArray,
        emitter: (Float) -> Unit
    ): MultipartBody.Part {
        // The part goes under the form field "file", and the name is URL-encoded, so "my file.pdf"
        // is sent as "my+file.pdf".
        return MultipartBody.Part.createFormData(
            "file",
            URLEncoder.encode(fileName, "utf-8"),
            createProgressBody(mimeType, byteArray, emitter)
        )
    }

    private fun createProgressBody(
        mimeType: String,
        byteArray: ByteArray,
        emitter: (Float) -> Unit
    ): RequestBody {
        // Wraps the plain body so that each write callback, with bytes written and total length,
        // turns into a progress fraction for the emitter.
        return ProgressRequestBody(createRequestBody(mimeType, byteArray)) { written, length ->
            logWriteProgress(emitter, written, length)
        }
    }

    private fun createRequestBody(mimeType: String, byteArray: ByteArray): RequestBody {
        // If the MIME type cannot be parsed, the media type is null and the body carries no
        // content type.
        return RequestBody.create(mimeType.toMediaTypeOrNull(), byteArray)
    }

    private suspend fun startUpload(file: MentionData, cid: String?, chatId: Int?): Result = coroutineScope {
        // setProgress is a suspend function, but this callback is not, so each call starts a child
        // coroutine in this scope. coroutineScope does not return until those children finish. The
        // trailing Unit discards the Job that launch returns.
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
            // The whole file is held in memory. A null stream makes error() throw, which the catch
            // below turns into a failure result.
            val byteArray: ByteArray =
                appContext.contentResolver.openInputStream(file.getUriFile())
                    ?.use { it.readBytes() }
                    ?: error("Can't read file")
            val uploadResponse = repository.uploadFile(
                createFormPart(
                    file.getFileName() ?: "",
                    file.getMimeType(),
                    byteArray,
                    emitter
                )
            )
            // A null chatId is stored as -1. doWork already passes -1 when no chatId was given.
            Result.success(
                androidx.work.Data.Builder()
                    .putInt("chatId", chatId ?: -1)
                    .putString("cid", cid)
                    .putString("originalFilename", withContext(Dispatchers.IO) {
                        try {
                            // The value is URL-decoded off the main thread. If decoding throws,
                            // the raw value is used instead.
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
            // Any exception from reading, uploading or building the output ends up here. The job
            // fails rather than retrying, and the message is returned in its output data.
            Log.e("HCLog", "Upload error: ${e.localizedMessage}")
            e.printStackTrace()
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
        // getInt returns -1 when the key is missing, so chatId is never null on this path.
        val chatId = inputData.getInt("chatId", -1)
        val cid = inputData.getString("cid")
        return startUpload(file, cid, chatId)
    }

    companion object Starter {
        /**
         * Returns the request id so callers can observe this upload's progress and result through
         * WorkManager.
         */
        fun enqueue(context: Context, uri: MentionData, cid: String, chatId: Int?): UUID {
            val data = uri.toData(cid, chatId)
            val oneTimeRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
                .setInputData(data)
                .build()
            // Schedules the one-time upload request
            WorkManager.getInstance(context).beginWith(oneTimeRequest).enqueue()
            return oneTimeRequest.id
        }
    }
}
