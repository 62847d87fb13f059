package com.synevik.library

import androidx.recyclerview.widget.RecyclerView

/**
 * A list of the file picker whose rows can be ticked. [allDocuments] are all its rows; the rows
 * ticked are kept by path, starting with [initialSelectedPathList].
 */
abstract class SelectableAdapter<VH : RecyclerView.ViewHolder, T>(
    items: List<T>,
    initialSelectedPathList: List<String>,
) : RecyclerView.Adapter<VH>() {

    var allDocuments: List<T> = items

    private val selectedPaths = LinkedHashSet<String>(initialSelectedPathList)

    /** The path a row stands for: a document's or a picture's file. */
    private fun pathOf(item: T): String? = when (item) {
        is Document -> item.path
        is MediaFile -> item.path
        else -> null
    }

    fun getDataHC(): List<T> = allDocuments

    fun updateData(items: List<T>) {
        allDocuments = items
    }

    fun isSelected(item: T): Boolean = pathOf(item)?.let(selectedPaths::contains) == true

    /** Ticks the row when it was not ticked, and unticks it when it was. */
    fun onItemChecked(item: T) {
        val path = pathOf(item) ?: return
        if (!selectedPaths.remove(path)) {
            selectedPaths.add(path)
        }
    }

    fun selectAll() {
        allDocuments.mapNotNullTo(selectedPaths) { pathOf(it) }
        notifyDataSetChanged()
    }

    fun unselectAll() {
        selectedPaths.clear()
        notifyDataSetChanged()
    }

    fun getSelectedItemCount(): Int = selectedPaths.size
}
