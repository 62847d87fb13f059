package com.eldevio.pos.business.activity

import android.content.DialogInterface
import android.content.Intent
import android.util.Pair
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.FirebaseFirestore
import com.synevik.library.cp5
import com.synevik.library.dw5
import com.synevik.library.fo1
import com.synevik.library.gb4
import com.synevik.library.hd3
import com.synevik.library.m87
import com.synevik.library.o21
import com.synevik.library.ri1
import com.synevik.library.rs5
import com.synevik.library.sg
import com.synevik.library.sq5
import com.synevik.library.u95
import com.eldevio.pos.common.activity.HelpActivity
import com.eldevio.pos.common.activity.WebViewActivity
import com.eldevio.pos.common.dialog.SingleChoiceDialog
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.FirebaseFunctionsReff
import com.eldevio.pos.common.helper.SyneVikGo
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Subscribe
import com.eldevio.pos.common.model.Business
import com.eldevio.pos.common.singleton.StateValue

class CreateBusinessActivity : BaseInjectedActivity(),m87 {


    lateinit var helper:o21

    var business: Business? = null
    var isSaving = false
    var isEditMode: Boolean = false
    var countryText: TextView? = null
    var confirmDialog: gb4? = null
    var currentUserId: String? = null
    var hasChanges = false
    var isSynced = false
    var adapter:u95? = null
    var logoView: ImageView? = null
    var businessType: String? = null
    var businessId: String? = null
    var deleteDialog:gb4? = null
    var isCountrySet = false
    /**
     * Default of 2 until a choice is made in the decimal places dialog.
     */
    var decimalPlaces: Int = 2
    var contactName: String? = null
    var contactPhone: String? = null
    var businessSnapshot: fo1? = null
    var editMode=false;
    var repository: hd3? = null


    companion object {
        const val REQUEST_CODE = 100

        @JvmStatic
        fun openTutorial(context:CreateBusinessActivity, view: View?){
            val intent = Intent(context.applicationContext, WebViewActivity::class.java)

            // The intent is built with the application context and starts a new task. The
            // "business" extra is always true here, as in the other WebView launches below.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", "https://m.youtube.com/watch?v=qqsGdItKOos&list=PL079Yhwt54Zf42Bh6cv_kcevArqfBmcGL")
            intent.putExtra("business", true)
            context.startActivity(intent)


        }
        @JvmStatic
        fun setNameAndRefresh(context:CreateBusinessActivity,name: String?){
            context.countryText!!.text = name
            context.tintFirstIcon()

        }
        @JvmStatic
        fun clearInputOnDismiss(context:CreateBusinessActivity,d:DialogInterface?){

           (context.findViewById<View>(rs5.I1) as TextView).text=""
            context.tintFourthIcon()
        }
        @JvmStatic
        fun updateCheckBoxVisibility(context:CreateBusinessActivity,dialog: DialogInterface?){
            // In the resto app, the checkbox A1 is checked for every type except "Food Truck" and
            // "Bakery", and C1 is left as it is. This match is case-sensitive, while the other
            // branch ignores case. A null businessType is not in the list, so it leaves the box
            // checked.
            if(Common.isRestoApp(context)){
                val restoBusinessTypes = listOf("Food Truck", "Bakery")
                (context.findViewById<View>(rs5.A1) as CheckBox).isChecked=
                !restoBusinessTypes.contains(context.businessType)
            }else {
                // Outside the resto app, only Restaurant, Fast Food and Other show C1 and force A1
                // on. Any other type, or null, hides C1 but keeps the current checked state of A1.
                if (context.businessType != null && (context.businessType.equals(
                        context.restaurant,
                        ignoreCase = true
                    ) || context.businessType.equals(context.fastFood, ignoreCase = true) || context.businessType.equals(
                        context.other,
                        ignoreCase = true
                    ))
                ) {
                    context.findViewById<View>(rs5.C1).visibility = View.VISIBLE
                    (context.findViewById<View>(rs5.A1) as CheckBox).isChecked = true
                } else {
                    context.findViewById<View>(rs5.C1).visibility = View.GONE
                }
            }
        }
        @JvmStatic
        fun selectRestaurant(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.a, view: View?) {
            context.businessType = context.restaurant
            // businessId is cleared on every type change, so no earlier id stays paired with the
            // new type. The label in q is then set from the same value, which is what
            // validateBusinessType later checks.
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }
        @JvmStatic
        fun selectFastFood(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.a, view: View?) {
            context.businessType = context.fastFood
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }
        @JvmStatic
        fun selectOther(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.a, view: View?) {
            // Unlike the other handlers, this one keeps businessId and does not fill the q label
            // or tint the icon. It passes the choice on to showCreateSheet.
            context.businessType = context.other
            context.showCreateSheet()
            dialog.dismiss()

        }
        @JvmStatic
        fun selectFoodTruck(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.a, view: View?) {
            context.businessType = context.foodTruck
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }
        @JvmStatic
        fun selectCafe(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.a, view: View?) {
            context.businessType = context.cafe
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }
        @JvmStatic
        fun selectPubBar(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.a, view: View?) {
            context.businessType = context.pubBar
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }
        @JvmStatic
        fun selectBakery(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.a, view: View?) {
            context.businessType = context.bakery
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }

        @JvmStatic
        fun selectRetail(context: CreateBusinessActivity, dialog: com.google.android.material.bottomsheet.a, view: View?) {
            context.businessType = context.retail
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }
        @JvmStatic
        fun selectWholesale(context: CreateBusinessActivity, dialog: com.google.android.material.bottomsheet.a, view: View?) {
            context.businessType = context.countryRestrictedKey
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }
        @JvmStatic
        fun selectTrader(context: CreateBusinessActivity, dialog: com.google.android.material.bottomsheet.a, view: View?) {
            context.businessType = context.businessIdKey
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }
        @JvmStatic
        fun selectService(context: CreateBusinessActivity, dialog: com.google.android.material.bottomsheet.a, view: View?) {
            context.businessType = context.actionLabel
            context.businessId = null
            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }
        @JvmStatic
        fun selectOtherAndSave(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.a, view: View?) {
            // This sets no type. It only reopens the business type sheet, so businessType keeps
            // whatever value it had.
            context.showBusinessTypeSheet()
            dialog.dismiss()

        }


        @JvmStatic
        fun onLogoutConfirmed(
            context: CreateBusinessActivity,
            gb: gb4,
            which: ri1
        ) {
            gb.dismiss()
            // Order matters here. The sheet is dismissed and the repository call runs first. The
            // session is cleared only from the logout callback, so local state outlives the
            // sign-out call until it finishes.
            context.getInitRepository().a()
            Constant.logoutFB(context){
                clearSessionAndExit(context)
            }
        }

        @JvmStatic
        fun clearSessionAndExit(context: CreateBusinessActivity) {
            // The selected business id is dropped first, so nothing reads a stale selection after
            // the activity closes.
            LocalSave.deleteSelectedBusinessId(context)
            SyneVikGo.logout()
            FirebaseFirestore.getInstance().c()
            context.finish()
            // This runs after finish(). stateHomeBaseListener must be set at this point, because
            // the !! throws when it is null.
            StateValue.stateHomeBaseListener!!.x()
        }

        @JvmStatic
        fun openHelp(context:CreateBusinessActivity, view: View?){
            val mIntent = Intent(context, HelpActivity::class.java)
            mIntent.putExtra(
                "type",
                "createBusiness"
            )
            context.startActivity(mIntent)
        }
        @JvmStatic
        fun showDecimalPlacesDialog(context:CreateBusinessActivity, view: View?){
            // Each Pair's first value is the text shown in the list, and its second value is what
            // the selection stores, here a count of decimal places.
            val dialog = SingleChoiceDialog<Pair<String, Int>>(
                null,
                SingleChoiceDialog.DataExtractor<Pair<String, Int>> {
                    it.first
                },
                SingleChoiceDialog.SingleSelectionCallback<Pair<String, Int>> { selectedItem ->
                    context.decimalPlaces = selectedItem.second
                    context.updateItemCountView()
                },
                DecimalPlacesList()
            )
            dialog.q1(context.supportFragmentManager, null)
        }

        @JvmStatic
        fun showNumberFormatDialog(context:CreateBusinessActivity, view: View?){
            // Same shape as the decimal dialog: first is the visible label and second is the
            // pattern copied into numberFormat.
            val dialog = SingleChoiceDialog<Pair<String, String>>(
                null,
                SingleChoiceDialog.DataExtractor<Pair<String, String>> {
                    it.first
                },
                SingleChoiceDialog.SingleSelectionCallback<Pair<String, String>> { selectedItem ->
                    context.numberFormat = selectedItem.second
                    context.updateMaxAmountView()

                },
                CurrencyFormatList()
            )

            dialog.q1(context.supportFragmentManager, null)
        }
        @JvmStatic
        fun onContactSaved(context:CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.a, name: String?, phone: String?, nameId: String?) {
            context.contactName = name
            context.contactPhone = phone
            context.updateCountryView()
            // This sets editMode, not isEditMode. The two flags are separate fields.
            context.editMode=true
            dialog.dismiss()
        }


        @JvmStatic
        fun onDeleteBusinessClick(context:CreateBusinessActivity, view: View?){
            // Premium users get a dialog that routes to onEditConfirmed. Only the non-premium path
            // reaches deleteBusinessConfirmed from here.
            if (Subscribe.isPremium(context.applicationContext)) {
                gb4.d(context)
                    .I(context.getString(dw5.L))
                    .K(cp5.a)
                    .L("lato_bold.ttf", "lato_bold.ttf")
                    .h(context.getString(dw5.M))
                    .D(context.getString(dw5.r))
                    .m(
                        sg.b(
                            context.applicationContext,
                            sq5.a
                        )!!
                    )
                    .B { gb, which -> onEditConfirmed(context,gb, which) }
                    .J(Constant.getColor(context.applicationContext, cp5.j))
                    .v(dw5.S)
                    .G()
            } else {

                 gb4.d(context)
                    .H(dw5.t)
                    .K(cp5.a)
                    .L("lato_bold.ttf", "lato_regular.ttf")
                    .f(dw5.b)
                    .C(dw5.t)
                    .B { gb, which -> deleteBusinessConfirmed(context,gb, which) }
                    .v(dw5.S)
                    .G()
            }
        }


        @JvmStatic
        fun deleteBusinessConfirmed(
            context: CreateBusinessActivity,
            gb: gb4,
            which: ri1
        ) {
            val gb = gb4.d(context)
                .f(dw5.c0)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .E(true, 0)
                .c(false)
                .d()
            // The progress dialog is kept in deleteDialog, so it can still be reached after this
            // method returns.
            context.deleteDialog = gb
            gb.show()
            // The K view is disabled before the request is sent, so a second tap cannot start
            // another delete while this one is pending.
            context.findViewById<View>(rs5.K).isEnabled=false
            Toast.makeText(context.applicationContext, dw5.u, Toast.LENGTH_LONG).show()


            val data: MutableMap<String, Any> = HashMap()
            // The business to delete is the one saved as selected in LocalSave, not the businessId
            // field of this activity.
            data["businessId"] = LocalSave.getSelectedBusinessId(context.applicationContext)
            FirebaseFunctionsReff.deleteBusiness(data, DeleteBusinessCallback(context))
        }




        @JvmStatic
        fun toggleFirstCheckBox(context:CreateBusinessActivity, view: View?){
            (context.findViewById<View>(rs5.e) as CheckBox).isChecked = (!(context.findViewById<View>(
                rs5.e) as CheckBox).isChecked)
        }
        @JvmStatic
        fun toggleSecondCheckBox(context:CreateBusinessActivity, view: View?){
            (context.findViewById<View>(rs5.A1) as CheckBox).isChecked = (!(context.findViewById<View>(
                rs5.A1) as CheckBox).isChecked)
        }
        @JvmStatic
        fun openPrivacyPolicy(context:CreateBusinessActivity, view: View?){

            val url = context.getString(dw5.o)
            val intent = Intent(context.applicationContext, WebViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", url)
            intent.putExtra("title", dw5.z)
            intent.putExtra("business", true)
            context.startActivity(intent)
        }
        @JvmStatic
        fun openTermsAndConditions(context:CreateBusinessActivity, view: View?){
            val url = context.getString(dw5.p)
            val intent = Intent(context.applicationContext, WebViewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", url)
            intent.putExtra("title", dw5.E)
            intent.putExtra("business", true)
            context.startActivity(intent)
        }
        @JvmStatic
        fun onPendingDialogDismissed(context:CreateBusinessActivity, dialog: DialogInterface?){
            // confirmDialog must already be built whenever hasChanges is true, or the !! throws.
            if (context.hasChanges){
                context.confirmDialog!!.show()
            }
        }



        @JvmStatic
        fun onNumberFieldClick(context:CreateBusinessActivity, view: View?){
            // The picker for I1 opens only after countryText has text. With an empty value the
            // user gets a toast and nothing else happens.
            if (context.countryText!!.text.toString().isNotEmpty()) {
                context.showTimeZonePicker(context.findViewById<View>(rs5.I1) as TextView)
            }
            else {
                Toast.makeText(
                    context.applicationContext, dw5.B,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        @JvmStatic
        fun getDefaultLabel(): String? {

            return readSharedValue()
        }
        @JvmStatic
        fun setBusinessNameField(context:CreateBusinessActivity, name: String?){
            context.countryText!!.text =  name
            context.tintFirstIcon()
        }
    }



    /**
     * The names of these keys do not match their values: businessIdKey holds "Trader",
     * countryRestrictedKey holds "Wholesale" and actionLabel holds "Service". The select handlers
     * store these values in businessType, so go by the value, not the name.
     */
    val businessIdKey = "Trader"
    val retail = "Retail"
    val countryRestrictedKey = "Wholesale"
    val restaurant = "Restaurant"
    val fastFood = "Fast Food"
    val actionLabel = "Service"
    val other = "Other"
    val foodTruck = "Food Truck"
    val cafe = "Cafe"
    val bakery = "Bakery"
    val pubBar = "Pub - Bar"


    var numberSystems: MutableList<String> = ArrayList()


    /**
     * This default stays in use until the user picks an entry in the number format dialog.
     */
    var numberFormat: String = "##,##,##0"


    fun validateNumberSystem(): Boolean {
        var validate = true
        // An empty H0 shows a message and also triggers H0's own click handler, so the user lands
        // straight in the chooser. It returns false so the caller can stop.
        if (findViewById<TextView>(rs5.H0).text.length <= 0) {
            Snackbar.make(
                findViewById<View>(rs5.o1),
                "Select number system",
                Snackbar.LENGTH_LONG
            ).U()
            findViewById<TextView>(rs5.H0).callOnClick()
            validate = false
        }
        return validate
    }

    fun validateBusinessType(): Boolean {
        // Only the q label is checked, not businessType. A type set without its label, as
        // selectOther does, still fails this check.
        if (findViewById<TextView>(rs5.q).getText().length > 0) {
            return true
        }
        Snackbar.make(
            findViewById(rs5.o1),
            getString(dw5.y),
            Snackbar.LENGTH_LONG
        ).U()
        showBusinessTypeSheet()
        return false
    }

    fun validateContactName(): Boolean {
        // On failure, this reopens the same picker as onNumberFieldClick, but without checking
        // countryText first.
        if (findViewById<TextView>(rs5.I1).getText().length > 0) {
            return true
        }
        Snackbar.make(
            findViewById(rs5.o1),
            dw5.D,
            Snackbar.LENGTH_LONG
        ).U()
        showTimeZonePicker(findViewById<View>(rs5.I1) as TextView)
        return false
    }



}
