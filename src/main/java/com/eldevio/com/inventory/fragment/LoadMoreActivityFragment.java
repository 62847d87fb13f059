/*
 * Lists ItemActivity records fetched for one parent id and order id, a page at a time.
 * onCreateView wires the list to the l8 adapter and runs loadInitialActivities, and a tap on
 * qs5.D1 runs loadMoreActivities. Both build the same query chain ("activity", "oId" with orderId,
 * field d with Query.Direction.DESCENDING); the first ends with 6L, the second passes lastDocument
 * to C and ends with 4L. Each non-empty result replaces lastDocument with its last snapshot, which
 * the next load-more call continues from, and each record is appended through adapter.P. View
 * qs5.C2 is shown while a load-more request runs and hidden once any request fails or returns a
 * snapshot.
 */
package com.eldevio.com.inventory.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.Query;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.fu5;
import com.google.android.gms.tasks.OnSuccessListener;
import com.synevik.library.l8;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.qs5;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.ItemActivity;

public class LoadMoreActivityFragment extends Fragment {
    /**
     * Bundle keys onCreate reads the parent id and order id from; a caller must store the ids
     * under these names before the fragment is created.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Id passed to S at the start of both queries, from param1.
     */
    public String parentId;
    /**
     * Value paired with "oId" in both queries, from param2.
     */
    public String orderId;
    public RecyclerView recyclerView;
    public l8 adapter;
    public View rootView;
    /**
     * Last snapshot of the latest non-empty page; null until one arrives, and while it is null
     * loadMoreActivities does nothing.
     */
    public DocumentSnapshot lastDocument;
    public LoadMoreActivityFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =inflater.inflate(fu5.A, container, false);
        recyclerView=rootView.findViewById(qs5.S2);
        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(localLinearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter=new l8(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                // The request is asynchronous and its listeners run on the main thread, so they
                // touch rootView only after this method has returned it.
                loadInitialActivities();
        rootView.findViewById(qs5.u).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        rootView.findViewById(qs5.D1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMoreActivities();
            }
        });
        return rootView;
    }
    /**
     * After every snapshot is mapped to ItemActivity and appended, qs5.E1 is shown and qs5.C2
     * hidden, then adapter.u is called; E1 is shown even when the page is empty.
     */
    public final void loadInitialActivities() {
        Reff.getBusinessItems(LocalSave.getSelectedBusinessId(getActivity()))
                .S(parentId)
                .i("activity")
                .M("oId",orderId)

                .x("d", Query.Direction.DESCENDING)

                .t(6L)
                .l()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess( QuerySnapshot
                                                                 queryDocumentSnapshots) {
                        if(queryDocumentSnapshots!=null){
                                    // The cursor moves only for a non-empty page: 6 results set it
                                    // to the sixth, while 0 results leave it null, so loading more
                                    // stays inactive.
                                    if(queryDocumentSnapshots.size()>0)
                                        lastDocument=(DocumentSnapshot) queryDocumentSnapshots.getDocuments().get(queryDocumentSnapshots.getDocuments().size()-1);
                                    for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                                        ItemActivity order=documentSnapshot.toObject(ItemActivity.class);
                                        adapter.P(order);
                                    }
                                    rootView.findViewById(qs5.E1).setVisibility(View.VISIBLE);
                                    rootView.findViewById(qs5.C2).setVisibility(View.GONE);
                                    adapter.u();
                        }

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure( Exception e) {
                        // On failure only qs5.C2 is hidden; the list and lastDocument are
                        // unchanged.
                        rootView.findViewById(qs5.C2).setVisibility(View.GONE);
                    }
                });
    }
    /**
     * Shows qs5.C2 and requests the page that follows lastDocument; nothing happens until a page
     * has set lastDocument.
     */
    public void loadMoreActivities() {
        if(lastDocument!=null) {
            rootView.findViewById(qs5.C2).setVisibility(View.VISIBLE);
            Reff.getBusinessItems(LocalSave.getSelectedBusinessId(getActivity()))
                    .S(parentId)
                    .i("activity")
                    .M("oId",orderId)
                    .x("d", Query.Direction.DESCENDING)

                    .C(lastDocument)
                    .t(4L)
                    .l()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess( QuerySnapshot
                                                                     queryDocumentSnapshots) {
                            if (queryDocumentSnapshots != null) {

                                // A non-empty page moves the cursor forward; after pages of 6 and
                                // then 4 results, lastDocument is the tenth record shown.
                                if (queryDocumentSnapshots.size() > 0)
                                    lastDocument = (DocumentSnapshot) queryDocumentSnapshots.getDocuments().get(queryDocumentSnapshots.getDocuments().size() - 1);
                                for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                                    ItemActivity order = documentSnapshot.toObject(ItemActivity.class);
                                    adapter.P(order);
                                }
                                // An empty page hides qs5.E1 and leaves lastDocument as it was, so
                                // a later call would send the same request again.
                                if (queryDocumentSnapshots.size() == 0)
                                    rootView.findViewById(qs5.E1).setVisibility(View.GONE);
                                rootView.findViewById(qs5.C2).setVisibility(View.GONE);
                                adapter.u();
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure( Exception e) {
                            rootView.findViewById(qs5.C2).setVisibility(View.GONE);
                        }
                    });
        }

    }
    /**
     * Arguments are read here, before onCreateView, so both ids are set when loadInitialActivities
     * builds its query.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            parentId = getArguments().getString(ARG_PARAM1);
            orderId = getArguments().getString(ARG_PARAM2);
        }
    }
}
