/*
 * Queues downloads into the public Downloads folder through the system DownloadManager and reports
 * their outcome to a listener. enqueueDownload records each download id with its destination file
 * and separately remembers the silent ones. The receiver is active between registerReceiver and
 * unregisterReceiver. It looks up each finished id, reads its status, and for silent downloads
 * turns the file into a content Uri through FileProvider with the configured authority. Ids this
 * instance did not enqueue are ignored. Without a context, enqueueing and registration do nothing.
 */
package com.synevik.library

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

/**
 * A null authority means a silent download that succeeds ends in onDownloadUriMissing instead of a
 * Uri.
 */
class FileDownloader(
    private val context: Context?,
    private val authority: String? = SelectionManager.Config.providerAuthority,
) {

    /**
     * The constructor as the SDK's Java code calls it, with Kotlin's default-argument mask: bit 2
     * takes the default authority.
     */
    constructor(context: Context?, authority: String?, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) :
        this(context, if (mask and 2 != 0) SelectionManager.Config.providerAuthority else authority)

    /**
     * Maps each DownloadManager id to its destination file, so the receiver can find the file when
     * the download finishes.
     */
    private val downloadFiles = mutableMapOf<Long, File>()
    /**
     * Holds the ids of silent downloads, the only ones that can reach onDownloadComplete.
     */
    private val downloadIds = mutableListOf<Long>()

    interface DownloadListener {
        fun onDownloadFailed()

        /**
         * This method is called only if file is silent downloaded.
         */
        fun onDownloadComplete(uri: Uri, mimeType: String)

        /**
         * This method is called only if file is silent downloaded.
         */
        fun onDownloadUriMissing()

    }

    /**
     * With no listener set, each outcome is dropped.
     */
    var listener: DownloadListener? = null

    fun enqueueDownload(url: String, filename: String?, silent: Boolean) {
        if (context == null)
            return

        try {
            // The name falls back to the last URL segment, and a blank segment (for example a URL
            // ending in "/") falls back to a timestamp.
            val name = (filename ?: url.substringAfterLast("/")).let {
                if (it.isBlank()) System.currentTimeMillis().formatTimestamp() else it
            }

            // Each ?, :, ", *, /, <, > and space becomes "_", so a last segment "report.pdf?x=1"
            // becomes "report.pdf_x=1".
            val verifiedName = name.replace(Regex("([?:\"*/<> ])"), "_")
            // This path matches the destination given to the request below, so the receiver can
            // hand out the same file.
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), verifiedName)

            val request = DownloadManager.Request(Uri.parse(url))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setNotificationVisibility(if (!silent) DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED else DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, verifiedName)
                .setTitle(verifiedName)
                .setDescription("Downloading")
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)

            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadId = downloadManager.enqueue(request)

            // The id exists only after enqueue, so the bookkeeping follows it.
            downloadFiles[downloadId] = file
            if (silent) {
                downloadIds.add(downloadId)
            }

        } catch (e: Exception) {
            // Failures here are only printed, and the listener is not called.
            e.printStackTrace()
        }
    }

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (context == null)
                return

            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // Completion broadcasts for ids missing from the map are ignored.
            val file = downloadFiles[downloadId] ?: return

            // The completion broadcast does not say whether the download succeeded, so the status
            // is read from DownloadManager. Only successful silent ids get a content Uri; failed
            // ids go to onDownloadFailed.
            val succeeded = downloadSucceeded(context, downloadId)
            if (downloadIds.contains(downloadId)) {
                if (!succeeded) {
                    listener?.onDownloadFailed()
                    return
                }
                // FileProvider maps the file to a content Uri under the given authority.
                val tempUri = authority?.let {
                    FileProvider.getUriForFile(context, it, file)
                }

                if (tempUri != null) {
                    listener?.onDownloadComplete(tempUri, MimeTypes.getMimeType(file.name))
                } else {
                    listener?.onDownloadUriMissing()
                }
            } else if (!succeeded) {
                listener?.onDownloadFailed()
            }
        }
    }


    /**
     * Returns false when the query gives no cursor, no row, or no status column, or when the
     * status is anything but successful, including still running.
     */
    private fun downloadSucceeded(context: Context, downloadId: Long): Boolean {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                return index >= 0 && cursor.getInt(index) == DownloadManager.STATUS_SUCCESSFUL
            }
        }
        return false
    }

    fun registerReceiver() {
        // Completions that arrive before this call, or after unregistering, are not seen.
        context?.registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    fun unregisterReceiver() {
        // Android throws IllegalArgumentException when a receiver that is not registered is
        // unregistered, so calls must pair with registerReceiver.
        context?.unregisterReceiver(downloadReceiver)
    }
}
