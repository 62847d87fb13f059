/*
 * Shows a warning screen with a sad mascot image and, when available, a value read through
 * FirebaseAuth, and ignores the back button. The logout button writes a document holding the user
 * id and a server timestamp into "syncTestDummy", then listens to that document including metadata
 * changes. The first snapshot whose metadata b() is false tears down the session and closes the
 * screen. The registration is kept in syncListener so onDestroy can detach it.
 */
package com.eldevio.pos.common.activity.ui.main

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.synevik.library.ad2
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FieldValue
import com.synevik.library.ew5
import com.google.firebase.firestore.DocumentSnapshot
import com.synevik.library.hd3
import com.synevik.library.iu5
import com.synevik.library.ix2
import com.synevik.library.ts5
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.SyneVikGo
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.singleton.StateValue

class WarnParallelLoginActivity : ix2() {
    lateinit var initRepo: hd3

    private var showWarning = true

    private var syncListener: ListenerRegistration? = null

    /**
     * Detaches any pending snapshot listener so its callback cannot run against a destroyed
     * activity.
     */
    override fun onDestroy() {
        syncListener?.remove()
        syncListener = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        //disallow back press
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(iu5.i)
        findViewById<View>(ts5.o).setOnClickListener { finish() }

        findViewById<View>(ts5.I).setOnClickListener {
            Common.openHelpChat(this, "screen", "WarnParallelLoginActivity")
        }

        loadMascotImage()

        val ad: ad2? = FirebaseAuth.getInstance().i()
        // The label is filled only when both the i() result and its X1() value are non-null.
        if(ad!=null && ad.X1() !=null) {
            findViewById<TextView>(ts5.Y0).text =
                    getString(ew5.a) + ad.X1()
        }
        findViewById<View>(ts5.b0).setOnClickListener {
            showWarning = false
            val ad: ad2? = FirebaseAuth.getInstance().i()
            if(ad !=null && ad.e2() !=null) {
                val userId = ad.e2()!!
                val map: MutableMap<String, Any> = HashMap()
                map["id"] = userId
                map["ts"] = FieldValue.serverTimestamp()
                // Captured by both the snapshot callback and the delayed hint; once true, the hint
                // is skipped.
                var isLoggedOut = false

                Toast.makeText(this, getString(ew5.f0), Toast.LENGTH_LONG).show()
                val co: Task<Void> = Reff.db.d("syncTestDummy").S(userId).w(map)
                co.addOnSuccessListener {
                    // Stops if the activity was destroyed while the write was in flight, so no
                    // listener is attached to a dead screen.
                    if (isDestroyed) return@addOnSuccessListener
                    // Declared before assignment so the callback can remove its own registration.
                    var listener: ListenerRegistration? = null
                    listener = Reff.db.d("syncTestDummy").S(userId)
                            .addSnapshotListener(MetadataChanges.INCLUDE) { fo: DocumentSnapshot?, e: FirebaseFirestoreException? ->
                                if (fo == null) return@addSnapshotListener
                                // While this is true, only the waiting toast repeats and the
                                // listener stays attached.
                                if (fo.metadata.b()) {
                                    Toast.makeText(
                                        this,
                                        getString(ew5.f0),
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    // Removed first so later snapshots of this document cannot run
                                    // the teardown again.
                                    listener?.remove()
                                    fo.reference.j()
                                    initRepo.a()
                                    // finish() runs inside this callback, after the local and
                                    // SyneVikGo clean-up and before the home listener is notified.
                                    Constant.logoutFB(this) {
                                        LocalSave.deleteSelectedBusinessId(this)
                                        SyneVikGo.logout()
                                        FirebaseFirestore.h().c()

                                        finish()
                                        StateValue.stateHomeBaseListener!!.x()
                                    }
                                    // Set as soon as logout starts, not in its callback, so the
                                    // hint is suppressed even while logoutFB is still working.
                                    isLoggedOut = true
                                }
                            }
                    syncListener = listener
                }
                // Shows a hint if the logout has not happened after 15 seconds
                Handler().postDelayed({
                    // If the write succeeds at 2 s but the deciding snapshot arrives at 20 s, the
                    // hint still shows at 15 s, and logout follows later.
                    if(!isLoggedOut) {
                        Toast.makeText(
                            this,
                            getString(ew5.g0),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }, 15000)
            }
        }

        findViewById<View>(ts5.i).setOnClickListener {
            // Help chat opens only for white-label builds that are not Ejmaly; every other case
            // calls the home listener's n0(), which is skipped when that listener is null.
            if(Common.isWhiteLabel(this) && !Common.isEjmaly(this)){
                Common.openHelpChat(this, "screen", "WarnParallelLoginActivity")
            }else{
                StateValue.stateHomeBaseListener?.n0()
            }
        }
    }

    private fun loadMascotImage() {
        val mascotImage = Constant.MASCOT_SAD
        val mascotView: ImageView = findViewById(ts5.c0)
        Constant.loadImage(this, mascotImage, mascotView)
    }
}
