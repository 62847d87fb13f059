package com.synevik.library

/** Told which table order was tapped in a list of table orders (TableOrderAdapter2). */
interface OrderActionListener {
    fun onOrderSelected(id: String)
}
