/*
 * Builds a screen for creating or editing one modifier: a name field in qs5.X4 plus a list of
 * entries held in the adapter's list e, attached to an ItemTouchHelper. When a modifier id arrives
 * as the first argument, the stored document is read and copied into the form and the delete
 * control qs5.u0 is shown; without one, adapter.Q(null) is called and that control is hidden.
 * Saving checks the name and that at least one entry is named, writes the modifier with a merge,
 * calls q0 on the activity's modifierController and navigates back. The field modifier is shared
 * by load, save and delete, and is null until a load succeeds or a save creates one.
 */
package com.eldevio.com.inventory.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.aq5;
import com.synevik.library.c66;
import com.synevik.library.cw5;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.fu5;
import com.synevik.library.gb4;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.Timestamp;
import com.synevik.library.qs5;
import com.synevik.library.ri1;
import com.google.firebase.firestore.Source;
import com.synevik.library.xj4;
import com.eldevio.com.inventory.activity.InventoryMainActivity;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.Modifier;
import com.eldevio.pos.common.model.ModifiersList;

import java.util.ArrayList;
import java.util.List;

public class AddModifierFragment extends Fragment {
    /**
     * Id of the modifier to edit, from argument param1; null selects create mode in onCreateView.
     */
    public String modifierId;
    public String secondArg;
    public View rootView;
    public RecyclerView recyclerView;
    public xj4 adapter;
    /**
     * Touch callback given to the ItemTouchHelper, built over the adapter's list e, the same list
     * getNamedModifiers and hasNamedModifiers read when saving.
     */
    public c66<ModifiersList> dragHelper;
    /**
     * Loaded or newly created modifier; stays null until loadModifier succeeds or saveModifier
     * creates one, and delete taps are ignored while it is null or has no id.
     */
    public Modifier modifier=null;
    public AddModifierFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the argument bundle under param1 and param2 for onCreate to read back;
     * fragment arguments are kept when the fragment is recreated, unlike constructor parameters.
     */
    public static AddModifierFragment newInstance(String param1, String param2) {
        AddModifierFragment fragment = new AddModifierFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            modifierId = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView =inflater.inflate(fu5.j, container, false);
        recyclerView=rootView.findViewById(qs5.W2);
        adapter=new xj4(getActivity());
        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(localLinearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        rootView.findViewById(qs5.u).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The cast requires adapter.e to be an ArrayList at this point, or a ClassCastException is
        // thrown.
        dragHelper = new c66<>((ArrayList<ModifiersList>) adapter.e, adapter);
        ItemTouchHelper imageTouchHelper = new ItemTouchHelper(dragHelper);

        dragHelper.E(true);
        imageTouchHelper.attachToRecyclerView(recyclerView);
        // No id means create mode: there is no stored document to delete, so qs5.u0 is hidden.
        if (modifierId == null) {
            adapter.Q(null);
            rootView.findViewById(qs5.u0).setVisibility(View.GONE);
        }
        else {
            // The read is asynchronous, so the form is filled later by populateForm, while the
            // text of qs5.e5 and the delete control are updated right away.
            loadModifier(modifierId);
            ((TextView)rootView.findViewById(qs5.e5)).setText(cw5.z0);
            rootView.findViewById(qs5.u0).setVisibility(View.VISIBLE);
        }
        rootView.findViewById(qs5.u0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In create mode modifier is still null, so the tap does nothing; an edited
                // modifier needs both the object and its id before a delete can be asked for.
                if(modifier!=null && modifier.getId()!=null)
                    confirmDelete();
            }
        });
        rootView.findViewById(qs5.l3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving runs only when validateInput passes; on failure that method has already
                // shown a toast.
                if(validateInput())
                    saveModifier();
            }
        });
        rootView.findViewById(qs5.b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Makes the same adapter.Q(null) call used when a new modifier is started.
                adapter.Q(null);
            }
        });
        return rootView;
    }


    /**
     * Reads the modifier document of the selected business, passing Source.CACHE; on success the
     * snapshot is mapped to Modifier and the form filled, while a null snapshot sends the user
     * back.
     */
    public final void loadModifier(String modifierId) {
        Reff.getBusinessModifiers(LocalSave.getSelectedBusinessId(getActivity()))
                .S(modifierId)
                .m(Source.CACHE)
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess( DocumentSnapshot documentSnapshot) {
                        if(documentSnapshot!=null){
                            modifier=documentSnapshot.toObject(Modifier.class);
                            populateForm();
                        }else{
                            getActivity().onBackPressed();
                        }
                    }
                });

    }

    /**
     * The dialog is built and shown only when StaffHelper.checkAdminItems returns false; otherwise
     * nothing happens. On confirmation the document addressed by the modifier's id gets the j
     * call, the activity's modifierController refreshes through q0, the keyboard is hidden and the
     * screen closes.
     */
    public final void confirmDelete() {
        if(!StaffHelper.checkAdminItems(getActivity(),true))
            new gb4.d(getActivity())
                    .H(cw5.Q)
                    .K(aq5.a)
                    .L("lato_bold.ttf", "lato_regular.ttf")
                    .f(cw5.m0)
                    .C(cw5.O)
                    .B(new gb4.m() {
                        @Override
                        public void a( gb4 dialog, ri1 which) {
                            // Reads the field at confirmation time; the click handler that opened
                            // this dialog already required it to be non-null with an id.
                            Modifier product = modifier;
                            Reff.getBusinessModifiers(LocalSave.getSelectedBusinessId(getActivity()))
                                    .S(product.getId())
                                    .j();
                            ((InventoryMainActivity) getActivity()).modifierController.q0();
                            Common.hideKeyboard(getActivity());
                            getActivity().onBackPressed();
                        }
                    })
                    .v(cw5.h0)
                    .G();
    }

    /**
     * Copies the name into qs5.X4 and hands the entry list to adapter.R; runs only from a
     * successful load, so modifier is non-null here.
     */
    public final void populateForm() {
        ((TextView) rootView.findViewById(qs5.X4)).setText(modifier.getName());
        adapter.R(modifier.getList());
    }

    /**
     * Keeps entries whose name is non-null and non-empty, in adapter order; for entries named
     * "Large", "" and null the result holds only "Large". A null adapter list gives an empty
     * result.
     */
    public final List<ModifiersList> getNamedModifiers() {
        List<ModifiersList> newlist=new ArrayList<>();
        if(adapter.e!=null)
            for(ModifiersList modifiersList:adapter.e){
                if(modifiersList.getName()!=null && !modifiersList.getName().isEmpty())
                    newlist.add(modifiersList);
            }
        return newlist;
    }

    /**
     * Uses the same name test as getNamedModifiers, so when this returns true the list saved by
     * saveModifier has at least one entry.
     */
    public final boolean hasNamedModifiers() {
        for(ModifiersList modifiersList:adapter.e){
            if(modifiersList.getName()!=null && !modifiersList.getName().isEmpty())
                return true;
        }
        return false;
    }

    /**
     * A new modifier gets an id from Reff.getTemp and a creation time once; every save refreshes
     * the update time, the name and the entry list. SetOptions.merge keeps stored fields the
     * object does not carry, and the refresh and back navigation run right after the write call
     * without waiting on its result.
     */
    public final void saveModifier(){
        if(modifier==null){
            modifier=new Modifier();
            modifier.setId(Reff.getTemp());
            modifier.setCAt(Timestamp.now());
        }
        modifier.setUAt(Timestamp.now());
        modifier.setName(((TextView) rootView.findViewById(qs5.X4)).getText().toString());
        // Unnamed rows are dropped here and never stored.
        modifier.setList(getNamedModifiers());
        Reff.getBusinessModifiers(LocalSave.getSelectedBusinessId(getActivity()))
                .S(modifier.getId())
                .x(modifier, SetOptions.merge());
        ((InventoryMainActivity) getActivity()).modifierController.q0();
        Common.hideKeyboard(getActivity());
        getActivity().onBackPressed();

    }

    /**
     * Checks run in order and stop at the first failure: an empty name shows cw5.g0, otherwise a
     * list with no named entry shows cw5.k.
     */
    public final boolean validateInput(){
        if(((TextView) rootView.findViewById(qs5.X4)).getText().toString().isEmpty()){
            Toast.makeText(getActivity(), cw5.g0, Toast.LENGTH_LONG).show();
            return false;
        }

        if(!hasNamedModifiers()) {
            Toast.makeText(getActivity(), cw5.k, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

}
