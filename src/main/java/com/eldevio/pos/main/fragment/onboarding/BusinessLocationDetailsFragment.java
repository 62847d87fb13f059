/*
 * Collects the country, timezone and currency for a new business during onboarding, then writes
 * the business to Firestore and moves on to the next screen. The name, type and optional country
 * arrive as fragment arguments; a preset country goes through setCountry as if it had been picked,
 * which loads country info to preselect the default currency and, when the country has exactly one
 * zone, the timezone. Currency info is fetched once per view creation and kept in currencyInfo for
 * the currency picker. Each picker is a bottom sheet whose choice reaches setCountry, setTimezone
 * or setCurrency, which fill the fields below. Saving needs a non-empty binding.h text and a
 * timezone; saveBusiness then writes the owner link and, only after it succeeds, the business
 * document.
 */
package com.eldevio.pos.main.fragment.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.synevik.library.cp5;
import com.google.firebase.firestore.FieldValue;
import com.synevik.library.FragmentBusinessLocationDetailsBinding;
import com.synevik.library.dw5;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.gp5;
import com.synevik.library.gu5;
import com.google.android.gms.tasks.OnSuccessListener;
import com.synevik.library.hn0;
import com.synevik.library.jn0;
import com.google.firebase.firestore.SetOptions;
import com.synevik.library.kw5;
import com.synevik.library.ln0;
import com.synevik.library.mu5;
import androidx.core.view.ViewCompat;
import com.synevik.library.rn3;
import com.synevik.library.rs5;
import com.synevik.library.sn3;
import com.synevik.library.ws5;
import com.eldevio.pos.business.activity.CreateBusinessActivity;
import com.eldevio.pos.common.helper.Analytics;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Basic;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.model.CountryInfo;
import com.eldevio.pos.common.model.TimeZone;
import com.eldevio.pos.main.activity.HomeBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Within this class, country and countryCode are set only by setCountry, timezone only by
 * setTimezone, currency only by setCurrency and currencyInfo only by onCurrencyInfoLoaded; each
 * stays null until its setter runs.
 */
public class BusinessLocationDetailsFragment extends Fragment {

    /**
     * Cleared and rebuilt by each loadCountries call; each entry is a country name, a colon and
     * its key, so sorting the strings orders them by name.
     */
    public List<String> countries = new ArrayList<>();
    public String timezone;
    public String country;
    public String currency;
    /**
     * Null until the currency info fetch started in onViewCreated succeeds.
     */
    public DocumentSnapshot currencyInfo;
    public String countryCode;
    public FragmentBusinessLocationDetailsBinding binding;

    /**
     * The values are kept as fragment arguments so they are there again when the fragment is
     * re-created; country may be null, in which case no country is preset. BUSINESS_TYPE is later
     * saved as both type and typeOther.
     */
    public static BusinessLocationDetailsFragment newInstance(String name, String type, String country,String code) {
        BusinessLocationDetailsFragment fragment = new BusinessLocationDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUSINESS_NAME", name);
        bundle.putString("BUSINESS_COUNTRY", country);
        bundle.putString("BUSINESS_COUNTRY_CODE", code);
        bundle.putString("BUSINESS_TYPE", type);
        fragment.setArguments(bundle);
        
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBusinessLocationDetailsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must have been set, as newInstance does; without them getArguments() is null
        // and this line throws.
        String country = getArguments().getString("BUSINESS_COUNTRY");

        // The code read next is passed on as given, even if it is null.
        if(country != null){
            String code = getArguments().getString("BUSINESS_COUNTRY_CODE");
            setCountry(country,code);
        }

        animateEntrance();

        // Runs independently of the country info fetch; the currency picker only sees what has
        // arrived by the time it is opened.
        Reff.configCurrencyInfo.l()
                .addOnSuccessListener(this::onCurrencyInfoLoaded)
                .addOnFailureListener(BusinessLocationDetailsFragment::logCurrencyInfoError);


        binding.h.setOnClickListener(this::onCountryClicked);
        binding.p.setOnClickListener(this::onTimezoneClicked);
        binding.l.setOnClickListener(this::onCurrencyClicked);
        binding.b.setOnClickListener(this::onSaveClicked);
    }

    /**
     * Handles a failure of the first save write; the stack trace is always printed, the toast only
     * while a context exists.
     */
    private void showError(Exception e) {
        e.printStackTrace();
        if (this.getContext() != null)
            Toast.makeText(this.getContext(), kw5.z0, Toast.LENGTH_SHORT).show();
    }

    private void onCountryClicked(View view) {
        showCountryPicker();
    }

    private void onTimezoneClicked(View view) {
        showTimezonePicker();
    }

    /**
     * Reads the countryCode field when the result arrives, so if another country was picked
     * meanwhile the later code is used. A country whose info lists one zone gets that zone
     * preselected; with two or more zones timezone stays null and onSaveClicked refuses to save
     * until one is picked.
     */
    private void onCountryInfoLoaded(DocumentSnapshot documentSnapshot) {

        if (documentSnapshot.exists() && getContext()!=null) {
            LocalSave.saveCurrencyInfo(requireContext(), documentSnapshot.getData());
        }

        // set default currency
        if (documentSnapshot.exists() && documentSnapshot.getData().containsKey(countryCode)) {
            CountryInfo countryInfo = documentSnapshot.get(countryCode, CountryInfo.class);
            setCurrency(countryInfo.defaultIsoCurrencyCode);
            if (countryInfo.getTimezones() != null && countryInfo.getTimezones().size() == 1) {
                setTimezone(countryInfo.timezones.get(0));
            }
        }
    }

    private void onCurrencyClicked(View view) {
        showCurrencyPicker();
    }

    private void onCurrencyInfoLoaded(DocumentSnapshot documentSnapshot) {
        // Stored even when detached, so a picker opened later still has it; only the local copy
        // needs a context.
        this.currencyInfo = documentSnapshot;
        if(this.getContext()!=null)
            LocalSave.saveCurrencyInfo(requireContext(), currencyInfo.getData());
    }

    /**
     * Only the country text and the timezone are required; currency may still be null when
     * saveBusiness runs.
     */
    private void onSaveClicked(View view) {
        if (binding.h.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), kw5.o0, Toast.LENGTH_SHORT).show();
            return;
        }

        if (timezone == null) {
            Toast.makeText(getContext(), kw5.p0, Toast.LENGTH_SHORT).show();
            return;
        }
        saveBusiness();
    }

        /**
         * Builds a bottom sheet with a country list; choosing a row calls setCountry with a name
         * and a code.
         */
        public final void showCountryPicker() {
        View view = getLayoutInflater().inflate(gu5.l, null);
        final BottomSheetDialog bs = new BottomSheetDialog(getContext());
        bs.setContentView(view);
        bs.show();
        FrameLayout bottomSheet = bs.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Only wide landscape screens get a fixed width of 450 dp in pixels, rounded by adding 0.5
        // before truncating: at density 2.0 that is 450 × 2.0 + 0.5 = 900.5, giving 900 px.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && getResources().getConfiguration().screenWidthDp > 450) {
            float density = Resources.getSystem().getDisplayMetrics().density;
            final int dialogWidth = (int) (450 * density + 0.5f);
            final int dialogHeight = WindowManager.LayoutParams.MATCH_PARENT;
            bs.getWindow().setLayout(dialogWidth, dialogHeight);
        }
        // Back and outside taps do not close this sheet; it closes through the rs5.z view or
        // through the adapter, which is given bs.
        bs.setCancelable(false);
        RecyclerView rv = bs.findViewById(rs5.d1);
        final hn0 rviCountries = new hn0(this.getContext().getApplicationContext(), bs, this::setCountry);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        rv.setLayoutManager(layoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setItemViewCacheSize(20);
        rv.setAdapter(rviCountries);
        // The country names come from the Basic cached by LocalSave; only when none is cached is
        // config_basic fetched, saved and then listed by onBasicLoaded.
        if (LocalSave.getGetBasic(getContext())==null) {
            Reff.config_basic.l().addOnSuccessListener(doc -> onBasicLoaded(rviCountries, doc)).addOnFailureListener(BusinessLocationDetailsFragment::logConfigError);
        } else {
            loadCountries(rviCountries);
        }
        final EditText etCountryName = bs.findViewById(rs5.s1);
        etCountryName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the whole current text, not just the typed characters, to the
                // adapter.
                rviCountries.R(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bs.findViewById(rs5.z).setOnClickListener(v -> dismissCountryPicker(bs, v));
    }

    public static void dismissCountryPicker(BottomSheetDialog bs, View v) {
        bs.dismiss();
    }

    /**
     * Nothing happens once the fragment has no context, as when the user has left the screen
     * before the countries loaded.
     */
    private void onBasicLoaded(hn0 rviCountries, DocumentSnapshot doc) {
        if (getContext()==null)
            return;
        LocalSave.saveBasic(getContext(), doc.toObject(Basic.class));
        loadCountries(rviCountries);
    }

    public static void logConfigError(Exception e) {
        System.out.println("Exception config_basic " + e);
    }

    /**
     * Needs a cached Basic, which both callers ensure. If parsing throws, countries keeps its old
     * entries when the throw comes before clear() and is only partly rebuilt when it comes in the
     * loop; in both cases the adapter is not updated.
     */
    public final void loadCountries(hn0 rviCountries) {
        try {
            Basic basic = LocalSave.getGetBasic(getContext());
            sn3 countryList = new sn3(basic.getCountryNames());
            rn3 keysAsArray = countryList.m();
            String key;
            String countryName;
            countries.clear();
            for (int i = 0; i < keysAsArray.k(); i++) {
                key = keysAsArray.h(i);
                countryName = countryList.h(key);
                countries.add(countryName + ":" + key);
            }
            // Sorted as whole strings, so "Brazil:BR" comes before "Chile:CL".
            Collections.sort(countries);
            rviCountries.Q(countries);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call fetches country info again, even for the same country, and its result can
     * overwrite a currency or timezone chosen by hand before it arrives.
     */
    public final void setCountry(String countryName, String code) {
        if (getContext()==null)
            return;
        this.country = countryName;
        this.countryCode = code;
        binding.h.setText(countryName);
        // The tint marks the country field as filled.
        binding.i.setColorFilter(Constant.getColor(requireContext(), gp5.a));
        Reff.configCountryInfo.l()
                .addOnSuccessListener(this::onCountryInfoLoaded)
                .addOnFailureListener(BusinessLocationDetailsFragment::logCountryInfoError);
    }

    public static void logCountryInfoError(Exception e) {
        System.out.println("Exception configCountryInfo documentSnapshot " + e);
    }

    public static void logCurrencyInfoError(Exception e) {
        System.out.println("Exception configCountryInfo documentSnapshot " + e);
    }

    /**
     * Unlike the country and currency sheets, this one is left cancelable, so back and outside
     * taps close it too.
     */
    public final void showTimezonePicker() {
        View view = getLayoutInflater().inflate(gu5.l, null);
        final BottomSheetDialog bs = new BottomSheetDialog(getContext());
        bs.setContentView(view);
        bs.show();
        int orientation = this.getResources().getConfiguration().orientation;
        FrameLayout bottomSheet = bs.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && getResources().getConfiguration().screenWidthDp > 450) {
            float density = Resources.getSystem().getDisplayMetrics().density;
            final int dialogWidth = (int) (450 * density + 0.5f);
            final int dialogHeight = WindowManager.LayoutParams.MATCH_PARENT;
            bs.getWindow().setLayout(dialogWidth, dialogHeight);
        }


        RecyclerView rv = bs.findViewById(rs5.d1);
        final ln0 rvi = new ln0(this.getContext(), bs, this::onTimezoneSelected);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        rv.setLayoutManager(layoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setItemViewCacheSize(20);
        rv.setDrawingCacheEnabled(true);
        rv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rv.setAdapter(rvi);
        rvi.R();

        try {
            List<TimeZone> list = new ArrayList<>();
            sn3 jsonObject;
            // Timezone data comes from the cached Basic when it has any, otherwise from the
            // defaults in CreateBusinessActivity.
            if(LocalSave.getGetBasic(getContext())!=null&&LocalSave.getGetBasic(getContext()).getTimeZone()!=null)
                 {
                jsonObject = new sn3(LocalSave.getGetBasic(getContext()).getTimeZone());
            }else{
                jsonObject = new sn3(CreateBusinessActivity.Companion.getDefaultTimezones());
            }

            // Zones of the saved country come first, Singapore when it is missing
            String countryCode = "SG";
            // The lookup uses the country code saved in LocalSave, not the countryCode chosen on
            // this screen.
            if (jsonObject.i(LocalSave.getCountryCode(getContext()))) {
                countryCode = LocalSave.getCountryCode(getContext());
            }
            // Each zone of the front country becomes one entry sharing that country's name and
            // abbr.
            rn3 sg = jsonObject.f(countryCode).e("zones");
            for (int i = 0; i < sg.k(); i++) {
                list.add(new TimeZone(sg.a(i).toString(),jsonObject.f(countryCode).h("name"), jsonObject.f(countryCode).h("abbr")));
            }
            try {
                // Then every key is listed in the iterator's order, including the front country,
                // so its zones appear a second time.
                Iterator<String> keysItr = jsonObject.k();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    rn3 values = jsonObject.f(key).e("zones");
                    for (int i = 0; i < values.k(); i++) {
                        list.add(new TimeZone(values.a(i).toString(),jsonObject.f(key).h("name"), jsonObject.f(key).h("abbr")));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Skipped when the outer JSONException is thrown, leaving the adapter as rvi.R() left
            // it.
            rvi.Q(list);
            rvi.u();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final EditText etTimezone = bs.findViewById(rs5.s1);
        etTimezone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rvi.S(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bs.findViewById(rs5.z).setOnClickListener(v -> dismissTimezonePicker(bs, v));
    }

    /**
     * Only the second value is stored and shown; the name is dropped.
     */
    private void onTimezoneSelected(String timezoneName, String timezone) {
        setTimezone(timezone);
    }

    public static void dismissTimezonePicker(BottomSheetDialog bs, View v) {
        bs.dismiss();
    }

    public final void showCurrencyPicker() {

        View view = getLayoutInflater().inflate(mu5.i, null);
        final BottomSheetDialog bs = new BottomSheetDialog(getContext());
        bs.setContentView(view);

        bs.show();

        FrameLayout bottomSheet = bs.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && getResources().getConfiguration().screenWidthDp > 450) {
            float density = Resources.getSystem().getDisplayMetrics().density;
            final int dialogWidth = (int) (450 * density + 0.5f);
            final int dialogHeight = WindowManager.LayoutParams.MATCH_PARENT;
            bs.getWindow().setLayout(dialogWidth, dialogHeight);
        }

        bs.setCancelable(false);
        RecyclerView rv = bs.findViewById(rs5.d1);
        // The adapter receives the currencyInfo reference held at this moment, null if the fetch
        // has not finished; a result arriving later does not reach a sheet that is already open.
        final jn0 rviCurrencies = new jn0(this.getContext(), this.currencyInfo,
                (code, name, symbol) -> onCurrencySelected(bs, code, name, symbol));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        rv.setLayoutManager(layoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setItemViewCacheSize(20);
        rv.setAdapter(rviCurrencies);
        final EditText etCurrencyName = bs.findViewById(rs5.s1);
        etCurrencyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rviCurrencies.Q(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bs.findViewById(rs5.z).setOnClickListener(v -> dismissCurrencyPicker(bs, v));
    }

    /**
     * Here the fragment closes the sheet itself once the code is stored; name and symbol are not
     * used.
     */
    private void onCurrencySelected(BottomSheetDialog bs, String code, String name, String symbol) {
        setCurrency(code);
        bs.dismiss();
    }

    public static void dismissCurrencyPicker(BottomSheetDialog bs, View v) {
        bs.dismiss();
    }

    /**
     * Stores and shows the currency code; ignored once detached, like the other setters.
     */
    public final void setCurrency(String currency) {
        if (getContext()==null)
            return;
        this.currency = currency;
        binding.k.setColorFilter(Constant.getColor(getContext(), gp5.a));
        this.binding.j.setText(currency);
    }

    public final void setTimezone(String timezone) {
        if (getContext()==null)
            return;
        this.timezone = timezone;
        this.binding.n.setText(timezone);
        binding.o.setColorFilter(Constant.getColor(requireContext(), cp5.a));
    }

    /**
     * Starts binding.g invisible and fades it in while moving it 300 px left, slowing toward the
     * end; no duration is set.
     */
    public final void animateEntrance() {
        binding.g.setAlpha(0f);
        binding.g.setX(300);
        ViewCompat.animate(binding.g)
                .alpha(1)
                .translationXBy(-300)
                .setInterpolator(new DecelerateInterpolator());
    }

/**
 * Builds the Business from the picked fields and the arguments, then saves it in two dependent
 * writes.
 */
public final void saveBusiness() {
        // The save button is hidden and the progress view faded in over 500 ms so the button can't
        // be tapped again while the writes run.
        this.binding.b.setVisibility(View.INVISIBLE);
        this.binding.c.setVisibility(View.VISIBLE);
        this.binding.c.setAlpha(0f);
        ViewCompat.animate(this.binding.c)
                .alpha(1)
                .setDuration(500L)
                .setInterpolator(new AccelerateInterpolator());
        // Taken from a string resource; wlId is only stored, on both the business and the owner
        // link, when it is non-empty.
        String wlId = getString(dw5.q);

        Business business = new Business();
        // The id is created before any write so the owner link and the business document use the
        // same oId.
        business.setoId(Reff.business.R().o());
        // Records the app's build version code as a key mapped to true in business.child.
        business.child.put(String.valueOf(LocalSave.getBuildVersionCode(getContext())), true);
        business.setOwnerId(Reff.getUserId(getContext()));
        if (wlId != null && !wlId.isEmpty()) {
            business.setWlId(wlId);
        }
        // A failure to read the email is ignored and the business is saved without one.
        try {
            business.setOwnerEmail(Reff.getUserEmail());
        } catch (Exception e) {

        }
        business.setcAt();
        if (Common.isResellerApp(requireContext())) {
            business.setResellerId(LocalSave.getResellerId(getContext()));
        }
        // Null arguments are saved as null; type and typeOther both get BUSINESS_TYPE.
        business.setName(getArguments().getString("BUSINESS_NAME"));
        business.setType(getArguments().getString("BUSINESS_TYPE"));
        business.setTypeOther(getArguments().getString("BUSINESS_TYPE"));
        business.setTimezone(timezone);
        business.setCountry(country);
        business.setCurrency(currency);
        // The same pattern is stored on the business and locally, so both agree from the start.
        business.setNumberSystem("##,##,##0.00");
        LocalSave.saveNumberSystem(getContext(),"##,##,##0.00");
        business.setuAt();
        business.setCreatedFrom(Common.getAppId(this.getContext()));
        LocalSave.saveSelectedName(getContext(), business.getName());
        Constant.addEvent("newBusiness", "type",
                business.getType());

        // Link the user to the new business as its owner
        Map<String, Object> userManagement = new HashMap<>();
        userManagement.put("uat", FieldValue.serverTimestamp());
        userManagement.put("oId", business.getoId());
        userManagement.put("role", "owner");
        if (wlId != null && !wlId.isEmpty()) {
            userManagement.put("wlId", wlId);
        }

        // Whether the business uses tables depends on app and type: in the resto app "Bakery" or
        // "Food Truck" gives false and any other type, null included, gives true; elsewhere
        // "Restaurant", "Fast Food" or "Other" (case ignored) gives true and anything else, null
        // included, gives false.
        if (Common.isRestoApp(requireContext())) {
            if (business.getType() != null && (business.getType().equalsIgnoreCase("Bakery")||
                    business.getType().equalsIgnoreCase("Food Truck"))) {
                business.setTable(false);
            } else {
                business.setTable(true);
            }
        } else {
            if (business.getType() != null && (business.getType().equalsIgnoreCase("Restaurant") ||
                    business.getType().equalsIgnoreCase("Fast Food") ||
                    business.getType().equalsIgnoreCase("Other"))
            ) {
                business.setTable(true);
            } else {
                business.setTable(false);
            }
        }
        // The membership link is written first and the business document only after it succeeds.
        // If the link fails, showError reports it and nothing else is written. If the second write
        // fails, the link under the user already points at this oId.
        // The callbacks may run after the user has left this screen, so what they save goes
        // through the application context.
        final Context context = requireContext().getApplicationContext();
        Reff.getUserBusiness(getContext())
                .S(business.getoId())
                .x(userManagement, SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Only business.child is sent in this write; each setter used above also
                        // puts its value there.
                        Reff.business.S(business.getoId())
                                .x(business.child, SetOptions.merge())
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        LocalSave.saveSelectedBusinessId(
                                                context,
                                                business.getoId()
                                        );
                                        // Reads back the id just saved, which is
                                        // business.getoId().
                                        Analytics.createBusiness(LocalSave.getSelectedBusinessId(context));
                                        LocalSave.saveSaleLayout(context, "gridTap");
                                        // The prices of the tutorial and the home screen show the chosen currency.
                                        LocalSave.saveBusinessCurrency(business.getoId(), context, business.getIsoCurrencyCode(), business.getIsoCurrencyCode());
                                        try{
                                            // A failure in this analytics call is ignored so
                                            // navigation still happens.
                                            Analytics.logNewBusiness(context,
                                                    business.getType(),
                                                    business.getoId());
                                        }catch (Exception e){

                                        }
                                        // Once the user has left this screen there is no screen to
                                        // move on from; the business stays saved and selected.
                                        if (getContext()==null)
                                            return;
                                        if (Common.isRestoApp(requireContext())) {
                                            // If resto app, start Homebase activity instead of item activity
                                            Intent intent = new Intent(getActivity(), HomeBaseActivity.class);
                                            startActivity(intent);
                                            requireActivity().finish();
                                            return;
                                        }
                                        // commitAllowingStateLoss lets the replace go through even
                                        // if the activity has already saved its state by the time
                                        // this callback runs, where a plain commit would throw.
                                        getActivity().getSupportFragmentManager()
                                                .beginTransaction()
                                                .replace(ws5.R,
                                                        CreateItemFragment.newInstance(
                                                                getArguments().getString("BUSINESS_NAME")
                                                        )
                                                )
                                                .commitAllowingStateLoss();
                                    }
                                }).addOnFailureListener(e -> {
                            // The owner link is already written at this point, and the toast uses
                            // the application context so it can still show after the user leaves.
                            e.printStackTrace();
                            Toast.makeText(context, kw5.z0, Toast.LENGTH_SHORT).show();
                        });
                    }
                }).addOnFailureListener(this::showError);
    }

}
