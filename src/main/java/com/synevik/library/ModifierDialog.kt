package com.synevik.library

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.eldevio.pos.common.model.SaleItemModifier
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.resto.core.model.MenuItem

/**
 * Picks the modifiers of a line of a table order (TableOrderAdapter): the modifiers of the sets
 * that the line's item variant allows, each with its price, the line's current ones checked. OK
 * tells the listener the checked ones and their names as the line's note.
 */
object ModifierDialog {

    @JvmStatic
    fun show(activity: Activity, item: MenuItem?, localeUtil: t34, listener: SaleItemModifierListener) {
        if (item == null) return
        val options = availableModifiers(item)
        val current = item.saleItemModifier?.map { it.id } ?: emptyList()
        val checked = BooleanArray(options.size) { current.contains(options[it].id) }
        val labels = Array(options.size) {
            options[it].name + " (" + localeUtil.b(options[it].price) + ")"
        }
        AlertDialog.Builder(activity)
            .setTitle("${item.title} ${item.variantName ?: ""}".trim())
            .setMultiChoiceItems(labels, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                val selected = options.filterIndexed { index, _ -> checked[index] }
                listener.onModifiersSelected(selected.joinToString(", ") { it.name }, selected)
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** The modifiers of every set the item's variant lists, as the counter's items hold them. */
    private fun availableModifiers(item: MenuItem): List<SaleItemModifier> {
        val entry = StateValue.allItemsList.firstOrNull { it.getoId() == item.itemId } ?: return emptyList()
        val variant = entry.price_unit.firstOrNull { it.id == item.id } ?: return emptyList()
        val result = mutableListOf<SaleItemModifier>()
        for (setId in variant.modifiers ?: emptyList()) {
            val set = StateValue.modifiers[setId] ?: continue
            for (modifier in set.list) {
                val option = SaleItemModifier()
                option.id = modifier.id
                option.name = modifier.name
                option.price = modifier.price
                result.add(option)
            }
        }
        return result
    }
}
