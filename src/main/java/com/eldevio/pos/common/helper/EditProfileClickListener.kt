/*
 * Saves the name and phone edits from a bottom-sheet form when clicked. It reads the name field
 * ts5.g0, the phone field ts5.e0 and a CountryCodePicker from `views`, copies phone and code into
 * the shared StateValue.users object, and builds a map `up` passed to Reff.users.S(...).A. The
 * trimmed name also goes through u58's builder into user.j2, and only when that task succeeds is
 * the dialog dismissed and StateValue.stateHomeBaseListener.V0 called. An empty name only shows a
 * toast.
 */
package com.eldevio.pos.common.helper

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.hbb20.CountryCodePicker
import com.synevik.library.ew5
import com.synevik.library.ts5
import com.synevik.library.u58
import com.eldevio.pos.common.singleton.StateValue

class EditProfileClickListener(
    private val views: View,
    private val activity: Activity,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (views.findViewById<EditText>(ts5.g0).text.isNotEmpty()) {
            val user = FirebaseAuth.getInstance().i()!!
            val builder = u58.a()
            val profileUpdate = builder.b(
                views.findViewById<EditText>(
                    ts5.g0
                ).text.toString().trim { it <= ' ' }
            ).a()
            val up: MutableMap<String, Any> = HashMap()
            up["name"] = views.findViewById<EditText>(
                ts5.g0
            ).text.toString().trim { it <= ' ' }
            val users = StateValue.users!!
            users.phoneNumber = views.findViewById<EditText>(ts5.e0).text.toString().trim { it <= ' ' }
            users.isdCode = views.findViewById<CountryCodePicker>(ts5.j).selectedCountryCodeWithPlus
            // StateValue.users gets the phone and code even when the field is empty, but `up`
            // carries them, with phoneNumberVerified reset to false, only when a number was typed.
            if (views.findViewById<EditText>(ts5.e0).text.isNotEmpty()) {
                up["phoneNumber"] = users.phoneNumber
                up["isdCode"] = users.isdCode
                up["phoneNumberVerified"] = false
            }

            Reff.users.S(FirebaseAuth.getInstance().i()!!.e2()).A(up)

            user.j2(profileUpdate).addOnCompleteListener { taskw ->
                if (taskw.isSuccessful) {
                    dialog.dismiss()
                    StateValue.stateHomeBaseListener!!.V0()
                }
            }
        } else Common.ToastNow(activity, activity.getString(ew5.h0))
    }
}
