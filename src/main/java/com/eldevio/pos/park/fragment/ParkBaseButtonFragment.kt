/*
 * Shows a bottom sheet form for park details and, on submit, passes the entered email, phone,
 * type, name and address to StateValue.billingFragmentListner. The prefill values live in the
 * companion object, not in the arguments Bundle, so create must run before the view is built, and
 * every instance reads whatever the last create call stored. onCreateView fills and wires the
 * form, submitPark reads it back and dismisses the sheet, and onViewCreated expands and narrows
 * the sheet once in landscape.
 */
package com.eldevio.pos.park.fragment

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synevik.library.nu5
import com.synevik.library.xs5
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.singleton.StateValue

class ParkBaseButtonFragment : BottomSheetDialogFragment() {
    private lateinit var rootView: View

    private fun openPhoneCodes(view: View) {
        // Reads the field from rootView rather than the clicked view, so onCreateView must already
        // have run.
        val phoneView: EditText = rootView.findViewById(xs5.h)
        Common.getPhoneCodes(phoneView, requireActivity())
    }

    private fun goBackHome(view: View) {
        // Throws NullPointerException if StateValue holds no home listener.
        StateValue.stateHomeBaseListener!!.L0()
    }

    private fun submitPark(phoneView: EditText, typeView: AutoCompleteTextView, nameView: AutoCompleteTextView, view: View) {
        val checkBox = rootView.findViewById<CheckBox>(xs5.y)
        // An unchecked box clears the shared park id and type before submitting, so a later sheet
        // built from this state hides the xs5.c view.
        if (!checkBox.isChecked) {
            StateValue.parkId = null
            StateValue.parkType = null
        }
        val emailView = rootView.findViewById<AutoCompleteTextView>(xs5.k)
        val email = emailView.text.toString()
        val phone = phoneView.text.toString()
        val type = typeView.text.toString()
        val name = nameView.text.toString()
        val addressView = rootView.findViewById<EditText>(xs5.i)
        val address = addressView.text.toString()
        // Fields are passed as raw text, empty strings included; the !! throws if no billing
        // listener is set, and the sheet is dismissed only after the call returns.
        StateValue.billingFragmentListner!!.p0(email, phone, type, name, address)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(nu5.a, container, false)
        // A non-empty phone from the companion, set further down, replaces this LocalSave value in
        // the same field.
        rootView.findViewById<EditText>(xs5.h).setText(LocalSave.getphoneCode(activity))
        rootView.findViewById<View>(xs5.f).setOnClickListener {
            openPhoneCodes(it)
        }
        val typeView = rootView.findViewById<AutoCompleteTextView>(xs5.g)
        val phoneView = rootView.findViewById<EditText>(xs5.h)
        val nameView = rootView.findViewById<AutoCompleteTextView>(xs5.j)
        // With a preset type, the name and address fields stay enabled only if they already hold
        // text; with no type, both are editable.
        if (!type.isNullOrEmpty()) {
            typeView.setText(type)
            nameView.isEnabled = nameView.text.isNotEmpty()
            rootView.findViewById<EditText>(xs5.i).isEnabled = rootView.findViewById<EditText>(xs5.i).text.isNotEmpty()
        } else {
            nameView.isEnabled = true
            rootView.findViewById<EditText>(xs5.i).isEnabled = true
        }
        if (!phone.isNullOrEmpty()) {
            phoneView.setText(phone)
        }
        if (!name.isNullOrEmpty()) {
            nameView.setText(name)
        }
        if (!address.isNullOrEmpty()) rootView.findViewById<EditText>(xs5.i).setText(address)
        // The xs5.c view is visible only while StateValue holds a park id.
        if (StateValue.parkId != null) {
            rootView.findViewById<View>(xs5.c).visibility = View.VISIBLE
        } else {
            rootView.findViewById<View>(xs5.c).visibility = View.GONE
        }
        rootView.findViewById<View>(xs5.b).setOnClickListener {
            goBackHome(it)
        }
        rootView.findViewById<View>(xs5.q).setOnClickListener {
            submitPark(phoneView, typeView, nameView, it)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only landscape gets the adjustment, and it waits for a layout pass so that the dialog's
        // views exist when it runs.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    // Removing the listener first makes the adjustment run once instead of on
                    // every later layout pass.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val dialog = requireDialog() as BottomSheetDialog
                    // The cast throws if the dialog has no xs5.e view.
                    val bottomSheet = dialog.findViewById<View>(xs5.e) as FrameLayout

                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

                    // Dynamic width adjustment
                    val configuration = activity!!.resources.configuration
                    val screenWidthDp = configuration.screenWidthDp // Screen width in dp
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // Screens up to 450dp wide keep the default width, and wider ones get a
                        // full-height window 450dp wide. Example: at density 2.0, 450 × 2.0 + 0.5
                        // = 900.5 truncates to 900 px, so the added 0.5 rounds to the nearest
                        // pixel.
                        if (screenWidthDp > 450) {
                            val displayMetrics = Resources.getSystem().displayMetrics
                            val widthInDp = 450f
                            val widthInPx = (widthInDp * displayMetrics.density + 0.5f).toInt()
                            val heightInPx = ViewGroup.LayoutParams.MATCH_PARENT
                            dialog.window!!.setLayout(widthInPx, heightInPx)
                        }
                    }
                }
            })
        }
    }

    /**
     * These static fields are shared by all instances, and each create overwrites them.
     * onCreateView reads type, phone, name and address from here.
     */
    companion object Factory {
        private var name: String? = null
        private var type: String? = null
        private var phone: String? = null
        private var address: String? = null
        private var email: String? = null

        fun create(
            number: String?,
            emailNumber: String?,
            type: String?,
            name: String?,
            addressq: String?,
            isoDouble: Double
        ): ParkBaseButtonFragment {

            val answer = ParkBaseButtonFragment()

            // This Bundle stays empty, so the values reach the fragment only through the companion
            // fields set below.
            val arguments = Bundle()

            setName(number)
            setType(emailNumber)
            setPhone(type)
            setAddress(name)
            setEmail(addressq)
            answer.arguments = arguments

            return answer
        }

        private fun setName(name: String?) {
            this.name = name
        }
        private fun setType(name: String?) {
            this.type = name
        }
        private fun setPhone(name: String?) {
            this.phone = name
        }
        private fun setEmail(name: String?) {
            this.email = name
        }
        private fun setAddress(name: String?) {
            this.address = name
        }
    }
}
