/*
 * Shows the business's modifiers in a list and acts as the activity's modifier controller.
 * onCreateView sets up the list with the bk4 adapter and registers this fragment through
 * InventoryMainActivity.setModifierController. The list is filled by q0, which AddModifierFragment
 * calls on the activity's modifierController after a save or a delete. q0 reads the modifiers with
 * "position" and Source.CACHE, hands the snapshot to adapter.S, and shows view qs5.D0 only while
 * the adapter list is empty.
 */
package com.eldevio.com.inventory.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.bk4;
import com.google.android.gms.tasks.OnFailureListener;
import com.synevik.library.fu5;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.qs5;
import com.google.firebase.firestore.Source;
import com.synevik.library.vj4;
import com.eldevio.com.inventory.activity.InventoryMainActivity;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;

/**
 * Overrides q0 from vj4 as its refresh entry point.
 */
public class ModifierFragment extends Fragment implements vj4 {
    public RecyclerView recyclerView;
    public View rootView;
    public bk4 adapter;

    public ModifierFragment() {
        // Required empty public constructor
    }

    public static ModifierFragment newInstance(String param1, String param2) {
        ModifierFragment fragment = new ModifierFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public String paramOne;
    public String paramTwo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(fu5.B, container, false);
        recyclerView = rootView.findViewById(qs5.W2);
        adapter = new bk4(getActivity());
        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(localLinearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        ((InventoryMainActivity) getActivity()).setModifierController(this);
        return rootView;
    }

    /**
     * Does nothing when detached, since the business id is looked up through the activity. Both
     * callbacks set qs5.D0 from adapter.e: on success after adapter.S has received the snapshot,
     * on failure from what the adapter already holds; 0 items shows D0, and 3 items hide it.
     */
    @Override
    public void q0() {
        if (getActivity() != null)
            Reff.getBusinessModifiers(LocalSave.getSelectedBusinessId(getActivity()))
                    .w("position")
                    .m(Source.CACHE)
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess( QuerySnapshot documentSnapshots) {
                            adapter.S(documentSnapshots);
                            if (adapter.e.size() == 0) {
                                rootView.findViewById(qs5.D0).setVisibility(View.VISIBLE);
                            } else {
                                rootView.findViewById(qs5.D0).setVisibility(View.GONE);
                            }

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure( Exception e) {

                    // A failed read leaves any earlier list in place, so D0 stays hidden when
                    // items were loaded before.
                    if (adapter.e.size() == 0) {
                        rootView.findViewById(qs5.D0).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(qs5.D0).setVisibility(View.GONE);
                    }
                }
            });
    }
}
