package com.synevik.library

/**
 * The file picker's choice, shared by all its screens: the paths picked, by kind (1 media, 2
 * documents), the most that may be picked (-1: no limit) and the mode (1: a tap picks one file
 * and replaces the choice).
 */
object SelectionManager {

    object Config {
        /** The FileProvider authority that files of the SDK are shared under. */
        @JvmStatic
        var providerAuthority: String? = null
    }

    const val TYPE_MEDIA = 1
    const val TYPE_DOCUMENT = 2

    @JvmStatic
    var mode: Int = 0

    @JvmStatic
    var maxSelectedItems: Int = -1

    private val media = LinkedHashSet<String>()
    private val documents = LinkedHashSet<String>()

    private fun pathsOf(type: Int) = if (type == TYPE_DOCUMENT) documents else media

    /** Every picked path, media first. */
    val selectedItems: List<String>
        get() = media.toList() + documents.toList()

    val selectedCount: Int
        get() = media.size + documents.size

    /** Adds [path]; in mode 1 it replaces the choice. A null path is ignored. */
    @JvmStatic
    fun select(path: String?, type: Int) {
        if (path == null) return
        if (mode == 1) {
            clear()
        }
        pathsOf(type).add(path)
    }

    @JvmStatic
    fun deselect(path: String, type: Int) {
        pathsOf(type).remove(path)
    }

    /** Picks every file of [items] (MediaFile or Document rows) as [type]. */
    fun addSelections(items: List<*>, type: Int) {
        items.forEach { pathOf(it)?.let { path -> pathsOf(type).add(path) } }
    }

    /** Unpicks every file of [items], whichever type it was picked as. */
    fun removeSelections(items: List<*>) {
        items.forEach { item -> pathOf(item)?.let { media.remove(it); documents.remove(it) } }
    }

    private fun pathOf(item: Any?): String? = when (item) {
        is MediaFile -> item.path
        is Document -> item.path
        else -> null
    }

    /** True while more files may be picked. */
    @JvmStatic
    fun isSelecting(): Boolean = maxSelectedItems == -1 || selectedCount < maxSelectedItems

    @JvmStatic
    fun isSelected(path: String?): Boolean = path != null && (media.contains(path) || documents.contains(path))

    @JvmStatic
    fun clear() {
        media.clear()
        documents.clear()
    }
}
