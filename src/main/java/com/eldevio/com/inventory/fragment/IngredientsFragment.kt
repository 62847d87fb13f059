/*
 * Shows the selected business's ingredients in a vertical list. onCreateView builds the views and
 * the ed3 adapter, and each onResume reloads from Firestore, rebinds the adapter and registers an
 * fz4 listener. setupAdapter and loadIngredients need onCreateView to have run first, since root
 * is lateinit and recyclerView is read with !!.
 */
package com.eldevio.com.inventory.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.cw5
import com.synevik.library.ed3
import com.synevik.library.fu5
import com.synevik.library.fz4
import com.google.firebase.firestore.QuerySnapshot
import com.synevik.library.qs5
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.ItemIngredient

class IngredientsFragment() : Fragment() {
    private lateinit var root: View
    private var recyclerView: RecyclerView? = null
    private lateinit var adapter: ed3

    companion object {
        @JvmStatic
        fun newInstance(): IngredientsFragment {
            val fragment: IngredientsFragment = IngredientsFragment()
            // The Bundle is empty, but setting it means getArguments returns a non-null Bundle.
            val args: android.os.Bundle = android.os.Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(fu5.y, container, false)
        recyclerView = root.findViewById<View>(qs5.W2) as RecyclerView
        val manager = LinearLayoutManager(getActivity())
        adapter = ed3(requireActivity())
        recyclerView!!.layoutManager = manager
        recyclerView!!.setNestedScrollingEnabled(false)
        recyclerView!!.setItemAnimator(DefaultItemAnimator())
        recyclerView!!.setAdapter(adapter)
        return root
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onResume() {
        super.onResume()
        setupAdapter()
    }

    fun setupAdapter() {
        // Task listeners are delivered later on the main thread, so the adapter set below and the
        // fz4 listener are in place before any result arrives.
        loadIngredients()
        recyclerView!!.setAdapter(adapter)
        // Both callbacks ignore their argument and reload the whole list, so every change reported
        // through fz4 is refetched from Firestore.
        adapter.U(object : fz4 {
            override fun a() {
                loadIngredients()
            }

            override fun b(itemId: String) {
                loadIngredients()
            }
        })
    }

    fun loadIngredients() {
        // Without an attached activity no business id can be read, so the call does nothing.
        if ((getActivity() != null)) {
            val selectedBusinessId = LocalSave.getSelectedBusinessId(getActivity())
            val ingredients = ArrayList<ItemIngredient>()
            Reff.getBusinessIngredients(selectedBusinessId)
                .l()
                .addOnSuccessListener { snapshots: QuerySnapshot ->
                    if (!snapshots.isEmpty()) {
                        // Each document's conversion is forced with !!, so a document that
                        // converts to null throws inside the listener.
                        root.findViewById<View>(
                            qs5.D0
                        ).setVisibility(View.GONE)
                        for (snapshot in snapshots) {
                            ingredients.add(snapshot.toObject(ItemIngredient::class.java)!!)
                        }
                        adapter.V(ingredients)
                    } else {
                        // An empty result still calls V, with the empty list, after showing the
                        // view found by qs5.D0.
                        root.findViewById<View>(qs5.D0)
                            .setVisibility(View.VISIBLE)
                        adapter.V(ingredients)
                    }
                }
                .addOnFailureListener { e: Exception ->
                    e.printStackTrace()
                    // The toast is skipped if the fragment has no context by the time the failure
                    // arrives.
                    context?.let {
                        Toast.makeText(it, cw5.e0, Toast.LENGTH_LONG)
                            .show()
                    }
                }
        }
    }
}
