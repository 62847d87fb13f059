/*
 * Shows the business's categories in a list backed by the nj0 adapter, loading them when the view
 * is created and again each time setUserVisibleHint reports the fragment visible while its view
 * exists. loadCategories reads the categories with "position" and Source.CACHE, passes the
 * snapshot to adapter.Z, and shows view qs5.D0 only while the adapter list is empty, including
 * after a failed read. Arguments param1 and param2 are copied into paramOne and paramTwo in
 * onCreate.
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

import com.google.android.gms.tasks.OnFailureListener;
import com.synevik.library.fu5;
import com.google.android.gms.tasks.OnSuccessListener;
import com.synevik.library.nj0;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.qs5;
import com.google.firebase.firestore.Source;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;

public class ReorderCategoryFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String paramOne;
    public String paramTwo;
    public View rootView;
    public nj0 adapter;
    public RecyclerView recyclerView;
    public boolean initialized=false;

    public ReorderCategoryFragment() {
        // Required empty public constructor
    }

    public static ReorderCategoryFragment newInstance(String param1, String param2) {
        ReorderCategoryFragment fragment = new ReorderCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(fu5.D, container, false);
        recyclerView = rootView.findViewById(qs5.W2);
        adapter = new nj0(getActivity());
        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(localLinearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // rootView is assigned before this call, which the load callbacks need; later visibility
        // changes are covered by setUserVisibleHint.
        loadCategories();
        return rootView;
    }

    /**
     * Skips the read when detached, because the business id comes from the activity. The callbacks
     * use rootView, so this must run after onCreateView; both callers ensure a view exists.
     */
    public final void loadCategories() {
        if (getActivity() != null)
            Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(getActivity()))
                    .w("position")
                    .m(Source.CACHE)
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess( QuerySnapshot documentSnapshots) {
                            adapter.Z(documentSnapshots);
                            // D0 is set from adapter.e after Z has received the snapshot: size 0
                            // shows it, any other size hides it.
                            if (adapter.e.size() == 0) {
                                rootView.findViewById(qs5.D0).setVisibility(View.VISIBLE);
                            } else {
                                rootView.findViewById(qs5.D0).setVisibility(View.GONE);
                            }

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure( Exception e) {

                    // On failure D0 reflects what the adapter already holds, so a list loaded
                    // earlier stays on screen without D0.
                    if (adapter.e.size() == 0) {
                        rootView.findViewById(qs5.D0).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(qs5.D0).setVisibility(View.GONE);
                    }
                }
            });
    }

    /**
     * Reloads each time the fragment becomes visible, but only once its view exists; a hint that
     * arrives before onCreateView is covered by the load made there.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            loadCategories();
        }
    }
}
