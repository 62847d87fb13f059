package com.eldevio.com.inventory.fragment

import android.view.View
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synevik.library.aq5
import com.synevik.library.bh8
import com.synevik.library.dw3
import com.synevik.library.nk4
import com.synevik.library.xl2
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.model.FirestoreVariant
import java.text.DecimalFormat
import java.util.ArrayList

// This file is one excerpt of the fragment class. It binds the variant's values to the
// sheet's views. Members declared in other excerpts and used here:
//   fun formatExpiryDate(expiry: Long): String
//   fun getDecimalFormat(): DecimalFormat
//   fun getRecipeEntries(): ArrayList<RecipeEntry>
class VariantEditFragment : BottomSheetDialogFragment() {
    lateinit var binding: xl2
    lateinit var variant: FirestoreVariant

    var tagsAdapter: dw3? = null
    var spacesAdapter: dw3? = null
    var locationAdapter: bh8? = null
    var modifierAdapter: nk4? = null
    var canSave = false
    fun bindVariantToViews() {
        // Returns early when the fragment has no context, because requireContext() below would
        // throw.
        if (context == null) return
        val decimalSymbols = Common.getDecimalFormatSymbols()
        val decimalFormatString = LocalSave.getNumberSystem(requireContext())
        // This formatter, built from the stored number-system pattern and the common symbols,
        // formats price, mrp and cost. Stock is formatted with getDecimalFormat() instead, which
        // shadows this one inside that branch.
        val decimalFormat = DecimalFormat(decimalFormatString, decimalSymbols)
        binding.k1.isChecked = variant.sfAdded
        // A zero or negative price leaves the field empty instead of showing 0.
        if (variant.price > 0) {
            binding.R0.setText(decimalFormat.format(variant.price))
        } else {
            binding.R0.setText("")
        }

        val unit = variant.getUnitString()
        if (!unit.isNullOrEmpty()) {
            binding.n2.setText(unit)
        } else {
            binding.n2.setText("")
        }


        // A null or non-positive mrp clears Q.
        if (variant.mrp != null && variant.mrp!! > 0) {
            binding.Q.setText(decimalFormat.format(variant.mrp))
        } else binding.Q.setText("")


        // The first image wins. A color filter of 0 removes the tint that the shape placeholder
        // path applies.
        if (!variant.images.isNullOrEmpty()) {
            Constant.loadImage(
                requireContext(),
                variant.images!![0].url, binding.q0
            )
            binding.q0.setColorFilter(0)
        } else {
            // The shape placeholder needs both shape and color. With either missing, q0 is left as
            // it was.
            if (variant.shape != null && variant.color != null) {
                Glide.with(this@VariantEditFragment)
                    .load(Constant.getShape(variant.shape))
                    .into(binding.q0)
                binding.q0.setColorFilter(
                    Constant.getColour(
                        variant.color, requireContext()
                    )
                )
            }
        }

        // A positive cost shows Y and x0 and hides W. Otherwise W is shown instead.
        if (variant.cost != null && variant.cost!! > 0) {
            binding.Y.visibility = View.VISIBLE
            binding.W.visibility = View.GONE
            binding.x0.visibility = View.VISIBLE
            binding.X.setText(decimalFormat.format(variant.cost))
        } else {
            binding.X.setText("")
            binding.Y.visibility = View.GONE
            binding.W.visibility = View.VISIBLE
            binding.x0.visibility = View.GONE
        }

        binding.Q1.isChecked = variant.u
        binding.J1.isChecked = variant.c
        // K1 is shown only while u is true.
        if (variant.u)
            binding.K1.visibility =
                View.VISIBLE
        else
            binding.K1.visibility =
                View.GONE

        if (variant.stock > 0) {
            val decimalFormat = getDecimalFormat()
            binding.L1.setText(decimalFormat.format(variant.stock))
        } else binding.L1.setText("")
        // A positive sa shows H1 and hides F1.
        if (variant.sa > 0) {
            binding.H1.visibility = View.VISIBLE
            binding.F1.visibility = View.GONE
            binding.G1.setNumericValue(variant.sa)
        } else {
            binding.G1.setText("")
            binding.H1.visibility = View.GONE
            binding.F1.visibility = View.VISIBLE
        }

        // Each optional section below follows one rule. When a value is present, its switch is
        // checked and hidden and its section shown. When absent, the switch is unchecked and
        // visible, the section hidden and the field cleared.
        if (!variant.barcode.isNullOrEmpty()) {
            binding.D.isChecked = true
            binding.D.visibility = View.GONE
            binding.E.visibility = View.VISIBLE
            binding.F.setText(variant.barcode.toString() + "")
        } else {
            binding.D.isChecked = false
            binding.F.setText("")
            binding.D.visibility = View.VISIBLE
            binding.E.visibility = View.GONE
        }

        // An expiry_date of 0 or below counts as no expiry.
        if (variant.expiry_date > 0) {
            binding.f0.isChecked = true
            binding.f0.visibility = View.GONE
            binding.g0.visibility = View.VISIBLE
            binding.h0.text = formatExpiryDate(variant.expiry_date)
        } else {
            binding.f0.isChecked = false
            binding.h0.text = ""
            binding.f0.visibility = View.VISIBLE
            binding.g0.visibility = View.GONE
        }


        // The section opens if either t is positive or i is true. With i alone, f2 still receives
        // t even when t is 0.
        if (variant.t > 0 || variant.i) {
            binding.d2.isChecked = true
            binding.d2.visibility = View.GONE
            binding.e2.visibility = View.VISIBLE
            binding.i2.isChecked = variant.i
            binding.f2.setNumericValue(variant.t)

        } else {
            binding.d2.isChecked = false
            binding.d2.visibility = View.VISIBLE
            binding.e2.visibility = View.GONE
            binding.f2.setText("")
            binding.i2.isChecked = false
        }

        if (!variant.note.isNullOrEmpty()) {
            binding.J0.isChecked = true
            binding.J0.visibility = View.GONE
            binding.K0.visibility = View.VISIBLE
            binding.L0.setText(variant.note)
        } else {
            binding.J0.isChecked = false
            binding.J0.visibility = View.VISIBLE
            binding.K0.visibility = View.GONE
            binding.L0.text = ""
        }

        // Unlike the other sections, A0 stays visible here. An empty list only unchecks it and
        // leaves modifierAdapter's items as they were.
        if (variant.modifiers != null && variant.modifiers!!.size > 0) {
            binding.A0.isChecked = true
            modifierAdapter!!.Y(variant.modifiers as ArrayList<String>)
            modifierAdapter!!.notifyDataSetChanged()
        } else {
            binding.A0.isChecked = false
        }
        if (!variant.recipe.isNullOrEmpty()) {

            binding.a1.isChecked = true
            binding.a1.visibility = View.GONE
            binding.b1.visibility = View.VISIBLE
            // Rows come from getRecipeEntries() rather than from variant.recipe directly. A null
            // locationAdapter skips the refresh.
            locationAdapter?.e = getRecipeEntries()
            locationAdapter?.notifyDataSetChanged()
            binding.g1.visibility = View.VISIBLE
            binding.c1.visibility = View.GONE
            // A recipe switches Y0 to the aq5.g background with no elevation. Without one it gets
            // aq5.u and 3f.
            binding.Y0.setBackgroundColor(
                Constant.getColor(requireContext(), aq5.g)
            )
            binding.Y0.elevation = 0f
        } else {
            binding.a1.isChecked = false
            binding.a1.visibility = View.VISIBLE
            binding.b1.visibility = View.GONE
            binding.g1.visibility = View.GONE
            binding.c1.visibility = View.VISIBLE
            binding.Y0.setBackgroundColor(
                Constant.getColor(requireContext(), aq5.u)
            )
            binding.Y0.elevation = 3f
        }

        if (!variant.tags.isNullOrEmpty()) {
            binding.T1.isChecked = true
            binding.T1.visibility = View.GONE
            binding.U1.visibility = View.VISIBLE
            binding.Z1.visibility = View.VISIBLE
            binding.V1.visibility = View.GONE
            tagsAdapter?.S(variant.tags ?: arrayListOf())
            tagsAdapter?.notifyDataSetChanged()
        } else {
            binding.T1.isChecked = false
            binding.T1.visibility = View.VISIBLE
            binding.U1.visibility = View.GONE
            binding.Z1.visibility = View.GONE
            binding.V1.visibility = View.VISIBLE
        }

        if (!variant.spaces.isNullOrEmpty()) {
            binding.x1.isChecked = true
            binding.x1.visibility = View.GONE
            binding.y1.visibility = View.VISIBLE
            binding.D1.visibility = View.VISIBLE
            binding.z1.visibility = View.GONE
            spacesAdapter?.S(variant.spaces ?: arrayListOf())
            spacesAdapter?.notifyDataSetChanged()
        } else {
            binding.x1.isChecked = false
            binding.x1.visibility = View.VISIBLE
            binding.y1.visibility = View.GONE
            binding.D1.visibility = View.GONE
            binding.z1.visibility = View.VISIBLE
        }

        // This fills Q again and also toggles the O switch and the P section.
        if (variant.mrp != null && variant.mrp!! > 0) {
            binding.O.isChecked = true
            binding.O.visibility = View.GONE
            binding.P.visibility = View.VISIBLE
            binding.Q.setText(decimalFormat.format(variant.mrp))
        } else {
            binding.O.isChecked = false
            binding.O.visibility = View.VISIBLE
            binding.P.visibility = View.GONE
            binding.Q.setText("")
        }

        if (!variant.getSku().isNullOrEmpty()) {
            binding.n1.isChecked = true
            binding.n1.visibility = View.GONE
            binding.o1.visibility = View.VISIBLE
            binding.p1.setText(variant.getSku())
        } else {
            binding.n1.isChecked = false
            binding.n1.visibility = View.VISIBLE
            binding.o1.visibility = View.GONE
            binding.p1.setText("")
        }


    }
}
