/*
 * Shows help in one of two ways, chosen by the launching intent. With a "type" extra and a
 * non-blank docs base URL from resources, onCreate maps the type to a path and passes an https
 * address to Constant.openCustomTab. onResume and onBackPressed then finish the activity whenever
 * that extra is set, so in that mode the screen only launches the tab. Without that branch, a
 * "chatWebUrl" extra is loaded in the embedded AdvancedWebView, with query parameters built from
 * the Firebase user, StateValue.businessValue and LocalSave. The activity is also the web view's
 * listener and forwards activity results to it.
 */
package com.eldevio.pos.common.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.firebase.auth.FirebaseAuth
import com.eldevio.pos.common.R
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.singleton.StateValue

import im.delight.android.webview.AdvancedWebView

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class HelpActivity : AppCompatActivity(),
    AdvancedWebView.Listener {

    /**
     * Assigned in onCreate after the layout is inflated; it stays null when the help switch is
     * off, because onCreate finishes before reaching the assignment.
     */
    var webView: AdvancedWebView? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        println()
        // Forwarded so the web view receives results of requests it started from this activity;
        // the !! relies on onCreate having set webView.
        webView!!.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onBackPressed() {
        // A type extra means the activity only launched a custom tab, so back simply closes it
        // instead of running the default handling.
        if (intent.getStringExtra("type") != null) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The feature switch is a string resource compared exactly with "enabled"; any other value
        // closes the activity before a layout or web view exists.
        if (getString(R.string.config_help_enabled) != "enabled") {
            finish()
            return
        }
        setContentView(R.layout.activity_help)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // The up arrow goes through onBackPressed so it follows the same type-extra rule as the
        // system back key.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<View>(R.id.help_btn).setOnClickListener {
            finish()
        }
        webView = findViewById<AdvancedWebView>(R.id.ahlep)
        webView!!.setCookiesEnabled(true)
        // This activity serves as both the host and the callback listener; the callbacks are
        // implemented at the end of the class.
        webView!!.setListener(this, this)
        // This static switch applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)

        val local = Locale.getDefault()
        if (local.language.equals(
                "hi",
                ignoreCase = true
            )
        ) {
        } else if (local.language.equals("es", ignoreCase = true)) {
        } else if (local.language.equals("fr", ignoreCase = true)) {
        }
        val helpType = intent.getStringExtra("type")
        val url = getString(R.string.config_synevik_docs_baseurl)
        // If the type is missing or the base URL is blank, control falls to the else branch, so a
        // type with no docs URL can still show chat when chatWebUrl is given.
        if (helpType != null && url.isNotBlank()) {
            if (helpType.equals(
                    "main", ignoreCase = true
                )
            ) {
                Constant.openCustomTab(
                    "https://$url/",
                    this
                )
            } else if (helpType.equals(
                    "sales", ignoreCase = true
                )
            ) {
                Constant.openCustomTab(
                    "https://$url/sales",
                    this
                )
            } else if (helpType.equals(
                    "analytics", ignoreCase = true
                )
            ) {
                Constant.openCustomTab(
                    "https://$url/reports",
                    this
                )
            } else if (helpType.equals(
                    "createBusiness", ignoreCase = true
                )
            ) {
                Constant.openCustomTab(
                    "https://$url/",
                    this
                )
            } else if (helpType.equals(
                    "businessSettings", ignoreCase = true
                )
            ) {
                Constant.openCustomTab(
                    "https://$url/business-settings",
                    this
                )
            } else if (helpType.equals(
                    "gendralSettings", ignoreCase = true
                )
            ) {
                Constant.openCustomTab(
                    "https://$url/general-settings",
                    this
                )
            } else if (helpType.equals(
                    "today", ignoreCase = true
                )
            ) {
                Constant.openCustomTab(
                    "https://$url/",
                    this
                )
            } else if (helpType.equals(
                    "staff", ignoreCase = true
                )
            ) {
                Constant.openCustomTab(
                    "https://$url/staff-management",
                    this
                )
            } else if (helpType.equals(
                    "dashboard", ignoreCase = true
                )
            ) {
                Constant.openCustomTab(
                    "https://$url/more-tab",
                    this
                )
            } else if (helpType.equals(
                    "WhatsAppVerification", ignoreCase = true
                )
            ) {
                Constant.openCustomTab(
                    "https://$url/faq/how-to-remove-the-phone-number-verification-banner",
                    this
                )
            }
            // The when runs after the if chain in every case but matches exact case only, so
            // "printer" opens /printer while "Printer" opens nothing. Its strings differ from the
            // chain's, so at most one tab is opened; every Variant type points at the docs root.
            when (helpType) {

                "VariantProfitTracking" -> {
                    Constant.openCustomTab(
                        "https://$url/",
                        this
                    )
                }
                "VariantModifier" -> {
                    Constant.openCustomTab(
                        "https://$url/",
                        this
                    )
                }
                "VariantExpiryTracking" -> {
                    Constant.openCustomTab(
                        "https://$url/",
                        this
                    )
                }
                "VariantDiscount" -> {
                    Constant.openCustomTab(
                        "https://$url/",
                        this
                    )
                }
                "VariantTag" -> {
                    Constant.openCustomTab(
                        "https://$url/",
                        this
                    )
                }
                "VariantRecipe" -> {
                    Constant.openCustomTab(
                        "https://$url/",
                        this
                    )
                }
                "VariantStockTracking" -> {
                    Constant.openCustomTab(
                        "https://$url/",
                        this
                    )
                }
                "printer" -> {
                    Constant.openCustomTab(
                        "https://$url/printer",
                        this
                    )
                }
                "VariantNote" -> {
                    Constant.openCustomTab(
                        "https://$url/",
                        this
                    )
                }
                "VariantLevelTax" -> {
                    Constant.openCustomTab(
                        "https://$url/",
                        this
                    )
                }
                "VariantBarcodeScan" -> {
                    Constant.openCustomTab(
                        "https://$url/",
                        this
                    )
                }
            }
        } else {
            // Without a chatWebUrl extra the layout is shown with nothing loaded in the web view.
            if (intent.getStringExtra("chatWebUrl") != null) {
                val webLink = intent.getStringExtra("chatWebUrl")
                val tvTitle: TextView = findViewById(R.id.help_page_title)
                tvTitle.setText(R.string.help_chat_title)

                // When offline only a toast appears and the web view stays empty.
                if (isNetworkConnected()) {
                    val wlabl = getString(R.string.config_whitelabel_id)


                    val businessValue = StateValue.businessValue
                    var businessType = ""
                    // Each business field stays empty unless present and non-empty. It is then
                    // URL-encoded as UTF-8 so spaces or ampersands cannot break the query, e.g.
                    // "Cafe & Bar" becomes Cafe+%26+Bar. If encoding throws, the raw value already
                    // assigned is kept.
                    if (businessValue?.type != null && businessValue.type.isNotEmpty()) {
                        businessType = businessValue.type
                        try {
                            businessType = URLEncoder.encode(businessType, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                    }
                    var businessName = ""
                    if (businessValue?.name != null && businessValue.name.isNotEmpty()) {
                        businessName = businessValue.name
                        try {
                            businessName = URLEncoder.encode(businessName, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                    }
                    var businessPhone = ""
                    if (businessValue?.phone != null && businessValue.phone.isNotEmpty()) {
                        businessPhone = businessValue.phone
                        try {
                            businessPhone = URLEncoder.encode(businessPhone, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                    }

                    // signed-in user: pass user and business details to the chat page
                    val auth: FirebaseAuth = FirebaseAuth.getInstance()
                    val user = auth.currentUser
                    if (user != null) {

                        var uId = ""
                        // uId follows the same empty-then-encode pattern. The name parameter is
                        // the encoded prefix "POS : ", i.e. POS%20%3A%20, followed by uId.
                        if (user.W1() != null && user.W1().isNotEmpty()) {
                            uId = user.W1()
                            try {
                                uId = URLEncoder.encode(uId, "UTF-8")
                            } catch (e: UnsupportedEncodingException) {
                                e.printStackTrace()
                            }
                        }
                        // The query is appended to webLink as given, starting with "?". The id,
                        // pid, bid and wlid values go in as returned, without encoding, while
                        // email is encoded or left empty when X1() returns null.
                        val url =
                            (webLink + "?name="
                                    + Uri.encode("POS : ") + uId + "&id=" + user.e2()
                                    + "&pid=" + LocalSave.getPlayerId(this)
                                    + "&bid=" + LocalSave.getSelectedBusinessId(this)
                                    + "&type=" + businessType
                                    + "&phone=" + businessPhone
                                    + "&bname=" + businessName
                                    + "&email=" + (if (user.X1() != null) Uri.encode(user.X1()) else "") +
                                    "&wlid=" + wlabl)
                        webView!!.loadUrl(url)
                    } else {

                        //NOT LOGIN USER
                        val url = (webLink + "?name=" +
                                Uri.encode("POS : LOGIN SCREEN") +
                                "&wlid=" + wlabl)
                        // Only the fixed login-screen name and the white-label id are sent, with
                        // no user or business details.
                        webView!!.loadUrl(url)
                    }
                } else {
                    Toast.makeText(
                        applicationContext, R.string.no_internet_connection,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onResume() {
        // This also runs right after onCreate on first start, so with a type extra the activity
        // finishes as soon as it resumes, just after opening the custom tab.
        if (intent.getStringExtra("type") != null) {
            finish()
        }
        super.onResume()
    }

    /**
     * Returns false when there is no active network, and true only if the active network reports
     * itself connected.
     */
    fun isNetworkConnected(): Boolean {
        val cm: ConnectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        return info != null && info.isConnected
    }

    /**
     * The listener callbacks here do nothing beyond printing an empty line, so page starts and
     * finishes pass without any response from the activity.
     */
    override fun onPageStarted(url: String, bitmap: Bitmap?) {
        println()
    }

    override fun a1(url: String) {
    }

    override fun Y0(url: String) {
        println()
    }

    /**
     * Download requests from the chat page are only printed, not started.
     */
    override fun onDownloadRequested(
        url: String,
        suggestedFilename: String,
        mimeType: String,
        contentLength: Long,
        contentDisposition: String,
        userAgent: String
    ) {
        println()
    }
    /**
     * Page load errors only print an empty line, so the user is not told when the chat page fails
     * to load.
     */
    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {
        println()
    }
}
