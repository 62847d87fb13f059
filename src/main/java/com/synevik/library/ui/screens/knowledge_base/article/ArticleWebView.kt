/*
 * Shows article HTML in a WebView and reports readiness, link taps and image taps to a Listener.
 * loadHtml loads the page. Image requests matching urlPattern are fetched through Coil and
 * rescaled to the view width. When the page finishes, addScripts downloads a stylesheet, or reads
 * the bundled one, and injects it with JavaScript, then adds image click handlers. The injected
 * script calls back through JsBridge, which posts onReady half a second later, while coroutines
 * run on the main thread under one SupervisorJob that detach and destroy cancel.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.synevik.library.ColorUtils
import com.synevik.library.aspectRatio
import com.synevik.library.core.options.design.HCTheme
import coil.request.ImageRequest
import com.synevik.library.getColor
import androidx.core.graphics.drawable.toBitmap
import kotlin.text.Regex
import coil.Coil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URL
import kotlin.coroutines.CoroutineContext

@Suppress("DEPRECATION")
class ArticleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), CoroutineScope {

    companion object {
        private const val CDN_SDK_CSS_URL = "https://cdn.example/assets/css/sdk/main.min.css"
        private const val JS_BRIDGE_NAME = "AndroidCallback"

        private const val SCHEME_JAVASCRIPT = "javascript:"

        /**
         * Alias of the bridge name, so the injected JavaScript calls reach the JsBridge registered
         * under JS_BRIDGE_NAME.
         */
        private const val HCK_CUSTOM_ANDROID_INTERFACE = JS_BRIDGE_NAME
        private const val NICESCRIPT_SCRIPT_LOAD_CALLBACK = "$HCK_CUSTOM_ANDROID_INTERFACE.onScriptLoaded();"
        /**
         * The %1$s slot takes the stylesheet as Base64, which atob decodes into a new style
         * element in head; onScriptLoaded is then called, followed by the extra JavaScript in
         * %2$s.
         */
        private const val NICESCRIPT_SCRIPT_TEMPLATE = ("$SCHEME_JAVASCRIPT(function() {"
                + "var parent = document.getElementsByTagName('head').item(0);"
                + "var style = document.createElement('style');"
                + "style.type = 'text/css';"
                + "style.innerHTML = window.atob('%1\$s');"
                + "parent.appendChild(style);"
                + "$NICESCRIPT_SCRIPT_LOAD_CALLBACK"
                + "%2\$s"
                + "})()")

        private const val NICESCRIPT_DARK_THEME_ADDITIONAL_STYLES = ("var body = document.body; "
                + "body.classList.add(\"dark-theme\");")

        /**
         * Sets an onclick on each img present when it runs, passing its src to onImageClicked;
         * images added later get no handler.
         */
        private const val HCK_IMG_CLICK_CALLBACK = ("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].pos = i;"
                + "imgs[i].onclick=function(){$HCK_CUSTOM_ANDROID_INTERFACE.onImageClicked(this.src);}"
                + "}})()")
    }

    /**
     * Replacing the listener unregisters and releases the previous bridge, which cancels its
     * pending onReady and drops its listener; a new bridge is registered only for a non-null
     * value.
     */
    var listener: Listener? = null
        set(value) {
            field = value
            removeJavascriptInterface(JS_BRIDGE_NAME)
            jsBridge?.release()
            jsBridge = value?.let {
                JsBridge(it).also { bridge -> addJavascriptInterface(bridge, JS_BRIDGE_NAME) }
            }
        }

    private var jsBridge: JsBridge? = null

    /**
     * Read when addScripts builds the script, so setTheme has to run before the page finishes
     * loading to affect it.
     */
    private var darkTheme: Boolean = true

    private val urlPattern = Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?")

    private val job = SupervisorJob()

    /**
     * Set on detach when a styling coroutine was still running, so onAttachedToWindow starts it
     * again.
     */
    private var scriptsPending = false

    /**
     * The Main dispatcher keeps loadUrl on the UI thread, and the SupervisorJob keeps one failed
     * child from cancelling the others.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (scriptsPending) {
            scriptsPending = false
            addScripts()
        }
    }

    override fun onDetachedFromWindow() {
        scriptsPending = job.children.any { it.isActive }
        job.cancelChildren()
        super.onDetachedFromWindow()
    }

    /**
     * After job.cancel, launch in addScripts yields already-cancelled coroutines, so a destroyed
     * view gets no script.
     */
    override fun destroy() {
        job.cancel()
        super.destroy()
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        settings.javaScriptEnabled = true

        webViewClient = object : WebViewClient() {
            // Called off the UI thread; runBlocking holds that thread until Coil returns the
            // drawable, so a response can be returned synchronously.
            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                return if(urlPattern.containsMatchIn(url ?: "")) {
                    // Image requests are loaded here and scaled to the view width
                    val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
                    val errImg: Drawable? = runBlocking {
                        Coil.imageLoader(context).execute(request).drawable
                    }
                    if (errImg != null) {
                        val ratio = errImg.intrinsicWidth.toFloat()
                        val ratio2 = errImg.intrinsicHeight.toFloat()

                        val w = this@ArticleWebView.width
                        val h = aspectRatio(ratio, ratio2, w)
                        // A view not yet laid out has width 0; then, or when aspectRatio gives no
                        // positive height, the WebView loads the image itself.
                        if (w <= 0 || h <= 0) return super.shouldInterceptRequest(view, url)
                        val resized = errImg.toBitmap(w, h, null)

                        return WebResourceResponse("image/gif", "UTF-8", compressToStream(resized, Bitmap.CompressFormat.PNG))
                    } else {
                        super.shouldInterceptRequest(view, url)
                    }
                } else {
                    super.shouldInterceptRequest(view, url)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                addScripts()
            }

            // Returning true stops every navigation inside the view; each URL goes to the listener
            // instead, and is dropped when listener is null.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                listener?.onLinkClicked(url.toString())
                return true
            }
        }

        webChromeClient = WebChromeClient()
    }

    private fun compressToStream(bitmap: Bitmap, format: Bitmap.CompressFormat): InputStream {
        val stream = ByteArrayOutputStream()
        // The only caller passes PNG, for which the quality argument is ignored.
        bitmap.compress(format, 80, stream)
        val bs = stream.toByteArray()
        return ByteArrayInputStream(bs)
    }

    private fun getScript(css: String, darkTheme: Boolean): String {
        // The %2$s slot gets the dark-theme class script only when darkTheme is false, which
        // setTheme sets when the message-area background is not light.
        val sb = StringBuilder(String.format(NICESCRIPT_SCRIPT_TEMPLATE, css, (if (darkTheme) "" else NICESCRIPT_DARK_THEME_ADDITIONAL_STYLES)))

        return sb.toString()
    }

    private fun addScripts() {
        launch {
            // NO_WRAP keeps the Base64 on one line so it fits inside the single-quoted atob
            // argument.
            val base64 = withContext(Dispatchers.IO) {
                try {
                    URL(CDN_SDK_CSS_URL).openStream().buffered().use { inputStream ->
                        Base64.encodeToString(inputStream.readBytes(), Base64.NO_WRAP)
                    }
                } catch (e: Exception) {
                    // Falls back to the bundled stylesheet when the remote one can't be loaded
                    return@withContext try {
                        context.assets.open("kb.css").buffered().use { inputStream ->
                            Base64.encodeToString(inputStream.readBytes(), Base64.NO_WRAP)
                        }
                    } catch (e: Exception) {
                        // If both sources fail, the empty string gives an empty style and
                        // onScriptLoaded still fires.
                        e.printStackTrace()
                        ""
                    }
                }
            }

            val script = getScript(base64, darkTheme)

            try {
                // The stylesheet script runs first, and the click wiring follows as a separate
                // javascript: URL.
                loadUrl(script)
                loadUrl(HCK_IMG_CLICK_CALLBACK)
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }
    }

    fun loadHtml(data: String) {
        val html = absolutizeImageSources(data)
        val encodedData = html

        this.loadData(encodedData, "text/html; charset=utf-8", "UTF-8")
    }

   private fun absolutizeImageSources(s: String): String {
        // loadData takes a raw # as the start of a fragment and would cut the content there, so
        // each is percent-encoded; protocol-relative image sources then get https.
        val raw = Regex("#").replace(s, "%23")
        return raw.replace("src=\"//", "src=\"https://")
    }

    internal class JsBridge(var listener: Listener?) {
        /**
         * JavascriptInterface methods run on a WebView background thread; the handler moves
         * onReady to the main thread, while onImageClicked calls the listener on that background
         * thread.
         */
        private val handler = Handler(Looper.getMainLooper())
        private val readyRunnable = Runnable { listener?.onReady() }

        @JavascriptInterface
        fun onImageClicked(src: String) {
            listener?.onImageClicked2(src)
        }

        @JavascriptInterface
        fun onScriptLoaded() {
            // Each page load posts another delayed onReady, so repeated loads each produce one.
            handler.postDelayed(readyRunnable, 500)
        }

        fun release() {
            handler.removeCallbacks(readyRunnable)
            listener = null
        }
    }

    interface Listener {
        fun onReady()
        fun onLinkClicked(url: String)
        fun onImageClicked2(url: String)
    }

    fun setTheme(theme: HCTheme) {
        // darkTheme becomes true when the message-area background color is light.
        darkTheme = ColorUtils.isLight(getColor(context, theme.messageArea.backgroundColor))
    }
}
