package com.eldevio.pos.business.activity

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.synevik.library.dw5
import com.synevik.library.fo1
import com.synevik.library.gb4
import com.synevik.library.hd3
import com.synevik.library.m87
import com.synevik.library.o21
import com.synevik.library.rs5
import com.synevik.library.sq5
import com.synevik.library.u95
import com.eldevio.pos.common.helper.Network
import com.eldevio.pos.common.model.Business

class CreateBusinessActivity : BaseInjectedActivity(), m87 {

  private var loadingDialog: gb4? = null

  var businessId: String? = null

  var editMode: Boolean = false

  private var countryText: TextView? = null

  private var config: o21? = null

  private var adapter: u95? = null

  var numberFormat: String = ""

  private var openingHelp = false

  private var isEditMode: Boolean = false

  private var confirmDialog: gb4? = null


  // Terms must be accepted, except when an existing business is being edited.
  private fun isCheckboxValid(): Boolean {
    // Checked terms win first, then edit mode; the snackbar appears only when neither holds.
    when {
      findViewById<CheckBox>(rs5.e).isChecked -> return true
      isEditMode -> return true
      else -> {
        Snackbar.make(
          findViewById<View>(rs5.o1),
          dw5.s,
          Snackbar.LENGTH_LONG
        ).show()
        // Reached only with the box unchecked, so this yields false unless it changes between the
        // two reads.
        return findViewById<CheckBox>(rs5.e).isChecked
      }
    }
  }

  private fun tintFirstIcon() {
    val imageView = findViewById<ImageView>(rs5.E)
    val textView = findViewById<TextView>(rs5.D)
    // The icon's tint follows its paired label's current text.
    imageView.setColorFilter(getColorForText(textView.text))
  }

  private fun tintSecondIcon() {
    val imageView = findViewById<ImageView>(rs5.Q)
    val textView = findViewById<TextView>(rs5.P)
    imageView.setColorFilter(getColorForText(textView.text))
  }

  private fun tintThirdIcon() {
    val imageView = findViewById<ImageView>(rs5.J0)
    val textView = findViewById<TextView>(rs5.H0)
    imageView.setColorFilter(getColorForText(textView.text))
  }

  private fun tintFourthIcon() {
    val imageView = findViewById<ImageView>(rs5.J1)
    val textView = findViewById<TextView>(rs5.I1)
    imageView.setColorFilter(getColorForText(textView.text))
  }

  private fun tintFifthIcon() {
    val imageView = findViewById<ImageView>(rs5.r)
    val textView = findViewById<TextView>(rs5.q)
    imageView.setColorFilter(getColorForText(textView.text))
  }

  private fun isNameValid(): Boolean {
    // countryText must be assigned before this runs, or the !! throws.
    if (countryText!!.text.toString().isEmpty()) {
      Snackbar.make(
        findViewById<View>(rs5.o1),
        dw5.C,
        Snackbar.LENGTH_LONG
      ).show()
      // The picker opens only while no country has been set; otherwise only the message is shown.
      if (!isCountrySet) {
        showCountryPickerSheet()
      }
      return false
    }
    return true
  }

  private fun isCurrencySelected(): Boolean {
    if (findViewById<TextView>(rs5.G).text.isNotEmpty()) {
      return true
    }
    Snackbar.make(
      findViewById<View>(rs5.o1),
      "Select currency",
      Snackbar.LENGTH_LONG
    ).show()
    // Runs the field's own click handler so the user is taken straight to choosing.
    findViewById<TextView>(rs5.G).callOnClick()
    return false
  }

  private fun isDecimalSelected(): Boolean {
    if (findViewById<TextView>(rs5.P).text.isNotEmpty()) {
      return true
    }
    Snackbar.make(
      findViewById<View>(rs5.o1),
      "Select decimal places in currency",
      Snackbar.LENGTH_LONG
    ).show()
    findViewById<TextView>(rs5.P).callOnClick()
    return false
  }

  private var isCountrySet: Boolean = false
  private var decimalPlaces: Int = 0
  private var contactName: String? = null
  private var contactPhone: String? = null
  private var businessSnapshot: fo1? = null
  lateinit var initRepo: hd3
  var business: Business? = null
  var businessType: String? = null

  private var expanded = false

  private fun toggleExpanded() {
    if (expanded) {
      findViewById<ImageView>(rs5.m).setImageResource(sq5.e)
      findViewById<View>(rs5.W).visibility = View.VISIBLE
    } else {
      findViewById<ImageView>(rs5.m).setImageResource(sq5.d)
      findViewById<View>(rs5.W).visibility = View.GONE
    }
    // Views are set from the value before the flip, so after a call that shows the section the
    // flag reads false.
    expanded = !expanded
  }

  /**
   * The country arrives through the callback, which then fills the business name field.
   */
  override fun o(contactId: String) {
    Network.getCountryByID(contactId, this) { countryValue ->
      setBusinessNameField(this, countryValue)
    }
  }

  companion object {
    /**
     * Kept in the companion, so every instance shares it and it outlives any single activity.
     */
    var countryZonesJson: String? = null
  }
}
