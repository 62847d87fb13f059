/*
 * Bulk price editor for every loaded item. onCreate builds one ItemVariant list from
 * Constant.PricePerUnit2VarientConfig for each item in StateValue.allItemsList and hands it to the
 * s40 list adapter, routing the checkbox and text field to adapter.X and adapter.T. The save
 * button folds the entries of adapter.g into per-item copies carrying new prices. showVariantSheet
 * lists those copies in a bottom sheet, whose confirm button passes the sheet adapter's items to
 * savePrices, which writes each item's price_unit in one Firestore batch and closes the screen.
 */
package com.eldevio.com.inventory.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.WriteBatch;
import com.synevik.library.fu5;
import com.google.firebase.firestore.SetOptions;
import com.synevik.library.om3;
import com.synevik.library.pv;
import com.synevik.library.qs5;
import com.synevik.library.s40;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.ItemVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BulkEditActivity extends pv {
    public List<ItemVariant> variants = new ArrayList<>();
    public RecyclerView recyclerView;
    private s40 adapter;
    /**
     * Stays null when the intent has no "type" extra; the save button then does nothing.
     */
    public String itemType = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fu5.d);

        if (getIntent().getStringExtra("type") != null) {
            itemType = getIntent().getStringExtra("type");
        }

        findViewById(qs5.u).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(qs5.S2);
        adapter = new s40(this, itemType);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(adapter);

        variants.clear();

        for (Items item : StateValue.allItemsList) {
            // Every ItemVariant returned for an item, called with "all", is appended in item
            // order; an item whose call returns an empty list adds nothing.
            for (ItemVariant variant : Constant.PricePerUnit2VarientConfig(item, item.getPrice_unit(), "all")) {
                variants.add(variant);
            }
        }

        adapter.S(variants);

        CheckBox byAV = findViewById(qs5.E3);
        byAV.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                adapter.X(isChecked);
                // Unchecking empties the qs5.o3 field, which fires the TextWatcher below so
                // adapter.T also receives "", and shows qs5.n3 again; checking hides qs5.n3.
                if (!isChecked) {
                    ((EditText) findViewById(qs5.o3)).setText("");
                    findViewById(qs5.n3).setVisibility(View.VISIBLE);
                } else {
                    findViewById(qs5.n3).setVisibility(View.GONE);
                }
            }
        });

        ((EditText) findViewById(qs5.o3)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every text change with the whole current text, not just the typed
                // characters.
                adapter.T(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(qs5.r).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemType != null) {
                    Map<String, Items> editedItems = new HashMap<>();
                    // Each entry's key is matched against FirestoreVariant ids and its value
                    // supplies the itemId and the new price, so all entries for one item land on a
                    // single Items object in editedItems.
                    for (Map.Entry<String, ItemVariant> item : adapter.g.entrySet()) {
                        // A later entry for an item already copied edits that same copy instead of
                        // cloning again, keeping earlier changes; two changed variants of one item
                        // give one map entry with both prices set.
                        if (editedItems.containsKey(item.getValue().getItemId())) {
                            Items currentItem = editedItems.get(item.getValue().getItemId());
                            for (FirestoreVariant variant : currentItem.getPrice_unit()) {
                                // Ids are compared ignoring case and only the first match is
                                // changed; a key with no matching variant leaves the item's prices
                                // as they were.
                                if (variant.getId().equalsIgnoreCase(item.getKey())) {
                                    variant.setPrice(item.getValue().getPrice());
                                    break;
                                }
                            }
                            editedItems.put(currentItem.getoId(), currentItem);

                        } else {
                            // The first edit of an item starts from a copy of its entry in
                            // StateValue.allItemsMap, so a sheet dismissed unsaved leaves the
                            // loaded item as it was.
                            Items currentItem;
                            try {
                                currentItem = StateValue.allItemsMap.get(item.getValue().getItemId()).clone();
                            } catch (CloneNotSupportedException e) {
                                // A failing clone is rethrown unchecked, ending the click handler
                                // with that exception.
                                throw new IllegalStateException(e);
                            }
                            for (FirestoreVariant variant : currentItem.getPrice_unit()) {
                                if (variant.getId().equalsIgnoreCase(item.getKey())) {
                                    variant.setPrice(item.getValue().getPrice());
                                    break;
                                }
                            }
                            editedItems.put(item.getValue().getItemId(), currentItem);
                        }
                    }
                    showVariantSheet(editedItems);
                }
            }
        });
    }

    /**
     * Builds a fresh bottom sheet on each call, fills it from itemMap and wires its confirm button
     * to saving.
     */
    private void showVariantSheet(Map<String, Items> itemMap) {
        View view = getLayoutInflater().inflate(fu5.k, null);

        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        dialog.show();

        // In landscape the sheet opens fully expanded, and on screens wider than 450dp its width
        // is capped at 450dp in pixels with rounding; at density 2.0 that is (int)(450 * 2.0 +
        // 0.5) = 900 px, with height -1 meaning MATCH_PARENT.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(qs5.w0);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration configuration = getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&  configuration.screenWidthDp > 450) {
                float d = Resources.getSystem().getDisplayMetrics().density;
                int dp = (int) (450 * d + 0.5f);
                dialog.getWindow().setLayout(dp, -1);
            }
        }

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(qs5.S2);
        // Starts empty; each copied item is added through adapter.T below in HashMap iteration
        // order, which need not follow the order of the edits.
        final om3 adapter = new om3(this, new ArrayList<Items>(), true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(adapter);

        for (Map.Entry<String, Items> uniqueItems : itemMap.entrySet()) {
            adapter.T(uniqueItems.getValue());
        }
        dialog.findViewById(qs5.l3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, shows the progress view, then saves; savePrices receives the
                // sheet adapter's list f rather than itemMap.
                dialog.dismiss();
                setProgressVisible(true);
                savePrices(adapter.f);
            }
        });
    }

    /**
     * Each item adds one write of its whole price_unit list to its document, keyed by getoId under
     * the selected business's items, with SetOptions.merge() so the document's other fields are
     * kept.
     */
    private void savePrices(List<Items> items) {
        WriteBatch batch = Reff.db.b();
        for (Items itm : items) {
            Map<String, Object> data = new HashMap<>();
            data.put("price_unit", itm.getPrice_unit());
            batch.d(Reff.getBusinessItems(LocalSave.getSelectedBusinessId(BulkEditActivity.this)).S(itm.getoId()), data, SetOptions.merge());
        }
        batch.a();
        finish();
    }

    /**
     * true hides qs5.d5 and shows qs5.F1, false does the reverse; only true is passed in this
     * class.
     */
    private void setProgressVisible(boolean visible) {
        if (visible) {
            findViewById(qs5.d5).setVisibility(View.GONE);
            findViewById(qs5.F1).setVisibility(View.VISIBLE);
        } else {
            findViewById(qs5.d5).setVisibility(View.VISIBLE);
            findViewById(qs5.F1).setVisibility(View.GONE);
        }
    }
}
