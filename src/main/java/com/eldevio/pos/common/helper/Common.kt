package com.eldevio.pos.common.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.eldevio.pos.common.model.PhoneCode
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.e
import com.eldevio.pos.common.model.SaleSettings
import com.synevik.library.ix3
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldevio.pos.common.R
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.ui.CurrencyEditText
import com.synevik.library.ff3
import com.synevik.library.i66
import com.synevik.library.ts5
import org.json.JSONArray
import org.json.JSONException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * App-wide helpers: number locale, app flavour checks, small UI helpers and the values read out
 * of receipt item maps. Java callers reach them statically or through Common.Companion.
 */
class Common {
    companion object {
        private const val TAG = "Common"

        /** Languages the app offers, each with the locale whose digits it formats numbers with. */
        private val numericLocales: Map<Locale, Locale> = linkedMapOf(
            Locale("en") to Locale("en"),
            Locale("ar") to Locale("en"),
            Locale("fr") to Locale("fr"),
            Locale("es") to Locale("es"),
            Locale("hi") to Locale("en"),
            Locale("hn") to Locale("en"),
            Locale("bn") to Locale("en"),
            Locale("fil") to Locale("fil"),
            Locale("ms") to Locale("ms"),
            Locale("pt") to Locale("pt"),
            Locale("ru") to Locale("ru"),
            Locale("kn") to Locale("en"),
            Locale("te") to Locale("en"),
            Locale("ta") to Locale("en"),
            Locale("mr") to Locale("en"),
            Locale("ja") to Locale("en"),
            Locale("zh") to Locale("en"),
            Locale("de") to Locale("de"),
            Locale("in") to Locale("in")
        )

        /** Item and label colour names and their colours. */
        private val colours: Map<String, String> = linkedMapOf(
            "red" to "#F44336",
            "blue" to "#2196F3",
            "pink" to "#E91E63",
            "purple" to "#9C27B0",
            "green" to "#4CAF50",
            "yellow" to "#FFC107",
            "orange" to "#FF9800",
            "cyan" to "#00BCD4",
            "brown" to "#795548",
            "indigo" to "#3F51B5",
            "black" to "#000000"
        )
        private const val DEFAULT_COLOUR = "#9E9E9E"

        /** Set where tables (restaurant spaces) are in use. */
        @JvmStatic
        var isTable: Boolean = false

        // ---- numbers ----

        /**
         * The locale numbers are formatted in: the one mapped to the default locale's language,
         * else Locale.US, so a language whose digits the app does not use still gets 0-9.
         */
        @JvmStatic
        fun getNumericLocale(): Locale {
            val locale = Locale.getDefault() ?: return Locale.US
            return numericLocales[Locale(locale.language)] ?: Locale.US
        }

        @get:JvmName("numericLocaleValue")
        val numericLocale: Locale
            get() = getNumericLocale()

        /** New symbols on each call, following the default locale at that moment. */
        @JvmStatic
        fun getDecimalFormatSymbols(): DecimalFormatSymbols = DecimalFormatSymbols(getNumericLocale())

        @get:JvmName("decimalFormatSymbolsValue")
        val decimalFormatSymbols: DecimalFormatSymbols
            get() = getDecimalFormatSymbols()

        // ---- receipt item maps ----

        /**
         * The unit price of a receipt line: the edited price ("ePrice") when set, else "price",
         * plus the price of each chosen modifier ("modifierList").
         */
        @JvmStatic
        fun getPrice(item: Map<String, Any?>): Double {
            val base = toDouble(item["ePrice"]) ?: toDouble(item["price"]) ?: 0.0
            var modifiers = 0.0
            val list = item["modifierList"]
            if (list is List<*>) {
                for (modifier in list) {
                    if (modifier is Map<*, *>) {
                        modifiers += toDouble(modifier["price"]) ?: 0.0
                    }
                }
            }
            return base + modifiers
        }

        /** The unit price as printed: [getPrice] rounded half up to two places. */
        @JvmStatic
        fun getPricePrint(item: Map<String, Any?>): Double {
            return BigDecimal.valueOf(getPrice(item)).setScale(2, RoundingMode.HALF_UP).toDouble()
        }

        /** The variant ("unit") of a receipt line, or "" when it has none. */
        @JvmStatic
        fun getUnitName(item: Map<String, Any?>, context: Context): String {
            val unit = item["unit"]?.toString()
            return if (unit.isNullOrBlank() || unit == "null") "" else unit
        }

        private fun toDouble(value: Any?): Double? = when (value) {
            null -> null
            is Number -> value.toDouble()
            else -> value.toString().toDoubleOrNull()
        }

        // ---- language ----

        /**
         * Asks for the app's language (the languages the app is translated into, each named in
         * its own language), saves the code the user picks and hands it to the callback.
         */
        @JvmStatic
        fun selectLanguageDialog(activity: Activity, callback: ix3) {
            val codes = numericLocales.keys.map { it.language }
                .filter { Locale(it).getDisplayLanguage(Locale(it)) != it }
            val names = codes.map { code ->
                val locale = Locale(code)
                locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
            }.toTypedArray()
            AlertDialog.Builder(activity)
                .setTitle(getCustomConfig(activity, "select_language") ?: "Language")
                .setCancelable(false)
                .setItems(names) { dialog, which ->
                    dialog.dismiss()
                    LocalSave.saveLangCode(activity, codes[which])
                    callback.a(codes[which])
                }
                .show()
        }

        // ---- phone codes ----

        /**
         * Lets the user pick a country dial code (from the config/basic code list, entries from
         * index 1 on, as the business screen reads it) and puts it into the field.
         */
        @JvmStatic
        fun getPhoneCodes(field: EditText, activity: Activity) {
            val codes = ArrayList<PhoneCode>()
            val list = LocalSave.getGetBasic(activity)?.codeList
            if (list != null) {
                try {
                    val array = JSONArray(list)
                    for (i in 1 until array.length()) {
                        val entry = array.optJSONObject(i) ?: continue
                        codes.add(PhoneCode(entry.optString("name"), entry.optString("dial_code"), entry.optString("code")))
                    }
                } catch (e: JSONException) {
                    Log.w(TAG, "code list not readable", e)
                }
            }
            if (codes.isEmpty()) {
                val own = LocalSave.getphoneCode(activity)
                if (own != null) codes.add(PhoneCode(LocalSave.getCountryName(activity), own, LocalSave.getCountryCode(activity)))
            }
            val labels = codes.map { "${it.name} (${it.dial_code})" }.toTypedArray()
            AlertDialog.Builder(activity)
                .setItems(labels) { dialog, which ->
                    dialog.dismiss()
                    field.setText(codes[which].dial_code)
                }
                .show()
        }

        // ---- businesses ----

        /** The signed-in user's businesses (users/{uid}/business); null when no one is signed in. */
        @JvmStatic
        fun getUserBusinessesRef(context: Context): e? {
            if (FirebaseAuth.getInstance().i() == null) return null
            return Reff.getUserBusiness(context)
        }

        // ---- sale settings ----

        /** Sale settings for a new sale: prices kept to the given number of decimal places. */
        @JvmStatic
        fun getSaleSettings(decimalPlaces: Int): SaleSettings {
            val settings = SaleSettings()
            settings.priceDecimalPrecision = decimalPlaces
            return settings
        }

        // ---- dates and times ----

        /** ISO 8601 in UTC, e.g. 2024-01-31T09:05:00Z (as e-invoice QR codes carry it). */
        @JvmStatic
        fun isoDateFromDate(date: Date): String {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return format.format(date)
        }

        /** A duration in milliseconds as "1h 05m", "12m 03s" or "40s". */
        @JvmStatic
        fun getMillis(millis: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
            return when {
                hours > 0 -> String.format(Locale.US, "%dh %02dm", hours, minutes)
                minutes > 0 -> String.format(Locale.US, "%dm %02ds", minutes, seconds)
                else -> String.format(Locale.US, "%ds", seconds)
            }
        }

        // ---- app flavour ----

        /** The app this build is (its application id); saved as the business's createdFrom. */
        @JvmStatic
        fun getAppId(context: Context): String = context.packageName

        /** The Eldevio-branded app itself (com.eldevio.*), not a reseller or white-label build. */
        @JvmStatic
        fun isEldevioApp(packageName: String?): Boolean =
            packageName != null && packageName.startsWith("com.eldevio")

        /** Any build that is not the Eldevio-branded app carries another brand. */
        @JvmStatic
        fun isWhiteLabel(context: Context?): Boolean =
            context != null && !isEldevioApp(context.packageName)

        /** The reseller builds (com.elnevia.*), which ask for a reseller id at start. */
        @JvmStatic
        fun isResellerApp(context: Context?): Boolean =
            context != null && context.packageName.startsWith("com.elnevia")

        /** The restaurant app (Dinerly). */
        @JvmStatic
        fun isRestoApp(context: Context?): Boolean =
            context != null && context.packageName.contains("resto", ignoreCase = true)

        /** The Ejmaly (Saudi e-invoicing) build. */
        @JvmStatic
        fun isEjmaly(context: Context?): Boolean =
            context != null && context.packageName.contains("ejmaly", ignoreCase = true)

        /** A string resource of this build looked up by name, or null where the build has none. */
        @JvmStatic
        fun getCustomConfig(context: Context, name: String): String? {
            val id = context.resources.getIdentifier(name, "string", context.packageName)
            if (id == 0) return null
            val value = context.getString(id)
            return if (value.isBlank()) null else value
        }

        // ---- strings ----

        /** A string in the given language, whatever the app's language is. */
        @JvmStatic
        fun getLocaleStringResource(locale: Locale, id: Int, context: Context): String {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration).getString(id)
        }

        /**
         * The label of a payment mode ("Cash", "Debit Card", ...): the string resource named
         * payment_mode_ + the mode in lower case with "_" for spaces, else the mode itself.
         */
        @JvmStatic
        fun getDisplayStringForPaymentMode(context: Context, mode: String?): String {
            if (mode == null) return ""
            val name = "payment_mode_" + mode.trim().lowercase(Locale.ROOT).replace(' ', '_')
            return getCustomConfig(context, name) ?: mode
        }

        // ---- colours ----

        /** "#RRGGBB" of a colour name (red, blue, ...), grey for an unknown or empty name. */
        @JvmStatic
        fun getColorHashByName(name: String?): String {
            if (name.isNullOrBlank()) return DEFAULT_COLOUR
            colours[name.lowercase(Locale.ROOT)]?.let { return it }
            // A colour kept as a number or hex text is shown as it is.
            name.toIntOrNull()?.let { return String.format("#%06X", 0xFFFFFF and it) }
            return if (name.startsWith("#")) name else DEFAULT_COLOUR
        }

        /** Lets the user pick a background colour; the callback gets its name. */
        @JvmStatic
        fun processBgColor(activity: Activity, callback: (String) -> Unit) {
            val names = colours.keys.toTypedArray()
            AlertDialog.Builder(activity)
                .setItems(names) { dialog, which ->
                    dialog.dismiss()
                    callback(names[which])
                }
                .show()
        }

        // ---- QR codes ----

        /** A black-on-white QR code of the text, size pixels square; null if it can't be encoded. */
        @JvmStatic
        @JvmOverloads
        fun getQRBitmapFromString(content: String?, size: Int = 512): Bitmap? {
            if (content.isNullOrEmpty()) return null
            return try {
                val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
                val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
                val pixels = IntArray(matrix.width * matrix.height)
                for (y in 0 until matrix.height) {
                    for (x in 0 until matrix.width) {
                        pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            } catch (e: WriterException) {
                Log.w(TAG, "QR code not made", e)
                null
            } catch (e: IllegalArgumentException) {
                Log.w(TAG, "QR code not made", e)
                null
            }
        }

        // ---- device and UI ----

        /** The permissions needed to pick or save images on this Android version. */
        @JvmStatic
        fun getStoragePermission(): Array<String> =
            if (Build.VERSION.SDK_INT >= 33) arrayOf("android.permission.READ_MEDIA_IMAGES")
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        @get:JvmName("storagePermissionValue")
        val storagePermission: Array<String>
            get() = getStoragePermission()

        @JvmStatic
        fun hasInternet(context: Context?): Boolean = getNetworkType(context) != "none"

        /** "wifi", "mobile", "ethernet", "other" or "none". */
        @JvmStatic
        fun getNetworkType(context: Context?): String {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return "none"
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "other"
            }
        }

        /** False for no context or an activity that is finishing or gone. */
        @JvmStatic
        fun isValidContext(context: Context?): Boolean {
            var current = context
            while (current is ContextWrapper && current !is Activity) {
                current = current.baseContext
            }
            if (current is Activity) {
                return !current.isFinishing && !current.isDestroyed
            }
            return context != null
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity?) {
            val view = activity?.currentFocus ?: return
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun ToastNow(context: Context?, message: String?) {
            if (context == null || message == null) return
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /** Opens a web page in the browser; a bare host gets https://. */
        @JvmStatic
        fun openURL(activity: Activity?, url: String?) {
            if (activity == null || url.isNullOrBlank()) return
            val address = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
            } catch (e: Exception) {
                Log.w(TAG, "no app opens $address", e)
            }
        }

        /** Opens the help chat (SyneVikGo); key and value say where it was opened from. */
        @JvmStatic
        @JvmOverloads
        fun openHelpChat(activity: Activity, key: String? = null, value: String? = null) {
            SyneVikGo.showChats(activity, key, value)
        }

        // ---- quick add ----

        /**
         * The quick-add sheet of the sales counter: a new instant item of this name, with the
         * price, quantity and unit typed in; the listener gets it (and whether to save it) once
         * submitted. The sheet's fields are handled by the QuickAdd* listeners.
         */
        @JvmStatic
        fun callQuickAddInstant(name: String, listener: ff3, context: Context) {
            val dialog = BottomSheetDialog(context)
            val views = LayoutInflater.from(context).inflate(R.layout.quick_add_sheet, null)
            dialog.setContentView(views)
            val items = i66<Items>(Items())
            items.a.setName(name)
            items.a.setInstant(true)
            items.a.setCatId("instant")
            items.a.setoId(Reff.getBusinessItems(LocalSave.getSelectedBusinessId(context)).R().o())
            views.findViewById<TextView>(R.id.quick_add_title).text = name
            val price = views.findViewById<CurrencyEditText>(ts5.l0)
            price.addListener(QuickAddRateListener(views, context))
            views.findViewById<EditText>(ts5.q0).addTextChangedListener(QuickAddRateWatcher(views, context))
            views.findViewById<View>(ts5.T0).setOnClickListener(QuickAddFocusListener(views))
            views.findViewById<View>(R.id.quick_add_close).setOnClickListener(QuickAddDismissListener(dialog))
            views.findViewById<View>(R.id.quick_add_submit)
                .setOnClickListener(QuickAddSubmitListener(views, items, context, dialog, listener))
            dialog.show()
            views.postDelayed(QuickAddFocusRunnable(views, context), 300)
        }
    }
}
