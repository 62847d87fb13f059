package com.synevik.library

import com.eldevio.pos.common.model.SaleItemModifier

/**
 * Told the modifiers picked for a line of a table order (ModifierDialog): their names as one note
 * line, and the modifiers themselves.
 */
interface SaleItemModifierListener {
    fun onModifiersSelected(query: String, list: List<SaleItemModifier>)
}
