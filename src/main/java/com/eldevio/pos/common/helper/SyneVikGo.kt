package com.eldevio.pos.common.helper

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.synevik.library.core.Callback
import com.synevik.library.core.SyneVik
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.design.HCTheme
import com.synevik.library.dp5
import com.synevik.library.ew5
import com.synevik.library.ts5
import com.eldevio.pos.common.singleton.StateValue

object SyneVikGo {
    /**
     * Never reset, so the unread snackbar appears at most once per process.
     */
    private var isUnreadMessageNotificationShown = false
    /**
     * One shared receiver. Each init variant registers it on the application for "HC_EVENTS", so
     * calling more than one init registers it again.
     */
    private val hcEventsBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // A wrong extra type throws ClassCastException here. It is caught below and sent
                // to Crashlytics instead of crashing.
                val event = intent.getSerializableExtra("HC_EVENT_TYPE") as SyneVik.Event?
                val screen =
                    intent.getSerializableExtra("HC_SCREEN_TYPE") as SyneVik.Screen?
                val data = intent.getSerializableExtra("HC_EVENT_DATA") as HashMap<Any, Any>?
                if (event != null) {
                    when (event) {
                        SyneVik.Event.FIRST_MESSAGE ->
                            Log.i("HC_EVENTS", "First Message")
                        SyneVik.Event.ON_IMAGE_URL, SyneVik.Event.ON_FILE_URL, SyneVik.Event.ON_ANY_OTHER_URL ->
                            Log.i("HC_EVENTS", "Url opened. data: " + data?.toString())
                        SyneVik.Event.SCREEN_OPENED -> if (screen != null) {
                            Log.i(
                                "HC_EVENTS",
                                "$screen screen: opened, data: " + data?.toString()
                            )
                        } else {
                            Log.w("HC_EVENTS", "Can't receive screen event")
                        }
                        SyneVik.Event.SCREEN_CLOSED -> if (screen != null) {
                            Log.i("HC_EVENTS", "$screen screen: closed")
                        } else {
                            Log.w("HC_EVENTS", "Can't receive screen event")
                        }
                        // Notifies the home screen, then refreshes the badge using this receiver's
                        // context.
                        SyneVik.Event.ON_UNREAD_COUNT_CHANGED -> {
                            Log.i("HC_EVENTS", "new unread message")
                            StateValue.stateHomeBaseListener?.e0()
                            updateUnreadMessages(context)
                        }
                        else -> {
                        }
                    }
                } else {
                    Log.w("HC_EVENTS", "Can't receive data")
                }
            } catch (e: Exception) {
                CrashlyticsReff.logException(e)
            }
        }
    }

    private fun addEventClassName(aActivity: Activity, aKey: String?, aEvent: String?) {
        val data = HashMap<String, String>()
        data["class"] = aActivity.javaClass.name
        if (aKey != null && aEvent != null) data[aKey] = aEvent
        SyneVik.trackEvent("userFlow", "class", aActivity.javaClass.name)
    }

    @JvmStatic
    fun showChats(activity: Activity, aKey: String?, aEvent: String?) {
        // False while forceUpdateUser is in flight, so the chat cannot open for a user that is
        // still being replaced.
        if (!StateValue.synevikRegistrationDone) {
            Toast.makeText(
                activity,
                "Data still loading. Please try again in a few seconds.",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        addEventClassName(activity, aKey, aEvent)
        val theme: HCTheme = HCTheme.Builder(dp5.b, true).build()
        SyneVik.showChatScreen(
            HCOptions.Builder().setTheme(theme).build(),
            object : Callback<Any?>() {
                override fun onSuccess(aO: Any?) {}
                override fun onError(aError: String) {
                    // Only these two error codes give feedback. Any other error is ignored.
                    if (aError == "user_blocked") {
                        val hcUser = SyneVik.getUser()
                        if (hcUser != null) {
                            val alertMessage: String =
                                activity.getString(ew5.Z0) + hcUser.name
                            Toast.makeText(activity, alertMessage, Toast.LENGTH_SHORT).show()
                        }
                    } else if (aError == "cant_open_chat") {
                        Toast.makeText(activity, ew5.E0, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    // Android 14 refuses a receiver of app broadcasts registered without an export flag; the
    // help SDK sends HC_EVENTS from inside this app.
    private fun registerHcEvents(config: Application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            config.registerReceiver(hcEventsBroadcastReceiver, IntentFilter("HC_EVENTS"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            config.registerReceiver(hcEventsBroadcastReceiver, IntentFilter("HC_EVENTS"))
        }
    }

    fun init(firstName: String?, config: Application) {
        SyneVik.initialize("YOUR_SYNEVIK_ORGANIZATION",
                2,
                "YOUR_SYNEVIK_SECRET")
        registerHcEvents(config)
    }
    fun initRestoKeep(config: Application) {
        SyneVik.initialize("YOUR_SYNEVIK_ORGANIZATION",
            41,
            "YOUR_SECOND_SYNEVIK_SECRET")
        registerHcEvents(config)
    }

    fun initWhitelabel(config: Application, appId: String?, projectId: Int, keyId: String?) {
        // appId and keyId must be non-null, or !! throws before initialization.
        SyneVik.initialize(appId!!,
                projectId,
            keyId!!)
        registerHcEvents(config)
    }


    fun registerUser(versionName: String, context: Context?) {
        if (context == null) return
        val data = Constant.getBusinessMap(context)
        data["version"] = "v$versionName"
        // Requires a signed-in user with a non-null e2(); otherwise !! throws.
        val ad = FirebaseAuth.getInstance().i()!!
        var uniqueUserId = ad.e2()!!
        // With e2() "u1" and selected business "b7", the id becomes "u1|b7", so each business gets
        // its own chat identity.
        if (LocalSave.getSelectedBusinessId(context) != null) {
            uniqueUserId = ad.e2() + "|" + LocalSave.getSelectedBusinessId(context)
        }
        val currentUser = SyneVik.getUser()
        val newUser = HCUser.Builder().withName(if (ad.W1() != null) ad.W1()!! else "User")
                .withEmail(if (ad.X1() != null) ad.X1()!! else "")
            .withPhone(phoneNumber).withCustomData(data).withCompany(businessName)
                .withUserId(uniqueUserId).build()
        // This reduces to an exact match: it returns only when the existing chat user already has
        // this id. With no user or a different id, it continues.
        if ((currentUser?.userId == null || currentUser.userId == uniqueUserId) && currentUser?.userId != null) return
        // Blocks overlapping updates. Both callbacks clear the flags, so a failed update still
        // re-enables showChats.
        if (!StateValue.synevikRegisterUserCalled) {
            StateValue.synevikRegistrationDone = false
            SyneVik.forceUpdateUser(newUser, object : Callback<HCUser>() {
                override fun onSuccess(data: HCUser) {
                    StateValue.synevikRegistrationDone = true
                    StateValue.synevikRegisterUserCalled = false
                }

                override fun onError(message: String) {
                    StateValue.synevikRegistrationDone = true
                    StateValue.synevikRegisterUserCalled = false
                }
            })
            StateValue.synevikRegisterUserCalled = true
        }
    }

    /**
     * Empty string when there is no business or it has no name.
     */
    private val businessName: String
        get() {
            if (StateValue.businessValue != null) if (StateValue.businessValue?.name != null) return StateValue.businessValue?.name!!
            return ""
        }
    private val phoneNumber: String
        get() {
            if (StateValue.businessValue != null) if (StateValue.businessValue?.phone != null) return StateValue.businessValue?.phone!!
            return ""
        }

    @JvmStatic
    fun logout() {
        SyneVik.logout(object : Callback<Any?>() {
            override fun onSuccess(p0: Any?) {
                super.onSuccess(p0)
                // The flag is set only on success. After a failed logout it keeps its previous
                // value.
                StateValue.synevikRegistrationDone = true
            }
        })
    }

    fun recallCount(homeBaseActivity: Activity) {
        try {
            // Counting is skipped before initialize, and any exception is swallowed.
            if (SyneVik.isInitialized()) {
                updateUnreadMessages(homeBaseActivity)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Needs an Activity context. With any other context, the cast throws and the exception is
     * swallowed, so the badge is left unchanged.
     */
    fun updateUnreadMessages(context: Context) {
        SyneVik.getUnreadChatsCount(object : Callback<Int>() {
            override fun onSuccess(data: Int) {
                try {
                    // A positive count shows the badge and builds the snackbar. Zero hides the
                    // badge.
                    if (data > 0) {
                        (context as Activity).findViewById<View>(ts5.K).visibility =
                            View.VISIBLE
                        val mSnackBar =
                            Snackbar.make(context.findViewById(ts5.t0),
                                    context.getString(ew5.c1, data),
                                    Snackbar.LENGTH_LONG)
                        mSnackBar.setAction("Show"
                        ) { showChats(context as Activity, "Snackbar", "Snackbar") }
                        if (!isUnreadMessageNotificationShown) {
                            mSnackBar.show()
                            isUnreadMessageNotificationShown = true
                        }
                    } else {
                        (context as Activity).findViewById<View>(ts5.K).visibility =
                            View.GONE
                    }
                } catch (ignored: Exception) {
                }
            }

            // On error the badge keeps its current state.
            override fun onError(aError: String) {}
        })
    }
}
