/*
 * Fills a bottom-sheet list with layout choices, one row per key in userList. Each bound row for
 * one of the three known keys shows a GIF preview and a localized title, and the title is
 * highlighted when its key equals selectedType. Tapping a row saves that key with
 * LocalSave.saveSaleLayout and dismisses the sheet, so the choice and the closing happen together.
 */
package com.synevik.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import java.util.LinkedHashMap

internal class LayoutPickerAdapter(
    private val context: Context,
    private val userList: ArrayList<String>,
    private val selectedType: String,
    private val bottomSheet: BottomSheetDialog,
) : RecyclerView.Adapter<LayoutPickerAdapter.LayoutViewHolder>() {

    private val dataMap = LinkedHashMap<String, String>().apply { put("image_1", "") }

    /**
     * The adapter's context is passed to each holder and used for title strings. GIF loading and
     * title colors use the row view's own context instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_picker_item, parent, false)

        return LayoutViewHolder(view, context)
    }

    override fun onBindViewHolder(holder: LayoutViewHolder, position: Int) {
        val user = userList[position]
        holder.bind(user, selectedType, bottomSheet)
    }

    override fun getItemCount(): Int {
        return userList.size
    }


    class LayoutViewHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {
        /**
         * Runs on every bind, including for recycled rows, so the click listener is replaced each
         * time and always carries this row's key.
         */
        fun bind(type: String, selectedType: String, bottomSheet: BottomSheetDialog) {
            val image = itemView.findViewById<View>(R.id.layout_image) as ImageView
            val title = itemView.findViewById<View>(R.id.layout_title) as TextView
            val card = itemView.findViewById<View>(R.id.layout_card) as CardView
            itemView.setOnClickListener {
                onLayoutClicked(this, type, bottomSheet, it)
            }
            val context = itemView.context
            when (type) {
                "gridWithCategory" -> {
                    // The preview GIF is loaded only when Common.isEjmaly returns false; otherwise
                    // the image view is not touched.
                    if (!Common.isEjmaly(context)) {
                        Constant.loadImageGif(
                            itemView.context,
                            "https://firebasestorage.googleapis.com/v0/b/example-bucket/o/FCMImages%2Flayout_GIF%2F1.gif?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                            image
                        )
                    }

                    title.text = this.context.getString(R.string.layout_with_category)
                    applySelectionStyle(selectedType, type, title)
                }
                "gridTap" -> {
                    if (!Common.isEjmaly(context)) {
                        Constant.loadImageGif(
                            itemView.context,
                            "https://firebasestorage.googleapis.com/v0/b/example-bucket/o/FCMImages%2Flayout_GIF%2F3.gif?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                            image
                        )
                    }
                    title.text = this.context.getString(R.string.layout_tap)
                    applySelectionStyle(selectedType, type, title)
                }
                "gridWithOutCategory" -> {
                    if (!Common.isEjmaly(context)) {
                        Constant.loadImageGif(
                            itemView.context,
                            "https://firebasestorage.googleapis.com/v0/b/example-bucket/o/FCMImages%2Flayout_GIF%2F2.gif?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                            image
                        )
                    }

                    title.text = this.context.getString(R.string.layout_without_category)
                    applySelectionStyle(selectedType, type, title)
                }
            }
        }

        private fun onLayoutClicked(
            holder: LayoutViewHolder,
            type: String,
            dialog: BottomSheetDialog,
            view: View,
        ) {
            // The key is saved before the dialog is dismissed, so the choice is stored by the time
            // the sheet closes.
            val context = holder.itemView.context
            LocalSave.saveSaleLayout(
                context, type
            )
            dialog.dismiss()
        }

        /**
         * The two colors swap roles. The selected row gets layout_picker_selected as background
         * and layout_picker_default as text color, and every other row gets the reverse, so with
         * distinct keys at most one row is highlighted.
         */
        fun applySelectionStyle(selectedType: String, type: String, title: TextView) {
            if (selectedType == type) {
                title.setBackgroundResource(R.color.layout_picker_selected)
                title.setTextColor(ColorResolver.resolve(itemView.context, R.color.layout_picker_default))
            } else {
                title.setBackgroundResource(R.color.layout_picker_default)
                title.setTextColor(ColorResolver.resolve(itemView.context, R.color.layout_picker_selected))
            }
        }
    }
}
