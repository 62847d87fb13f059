/*
 * Shows a list of documents in a RecyclerView, narrows it by a name search and lets the user
 * select items. The Filter builds a sublist of allDocuments, which comes from the parent
 * SelectableAdapter, and swaps it in as mFilteredList; both the item count and binding read that
 * list. Each DocumentViewHolder draws one document and sends row and checkbox taps through
 * toggleSelection, which updates SelectionManager and then notifies the optional
 * SelectionCallback. A DocumentCheckListener is attached only after the checkbox state is
 * restored, and it forwards later check changes to onItemChecked.
 */
package com.synevik.library

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.utils.views.HCSmoothCheckBox
import java.util.Locale

class DocumentAdapter(
  private val context: Context,
  private var mFilteredList: List<Document>,
  initialSelectedPathList: List<String>,
  private val selectionCallback: SelectionCallback?
) : SelectableAdapter<DocumentAdapter.DocumentViewHolder, Document>(
  mFilteredList, initialSelectedPathList
), Filterable {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): DocumentViewHolder {
    val view = LayoutInflater.from(context)
      .inflate(DocumentLayouts.item_document, parent, false)
    return DocumentViewHolder(view)
  }

  override fun onBindViewHolder(
    holder: DocumentViewHolder,
    position: Int
  ) {
    // The position indexes the filtered list rather than allDocuments, so it stays in range only
    // because getItemCount also reads mFilteredList.
    holder.bind(mFilteredList[position], selectionCallback)
  }

  private val filter: Filter = object : Filter() {
    override fun performFiltering(charSequence: CharSequence): FilterResults? {
      val text = charSequence.toString()
      // An empty query restores every document. Otherwise names are matched as case-insensitive
      // substrings using Locale.ROOT, and a document with a null name never matches; for example,
      // the query "Rep" keeps "annual_report.pdf".
      val filtered = if (text.isEmpty()) {
        allDocuments
      } else {
        allDocuments
          .filter {
            it.name?.lowercase(Locale.ROOT)
              ?.contains(text.lowercase(Locale.ROOT)) == true
          }
      }

      val filterResults = FilterResults()
      filterResults.values = filtered
      return filterResults
    }

    override fun publishResults(
      charSequence: CharSequence,
      filterResults: FilterResults
    ) {
      // Swapping the list can change every position, so the whole list is redrawn.
      mFilteredList = filterResults.values as List<Document>
      notifyDataSetChanged()
    }

  }

  override fun getFilter(): Filter {
    return filter
  }

  override fun getItemCount(): Int {
    return mFilteredList.size
  }

  inner class DocumentViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val binding = DocumentItemBinding.bind(itemView)

    fun bind(document: Document, tg: SelectionCallback?) {
      val binding = this.binding
      val icon = document.fileType?.drawable
        ?: DrawableRes2.ic_file_default
      binding.icon.setImageResource(icon)

      // The generic file icons show the file type as a text label
      if (icon == DrawableRes2.ic_file_default ||
        icon == DrawableRes2.ic_file_generic
      ) {
        binding.typeLabel.visibility = View.VISIBLE
        binding.typeLabel.text = document.fileType
          ?.title
      } else {
        binding.typeLabel.visibility = View.GONE
      }

      binding.nameText.text = document.name
      // A missing or non-numeric size string is shown as zero bytes.
      binding.sizeText.text = Formatter.formatShortFileSize(
        context, document.size?.toLongOrNull() ?: 0L
      )
      binding.root.setOnClickListener { view ->
        toggleSelection(document, tg)
      }
      // The listener is removed before isChecked is set, so restoring the state of a recycled row
      // does not report a check change for this document. It is attached again once the state is
      // in place.
      binding.checkBox.setOnCheckedChangeListener(null)
      binding.checkBox.setOnClickListener { view ->
        toggleSelection(document, tg)
      }
      binding.checkBox.isChecked = isSelected(document)
      binding.root.setBackgroundResource(
        if (isSelected(document)) ColorRes.selected_item_background else ColorRes.item_background
      )
      binding.checkBox.visibility =
        if (isSelected(document)) View.VISIBLE else View.GONE
      binding.checkBox.setOnCheckedChangeListener(
        DocumentCheckListener(
          this@DocumentAdapter, document, this.binding
        )
      )
    }

    /**
     * When SelectionManager.mode is 1, the path is selected without touching the checkbox.
     * Otherwise a checked row is deselected and its box hidden, and an unchecked row is selected
     * only while SelectionManager.isSelecting() is true. An unchecked row outside selecting
     * changes nothing, but the callback still fires.
     */
    private fun toggleSelection(document: Document, tg: SelectionCallback?) {
      val binding = this.binding
      val path = document.path
      if (SelectionManager.mode == 1) {
        SelectionManager.select(path, 2)
      } else {
        if (binding.checkBox.isChecked) {
          path?.let { SelectionManager.deselect(it, 2) }
          binding.checkBox.setChecked(!binding.checkBox.isChecked, true)
          binding.checkBox.visibility = View.GONE
        } else if (SelectionManager.isSelecting()) {
          SelectionManager.select(path, 2)
          binding.checkBox.setChecked(!binding.checkBox.isChecked, true)
          binding.checkBox.visibility = View.VISIBLE
        }
      }

      tg?.onChanged()
    }
  }

  /**
   * A new instance is created on each bind, so every check change is tied to the document and row
   * it was made for; it tells the adapter and recolours the row background.
   */
  class DocumentCheckListener(
    private val adapter: DocumentAdapter,
    private val document: Document,
    private val binding: DocumentItemBinding
  ) :
    HCSmoothCheckBox.OnCheckedChangeListener {
    override fun onCheckedChanged(
      checkBox: HCSmoothCheckBox,
      isChecked: Boolean
    ) {
      adapter.onItemChecked(document)
      binding.root.setBackgroundResource(
        if (isChecked) ColorRes.selected_item_background else ColorRes.item_background
      )
    }
  }
}
