/*
 * Shows a screen the user cannot back out of, whose only exits are quitting the app, opening the
 * help chat tagged with this screen's name, or dropping the saved business choice and handing
 * control to the home listener.
 */
package com.eldevio.pos.common.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.synevik.library.iu5
import com.synevik.library.pv
import com.synevik.library.ts5
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.singleton.StateValue
import kotlin.system.exitProcess

class BlockedActivity : pv() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(iu5.a)
        findViewById<View>(ts5.G).setOnClickListener { v: View? ->
            finishAffinity()
            exitProcess(0)
        }

        findViewById<View>(ts5.J).setOnClickListener { v: View? ->
            Common.openHelpChat(this, "screen", "BlockedActivity")
        }

        findViewById<View>(ts5.E0).setOnClickListener { v: View? ->
            leaveBusiness()
        }

        loadMascot()
    }

    fun leaveBusiness() {
        finish()
        // The saved business id is removed before x() runs on the listener, and a null
        // stateHomeBaseListener throws at the next line.
        LocalSave.deleteSelectedBusinessId(this)
        val homeBaseListener = StateValue.stateHomeBaseListener!!
        homeBaseListener.x()
    }


    override fun onBackPressed() {
        // do nothing
    }


    fun loadMascot(){
        Constant.loadImage(this, Constant.MASCOT_SAD, findViewById<View>(ts5.c0) as ImageView)

    }
}
