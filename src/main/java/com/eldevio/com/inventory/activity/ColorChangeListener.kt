/*
 * Applies a picked colour: passes it to the adapter, sets it on the editor's item and on the
 * item's first variant when there is one, then calls onItemColourChanged.
 */
package com.eldevio.com.inventory.activity

import com.synevik.library.hz6
import com.synevik.library.yq0

internal class ColorChangeListener(
    private val adapter: hz6,
    private val activity: ItemEditorActivity
) : yq0 {
    override fun a(color: String) {
        adapter.T(color)
        activity.getItem()!!.colour = color
        // Only index 0 gets the colour, and an item with no variants skips this step.
        if (!activity.getItem()!!.price_unit.isEmpty()) {
            activity.getItem()!!.price_unit[0].color = color
        }
        activity.onItemColourChanged()
    }
}
