/*
 * Runs the screen that creates a new business or, when started with an "id" extra, loads and edits
 * an existing one in Firestore. Taps on fields open bottom sheets or choice dialogs. Their
 * handlers, mostly companion functions that take the activity as context, write the picked value
 * into activity state (businessType, currencyCode, numberFormat, decimalPlaces) and into the
 * matching text view, then tint that field's icon. Saving runs the checks in a fixed order, then
 * builds or updates the Business and writes it. A new business first writes the owner's user
 * record and only then the business document. onCreate must inflate the layout, build both dialogs
 * and wire the listeners before any handler can run.
 */
package com.eldevio.pos.business.activity

import com.synevik.library.m87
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
import com.google.firebase.firestore.DocumentSnapshot
import com.synevik.library.gb4
import com.synevik.library.hd3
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
import android.content.res.Configuration
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synevik.library.BottomSheetDialog
import com.synevik.library.gu5
import com.synevik.library.jt7
import com.synevik.library.rn3
import com.synevik.library.sn3
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.Basic
import com.eldevio.pos.common.model.PhoneCode
import com.eldevio.pos.common.model.TimeZone
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import org.json.JSONException
import android.view.WindowManager
import com.synevik.library.CleanCurrencyListAdapter
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.eldevio.pos.common.helper.Analytics
import com.eldevio.pos.common.model.ReceiptPrintSettings
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.Network
import com.eldevio.pos.common.helper.StaffHelper

/**
 * The activity is also the m87 implementation: its o(contactId) override, near the end, turns a
 * country id into the country field's text. onCreate stores the activity in
 * StateValue.stateCreateBusinessListner, and the SA branch of onCreate calls o through that
 * reference.
 */
class CreateBusinessActivity : BaseInjectedActivity(), m87 {
    /**
     * The companion holds static handlers that are given the activity explicitly; the listeners
     * wired in onCreate and in the sheets call them with this. Most of them read or write the
     * activity's fields and views directly, so they assume the gu5.a layout is inflated, which
     * only holds after setContentView in onCreate.
     */
    companion object {

        /**
         * Same value as TAG and getDefaultLabel(): the class's simple name, computed again on each
         * read.
         */
        val title: String
            get() = readSharedValue()

        /** The default time zones of every country (countryZonesJson), for BusinessLocationDetailsFragment. */
        fun getDefaultTimezones(): String = countryZonesJson

        // Countries keyed by ISO code, each with its name, abbreviation and time zones, as JSON.
        @JvmField
        var countryZonesJson =
            "{ " +
                "\t\t\"AD\": { " +
                "\t\t\t\"name\": \"Andorra\", " +
                "\t\t\t\"abbr\": \"AD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Andorra\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AE\": { " +
                "\t\t\t\"name\": \"United Arab Emirates\", " +
                "\t\t\t\"abbr\": \"AE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Dubai\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AF\": { " +
                "\t\t\t\"name\": \"Afghanistan\", " +
                "\t\t\t\"abbr\": \"AF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Kabul\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AG\": { " +
                "\t\t\t\"name\": \"Antigua & Barbuda\", " +
                "\t\t\t\"abbr\": \"AG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Antigua\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AI\": { " +
                "\t\t\t\"name\": \"Anguilla\", " +
                "\t\t\t\"abbr\": \"AI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Anguilla\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AL\": { " +
                "\t\t\t\"name\": \"Albania\", " +
                "\t\t\t\"abbr\": \"AL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Tirane\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AM\": { " +
                "\t\t\t\"name\": \"Armenia\", " +
                "\t\t\t\"abbr\": \"AM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Yerevan\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AO\": { " +
                "\t\t\t\"name\": \"Angola\", " +
                "\t\t\t\"abbr\": \"AO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Luanda\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AQ\": { " +
                "\t\t\t\"name\": \"Antarctica\", " +
                "\t\t\t\"abbr\": \"AQ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Antarctica/Casey\", " +
                "\t\t\t\t\"Antarctica/Davis\", " +
                "\t\t\t\t\"Antarctica/DumontDUrville\", " +
                "\t\t\t\t\"Antarctica/Mawson\", " +
                "\t\t\t\t\"Antarctica/Palmer\", " +
                "\t\t\t\t\"Antarctica/Rothera\", " +
                "\t\t\t\t\"Antarctica/Syowa\", " +
                "\t\t\t\t\"Antarctica/Troll\", " +
                "\t\t\t\t\"Antarctica/Vostok\", " +
                "\t\t\t\t\"Pacific/Auckland\", " +
                "\t\t\t\t\"Antarctica/McMurdo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AR\": { " +
                "\t\t\t\"name\": \"Argentina\", " +
                "\t\t\t\"abbr\": \"AR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Argentina/Buenos_Aires\", " +
                "\t\t\t\t\"America/Argentina/Cordoba\", " +
                "\t\t\t\t\"America/Argentina/Salta\", " +
                "\t\t\t\t\"America/Argentina/Jujuy\", " +
                "\t\t\t\t\"America/Argentina/Tucuman\", " +
                "\t\t\t\t\"America/Argentina/Catamarca\", " +
                "\t\t\t\t\"America/Argentina/La_Rioja\", " +
                "\t\t\t\t\"America/Argentina/San_Juan\", " +
                "\t\t\t\t\"America/Argentina/Mendoza\", " +
                "\t\t\t\t\"America/Argentina/San_Luis\", " +
                "\t\t\t\t\"America/Argentina/Rio_Gallegos\", " +
                "\t\t\t\t\"America/Argentina/Ushuaia\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AS\": { " +
                "\t\t\t\"name\": \"Samoa (American)\", " +
                "\t\t\t\"abbr\": \"AS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Pago_Pago\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AT\": { " +
                "\t\t\t\"name\": \"Austria\", " +
                "\t\t\t\"abbr\": \"AT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Vienna\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AU\": { " +
                "\t\t\t\"name\": \"Australia\", " +
                "\t\t\t\"abbr\": \"AU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Australia/Lord_Howe\", " +
                "\t\t\t\t\"Antarctica/Macquarie\", " +
                "\t\t\t\t\"Australia/Hobart\", " +
                "\t\t\t\t\"Australia/Currie\", " +
                "\t\t\t\t\"Australia/Melbourne\", " +
                "\t\t\t\t\"Australia/Sydney\", " +
                "\t\t\t\t\"Australia/Broken_Hill\", " +
                "\t\t\t\t\"Australia/Brisbane\", " +
                "\t\t\t\t\"Australia/Lindeman\", " +
                "\t\t\t\t\"Australia/Adelaide\", " +
                "\t\t\t\t\"Australia/Darwin\", " +
                "\t\t\t\t\"Australia/Perth\", " +
                "\t\t\t\t\"Australia/Eucla\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AW\": { " +
                "\t\t\t\"name\": \"Aruba\", " +
                "\t\t\t\"abbr\": \"AW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Curacao\", " +
                "\t\t\t\t\"America/Aruba\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AX\": { " +
                "\t\t\t\"name\": \"Åland Islands\", " +
                "\t\t\t\"abbr\": \"AX\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Helsinki\", " +
                "\t\t\t\t\"Europe/Mariehamn\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"AZ\": { " +
                "\t\t\t\"name\": \"Azerbaijan\", " +
                "\t\t\t\"abbr\": \"AZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Baku\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BA\": { " +
                "\t\t\t\"name\": \"Bosnia & Herzegovina\", " +
                "\t\t\t\"abbr\": \"BA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Belgrade\", " +
                "\t\t\t\t\"Europe/Sarajevo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BB\": { " +
                "\t\t\t\"name\": \"Barbados\", " +
                "\t\t\t\"abbr\": \"BB\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Barbados\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BD\": { " +
                "\t\t\t\"name\": \"Bangladesh\", " +
                "\t\t\t\"abbr\": \"BD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Dhaka\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BE\": { " +
                "\t\t\t\"name\": \"Belgium\", " +
                "\t\t\t\"abbr\": \"BE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Brussels\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BF\": { " +
                "\t\t\t\"name\": \"Burkina Faso\", " +
                "\t\t\t\"abbr\": \"BF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Ouagadougou\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BG\": { " +
                "\t\t\t\"name\": \"Bulgaria\", " +
                "\t\t\t\"abbr\": \"BG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Sofia\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BH\": { " +
                "\t\t\t\"name\": \"Bahrain\", " +
                "\t\t\t\"abbr\": \"BH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Qatar\", " +
                "\t\t\t\t\"Asia/Bahrain\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BI\": { " +
                "\t\t\t\"name\": \"Burundi\", " +
                "\t\t\t\"abbr\": \"BI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Bujumbura\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BJ\": { " +
                "\t\t\t\"name\": \"Benin\", " +
                "\t\t\t\"abbr\": \"BJ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Porto-Novo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BL\": { " +
                "\t\t\t\"name\": \"St Barthelemy\", " +
                "\t\t\t\"abbr\": \"BL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/St_Barthelemy\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BM\": { " +
                "\t\t\t\"name\": \"Bermuda\", " +
                "\t\t\t\"abbr\": \"BM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Atlantic/Bermuda\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BN\": { " +
                "\t\t\t\"name\": \"Brunei\", " +
                "\t\t\t\"abbr\": \"BN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Brunei\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BO\": { " +
                "\t\t\t\"name\": \"Bolivia\", " +
                "\t\t\t\"abbr\": \"BO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/La_Paz\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BQ\": { " +
                "\t\t\t\"name\": \"Caribbean NL\", " +
                "\t\t\t\"abbr\": \"BQ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Curacao\", " +
                "\t\t\t\t\"America/Kralendijk\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BR\": { " +
                "\t\t\t\"name\": \"Brazil\", " +
                "\t\t\t\"abbr\": \"BR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Noronha\", " +
                "\t\t\t\t\"America/Belem\", " +
                "\t\t\t\t\"America/Fortaleza\", " +
                "\t\t\t\t\"America/Recife\", " +
                "\t\t\t\t\"America/Araguaina\", " +
                "\t\t\t\t\"America/Maceio\", " +
                "\t\t\t\t\"America/Bahia\", " +
                "\t\t\t\t\"America/Sao_Paulo\", " +
                "\t\t\t\t\"America/Campo_Grande\", " +
                "\t\t\t\t\"America/Cuiaba\", " +
                "\t\t\t\t\"America/Santarem\", " +
                "\t\t\t\t\"America/Porto_Velho\", " +
                "\t\t\t\t\"America/Boa_Vista\", " +
                "\t\t\t\t\"America/Manaus\", " +
                "\t\t\t\t\"America/Eirunepe\", " +
                "\t\t\t\t\"America/Rio_Branco\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BS\": { " +
                "\t\t\t\"name\": \"Bahamas\", " +
                "\t\t\t\"abbr\": \"BS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Nassau\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BT\": { " +
                "\t\t\t\"name\": \"Bhutan\", " +
                "\t\t\t\"abbr\": \"BT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Thimphu\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BW\": { " +
                "\t\t\t\"name\": \"Botswana\", " +
                "\t\t\t\"abbr\": \"BW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Gaborone\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BY\": { " +
                "\t\t\t\"name\": \"Belarus\", " +
                "\t\t\t\"abbr\": \"BY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Minsk\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"BZ\": { " +
                "\t\t\t\"name\": \"Belize\", " +
                "\t\t\t\"abbr\": \"BZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Belize\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CA\": { " +
                "\t\t\t\"name\": \"Canada\", " +
                "\t\t\t\"abbr\": \"CA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/St_Johns\", " +
                "\t\t\t\t\"America/Halifax\", " +
                "\t\t\t\t\"America/Glace_Bay\", " +
                "\t\t\t\t\"America/Moncton\", " +
                "\t\t\t\t\"America/Goose_Bay\", " +
                "\t\t\t\t\"America/Blanc-Sablon\", " +
                "\t\t\t\t\"America/Toronto\", " +
                "\t\t\t\t\"America/Nipigon\", " +
                "\t\t\t\t\"America/Thunder_Bay\", " +
                "\t\t\t\t\"America/Iqaluit\", " +
                "\t\t\t\t\"America/Pangnirtung\", " +
                "\t\t\t\t\"America/Atikokan\", " +
                "\t\t\t\t\"America/Winnipeg\", " +
                "\t\t\t\t\"America/Rainy_River\", " +
                "\t\t\t\t\"America/Resolute\", " +
                "\t\t\t\t\"America/Rankin_Inlet\", " +
                "\t\t\t\t\"America/Regina\", " +
                "\t\t\t\t\"America/Swift_Current\", " +
                "\t\t\t\t\"America/Edmonton\", " +
                "\t\t\t\t\"America/Cambridge_Bay\", " +
                "\t\t\t\t\"America/Yellowknife\", " +
                "\t\t\t\t\"America/Inuvik\", " +
                "\t\t\t\t\"America/Creston\", " +
                "\t\t\t\t\"America/Dawson_Creek\", " +
                "\t\t\t\t\"America/Fort_Nelson\", " +
                "\t\t\t\t\"America/Vancouver\", " +
                "\t\t\t\t\"America/Whitehorse\", " +
                "\t\t\t\t\"America/Dawson\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CC\": { " +
                "\t\t\t\"name\": \"Cocos (Keeling) Islands\", " +
                "\t\t\t\"abbr\": \"CC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Cocos\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CD\": { " +
                "\t\t\t\"name\": \"Congo (Dem. Rep.)\", " +
                "\t\t\t\"abbr\": \"CD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Kinshasa\", " +
                "\t\t\t\t\"Africa/Lubumbashi\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CF\": { " +
                "\t\t\t\"name\": \"Central African Rep.\", " +
                "\t\t\t\"abbr\": \"CF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Bangui\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CG\": { " +
                "\t\t\t\"name\": \"Congo (Rep.)\", " +
                "\t\t\t\"abbr\": \"CG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Brazzaville\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CH\": { " +
                "\t\t\t\"name\": \"Switzerland\", " +
                "\t\t\t\"abbr\": \"CH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Zurich\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CI\": { " +
                "\t\t\t\"name\": \"Côte d'Ivoire\", " +
                "\t\t\t\"abbr\": \"CI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CK\": { " +
                "\t\t\t\"name\": \"Cook Islands\", " +
                "\t\t\t\"abbr\": \"CK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Rarotonga\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CL\": { " +
                "\t\t\t\"name\": \"Chile\", " +
                "\t\t\t\"abbr\": \"CL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Santiago\", " +
                "\t\t\t\t\"America/Punta_Arenas\", " +
                "\t\t\t\t\"Pacific/Easter\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CM\": { " +
                "\t\t\t\"name\": \"Cameroon\", " +
                "\t\t\t\"abbr\": \"CM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Douala\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CN\": { " +
                "\t\t\t\"name\": \"China\", " +
                "\t\t\t\"abbr\": \"CN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Shanghai\", " +
                "\t\t\t\t\"Asia/Urumqi\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CO\": { " +
                "\t\t\t\"name\": \"Colombia\", " +
                "\t\t\t\"abbr\": \"CO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Bogota\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CR\": { " +
                "\t\t\t\"name\": \"Costa Rica\", " +
                "\t\t\t\"abbr\": \"CR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Costa_Rica\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CU\": { " +
                "\t\t\t\"name\": \"Cuba\", " +
                "\t\t\t\"abbr\": \"CU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Havana\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CV\": { " +
                "\t\t\t\"name\": \"Cape Verde\", " +
                "\t\t\t\"abbr\": \"CV\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Atlantic/Cape_Verde\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CW\": { " +
                "\t\t\t\"name\": \"Curaçao\", " +
                "\t\t\t\"abbr\": \"CW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Curacao\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CX\": { " +
                "\t\t\t\"name\": \"Christmas Island\", " +
                "\t\t\t\"abbr\": \"CX\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Christmas\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CY\": { " +
                "\t\t\t\"name\": \"Cyprus\", " +
                "\t\t\t\"abbr\": \"CY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Nicosia\", " +
                "\t\t\t\t\"Asia/Famagusta\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"CZ\": { " +
                "\t\t\t\"name\": \"Czech Republic\", " +
                "\t\t\t\"abbr\": \"CZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Prague\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"DE\": { " +
                "\t\t\t\"name\": \"Germany\", " +
                "\t\t\t\"abbr\": \"DE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Zurich\", " +
                "\t\t\t\t\"Europe/Berlin\", " +
                "\t\t\t\t\"Europe/Busingen\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"DJ\": { " +
                "\t\t\t\"name\": \"Djibouti\", " +
                "\t\t\t\"abbr\": \"DJ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Africa/Djibouti\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"DK\": { " +
                "\t\t\t\"name\": \"Denmark\", " +
                "\t\t\t\"abbr\": \"DK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Copenhagen\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"DM\": { " +
                "\t\t\t\"name\": \"Dominica\", " +
                "\t\t\t\"abbr\": \"DM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Dominica\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"DO\": { " +
                "\t\t\t\"name\": \"Dominican Republic\", " +
                "\t\t\t\"abbr\": \"DO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Santo_Domingo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"DZ\": { " +
                "\t\t\t\"name\": \"Algeria\", " +
                "\t\t\t\"abbr\": \"DZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Algiers\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"EC\": { " +
                "\t\t\t\"name\": \"Ecuador\", " +
                "\t\t\t\"abbr\": \"EC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Guayaquil\", " +
                "\t\t\t\t\"Pacific/Galapagos\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"EE\": { " +
                "\t\t\t\"name\": \"Estonia\", " +
                "\t\t\t\"abbr\": \"EE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Tallinn\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"EG\": { " +
                "\t\t\t\"name\": \"Egypt\", " +
                "\t\t\t\"abbr\": \"EG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Cairo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"EH\": { " +
                "\t\t\t\"name\": \"Western Sahara\", " +
                "\t\t\t\"abbr\": \"EH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/El_Aaiun\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ER\": { " +
                "\t\t\t\"name\": \"Eritrea\", " +
                "\t\t\t\"abbr\": \"ER\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Africa/Asmara\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ES\": { " +
                "\t\t\t\"name\": \"Spain\", " +
                "\t\t\t\"abbr\": \"ES\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Madrid\", " +
                "\t\t\t\t\"Africa/Ceuta\", " +
                "\t\t\t\t\"Atlantic/Canary\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ET\": { " +
                "\t\t\t\"name\": \"Ethiopia\", " +
                "\t\t\t\"abbr\": \"ET\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Africa/Addis_Ababa\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"FI\": { " +
                "\t\t\t\"name\": \"Finland\", " +
                "\t\t\t\"abbr\": \"FI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Helsinki\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"FJ\": { " +
                "\t\t\t\"name\": \"Fiji\", " +
                "\t\t\t\"abbr\": \"FJ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Fiji\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"FK\": { " +
                "\t\t\t\"name\": \"Falkland Islands\", " +
                "\t\t\t\"abbr\": \"FK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Atlantic/Stanley\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"FM\": { " +
                "\t\t\t\"name\": \"Micronesia\", " +
                "\t\t\t\"abbr\": \"FM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Chuuk\", " +
                "\t\t\t\t\"Pacific/Pohnpei\", " +
                "\t\t\t\t\"Pacific/Kosrae\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"FO\": { " +
                "\t\t\t\"name\": \"Faroe Islands\", " +
                "\t\t\t\"abbr\": \"FO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Atlantic/Faroe\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"FR\": { " +
                "\t\t\t\"name\": \"France\", " +
                "\t\t\t\"abbr\": \"FR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Paris\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GA\": { " +
                "\t\t\t\"name\": \"Gabon\", " +
                "\t\t\t\"abbr\": \"GA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Libreville\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GB\": { " +
                "\t\t\t\"name\": \"Britain (UK)\", " +
                "\t\t\t\"abbr\": \"GB\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/London\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GD\": { " +
                "\t\t\t\"name\": \"Grenada\", " +
                "\t\t\t\"abbr\": \"GD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Grenada\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GE\": { " +
                "\t\t\t\"name\": \"Georgia\", " +
                "\t\t\t\"abbr\": \"GE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Tbilisi\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GF\": { " +
                "\t\t\t\"name\": \"French Guiana\", " +
                "\t\t\t\"abbr\": \"GF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Cayenne\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GG\": { " +
                "\t\t\t\"name\": \"Guernsey\", " +
                "\t\t\t\"abbr\": \"GG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/London\", " +
                "\t\t\t\t\"Europe/Guernsey\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GH\": { " +
                "\t\t\t\"name\": \"Ghana\", " +
                "\t\t\t\"abbr\": \"GH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Accra\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GI\": { " +
                "\t\t\t\"name\": \"Gibraltar\", " +
                "\t\t\t\"abbr\": \"GI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Gibraltar\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GL\": { " +
                "\t\t\t\"name\": \"Greenland\", " +
                "\t\t\t\"abbr\": \"GL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Nuuk\", " +
                "\t\t\t\t\"America/Danmarkshavn\", " +
                "\t\t\t\t\"America/Scoresbysund\", " +
                "\t\t\t\t\"America/Thule\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GM\": { " +
                "\t\t\t\"name\": \"Gambia\", " +
                "\t\t\t\"abbr\": \"GM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Banjul\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GN\": { " +
                "\t\t\t\"name\": \"Guinea\", " +
                "\t\t\t\"abbr\": \"GN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Conakry\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GP\": { " +
                "\t\t\t\"name\": \"Guadeloupe\", " +
                "\t\t\t\"abbr\": \"GP\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Guadeloupe\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GQ\": { " +
                "\t\t\t\"name\": \"Equatorial Guinea\", " +
                "\t\t\t\"abbr\": \"GQ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Malabo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GR\": { " +
                "\t\t\t\"name\": \"Greece\", " +
                "\t\t\t\"abbr\": \"GR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Athens\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GS\": { " +
                "\t\t\t\"name\": \"South Georgia & the South Sandwich Islands\", " +
                "\t\t\t\"abbr\": \"GS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Atlantic/South_Georgia\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GT\": { " +
                "\t\t\t\"name\": \"Guatemala\", " +
                "\t\t\t\"abbr\": \"GT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Guatemala\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GU\": { " +
                "\t\t\t\"name\": \"Guam\", " +
                "\t\t\t\"abbr\": \"GU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Guam\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GW\": { " +
                "\t\t\t\"name\": \"Guinea-Bissau\", " +
                "\t\t\t\"abbr\": \"GW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Bissau\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"GY\": { " +
                "\t\t\t\"name\": \"Guyana\", " +
                "\t\t\t\"abbr\": \"GY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Guyana\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"HK\": { " +
                "\t\t\t\"name\": \"Hong Kong\", " +
                "\t\t\t\"abbr\": \"HK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Hong_Kong\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"HN\": { " +
                "\t\t\t\"name\": \"Honduras\", " +
                "\t\t\t\"abbr\": \"HN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Tegucigalpa\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"HR\": { " +
                "\t\t\t\"name\": \"Croatia\", " +
                "\t\t\t\"abbr\": \"HR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Belgrade\", " +
                "\t\t\t\t\"Europe/Zagreb\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"HT\": { " +
                "\t\t\t\"name\": \"Haiti\", " +
                "\t\t\t\"abbr\": \"HT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port-au-Prince\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"HU\": { " +
                "\t\t\t\"name\": \"Hungary\", " +
                "\t\t\t\"abbr\": \"HU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Budapest\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ID\": { " +
                "\t\t\t\"name\": \"Indonesia\", " +
                "\t\t\t\"abbr\": \"ID\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Jakarta\", " +
                "\t\t\t\t\"Asia/Pontianak\", " +
                "\t\t\t\t\"Asia/Makassar\", " +
                "\t\t\t\t\"Asia/Jayapura\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IE\": { " +
                "\t\t\t\"name\": \"Ireland\", " +
                "\t\t\t\"abbr\": \"IE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Dublin\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IL\": { " +
                "\t\t\t\"name\": \"Israel\", " +
                "\t\t\t\"abbr\": \"IL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Jerusalem\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IM\": { " +
                "\t\t\t\"name\": \"Isle of Man\", " +
                "\t\t\t\"abbr\": \"IM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/London\", " +
                "\t\t\t\t\"Europe/Isle_of_Man\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IN\": { " +
                "\t\t\t\"name\": \"India\", " +
                "\t\t\t\"abbr\": \"IN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Kolkata\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IO\": { " +
                "\t\t\t\"name\": \"British Indian Ocean Territory\", " +
                "\t\t\t\"abbr\": \"IO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Chagos\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IQ\": { " +
                "\t\t\t\"name\": \"Iraq\", " +
                "\t\t\t\"abbr\": \"IQ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Baghdad\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IR\": { " +
                "\t\t\t\"name\": \"Iran\", " +
                "\t\t\t\"abbr\": \"IR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Tehran\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IS\": { " +
                "\t\t\t\"name\": \"Iceland\", " +
                "\t\t\t\"abbr\": \"IS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Atlantic/Reykjavik\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"IT\": { " +
                "\t\t\t\"name\": \"Italy\", " +
                "\t\t\t\"abbr\": \"IT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Rome\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"JE\": { " +
                "\t\t\t\"name\": \"Jersey\", " +
                "\t\t\t\"abbr\": \"JE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/London\", " +
                "\t\t\t\t\"Europe/Jersey\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"JM\": { " +
                "\t\t\t\"name\": \"Jamaica\", " +
                "\t\t\t\"abbr\": \"JM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Jamaica\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"JO\": { " +
                "\t\t\t\"name\": \"Jordan\", " +
                "\t\t\t\"abbr\": \"JO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Amman\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"JP\": { " +
                "\t\t\t\"name\": \"Japan\", " +
                "\t\t\t\"abbr\": \"JP\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Tokyo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KE\": { " +
                "\t\t\t\"name\": \"Kenya\", " +
                "\t\t\t\"abbr\": \"KE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KG\": { " +
                "\t\t\t\"name\": \"Kyrgyzstan\", " +
                "\t\t\t\"abbr\": \"KG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Bishkek\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KH\": { " +
                "\t\t\t\"name\": \"Cambodia\", " +
                "\t\t\t\"abbr\": \"KH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Bangkok\", " +
                "\t\t\t\t\"Asia/Phnom_Penh\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KI\": { " +
                "\t\t\t\"name\": \"Kiribati\", " +
                "\t\t\t\"abbr\": \"KI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Tarawa\", " +
                "\t\t\t\t\"Pacific/Enderbury\", " +
                "\t\t\t\t\"Pacific/Kiritimati\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KM\": { " +
                "\t\t\t\"name\": \"Comoros\", " +
                "\t\t\t\"abbr\": \"KM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Indian/Comoro\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KN\": { " +
                "\t\t\t\"name\": \"St Kitts & Nevis\", " +
                "\t\t\t\"abbr\": \"KN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/St_Kitts\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KP\": { " +
                "\t\t\t\"name\": \"Korea (North)\", " +
                "\t\t\t\"abbr\": \"KP\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Pyongyang\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KR\": { " +
                "\t\t\t\"name\": \"Korea (South)\", " +
                "\t\t\t\"abbr\": \"KR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Seoul\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KW\": { " +
                "\t\t\t\"name\": \"Kuwait\", " +
                "\t\t\t\"abbr\": \"KW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Riyadh\", " +
                "\t\t\t\t\"Asia/Kuwait\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KY\": { " +
                "\t\t\t\"name\": \"Cayman Islands\", " +
                "\t\t\t\"abbr\": \"KY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Panama\", " +
                "\t\t\t\t\"America/Cayman\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"KZ\": { " +
                "\t\t\t\"name\": \"Kazakhstan\", " +
                "\t\t\t\"abbr\": \"KZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Almaty\", " +
                "\t\t\t\t\"Asia/Qyzylorda\", " +
                "\t\t\t\t\"Asia/Qostanay\", " +
                "\t\t\t\t\"Asia/Aqtobe\", " +
                "\t\t\t\t\"Asia/Aqtau\", " +
                "\t\t\t\t\"Asia/Atyrau\", " +
                "\t\t\t\t\"Asia/Oral\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LA\": { " +
                "\t\t\t\"name\": \"Laos\", " +
                "\t\t\t\"abbr\": \"LA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Bangkok\", " +
                "\t\t\t\t\"Asia/Vientiane\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LB\": { " +
                "\t\t\t\"name\": \"Lebanon\", " +
                "\t\t\t\"abbr\": \"LB\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Beirut\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LC\": { " +
                "\t\t\t\"name\": \"St Lucia\", " +
                "\t\t\t\"abbr\": \"LC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/St_Lucia\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LI\": { " +
                "\t\t\t\"name\": \"Liechtenstein\", " +
                "\t\t\t\"abbr\": \"LI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Zurich\", " +
                "\t\t\t\t\"Europe/Vaduz\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LK\": { " +
                "\t\t\t\"name\": \"Sri Lanka\", " +
                "\t\t\t\"abbr\": \"LK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Colombo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LR\": { " +
                "\t\t\t\"name\": \"Liberia\", " +
                "\t\t\t\"abbr\": \"LR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Monrovia\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LS\": { " +
                "\t\t\t\"name\": \"Lesotho\", " +
                "\t\t\t\"abbr\": \"LS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Johannesburg\", " +
                "\t\t\t\t\"Africa/Maseru\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LT\": { " +
                "\t\t\t\"name\": \"Lithuania\", " +
                "\t\t\t\"abbr\": \"LT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Vilnius\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LU\": { " +
                "\t\t\t\"name\": \"Luxembourg\", " +
                "\t\t\t\"abbr\": \"LU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Luxembourg\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LV\": { " +
                "\t\t\t\"name\": \"Latvia\", " +
                "\t\t\t\"abbr\": \"LV\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Riga\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"LY\": { " +
                "\t\t\t\"name\": \"Libya\", " +
                "\t\t\t\"abbr\": \"LY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Tripoli\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MA\": { " +
                "\t\t\t\"name\": \"Morocco\", " +
                "\t\t\t\"abbr\": \"MA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Casablanca\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MC\": { " +
                "\t\t\t\"name\": \"Monaco\", " +
                "\t\t\t\"abbr\": \"MC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Monaco\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MD\": { " +
                "\t\t\t\"name\": \"Moldova\", " +
                "\t\t\t\"abbr\": \"MD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Chisinau\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ME\": { " +
                "\t\t\t\"name\": \"Montenegro\", " +
                "\t\t\t\"abbr\": \"ME\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Belgrade\", " +
                "\t\t\t\t\"Europe/Podgorica\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MF\": { " +
                "\t\t\t\"name\": \"St Martin (French)\", " +
                "\t\t\t\"abbr\": \"MF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Marigot\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MG\": { " +
                "\t\t\t\"name\": \"Madagascar\", " +
                "\t\t\t\"abbr\": \"MG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Indian/Antananarivo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MH\": { " +
                "\t\t\t\"name\": \"Marshall Islands\", " +
                "\t\t\t\"abbr\": \"MH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Majuro\", " +
                "\t\t\t\t\"Pacific/Kwajalein\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MK\": { " +
                "\t\t\t\"name\": \"North Macedonia\", " +
                "\t\t\t\"abbr\": \"MK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Belgrade\", " +
                "\t\t\t\t\"Europe/Skopje\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ML\": { " +
                "\t\t\t\"name\": \"Mali\", " +
                "\t\t\t\"abbr\": \"ML\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Bamako\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MM\": { " +
                "\t\t\t\"name\": \"Myanmar (Burma)\", " +
                "\t\t\t\"abbr\": \"MM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Yangon\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MN\": { " +
                "\t\t\t\"name\": \"Mongolia\", " +
                "\t\t\t\"abbr\": \"MN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Ulaanbaatar\", " +
                "\t\t\t\t\"Asia/Hovd\", " +
                "\t\t\t\t\"Asia/Choibalsan\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MO\": { " +
                "\t\t\t\"name\": \"Macau\", " +
                "\t\t\t\"abbr\": \"MO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Macau\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MP\": { " +
                "\t\t\t\"name\": \"Northern Mariana Islands\", " +
                "\t\t\t\"abbr\": \"MP\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Guam\", " +
                "\t\t\t\t\"Pacific/Saipan\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MQ\": { " +
                "\t\t\t\"name\": \"Martinique\", " +
                "\t\t\t\"abbr\": \"MQ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Martinique\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MR\": { " +
                "\t\t\t\"name\": \"Mauritania\", " +
                "\t\t\t\"abbr\": \"MR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Nouakchott\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MS\": { " +
                "\t\t\t\"name\": \"Montserrat\", " +
                "\t\t\t\"abbr\": \"MS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Montserrat\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MT\": { " +
                "\t\t\t\"name\": \"Malta\", " +
                "\t\t\t\"abbr\": \"MT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Malta\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MU\": { " +
                "\t\t\t\"name\": \"Mauritius\", " +
                "\t\t\t\"abbr\": \"MU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Mauritius\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MV\": { " +
                "\t\t\t\"name\": \"Maldives\", " +
                "\t\t\t\"abbr\": \"MV\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Maldives\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MW\": { " +
                "\t\t\t\"name\": \"Malawi\", " +
                "\t\t\t\"abbr\": \"MW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Blantyre\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MX\": { " +
                "\t\t\t\"name\": \"Mexico\", " +
                "\t\t\t\"abbr\": \"MX\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Mexico_City\", " +
                "\t\t\t\t\"America/Cancun\", " +
                "\t\t\t\t\"America/Merida\", " +
                "\t\t\t\t\"America/Monterrey\", " +
                "\t\t\t\t\"America/Matamoros\", " +
                "\t\t\t\t\"America/Mazatlan\", " +
                "\t\t\t\t\"America/Chihuahua\", " +
                "\t\t\t\t\"America/Ojinaga\", " +
                "\t\t\t\t\"America/Hermosillo\", " +
                "\t\t\t\t\"America/Tijuana\", " +
                "\t\t\t\t\"America/Bahia_Banderas\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MY\": { " +
                "\t\t\t\"name\": \"Malaysia\", " +
                "\t\t\t\"abbr\": \"MY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Kuala_Lumpur\", " +
                "\t\t\t\t\"Asia/Kuching\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"MZ\": { " +
                "\t\t\t\"name\": \"Mozambique\", " +
                "\t\t\t\"abbr\": \"MZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NA\": { " +
                "\t\t\t\"name\": \"Namibia\", " +
                "\t\t\t\"abbr\": \"NA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Windhoek\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NC\": { " +
                "\t\t\t\"name\": \"New Caledonia\", " +
                "\t\t\t\"abbr\": \"NC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Noumea\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NE\": { " +
                "\t\t\t\"name\": \"Niger\", " +
                "\t\t\t\"abbr\": \"NE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\", " +
                "\t\t\t\t\"Africa/Niamey\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NF\": { " +
                "\t\t\t\"name\": \"Norfolk Island\", " +
                "\t\t\t\"abbr\": \"NF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Norfolk\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NG\": { " +
                "\t\t\t\"name\": \"Nigeria\", " +
                "\t\t\t\"abbr\": \"NG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Lagos\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NI\": { " +
                "\t\t\t\"name\": \"Nicaragua\", " +
                "\t\t\t\"abbr\": \"NI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Managua\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NL\": { " +
                "\t\t\t\"name\": \"Netherlands\", " +
                "\t\t\t\"abbr\": \"NL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Amsterdam\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NO\": { " +
                "\t\t\t\"name\": \"Norway\", " +
                "\t\t\t\"abbr\": \"NO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Oslo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NP\": { " +
                "\t\t\t\"name\": \"Nepal\", " +
                "\t\t\t\"abbr\": \"NP\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Kathmandu\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NR\": { " +
                "\t\t\t\"name\": \"Nauru\", " +
                "\t\t\t\"abbr\": \"NR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Nauru\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NU\": { " +
                "\t\t\t\"name\": \"Niue\", " +
                "\t\t\t\"abbr\": \"NU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Niue\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"NZ\": { " +
                "\t\t\t\"name\": \"New Zealand\", " +
                "\t\t\t\"abbr\": \"NZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Auckland\", " +
                "\t\t\t\t\"Pacific/Chatham\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"OM\": { " +
                "\t\t\t\"name\": \"Oman\", " +
                "\t\t\t\"abbr\": \"OM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Dubai\", " +
                "\t\t\t\t\"Asia/Muscat\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PA\": { " +
                "\t\t\t\"name\": \"Panama\", " +
                "\t\t\t\"abbr\": \"PA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Panama\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PE\": { " +
                "\t\t\t\"name\": \"Peru\", " +
                "\t\t\t\"abbr\": \"PE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Lima\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PF\": { " +
                "\t\t\t\"name\": \"French Polynesia\", " +
                "\t\t\t\"abbr\": \"PF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Tahiti\", " +
                "\t\t\t\t\"Pacific/Marquesas\", " +
                "\t\t\t\t\"Pacific/Gambier\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PG\": { " +
                "\t\t\t\"name\": \"Papua New Guinea\", " +
                "\t\t\t\"abbr\": \"PG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Port_Moresby\", " +
                "\t\t\t\t\"Pacific/Bougainville\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PH\": { " +
                "\t\t\t\"name\": \"Philippines\", " +
                "\t\t\t\"abbr\": \"PH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Manila\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PK\": { " +
                "\t\t\t\"name\": \"Pakistan\", " +
                "\t\t\t\"abbr\": \"PK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Karachi\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PL\": { " +
                "\t\t\t\"name\": \"Poland\", " +
                "\t\t\t\"abbr\": \"PL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Warsaw\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PM\": { " +
                "\t\t\t\"name\": \"St Pierre & Miquelon\", " +
                "\t\t\t\"abbr\": \"PM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Miquelon\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PN\": { " +
                "\t\t\t\"name\": \"Pitcairn\", " +
                "\t\t\t\"abbr\": \"PN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Pitcairn\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PR\": { " +
                "\t\t\t\"name\": \"Puerto Rico\", " +
                "\t\t\t\"abbr\": \"PR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Puerto_Rico\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PS\": { " +
                "\t\t\t\"name\": \"Palestine\", " +
                "\t\t\t\"abbr\": \"PS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Gaza\", " +
                "\t\t\t\t\"Asia/Hebron\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PT\": { " +
                "\t\t\t\"name\": \"Portugal\", " +
                "\t\t\t\"abbr\": \"PT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Lisbon\", " +
                "\t\t\t\t\"Atlantic/Madeira\", " +
                "\t\t\t\t\"Atlantic/Azores\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PW\": { " +
                "\t\t\t\"name\": \"Palau\", " +
                "\t\t\t\"abbr\": \"PW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Palau\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"PY\": { " +
                "\t\t\t\"name\": \"Paraguay\", " +
                "\t\t\t\"abbr\": \"PY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Asuncion\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"QA\": { " +
                "\t\t\t\"name\": \"Qatar\", " +
                "\t\t\t\"abbr\": \"QA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Qatar\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"RE\": { " +
                "\t\t\t\"name\": \"Réunion\", " +
                "\t\t\t\"abbr\": \"RE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Reunion\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"RO\": { " +
                "\t\t\t\"name\": \"Romania\", " +
                "\t\t\t\"abbr\": \"RO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Bucharest\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"RS\": { " +
                "\t\t\t\"name\": \"Serbia\", " +
                "\t\t\t\"abbr\": \"RS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Belgrade\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"RU\": { " +
                "\t\t\t\"name\": \"Russia\", " +
                "\t\t\t\"abbr\": \"RU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Kaliningrad\", " +
                "\t\t\t\t\"Europe/Moscow\", " +
                "\t\t\t\t\"Europe/Simferopol\", " +
                "\t\t\t\t\"Europe/Kirov\", " +
                "\t\t\t\t\"Europe/Astrakhan\", " +
                "\t\t\t\t\"Europe/Volgograd\", " +
                "\t\t\t\t\"Europe/Saratov\", " +
                "\t\t\t\t\"Europe/Ulyanovsk\", " +
                "\t\t\t\t\"Europe/Samara\", " +
                "\t\t\t\t\"Asia/Yekaterinburg\", " +
                "\t\t\t\t\"Asia/Omsk\", " +
                "\t\t\t\t\"Asia/Novosibirsk\", " +
                "\t\t\t\t\"Asia/Barnaul\", " +
                "\t\t\t\t\"Asia/Tomsk\", " +
                "\t\t\t\t\"Asia/Novokuznetsk\", " +
                "\t\t\t\t\"Asia/Krasnoyarsk\", " +
                "\t\t\t\t\"Asia/Irkutsk\", " +
                "\t\t\t\t\"Asia/Chita\", " +
                "\t\t\t\t\"Asia/Yakutsk\", " +
                "\t\t\t\t\"Asia/Khandyga\", " +
                "\t\t\t\t\"Asia/Vladivostok\", " +
                "\t\t\t\t\"Asia/Ust-Nera\", " +
                "\t\t\t\t\"Asia/Magadan\", " +
                "\t\t\t\t\"Asia/Sakhalin\", " +
                "\t\t\t\t\"Asia/Srednekolymsk\", " +
                "\t\t\t\t\"Asia/Kamchatka\", " +
                "\t\t\t\t\"Asia/Anadyr\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"RW\": { " +
                "\t\t\t\"name\": \"Rwanda\", " +
                "\t\t\t\"abbr\": \"RW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Kigali\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SA\": { " +
                "\t\t\t\"name\": \"Saudi Arabia\", " +
                "\t\t\t\"abbr\": \"SA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Riyadh\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SB\": { " +
                "\t\t\t\"name\": \"Solomon Islands\", " +
                "\t\t\t\"abbr\": \"SB\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Guadalcanal\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SC\": { " +
                "\t\t\t\"name\": \"Seychelles\", " +
                "\t\t\t\"abbr\": \"SC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Mahe\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SD\": { " +
                "\t\t\t\"name\": \"Sudan\", " +
                "\t\t\t\"abbr\": \"SD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Khartoum\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SE\": { " +
                "\t\t\t\"name\": \"Sweden\", " +
                "\t\t\t\"abbr\": \"SE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Stockholm\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SG\": { " +
                "\t\t\t\"name\": \"Singapore\", " +
                "\t\t\t\"abbr\": \"SG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Singapore\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SH\": { " +
                "\t\t\t\"name\": \"St Helena\", " +
                "\t\t\t\"abbr\": \"SH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Atlantic/St_Helena\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SI\": { " +
                "\t\t\t\"name\": \"Slovenia\", " +
                "\t\t\t\"abbr\": \"SI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Belgrade\", " +
                "\t\t\t\t\"Europe/Ljubljana\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SJ\": { " +
                "\t\t\t\"name\": \"Svalbard & Jan Mayen\", " +
                "\t\t\t\"abbr\": \"SJ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Oslo\", " +
                "\t\t\t\t\"Arctic/Longyearbyen\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SK\": { " +
                "\t\t\t\"name\": \"Slovakia\", " +
                "\t\t\t\"abbr\": \"SK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Prague\", " +
                "\t\t\t\t\"Europe/Bratislava\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SL\": { " +
                "\t\t\t\"name\": \"Sierra Leone\", " +
                "\t\t\t\"abbr\": \"SL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Freetown\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SM\": { " +
                "\t\t\t\"name\": \"San Marino\", " +
                "\t\t\t\"abbr\": \"SM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Rome\", " +
                "\t\t\t\t\"Europe/San_Marino\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SN\": { " +
                "\t\t\t\"name\": \"Senegal\", " +
                "\t\t\t\"abbr\": \"SN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Dakar\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SO\": { " +
                "\t\t\t\"name\": \"Somalia\", " +
                "\t\t\t\"abbr\": \"SO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Africa/Mogadishu\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SR\": { " +
                "\t\t\t\"name\": \"Suriname\", " +
                "\t\t\t\"abbr\": \"SR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Paramaribo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SS\": { " +
                "\t\t\t\"name\": \"South Sudan\", " +
                "\t\t\t\"abbr\": \"SS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Juba\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ST\": { " +
                "\t\t\t\"name\": \"Sao Tome & Principe\", " +
                "\t\t\t\"abbr\": \"ST\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Sao_Tome\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SV\": { " +
                "\t\t\t\"name\": \"El Salvador\", " +
                "\t\t\t\"abbr\": \"SV\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/El_Salvador\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SX\": { " +
                "\t\t\t\"name\": \"St Maarten (Dutch)\", " +
                "\t\t\t\"abbr\": \"SX\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Curacao\", " +
                "\t\t\t\t\"America/Lower_Princes\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SY\": { " +
                "\t\t\t\"name\": \"Syria\", " +
                "\t\t\t\"abbr\": \"SY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Damascus\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"SZ\": { " +
                "\t\t\t\"name\": \"Eswatini (Swaziland)\", " +
                "\t\t\t\"abbr\": \"SZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Johannesburg\", " +
                "\t\t\t\t\"Africa/Mbabane\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TC\": { " +
                "\t\t\t\"name\": \"Turks & Caicos Is\", " +
                "\t\t\t\"abbr\": \"TC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Grand_Turk\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TD\": { " +
                "\t\t\t\"name\": \"Chad\", " +
                "\t\t\t\"abbr\": \"TD\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Ndjamena\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TF\": { " +
                "\t\t\t\"name\": \"French Southern & Antarctic Lands\", " +
                "\t\t\t\"abbr\": \"TF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Indian/Reunion\", " +
                "\t\t\t\t\"Indian/Kerguelen\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TG\": { " +
                "\t\t\t\"name\": \"Togo\", " +
                "\t\t\t\"abbr\": \"TG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Abidjan\", " +
                "\t\t\t\t\"Africa/Lome\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TH\": { " +
                "\t\t\t\"name\": \"Thailand\", " +
                "\t\t\t\"abbr\": \"TH\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Bangkok\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TJ\": { " +
                "\t\t\t\"name\": \"Tajikistan\", " +
                "\t\t\t\"abbr\": \"TJ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Dushanbe\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TK\": { " +
                "\t\t\t\"name\": \"Tokelau\", " +
                "\t\t\t\"abbr\": \"TK\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Fakaofo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TL\": { " +
                "\t\t\t\"name\": \"East Timor\", " +
                "\t\t\t\"abbr\": \"TL\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Dili\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TM\": { " +
                "\t\t\t\"name\": \"Turkmenistan\", " +
                "\t\t\t\"abbr\": \"TM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Ashgabat\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TN\": { " +
                "\t\t\t\"name\": \"Tunisia\", " +
                "\t\t\t\"abbr\": \"TN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Tunis\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TO\": { " +
                "\t\t\t\"name\": \"Tonga\", " +
                "\t\t\t\"abbr\": \"TO\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Tongatapu\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TR\": { " +
                "\t\t\t\"name\": \"Turkey\", " +
                "\t\t\t\"abbr\": \"TR\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Istanbul\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TT\": { " +
                "\t\t\t\"name\": \"Trinidad & Tobago\", " +
                "\t\t\t\"abbr\": \"TT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TV\": { " +
                "\t\t\t\"name\": \"Tuvalu\", " +
                "\t\t\t\"abbr\": \"TV\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Funafuti\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TW\": { " +
                "\t\t\t\"name\": \"Taiwan\", " +
                "\t\t\t\"abbr\": \"TW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Taipei\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"TZ\": { " +
                "\t\t\t\"name\": \"Tanzania\", " +
                "\t\t\t\"abbr\": \"TZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Africa/Dar_es_Salaam\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"UA\": { " +
                "\t\t\t\"name\": \"Ukraine\", " +
                "\t\t\t\"abbr\": \"UA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Simferopol\", " +
                "\t\t\t\t\"Europe/Kiev\", " +
                "\t\t\t\t\"Europe/Uzhgorod\", " +
                "\t\t\t\t\"Europe/Zaporozhye\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"UG\": { " +
                "\t\t\t\"name\": \"Uganda\", " +
                "\t\t\t\"abbr\": \"UG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Africa/Kampala\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"UM\": { " +
                "\t\t\t\"name\": \"US minor outlying islands\", " +
                "\t\t\t\"abbr\": \"UM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Pago_Pago\", " +
                "\t\t\t\t\"Pacific/Wake\", " +
                "\t\t\t\t\"Pacific/Honolulu\", " +
                "\t\t\t\t\"Pacific/Midway\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"US\": { " +
                "\t\t\t\"name\": \"United States\", " +
                "\t\t\t\"abbr\": \"US\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/New_York\", " +
                "\t\t\t\t\"America/Detroit\", " +
                "\t\t\t\t\"America/Kentucky/Louisville\", " +
                "\t\t\t\t\"America/Kentucky/Monticello\", " +
                "\t\t\t\t\"America/Indiana/Indianapolis\", " +
                "\t\t\t\t\"America/Indiana/Vincennes\", " +
                "\t\t\t\t\"America/Indiana/Winamac\", " +
                "\t\t\t\t\"America/Indiana/Marengo\", " +
                "\t\t\t\t\"America/Indiana/Petersburg\", " +
                "\t\t\t\t\"America/Indiana/Vevay\", " +
                "\t\t\t\t\"America/Chicago\", " +
                "\t\t\t\t\"America/Indiana/Tell_City\", " +
                "\t\t\t\t\"America/Indiana/Knox\", " +
                "\t\t\t\t\"America/Menominee\", " +
                "\t\t\t\t\"America/North_Dakota/Center\", " +
                "\t\t\t\t\"America/North_Dakota/New_Salem\", " +
                "\t\t\t\t\"America/North_Dakota/Beulah\", " +
                "\t\t\t\t\"America/Denver\", " +
                "\t\t\t\t\"America/Boise\", " +
                "\t\t\t\t\"America/Phoenix\", " +
                "\t\t\t\t\"America/Los_Angeles\", " +
                "\t\t\t\t\"America/Anchorage\", " +
                "\t\t\t\t\"America/Juneau\", " +
                "\t\t\t\t\"America/Sitka\", " +
                "\t\t\t\t\"America/Metlakatla\", " +
                "\t\t\t\t\"America/Yakutat\", " +
                "\t\t\t\t\"America/Nome\", " +
                "\t\t\t\t\"America/Adak\", " +
                "\t\t\t\t\"Pacific/Honolulu\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"UY\": { " +
                "\t\t\t\"name\": \"Uruguay\", " +
                "\t\t\t\"abbr\": \"UY\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Montevideo\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"UZ\": { " +
                "\t\t\t\"name\": \"Uzbekistan\", " +
                "\t\t\t\"abbr\": \"UZ\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Samarkand\", " +
                "\t\t\t\t\"Asia/Tashkent\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VA\": { " +
                "\t\t\t\"name\": \"Vatican City\", " +
                "\t\t\t\"abbr\": \"VA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Europe/Rome\", " +
                "\t\t\t\t\"Europe/Vatican\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VC\": { " +
                "\t\t\t\"name\": \"St Vincent\", " +
                "\t\t\t\"abbr\": \"VC\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/St_Vincent\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VE\": { " +
                "\t\t\t\"name\": \"Venezuela\", " +
                "\t\t\t\"abbr\": \"VE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Caracas\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VG\": { " +
                "\t\t\t\"name\": \"Virgin Islands (UK)\", " +
                "\t\t\t\"abbr\": \"VG\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/Tortola\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VI\": { " +
                "\t\t\t\"name\": \"Virgin Islands (US)\", " +
                "\t\t\t\"abbr\": \"VI\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"America/Port_of_Spain\", " +
                "\t\t\t\t\"America/St_Thomas\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VN\": { " +
                "\t\t\t\"name\": \"Vietnam\", " +
                "\t\t\t\"abbr\": \"VN\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Bangkok\", " +
                "\t\t\t\t\"Asia/Ho_Chi_Minh\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"VU\": { " +
                "\t\t\t\"name\": \"Vanuatu\", " +
                "\t\t\t\"abbr\": \"VU\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Efate\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"WF\": { " +
                "\t\t\t\"name\": \"Wallis & Futuna\", " +
                "\t\t\t\"abbr\": \"WF\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Wallis\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"WS\": { " +
                "\t\t\t\"name\": \"Samoa (western)\", " +
                "\t\t\t\"abbr\": \"WS\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Pacific/Apia\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"YE\": { " +
                "\t\t\t\"name\": \"Yemen\", " +
                "\t\t\t\"abbr\": \"YE\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Asia/Riyadh\", " +
                "\t\t\t\t\"Asia/Aden\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"YT\": { " +
                "\t\t\t\"name\": \"Mayotte\", " +
                "\t\t\t\"abbr\": \"YT\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Nairobi\", " +
                "\t\t\t\t\"Indian/Mayotte\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ZA\": { " +
                "\t\t\t\"name\": \"South Africa\", " +
                "\t\t\t\"abbr\": \"ZA\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Johannesburg\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ZM\": { " +
                "\t\t\t\"name\": \"Zambia\", " +
                "\t\t\t\"abbr\": \"ZM\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Lusaka\" " +
                "\t\t\t] " +
                "\t\t}, " +
                "\t\t\"ZW\": { " +
                "\t\t\t\"name\": \"Zimbabwe\", " +
                "\t\t\t\"abbr\": \"ZW\", " +
                "\t\t\t\"zones\": [ " +
                "\t\t\t\t\"Africa/Maputo\", " +
                "\t\t\t\t\"Africa/Harare\" " +
                "\t\t\t] " +
                "\t\t} " +
                "\t}"

        const val REQUEST_CODE = 100

        /**
         * Opens the in-app web view at a fixed tutorial address, with the "business" extra set to
         * true. Both the logo tap (through onPrimaryClick) and the rs5.h0 row lead here. The
         * intent names WebViewActivity through the application context but is started from the
         * activity.
         */
        @JvmStatic
        fun openTutorial(context:CreateBusinessActivity, view: View?){
            val intent = Intent(context.applicationContext, WebViewActivity::class.java)

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", "https://m.youtube.com/watch?v=qqsGdItKOos&list=PL079Yhwt54Zf42Bh6cv_kcevArqfBmcGL")
            intent.putExtra("business", true)
            context.startActivity(intent)

        }

        /**
         * Writes a country name into the country field and recolours its icon; the IP country
         * lookups in onCreate and onRetryClick use it as their callback. A null name empties the
         * field, so tintFirstIcon then picks the empty colour cp5.f.
         */
        @JvmStatic
        fun setNameAndRefresh(context:CreateBusinessActivity,name: String?){
            context.countryText!!.text = name
            context.tintFirstIcon()

        }

        /**
         * Dismiss listener of the country sheet. However that sheet closes, picked or not, the
         * time zone field rs5.I1 is emptied and its icon returns to the empty colour. The time
         * zone must then be chosen again, and validateContactName asks for it on the next save.
         */
        @JvmStatic
        fun clearInputOnDismiss(context:CreateBusinessActivity,d:DialogInterface?){

           (context.findViewById<View>(rs5.I1) as TextView).text=""
            context.tintFourthIcon()
        }

        /**
         * Dismiss listener of the business type sheet, so it runs after any pick and also when the
         * sheet is closed without one. In the restaurant build the table checkbox rs5.A1 is set
         * from the type alone: Food Truck or Bakery leave it unchecked, and anything else checks
         * it, a null type included. The list match is case-sensitive. Other builds show the table
         * row rs5.C1 and check the box only for Restaurant, Fast Food or Other, ignoring case, and
         * hide the row for every other type. A hidden row keeps its last checked state, and
         * saveBusiness stores that state.
         */
        @JvmStatic
        fun updateCheckBoxVisibility(context:CreateBusinessActivity,dialog: DialogInterface?){
            if(Common.isRestoApp(context)){
                val restoBusinessTypes = listOf("Food Truck", "Bakery")
                (context.findViewById<View>(rs5.A1) as CheckBox).isChecked=
                !restoBusinessTypes.contains(context.businessType)
            }else {
                // businessType is null when the sheet is closed before any pick; that case falls
                // through to the hiding branch.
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

        /**
         * Type sheet choice. It stores the Restaurant value, clears businessId and shows the
         * localized label from getBusinessTypeLabel in rs5.q, the field that validateBusinessType
         * checks. It then tints that icon and dismisses the sheet, which fires
         * updateCheckBoxVisibility. selectFastFood, selectFoodTruck, selectCafe, selectPubBar,
         * selectBakery, selectRetail, selectWholesale, selectTrader and selectService below follow
         * the same steps with their own stored value.
         */
        @JvmStatic
        fun selectRestaurant(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.BottomSheetDialog, view: View?) {
            context.businessType = context.restaurant
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }

        /**
         * Same steps with the Fast Food value. Fast Food is one of the three types that show the
         * table row outside the restaurant build.
         */
        @JvmStatic
        fun selectFastFood(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.BottomSheetDialog, view: View?) {
            context.businessType = context.fastFood
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }

        /**
         * The Other choice differs from the rest: it keeps businessId and writes no label. Instead
         * it opens showCreateSheet, where the typed text becomes both businessTypeOther and the
         * label. The type sheet is dismissed after the new sheet is shown, so its dismiss listener
         * already sees businessType set to "Other".
         */
        @JvmStatic
        fun selectOther(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.BottomSheetDialog, view: View?) {
            context.businessType = context.other
            context.showCreateSheet()
            dialog.dismiss()

        }

        /**
         * Wired only in the restaurant build's sheet (gu5.o), like selectCafe, selectPubBar and
         * selectBakery. Picking it makes updateCheckBoxVisibility uncheck the table checkbox.
         */
        @JvmStatic
        fun selectFoodTruck(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.BottomSheetDialog, view: View?) {
            context.businessType = context.foodTruck
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }

        /**
         * Restaurant-build choice. Cafe is not in the unchecked list, so the table checkbox ends
         * up checked after the sheet closes.
         */
        @JvmStatic
        fun selectCafe(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.BottomSheetDialog, view: View?) {
            context.businessType = context.cafe
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }

        /**
         * Stores "Pub - Bar"; the hyphen and spaces are part of the stored type value, and
         * getBusinessTypeLabel maps it to dw5.h.
         */
        @JvmStatic
        fun selectPubBar(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.BottomSheetDialog, view: View?) {
            context.businessType = context.pubBar
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }

        /**
         * Restaurant-build choice. Like Food Truck, Bakery leaves the table checkbox unchecked.
         */
        @JvmStatic
        fun selectBakery(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.BottomSheetDialog, view: View?) {
            context.businessType = context.bakery
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }

        /**
         * Wired only in the general sheet (gu5.m), as are selectWholesale, selectTrader and
         * selectService. Outside the restaurant build these four types hide the table row.
         */
        @JvmStatic
        fun selectRetail(context: CreateBusinessActivity, dialog: com.google.android.material.bottomsheet.BottomSheetDialog, view: View?) {
            context.businessType = context.retail
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }

        /**
         * Stores "Wholesale", which is held in the field countryRestrictedKey;
         * getBusinessTypeLabel maps it to dw5.n.
         */
        @JvmStatic
        fun selectWholesale(context: CreateBusinessActivity, dialog: com.google.android.material.bottomsheet.BottomSheetDialog, view: View?) {
            context.businessType = context.countryRestrictedKey
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }

        /**
         * Stores "Trader", which is held in businessIdKey; its label is dw5.l.
         */
        @JvmStatic
        fun selectTrader(context: CreateBusinessActivity, dialog: com.google.android.material.bottomsheet.BottomSheetDialog, view: View?) {
            context.businessType = context.businessIdKey
            context.businessId = null

            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }

        /**
         * Stores "Service", which is held in actionLabel; its label is dw5.k.
         */
        @JvmStatic
        fun selectService(context: CreateBusinessActivity, dialog: com.google.android.material.bottomsheet.BottomSheetDialog, view: View?) {
            context.businessType = context.actionLabel
            context.businessId = null
            (context.findViewById<View>(rs5.q) as TextView).text =
                context.getBusinessTypeLabel(context.businessType!!)
            context.tintFifthIcon()
            dialog.dismiss()

        }

        /**
         * Reopens the business type sheet, then dismisses the sheet it was given. The stored type
         * is not changed here.
         */
        @JvmStatic
        fun selectOtherAndSave(context: CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.BottomSheetDialog, view: View?) {
            context.showBusinessTypeSheet()
            dialog.dismiss()

        }

        /**
         * Yes button of the sign-out dialog from onHelpClick. It closes that dialog and calls a()
         * on the repository returned by getInitRepository; initRepo must be assigned by then, or
         * reading the lateinit throws. It then hands Constant.logoutFB a callback that runs
         * clearSessionAndExit.
         */
        @JvmStatic
        fun onLogoutConfirmed(
            context: CreateBusinessActivity,
            gb: gb4,
            which: ri1
        ) {
            gb.dismiss()
            context.getInitRepository().a()
            // clearSessionAndExit runs only when logoutFB invokes this callback, not right after
            // the call.
            Constant.logoutFB(context){
                clearSessionAndExit(context)
            }
        }

        /**
         * Clears the local session and leaves the screen. It forgets the selected business id,
         * calls the helper's logout, calls c() on the default Firestore instance and finishes the
         * activity.
         */
        @JvmStatic
        fun clearSessionAndExit(context: CreateBusinessActivity) {
            LocalSave.deleteSelectedBusinessId(context)
            SyneVikGo.logout()
            FirebaseFirestore.getInstance().c()
            context.finish()
            // finish() only schedules the close, so this call still runs afterwards. The !! throws
            // if no home listener is set.
            StateValue.stateHomeBaseListener!!.x()
        }

        /**
         * Opens HelpActivity with type "createBusiness"; onHelpChatClick (rs5.g0) and
         * onContactClick (rs5.d0) both route here.
         */
        @JvmStatic
        fun openHelp(context:CreateBusinessActivity, view: View?){
            val mIntent = Intent(context, HelpActivity::class.java)
            mIntent.putExtra(
                "type",
                "createBusiness"
            )
            context.startActivity(mIntent)
        }

        /**
         * Decimal places picker: a SingleChoiceDialog over DecimalPlacesList pairs, with each
         * pair's first shown as the row text. A pick stores the pair's second in decimalPlaces,
         * and updateItemCountView writes it into rs5.P. isDecimalSelected opens this dialog
         * through callOnClick on rs5.P. saveBusiness later turns the count into the pattern
         * suffix; for example, 3 gives ".000".
         */
        @JvmStatic
        fun showDecimalPlacesDialog(context:CreateBusinessActivity, view: View?){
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
            // Shown through the activity's support fragment manager with no tag.
            dialog.show(context.supportFragmentManager, null)
        }

        /**
         * Number format picker over CurrencyFormatList pairs. A pick stores the pair's second in
         * numberFormat, the grouping pattern without its decimal part, and updateMaxAmountView
         * renders a sample number with it. Taps on rs5.H0 reach it, and so does
         * validateNumberSystem.
         */
        @JvmStatic
        fun showNumberFormatDialog(context:CreateBusinessActivity, view: View?){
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

            dialog.show(context.supportFragmentManager, null)
        }

        /**
         * Takes a name and a phone number from a sheet. The name goes to contactName, which
         * updateCountryView writes into the currency field rs5.G. The phone goes to contactPhone,
         * and nameId is not used. Sets editMode to true and closes the sheet.
         */
        @JvmStatic
        fun onContactSaved(context:CreateBusinessActivity,dialog: com.google.android.material.bottomsheet.BottomSheetDialog, name: String?, phone: String?, nameId: String?) {
            context.contactName = name
            context.contactPhone = phone
            context.updateCountryView()
            context.editMode=true
            dialog.dismiss()
        }

        /**
         * Handler of the delete button rs5.K, which shows one of two dialogs. For premium accounts
         * (Subscribe.isPremium) the confirm button only closes the dialog, because onEditConfirmed
         * does nothing else. For other accounts the confirm button runs deleteBusinessConfirmed.
         * onCreate shows the button in edit mode only when StaffHelper.checkBusiness returns
         * false, and hides it in SA-restricted builds.
         */
        @JvmStatic
        fun onDeleteBusinessClick(context:CreateBusinessActivity, view: View?){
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

        /**
         * Starts deleting the selected business and shows a progress dialog while the cloud
         * function runs. The id sent is LocalSave's selected business id, not the "id" extra the
         * screen was opened with.
         */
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
            // Stored before it is shown, so getLoadingDialog returns it while the request runs.
            context.deleteDialog = gb
            gb.show()
            // Disables the delete button so it cannot send a second request.
            context.findViewById<View>(rs5.K).isEnabled=false
            Toast.makeText(context.applicationContext, dw5.u, Toast.LENGTH_LONG).show()

            // This one-entry map is the whole input of the deleteBusiness call.
            val data: MutableMap<String, Any> = HashMap()
            data["businessId"] = LocalSave.getSelectedBusinessId(context.applicationContext)
            FirebaseFunctionsReff.deleteBusiness(data, DeleteBusinessCallback(context))
        }

        /**
         * A tap on the terms row rs5.f flips the terms checkbox rs5.e, so the whole row acts as
         * the checkbox. isCheckboxValid reads that box.
         */
        @JvmStatic
        fun toggleFirstCheckBox(context:CreateBusinessActivity, view: View?){
            (context.findViewById<View>(rs5.e) as CheckBox).isChecked = (!(context.findViewById<View>(
                rs5.e) as CheckBox).isChecked)
        }

        /**
         * A tap on the table row rs5.B1 flips the table checkbox rs5.A1, which saveBusiness stores
         * with setTable.
         */
        @JvmStatic
        fun toggleSecondCheckBox(context:CreateBusinessActivity, view: View?){
            (context.findViewById<View>(rs5.A1) as CheckBox).isChecked = (!(context.findViewById<View>(
                rs5.A1) as CheckBox).isChecked)
        }

        /**
         * Opens the privacy policy address from dw5.o in the web view. The title extra is the
         * resource id dw5.z, passed as an Int rather than as resolved text.
         */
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

        /**
         * Same as openPrivacyPolicy, with the address from dw5.p and the title resource id dw5.E.
         */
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

        /**
         * Dismiss listener of progressDialog, attached late in onCreate. While a save is pending
         * (hasChanges true), it shows the save dialog confirmDialog again. The early dismissal for
         * new businesses happens before the listener is attached, so it never reaches here.
         */
        @JvmStatic
        fun onPendingDialogDismissed(context:CreateBusinessActivity, dialog: DialogInterface?){
            if (context.hasChanges){
                context.confirmDialog!!.show()
            }
        }

        @JvmStatic
        fun onNumberFieldClick(context:CreateBusinessActivity, view: View?){
            // Opens the time zone picker for rs5.I1 only when the country field has text;
            // otherwise it only shows the dw5.B toast.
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

        /**
         * Returns the class's simple name, as title and TAG do.
         */
        @JvmStatic
        fun getDefaultLabel(): String? {

            return readSharedValue()
        }

        /**
         * Callback target of o(contactId): the same two steps as setNameAndRefresh.
         */
        @JvmStatic
        fun setBusinessNameField(context:CreateBusinessActivity, name: String?){
            context.countryText!!.text =  name
            context.tintFirstIcon()
        }

        /** The shared value behind title and getDefaultLabel: the screen's tag name. */
        @JvmStatic
        private fun readSharedValue(): String {
            return CreateBusinessActivity::class.java.simpleName
        }

        /** The progress dialog of the delete request (kept in deleteDialog). */
        @JvmStatic
        fun getLoadingDialog(context: CreateBusinessActivity): gb4? {
            return context.deleteDialog
        }

        /** The progress dialog shown while a business loads or saves. */
        @JvmStatic
        fun getProgressDialog(context: CreateBusinessActivity): gb4? {
            return context.progressDialog
        }

        /**
         * True once onCreate has found an "id" extra.
         */
        @JvmStatic
        fun isEditMode(context: CreateBusinessActivity): Boolean {
            return context.isEditMode
        }

        /** The country name shown in the country field. */
        @JvmStatic
        fun getCountryName(context: CreateBusinessActivity): String? {
            return context.countryText?.text?.toString()
        }

        /**
         * Null until a currency is picked, loaded from the record or set by the SA defaults.
         */
        @JvmStatic
        fun getCurrencyCode(context: CreateBusinessActivity): String? {
            return context.currencyCode
        }

        /** After a save: logs a new business of this type (edits are not logged). */
        @JvmStatic
        fun applyCountryFields(context: CreateBusinessActivity, type: String?, businessId: String?) {
            context.logNewBusiness(type, businessId)
        }

        @JvmStatic
        fun applyFifthIconTint(context: CreateBusinessActivity) {
            context.tintFifthIcon()
        }

        @JvmStatic
        fun applyFourthIconTint(context: CreateBusinessActivity) {
            context.tintFourthIcon()
        }

        /** Fills the country list once the basic config has been fetched. */
        @JvmStatic
        fun refreshView(context: CreateBusinessActivity) {
            context.populateCountries()
        }

        /**
         * Returns the country list adapter. helper is only assigned inside showCountryPickerSheet,
         * and this read throws before that because helper is lateinit.
         */
        @JvmStatic
        fun getHelper(context: CreateBusinessActivity): o21? {
            return context.helper
        }

        /**
         * Returns the phone code adapter from the latest showPhoneCodePicker call, or null before
         * the first call.
         */
        @JvmStatic
        fun getAdapter(context: CreateBusinessActivity): u95? {
            return context.adapter
        }

        @JvmStatic
        fun dismissSheetOnClick(dialog: BottomSheetDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissSheetOnTap(dialog: BottomSheetDialog, view: View?) {
            dialog.dismiss()
        }

        /** Premium businesses are not deleted from here: the dialog only closes. */
        @JvmStatic
        fun onEditConfirmed(context: CreateBusinessActivity, gb: gb4, which: ri1) {
            gb.dismiss()
        }

        /** Asks before signing out of the onboarding screen; a yes runs onLogoutConfirmed. */
        @JvmStatic
        fun onHelpClick(context: CreateBusinessActivity, view: View?) {
            // This dialog's text comes from R.string.onb_logout of the app module, while the other
            // texts in this class come from dw5.
            gb4.d(context)
                .I(context.getString(com.elnevia.cjbem.pos.R.string.onb_logout))
                .K(cp5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .C(dw5.F1)
                .B { gb, which -> onLogoutConfirmed(context, gb, which) }
                .v(dw5.S)
                .G()
        }

        @JvmStatic
        fun onHelpChatClick(context: CreateBusinessActivity, view: View?) {
            openHelp(context, view)
        }

        @JvmStatic
        fun onContactClick(context: CreateBusinessActivity, view: View?) {
            openHelp(context, view)
        }

        /**
         * A tap on the country field rs5.u0 opens the country sheet.
         */
        @JvmStatic
        fun onCountryClick(context: CreateBusinessActivity, view: View?) {
            context.showCountryPickerSheet()
        }

        /** The dial code field (rs5.t0) opens the phone code picker. */
        @JvmStatic
        fun onCurrencyClick(context: CreateBusinessActivity, view: View?) {
            context.showPhoneCodePicker(context.findViewById<View>(rs5.t0) as TextView)
        }

        /**
         * A tap on the logo opens the tutorial, the same target that rs5.h0 opens.
         */
        @JvmStatic
        fun onPrimaryClick(context: CreateBusinessActivity, view: View?) {
            openTutorial(context, view)
        }

        /** The currency field (rs5.G) opens the currency picker. */
        @JvmStatic
        fun onSubmitClick(context: CreateBusinessActivity, view: View?) {
            context.showCurrencyPicker()
        }

        /**
         * A tap on the section header rs5.o shows or hides the section rs5.W.
         */
        @JvmStatic
        fun onToggleClick(context: CreateBusinessActivity, view: View?) {
            context.toggleExpanded()
        }

        /** The business type field opens the type sheet. */
        @JvmStatic
        fun onNextClick(context: CreateBusinessActivity, view: View?) {
            context.showBusinessTypeSheet()
        }

        /** The main button (create or update) saves the business. */
        @JvmStatic
        fun onCancelClick(context: CreateBusinessActivity, view: View?) {
            context.saveBusiness()
        }

        /** Looks the country up again from the network. */
        @JvmStatic
        fun onRetryClick(context: CreateBusinessActivity, view: View?) {
            // The answer replaces the country field even when a country was picked by hand; a null
            // answer empties the field.
            Network.getCountryByIP(context) { country ->
                setNameAndRefresh(context, country)
            }
        }

        /**
         * The class's simple name, computed once; title and getDefaultLabel recompute the same
         * string.
         */
        val TAG: String = CreateBusinessActivity::class.java.simpleName
    }

    /**
     * Country list adapter, created anew each time the country sheet opens and bound to
     * countryText and that sheet. populateCountries and the search watcher always use the latest
     * one. Because it is lateinit, any read before the first showCountryPickerSheet throws.
     */
    lateinit var helper:o21

    /**
     * The Business being built or edited. In edit mode it is the record loaded from Firestore. In
     * create mode each save replaces it with a new Business. saveBusiness writes its child map,
     * and onCreate's load callback reads it through getBusiness().
     */
    @JvmField
    var business: Business? = null

    var isSaving = false

    /**
     * Set once in onCreate from the "id" extra. It decides the titles, which views are shown, the
     * toolbar's up arrow, whether the terms must be accepted, whether a save creates or merges,
     * and whether logNewBusiness logs anything.
     */
    var isEditMode: Boolean = false

    /**
     * The country field rs5.D, found in onCreate and null before that. The !! reads in the
     * handlers assume onCreate has run.
     */
    var countryText: TextView? = null

    /**
     * Save progress dialog built in onCreate. saveBusiness sets its message and shows it, and the
     * write's completion handlers dismiss it.
     */
    var confirmDialog: gb4? = null

    var currentUserId: String? = null

    /**
     * True from the start of a save until its write succeeds (create mode) or has been started
     * (edit mode). While it is true, dismissing progressDialog brings confirmDialog back. A failed
     * create write leaves it true.
     */
    @JvmField
    var hasChanges = false

    /**
     * Set to true each time the phone code picker opens.
     */
    var isSynced = false

    var adapter:u95? = null

    /**
     * Logo image rs5.z0; it is hidden in edit mode, and a tap on it opens the tutorial.
     */
    var logoView: ImageView? = null

    /**
     * Holds one of the type constants below, with "Other" among them, or null until a type is
     * picked or loaded. saveBusiness stores it as it is, and the table-row rules compare against
     * it.
     */
    @JvmField
    var businessType: String? = null

    /**
     * Cleared by every type pick except Other. In create mode onCreate fills it from
     * Reff.business.R().o().
     */
    @JvmField
    var businessId: String? = null

    var deleteDialog:gb4? = null

    /**
     * Set by applyCountryFields once an edited record's country is shown. While it is false, a
     * failed country check in isNameValid also opens the country sheet.
     */
    var isCountrySet = false

    /**
     * Number of digits after the decimal point. It stays 2 until the picker, the loaded record or
     * the SA defaults change it.
     */
    var decimalPlaces: Int = 2

    /**
     * Text shown in the currency field rs5.G: startHelpFlow copies currencyCode here,
     * onContactSaved writes a name here, and updateCountryView displays whichever value is
     * current.
     */
    var contactName: String? = null

    var contactPhone: String? = null

    /**
     * Currency info document from onCreate's config read. It is handed to
     * CleanCurrencyListAdapter, so a currency picker opened before that read succeeds is built
     * with null.
     */
    var businessSnapshot: DocumentSnapshot? = null

    /**
     * Separate from isEditMode; only onContactSaved sets it.
     */
    @JvmField
    var editMode=false;

    var repository: hd3? = null

    /**
     * Stored business type values. Each one is saved as the business type and matched by
     * getBusinessTypeLabel. The edit-mode load and updateCheckBoxVisibility also compare against
     * the literals "Restaurant", "Fast Food", "Other", "Food Truck" and "Bakery", so changing a
     * value here leaves those checks on the old text.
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

    /**
     * Country picker rows as "value:code" strings, rebuilt from scratch by populateCountries.
     */
    var numberSystems: MutableList<String> = ArrayList()

    /**
     * Grouping pattern without its decimal part. saveBusiness appends "." and decimalPlaces zeros
     * to it to build the stored numberSystem. It stays "##,##,##0" until the picker, a loaded
     * record or the SA defaults change it.
     */
    var numberFormat: String = "##,##,##0"

    /**
     * Seventh check of isFormValid. If the number format field rs5.H0 is empty, it shows a
     * snackbar and calls callOnClick on the field, which runs the listener onCreate wired to it,
     * showNumberFormatDialog.
     */
    fun validateNumberSystem(): Boolean {
        var validate = true
        if (findViewById<TextView>(rs5.H0).text.length <= 0) {
            Snackbar.make(
                findViewById<View>(rs5.o1),
                "Select number system",
                Snackbar.LENGTH_LONG
            ).show()
            findViewById<TextView>(rs5.H0).callOnClick()
            validate = false
        }
        return validate
    }

    /**
     * Second check of isFormValid: the type label field rs5.q must have text, otherwise a snackbar
     * appears and the type sheet opens. Only the label is checked, so a typed Other text passes
     * while businessType holds just "Other".
     */
    fun validateBusinessType(): Boolean {
        if (findViewById<TextView>(rs5.q).getText().length > 0) {
            return true
        }
        Snackbar.make(
            findViewById(rs5.o1),
            getString(dw5.y),
            Snackbar.LENGTH_LONG
        ).show()
        showBusinessTypeSheet()
        return false
    }

    /**
     * Fourth check of isFormValid, on the time zone field rs5.I1. If the field is empty it shows
     * dw5.D and opens the time zone picker directly, without the country check that
     * onNumberFieldClick makes.
     */
    fun validateContactName(): Boolean {
        if (findViewById<TextView>(rs5.I1).getText().length > 0) {
            return true
        }
        Snackbar.make(
            findViewById(rs5.o1),
            dw5.D,
            Snackbar.LENGTH_LONG
        ).show()
        showTimeZonePicker(findViewById<View>(rs5.I1) as TextView)
        return false
    }

    /**
     * Country picker. The adapter helper is created before any rows exist. The rows come from the
     * cached basic config or, when none is cached, from a fresh read of Reff.config_basic whose
     * success handler caches the result and fills the list. Typing in rs5.s1 filters the rows
     * through helper.T, and rs5.z closes the sheet.
     */
    fun showCountryPickerSheet() {
        // The country, phone code, time zone and currency pickers all inflate gu5.l and use its
        // list rs5.d1, search box rs5.s1 and close button rs5.z.
        val contentView = layoutInflater.inflate(gu5.l, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(contentView)
        dialog.show()
        val orientation = resources.configuration.orientation
        // The cast throws if com.google.android.material.R.id.design_bottom_sheet is missing or is not a FrameLayout.
        val bottomSheetInternal = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        // This sheet is always opened fully expanded, in any orientation.
        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED)

        val configuration = resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val screenWidthDp = configuration.screenWidthDp
            if (screenWidthDp > 450) {
                val d = Resources.getSystem().displayMetrics.density
                // In landscape on screens wider than 450dp, the sheet's window is 450dp wide,
                // converted with the system density and rounded. At density 2.0 that is 450 * 2.0
                // + 0.5 = 900.5, which toInt cuts to 900 px. Narrower screens keep the default
                // width.
                val basePadding = (450 * d + 0.5f).toInt()
                val window = dialog.window
                window!!.setLayout(basePadding, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        // Every close of this sheet, picked or not, empties the time zone field.
        dialog.setOnDismissListener { di: DialogInterface -> clearInputOnDismiss(this, di) }

        val recyclerview = dialog.findViewById<RecyclerView>(rs5.d1)!!
        // A new adapter on every opening, bound to this sheet. It must be assigned before either
        // branch below fills it, because populateCountries calls helper.S.
        helper = o21(this, countryText, dialog)
        val manager = LinearLayoutManager(applicationContext)
        recyclerview.layoutManager = manager
        recyclerview.itemAnimator = DefaultItemAnimator()
        recyclerview.setItemViewCacheSize(20)
        recyclerview.adapter = helper

        // No cached basic config: it is read once, cached and then used to fill the list. A failed
        // read is only logged, and the list stays empty.
        if (LocalSave.getGetBasic(applicationContext) == null) {
            Reff.config_basic.l()
                .addOnSuccessListener { fo: DocumentSnapshot ->
                    LocalSave.saveBasic(
                        applicationContext,
                        fo.toObject(
                            Basic::class.java
                        )
                    )
                    // Runs after saveBasic, so populateCountries reads the config that was just
                    // cached.
                    refreshView(this@CreateBusinessActivity)
                }.addOnFailureListener { e -> logConfigBasicError(e) }

        } else {
            populateCountries()
        }

        val search = dialog.findViewById<EditText>(rs5.s1)!!
        search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                // Filters the current adapter on every change of the search text.
                getHelper(this@CreateBusinessActivity)!!.T(charSequence.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {}
        })

        val dismissButton = dialog.findViewById<View>(rs5.z)!!
        dismissButton.setOnClickListener { view -> dismissSheetOnClick(dialog, view) }

    }

    /**
     * Writes contactName into the currency field rs5.G and tints its icon rs5.H: cp5.f when the
     * field is empty, cp5.a otherwise.
     */
    fun updateCountryView() {
        (findViewById<TextView>(rs5.G)).text = contactName
        (findViewById<ImageView>(rs5.H)).setColorFilter(getColorForText((findViewById<TextView>(rs5.G)).text))
    }

    /**
     * Shows decimalPlaces as text in rs5.P, so 3 shows "3", then recolours that icon. The field is
     * then non-empty, which isDecimalSelected requires.
     */
    fun updateItemCountView() {
        (findViewById<TextView>(rs5.P)).text = decimalPlaces.toString()
        tintSecondIcon()
    }

    /**
     * Colour rule shared by every field icon: empty text gets cp5.f, and any text gets cp5.a.
     */
    fun getColorForText(selectedCurrency: CharSequence): Int {
        return if (selectedCurrency.isEmpty()) {
            Constant.getColor(this, cp5.f)
        } else Constant.getColor(this, cp5.a)
    }

    /**
     * Shows 9999999 formatted with numberFormat and the symbols from
     * Common.getDecimalFormatSymbols, as a sample. With "#,###,##0" and a comma as the grouping
     * symbol the field reads 9,999,999. The field rs5.H0 is then non-empty, which
     * validateNumberSystem requires.
     */
    fun updateMaxAmountView() {
        (findViewById<TextView>(rs5.H0)).text = DecimalFormat(
            numberFormat,
            Common.getDecimalFormatSymbols()
        ).format(9999999L)
        tintThirdIcon()
    }

    /**
     * Rebuilds numberSystems from the cached basic config's countryNames: each key K with value V
     * becomes the row "V:K". The list is cleared first, so repeated openings do not add
     * duplicates. A parse failure is only printed and leaves whatever rows were added before it.
     * showCountryPickerSheet calls this only after helper is set and the config is cached.
     */
    fun populateCountries() {
        try {
            val currencyObject = sn3(LocalSave.getGetBasic(applicationContext).countryNames)
            val it = currencyObject.m()
            numberSystems.clear()
            for (i in 0 until it.k()) {
                val code = it.h(i)
                val currency = currencyObject.h(code)
                numberSystems.add(currency + ":" + code)
            }
            // A plain string sort, so "V:K" rows are ordered by V, and K only breaks ties.
            Collections.sort(numberSystems)
            helper!!.S(numberSystems)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Type sheet. The restaurant build inflates gu5.o and wires Food Truck, Cafe, Pub - Bar and
     * Bakery. Other builds inflate gu5.m and wire Retail, Wholesale, Trader and Service.
     * Restaurant, Fast Food and Other are wired in both. Unlike the country sheet, it is only
     * expanded and width-capped in landscape.
     */
    fun showBusinessTypeSheet() {
        val contentView: View
        contentView = when {
            Common.isRestoApp(this) -> layoutInflater.inflate(gu5.o, null)
            else -> layoutInflater.inflate(gu5.m, null)
        }
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(contentView)
        dialog.show()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheetInternal = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED)
            val configuration = resources.configuration
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val screenWidthDp = configuration.screenWidthDp
                if (screenWidthDp > 450) {
                    val d = Resources.getSystem().displayMetrics.density
                    val basePadding = (450 * d + 0.5f).toInt()
                    val window = dialog.window
                    window!!.setLayout(basePadding, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }

        // updateCheckBoxVisibility runs on every close, including a close without a pick.
        dialog.setOnDismissListener { di: DialogInterface -> updateCheckBoxVisibility(this, di) }
        contentView.findViewById<View>(rs5.m1).setOnClickListener { view ->
            selectRestaurant(
                this, dialog,
                view
            )
        }
        contentView.findViewById<View>(rs5.X).setOnClickListener { view ->
            selectFastFood(
                this, dialog,
                view
            )
        }
        contentView.findViewById<View>(rs5.M0).setOnClickListener { view ->
            selectOther(
                this, dialog,
                view
            )
        }

        // The ids wired must exist in the layout chosen above: for a missing id findViewById
        // returns null, and the setOnClickListener call on it throws.
        if (Common.isRestoApp(this)) {
            contentView.findViewById<View>(rs5.Y).setOnClickListener { view ->
                selectFoodTruck(
                    this,
                    dialog,
                    view
                )
            }
            contentView.findViewById<View>(rs5.w).setOnClickListener { view ->
                selectCafe(
                    this, dialog,
                    view
                )
            }
            contentView.findViewById<View>(rs5.Z0).setOnClickListener { view ->
                selectPubBar(
                    this,
                    dialog,
                    view
                )
            }
            contentView.findViewById<View>(rs5.k).setOnClickListener { view ->
                selectBakery(
                    this,
                    dialog,
                    view
                )
            }
        } else {
            contentView.findViewById<View>(rs5.n1).setOnClickListener { view ->
                selectRetail(
                    this,
                    dialog,
                    view
                )
            }
            contentView.findViewById<View>(rs5.W1).setOnClickListener { view ->
                selectWholesale(
                    this,
                    dialog,
                    view
                )
            }
            contentView.findViewById<View>(rs5.N1).setOnClickListener { view ->
                selectTrader(
                    this,
                    dialog,
                    view
                )
            }
            contentView.findViewById<View>(rs5.t1).setOnClickListener { view ->
                selectService(
                    this,
                    dialog,
                    view
                )
            }
        }
    }

    /**
     * First check of isFormValid: the name field rs5.D0 must be non-empty, otherwise dw5.v is
     * shown and the focus moves to the field. Text of only spaces passes this check, and
     * saveBusiness then trims it.
     */
    fun validateBusinessName(): Boolean {
        if ((findViewById<EditText>(rs5.D0)).text.isNotEmpty()) {
            return true
        }

        Snackbar.make(findViewById(rs5.o1), dw5.v, Snackbar.LENGTH_LONG).show()
        (findViewById<EditText>(rs5.D0)).requestFocus()
        return false
    }

    /**
     * Looks up a string resource by its name at runtime. getIdentifier returns 0 when no such
     * resource exists, which gives null here; getConfigValue turns that null into "".
     */
    fun getStringResourceByName(aString: String): String? {
        val packageName: String = packageName
        val resId = resources.getIdentifier(aString, "string", packageName)
        return if (0 == resId) {
            null
        } else {
            getString(resId)
        }
    }

    /**
     * Dial code picker for the view passed in (rs5.t0). Its rows are PhoneCode entries built from
     * the cached basic config's codeList, and typing filters them through adapter.V. With no
     * cached config the adapter gets no rows, because unlike the country picker this one does not
     * fetch the config.
     */
    fun showPhoneCodePicker(view: TextView) {
        isSynced = true
        val contentView = layoutInflater.inflate(gu5.l, null)
        val dialog = BottomSheetDialog(this)

        dialog.setContentView(contentView)
        dialog.show()

        val orientation = resources.configuration.orientation

        val bottomSheetInternal = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED)

        val configuration = resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val screenWidthDp = configuration.screenWidthDp
            if (screenWidthDp > 450) {
                val d = Resources.getSystem().displayMetrics.density
                val basePadding = (450 * d + 0.5f).toInt()
                val window = dialog.window
                window!!.setLayout(basePadding, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        val recyclerview = dialog.findViewById<RecyclerView>(rs5.d1)!!
        adapter = u95(this, view, dialog)
        val manager = LinearLayoutManager(this)
        recyclerview.layoutManager = manager
        recyclerview.itemAnimator = DefaultItemAnimator()
        recyclerview.setItemViewCacheSize(20)
        recyclerview.isDrawingCacheEnabled = true
        recyclerview.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        recyclerview.adapter = adapter
        try {
            val phoneCodeList = ArrayList<PhoneCode>()

            val basic = LocalSave.getGetBasic(this)

            // Without a cached config this block is skipped, and the picker opens with an empty
            // list.
            if (basic != null) {

                val codeList = rn3(basic.codeList)

                // Entries are read from index 1 on
                for (i in 1 until codeList.k()) {
                    // Each entry is read for "name", "dial_code" and "code". An entry of another
                    // type throws ClassCastException at this cast, which the JSONException catch
                    // does not handle.
                    val map = codeList.a(i) as sn3
                    phoneCodeList.add(
                        PhoneCode(
                            map.h("name"),
                            map.h("dial_code"),
                            map.h("code")
                        )
                    )
                }
                // Rows are handed over only after the loop, so a parse error part way through
                // leaves the adapter with none of them.
                adapter!!.U(phoneCodeList)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The search box filters through getAdapter, that is, through the adapter field, which
        // this method has just set to this sheet's adapter.
        val search = dialog.findViewById<EditText>(rs5.s1)!!
        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {
            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(cs: CharSequence, i: Int, arg2: Int, arg3: Int) {
                // When user changed the Text
                getAdapter(this@CreateBusinessActivity)!!.V(cs.toString())
            }
        })

        val dismissButton = dialog.findViewById<View>(rs5.z)!!
        dismissButton.setOnClickListener(DismissOnClickListener(dialog))
    }

    /**
     * Time zone picker for the given view (rs5.I1). The zone data is the cached config's timeZone
     * text when present, otherwise countryZonesJson. The saved country code chooses which
     * country's zones are listed first. Every close of the sheet recolours the time zone icon to
     * match the field.
     */
    fun showTimeZonePicker(view: TextView) {
        val contentView = layoutInflater.inflate(gu5.l, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(contentView)
        dialog.show()
        val orientation = resources.configuration.orientation
        val bottomSheetInternal = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED)
        val configuration = resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val screenWidthDp = configuration.screenWidthDp
            if (screenWidthDp > 450) {
                val d = Resources.getSystem().displayMetrics.density
                val basePadding = (450 * d + 0.5f).toInt()
                val window = dialog.window
                window!!.setLayout(basePadding, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        dialog.setOnDismissListener { applyFourthIconTint(this) }
        val recyclerview = dialog.findViewById<RecyclerView>(rs5.d1)!!
        val timeZoneAdapter = jt7(this, view, dialog)
        val manager = LinearLayoutManager(this)
        recyclerview.layoutManager = manager
        recyclerview.itemAnimator = DefaultItemAnimator()
        recyclerview.setItemViewCacheSize(20)
        recyclerview.isDrawingCacheEnabled = true
        recyclerview.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        recyclerview.adapter = timeZoneAdapter
        timeZoneAdapter.V()
        try {
            val timezoneList = ArrayList<TimeZone>()

            // The config's timeZone text is read the same way as countryZonesJson, so it must have
            // the same shape: country keys, each with name, abbr and a zones list.
            val codeList: sn3 =
                if (LocalSave.getGetBasic(this) != null && LocalSave.getGetBasic(this).timeZone != null)
                    sn3(LocalSave.getGetBasic(this).timeZone)
                else
                    sn3(countryZonesJson)
            // "SG" is used when the saved country code is not a key of the zone data. For example,
            // with countryZonesJson a saved "US" puts America/New_York and the other US zones
            // first, while a code missing from the data puts Asia/Singapore first.
            var countryCode = "SG"
            if (codeList.i(LocalSave.getCountryCode(this))) {
                countryCode = LocalSave.getCountryCode(this)
            }

            //Initialize jsonObject of a particular country
            val zones = codeList.f(countryCode).e("zones")

            //The above will return list of zones of that county, add all of them to our list
            for (i in 0 until zones.k()) {
                // Each row carries the zone id plus the country's name and abbr; name and abbr are
                // looked up again for every zone.
                timezoneList.add(
                    TimeZone(
                        zones.a(i).toString(),
                        codeList.f(countryCode).h("name"),
                        codeList.f(countryCode).h("abbr")
                    )
                )
            }

            // Second pass over every country key, the chosen country included. Any exception ends
            // this pass quietly and keeps the rows added so far.
            try {
                //Check the rest of the countries also
                val keys: Iterator<*> = codeList.k()
                while (keys.hasNext()) {
                    val key = keys.next() as String
                    val czones = codeList.f(key).e("zones")
                    for (i in 0 until czones.k()) {
                        timezoneList.add(
                            TimeZone(
                                czones.a(i).toString(),
                                codeList.f(key).h("name"),
                                codeList.f(key).h("abbr")
                            )
                        )
                    }
                }
            } catch (ignore: Exception) {
            }

            timeZoneAdapter.U(timezoneList)
            timeZoneAdapter.u()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val et_search =
            dialog.findViewById<EditText>(rs5.s1)!!
        et_search.addTextChangedListener(ForwardTextWatcher(timeZoneAdapter))
        val dismissButton = dialog.findViewById<View>(rs5.z)!!
        dismissButton.setOnClickListener { view -> dismissSheetOnTap(dialog, view) }
    }

    /**
     * Returns the localized label for a stored type value; for example, "Pub - Bar" gives dw5.h,
     * while "Other" and any unknown value give dw5.m. The branches compare against the fields
     * above, so they follow any change to those values.
     */
    fun getBusinessTypeLabel(type: String): String {
        return when (type) {
            actionLabel -> getString(dw5.k)
            fastFood -> getString(dw5.f)
            restaurant -> getString(dw5.i)
            countryRestrictedKey -> getString(dw5.n)
            retail -> getString(dw5.j)
            businessIdKey -> getString(dw5.l)
            bakery -> getString(dw5.d)
            pubBar -> getString(dw5.h)
            cafe -> getString(dw5.e)
            foodTruck -> getString(dw5.g)
            else -> getString(dw5.m)
        }
    }

    /**
     * Runs the checks in this order: name, type, country, time zone, currency, decimal places,
     * number format, terms. && stops at the first failure, so only one snackbar shows and at most
     * one picker opens. The keyboard is hidden before any check runs.
     */
    fun isFormValid(): Boolean {
        hideKeyboard()
        return (validateBusinessName() && validateBusinessType() && isNameValid() && validateContactName() && isCurrencySelected() && isDecimalSelected() && validateNumberSystem() && isCheckboxValid())
    }

    /**
     * Hides the soft keyboard of whichever view has the focus. Nothing happens when no view has
     * focus, and any exception is swallowed.
     */
    fun hideKeyboard() {
        try {
            if (currentFocus != null && currentFocus!!.windowToken != null) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Uses rs5.L1 as the action bar. Only edit mode gets an up arrow, which calls onBackPressed,
     * and the title is hidden there. In create mode the toolbar has no up arrow.
     */
    fun setupToolbar() {
        val toolbar: Toolbar = findViewById(rs5.L1)
        setSupportActionBar(toolbar)

        if (isEditMode) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)

            toolbar.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@CreateBusinessActivity.onBackPressed()
                }
            })
        }
    }

    /**
     * Currency code saved with the business; startHelpFlow sets it. saveBusiness leaves the
     * business currency unchanged while this is null, so an edited record keeps its stored
     * currency until one is picked.
     */
    private var currency: String? = null

    private val lOwnerContact: String = ""

    private val extraLabel: String = ""

    /**
     * Free-text sheet for the Other type (gu5.n), filled with the last typed text. The add button
     * stores the text in businessTypeOther, shows it in the type field and closes the sheet. rs5.g
     * and rs5.z only close it, keeping the earlier text. In landscape it is expanded and capped at
     * 450dp on screens wider than 450dp.
     */
    fun showCreateSheet() {
        val view = getLayoutInflater().inflate(gu5.n, null)
        val a1 = BottomSheetDialog(this)
        a1.setContentView(view)
        a1.show()
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet = a1.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val orientation: Int = getResources().getConfiguration().orientation

            val width: Int = getResources().getConfiguration().screenWidthDp
            //When it is tablet or bigger
            if ((orientation == Configuration.ORIENTATION_LANDSCAPE) && width > 450) {
                val d: Float = Resources.getSystem().getDisplayMetrics().density
                a1.getWindow()!!.setLayout((450 * d + 0.5f).toInt(), WindowManager.LayoutParams.MATCH_PARENT)
            }
        }
        if (businessTypeOther != null) {
            val newBusiness: EditText = view.findViewById<View>(rs5.Q1) as EditText
            newBusiness.setText(businessTypeOther)
        }
        // The ids are looked up in the sheet's own view, so rs5.q1 here is the sheet's button, not
        // the activity's save button with the same id.
        val btnAdd: View = view.findViewById(rs5.q1)
        btnAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Adding an empty text stores "" and empties the type field, which
                // validateBusinessType then rejects.
                businessTypeOther = (view.findViewById<View>(rs5.Q1) as EditText).text.toString()
                // The typed type is the label validateBusinessType checks.
                findViewById<TextView>(rs5.q).text = businessTypeOther
                tintFifthIcon()
                a1.dismiss()
            }
        })
        // rs5.g closes the sheet without storing anything, as rs5.z does below.
        val btnDateBtn: View = view.findViewById(rs5.g)
        btnDateBtn.setOnClickListener(View.OnClickListener {
                view1: View? -> a1.dismiss()
        })
        val cancel: View = view.findViewById(rs5.z)
        cancel.setOnClickListener(View.OnClickListener { view1: View? -> a1.dismiss() })
    }

    /**
     * Logs an analytics event only for new businesses. Any exception from the analytics call is
     * dropped and does not reach the caller.
     */
    fun logNewBusiness(type: String?, name: String?) {
        if (!isEditMode) {
            try {
                Analytics.logNewBusiness(this, type, name)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Confirmation dialog whose positive button finishes the activity; nothing is saved.
     */
    fun showConfirmDialog() {
        gb4.d(this)
            .H(dw5.a)
            .n(sq5.g)
            .K(cp5.a)
            .L("lato_bold.ttf", "lato_regular.ttf")
            .f(dw5.R)
            .C(dw5.F1)
            .B { _, _ ->
                finish()
            }
            .v(dw5.S)
            .G()
    }

    /**
     * Does nothing unless every check in isFormValid passes. A new business gets a fresh Business
     * with owner, creation data and default receipt settings, while an edited one keeps the loaded
     * object. The form values are then copied in and the number pattern is rebuilt from
     * numberFormat and decimalPlaces. Finally child is merged into the business document named by
     * getoId().
     */
    fun saveBusiness() {
        if (isFormValid()) {
            // wlId comes from the string resource dw5.q. When it is empty, it is neither set on
            // the business nor written to the user record.
            val wlId: String =
                getString(dw5.q)
            // The message is dw5.G for an edit and dw5.A for a new business, and it is set before
            // the dialog shows.
            confirmDialog!!.p(if (isEditMode) dw5.G else dw5.A)
            confirmDialog!!.show()
            // Marks a pending save, so dismissing progressDialog while it lasts reshows
            // confirmDialog. A successful write clears it again.
            hasChanges = true
            if (!isEditMode) {
                // A fresh object on every create-mode save, so a retry after a failed write starts
                // from a new Business.
                business = Business()
                business!!.setoId(currentUserId)

                if (Common.isEldevioApp(getPackageName())) {
                    business!!.createdFrom = Common.getAppId(getApplicationContext())
                }
                // child gets an entry keyed by the app's build version code as text, with the
                // value true; for example, version code 120 adds "120" -> true.
                business!!.child.put(LocalSave.getBuildVersionCode(this).toString(), true)
                business!!.setOwnerId(Reff.getUserId(this))
                if (wlId.length != 0) {
                    business!!.setWlId(wlId)
                }
                // A failure while reading the user's email does not stop the save; the exception
                // is dropped.
                try {
                    business!!.setOwnerEmail(Reff.getUserEmail())
                } catch (e: Exception) {
                }

                business!!.setcAt()
                // New businesses start with receipt items ordered by "time_added".
                val stp = ReceiptPrintSettings()
                stp.itemsOrderBy = "time_added"
                business!!.receiptPrintSettings = stp
            }

            // Setters, not Business's public fields: only what they put in child is written.
            business!!.setType(businessType)
            // Empty optional fields are skipped: no setter runs for the address, name, website or
            // tax number when its field is empty.
            if ((findViewById<View>(rs5.d) as EditText).text.toString().length
                != 0
            ) {
                business!!.setAddress(
                    (findViewById<View>(rs5.d) as EditText).text.toString().trim { it <= ' ' })
            }
            if ((findViewById<View>(rs5.D0) as EditText).text.toString().length
                != 0
            ) {
                // trim { it <= ' ' } strips spaces and control characters at both ends, so a name
                // of only spaces is stored as "".
                business!!.setName((findViewById<View>(rs5.D0) as EditText).text.toString().trim { it <= ' ' })
            }
            if ((findViewById<View>(rs5.V1) as EditText).text.toString().length
                != 0
            ) {
                business!!.setWebsite((findViewById<View>(rs5.V1) as EditText).text.toString().trim { it <= ' ' })
            }
            if ((findViewById<View>(rs5.G1) as EditText).text.toString().length
                != 0
            ) {
                business!!.setTax_no((findViewById<View>(rs5.G1) as EditText).text.toString().trim { it <= ' ' })
            }

            business!!.setTypeOther(businessTypeOther)

            if ((findViewById<View>(rs5.I1) as TextView).text.length > 0) {
                business!!.setTimezone((findViewById<View>(rs5.I1) as TextView).text.toString())
            }

            // numberSystem is first set to the bare pattern, then replaced below by the pattern
            // plus its decimals. newNumberSystem and digitsAfterDecimal keep the two parts apart.
            // For example, "#,###,##0" with 2 decimals stores numberSystem "#,###,##0.00",
            // newNumberSystem "#,###,##0" and digitsAfterDecimal 2. With 0 decimals, numberSystem
            // ends in a bare ".".
            business!!.setNumberSystem(numberFormat)
            business!!.newNumberSystem = numberFormat

            business!!.digitsAfterDecimal = decimalPlaces
            var symbol = "."
            for (i in 0 until decimalPlaces) {
                symbol += "0"
            }
            business!!.setNumberSystem(numberFormat + symbol)
            // The combined pattern is also cached locally.
            LocalSave.saveNumberSystem(
                getApplicationContext(),
                business!!.numberSystem
            )

            if (currency != null) {
                business!!.currency = currency
            }
            // An empty phone field stores "" as phoneRaw.
            if ((findViewById<View>(rs5.G0) as EditText).text.toString().length
                != 0
            ) {
                business!!.setPhoneRaw((findViewById<View>(rs5.G0) as EditText).text.toString().trim { it <= ' ' })
            } else {
                business!!.setPhoneRaw("")
            }

            // The dial code is only overwritten when its field has text; an empty field keeps any
            // ist already on the business.
            if ((findViewById<View>(rs5.t0) as TextView).text.toString().length !=
                0
            ) {
                business!!.setIst((findViewById<View>(rs5.t0) as TextView).text.toString().trim { it <= ' ' })
            }

            // The full phone is ist + phoneRaw when both are non-empty, otherwise "". For example,
            // ist "+44" and phoneRaw "123" give "+44123". A number without a dial code stores
            // phone "" but keeps phoneRaw.
            if ((business!!.phoneRaw != null)) {
                if (business!!.phoneRaw!!.length != 0) {
                    if (business!!.ist != null) {
                        if (business!!.ist!!.length != 0) {
                            business!!.setPhone(business!!.ist + business!!.phoneRaw)
                        } else {
                            business!!.setPhone("")
                        }
                    } else {
                        business!!.setPhone("")
                    }
                } else {
                    business!!.setPhone("")
                }
            } else {
                business!!.setPhone("")
            }

            // countryCode and country are only filled from LocalSave when the business has none,
            // null or empty. The country field's text is not read here.
            if (business!!.countryCode != null) {
                if (business!!.countryCode!!.length == 0) {
                    business!!.setCountryCode(
                        LocalSave.getCountryCode(this))
                }
            } else {
                business!!.setCountryCode(
                    LocalSave.getCountryCode(this))
            }
            if (business!!.country != null) {
                if (business!!.country!!.length == 0) {
                    business!!.setCountry(
                        LocalSave.getCountryName(this))
                }
            } else {
                business!!.setCountry(
                    LocalSave.getCountryName(this))
            }

            // The table flag comes from rs5.A1 even when its row is hidden.
            business!!.setTable((findViewById<View>(rs5.A1) as CheckBox).isChecked)

            business!!.setuAt()
            // The business name is cached as the selected name before the write, whatever the
            // write's outcome.
            LocalSave.saveSelectedName(
                getApplicationContext(),
                business!!.name
            )
            // Reseller builds stamp the business with the locally saved reseller id.
            val isResellerApp: Boolean = Common.isResellerApp(this)
            if (isResellerApp) {
                business!!.setResellerId(
                    LocalSave.getResellerId(this))
            }

            // The event name depends on the mode; the type is sent as it is stored.
            if (isEditMode) {
                Constant.addEvent("editBusiness", "type", business!!.type)
            } else {
                Constant.addEvent("newBusiness", "type", business!!.type)
            }
            if (!isEditMode) {
                // The user's own record gets the server time, the business id under "oId", role
                // "owner" and, when set, wlId. It is merged, so the record's other fields stay.
                val data: MutableMap<String, Any> = HashMap()
                data.put("uat", FieldValue.serverTimestamp())
                data.put("oId", business!!.getoId())
                data.put("role", "owner")
                if (wlId.length > 0) {
                    data.put("wlId", wlId)
                }
                // New businesses take two writes in order: the user-business link first, then the
                // business document inside its success handler. Only after both succeed is the
                // dialog dismissed, the id stored as selected and the activity finished. A failure
                // at either step closes the dialog and shows the error, so the activity stays open.
                val co = Reff.getUserBusiness(getApplicationContext()).S(business!!.getoId()).x(
                    data,
                    SetOptions.merge()
                )
                co.addOnSuccessListener { _: Void? ->
                    val db1 = Reff.business.S(business!!.getoId()).x(
                        business!!.child,
                        SetOptions.merge()
                    )
                    db1.addOnSuccessListener {
                        hasChanges = false
                        confirmDialog!!.dismiss()
                        // The new business becomes the selected one before the screen closes.
                        LocalSave.saveSelectedBusinessId(
                            getApplicationContext(),
                            business!!.getoId()
                        )
                        finish()
                    }.addOnFailureListener { e: Exception ->
                        System.out.println(
                            e
                        )
                        confirmDialog!!.dismiss()
                        // On failure hasChanges stays true and the form stays filled, so the user
                        // can try the save again.
                        Toast.makeText(applicationContext, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
                    }
                }.addOnFailureListener { e: Exception ->
                    System.out.println(
                        e
                    )
                    confirmDialog!!.dismiss()
                    Toast.makeText(applicationContext, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
                }
            } else {
                // Edit mode writes once, merging child into the existing document. The screen does
                // not wait for the write: it closes right after the call, and a failure is only
                // printed.
                val task = Reff.business.S(business!!.getoId()).x(
                    business!!.child,
                    SetOptions.merge()
                )
                task.addOnSuccessListener {
                }.addOnFailureListener { e: Exception -> System.out.println(e) }
                hasChanges = false
                confirmDialog!!.dismiss()
                LocalSave.saveSelectedBusinessId(
                    getApplicationContext(),
                    business!!.getoId()
                )
                finish()
            }
        }
    }

    /**
     * Currency picker, always expanded and capped at 450dp on wide landscape screens. Its rows
     * come from CleanCurrencyListAdapter, built on businessSnapshot. A pick stores the code in
     * currencyCode, startHelpFlow shows it, and the sheet closes. Of the callback's code, name and
     * symbol, only the code is used.
     */
    fun showCurrencyPicker() {
        val view = getLayoutInflater().inflate(gu5.l, null)
        val a1 = BottomSheetDialog(this)
        a1.setContentView(view)
        a1.show()
        val bottomSheet: FrameLayout = a1.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val orientation: Int = getResources().getConfiguration().orientation
        val width: Int = getResources().getConfiguration().screenWidthDp
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && width > 450) {
            val d: Float = Resources.getSystem().getDisplayMetrics().density
            a1.getWindow()!!.setLayout((450 * d + 0.5f).toInt(), WindowManager.LayoutParams.MATCH_PARENT)
        }
        // Back and taps outside do not close it; only the cancel button rs5.z or a pick does.
        a1.setCancelable(false)

        val recyclerView: RecyclerView = a1.findViewById<RecyclerView>(rs5.d1)!!
        val updateCallback =
            CleanCurrencyListAdapter.CurrencySelectedListener { code, name, symbol ->
                currencyCode = code
                startHelpFlow()
                a1.dismiss()
            }
        // This local adapter is the one the search filters; the activity's adapter field is not
        // touched here.
        val adapter = CleanCurrencyListAdapter(this, businessSnapshot, updateCallback)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.setItemViewCacheSize(20)
        recyclerView.adapter = adapter
        val searchView: EditText = a1.findViewById<EditText>(
            rs5.s1
        )!!
        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                adapter.filter(charSequence.toString())
            }
        })
        val cancel: View = a1.findViewById<View>(rs5.z)!!
        cancel.setOnClickListener({ v: View? ->
            a1.dismiss()
        })
    }

    private var isProcessing = false

    /**
     * Built in onCreate. It is dismissed at once for new businesses, and after the record loads in
     * edit mode; its dismiss listener is onPendingDialogDismissed.
     */
    private var progressDialog: gb4? = null

    /**
     * Read only by the edit-mode load: while it is false, a record without a country triggers an
     * IP lookup.
     */
    private var skipDialog = false

    /**
     * ISO code of the chosen currency; startHelpFlow copies it into currency and contactName.
     */
    private var currencyCode: String? = null

    private var selection: String? = null

    private var snapshot: DocumentSnapshot? = null

    private val label: String = ""

    private val title: String = ""

    private val hint: String = ""

    private val message: String = ""

    private var names: List<String>? = null

    /**
     * Order matters here: the layout is set before any findViewById, and both dialogs are built
     * before the listeners that use them. Edit mode, with an "id" extra, loads the record
     * asynchronously and fills the form in its callback. Create mode gets a fresh businessId and a
     * country from the IP lookup. SA-restricted builds then apply fixed defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(gu5.a)
        logoView = findViewById(rs5.z0)
        // The SA branch below calls o() on this activity through this reference.
        StateValue.stateCreateBusinessListner = this
        val activity: CreateBusinessActivity = this
        // Loading progress dialog; its dismiss listener is attached further down.
        progressDialog = gb4.d(activity)
            .f(dw5.w)
            .L("lato_bold.ttf", "lato_regular.ttf")
            .E(true, 0).G()
        // The dialog saveBusiness shows, with its create or update message, while it saves.
        confirmDialog = gb4.d(activity)
            .f(dw5.w)
            .L("lato_bold.ttf", "lato_regular.ttf")
            .E(true, 0).c(false).d()
        // Edit mode hides the rs5.f terms row, the rs5.w0 sign-out row and the logo, and puts the
        // dw5.F text on the header and the save button.
        if (intent.getStringExtra("id") != null) {
            isEditMode = true
            findViewById<View>(rs5.f).visibility = View.GONE
            findViewById<View>(rs5.w0).visibility = View.GONE
            (findViewById<View>(rs5.K1) as TextView).text = getString(dw5.F)
            (findViewById<View>(rs5.q1) as AppCompatButton).text = getString(dw5.F)
            logoView!!.visibility = View.GONE
        } else {
            findViewById<View>(rs5.f).visibility = View.VISIBLE
            findViewById<View>(rs5.w0).visibility = View.VISIBLE
            logoView!!.visibility = View.VISIBLE
            // New businesses get a fresh id from Reff.business.R().o().
            businessId = Reff.business.R().o()
            (findViewById<View>(rs5.K1) as TextView).text = getString(dw5.x)
            val dialog: Dialog = progressDialog!!
            // Dismissed before its listener is attached, so this dismissal does not run
            // onPendingDialogDismissed.
            dialog.dismiss()
            (findViewById<View>(rs5.q1) as AppCompatButton).text = getString(dw5.d0)
        }
        setupToolbar()
        // Each click goes to a companion handler with the activity as context. Handler names do
        // not always match what they do: onCancelClick on rs5.q1 saves, onSubmitClick on rs5.G
        // opens the currency picker, and onCurrencyClick on rs5.t0 opens the dial code picker.
        findViewById<View>(rs5.g0).setOnClickListener { view -> onHelpChatClick(activity, view) }
        findViewById<View>(rs5.d0).setOnClickListener { view -> onContactClick(activity, view) }
        findViewById<View>(rs5.f).setOnClickListener { view -> toggleFirstCheckBox(activity, view) }
        findViewById<View>(rs5.h0).setOnClickListener { view -> openTutorial(activity, view) }
        findViewById<View>(rs5.u0).setOnClickListener { view -> onCountryClick(activity, view) }
        findViewById<View>(rs5.H1).setOnClickListener { view -> onNumberFieldClick(activity, view) }
        findViewById<View>(rs5.t0).setOnClickListener { view -> onCurrencyClick(activity, view) }
        logoView!!.setOnClickListener { view -> onPrimaryClick(activity, view) }
        (findViewById<View>(rs5.P) as TextView).setOnClickListener { view ->
            showDecimalPlacesDialog(activity, view)
        }
        (findViewById<View>(rs5.H0) as TextView).setOnClickListener { view ->
            showNumberFormatDialog(activity, view)
        }
        // Currency info read for the currency picker. businessSnapshot stays null until it
        // succeeds, and a failure is only logged.
        Reff.configCurrencyInfo.l()
            .addOnSuccessListener { documentSnapshot -> setCountryInfo(documentSnapshot) }
            .addOnFailureListener { e -> logConfigCountryError(e) }
        (findViewById<View>(rs5.G) as TextView).setOnClickListener { view ->
            onSubmitClick(activity, view)
        }
        // Sets the number format icon's colour from its field's current text.
        tintThirdIcon()
        findViewById<View>(rs5.K).setOnClickListener { view -> onDeleteBusinessClick(activity, view) }
        // Called once with expanded false: it hides rs5.W, shows the sq5.d image and flips
        // expanded to true, so the first tap on rs5.o shows the section.
        toggleExpanded()
        findViewById<View>(rs5.o).setOnClickListener { view -> onToggleClick(activity, view) }
        findViewById<View>(rs5.V0).setOnClickListener { view -> openPrivacyPolicy(activity, view) }
        findViewById<View>(rs5.D1).setOnClickListener { view -> openTermsAndConditions(activity, view) }
        findViewById<View>(rs5.n).setOnClickListener { view -> onNextClick(activity, view) }
        (findViewById<View>(rs5.D0) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Recolours the name icon rs5.p on every change of the name, using
            // getPseudoRandomColor.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val view = findViewById<View>(rs5.p) as ImageView
                view.setColorFilter(getPseudoRandomColor(charSequence))
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        val dialog: Dialog = progressDialog!!
        // From here on, dismissing progressDialog during a pending save reopens confirmDialog.
        dialog.setOnDismissListener { dialogInterface ->
            onPendingDialogDismissed(activity, dialogInterface)
        }
        // Handlers read countryText with !!, and the IP callbacks below write to it, so it is
        // assigned before they can run.
        countryText = findViewById(rs5.D)
        findViewById<View>(rs5.w0).setOnClickListener { view -> onHelpClick(activity, view) }
        findViewById<View>(rs5.q1).setOnClickListener { view -> onCancelClick(activity, view) }
        findViewById<View>(rs5.C).setOnClickListener { view -> onRetryClick(activity, view) }
        findViewById<View>(rs5.B1).setOnClickListener { view -> toggleSecondCheckBox(activity, view) }

        // Editing an existing business: load it and fill in the form.
        if (isEditMode) {
            // The delete button is made visible only when StaffHelper.checkBusiness(activity,
            // false) returns false; otherwise it keeps its layout visibility.
            if (!StaffHelper.checkBusiness(activity, false)) {
                findViewById<View>(rs5.K).visibility = View.VISIBLE
            }
            // Loads the record named by the "id" extra. The callback fills the form and then
            // dismisses progressDialog. No failure listener is attached, so a failed read leaves
            // progressDialog as it is.
            Reff.business.S(intent.getStringExtra("id")!!).l()
                .addOnSuccessListener { documentSnapshot ->
                    CrashlyticsReff.logMessage(
                        "Business", documentSnapshot.reference.q(),
                        documentSnapshot.id
                    )
                    setBusiness(documentSnapshot.toObject(Business::class.java))
                    getBusiness()
                    // Caches the record's owner id locally.
                    LocalSave.saveSelectedOwnerId(applicationContext, getBusiness()!!.ownerId)
                    if (getBusiness()!!.name != null) {
                        (findViewById<View>(rs5.D0) as EditText).setText(
                            getBusiness()!!.name
                        )
                    }
                    if (getBusiness()!!.address != null) {
                        (findViewById<View>(rs5.d) as EditText).setText(
                            getBusiness()!!.address
                        )
                    }
                    if (getBusiness()!!.website != null) {
                        (findViewById<View>(rs5.V1) as EditText).setText(
                            getBusiness()!!.website
                        )
                    }
                    if (getBusiness()!!.tax_no != null) {
                        (findViewById<View>(rs5.G1) as EditText).setText(
                            getBusiness()!!.tax_no
                        )
                    }
                    if (getBusiness()!!.phoneRaw != null && !getBusiness()!!.phoneRaw
                            .isEmpty()
                    ) {
                        (findViewById<View>(rs5.G0) as EditText).setText(
                            getBusiness()!!.phoneRaw
                        )
                    }
                    if (getBusiness()!!.newNumberSystem != null) {
                        (findViewById<View>(rs5.G0) as EditText).setText(
                            getBusiness()!!.phoneRaw
                        )
                    }
                    // Dial code: the record's ist when it is non-empty, otherwise the locally
                    // saved phone code, if there is one.
                    if (getBusiness()!!.ist != null && !getBusiness()!!.ist.isEmpty()) {
                        (findViewById<View>(rs5.t0) as TextView).text =
                            getBusiness()!!.ist
                    } else if (LocalSave.getphoneCode(applicationContext) != null) {
                        (findViewById<View>(rs5.t0) as TextView).text =
                            LocalSave.getphoneCode(applicationContext)
                    }
                    if (getBusiness()!!.type != null) {
                        setBusinessType(getBusiness()!!.type)
                    }
                    // Table row: always shown in the restaurant build; elsewhere shown for
                    // Restaurant, Fast Food or Other in any case, and hidden for other types. In
                    // every case the checkbox takes the stored table flag.
                    if (Common.isRestoApp(activity)) {
                        findViewById<View>(rs5.C1).visibility = View.VISIBLE
                        (findViewById<View>(rs5.A1) as CheckBox).isChecked =
                            getBusiness()!!.table
                    } else if (getBusinessType() != null && (getBusinessType().equals(
                            "Restaurant", ignoreCase = true
                        ) || getBusinessType().equals("Fast Food", ignoreCase = true)
                                || getBusinessType().equals("Other", ignoreCase = true))
                    ) {
                        findViewById<View>(rs5.C1).visibility = View.VISIBLE
                        (findViewById<View>(rs5.A1) as CheckBox).isChecked =
                            getBusiness()!!.table
                    } else {
                        findViewById<View>(rs5.C1).visibility = View.GONE
                        (findViewById<View>(rs5.A1) as CheckBox).isChecked =
                            getBusiness()!!.table
                    }
                    if (getBusiness()!!.typeOther != null) {
                        setBusinessTypeOther(getBusiness()!!.typeOther)
                    }
                    // The raw stored type is shown here, not getBusinessTypeLabel's localized
                    // text.
                    if (getBusinessType() != null) {
                        (findViewById<View>(rs5.q) as TextView).text =
                            getBusiness()!!.type
                    }
                    // A stored free-text type replaces the type value in the label field, because
                    // it is written second.
                    if (getBusinessTypeOther() != null) {
                        (findViewById<View>(rs5.q) as TextView).text =
                            getBusiness()!!.typeOther
                    }
                    applyFirstIconTint()
                    // A record with both a country code and a country name shows that name and
                    // marks the country as set. Otherwise the country comes from the IP lookup,
                    // which also marks it as set when it answers.
                    if (getBusiness()!!.countryCode != null && getBusiness()!!.country != null && !getBusiness()!!.countryCode
                            .isEmpty() && !getBusiness()!!.country.isEmpty()
                    ) {
                        countryText!!.text = getBusiness()!!.country
                        applyCountryFields()
                    } else if (!skipDialog) {
                        Network.getCountryByIP(activity) { country ->
                            countryText!!.text = country
                            applyCountryFields()
                        }
                    }
                    if (getBusiness() != null && getBusiness()!!.timezone != null && !getBusiness()!!
                            .timezone.isEmpty()
                    ) {
                        (findViewById<View>(rs5.I1) as TextView).text =
                            getBusiness()!!.timezone
                        applyFourthIconTint()
                    }
                    // Newer records keep the pattern and the decimals apart (newNumberSystem and
                    // digitsAfterDecimal); older ones only have numberSystem, with the decimals
                    // inside it.
                    if (getBusiness() != null && getBusiness()!!.newNumberSystem != null
                    ) {
                        setNumberSystem(getBusiness()!!.newNumberSystem)
                        decimalPlaces = getBusiness()!!.digitsAfterDecimal
                    } else if (getBusiness() != null && getBusiness()!!.numberSystem != null) {
                        setNumberSystem(getBusiness()!!.numberSystem)
                        // Older records keep the decimals in the pattern itself.
                        if (getNumberSystem().contains(".")) {
                            // The decimal count is the length of the text after the last "."; for
                            // example, "##,##,##0.000" gives 3 and leaves "##,##,##0".
                            // "#,###,##0." gives 0, because Kotlin's split keeps the trailing
                            // empty part.
                            val arrSplit =
                                getNumberSystem().split(".").toTypedArray()
                            decimalPlaces = arrSplit[arrSplit.size - 1].length
                            setNumberSystem(
                                getNumberSystem().substring(
                                    0, getNumberSystem()
                                        .indexOf(".")
                                )
                            )
                        } else decimalPlaces = 0
                    }
                    // The two views are redrawn only after decimalPlaces and numberFormat have
                    // their final values.
                    startSaveFlow()
                    startEditFlow()
                    // A stored ISO currency code fills currencyCode, currency and the currency
                    // field.
                    if (getBusiness() != null && getBusiness()!!.isoCurrencyCode != null) {
                        currencyCode = getBusiness()!!.isoCurrencyCode
                        startHelpFlow()
                    }
                    progressDialog!!.dismiss()
                    if (getConfigValue("config_country_restricted_to") == "SA") {
                        // SA-restricted build: a record without an ISO currency code gets SAR.
                        if (getBusiness()!!.isoCurrencyCode.isNullOrEmpty()) {
                            currencyCode = "SAR"
                            startHelpFlow()
                        }
                    }
                }
        }
        // Builds restricted to Saudi Arabia use fixed regional defaults.
        if (getConfigValue("config_country_restricted_to") == "SA") {
            // In this build the views rs5.K (delete), rs5.K0, rs5.F and rs5.I0 are hidden, in both
            // modes.
            findViewById<View>(rs5.K).visibility = View.GONE
            findViewById<View>(rs5.K0).visibility = View.GONE
            findViewById<View>(rs5.F).visibility = View.GONE
            findViewById<View>(rs5.I0).visibility = View.GONE
            // New businesses only: a fixed time zone, country, format "#,###,##0", 2 decimals and
            // currencyCode SAR, then the currency, decimal places and number format fields are
            // redrawn.
            if (intent.getStringExtra("id") == null) {
                (findViewById<View>(rs5.I1) as TextView).text = "Asia/Riyadh"
                countryText!!.text = "Saudi Arabia"
                // Calls this activity's o("SA") through the reference set at the top of onCreate.
                // It looks the country up by id and writes the answer over "Saudi Arabia" when the
                // lookup answers.
                StateValue.stateCreateBusinessListner!!.o("SA")
                numberFormat = "#,###,##0"
                decimalPlaces = 2
                currencyCode = "SAR"
                updateCountryView()
                updateItemCountView()
                updateMaxAmountView()
            }
        } else if (intent.getStringExtra("id") == null) {
            // Other builds: the country of a new business comes from the IP lookup.
            Network.getCountryByIP(activity) { country ->
                setNameAndRefresh(activity, country)
            }
        }
    }

  private var loadingDialog: gb4? = null

  private var config: o21? = null

  private var openingHelp = false

  // Terms must be accepted, except when an existing business is being edited.
  private fun isCheckboxValid(): Boolean {
    // Last check of isFormValid. In the failing branch the box is unchecked, so after the dw5.s
    // snackbar the return value is false.
    when {
      findViewById<CheckBox>(rs5.e).isChecked -> return true
      isEditMode -> return true
      else -> {
        Snackbar.make(
          findViewById<View>(rs5.o1),
          dw5.s,
          Snackbar.LENGTH_LONG
        ).show()
        return findViewById<CheckBox>(rs5.e).isChecked
      }
    }
  }

  /**
   * The five tint helpers each pair an icon with its field and apply getColorForText: country
   * (rs5.E and rs5.D), decimal places (rs5.Q and rs5.P), number format (rs5.J0 and rs5.H0), time
   * zone (rs5.J1 and rs5.I1) and type (rs5.r and rs5.q).
   */
  private fun tintFirstIcon() {
    val imageView = findViewById<ImageView>(rs5.E)
    val textView = findViewById<TextView>(rs5.D)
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

  /**
   * Third check of isFormValid, on the country field. An empty field shows dw5.C and, unless
   * isCountrySet is true, also opens the country sheet.
   */
  private fun isNameValid(): Boolean {
    if (countryText!!.text.toString().isEmpty()) {
      Snackbar.make(
        findViewById<View>(rs5.o1),
        dw5.C,
        Snackbar.LENGTH_LONG
      ).show()
      if (!isCountrySet) {
        showCountryPickerSheet()
      }
      return false
    }
    return true
  }

  /**
   * Fifth check of isFormValid, on the currency field rs5.G. An empty field triggers its click,
   * which opens the currency picker.
   */
  private fun isCurrencySelected(): Boolean {
    if (findViewById<TextView>(rs5.G).text.isNotEmpty()) {
      return true
    }
    Snackbar.make(
      findViewById<View>(rs5.o1),
      "Select currency",
      Snackbar.LENGTH_LONG
    ).show()
    findViewById<TextView>(rs5.G).callOnClick()
    return false
  }

  /**
   * Sixth check of isFormValid, on rs5.P. An empty field opens the decimal places dialog through
   * its click.
   */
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

  /**
   * Repository returned by getInitRepository; its a() runs when a sign-out is confirmed. It is
   * lateinit, so it must be assigned before then.
   */
  lateinit var initRepo: hd3

  /**
   * True means the section rs5.W is hidden now and the next toggle will show it.
   */
  private var expanded = false

  /**
   * Flips the section rs5.W and its arrow image. The branch uses the flag's value from before the
   * flip.
   */
  private fun toggleExpanded() {
    if (expanded) {
      findViewById<ImageView>(rs5.m).setImageResource(sq5.e)
      findViewById<View>(rs5.W).visibility = View.VISIBLE
    } else {
      findViewById<ImageView>(rs5.m).setImageResource(sq5.d)
      findViewById<View>(rs5.W).visibility = View.GONE
    }
    expanded = !expanded
  }

  /**
   * m87 callback: looks a country up by the given id and writes the answer into the country field
   * through setBusinessNameField.
   */
  override fun o(contactId: String) {
    Network.getCountryByID(contactId, this) { countryValue ->
      setBusinessNameField(this, countryValue)
    }
  }

  /** Free text typed for the "Other" business type. */
  @JvmField
  var businessTypeOther: String? = null

  fun getBusinessTypeOther(): String? = businessTypeOther

  fun setBusinessTypeOther(businessTypeOther: String?) {
    this.businessTypeOther = businessTypeOther
  }

  fun setHasChanges(hasChanges: Boolean) {
    this.hasChanges = hasChanges
  }

  fun setBusinessId(businessId: String?) {
    this.businessId = businessId
  }

  fun getBusiness(): Business? = business

  fun setBusiness(business: Business?) {
    this.business = business
  }

  fun getBusinessType(): String? = businessType

  fun setBusinessType(businessType: String?) {
    this.businessType = businessType
  }

  fun getInitRepository(): hd3 = initRepo

  fun getNumberSystem(): String = numberFormat

  /**
   * A null keeps the current pattern; for example, null after "##,##,##0" leaves "##,##,##0".
   */
  fun setNumberSystem(numberSystem: String?) {
    numberFormat = numberSystem ?: numberFormat
  }

  fun applyFirstIconTint() {
    tintFirstIcon()
  }

  fun applyFourthIconTint() {
    tintFourthIcon()
  }

  /** The country is now set: the picker is not forced open again and its icon is tinted. */
  fun applyCountryFields() {
    isCountrySet = true
    tintFirstIcon()
  }

  /** Shows the loaded decimal places. */
  fun startSaveFlow() {
    updateItemCountView()
  }

  /** Shows the loaded number format. */
  fun startEditFlow() {
    updateMaxAmountView()
  }

  /** Takes currencyCode as the business currency and shows it. */
  fun startHelpFlow() {
    // currency is the value saveBusiness stores; contactName is the value updateCountryView shows.
    currency = currencyCode
    contactName = currencyCode
    updateCountryView()
  }

  /** A string resource by its name, "" when there is none. */
  fun getConfigValue(name: String): String {
    return getStringResourceByName(name) ?: ""
  }

  /** Keeps the currency info document for the currency picker. */
  fun setCountryInfo(documentSnapshot: DocumentSnapshot) {
    businessSnapshot = documentSnapshot
  }

  /**
   * Failures of the config reads are only logged to Crashlytics, and the screen carries on.
   */
  fun logConfigCountryError(e: Exception) {
    CrashlyticsReff.logException(e)
  }

  fun logConfigBasicError(e: Exception) {
    CrashlyticsReff.logException(e)
  }

  /** A colour for the name's icon: grey while empty, otherwise a hue taken from the text. */
  fun getPseudoRandomColor(text: CharSequence): Int {
    if (text.isEmpty()) {
      return getColorForText(text)
    }
    // hashCode may be negative, so the remainder is shifted into 0..359: for example, -370 % 360 =
    // -10, plus 360 is 350, and 350 % 360 = 350. Saturation 0.6 and value 0.8 are fixed, so only
    // the hue changes with the text.
    val hue = ((text.toString().hashCode() % 360) + 360) % 360
    return android.graphics.Color.HSVToColor(floatArrayOf(hue.toFloat(), 0.6f, 0.8f))
  }
}
