package com.synevik.library

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Writes the body it wraps and tells the listener, after each chunk, how many bytes of the whole
 * length are written so far (UploadWorker's upload progress).
 */
class ProgressRequestBody(
    private val body: RequestBody,
    private val listener: (written: Long, length: Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val length = contentLength()
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listener(written, length)
            }
        }.buffer()
        body.writeTo(counting)
        counting.flush()
    }
}
