package com.synevik.library

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldevio.pos.common.model.FirestoreVariant
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.model.Sale

/**
 * The rows of the single-tap grid's sheet for one variant sold in fractions: the variant's
 * quantity field and buttons, as the category grid's VariantAdapter draws them for an item. The
 * variant stands as an item of its own, so the rows change only that variant in the cart.
 */
class mb8(
    context: Context?,
    variant: FirestoreVariant,
    localeUtil: t34,
    listener: cn6
) : RecyclerView.Adapter<VariantAdapter.VariantViewHolder>() {

    private val rows: VariantAdapter = VariantAdapter(
        context,
        Items().apply {
            setoId(variant.itemId)
            setName(variant.itemName)
            setF(variant.soldInFraction)
            setPrice_unit(arrayListOf(variant))
        },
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

    /** The sale whose quantities the rows show (setSale). */
    fun V(sale: Sale?) {
        rows.setSale(sale)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantAdapter.VariantViewHolder =
        rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VariantAdapter.VariantViewHolder, position: Int) =
        rows.onBindViewHolder(holder, position)

    override fun getItemCount(): Int = rows.itemCount
}
