package com.synevik.library

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldevio.pos.common.model.FirestoreVariant

/**
 * The variants a barcode matches, in BarcodeActivity's picker sheet, under its obfuscated name:
 * the rows of its twin VariantPickerAdapter; a pick goes to the screen's [cn6].
 */
class zu(
    context: Context?,
    variants: List<FirestoreVariant>,
    localeUtil: t34,
    listener: cn6
) : RecyclerView.Adapter<VariantPickerAdapter.VariantViewHolder>() {

    private val rows = VariantPickerAdapter(
        context,
        variants,
        localeUtil as LocalizedMoneyFormatter,
        object : VariantListener {
            override fun onVariantUpdated(Variant: FirestoreVariant) = listener.M0(Variant)
            override fun onVariantQuantityChanged(Variant: FirestoreVariant, newStock: Double) =
                listener.J0(Variant, newStock)
            override fun onVariantRemoved(Variant: FirestoreVariant) = listener.K0(Variant)
        }
    )

    init {
        // The rows' own refreshes are shown by this adapter's list.
        rows.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(positionStart, itemCount, payload)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantPickerAdapter.VariantViewHolder =
        rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VariantPickerAdapter.VariantViewHolder, position: Int) =
        rows.onBindViewHolder(holder, position)

    override fun getItemCount(): Int = rows.itemCount
}
