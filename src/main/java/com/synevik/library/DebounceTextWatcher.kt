package com.synevik.library

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/**
 * Runs [block] once the text has stopped changing for [delayMs]: each change puts the run off
 * again, so typing a word gives one run after its last letter.
 */
class DebounceTextWatcher(
    private val delayMs: Long,
    private val block: () -> Unit,
) : TextWatcher {

    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { block() }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delayMs)
    }
}
