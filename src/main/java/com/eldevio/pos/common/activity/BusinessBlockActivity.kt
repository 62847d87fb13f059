/*
 * Shows a screen for a blocked business, with an HTML message naming the current business from
 * StateValue.businessValue, and offers quitting, help and leaving the business. The back flag ties
 * the leave button to onBackPressed. Until leave is pressed, back relaunches this same screen;
 * after that, back hands control to the home listener's x(). The route taken by the ts5.i button
 * depends on the white-label checks in Common.
 */
package com.eldevio.pos.common.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.synevik.library.ew5
import com.synevik.library.iu5
import com.synevik.library.ts5
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.singleton.StateValue

class BusinessBlockActivity : AppCompatActivity() {

    // While true, going back reopens this screen instead of leaving the business
    var back: Boolean = true

    override fun onBackPressed() {
        super.onBackPressed()
        // super runs first, then while back is still true the activity is recreated from its own
        // intent, so back never simply leaves.
        if (back) {
            finish()
            startActivity(intent)
        }else{
            StateValue.stateHomeBaseListener!!.x()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(iu5.b)

        val buffer = StringBuffer()
        buffer.append("<center>")
        buffer.append("<p>")
        buffer.append("<br>")
        buffer.append(getString(ew5.c) + " :" + "<br>" + "<b>")
        // Throws if StateValue holds no business; the name is inserted between the bold tags as it
        // stands.
        buffer.append(StateValue.businessValue!!.name)
        buffer.append("</b> ")
        buffer.append("<br>")
        buffer.append("<br>")
        buffer.append("<br>")
        buffer.append(getString(ew5.d))
        buffer.append("<br>")
        buffer.append("</p>")
        buffer.append("</center>")

        // FROM_HTML_MODE_COMPACT needs API 24, so older devices fall back to the single-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (findViewById<View>(ts5.I0) as TextView).setText(
                Html.fromHtml(
                    buffer.toString(),
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
        } else {
            (findViewById<View>(ts5.I0) as TextView).setText(Html.fromHtml(buffer.toString()))
        }

        findViewById<View>(ts5.n).setOnClickListener { v: View? ->
            finishAffinity()
            System.exit(0)
        }

        findViewById<View>(ts5.i).setOnClickListener { v: View? ->
            if (Common.isWhiteLabel(this) && !Common.isEjmaly(this)) {
                openHelpChat()
            } else {
                StateValue.stateHomeBaseListener?.n0()
            }
        }

        findViewById<View>(ts5.E0).setOnClickListener { v: View? ->
            back = false
            LocalSave.deleteSelectedBusinessId(this)
            StateValue.stateHomeBaseListener!!.x()
        }

        findViewById<View>(ts5.I).setOnClickListener { v: View? ->
            openHelpChat()
        }

        loadMascot()
    }


    fun openHelpChat() {
        Common.openHelpChat(this, "screen", "BusinessBlockActivity")
    }

    fun loadMascot() {
        Constant.loadImage(this, Constant.MASCOT_SAD, findViewById<View>(ts5.c0) as ImageView)

    }
}
