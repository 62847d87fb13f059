/*
 * Picks the screen that follows the splash from the start intent's extras, the saved language, the
 * sign-in state, the reseller flag and the user's business data. Every branch ends in
 * startAndFinish, so this activity leaves the back stack once it hands off. onCreate logs session
 * analytics first and then routes once. When the READ_PHONE_STATE request is answered,
 * onRequestPermissionsResult may log the network type after routing has already begun.
 */
package com.elnevia.pos.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.elnevia.cjbem.pos.R
import com.eldevio.pos.common.helper.Analytics
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.main.activity.HomeBaseActivity
import com.eldevio.pos.main.activity.LandingBaseV2Activity
import com.eldevio.pos.main.activity.OnboardingActivity
import java.util.Locale

@Suppress("override_deprecated")
class SplashScreenActivity : AppCompatActivity() {

    /**
     * Serves two roles: it is the key read from the chosen language's landing map and the name of
     * the extra put on the landing intent.
     */
    private var quickVideoKey = "quick_video"
    private var welcomeMessageKey = "welcome_message"

    private var started = false

    /**
     * Matched in onRequestPermissionsResult so the result of this request is handled apart from
     * any others.
     */
    private val permissionRequestCode = 1001

    public override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the AndroidX splash screen
        // library requires.
        val screen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // Keep the splash screen visible until this activity hands off to the next one
        screen.setKeepOnScreenCondition {
            true
        }

        setContentView(R.layout.activity_splash_screen)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN

        // Runs before routing so the session values are recorded even though this activity
        // finishes right after.
        logDeviceSession()

        findViewById<TextView>(R.id.version).text = "v2.4.98"

        routeByIntent(intent)
    }

    /**
     * Only the first result is read because logDeviceSession asks for a single permission. A
     * denial, or an empty result from a cancelled dialog, logs no network type.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Analytics.addSession("network", Common.getNetworkType(applicationContext))
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Override
    override fun onStart() {
        super.onStart()
        started = true
    }

    @Override
    override fun onStop() {
        super.onStop()
        started = false
    }

    /**
     * A "link" extra wins over all other cases and opens an ACTION_VIEW intent for that URI. Next,
     * a missing language code sends the user to InitActivity with all the original extras.
     * Otherwise the value of auth.i() and the reseller flag choose between the landing flow, the
     * reseller id screen and the business check.
     */
    private fun routeByIntent(startIntent: Intent) {
        if (hasDeepLink(startIntent)) {
            startAndFinish(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(startIntent.getStringExtra("link"))
                )
            )
            return
        }

        if (LocalSave.getLangCode(this) == null) {
            openInitWithExtras()
            return
        }

        // The !! relies on the null check just above, because both reads go to LocalSave.
        val lang = LocalSave.getLangCode(this)!!
        val auth = FirebaseAuth.getInstance()

        when {
            auth.i() == null -> fetchLandingConfig(lang)
            LocalSave.shouldAskForResellerId(this) -> startAndFinish(
                Intent(this, ResellerIdActivity::class.java)
            )
            else -> fetchBusinessOrProceed()
        }
    }

    /**
     * If the snapshot does not exist, null config is passed and the landing screen opens with no
     * extras. On failure only a toast is shown and nothing is started.
     */
    private fun fetchLandingConfig(lang: String) {
        Reff.config_landing.l().addOnSuccessListener { snapshot ->
            forwardLandingConfig(
                snapshot.takeIf { it.exists() }?.data,
                lang
            )
        }.addOnFailureListener {
            showDisconnectedToast(this)
        }
    }

    /**
     * Sets loginInitDone before any branch runs. If getUserBusinessesRef returns null, no listener
     * is added and nothing is started.
     */
    private fun fetchBusinessOrProceed() {
        StateValue.loginInitDone = true
        when {
            LocalSave.getSelectedBusinessId(applicationContext) != null -> openHomeBase()
            Common.isEjmaly(this) -> openInit()
            else -> Common.getUserBusinessesRef(this)?.l()
                ?.addOnSuccessListener { snap ->
                    if (isDestroyed) return@addOnSuccessListener
                    // An empty result sends the user to onboarding; any business sends them to
                    // InitActivity. The isDestroyed guard above stops an activity from starting
                    // after this one is gone.
                    if (snap.size() == 0) openOnboarding() else openInit()
                }
        }
    }

    /**
     * For example, with lang "fr" and config keys {"en","fr"}, config["fr"] is used; with lang
     * "de", it falls back to config["en"]. Values are passed on as toString strings.
     */
    private fun forwardLandingConfig(config: Map<String, Any>?, lang: String) {
        val intent = Intent(this, LandingBaseV2Activity::class.java)
        config?.let {
            val isBiCountryRegionSupported = config.containsKey(lang)
            val data = (if (isBiCountryRegionSupported) it[lang] else it["en"]) as Map<String, Any>
            if (data.containsKey(quickVideoKey)) {
                intent.putExtra(quickVideoKey, data[quickVideoKey].toString())
            }
            if (data.containsKey(welcomeMessageKey)) {
                intent.putExtra(welcomeMessageKey, data[welcomeMessageKey].toString())
            }
        }
        startAndFinish(intent)
    }

    private fun startAndFinish(intent: Intent) {
        startActivity(intent)
        finish()
    }

    private fun hasDeepLink(intent: Intent): Boolean {
        return intent.getStringExtra("link") != null
    }

    /**
     * Copies every incoming extra, then sets "reports" explicitly, which is false when that extra
     * is absent.
     */
    private fun openHomeBase() {
        val baseIntent = Intent(this, HomeBaseActivity::class.java)
        baseIntent.putExtras(intent)
        baseIntent.putExtra("reports", intent.getBooleanExtra("reports", false))
        startAndFinish(baseIntent)
    }

    private fun openInit() {
        startAndFinish(Intent(this, InitActivity::class.java))
    }

    private fun openInitWithExtras() {
        val initIntent = Intent(this, InitActivity::class.java)
        initIntent.putExtras(intent)
        startAndFinish(initIntent)
    }

    private fun openOnboarding() {
        startAndFinish(Intent(this, OnboardingActivity::class.java))
    }

    private fun logDeviceSession() {
        // On Android 11 and later, the network type is logged only once READ_PHONE_STATE is
        // granted, either now or in onRequestPermissionsResult; older versions log it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (checkSelfPermission(
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val permissions = listOf(
                    Manifest.permission.READ_PHONE_STATE
                ).toTypedArray()

                requestPermissions(
                    permissions,
                    permissionRequestCode
                )
            } else {
                Analytics.addSession("network", Common.getNetworkType(applicationContext))
            }
        } else {
            Analytics.addSession("network", Common.getNetworkType(applicationContext))
        }

        // Logged in every case, using the display name of the device's default locale language.
        Analytics.addSession("language", Locale.getDefault().displayLanguage)
    }

    private fun showDisconnectedToast(activity: SplashScreenActivity) {
        Toast.makeText(activity, R.string.internet_disconnected, Toast.LENGTH_LONG).show()
    }

}
