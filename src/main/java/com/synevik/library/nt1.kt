package com.synevik.library

/**
 * Result callback of a variant save, update or removal (VariantEditFragment's SaveCallback and
 * UpdateCallback; ItemEditorActivity's variant callbacks call it): a() on success, onError(message)
 * with the text to show on failure.
 */
interface nt1 {
    fun a()

    fun onError(message: String)
}
