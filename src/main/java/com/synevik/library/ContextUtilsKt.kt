/*
 * Android Context and Fragment helpers used across the library: system-service lookups, unit
 * conversion, keyboard and status-bar changes, toasts, permission checks, and intents for dialing,
 * mail and URLs. A push message enters through showNotification, which wraps the payload and hands
 * it to broadcastNotification. That function fires an unread-count event and then an ordered
 * broadcast. cancelNotifications and clearNotifications cancel system notifications and also trim
 * the store kept by OrderedBroadcastReceiver. All toast calls end in showToastWithColors, either
 * from showThemedToast with theme colors or from showToast with a default-argument mask.
 */
@file:JvmName("ContextUtilsKt")

package com.synevik.library

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.core.SyneVik
import com.synevik.library.core.options.design.HCSystemAlertsTheme
import kotlin.math.roundToInt

internal inline val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

/**
 * Returns true only when an active network exists and reports itself as connected. No active
 * network gives false.
 */
internal fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}

/**
 * Null counts as dead and an Application as always alive. Destroyable is tested before Activity
 * because when takes the first matching branch, so an Activity that is also Destroyable is judged
 * by its Destroyable state. Any other Context is treated as alive.
 */
internal fun isContextAlive(context: Context?): Boolean = when (context) {
    null -> false
    is Application -> true
    is Destroyable -> !context.isDestroyed
    is Activity -> !context.isDestroyed

    else -> true
}


/**
 * Returns Locale.toString of the primary locale, so the tag uses an underscore, e.g. en_US. From
 * API 24 the first entry of the locale list is used; before that, the single configuration locale.
 */
internal fun Context.getLocaleTag(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales[0].toString()
    } else {
        resources.configuration.locale.toString()
    }
}




@Suppress("DEPRECATION")
internal fun Context.setLightStatusBarIcons() {
    val activity = (this as? AppCompatActivity ?: (this as? Fragment)?.activity) ?: return
    // The light status bar flag exists only from API 23, so older devices are left unchanged. The
    // flag is ORed in so the view's other system UI flags are kept.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decor = activity.findViewById(android.R.id.content) as View
        var flags = decor.systemUiVisibility
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decor.systemUiVisibility = flags
    }
}

/**
 * Scales by densityDpi over the 160 dpi baseline and rounds to the nearest pixel. For example, 16
 * dp at 480 dpi is 16 × 3 = 48 px, and 1.5 dp at 240 dpi is 2.25, rounded to 2.
 */
internal fun Context.dpToPx(dp: Float) =
    (dp * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()


/**
 * Works only on an AppCompatActivity and returns at once for any other Context. The given view is
 * preferred over the activity's focused view, and nothing happens if neither exists.
 */
internal fun Context.hideKeyboard(fromView: View? = null) {
    val activity = this as? AppCompatActivity ?: return
    val currentFocus = fromView ?: activity.currentFocus
    if (currentFocus != null) {
        // Focus is cleared and then the view's window token is used to hide the soft keyboard.
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
        currentFocus.clearFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * Entry point for an incoming push: wraps the RemoteMessage in a PushMessage, logs it at debug
 * level and broadcasts it.
 */
internal fun Context.showNotification(data: RemoteMessage, removeNotificationAfterClick: List<Intent>?) {
    val message = PushMessage(data)

    LogHelper.logDebug("showNotification", message.toString())

    broadcastNotification(message, removeNotificationAfterClick)
}

internal fun Context.broadcastNotification(message: PushMessage, removeNotificationAfterClick: List<Intent>? = null) {
    val intent = Intent("com.synevik.sdk.ANDROID.customer").apply {
        putExtra("data", message)
    }

    // The unread-count event goes out before the broadcast and carries the count as a string under
    // UNREAD_CHATS.
    EventDispatcher.dispatch(
        this,
        SyneVik.Event.ON_UNREAD_COUNT_CHANGED,
        data = mapOf("UNREAD_CHATS" to message.unreadCount().toString()),
    )

    // As an ordered broadcast, receivers get the intent one at a time. The
    // OrderedBroadcastReceiver given as result receiver runs last, starting from RESULT_OK, and is
    // built with the removeNotificationAfterClick intents.
    sendOrderedBroadcast(intent, null, OrderedBroadcastReceiver(removeNotificationAfterClick), null, Activity.RESULT_OK, null, null)
}

/**
 * With an id, only that notification is cancelled; without one, all of this app's notifications
 * are. When clear is true the store is emptied; otherwise only the given id is deleted, so a null
 * id with clear false leaves the store untouched.
 */
internal fun Context.cancelNotifications(notificationId: Int? = null, clear: Boolean = false) {
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).run {
        if (notificationId != null) {
            cancel(notificationId)
        } else {
            cancelAll()
        }
    }

    if (clear) { OrderedBroadcastReceiver.store().clear() } else { notificationId?.run(OrderedBroadcastReceiver.store()::delete) }
}



/**
 * Opens the dialer with the number filled in but does not place the call. A null phone gives a
 * bare tel: URI.
 */
internal fun Context.dialPhone(phone: String?) {
    Intent().also {
        it.action = Intent.ACTION_DIAL
        it.data = Uri.parse("tel:${phone.orEmpty()}")
        startActivity(it)
    }
}

/**
 * Does nothing below API 26. A channel is created only if none with this id is registered, so an
 * existing channel's settings are never changed here. channelName is a string resource id. The
 * channel has high importance, lights, vibration and a badge, but no sound.
 */
internal fun Context.ensureNotificationChannel(channelId: String, channelName: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager.notificationChannels.none { it.id == channelId }) {
            NotificationChannel(
                channelId,
                getString(channelName),
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                enableLights(true)
                enableVibration(true)
                setSound(null, null)
                setShowBadge(true)
                lightColor = Color.GRAY
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(this)
            }
        }
    }
}

/**
 * Applies only when the receiver is an AppCompatActivity whose window has a decor view; any other
 * receiver is ignored.
 */
internal inline fun Context.setStatusBarColor(@ColorInt color: Int) {
    (this as? AppCompatActivity ?: (this as? Fragment)?.activity)?.run {
        if (window?.decorView != null) {
            window?.statusBarColor = color
        }
    }
}

/**
 * block runs only after the clip was set, so it can serve as a copied confirmation. It never runs
 * if the clipboard service was not obtained.
 */
internal fun Context.copyToClipboard(text: String, block: (() -> Unit)? = null) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = ClipData.newPlainText("HCMessageText", text)
    clipboard?.let {
        it.setPrimaryClip(clip)
        block?.invoke()
    }
}

/**
 * Resolves the theme's toast color resources to color ints. A null theme or a null entry leaves
 * that color null.
 */
internal fun Context.showThemedToast(
    message: String? = null,
    @StringRes messageRes: Int? = null,
    duration: Int = Toast.LENGTH_LONG,
    systemAlertsTheme: HCSystemAlertsTheme?,
) {
    showToastWithColors(
        message = message,
        messageRes = messageRes,
        duration = duration,
        backgroundColor = systemAlertsTheme?.toastsBackgroundColor?.run(this::getColorCompat),
        textColor = systemAlertsTheme?.toastsTextColor?.run(this::getColorCompat),
    )
}

internal fun Context.showToastWithColors(
    message: String? = null,
    @StringRes messageRes: Int? = null,
    duration: Int = Toast.LENGTH_LONG,
    @ColorInt backgroundColor: Int? = null,
    @ColorInt textColor: Int? = null,
) {
    // If messageRes is given it wins over message, so passing both shows the resource string.
    var msg = message
    if (messageRes != null) {
        msg = getString(messageRes)
    }

    ThemedToast(this).apply {
        setColors(ThemedToast.Colors(backgroundColor, textColor))
        setText(msg)
        setDuration(duration)
        show()
    }
}

/**
 * showToastWithColors as the SDK's Java code calls it, with Kotlin's default-argument mask: bit 1
 * message, 2 messageRes, 4 duration, 8 backgroundColor, 16 textColor take their defaults.
 */
internal fun showToast(
    context: Context,
    message: String?,
    @StringRes messageRes: Int?,
    duration: Int,
    @ColorInt backgroundColor: Int?,
    @ColorInt textColor: Int?,
    mask: Int,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
) {
    // Example: mask 6 sets bits 2 and 4, so messageRes becomes null and duration becomes
    // LENGTH_LONG, while message and both colors pass through unchanged.
    context.showToastWithColors(
        message = if (mask and 1 != 0) null else message,
        messageRes = if (mask and 2 != 0) null else messageRes,
        duration = if (mask and 4 != 0) Toast.LENGTH_LONG else duration,
        backgroundColor = if (mask and 8 != 0) null else backgroundColor,
        textColor = if (mask and 16 != 0) null else textColor,
    )
}

internal fun Context.sendEmail(to: String?, subject: String? = null, body: String? = null) {
    // Builds a mailto URI with each part percent-encoded. The first parameter present starts with
    // ? and any later one with &. For example, subject "Hi there" with no body ends in
    // ?subject=Hi%20there.
    val uri = java.lang.StringBuilder("mailto:" + Uri.encode(to))
    var firstQueryParameterAppended = false
    if (subject != null) {
        uri.append(if (firstQueryParameterAppended) '&' else '?')
        firstQueryParameterAppended = true
        uri.append("subject=" + Uri.encode(subject))
    }
    if (body != null) {
        uri.append(if (firstQueryParameterAppended) '&' else '?')
        firstQueryParameterAppended = true
        uri.append("body=" + Uri.encode(body))
    }
    val message = Intent(Intent.ACTION_SENDTO, Uri.parse(uri.toString()))
    startActivity(message)
}

@Suppress("DEPRECATION")
internal fun Fragment.requestStoragePermissions(requestCode: Int) {
    // Below API 29, read and write storage are both requested; from 29 on, only read is. This
    // matches the set that hasStoragePermissions checks.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ), requestCode,
        )
    } else {
        requestPermissions(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCode,
        )
    }
}

internal fun Context.hasStoragePermissions(): Boolean = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
    hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
} else {
    hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
}

/**
 * Stops at the first permission not granted. An empty list gives true.
 */
internal fun Context.hasPermissions(vararg permission: String): Boolean {
    for (s in permission) {
        if (ColorResolver.checkPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

internal fun Context.pxFromDp(dp: Int) = dpToPx(dp.toFloat())

/**
 * The version code comes from longVersionCode from API 28 and from the int field before that.
 * version_android combines the release with the SDK level, e.g. 13 (SDK: 33).
 */
internal fun Context.getAppInfo(): Map<String, String> {
    val info = packageManager.getPackageInfo(applicationContext.packageName, 0)
    val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        info.longVersionCode.toString()
    } else {
        info.versionCode.toString()
    }
    val versionName = info.versionName
    val packageName = applicationContext.packageName
    val androidVersion = Build.VERSION.SDK_INT.toString()
    val phoneName = "${Build.MANUFACTURER} ${Build.MODEL}"

    return mapOf(
        "version_code" to versionCode,
        "version_name" to versionName,
        "package_name" to packageName,
        "version_android" to "${Build.VERSION.RELEASE} (SDK: $androidVersion)",
        "phone" to phoneName,
    )
}

/**
 * The intent uses the normalized URL, while the event reports the URL as passed in. The event is
 * dispatched only after startActivity returns, so no event is sent if startActivity throws because
 * no app handles the intent.
 */
internal fun Context.openUrl(url: String) {
    val openLink = Intent(Intent.ACTION_VIEW)
    openLink.data = Uri.parse(normalizeUrl(url))
    startActivity(openLink)
    EventDispatcher.dispatch(
        this,
        SyneVik.Event.ON_ANY_OTHER_URL,
        data = mapOf("HC_URL" to url),
    )
}

/**
 * Cancels every notification and empties the OrderedBroadcastReceiver store.
 */
internal fun Context.clearNotifications() {
    cancelNotifications(clear = true)
}


/**
 * Appends five fixed utm query parameters, joined by &, to the base address and opens the result
 * through openUrl, so the URL event fires as well.
 */
internal fun Context.openPoweredByLink() {
    val baseUrl = "https://synevik.com/"
    val utmChatState = "utm_chatState=synevik-state-chat"
    val utmSource = "utm_source=HC_chat"
    val utmMedium = "utm_medium=HC_Android_SDK"
    val utmTerm = "utm_term=app_link"
    val utmCampaign = "utm_campaign=powered_by_link_in_chat"

    val url = baseUrl + "?" +
            utmChatState + "&" +
            utmSource + "&" +
            utmMedium + "&" +
            utmTerm + "&" +
            utmCampaign

    openUrl(url)
}

internal fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return ColorResolver.resolve(this, colorRes)
}
