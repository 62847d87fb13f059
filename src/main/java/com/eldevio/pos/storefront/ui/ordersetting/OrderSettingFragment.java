/*
 * Builds the storefront order-settings screen from the shared StateValue.storeFront. onCreateView
 * sets up the lists of dine spaces, delivery slots and payment providers, fills views and
 * registers listeners. update() refills the same views from that object and can run again later.
 * saveSettings copies every view's state back into StateValue.storeFront and passes it to
 * FirebaseFunctionsReff.createStorefront; dine spaces and payment providers are instead sent
 * through Reff straight from their bottom sheets. The updating flag keeps showSaveBar silent while
 * update() fills views, so that only user edits reveal the save bar.
 */
package com.eldevio.pos.storefront.ui.ordersetting;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.synevik.library.ah1;
import com.synevik.library.bh1;
import com.synevik.library.bk1;
import com.synevik.library.c85;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.gt5;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.qp5;
import com.synevik.library.s85;
import com.synevik.library.sz1;
import com.synevik.library.ta1;
import com.synevik.library.uw5;
import com.synevik.library.OrderSettingFragmentBinding;
import com.synevik.library.wu5;
import com.synevik.library.y35;
import com.synevik.library.z35;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FirebaseFunctionsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.PaymentProvider;
import com.eldevio.pos.common.model.storefront.AppointmentConfig;
import com.eldevio.pos.common.model.storefront.Contact;
import com.eldevio.pos.common.model.storefront.DeliveryCharge;
import com.eldevio.pos.common.model.storefront.DeliverySlot;
import com.eldevio.pos.common.model.storefront.DineInConfig;
import com.eldevio.pos.common.model.storefront.DineSpace;
import com.eldevio.pos.common.model.storefront.OrderConfig;
import com.eldevio.pos.common.model.storefront.PackingCharge;
import com.eldevio.pos.common.model.storefront.PaymentConfig;
import com.eldevio.pos.common.model.storefront.PricingConfig;
import com.eldevio.pos.common.model.storefront.ProviderConfig;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.storefront.activity.StoreFrontHomeActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no settings of its own: every value it shows or saves lives in StateValue.storeFront. This
 * class reads that object, creates parts of it that are missing (pricing, delivery charge,
 * payment, slot list) and rewrites it on save.
 */
public class OrderSettingFragment extends Fragment implements z35 {

    public y35 viewModel;
    public OrderSettingFragmentBinding binding;
    /**
     * The same list object is handed to the bk1 constructor, and the snapshot callback in
     * onCreateView clears and refills this list in place rather than replacing it.
     */
    public List<DineSpace> dineSpaces = new ArrayList<>();
    public bk1 dineSpaceAdapter;

    public c85 paymentProviderAdapter;
    public ah1 deliverySlotAdapter;
    /**
     * Null until setPackingType runs. saveSettings builds a PackingCharge only when switch i1 is
     * checked and this holds a type; otherwise it stores null.
     */
    public String packingChargeType = null;

    // True while update() fills the views, so the save bar stays hidden.
    public boolean updating = false;


    public void reset() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(y35.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Returns no view when the fragment has no activity. The cast expects the host to be
        // StoreFrontHomeActivity, whose showMainContent and setOrderSettingFragment are called
        // next.
        StoreFrontHomeActivity activity = (StoreFrontHomeActivity) getActivity();
        if (activity == null) {
            return null;
        }
        binding = (OrderSettingFragmentBinding) ta1.f(inflater, wu5.H, container, false);
        activity.showMainContent();
        activity.setOrderSettingFragment(this);
        // When checkSFSettings returns true, the whole else branch is skipped. No adapter,
        // listener or snapshot callback is set up, so the adapter fields keep their previous
        // values (null on first creation) and the save button gets no handler.
        if (StaffHelper.checkSFSettings(activity, true)) {
            binding.e1.setVisibility(View.GONE);
            binding.B0.setVisibility(View.VISIBLE);
        } else {
            // update() runs before any listener below is registered, so its setChecked and setText
            // calls reach no switch or text listener on this first pass. On later calls the
            // updating flag keeps the save bar hidden.
            update();

            // d0 and c0 both mirror getDeliveryEnabled(). d0 only shows or hides Y, through
            // onDeliverySectionToggled once that is registered, while saveSettings reads c0. With
            // no order config, the delivery and dine-in sections start hidden and unchecked.
            if (StateValue.storeFront != null && StateValue.storeFront.getOrderConfig() != null) {
                if (StateValue.storeFront.getOrderConfig().getDeliveryEnabled()) {
                    binding.Y.setVisibility(View.VISIBLE);
                    binding.d0.setChecked(true);
                } else {
                    binding.Y.setVisibility(View.GONE);
                    binding.d0.setChecked(false);
                }
                if (StateValue.storeFront.getDineInConfig() != null && StateValue.storeFront.getDineInConfig().getDineInEnabled()) {
                    binding.g1.setChecked(true);
                    binding.J.setVisibility(View.VISIBLE);
                } else {
                    binding.g1.setChecked(false);
                    binding.J.setVisibility(View.GONE);
                }

            } else {
                binding.Y.setVisibility(View.GONE);
                binding.d0.setChecked(false);
                binding.g1.setChecked(false);
                binding.J.setVisibility(View.GONE);
            }

            RecyclerView recyclerView = binding.b1;
            dineSpaceAdapter = new bk1(activity, dineSpaces);
            dineSpaceAdapter.W("sf");
            dineSpaceAdapter.V(dineSpace -> showDineSpaceSheet(dineSpace));

            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(dineSpaceAdapter);
            recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

            // On an error the callback returns and dineSpaces keeps its last contents. Otherwise
            // every document is converted to a DineSpace before the adapter's u() is called.
            Reff.getBusinessDineSpace(LocalSave.getSelectedBusinessId(activity)).d((value, e) -> {
                if (e != null) {
                    return;
                }
                dineSpaces.clear();
                for (DocumentSnapshot snapshot : value) {
                    dineSpaces.add(snapshot.toObject(DineSpace.class));
                }
                dineSpaceAdapter.u();
            });

            RecyclerView DeliverySlotrecyclerView = binding.c1;
            // A missing slot list is created inside the order config first, so the list passed to
            // ah1 is the one the order config holds. showDeliverySlotSheet edits that stored list
            // and then hands it to the adapter's R. With no order config, ah1 gets a fresh empty
            // list.
            if (StateValue.storeFront != null && StateValue.storeFront.getOrderConfig() != null && StateValue.storeFront.getOrderConfig().getDeliverySlots() == null) {
                StateValue.storeFront.getOrderConfig().setDeliverySlots(new ArrayList<>());
            }
            deliverySlotAdapter = new ah1(activity, StateValue.storeFront != null && StateValue.storeFront.getOrderConfig() != null && StateValue.storeFront.getOrderConfig().getDeliverySlots() != null ? StateValue.storeFront.getOrderConfig().getDeliverySlots() : new ArrayList<>(),this);

            deliverySlotAdapter.W(new bh1() {
                @Override
                public void a(DeliverySlot slot) {
                    showDeliverySlotSheet(slot);
                }
            });

            DeliverySlotrecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            DeliverySlotrecyclerView.setNestedScrollingEnabled(false);
            DeliverySlotrecyclerView.setItemAnimator(new DefaultItemAnimator());
            DeliverySlotrecyclerView.setAdapter(deliverySlotAdapter);
            DeliverySlotrecyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

            RecyclerView ProviderrecyclerView = binding.d1;
            // A missing PaymentConfig is created so that the provider callback below and update()
            // have a Payment object to read.
            if (StateValue.storeFront != null && StateValue.storeFront.Payment == null) {
                StateValue.storeFront.Payment = new PaymentConfig();
            }
            paymentProviderAdapter = new c85(activity, new ArrayList<>(),this);
            paymentProviderAdapter.Y(new s85() {
                @Override
                public void a(ProviderConfig config) {
                    showEditProviderSheet(config);
                }
            });
            ProviderrecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            ProviderrecyclerView.setNestedScrollingEnabled(false);
            ProviderrecyclerView.setItemAnimator(new DefaultItemAnimator());
            ProviderrecyclerView.setAdapter(paymentProviderAdapter);
            ProviderrecyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

            // Each callback with a non-null snapshot calls U() and rebuilds
            // StateValue.SfPaymentProviders from an empty list. It then feeds the adapter one
            // ProviderConfig per document. IsActive is true when the storefront's
            // Payment.Providers contains that provider's Id; for example, a document with Id abc
            // is shown active only if abc is in that list. A null snapshot leaves both untouched.
            Reff.getBusinessPaymentProvider(LocalSave.getSelectedBusinessId(activity)).M("sfCompatible", true).d(new sz1<QuerySnapshot>() {
                @Override
                public void a(QuerySnapshot value, FirebaseFirestoreException e) {
                    if (value != null) {
                        paymentProviderAdapter.U();
                        StateValue.SfPaymentProviders = new ArrayList<>();
                        for (DocumentSnapshot snapshot : value.getDocuments()) {
                            PaymentProvider provider = snapshot.toObject(PaymentProvider.class);
                            StateValue.SfPaymentProviders.add(provider);
                            ProviderConfig config = new ProviderConfig();
                            config.Id = provider.Id;
                            config.DisplayName = provider.DisplayName;
                            config.ProviderName = provider.ProviderName;
                            config.ButtonText = provider.SfButtonText;
                            config.IsActive = StateValue.storeFront.Payment != null && StateValue.storeFront.Payment.Providers.contains(config.Id);
                            paymentProviderAdapter.T(config);
                        }
                    }
                }
            });

            binding.z.setOnClickListener(this::onAddDineSpaceClicked);
            binding.x.setOnClickListener(this::onAddDeliverySlotClicked);
            binding.k1.setOnCheckedChangeListener(this::onTaxToggled);
            binding.d0.setOnCheckedChangeListener(this::onDeliverySectionToggled);
            if(StateValue.storeFront != null) {
                // A missing PricingConfig is created here, and saveSettings relies on it when it
                // writes the tax. A tax of 0 means off: k1 is checked only for values above 0, and
                // saveSettings stores 0.0 when the switch is off or the field is empty.
                if (StateValue.storeFront.getPricingConfig() == null) {
                    StateValue.storeFront.setPricingConfig(new PricingConfig());
                }
                binding.k1.setChecked(StateValue.storeFront.getPricingConfig().getGlobalTaxPercentage() > 0);
                if (StateValue.storeFront.getPricingConfig().getGlobalTaxPercentage() > 0) {
                    // Trailing zeros are dropped and no digits are lost: 7.0 shows as 7 and
                    // 12.25 as 12.25.
                    binding.o0.setText(formatAmount(StateValue.storeFront.getPricingConfig().getGlobalTaxPercentage()));
                } else {
                    binding.o0.setText("");
                }
            }


            if(StateValue.storeFront !=null && StateValue.storeFront.getOrderConfig() !=null) {
                // The delivery charge follows the same pattern: a missing DeliveryCharge is
                // created, and each amount above 0 both checks its switch and fills its field. A
                // threshold of 100.0 shows as 100, not 1E+2, because toPlainString undoes the
                // exponent that stripTrailingZeros produces.
                if (StateValue.storeFront.getOrderConfig().getDeliveryCharge() == null) {
                    StateValue.storeFront.getOrderConfig().setDeliveryCharge(new DeliveryCharge());
                }
                binding.a0.setChecked(StateValue.storeFront.getOrderConfig().getDeliveryCharge().getAmount() > 0);
                if (StateValue.storeFront.getOrderConfig().getDeliveryCharge().getAmount() > 0) {
                    binding.l0.setText(formatAmount(StateValue.storeFront.getOrderConfig().getDeliveryCharge().getAmount()));
                } else {
                    binding.l0.setText("");
                }

                binding.Z.setChecked(StateValue.storeFront.getOrderConfig().getDeliveryCharge().getDisableWhenTotalAbove() > 0);
                if (StateValue.storeFront.getOrderConfig().getDeliveryCharge().getDisableWhenTotalAbove() > 0) {
                    binding.m0.setText(formatAmount(StateValue.storeFront.getOrderConfig().getDeliveryCharge().getDisableWhenTotalAbove()));
                } else {
                    binding.m0.setText("");
                }
            }

            // Registering even an empty click handler makes w clickable, so taps on it are
            // consumed there.
            binding.w.setOnClickListener(OrderSettingFragment::doNothing);
            binding.E.setOnCheckedChangeListener(this::onAppointmentToggled);
            // The save button's only handler. Settings typed on this screen reach storage only
            // through saveSettings; dine spaces and payment providers are the exception, since
            // their sheets send them directly.
            binding.A.setOnClickListener(v -> saveSettings(activity, v));


            // Each amount field and its switch keep each other in step. Typing text into o0 checks
            // k1, and clearing the field unchecks it. Unchecking k1 clears o0 in onTaxToggled; the
            // watcher then unchecks k1, which is already unchecked, so no listener fires again and
            // the pair does not loop.
            binding.o0.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.k1.setChecked(s.length() > 0);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            binding.o0.setOnFocusChangeListener(this::onTaxFocusChanged);

            // Typing a delivery amount checks a0, which runs onDeliveryChargeToggled and so
            // reveals the save bar. The tax pair has no such path, because onTaxToggled never
            // calls showSaveBar; for tax, onTaxFocusChanged reveals the bar.
            binding.l0.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.a0.setChecked(s.length() > 0);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            binding.l0.setOnFocusChangeListener(this::onDeliveryAmountFocusChanged);

            binding.m0.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.Z.setChecked(s.length() > 0);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            binding.m0.setOnFocusChangeListener(this::onDisableAboveFocusChanged);

            // bindPackingCharge runs before the i1 listener is registered just below, so checking
            // i1 here does not reach onPackingChargeToggled.
            if (StateValue.storeFront != null && StateValue.storeFront.getOrderConfig() != null && StateValue.storeFront.getOrderConfig().PackingCharge != null) {
                bindPackingCharge(StateValue.storeFront.getOrderConfig().PackingCharge);
            } else {
                bindPackingCharge(null);
            }

            binding.i1.setOnCheckedChangeListener(this::onPackingChargeToggled);
            binding.r0.setOnClickListener(this::onFixedPackingClicked);
            binding.W0.setOnClickListener(this::onPercentagePackingClicked);

            // Only non-empty text reveals the save bar, so erasing the note entirely does not show
            // it on its own. The focus handler for n0 shows the bar when focus changes.
            binding.n0.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        showSaveBar();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            binding.n0.setOnFocusChangeListener(this::onNoteFocusChanged);
            binding.k0.setOnFocusChangeListener(this::onCurrencyFocusChanged);
            binding.g1.setOnCheckedChangeListener(this::onDineInToggled);
            binding.c0.setOnCheckedChangeListener(this::onDeliveryEnabledToggled);
            binding.o1.setOnCheckedChangeListener(this::onEnquiryToggled);
            binding.q0.setOnCheckedChangeListener(this::onOrderEnabledToggled);
            binding.j1.setOnCheckedChangeListener(this::onPickupToggled);
            binding.h1.setOnCheckedChangeListener(this::onAllowNoStockToggled);
            binding.a0.setOnCheckedChangeListener(this::onDeliveryChargeToggled);
            binding.Z.setOnCheckedChangeListener(this::onDisableAboveToggled);
            binding.U.setOnClickListener(this::hideSaveBar);
            // Unlike n0, every change to p0 reveals the save bar, including clearing it.
            binding.p0.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    showSaveBar();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            binding.y.setOnClickListener(v -> showProviderChooser(activity, v));
        }

        return binding.getRoot();
    }

    @Override
    public void update() {
        updating = true;
        if (getActivity() == null) {
            return;
        }
        if (StateValue.storeFront == null) {
            return;
        }
        if (StateValue.storeFront.getOrderConfig() != null) {

            binding.c0.setChecked(StateValue.storeFront.getOrderConfig().getDeliveryEnabled());
            if (StateValue.storeFront.getAppointmentConfig() != null) {
                binding.E.setChecked(StateValue.storeFront.getAppointmentConfig().getEnabled());
                if (StateValue.storeFront.getAppointmentConfig().getEnabled()) {
                    binding.B.setVisibility(View.VISIBLE);
                } else {
                    binding.B.setVisibility(View.GONE);
                }
            }
            // A pending week in StateValue.defaultWeek is copied into the appointment timings only
            // when they already hold a default week. Either way the pending value is cleared, so
            // it is applied once. updating is lowered around showSaveBar so the bar can appear
            // even in the middle of this refresh.
            if(StateValue.defaultWeek !=null) {
                if (StateValue.storeFront.getAppointmentConfig()!=null && StateValue.storeFront.getAppointmentConfig().getTimings() != null && StateValue.storeFront.getAppointmentConfig().getTimings().getDefaultWeek() != null) {
                    StateValue.storeFront.getAppointmentConfig().getTimings().setDefaultWeek(StateValue.defaultWeek);
                }
                StateValue.defaultWeek = null;
                updating = false;
                showSaveBar();
                updating = true;
            }
            binding.j1.setChecked(StateValue.storeFront.getOrderConfig().getPickupEnabled());
            binding.h1.setChecked(StateValue.storeFront.getOrderConfig().getAllowOrderOnNoStock());
            binding.q0.setChecked(StateValue.storeFront.getOrderConfig().getOrderEnabled());
            // A stored currency sign wins over the value from LocalSave.getcurrency. saveSettings
            // later stores whatever k0 holds, so the fallback becomes stored on the next save.
            if (StateValue.storeFront.getLocaleConfig().getCurrencySign() != null) {
                binding.k0.setText(StateValue.storeFront.getLocaleConfig().getCurrencySign());
            } else {
                binding.k0.setText(LocalSave.getcurrency(getActivity()));
            }

            if (StateValue.storeFront.getOrderConfig().getOrderEnabled()) {
                binding.G0.setVisibility(View.VISIBLE);
            } else {
                binding.G0.setVisibility(View.GONE);
            }
            binding.o1.setChecked(StateValue.storeFront.getOrderConfig().getEnquiryEnabled());
            if (StateValue.storeFront.getOrderConfig().getMessageAfterSuccess() != null && !StateValue.storeFront.getOrderConfig().getMessageAfterSuccess().isEmpty()) {
                binding.n0.setText(StateValue.storeFront.getOrderConfig().getMessageAfterSuccess());
            } else {
                binding.n0.setText("");
            }
            // This call can toggle i1, whose listener would reveal the save bar, but updating is
            // still true, so the bar stays hidden.
            bindPackingCharge(StateValue.storeFront.getOrderConfig().PackingCharge);
        }

        // p0 is overwritten only when a number exists, so with no contact the field keeps whatever
        // it already shows.
        if (StateValue.storeFront.getContact() != null && StateValue.storeFront.getContact().getWhatsappNumber() != null) {
            binding.p0.setText(StateValue.storeFront.getContact().getWhatsappNumber());
        }
        if (StateValue.storeFront.getAppointmentConfig() != null && StateValue.storeFront.getAppointmentConfig().getTimings() != null&& StateValue.storeFront.getAppointmentConfig().getTimings().getDefaultWeek() !=null) {
            binding.D.setText(StateValue.storeFront.getAppointmentConfig().getTimings().getDefaultWeek().getStringTiming());
        }
        // On the first call from onCreateView the adapter is still null, because update() runs
        // before the adapter is created.
        if (paymentProviderAdapter != null && paymentProviderAdapter.k() > 0) {
            paymentProviderAdapter.P(StateValue.storeFront.Payment);
        }

        updating = false;
    }


    /**
     * Opens one sheet for adding (null) and for editing. Editing fills the fields and disables the
     * uid field so the uid cannot be typed over. Adding instead derives the uid from the title as
     * it is typed; for example, title "Table #4" gives uid "table4". The landscape sizing repeats
     * configureBottomSheet's steps.
     */
    public final void showDineSpaceSheet(DineSpace dinespace) {
        View dialogView = getLayoutInflater().inflate(wu5.n, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(dialogView);
        dialog.show();
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration configuration = getActivity().getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (configuration.screenWidthDp > 450) {
                    // 450dp is converted to pixels and rounded down after adding 0.5. At density
                    // 2.0 this gives 900.5, cast to 900 px; at density 3.0, 1350.5 becomes 1350.
                    int width4 = (int) (450 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
                    dialog.getWindow().setLayout(width4, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }

        if (dinespace != null) {
            ((EditText) dialogView.findViewById(gt5.I1)).setEnabled(false);
            ((EditText) dialogView.findViewById(gt5.I1)).setText(dinespace.getUid());
            ((EditText) dialogView.findViewById(gt5.o4)).setText(dinespace.getTitle());
            ((EditText) dialogView.findViewById(gt5.P1)).setText(dinespace.getInputLabel());
            ((AppCompatButton) dialogView.findViewById(gt5.T3)).setText(uw5.r0);
        } else {
            ((AppCompatButton) dialogView.findViewById(gt5.T3)).setText(uw5.Q);
            ((EditText) dialogView.findViewById(gt5.o4)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // The uid follows the title: letters and digits only, lower case.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ((EditText) dialogView.findViewById(gt5.I1)).setText(s.toString().replaceAll("[^a-zA-Z0-9]", "").toLowerCase());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        dialogView.findViewById(gt5.f0).setOnClickListener(v -> dismissDineSpaceSheet(dialog, v));

        dialogView.findViewById(gt5.T3).setOnClickListener(v -> saveDineSpace(dialogView, dinespace, dialog, v));
    }

    /**
     * An empty title shows a toast and keeps the sheet open. A new space gets its id from
     * Reff.getTemp(); an edited one is the DineSpace passed in, changed in place before the write.
     * SetOptions.merge() asks Firestore to merge these fields into any existing document with that
     * id instead of replacing it. dineSpaces is not changed here; in this class only the snapshot
     * callback in onCreateView changes it.
     */
    private void saveDineSpace(View view, DineSpace dinespace, BottomSheetDialog dialog, View clickedView) {
        if (((EditText) view.findViewById(gt5.o4)).getText().length() > 0) {
            DineSpace space = new DineSpace();
            if (dinespace == null) {
                space.setId(Reff.getTemp());
            } else {
                space = dinespace;
            }
            space.setTitle(((EditText) view.findViewById(gt5.o4)).getText().toString());
            space.setUid(((EditText) view.findViewById(gt5.I1)).getText().toString());
            space.setInputLabel(((EditText) view.findViewById(gt5.P1)).getText().toString());

            Reff.getBusinessDineSpace(LocalSave.getSelectedBusinessId(getActivity())).S(space.getId()).x(space, SetOptions.merge());

            dialog.dismiss();
        } else {
            Toast.makeText(getActivity(), uw5.q0, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Styles the two packing options as a pair. "fixed" gets the qp5.a background and qp5.j text
     * colour while the percentage option gets qp5.i and qp5.a. Any other value applies the
     * reverse. It also records the type that saveSettings reads.
     */
    public final void setPackingType(String type) {
        View fixed = binding.r0;
        View percentage = binding.W0;
        TextView fixedText = binding.s0;
        TextView percentageText = binding.X0;

        packingChargeType = type;
        if (type.equals("fixed")) {
            fixed.setBackgroundResource(qp5.a);
            fixedText.setTextColor(Constant.getColor(getActivity(), qp5.j));
            percentage.setBackgroundResource(qp5.i);
            percentageText.setTextColor(Constant.getColor(getActivity(), qp5.a));
        } else {
            fixed.setBackgroundResource(qp5.i);
            fixedText.setTextColor(Constant.getColor(getActivity(), qp5.a));
            percentage.setBackgroundResource(qp5.a);
            percentageText.setTextColor(Constant.getColor(getActivity(), qp5.j));
        }
    }


    /**
     * Fires on both gaining and losing focus, so merely tapping into the field reveals the save
     * bar; the other focus handlers below work the same way.
     */
    private void onDeliveryAmountFocusChanged(View view, boolean hasFocus) {
        showSaveBar();
    }

    private void onDisableAboveFocusChanged(View view, boolean hasFocus) {
        showSaveBar();
    }

    private void onNoteFocusChanged(View view, boolean hasFocus) {
        showSaveBar();
    }

    private void onCurrencyFocusChanged(View view, boolean hasFocus) {
        showSaveBar();
    }

    private void onAddDineSpaceClicked(View view) {
        showDineSpaceSheet(null);
    }

    private void onAddDeliverySlotClicked(View view) {
        showDeliverySlotSheet(null);
    }

    /**
     * Switching the charge off clears l0. The l0 watcher then unchecks a0, which is already off,
     * so this handler runs once. saveSettings stores 0.0 for an unchecked switch whatever the
     * field holds.
     */
    private void onDeliveryChargeToggled(CompoundButton button, boolean checked) {
        if (!checked) {
            binding.l0.setText("");
        }
        showSaveBar();
    }

    /**
     * Same pairing for the disable-above amount m0 and switch Z, whose watcher checks Z whenever
     * m0 has text.
     */
    private void onDisableAboveToggled(CompoundButton button, boolean checked) {
        if (!checked) {
            binding.m0.setText("");
        }
        showSaveBar();
    }

    private void onPickupToggled(CompoundButton button, boolean checked) {
        showSaveBar();
    }

    private void onAllowNoStockToggled(CompoundButton button, boolean checked) {
        showSaveBar();
    }

    /**
     * A change made by setChecked, as in update(), happens while the button is not pressed. So it
     * returns here without touching T or the save bar.
     */
    private void onEnquiryToggled(CompoundButton button, boolean checked) {
        if (!button.isPressed()) {
            return;
        }

        if (checked) {
            binding.T.setVisibility(View.VISIBLE);
        } else {
            binding.T.setVisibility(View.GONE);
        }
        showSaveBar();
    }

    /**
     * G0's visibility follows every change, including those from update(), but only a pressed
     * change reveals the save bar.
     */
    private void onOrderEnabledToggled(CompoundButton button, boolean checked) {
        if (checked) {
            binding.G0.setVisibility(View.VISIBLE);
        } else {
            binding.G0.setVisibility(View.GONE);
        }
        if (!button.isPressed()) {
            return;
        }

        showSaveBar();
    }

    private void onDineInToggled(CompoundButton button, boolean checked) {
        if (checked) {
            binding.J.setVisibility(View.VISIBLE);
        } else {
            binding.J.setVisibility(View.GONE);
        }
        showSaveBar();
    }

    /**
     * c0 holds the delivery value saveSettings stores; the delivery section's visibility is driven
     * by d0 instead.
     */
    private void onDeliveryEnabledToggled(CompoundButton button, boolean checked) {
        showSaveBar();
    }

    private void onDeliverySectionToggled(CompoundButton button, boolean checked) {
        if (checked) {
            binding.Y.setVisibility(View.VISIBLE);
        } else {
            binding.Y.setVisibility(View.GONE);
        }
    }

    private void onTaxToggled(CompoundButton button, boolean checked) {
        if (!checked) {
            binding.o0.setText("");
        }
    }

    private void onTaxFocusChanged(View view, boolean hasFocus) {
        showSaveBar();
    }

    /**
     * A missing appointment config is created with AppointmentConfig(true), and update() is re-run
     * so that the views, including E and B, reflect it. B's visibility is then set from the
     * checked state.
     */
    private void onAppointmentToggled(CompoundButton button, boolean checked) {
        if (StateValue.storeFront.getAppointmentConfig() == null) {
            StateValue.storeFront.setAppointmentConfig(new AppointmentConfig(true));
            update();
        }
        if (checked) {
            binding.B.setVisibility(View.VISIBLE);
        } else {
            binding.B.setVisibility(View.GONE);
        }
        showSaveBar();
    }

    /**
     * Checking shows K0 and, when no packing charge is stored, starts in fixed mode with L0 shown.
     * Unchecking replaces the stored charge with an empty PackingCharge when an order config
     * exists. saveSettings later stores null while the switch is off.
     */
    private void onPackingChargeToggled(CompoundButton button, boolean checked) {
        if (checked) {
            binding.K0.setVisibility(View.VISIBLE);
            if (StateValue.storeFront == null || StateValue.storeFront.getOrderConfig() == null || StateValue.storeFront.getOrderConfig().PackingCharge == null) {
                setPackingType("fixed");
                binding.L0.setVisibility(View.VISIBLE);
            }
        } else {
            if (StateValue.storeFront.getOrderConfig() != null) {
                StateValue.storeFront.getOrderConfig().setPackingCharge(new PackingCharge());
            }
            binding.K0.setVisibility(View.GONE);
        }
        showSaveBar();
    }

    /**
     * Each option handler shows one amount panel and hides the other: L0 for fixed, M0 for
     * percentage.
     */
    private void onFixedPackingClicked(View view) {
        setPackingType("fixed");
        binding.M0.setVisibility(View.GONE);
        binding.L0.setVisibility(View.VISIBLE);
        showSaveBar();
    }

    private void onPercentagePackingClicked(View view) {
        setPackingType("percentage");
        binding.L0.setVisibility(View.GONE);
        binding.M0.setVisibility(View.VISIBLE);
        showSaveBar();
    }

    /**
     * Hides the save bar without saving or restoring anything; the edited views keep their
     * content.
     */
    private void hideSaveBar(View view) {
        binding.K.setVisibility(View.GONE);
    }


    /**
     * Reuses the dine-space layout wu5.n with two fields hidden and a new heading. Passing null
     * adds a slot; passing a slot edits it and shows the delete button. Changes go into the stored
     * slot list and the adapter's R, and they reach storage only when saveSettings runs.
     */
    public final void showDeliverySlotSheet(DeliverySlot deliverySlot) {
        View dialogView = getLayoutInflater().inflate(wu5.n, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(dialogView);
        dialog.show();
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration configuration = getActivity().getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (configuration.screenWidthDp > 450) {
                    int width4 = (int) (450 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
                    dialog.getWindow().setLayout(width4, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
        dialogView.findViewById(gt5.Q1).setVisibility(View.GONE);
        dialogView.findViewById(gt5.H1).setVisibility(View.GONE);

        ((TextView) dialogView.findViewById(gt5.r4)).setText(uw5.S);

        if (deliverySlot != null) {
            ((EditText) dialogView.findViewById(gt5.o4)).setText(deliverySlot.getLabel());
            ((AppCompatButton) dialogView.findViewById(gt5.T3)).setText(uw5.V);
            ((AppCompatButton) dialogView.findViewById(gt5.S0)).setVisibility(View.VISIBLE);
            ((AppCompatButton) dialogView.findViewById(gt5.S0)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Slots are matched by id, ignoring case. The break after remove is needed:
                    // continuing a for-each loop over a list such as ArrayList after removing from
                    // it throws ConcurrentModificationException.
                    for (DeliverySlot slot : StateValue.storeFront.getOrderConfig().getDeliverySlots()) {
                        if (slot.getId().equalsIgnoreCase(deliverySlot.getId())) {
                            ((EditText) dialogView.findViewById(gt5.o4)).setText("");
                            StateValue.storeFront.getOrderConfig().getDeliverySlots().remove(slot);
                            break;
                        }
                    }
                    deliverySlotAdapter.R(StateValue.storeFront.getOrderConfig().getDeliverySlots());
                    dialog.dismiss();
                    showSaveBar();
                }
            });
        } else {
            ((AppCompatButton) dialogView.findViewById(gt5.T3)).setText(uw5.T);
        }

        dialogView.findViewById(gt5.f0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialogView.findViewById(gt5.T3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((EditText) dialogView.findViewById(gt5.o4)).getText().length() > 0) {
                    DeliverySlot slot = new DeliverySlot();
                    if (deliverySlot != null) {
                        // i tracks the position of the current slot so that set can replace the
                        // matching entry. When no id matches, the list is left unchanged but the
                        // sheet still closes and the save bar appears.
                        int i = 0;
                        for (DeliverySlot key : StateValue.storeFront.getOrderConfig().getDeliverySlots()) {
                            if (key.getId().equalsIgnoreCase(deliverySlot.getId())) {
                                deliverySlot.setLabel(((EditText) dialogView.findViewById(gt5.o4)).getText().toString());
                                StateValue.storeFront.getOrderConfig().getDeliverySlots().set(i, deliverySlot);
                                break;
                            }
                            i += 1;
                        }
                    } else {
                        // A new slot gets a temporary id from Reff.getTemp(). The order config and
                        // slot list are created if missing, so adding works even when the
                        // storefront had no order config.
                        slot.setId(Reff.getTemp());
                        slot.setLabel(((EditText) dialogView.findViewById(gt5.o4)).getText().toString());
                        if (StateValue.storeFront.getOrderConfig() == null) {
                            StateValue.storeFront.setOrderConfig(new OrderConfig());
                        }
                        if (StateValue.storeFront.getOrderConfig().getDeliverySlots() == null) {
                            StateValue.storeFront.getOrderConfig().setDeliverySlots(new ArrayList<>());
                        }
                        StateValue.storeFront.getOrderConfig().getDeliverySlots().add(slot);
                    }

                    if (StateValue.storeFront.getOrderConfig() != null && StateValue.storeFront.getOrderConfig().getDeliverySlots() != null) {
                        deliverySlotAdapter.R(StateValue.storeFront.getOrderConfig().getDeliverySlots());
                    }
                    dialog.dismiss();
                    showSaveBar();
                } else {
                    Toast.makeText(getActivity(), uw5.q0, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens a chooser sheet. Its gt5.l entry opens the new-provider sheet and closes the chooser.
     */
    private void showProviderChooser(StoreFrontHomeActivity activity, View view) {
        View dialogView = getLayoutInflater().inflate(wu5.m, null);
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(dialogView);
        dialog.show();
        configureBottomSheet(dialog);

        dialog.findViewById(gt5.l).setOnClickListener(v -> {
            showPaymentProviderSheet();
            dialog.dismiss();
        });
    }

    public final void showPaymentProviderSheet() {
        View dialogView = getLayoutInflater().inflate(wu5.i, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(dialogView);
        dialog.show();
        configureBottomSheet(dialog);

        dialogView.findViewById(gt5.f0).setOnClickListener(v -> dismissPaymentSheet(dialog, v));

        dialogView.findViewById(gt5.M3).setOnClickListener(v -> savePaymentProvider(dialogView, dialog, v));
    }

    /**
     * A blank name shows an error and keeps the sheet open; a blank button text is accepted. Every
     * provider made here is of the pof kind: its name, type and id prefix are pof, so an id reads
     * pof_ followed by the value of Reff.getTemp(). SfCompatible is set to true.
     */
    private void savePaymentProvider(View view, BottomSheetDialog dialog, View clickedView) {
        String name = ((EditText) view.findViewById(gt5.K2)).getText().toString().trim();
        String buttonText = ((EditText) view.findViewById(gt5.G2)).getText().toString().trim();

        if (name.length() == 0) {
            Constant.toastError(getActivity(), getString(uw5.P));
            return;
        }

        PaymentProvider provider = new PaymentProvider();
        provider.ProviderName = "pof";
        provider.Enabled = true;
        provider.DisplayName = name;
        provider.Type = "pof";
        provider.Id = "pof" + "_" + Reff.getTemp();
        provider.SfCompatible = true;
        provider.SfButtonText = buttonText;

        Reff.getBusinessPaymentProvider(LocalSave.getSelectedBusinessId(getActivity())).S(provider.Id).w(provider);
        dialog.dismiss();
    }

    public final void showEditProviderSheet(ProviderConfig config) {
        final String name = config.DisplayName;
        View dialogView = getLayoutInflater().inflate(wu5.s, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(dialogView);
        dialog.show();
        configureBottomSheet(dialog);

        dialog.findViewById(gt5.f0).setOnClickListener(v -> dismissProviderSheet(dialog, v));

        ((EditText) dialogView.findViewById(gt5.K2)).setText(name);
        if(config.ButtonText != null){
            ((EditText) dialogView.findViewById(gt5.G2)).setText(config.ButtonText);
        }

        dialog.findViewById(gt5.M3).setOnClickListener(v -> updatePaymentProvider(dialogView, config, dialog, v));
    }

    /**
     * Changes the passed ProviderConfig in place and sends only the displayName and sfButtonText
     * fields for its Id. IsActive and the storefront's Payment list are untouched. A blank name is
     * refused, as when adding.
     */
    private void updatePaymentProvider(View view, ProviderConfig config, BottomSheetDialog dialog, View clickedView) {
        String newName = ((EditText) view.findViewById(gt5.K2)).getText().toString().trim();
        String buttonText = ((EditText) view.findViewById(gt5.G2)).getText().toString().trim();

        if (newName.length() == 0) {
            Constant.toastError(getActivity(), getString(uw5.P));
            return;
        }

        config.DisplayName = newName;
        config.ButtonText = buttonText;
        Reff.getBusinessPaymentProvider(LocalSave.getSelectedBusinessId(getActivity())).S(config.Id).z("displayName", newName, "sfButtonText", buttonText);
        dialog.dismiss();
    }

    /**
     * Copies each switch and field into StateValue.storeFront, creating OrderConfig and
     * DineInConfig when they are missing. It then passes the whole storefront to createStorefront
     * under StateValue.businessValue.getSfId() and resets the activity's navigation. It reads the
     * pricing config and delivery charge without null checks; onCreateView is where those are
     * created when missing.
     */
    private void saveSettings(StoreFrontHomeActivity activity, View button) {


        if (StateValue.storeFront.getOrderConfig() == null) {
            StateValue.storeFront.setOrderConfig(new OrderConfig());
        }
        StateValue.storeFront.getOrderConfig().setDeliveryEnabled(binding.c0.isChecked());
        StateValue.storeFront.getOrderConfig().setPickupEnabled(binding.j1.isChecked());
        StateValue.storeFront.getOrderConfig().setAllowOrderOnNoStock(binding.h1.isChecked());
        StateValue.storeFront.getOrderConfig().setOrderEnabled(binding.q0.isChecked());
        StateValue.storeFront.getOrderConfig().setEnquiryEnabled(binding.o1.isChecked());
        StateValue.storeFront.getLocaleConfig().setCurrencySign(binding.k0.getText().toString().trim());
        StateValue.storeFront.getOrderConfig().setMessageAfterSuccess(binding.n0.getText().toString().trim());
        if (StateValue.storeFront.getAppointmentConfig() != null) {
            StateValue.storeFront.getAppointmentConfig().setEnabled(binding.E.isChecked());
        }

        if (StateValue.storeFront.getDineInConfig() == null) {
            StateValue.storeFront.setDineInConfig(new DineInConfig());
        }
        StateValue.storeFront.getDineInConfig().setDineInEnabled(binding.g1.isChecked());

        // Tax, delivery amount and threshold share one rule: the field's number is stored only
        // when the field has text and its switch is on; otherwise 0.0 is stored, which
        // onCreateView reads as off. For example, tax text 7.5 with k1 on stores 7.5, and the same
        // text with k1 off stores 0.0.
        if (binding.o0.getText().length() > 0  && binding.k1.isChecked()) {
            StateValue.storeFront.getPricingConfig().setGlobalTaxPercentage(Double.parseDouble(binding.o0.getText().toString()));
        } else {
            StateValue.storeFront.getPricingConfig().setGlobalTaxPercentage(0.0);
        }
        StateValue.storeFront.getOrderConfig().setMessageAfterSuccess(binding.n0.getText().toString().trim());

        // An empty WhatsApp field leaves the stored number as it was rather than clearing it.
        if (binding.p0.getText().length() > 0) {
            if (StateValue.storeFront.getContact() == null) {
                StateValue.storeFront.setContact(new Contact());
            }
            StateValue.storeFront.getContact().setWhatsappNumber(binding.p0.getText().toString());
        }


        if (binding.l0.getText().length() > 0 && binding.a0.isChecked()) {
            StateValue.storeFront.getOrderConfig().getDeliveryCharge().setAmount(Double.parseDouble(binding.l0.getText().toString()));
        } else {
            StateValue.storeFront.getOrderConfig().getDeliveryCharge().setAmount(0.0);
        }
        if (binding.m0.getText().length() > 0 && binding.Z.isChecked()) {
            StateValue.storeFront.getOrderConfig().getDeliveryCharge().setDisableWhenTotalAbove(Double.parseDouble(binding.m0.getText().toString()));
        } else {
            StateValue.storeFront.getOrderConfig().getDeliveryCharge().setDisableWhenTotalAbove(0.0);
        }

        // A new PackingCharge replaces the stored one. Fixed needs N0; percentage needs O0, with
        // an optional minimum from Q0 and maximum from P0. A missing required amount shows a toast
        // and returns before createStorefront, so nothing is sent, though the values copied above
        // stay changed in StateValue.storeFront.
        if (binding.i1.isChecked() && packingChargeType != null) {

            PackingCharge config = new PackingCharge();
            config.Type = packingChargeType;
            if (packingChargeType.equals("fixed")) {
                String amount = binding.N0.getText().toString().trim();
                if (amount.length() == 0) {
                    Toast.makeText(getActivity(), uw5.U, Toast.LENGTH_LONG).show();
                    return;
                }
                config.Amount = Double.parseDouble(amount);
                StateValue.storeFront.getOrderConfig().PackingCharge = config;
            } else if (packingChargeType.equals("percentage")) {
                String amount = binding.O0.getText().toString().trim();
                if (amount.length() == 0) {
                    Toast.makeText(getActivity(), uw5.U, Toast.LENGTH_LONG).show();
                    return;
                }
                config.AmountPercentage = Double.parseDouble(amount);

                String minAmount = binding.Q0.getText().toString().trim();
                if (minAmount.length() > 0) {
                    config.MinAmount = Double.parseDouble(minAmount);
                }

                String maximumAmount = binding.P0.getText().toString().trim();
                if (maximumAmount.length() > 0) {
                    config.MaxAmount = Double.parseDouble(maximumAmount);
                }
                StateValue.storeFront.getOrderConfig().PackingCharge = config;
            }
        } else {
            StateValue.storeFront.getOrderConfig().PackingCharge = null;
        }

        // Reached only when every packing check above passed.
        FirebaseFunctionsReff.createStorefront(StateValue.businessValue.getSfId(), StateValue.storeFront, getActivity());
        activity.resetNavigation();
    }

    /**
     * While updating is true this does nothing. Showing the bar from inside update() therefore
     * needs the flag lowered first, as the defaultWeek branch does.
     */
    public void showSaveBar() {
        if(updating){
            return;
        }
        binding.K.setVisibility(View.VISIBLE);
    }

    /**
     * Null unchecks i1, hides the section and clears the packing fields. Otherwise a missing Type
     * or Amount is defaulted to fixed or 0.0 on the passed config itself, so a charge taken from
     * StateValue.storeFront gains those values. Numbers are shown by string concatenation, not
     * formatAmount, so 5.0 appears as 5.0. Percentage limits are shown only when they are above 0.
     */
    public final void bindPackingCharge(PackingCharge config) {
        if (config == null) {
            binding.i1.setChecked(false);
            binding.K0.setVisibility(View.GONE);

            binding.N0.setText("");
            binding.O0.setText("");
            binding.Q0.setText("");
            binding.P0.setText("");
        } else {
            binding.i1.setChecked(true);
            binding.K0.setVisibility(View.VISIBLE);
            if(config.Type == null){
                config.Type = "fixed";
            }
            if(config.Amount == null){
                config.Amount = 0.0;
            }
            setPackingType(config.Type);
            if (config.Type.equals("fixed")) {
                binding.M0.setVisibility(View.GONE);
                binding.L0.setVisibility(View.VISIBLE);
                if (config.Amount != null) {
                    binding.N0.setText("" + config.Amount);
                }
            } else if (config.Type.equals("percentage")) {
                binding.L0.setVisibility(View.GONE);
                binding.M0.setVisibility(View.VISIBLE);
                if (config.AmountPercentage != null) {
                    binding.O0.setText("" + config.AmountPercentage);
                }
                if (config.MinAmount != null && config.MinAmount > 0) {
                    binding.Q0.setText("" + config.MinAmount);
                }
                if (config.MaxAmount != null && config.MaxAmount > 0) {
                binding.P0.setText("" + config.MaxAmount);
                }
            }
        }
    }


    // In landscape the sheet opens expanded and at most 450dp wide.
    public final void configureBottomSheet(BottomSheetDialog dialog) {
        // screenWidthDp is in dp, so a 400dp-wide landscape window keeps the default sheet width,
        // while a 700dp-wide one is set to 450dp.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration configuration = getActivity().getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (configuration.screenWidthDp > 450) {
                    int width4 = (int) (450 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
                    dialog.getWindow().setLayout(width4, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
    }


    public static void doNothing(View v) {
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 2.50 arrives as 2.5 and prints as 2.5.
     * toPlainString prints results such as 1E+3 as 1000.
     */
    private static String formatAmount(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * Close buttons use these handlers; they dismiss the sheet without saving anything typed into
     * it.
     */
    public static void dismissDineSpaceSheet(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void dismissPaymentSheet(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void dismissProviderSheet(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }
}
