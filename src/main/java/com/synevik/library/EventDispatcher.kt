package com.synevik.library

import android.content.Context
import android.content.Intent
import com.synevik.library.core.SyneVik

/**
 * Reports the SDK's events to the app through the "HC_EVENTS" broadcast, whose extras carry the
 * [SyneVik.Event], the [SyneVik.Screen] when a screen is meant, and the event's data.
 */
internal object EventDispatcher {

    const val ACTION = "HC_EVENTS"

    @JvmStatic
    @JvmOverloads
    fun dispatch(
        context: Context,
        event: SyneVik.Event,
        screen: SyneVik.Screen? = null,
        data: Map<String, String>? = null,
    ) {
        val intent = Intent(ACTION).setPackage(context.packageName).putExtra("HC_EVENT_TYPE", event)
        if (screen != null) {
            intent.putExtra("HC_SCREEN_TYPE", screen)
        }
        if (data != null) {
            intent.putExtra("HC_EVENT_DATA", HashMap<Any, Any>(data))
        }
        context.sendBroadcast(intent)
    }
}
