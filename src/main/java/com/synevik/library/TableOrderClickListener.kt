package com.synevik.library

/**
 * The cart's name for the listener of its open table orders (BillingBaseFragment); a tapped order
 * reaches onOrderClicked.
 */
interface TableOrderClickListener : OrderActionListener {
    fun onOrderClicked(id: String)

    override fun onOrderSelected(id: String) = onOrderClicked(id)
}
