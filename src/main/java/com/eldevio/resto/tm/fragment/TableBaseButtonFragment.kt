/*
 * Shows a bottom sheet listing the selected business's tables in a RecyclerView, filled by a
 * lookup for that business id that is given Source.CACHE. onCreateView inflates the layout, wires
 * the adapter and the sheet's buttons, and starts the lookup, whose results arrive later through a
 * success listener. In landscape, onViewCreated adds a one-shot layout listener that expands the
 * sheet and caps its width at 450dp on wider screens. Only that listener sets bottomSheetDialog.
 */
package com.eldevio.resto.tm.fragment

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.firestore.DocumentSnapshot
import com.synevik.library.gm7
import com.synevik.library.j87
import com.google.firebase.firestore.Source
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.resto.core.model.Table
import com.eldevio.resto.tm.R

class TableBaseButtonFragment : BottomSheetDialogFragment() {
    private var adapter: gm7? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var root: View
    /**
     * Stays null unless SheetLayoutListener runs, which happens only in landscape.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    companion object {
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root=inflater.inflate(R.layout.sheet_choose_table_base_button,container,false)
        recyclerView=root.findViewById<View>(R.id.tableList) as RecyclerView
        adapter= gm7(activity)
        // The adapter gets this fragment through b0 before any rows reach it.
        adapter!!.b0(this)
        var layoutManager= LinearLayoutManager(activity)
        recyclerView!!.layoutManager =layoutManager
        recyclerView!!.adapter=adapter
        recyclerView!!.isNestedScrollingEnabled=false
        (root.findViewById<View>(R.id.addBottombuttonText) as TextView).setOnClickListener {
            // The click only touches j87's companion and has no other effect.
            j87.a
        }

        Reff.getBusinessTable(LocalSave.getSelectedBusinessId(activity)).m(Source.CACHE).addOnSuccessListener {
            // A null result leaves the list untouched. Each element is cast to DocumentSnapshot, and any other
            // type throws.
            if(it!=null){
                // U runs once for each non-null result, before any of that result's elements reach
                // S.
                adapter!!.U()
                for(obj in it){
                    var snapshot=obj as DocumentSnapshot
                    // toObject maps the document's fields onto Table and returns null for a
                    // document with no data.
                    adapter!!.S(snapshot.toObject(Table::class.java))

                }
            }

        }
        // This button only dismisses the sheet; nothing is created here.
        root.findViewById<View>(R.id.create_new_table_base_button).setOnClickListener {
            dismiss()
        }
        // Setting a listener makes the view clickable, so taps on it stop there instead of
        // reaching views behind it.
        root.findViewById<View>(R.id.btnDummySheetClick).setOnClickListener(EmptyClickListener())
        return root

    }

    class EmptyClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
            return
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orientation = resources.configuration.orientation

        // In portrait the sheet keeps its default state and width.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            view.viewTreeObserver.addOnGlobalLayoutListener(SheetLayoutListener(view,this))
        }

    }

    class SheetLayoutListener(val view: View,val fragment: TableBaseButtonFragment): ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself first makes this body run once, on the first layout pass.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.bottomSheetDialog = fragment.requireDialog() as BottomSheetDialog


            // design_bottom_sheet is the Material library's id for the container that holds the
            // sheet content inside a BottomSheetDialog.
            val bottomSheet = fragment.bottomSheetDialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val configuration = fragment.activity!!.resources.configuration

            // The orientation is checked again, from the activity's configuration at layout time.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Example: at density 2.0 and screenWidthDp 600, the window becomes
                // (450*2.0+0.5).toInt() = 900 px wide. At 450dp or less, the width is left
                // unchanged.
                if (configuration.screenWidthDp > 450) {
                    val dpi: Float = Resources.getSystem().displayMetrics.density
                    fragment.bottomSheetDialog!!.window!!.setLayout(((450 * dpi) + 0.5f).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }


        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


}
