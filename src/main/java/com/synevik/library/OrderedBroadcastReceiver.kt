package com.synevik.library

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

/**
 * The final receiver of the SDK's ordered push broadcast. A receiver of the app that shows the
 * push itself changes the result code; while it is still RESULT_OK nobody did, and this one posts
 * the notification. Clicking it opens [removeNotificationAfterClick] (or the app's launch screen)
 * and removes the notification.
 */
internal class OrderedBroadcastReceiver(
    private val removeNotificationAfterClick: List<Intent>?,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val message = intent.getSerializableExtra("data") as? PushMessage ?: return

        context.ensureNotificationChannel(CHANNEL_ID, R.string.hc_notification_channel_name)

        val id = message.notificationId()
        val intents = removeNotificationAfterClick?.takeIf { it.isNotEmpty() }?.toTypedArray()
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { arrayOf(it) }
        val contentIntent = intents?.let {
            PendingIntent.getActivities(
                context, id, it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
        store().add(id)
    }

    /** The ids of the notifications this SDK posted and has not removed yet. */
    class NotificationStore {
        private val ids = LinkedHashSet<Int>()

        @Synchronized
        fun add(id: Int) {
            ids.add(id)
        }

        @Synchronized
        fun delete(id: Int) {
            ids.remove(id)
        }

        @Synchronized
        fun clear() {
            ids.clear()
        }

        @Synchronized
        fun all(): List<Int> = ids.toList()
    }

    companion object {
        const val CHANNEL_ID = "hc_chat_messages"

        private val store = NotificationStore()

        @JvmStatic
        fun store(): NotificationStore = store
    }
}
