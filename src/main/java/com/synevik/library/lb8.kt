package com.synevik.library

/**
 * Told by the item editor's variant list (ac8) that its variants changed; ItemEditorActivity then
 * refreshes its save button.
 */
interface lb8 {
    fun a()
}
