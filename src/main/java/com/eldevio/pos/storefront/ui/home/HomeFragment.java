/*
 * Drives the storefront home screen from the shared StateValue.businessValue and
 * StateValue.storeFront: it shows the store URL with copy, share, QR and help actions, lets a
 * business without a storefront claim a name, and tracks a three-step onboarding checklist.
 * b0(false) fills the header and uses the business's sfId to choose between the name-claim view
 * and the onboarding view, and the onboarding path then calls updateOnboardingProgress. A name
 * check goes to FirebaseFunctionsReff.checkSfNameAvailability with a StorefrontNameCallback, whose
 * success path calls createStoreFront, which sends a default storefront and asks the activity to
 * reload it. The contact editor writes its edits back into StateValue.storeFront, sends them and
 * re-runs b0. onCreateView must set binding before onViewCreated runs, and the host must be a
 * StoreFrontHomeActivity because several handlers cast getActivity() to it.
 */
package com.eldevio.pos.storefront.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.o;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.synevik.library.BottomSheetDialog;
import com.synevik.library.b03;
import com.synevik.library.dp5;
import com.synevik.library.gb4;
import com.synevik.library.gt5;
import com.synevik.library.FragmentHomeBinding;
import com.google.firebase.Timestamp;
import com.synevik.library.qp5;
import com.synevik.library.ri1;
import com.synevik.library.ta1;
import com.synevik.library.uw5;
import com.synevik.library.vz2;
import com.synevik.library.wu5;
import com.synevik.library.yh6;
import com.smarteist.autoimageslider.SliderView;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FirebaseFunctionsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.Onboard;
import com.eldevio.pos.common.model.StoreFront;
import com.eldevio.pos.common.model.storefront.Contact;
import com.eldevio.pos.common.model.storefront.DomainConfig;
import com.eldevio.pos.common.model.storefront.LocaleConfig;
import com.eldevio.pos.common.model.storefront.OrderConfig;
import com.eldevio.pos.common.model.storefront.PricingConfig;
import com.eldevio.pos.common.model.storefront.ThemeConfig;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.storefront.activity.GenerateSFQRActivity;
import com.eldevio.pos.storefront.activity.StoreFrontHomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides its own handlers, the fragment is driven from outside through b0 (a vz2 override), the
 * static forwarders at the end and the reference it hands to the activity in onViewCreated.
 */
public class HomeFragment extends Fragment implements vz2 {
    public b03 homeViewModel;
    /**
     * Set in onCreateView and used for every view access. StorefrontNameCallback reads it through
     * getBinding, so it must not be cleared while a name check is pending.
     */
    public FragmentHomeBinding binding;
    public String storeDomain = "";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it to the container.
        binding = ta1.f(inflater, wu5.t, container, false);
        homeViewModel = o.a(this).a(b03.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unchecked cast throws ClassCastException if this fragment is hosted by any other
        // activity.
        StoreFrontHomeActivity storeFrontHomeActivity = (StoreFrontHomeActivity) getActivity();
        storeFrontHomeActivity.showMainContent();
        storeFrontHomeActivity.setHomeFragment(this);
        // Appends the allowed-character hint to the resource string. The hint is display text
        // only, and nothing here checks the typed name against it.
        binding.H.setText(getString(uw5.G) + " ( 'a-z', '0-9' and '-' )");

        binding.B.setOnClickListener(this::copyStoreUrl);
        // Sends the store URL as plain text with ACTION_SEND and no chooser, so the system decides
        // how to resolve the target app.
        binding.k0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "https://" + storeDomain);
                intent.setType("text/plain");
                startActivity(intent);
            }
        });
        binding.l0.setOnClickListener(this::shareOnWhatsapp);
        binding.G.setOnClickListener(HomeFragment::onLogoClick);
        binding.M.setOnClickListener(this::openQrCode);
        // Fills the screen from shared state once the view exists. Passing false also decides
        // whether the onboarding view or the name-claim view is shown.
        b0(false);
        binding.j0.setOnClickListener(this::checkStoreNameAvailability);
        // Selects item gt5.m2 in the activity's binding.F, the same target onOnboardingButtonClick
        // uses for "itemPublish".
        binding.E.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((StoreFrontHomeActivity) getActivity()).binding.F.setSelectedItemId(gt5.m2);
            }
        });
        // Selects item gt5.n2, the target used for the "cover" and "layout" onboarding types.
        binding.F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((StoreFrontHomeActivity) getActivity()).binding.F.setSelectedItemId(gt5.n2);
            }
        });

        binding.q0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact editor opens only when StaffHelper.checkBusiness returns false.
                if (!StaffHelper.checkBusiness(getActivity(), true)) {

                    showContactEditor();
                }

            }
        });
        binding.s0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.openURL(getActivity(), binding.s0.getText().toString());
            }
        });
        binding.D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the help-video link from the host held in string resource uw5.f.
                Common.openURL(getActivity(),
                        "https://" + getString(uw5.f) + "/store-front/video-on-how-to-use-store-front");

            }
        });


    }

    public static void onLogoClick(View view) {

    }

    /**
     * Refreshes the header from StateValue and does nothing while detached. With edit false it
     * first re-decides the visible view from whether businessValue has an sfId. Either way, when
     * storeFront exists it rewrites the URL, icon, counts and title, and it leaves them unchanged
     * when storeFront is null.
     */
    @Override
    public void b0(boolean edit) {
        if (getActivity() != null) {

            if (!edit) {
                // A non-null sfId means a storefront already exists, so the onboarding view is
                // shown and its progress refreshed. Otherwise the name-claim view is shown.
                if (StateValue.businessValue != null && StateValue.businessValue.getSfId() != null) {
                    setOnboardingVisible(true);
                } else {
                    setOnboardingVisible(false);
                }
            }


            if (StateValue.storeFront != null) {

                // Domain precedence: a non-empty custom domain name wins, otherwise storeName +
                // "." + the base host from uw5.g. For example, store name "shop1" and a base host
                // of "example.com" would give "shop1.example.com". If both are empty, domain stays
                // "".
                String domain = "";
                if (StateValue.storeFront.getDomainName() != null && !StateValue.storeFront.getDomainName().isEmpty()) {
                    domain = StateValue.storeFront.getDomainName();
                } else {

                    if (StateValue.storeFront.getStoreName() != null && !StateValue.storeFront.getStoreName().isEmpty()) {
                        domain = StateValue.storeFront.getStoreName() + "." + getString(uw5.g);
                    }

                }
                binding.s0.setText("https://" + domain);
                // An empty result leaves the previous storeDomain in place rather than blanking
                // it.
                if (!domain.isEmpty()) {

                    storeDomain = domain;
                }


                // Glide loads the business icon into G only when an icon value is set. Otherwise G
                // keeps whatever image it had.
                if (StateValue.businessValue.getIcon() != null) {
                    Glide
                            .with(getActivity())
                            .load(StateValue.businessValue.getIcon())
                            .into(binding.G);

                }

                // Shows the published-item count and saves whether it is above zero as the
                // "published item" onboarding flag. That write happens after setOnboardingVisible
                // above has already run updateOnboardingProgress, so that progress pass uses the
                // flag stored by the previous refresh.
                binding.x0.setText(StateValue.businessValue.getStoreFrontCount() + "");
                LocalSave.saveSFOnboardPublishedItem(getActivity(), StateValue.businessValue.getStoreFrontCount() <= 0 ? false : true);
                // The layout count is the number of entries in the home page config's data list.
                // It is left untouched when the config or its data is null.
                if (StateValue.storeFront.getHomePageConfig() != null && StateValue.storeFront.getHomePageConfig().getData() != null) {
                    binding.y0.setText(StateValue.storeFront.getHomePageConfig().getData().size() + "");
                }
                // Title fallback chain: storefront title, then business name, then an empty
                // string.
                if (StateValue.storeFront.getTitle() != null) {
                    binding.x.setText(StateValue.storeFront.getTitle());
                } else {
                    if (StateValue.businessValue != null && StateValue.businessValue.getName() != null) {
                        binding.x.setText(StateValue.businessValue.getName());
                    } else {
                        binding.x.setText("");
                    }
                }

            }


        }

    }

    /**
     * The clip label is the business name and the clip text is the full store URL. The toast
     * confirms the copy.
     */
    private void copyStoreUrl(View view) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(StateValue.businessValue.getName(), "https://" + storeDomain);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), uw5.p0, Toast.LENGTH_LONG).show();
    }

    /**
     * Opens a wa.me link whose text parameter is the store URL, and lets whichever installed app
     * handles that link take it.
     */
    private void shareOnWhatsapp(View view) {
        String url = "https://wa.me/?text=https://" + storeDomain;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Starts the QR screen with no extras.
     */
    private void openQrCode(View view) {
        startActivity(new Intent(getActivity(), GenerateSFQRActivity.class));
    }


    /**
     * An empty field is ignored. The name is lowercased before the check, and
     * StorefrontNameCallback re-reads and lowercases the field on success, so the storefront is
     * created from the field's text at callback time.
     */
    private void checkStoreNameAvailability(View view) {
        if (binding.u0.getText().length() > 0) {
            FirebaseFunctionsReff.checkSfNameAvailability(binding.u0.getText().toString().toLowerCase(),
                    getActivity(), new StorefrontNameCallback(HomeFragment.this)
            );
        }
    }

    /**
     * Builds a bottom sheet whose slider plays GIF steps for the given type: three slides for
     * "itemPublish" and five each for "cover" and "layout". Each known type also sets its own
     * button label. For any other type, onboardings stays empty and the button keeps its layout
     * text. The button routes through onOnboardingButtonClick.
     */
    public final void showOnboardingSheet(String _type) {
        final String type = _type;
        final View sheetView = getLayoutInflater().inflate(wu5.h, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(sheetView);
        // In landscape, expand the sheet and cap its width at 450dp
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // design_bottom_sheet is the Material container inside the dialog. Forcing
            // STATE_EXPANDED stops the sheet from opening half-collapsed on a short landscape
            // screen.
            BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            int orientation = getResources().getConfiguration().orientation;
            Configuration config = getResources().getConfiguration();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The width is capped only when the screen is wider than 450dp. The dp value is
                // converted with the system density and +0.5 rounds it: at density 2.0,
                // 450*2.0+0.5 = 900.5, which becomes 900 px. The height is set to MATCH_PARENT.
                if (config.screenWidthDp > 450) {
                    float pixels = 450;
                    float density = Resources.getSystem().getDisplayMetrics().density;
                    pixels = (float) (pixels * density + 0.5f);
                    dialog.getWindow().setLayout((int) pixels, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }

        // The sheet is shown before the slides are built, and the adapter is attached at the end,
        // so the slider fills in after the sheet appears.
        dialog.show();
        // Index i in this list matches page i of the slider, because the adapter below receives
        // the URLs in the same order. The page listener relies on that to look up titles.
        final List<Onboard> onboardings = new ArrayList<Onboard>();
        // The type is matched case-insensitively here and again in onOnboardingButtonClick, so
        // both must use the same spellings.
        if (type.equalsIgnoreCase("itemPublish")) {

            onboardings.add(new Onboard(getString(uw5.i0),
                    getString(uw5.D),
                    "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/" +
                            "imgInApp%2F" +
                            "on_boarding%2F" +
                            "SfOnboard%2F" +
                            "sfitem1_click_itemsicon.gif?" +
                            "alt=media" +
                            "&token=" +
                            "YOUR_DOWNLOAD_TOKEN"));
            onboardings.add(new Onboard(getString(uw5.j0),
                    getString(uw5.E),
                    "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/" +
                            "imgInApp%2F" +
                            "on_boarding%2F" +
                            "SfOnboard%2F" +
                            "sfitem2_click_togglebutton.gif?" +
                            "alt=media" +
                            "&token=" +
                            "YOUR_DOWNLOAD_TOKEN"));
            onboardings.add(new Onboard(getString(uw5.k0),
                    getString(uw5.F),
                    "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/" +
                            "imgInApp%2F" +
                            "on_boarding%2F" +
                            "SfOnboard%2F" +
                            "sfitem3_click_applychanges.gif?" +
                            "alt=media" +
                            "&token=" +
                            "YOUR_DOWNLOAD_TOKEN"));

            ((AppCompatButton) sheetView.findViewById(gt5.F4)).setText(uw5.C);
        } else if (type.equalsIgnoreCase("cover")) {
            onboardings.add(new Onboard(getString(uw5.i0),
                    getString(uw5.p),
                    "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/" +
                            "imgInApp%2F" +
                            "on_boarding%2F" +
                            "SfOnboard%2F" +
                            "sfmobilecover1_click_layouticon.gif?" +
                            "alt=media" +
                            "&token=" +
                            "YOUR_DOWNLOAD_TOKEN"));
            onboardings.add(new Onboard(getString(uw5.j0),
                    getString(uw5.q),
                    "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/" +
                            "imgInApp%2F" +
                            "on_boarding%2F" +
                            "SfOnboard%2F" +
                            "sfmobilecover2_click_toggle.gif?" +
                            "alt=media" +
                            "&token=" +
                            "YOUR_DOWNLOAD_TOKEN"));
            onboardings.add(new Onboard(getString(uw5.k0),
                    getString(uw5.r),
                    "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/" +
                            "imgInApp%2F" +
                            "on_boarding%2F" +
                            "SfOnboard%2F" +
                            "sfmobilecover3_click_mcoverpge.gif?" +
                            "alt=media" +
                            "&token=" +
                            "YOUR_DOWNLOAD_TOKEN"));
            onboardings.add(new Onboard(getString(uw5.l0),
                    getString(uw5.s),
                    "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/" +
                            "imgInApp%2F" +
                            "on_boarding%2F" +
                            "SfOnboard%2F" +
                            "sfmobilecover4_click_upload.gif?" +
                            "alt=media" +
                            "&token=" +
                            "YOUR_DOWNLOAD_TOKEN"));
            onboardings.add(new Onboard(getString(uw5.m0),
                    getString(uw5.t),
                    "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/" +
                            "imgInApp%2F" +
                            "on_boarding%2F" +
                            "SfOnboard%2F" +
                            "sfmobilecover5_click_applychanges.gif?" +
                            "alt=media" +
                            "&token=" +
                            "YOUR_DOWNLOAD_TOKEN"));
            ((AppCompatButton) sheetView.findViewById(gt5.F4)).setText(uw5.o);
        } else if (type.equalsIgnoreCase("layout")) {
            onboardings.add(new Onboard(getString(uw5.i0),
                    getString(uw5.x),
                    "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/" +
                            "imgInApp%2F" +
                            "on_boarding%2F" +
                            "SfOnboard%2F" +
                            "sfbanner1_click_itemsicon.gif?" +
                            "alt=media" +
                            "&token=" +
                            "YOUR_DOWNLOAD_TOKEN"));
            onboardings.add(new Onboard(getString(uw5.j0),
                    getString(uw5.y),
                    "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/" +
                            "imgInApp%2F" +
                            "on_boarding%2F" +
                            "SfOnboard%2F" +
                            "sfbanner2_click_addnewlayout.gif?" +
                            "alt=media" +
                            "&token=" +
                            "YOUR_DOWNLOAD_TOKEN"));
            onboardings.add(new Onboard(getString(uw5.k0),
                    getString(uw5.z),
                    "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/" +
                            "imgInApp%2F" +
                            "on_boarding%2F" +
                            "SfOnboard%2F" +
                            "sfbanner3_click_banner.gif?" +
                            "alt=media" +
                            "&token=" +
                            "YOUR_DOWNLOAD_TOKEN"));
            onboardings.add(new Onboard(getString(uw5.l0),
                    getString(uw5.A),
                    "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/" +
                            "imgInApp%2F" +
                            "on_boarding%2F" +
                            "SfOnboard%2F" +
                            "sfbanner4_click_save.gif?" +
                            "alt=media" +
                            "&token=" +
                            "YOUR_DOWNLOAD_TOKEN"));
            onboardings.add(new Onboard(getString(uw5.m0),
                    getString(uw5.B),
                    "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/o/" +
                            "imgInApp%2F" +
                            "on_boarding%2F" +
                            "SfOnboard%2F" +
                            "sfbanner5_cick_applychanges.gif?" +
                            "alt=media" +
                            "&token=" +
                            "YOUR_DOWNLOAD_TOKEN"));

            ((AppCompatButton) sheetView.findViewById(gt5.F4)).setText(uw5.w);
        }


        ((SliderView) sheetView.findViewById(gt5.K1)).setCurrentPageListener(new SliderView.c() {
            // Called with the new page index, it copies that entry's title and subtitle into the
            // sheet's text views.
            @Override
            public void a(int position) {
                ((TextView) sheetView.findViewById(gt5.o4))
                        .setText(onboardings.get(position).getTitle());
                ((TextView) sheetView.findViewById(gt5.b4))
                        .setText(onboardings.get(position).getSubtitle());
            }

        });
        // The lambda captures type and dialog so that the click routes by the same type the sheet
        // was built for.
        sheetView.findViewById(gt5.F4).setOnClickListener(view -> onOnboardingButtonClick(type, dialog, view));
        // The adapter receives the URLs in list order, which keeps pages aligned with the titles.
        yh6 imageAdapter = new yh6(getActivity());
        for(Onboard onboard:onboardings){
            imageAdapter.A(onboard.getUrl());
        }
        ((SliderView) sheetView.findViewById(gt5.K1)).setSliderAdapter(imageAdapter);
    }

    /**
     * "itemPublish" selects gt5.m2, "cover" and "layout" both select gt5.n2, and "customer" calls
     * v0 on StateValue.stateHomeBaseListener. Any other type only closes the sheet. The dismiss
     * runs in every case.
     */
    private void onOnboardingButtonClick(String type, BottomSheetDialog dialog, View view) {
        if (type.equalsIgnoreCase("itemPublish")) {
            ((StoreFrontHomeActivity) getActivity()).binding.F.setSelectedItemId(gt5.m2);
        } else if (type.equalsIgnoreCase("cover")) {
            ((StoreFrontHomeActivity) getActivity()).binding.F.setSelectedItemId(gt5.n2);
        } else if (type.equalsIgnoreCase("layout")) {
            ((StoreFrontHomeActivity) getActivity()).binding.F.setSelectedItemId(gt5.n2);
        } else if (type.equalsIgnoreCase("customer")) {
            StateValue.stateHomeBaseListener.v0();
        }
        dialog.dismiss();
    }

    /**
     * Does nothing when no storefront is loaded. It prefills five fields from
     * StateValue.storeFront, Cancel closes the sheet without changes, and Save writes all fields
     * back, sends the storefront and refreshes the header.
     */
    public final void showContactEditor() {
        if (StateValue.storeFront == null) {
            return;
        }
        final View barView = getLayoutInflater().inflate(wu5.g, null);


        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(barView);
        // This sheet is shown first and then expanded and width-capped in landscape, using the
        // same 450dp rule and rounding as showOnboardingSheet.
        dialog.show();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            int orientation = getResources().getConfiguration().orientation;
            Configuration config = getResources().getConfiguration();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (config.screenWidthDp > 450) {
                    float pixels = 450;
                    float density = Resources.getSystem().getDisplayMetrics().density;
                    pixels = (float) (pixels * density + 0.5f);
                    dialog.getWindow().setLayout((int) pixels, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }


        // Only non-null values are copied in, so a null field leaves the layout's default text in
        // the EditText.
        if (StateValue.storeFront.getContact().getAddress() != null)
            ((EditText) dialog.findViewById(gt5.o)).setText(StateValue.storeFront.getContact().getAddress());
        if (StateValue.storeFront.getContact().getWhatsappNumber() != null)
            ((EditText) dialog.findViewById(gt5.U4)).setText(StateValue.storeFront.getContact().getWhatsappNumber());
        if (StateValue.storeFront.getContact().getEmail() != null)
            ((EditText) dialog.findViewById(gt5.P1)).setText(StateValue.storeFront.getContact().getEmail());
        if (StateValue.storeFront.getContact().getPhone() != null)
            ((EditText) dialog.findViewById(gt5.I1)).setText(StateValue.storeFront.getContact().getPhone());
        if (StateValue.storeFront.getTitle() != null)
            ((EditText) dialog.findViewById(gt5.o4)).setText(StateValue.storeFront.getTitle());


        // Nothing is written to StateValue until Save, so dismissing here discards every edit.
        dialog.findViewById(gt5.f0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(gt5.T3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are stored as the raw field text, so a cleared field is saved as an empty
                // string rather than null.
                StateValue.storeFront.getContact().setAddress(((EditText) dialog.findViewById(gt5.o)).getText().toString());
                StateValue.storeFront.getContact().setWhatsappNumber(((EditText) dialog.findViewById(gt5.U4)).getText().toString());
                StateValue.storeFront.getContact().setEmail(((EditText) dialog.findViewById(gt5.P1)).getText().toString());
                StateValue.storeFront.getContact().setPhone(((EditText) dialog.findViewById(gt5.I1)).getText().toString());
                StateValue.storeFront.setTitle(((EditText) dialog.findViewById(gt5.o4)).getText().toString());
                // Sends the edited storefront keyed by the business's sfId, whereas
                // createStoreFront passes the domain in this position.
                FirebaseFunctionsReff.createStorefront(StateValue.businessValue.getSfId(), StateValue.storeFront, getActivity());
                // b0(false) redraws the title and URL from the edited state before the sheet
                // closes.
                b0(false);
                dialog.dismiss();
            }
        });


    }

    /**
     * Recomputes the "layout added" and "cover added" flags from StateValue.storeFront, saves them
     * in LocalSave, and then redraws checklist panel n0 from the three saved flags. The "published
     * item" flag is not computed here; b0 saves it.
     */
    public void updateOnboardingProgress() {

        // A null storefront, or a null config, saves false.
        if ((StateValue.storeFront != null && StateValue.storeFront.getHomePageConfig() != null)) {
            LocalSave.saveSFOnboardLayoutAdded(requireActivity(),true);
        } else {
            LocalSave.saveSFOnboardLayoutAdded(requireActivity(),false);
        }

        if ((StateValue.storeFront != null && StateValue.storeFront.getCoverPageConfig() != null)) {
            LocalSave.saveSFOnboardCoverAdded(getActivity(),true);
        } else {
            LocalSave.saveSFOnboardCoverAdded(getActivity(),false);
        }

        // The flags above are saved before this check, so a detached call still updates stored
        // progress but skips all view work.
        if(getActivity()==null){
            return;
        }
        // The show flag goes false when the user confirms the dialog set up below, which keeps the
        // panel hidden on every later call.
        if (!LocalSave.getShowSFOnboard(getActivity())) {
            binding.n0.setVisibility(View.GONE);
        } else {
            binding.n0.setVisibility(View.VISIBLE);
            // With all three steps done, the panel is hidden instead of showing a full bar.
            if (LocalSave.getSFOnboardPublishedItem(getActivity())
                    &&LocalSave.getSFOnboardCoverAdded(getActivity())
                    &&LocalSave.getSFOnboardLayoutAdded(getActivity())

            ) {
                binding.n0.setVisibility(View.GONE);
            } else {
                // Each completed step adds 25. This branch runs only when at least one step is
                // incomplete, so percent ends as 0, 25 or 50.
                int percent = 0;
                Constant.loadImage(getActivity(), "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/" +
                                "o/core%2FPOS_ICONS%2FPublishItemSf.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"
                        , binding.N);
                Constant.loadImage(getActivity(),
                        "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/" +
                                "o/core%2FPOS_ICONS%2FcoverSf.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"
                        , binding.U);
                Constant.loadImage(getActivity(),
                        "https://firebasestorage.googleapis.com/v0/b/shop-assets.example/" +
                                "o/core%2FPOS_ICONS%2FbannerSf.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"
                        , binding.b0);
                // An incomplete step gets colour qp5.c and plain text. A completed step gets qp5.b
                // and struck-through text.
                if (!LocalSave.getSFOnboardPublishedItem(getActivity())) {
                    binding.O.setColorFilter(Constant.getColor(getActivity(), qp5.c));
                    binding.R.setPaintFlags(binding.R.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    binding.Q.setPaintFlags(binding.R.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                } else {
                    binding.O.setColorFilter(Constant.getColor(getActivity(), qp5.b));
                    binding.R.setPaintFlags(binding.R.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.Q.setPaintFlags(binding.R.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    percent += 25;
                }
                if (!LocalSave.getSFOnboardCoverAdded(getActivity())) {
                    binding.V.setColorFilter(Constant.getColor(getActivity(), qp5.c));
                    binding.Y.setPaintFlags(binding.Y.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    binding.X.setPaintFlags(binding.Y.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                } else {
                    binding.V.setColorFilter(Constant.getColor(getActivity(), qp5.b));
                    binding.Y.setPaintFlags(binding.Y.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.X.setPaintFlags(binding.Y.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    percent += 25;
                }


                if (!LocalSave.getSFOnboardLayoutAdded(getActivity())) {
                    binding.c0.setColorFilter(Constant.getColor(getActivity(), qp5.c));
                    binding.f0.setPaintFlags(binding.f0.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    binding.e0.setPaintFlags(binding.f0.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

                } else {
                    binding.c0.setColorFilter(Constant.getColor(getActivity(), qp5.b));
                    binding.f0.setPaintFlags(binding.f0.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.e0.setPaintFlags(binding.f0.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    percent += 25;
                }

                // The same percent drives the label and the progress bar.
                binding.J.setText(percent + "%");
                // setProgress(int, boolean), which animates the change, exists only from API 24
                // (N). Older versions set the value without animation.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    binding.L.setProgress(percent, true);
                } else {
                    binding.L.setProgress(percent);
                }
                // Zero shows the uw5.v message. Otherwise 3*percent/75 gives the step count: 25
                // becomes 75/75 = 1 and 50 becomes 150/75 = 2, shown as "2 out of 3".
                if (percent == 0) {
                    binding.I.setText(uw5.v);
                } else {
                    binding.I.setText(3*percent/75 + " out of 3 " + getString(uw5.I));
                }

                // The listeners are reassigned on every refresh, and each assignment replaces the
                // previous one, so handlers do not pile up.
                binding.S.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        showOnboardingSheet("itemPublish");
                    }
                });
                binding.Z.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showOnboardingSheet("cover");
                    }
                });
                binding.g0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showOnboardingSheet("layout");
                    }
                });
                // Opens a gb4 dialog with set texts, colour and fonts. The callback passed to B
                // saves the show flag as false and hides n0 at once.
                binding.A.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new gb4.d(getActivity()).H(uw5.a).K(qp5.a)
                                .L("lato_bold.ttf", "lato_regular.ttf")
                                .f(uw5.u)
                                .C(uw5.e)
                                .B(new gb4.m() {
                                    @Override
                                    public void a(gb4 dialog, ri1 which) {

                                        LocalSave.saveShowSFOnboard(getActivity(), false);
                                        binding.n0.setVisibility(View.GONE);
                                    }
                                }).v(uw5.H).G();

                    }
                });

            }
        }


    }

    /**
     * With true, it hides w0, shows C and the activity's k2 view, and recomputes progress. With
     * false, it does the reverse and leaves progress alone. Both paths cast the host to
     * StoreFrontHomeActivity.
     */
    public final void setOnboardingVisible(boolean afterSubmission) {

        if (afterSubmission) {
            binding.w0.setVisibility(View.GONE);
            ((StoreFrontHomeActivity) getActivity()).findViewById(gt5.k2).setVisibility(View.VISIBLE);
            binding.C.setVisibility(View.VISIBLE);
            updateOnboardingProgress();
        } else {
            binding.w0.setVisibility(View.VISIBLE);
            ((StoreFrontHomeActivity) getActivity()).findViewById(gt5.k2).setVisibility(View.GONE);
            binding.C.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces StateValue.storeFront with a new default storefront built from businessValue and
     * locally saved settings. It sends the storefront under the given domain, switches the screen
     * on that result and asks the activity to reload by domain.
     */
    public final void createStoreFront(String domain) {
        StateValue.storeFront = new StoreFront();
        StateValue.storeFront.setTitle(StateValue.businessValue.getName());
        DomainConfig domainConfig = new DomainConfig(domain);
        StateValue.storeFront.setDomainConfig(domainConfig);
        // The theme colour is colour resource dp5.d turned into hex, paired with the theme name
        // "default".
        ThemeConfig themeConfig = new ThemeConfig(Constant.getColourHex(getActivity(), dp5.d), "default");
        StateValue.storeFront.setThemeConfig(themeConfig);


        Contact contact = new Contact();
        // The business phone fills both the phone and the WhatsApp number, so a missing phone
        // leaves both null.
        if (StateValue.businessValue.getPhone() != null) {
            contact.setPhone(StateValue.businessValue.getPhone());
            contact.setWhatsappNumber(StateValue.businessValue.getPhone());
        }
        if (StateValue.businessValue.getOwnerEmail() != null)
            contact.setEmail(StateValue.businessValue.getOwnerEmail());
        if (StateValue.businessValue.getAddress() != null)
            contact.setAddress(StateValue.businessValue.getAddress());
        StateValue.storeFront.setContact(contact);
        //assigning dates
        StateValue.storeFront.setcAt(Timestamp.now());
        StateValue.storeFront.setuAt(Timestamp.now());

        PricingConfig pricingConfig = new PricingConfig();
        StateValue.storeFront.setPricingConfig(pricingConfig);

        LocaleConfig localeConfig = new LocaleConfig();
        localeConfig.setCurrencySign(LocalSave.getcurrency(getActivity()));
        // Defaults are two fraction digits, the en-US locale and a sign-then-amount format. The
        // currency sign comes from LocalSave.
        localeConfig.setFractionDigits(2.0);
        localeConfig.setDefaultLocale("en-US");
        localeConfig.setPriceFormat("{sign}{amount}");

        StateValue.storeFront.setLocaleConfig(localeConfig);
        /*
        OrderConfig
         */
        List<String> allowedCountries = new ArrayList<>();
        // The allowed-country list holds exactly one entry, the locally saved country code.
        allowedCountries.add(LocalSave.getCountryCode(getActivity()));
        StateValue.storeFront.setOrderConfig(new OrderConfig(true, allowedCountries));
        // With no WhatsApp number, which happens only when the business has no phone, enquiries
        // are switched off.
        if (contact.getWhatsappNumber() == null) {
            StateValue.storeFront.getOrderConfig().setEnquiryEnabled(false);

        }

        // The domain is sent as the identifier here, while the contact editor's save passes sfId
        // in this position.
        FirebaseFunctionsReff.createStorefront(domain, StateValue.storeFront, getActivity());

        // storeFront was just assigned, so the result depends only on whether DomainConfig reports
        // a subdomain.
        setOnboardingVisible(StateValue.storeFront != null && StateValue.storeFront.getDomainConfig().getSubdomain() != null);
        ((StoreFrontHomeActivity) getActivity()).reloadStoreFront(domain);

    }

    /**
     * These static forwarders let outside classes reach the binding and these actions.
     * StorefrontNameCallback uses getBinding and createStoreFrontFor.
     */
    public static void openContactEditor(HomeFragment fragment) {
        fragment.showContactEditor();
    }

    public static FragmentHomeBinding getBinding(HomeFragment fragment) {
        return fragment.binding;
    }

    public static void openOnboardingSheet(HomeFragment fragment, String type) {
        fragment.showOnboardingSheet(type);
    }

    public static void createStoreFrontFor(HomeFragment fragment, String domain) {
        fragment.createStoreFront(domain);
    }
}
