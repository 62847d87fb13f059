/*
 * Shows each MediaFile as a tile: bind has Glide load the file's uri into the image and shows a
 * ticked checkbox only while isSelected holds for it. A tap goes to toggleSelection, which records
 * the change in SelectionManager and, outside mode 1, through onItemChecked as well. It then
 * rebinds that one tile and tells the optional callback.
 */
package com.synevik.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The media picker's grid: a picture a tile, ticked when picked. A tap picks or unpicks it in
 * SelectionManager (as media), as DocumentAdapter does for documents.
 */
class MediaAdapter(
    private val context: Context,
    items: List<MediaFile>,
    initialSelectedPathList: List<String>,
    private val showCamera: Boolean,
    private val selectionCallback: SelectionCallback?
) : SelectableAdapter<MediaAdapter.MediaViewHolder, MediaFile>(items, initialSelectedPathList) {

    /**
     * One tile per entry of allDocuments, the list the base adapter holds.
     */
    override fun getItemCount() = allDocuments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MediaViewHolder(LayoutInflater.from(context).inflate(R.layout.hc_item_media, parent, false))

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) = holder.bind(allDocuments[position])

    inner class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.hc_media_image)
        private val checkBox: CheckBox = itemView.findViewById(R.id.hc_media_check)

        fun bind(file: MediaFile) {
            Glide.with(context).load(file.uri).into(image)
            checkBox.isChecked = isSelected(file)
            // An unpicked tile hides its box entirely (GONE), so a pick shows only once the tile
            // is bound again.
            checkBox.visibility = if (isSelected(file)) View.VISIBLE else View.GONE
            itemView.setOnClickListener { toggleSelection(file) }
        }

        /** In mode 1 a tap only picks; otherwise it unpicks, or picks while more may be picked. */
        private fun toggleSelection(file: MediaFile) {
            if (SelectionManager.mode == 1) {
                SelectionManager.select(file.path, SelectionManager.TYPE_MEDIA)
            } else if (isSelected(file)) {
                SelectionManager.deselect(file.path, SelectionManager.TYPE_MEDIA)
                onItemChecked(file)
            } else if (SelectionManager.isSelecting()) {
                SelectionManager.select(file.path, SelectionManager.TYPE_MEDIA)
                onItemChecked(file)
            }
            // Rebinding makes bind read isSelected again, which updates the box for the new state.
            notifyItemChanged(bindingAdapterPosition)
            selectionCallback?.onChanged()
        }
    }
}
