package com.synevik.library

import androidx.recyclerview.widget.RecyclerView

/** The adapter that holds an InventoryItemAdapter's rows, refreshed when a row opens its item. */
typealias ParentAdapter = RecyclerView.Adapter<*>
