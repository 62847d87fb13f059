package com.synevik.library

import kotlinx.coroutines.delay
import retrofit2.HttpException

object CoroutineRetry {
    /** The calls of the help API: retryIO with its backoff, at most [times] attempts. */
    suspend fun <T> retry(times: Int = 20, block: suspend () -> T): T = retryIO(times = times, block = block)

    suspend fun <T> retryIO(
        times: Int = 20,
        initialDelay: Long = 500, // 0.5 second
        maxDelay: Long = 1000,    // 1 second
        factor: Double = 2.0,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        logDebug("retryIO", "-> $times")
        // Looping times - 1 leaves the last call outside the try so its exception reaches the
        // caller; with times of 1 or less only that last call runs.
        repeat(times - 1) {
            try {
                logDebug("retryIO", "-----> $it")
                return block()
            } catch (e: Exception) {
                // Retrying does not help with these client errors, so skip straight to the final attempt
                if (e is HttpException) {
                    if (e.code() == 404 || e.code() == 401 || e.code() == 403 || e.code() == 422) {
                        return block()
                    }
                }
                e.printStackTrace()
                delay(currentDelay)
                // Backoff doubles and caps, so waits run 500, 1000, 1000 ms with the defaults.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            }
        }
        return block() // last attempt
    }
}
