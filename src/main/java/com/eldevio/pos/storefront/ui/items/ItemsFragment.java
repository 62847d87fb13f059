/*
 * Shows the store's items inside StoreFrontHomeActivity, filters them by publish status with three
 * check boxes, and saves the variants picked in the list to Firestore. onCreateView wires the
 * listeners, builds the adapter and calls v(). v() refills the adapter from the activity's
 * reloadItems() and applies statusFilter half a second later. The adapter's rl3 callback shows
 * binding.z while any variant is picked, and binding.y sends the picked variants to saveVariants.
 * Search text reaches the adapter through R0.
 */
package com.eldevio.pos.storefront.ui.items;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.WriteBatch;
import com.synevik.library.gt5;
import com.synevik.library.hn3;
import com.google.firebase.firestore.SetOptions;
import com.synevik.library.kj3;
import com.synevik.library.ItemsFragmentBinding;
import com.synevik.library.py6;
import com.synevik.library.rl3;
import com.synevik.library.sl3;
import com.synevik.library.ta1;
import com.synevik.library.wu5;
import com.eldevio.com.inventory.activity.AddCategoryActivity;
import com.eldevio.com.inventory.activity.ItemEditorActivity;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.ItemVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.storefront.activity.StoreFrontHomeActivity;

import java.util.HashMap;
import java.util.Map;

public class ItemsFragment extends Fragment implements sl3 {

    public hn3 viewModel;
    public ItemsFragmentBinding binding;
    public py6 adapter;
    /**
     * Holds "all", "published" or "notPublished". The check box listeners set it, and the delayed
     * task in v() reads it.
     */
    public String statusFilter = "all";

    /**
     * Every entry becomes one merge write in a single batch, so the writes are committed together
     * at the end. A key such as "abc_red" merges {variantConfig: {red: variant}} into item
     * document "abc". A key with no '_' throws ArrayIndexOutOfBoundsException before commit. In
     * "a_b_c" only "b" is used.
     */
    public void saveVariants(Map<String, ItemVariant> selectedVariants) {
        WriteBatch batch = Reff.db.b();
        for (Map.Entry<String, ItemVariant> entry : selectedVariants.entrySet()) {
            ItemVariant itemVariant = entry.getValue();

            Map<String, Object> map = new HashMap<>();
            Map<String, Object> variantConfig = new HashMap<>();
            // The key holds the item id and the variant key, separated by '_'
            String[] split = entry.getKey().split("_");
            variantConfig.put(split[1], itemVariant);
            map.put("variantConfig", variantConfig);
            // A merge set folds nested maps in, so other fields of the item and other
            // variantConfig entries stay as they are.
            batch.set(
                    Reff.getBusinessItems(LocalSave.getSelectedBusinessId(getActivity())).S(split[0]),
                    map,
                    SetOptions.merge());
        }

        // An empty map commits an empty batch. The returned Task is not observed.
        batch.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(hn3.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves the view unattached, because the fragment hands the root back to
        // the framework at the end.
        binding = ta1.f(inflater, wu5.D, container, false);
        ((StoreFrontHomeActivity) getActivity()).hideMainContent();
        ((StoreFrontHomeActivity) getActivity()).setItemsFragment(this);
        binding.x.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only user presses count. The setChecked calls on x in the C and F listeners and
                // in onCreateView therefore do not rerun this listener's v(). If the user unchecks
                // x, statusFilter keeps its value but v() still runs.
                if (binding.x.isPressed()) {
                    if (b) {
                        binding.C.setChecked(false);
                        binding.F.setChecked(false);
                        statusFilter = "all";
                    }
                    v();
                }
            }
        });
        binding.w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View inflate = getLayoutInflater().inflate(wu5.r, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
                dialog.setContentView(inflate);
                dialog.show();
                // Only in landscape is the sheet opened fully and, on screens wider than 450 dp,
                // its width capped.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    BottomSheetBehavior.from((FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet))
                            .setState(BottomSheetBehavior.STATE_EXPANDED);

                    // Cap the sheet width on wide landscape screens
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        Configuration config = getResources().getConfiguration();
                        if (config.screenWidthDp > 450) {
                            final float scale = Resources.getSystem().getDisplayMetrics().density;
                            // Converts 450 dp to pixels, rounding to nearest. At density 2.0 this
                            // gives 450*2+0.5 = 900.5, which becomes 900 px.
                            int padding_in_px = (int) (450 * scale + 0.5f);
                            dialog.getWindow().setLayout(padding_in_px, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    }

                }
                inflate.findViewById(gt5.j).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The "sf" extra is set to true for the editor. The sheet is dismissed
                        // after the activity starts.
                        Intent intent = new Intent(getActivity(), ItemEditorActivity.class);
                        intent.putExtra("sf", true);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                inflate.findViewById(gt5.i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(getActivity(), AddCategoryActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });

            }
        });
        binding.B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Checking C clears F and x. Unchecking C re-checks x, so one filter stays selected. If F
        // was checked, clearing it runs F's listener, which sets "all" and calls v(). statusFilter
        // is assigned after those calls so that "published" wins, which means v() can run twice.
        binding.C.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.F.setChecked(false);
                    binding.x.setChecked(false);
                    statusFilter = "published";
                } else {
                    binding.x.setChecked(true);
                    statusFilter = "all";
                }
                v();
            }
        });
        binding.F.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.C.setChecked(false);
                    binding.x.setChecked(false);
                    statusFilter = "notPublished";
                } else {
                    binding.x.setChecked(true);
                    statusFilter = "all";
                }
                v();
            }
        });
        // Done before the adapter exists. x's listener needs isPressed(), so no v() runs on a null
        // adapter.
        binding.x.setChecked(true);
        adapter = new py6(getActivity(), binding.D, new kj3() {

        }, new rl3() {
            @Override
            public void a(Map<String, ItemVariant> variants) {
                // binding.z is visible exactly while the callback reports at least one variant.
                if (variants.size() > 0) {
                    binding.z.setVisibility(View.VISIBLE);
                } else {
                    binding.z.setVisibility(View.GONE);
                }
            }
        }, 1, false);
        binding.y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is read with adapter.f() before adapter.c() runs, and the
                // onboarding flag is saved after the write batch is started.
                saveVariants(adapter.f());
                adapter.c();
                LocalSave.saveSFOnboardPublishedItem(getActivity(), true);
                binding.z.setVisibility(View.GONE);
                ((StoreFrontHomeActivity) getActivity()).clearSearch();
            }
        });
        binding.A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.c();
                binding.z.setVisibility(View.GONE);
            }
        });
        // Initial fill, with statusFilter "all".
        v();
        return binding.getRoot();
    }

    @Override
    public void v() {
        adapter.b();
        if (getActivity() != null && ((StoreFrontHomeActivity) getActivity()).reloadItems() != null) {
            for (Items item :
                    ((StoreFrontHomeActivity) getActivity()).reloadItems()) {
                adapter.a(item, item.getPrice_unit());
            }
            // The Handler posts to this thread's looper. The task reads statusFilter when it runs,
            // so a change made within the 500 ms takes effect. Each v() call posts its own task.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.g(statusFilter);
                }
            }, 500);
        }
    }

    @Override
    public void R0(CharSequence charSequence) {
        // Lowercased with the default locale before being passed to the adapter.
        adapter.d(charSequence.toString().toLowerCase());
    }
}
