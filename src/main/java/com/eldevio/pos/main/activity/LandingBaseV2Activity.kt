/*
 * Runs the landing screen shown before sign-in. onCreate builds the onboarding slide list, wires
 * the buttons, may start a welcome audio clip and loads country settings. Each sign-in button
 * pauses the audio and starts a sign-in activity under REQUEST_SIGN_IN, and onActivityResult
 * routes the result to the success or failure path. On success, handleSignedInUser loads or
 * creates the Users record, fills in login fields, caches the basic and currency config, and hands
 * users.child with SetOptions.merge to Reff.users; a LoginInitCallback variant then runs
 * checkBusinessesAfterLogin. The auth listener is attached only between onStart and onStop, and
 * the MediaPlayer lives from onCreate to onDestroy.
 */
package com.eldevio.pos.main.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.synevik.library.hn
import com.synevik.library.j43
import com.google.firebase.firestore.SetOptions
import com.synevik.library.ka
import com.synevik.library.kw5
import com.synevik.library.mu5
import com.synevik.library.mx5
import com.synevik.library.qu6
import com.synevik.library.wq5
import com.synevik.library.ws5
import com.eldevio.pos.common.helper.Analytics
import com.eldevio.pos.common.helper.ApiClient
import com.eldevio.pos.common.helper.ApiInterface
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.CountryCodes
import com.eldevio.pos.common.model.Users
import com.eldevio.pos.common.singleton.StateValue
import java.io.IOException
import java.util.Arrays
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LandingBaseV2Activity : InjectableLandingBaseV2Activity() {

    /**
     * Created in onCreate and released and nulled in onDestroy; the click handlers and
     * playWelcomeAudio use !!, so they rely on being called between those two points.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Starts false, so the first tap on the ws5.y3 toggle takes the pause branch and shows wq5.f.
     */
    private var isPlaying: Boolean = false

    /**
     * While true, sign-in results go no further: handleSignInSuccess still disables the buttons
     * and shows its toast but skips handleSignedInUser, and failures show no error.
     */
    var isBusy = false

    // Default onboarding images, used when no custom config is set
    private var salesCounterImageUrl = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/imgInApp%2Fon_boarding%2Foct2020%2FSales%20counter.png?alt=media&token=YOUR_STORAGE_TOKEN"
    private var inventoryImageUrl = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/imgInApp%2Fon_boarding%2Foct2020%2FInventory%20management.png?alt=media&token=YOUR_STORAGE_TOKEN"
    /**
     * The storefront slide has no custom config override; it is added only when the kw5.i string
     * equals "enabled".
     */
    private var storefrontImageUrl = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/imgInApp%2Fon_boarding%2Foct2020%2Fstorefront.png?alt=media&token=YOUR_STORAGE_TOKEN"
    private var analyticsImageUrl = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/imgInApp%2Fon_boarding%2Foct2020%2FAnalytics%26r.png?alt=media&token=YOUR_STORAGE_TOKEN"

    // Intent extra keys
    private var quickVideoKey = "quick_video"
    /**
     * Intent extra holding the audio URL that playWelcomeAudio passes to the MediaPlayer; its
     * presence also decides whether audio starts at all.
     */
    private var welcomeAudioKey = "welcome_audio"
    private var welcomeMessageKey = "welcome_message"

    // List of auto slider images.
    @JvmField var imageUrls: MutableList<String> = mutableListOf()
    private var auth: FirebaseAuth? = null
    /**
     * Created in onCreate and only logs the signed-in uid or the sign-out; onStart registers it
     * and onStop unregisters it.
     */
    private var authListener: FirebaseAuth.AuthStateListener? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mu5.b)

        // Clearing first drops any earlier entries. The final order is sales counter, inventory,
        // optional storefront, reports. For example, with storefront not enabled and no custom
        // config, the list holds the three default URLs and size 3 is passed to qu6.
        imageUrls.clear()
        // A null from getCustomConfig falls back to the bundled default URL for that slide.
        imageUrls.add(Common.getCustomConfig(this, "config_onboarding_sales_counter_image") ?: salesCounterImageUrl)
        imageUrls.add(Common.getCustomConfig(this, "config_onboarding_inventory_image")?: inventoryImageUrl)
        if (getString(kw5.i) == "enabled") {
            imageUrls.add(storefrontImageUrl)
        }
        imageUrls.add(Common.getCustomConfig(this, "config_onboarding_reports_image")?: analyticsImageUrl)

        // Created unconditionally, so the later !! calls hold even when no welcome audio is
        // played.
        mediaPlayer = MediaPlayer()

        auth = FirebaseAuth.getInstance()

        // Play the welcome audio passed with the intent.
        if (packageName == "com.eldevio.pos" && intent.getStringExtra(welcomeAudioKey) != null)
            // Plays only in the package "com.eldevio.pos" and only when the intent carries an audio
            // URL. Other package builds never auto-play.
            playWelcomeAudio()

        val viewPager = findViewById<ViewPager>(ws5.w3)
        // imageUrls.size is read once as an Int here, so the list must be complete before this
        // line.
        val adapter = qu6(this@LandingBaseV2Activity, supportFragmentManager, imageUrls.size)
        viewPager.adapter = adapter

        // White-label builds hide the audio toggle with INVISIBLE, which keeps its layout space.
        if (Common.isWhiteLabel(this@LandingBaseV2Activity)) {
            findViewById<View>(ws5.y3).visibility = View.INVISIBLE
        }

        // Defining Firebase auth status listener
        authListener = FirebaseAuth.AuthStateListener { auth ->
            val user = auth.currentUser
            if (user != null) {
                // User is signed in
                Log.d("", "onAuthStateChanged:signed_in:" + user.uid)
            } else {
                // User is signed out
                Log.d("", "onAuthStateChanged:signed_out")
            }
        }

        // Help button: records a help event for the Landing screen, then opens the help chat.
        findViewById<View>(ws5.q0).setOnClickListener {
            Constant.addEventMultiple("help", "screen", "Landing", "view", "web_button", null, null)
            Common.openHelpChat(this, "screen", "Landing")
        }

        findViewById<View>(ws5.I2).setOnClickListener {
            onStartSignInClicked()
        }

        findViewById<View>(ws5.G2).setOnClickListener {
            onGetStartedToastClicked()
        }

        findViewById<View>(ws5.H2).setOnClickListener {
            onStartAlternateSignInClicked()
        }

        findViewById<View>(ws5.y3).setOnClickListener {
            // Uses isPlaying as it stood before the tap: true starts playback and shows wq5.g,
            // false pauses and shows wq5.f; the flag is then inverted.
            if (isPlaying) {
                val imageView = findViewById<View>(ws5.U0) as ImageView
                imageView.setImageResource(wq5.g)
                mediaPlayer!!.start()
            } else {
                val imageView = findViewById<View>(ws5.U0) as ImageView
                imageView.setImageResource(wq5.f)
                mediaPlayer!!.pause()
            }
            isPlaying = !isPlaying
        }
        // Runs last; any country lookup it starts is asynchronous and does not block onCreate.
        loadCountrySettings()
    }

    /**
     * Called from both LoginInitCallback variants. If getUserBusinessesRef returns null, nothing
     * happens. Otherwise, when l() succeeds, it stores saveSetupSucessful as true, then calls
     * stateApplicationListener.d if there is at least one business and .a if there are none. The
     * listener must be set or !! throws. Example: 2 businesses log hasBusiness with "2".
     */
    fun checkBusinessesAfterLogin() {
        Common.getUserBusinessesRef(this)?.l()?.addOnSuccessListener { businesses ->
            LocalSave.saveSetupSucessful(applicationContext, true)
            if (businesses.size() > 0) {
                StateValue.stateApplicationListener!!.d(this)
                Constant.addEvent("hasBusiness", "autoCall", "" + businesses.size())
            } else {
                Constant.addEvent("noBusiness", "autoCall", "no Business")
                StateValue.stateApplicationListener!!.a(this)
            }
        }
    }

    /**
     * A config value of "SA" stores fixed Saudi Arabia settings without a network call. Any other
     * value, or no such string resource, starts the asynchronous countryByIP request.
     */
    private fun loadCountrySettings() {
        val country = getConfigString("config_country_restricted_to")
        if (country == "SA") {
            LocalSave.saveCountrySettings(
                this@LandingBaseV2Activity, "Saudi Arabia",
                "+966", "SA", "﷼", "SAR"
            )
        } else {
            val service =
                ApiClient.getClient().create(ApiInterface::class.java)
            service.countryByIP.enqueue(object : Callback<CountryCodes?> {
                override fun onResponse(
                    call: Call<CountryCodes?>,
                    response: Response<CountryCodes?>
                ) {
                    // A null body makes codes!! throw inside the try, so nothing is saved; that
                    // empty catch and the empty onFailure leave any earlier saved settings as they
                    // were.
                    try {
                        val codes = response.body()
                        LocalSave.saveCountrySettings(
                            applicationContext,
                            codes!!.name, codes.dial_code, codes.code, codes.currencySymbol, codes.currency
                        )
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(call: Call<CountryCodes?>, t: Throwable) {}
            })
        }
    }

    /**
     * getIdentifier returns 0 when no string resource has that name; that case maps to null here
     * instead of reaching getString.
     */
    private fun getConfigString(key: String): String? {
        val resourceId = resources.getIdentifier(key, "string", packageName)
        return if (resourceId == 0) null else getString(resourceId)
    }

    /**
     * Unlike onStartSignInClicked, it shows the kw5.x0 toast and logs no Constant event; both
     * launch the same sign-in flow.
     */
    private fun onGetStartedToastClicked() {
        mediaPlayer!!.pause()
        Toast.makeText(applicationContext, getString(kw5.x0), Toast.LENGTH_LONG).show()
        launchSignInFlow()
        ka.a().I("getStarted")
    }

    private fun onStartSignInClicked() {
        mediaPlayer!!.pause()
        launchSignInFlow()
        Constant.addEvent(
            "getStarted",
            "type",
            "clicked"
        )
        ka.a().I("getStarted")
    }

    /**
     * Same steps as onStartSignInClicked, except it calls launchSignInWithProviders.
     */
    private fun onStartAlternateSignInClicked() {
        mediaPlayer!!.pause()
        launchSignInWithProviders()
        Constant.addEvent(
            "getStarted",
            "type",
            "clicked"
        )
        ka.a().I("getStarted")
    }

    /**
     * Disables the three sign-in buttons first, so no second sign-in can be launched while the
     * user record is handled.
     */
    private fun handleSignInSuccess(data: Intent?){
        findViewById<View>(ws5.I2).isEnabled = false
        findViewById<View>(ws5.G2).isEnabled = false
        findViewById<View>(ws5.H2).isEnabled = false
        Toast.makeText(this, kw5.L, Toast.LENGTH_LONG).show()
        if(!isBusy) {
            handleSignedInUser(data)
        }
    }

    private fun handleSignInFailure(response: j43?){
        if(!isBusy){
            showSignInError(response)
        }
    }

    /**
     * There are three outcomes. A null response shows kw5.w0. Error code 1 shows kw5.l0. Any other
     * error is sent to Crashlytics, shown as kw5.E0 followed by its localized message, and logged.
     */
    private fun showSignInError(response: j43?) {
        if (response == null) {
            showSnackbar(kw5.w0)
            return
        }
        // no network
        if (response.j()!!.errorCode == 1) {
            showSnackbar(kw5.l0)
            return
        }
        CrashlyticsReff.logException(response.j())
        Snackbar.make(
            findViewById(ws5.s2),
            getString(kw5.E0) + " " + response.j()!!.localizedMessage,
            Snackbar.LENGTH_LONG
        ).show()
        Log.e(
            "",
            "Sign-in error: ",
            response.j()
        )
    }

    /**
     * A Snackbar needs an anchor view, so with no focused view the message is not shown at all.
     */
    fun showSnackbar(id: Int) {
        if (currentFocus == null) return
        Snackbar.make(currentFocus!!, id, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Both launch methods read the same terms and privacy strings and start the built intent under
     * REQUEST_SIGN_IN, so onActivityResult can pick up the result.
     */
    private fun launchSignInFlow() {
        val tos = getString(kw5.k)
        val privacyPolicy = getString(kw5.g)
        startActivityForResult(
            hn.k().d()
                .e(wq5.i)
                .g(tos, privacyPolicy)
                .d(false, true).a(),
            REQUEST_SIGN_IN
        )
    }

    /**
     * Differs from launchSignInFlow only by the one-element list passed to c() and the extra
     * f(mx5.a) step.
     */
    private fun launchSignInWithProviders() {
        val tos = getString(kw5.k)
        val privacyPolicy = getString(kw5.g)
        startActivityForResult(
            hn.k().d()
                .e(wq5.i)
                .c(
                    Arrays.asList(
                        hn.c.e().b()
                    )
                )
                .g(tos, privacyPolicy)
                .d(false, true)
                .f(mx5.a)
                .a(),
            REQUEST_SIGN_IN
        )
    }

    /**
     * Parses data with j43.g before checking resultCode, so any non-OK result passes that parsed
     * value to the failure path, where showSignInError handles null as its own case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SIGN_IN) {
            val j1 = j43.g(data)
            if (resultCode == Activity.RESULT_OK) {
                Snackbar.make(
                    findViewById(ws5.s2),
                    kw5.c0,
                    Snackbar.LENGTH_SHORT
                ).show()
                handleSignInSuccess(data)
            } else {
                handleSignInFailure(j1)
            }
        }
    }

    /**
     * Requires a signed-in FirebaseAuth user, since currentUser!! throws otherwise. It reads the
     * record under the current uid, keeps the existing Users or makes a new one, and updates the
     * login fields. It then hands users.child to Reff.users by one of two paths, depending on
     * whether installInstanceId is already set.
     */
    private fun handleSignedInUser(data: Intent?) {
        val j1 = j43.g(data)
        val ref = Reff.users
        ref.S(FirebaseAuth.getInstance().currentUser!!.uid)
            .l().addOnSuccessListener { res ->
            val users: Users?
            if (res!!.exists()) {
                users = res.toObject(Users::class.java)
                // For an existing record, the stored resellerId wins and is copied to local
                // storage. Otherwise a locally saved id is used. Only when neither exists is the
                // ask-for-reseller flag set to true.
                if (Common.isResellerApp(this@LandingBaseV2Activity!!)) {
                    if (users?.resellerId != null) {
                        LocalSave.setResellerId(this@LandingBaseV2Activity!!, users.resellerId)
                        LocalSave.setAskForResellerId(this@LandingBaseV2Activity!!, false)
                    } else {
                        val wRid: String? = LocalSave.getResellerId(this@LandingBaseV2Activity!!)
                        if (wRid != null) {
                            users!!.resellerId = wRid
                            LocalSave.setAskForResellerId(this@LandingBaseV2Activity!!, false)
                        } else {
                            LocalSave.setAskForResellerId(this@LandingBaseV2Activity!!, true)
                        }
                    }
                }
                Analytics.logAuth(true, this@LandingBaseV2Activity)
                Constant.addEvent("Registration","type","old")
            } else {
                // setcAt is called only for new records, while setuAt below runs in both cases.
                users = Users()
                users.setcAt()
                Analytics.logAuth(false, this@LandingBaseV2Activity)
                Constant.addEvent("Registration","type","true")
                // Same local fallback as for existing users, but with no stored id to prefer.
                if (Common.isResellerApp(this@LandingBaseV2Activity!!)) {
                    val wRid: String? = LocalSave.getResellerId(this@LandingBaseV2Activity!!)
                    if (wRid != null) {
                        users.resellerId = wRid
                        LocalSave.setAskForResellerId(this@LandingBaseV2Activity!!, false)
                    } else {
                        LocalSave.setAskForResellerId(this@LandingBaseV2Activity!!, true)
                    }
                }
            }

            Constant.addSession("Auth","google")

            users!!.setoId(Reff.getUserId(applicationContext))
            // Email falls back to j1.i() when the Firebase user has none; j1 must then be non-null
            // or !! throws.
            users.setEmail(if(FirebaseAuth.getInstance().currentUser!!.email!=null) FirebaseAuth.getInstance().currentUser!!.email else j1!!.i())
            users.setuAt()
            // A failure reading displayName leaves the name unchanged instead of aborting the rest
            // of the update.
            try{
                users.setName(FirebaseAuth.getInstance().currentUser!!.displayName)
            }catch (e: Exception){}
            users.setLastLoginDeviceId(
                LocalSave.getLoginDeviceId(
                    this@LandingBaseV2Activity
                )
            )
            if (Common.isWhiteLabel(this@LandingBaseV2Activity)) users.setWlId(
                getString(
                    kw5.l
                )
            )
            // The config_basic and currency reads start here and run on their own. The Reff.users
            // call below does not wait for them, and a config_basic failure is only printed.
            Reff.config_basic.l().addOnSuccessListener(SaveBasicCallback(this))
                .addOnFailureListener { e ->
                    println("Exception config_basic " + e)
                }
            // save currency info
            val ref3 = Reff.configCurrencyInfo
            ref3.l().addOnSuccessListener(SaveCurrencyCallback(this))
            // If the install id is missing, it is fetched first, and InstallIdCallback sets it and
            // makes the Reff.users call, ending in LoginInitCallback. Otherwise the call is made
            // at once and ends in LoginInitCallbackAlt, whose body is the same.
            if (users.installInstanceId == null) {
                Analytics.getInstanceId(InstallIdCallback(users, this))
            } else {
                Reff.users.S(Reff.getUserId(applicationContext)).x(
                    users.child,
                    SetOptions.merge()
                ).addOnSuccessListener(LoginInitCallbackAlt(this))
            }
        }
    }

    /**
     * Pairs with onStop, so the auth listener is attached only while the activity is started.
     */
    protected override fun onStart() {
        super.onStart()
        auth!!.addAuthStateListener(authListener!!)
        println("**onStart")
    }

    protected override fun onStop() {
        super.onStop()
        println("**onStop")
        if (authListener != null) {
            auth!!.removeAuthStateListener(authListener!!)
        }
    }

    /**
     * Does nothing if already playing. The URL from welcomeAudioKey is prepared asynchronously,
     * and playback begins in the prepared listener. An IOException from setDataSource is printed,
     * and no audio plays.
     */
    private fun playWelcomeAudio() {
        if (!mediaPlayer!!.isPlaying) {
            try {
                mediaPlayer!!.setDataSource(intent.getStringExtra(welcomeAudioKey))
                mediaPlayer!!.prepareAsync()
                mediaPlayer!!.setOnPreparedListener { player -> mediaPlayer!!.start() }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
    }

    /**
     * Releases the player before super.onDestroy and nulls the field, so the ?. calls become
     * no-ops; any later !! use would throw.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    companion object {
        /**
         * Request code shared by both launch methods and checked in onActivityResult to pick out
         * sign-in results.
         */
        const val REQUEST_SIGN_IN = 123
    }
}
