/*
 * Edits a storefront's cover page and home layout settings, reading from and writing back to the
 * shared StateValue.storeFront object. onCreateView does one of two things. When
 * StaffHelper.checkSFManageBanner returns true it shows a restricted view; otherwise it fills the
 * widgets through update() and then wires the switches, text watchers, section toggles, a bottom
 * sheet and the a03 list. R, T0, w0, G and update are the qa1 methods through which other code can
 * change this screen, and most of them make binding.E visible through showSaveButton. onSaveClick
 * copies the widget state back into StateValue.storeFront, marks both LocalSave onboarding flags
 * and passes the whole storefront to FirebaseFunctionsReff.createStorefront.
 */
package com.eldevio.pos.storefront.ui.layout;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.synevik.library.a03;
import com.synevik.library.gt5;
import androidx.lifecycle.Observer;
import com.synevik.library.FragmentLayoutBinding;
import com.synevik.library.qa1;
import com.synevik.library.qp5;
import com.synevik.library.ta1;
import com.synevik.library.uw5;
import com.synevik.library.vx3;
import com.synevik.library.wu5;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FirebaseFunctionsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.storefront.CatalogConfig;
import com.eldevio.pos.common.model.storefront.CoverBackground;
import com.eldevio.pos.common.model.storefront.CoverPageConfig;
import com.eldevio.pos.common.model.storefront.HomePageConfig;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.storefront.activity.StoreFrontHomeActivity;

import java.util.ArrayList;

/**
 * Keeps the binding, view model, adapter and picked background URLs in fields, so the listeners
 * built in onCreateView, the qa1 callbacks and onSaveClick all work on the same state.
 */
public class LayoutFragment extends Fragment implements qa1 {
    public vx3 viewModel;
    public FragmentLayoutBinding binding;
    /**
     * Created only in the unrestricted branch of onCreateView; its list field f is what
     * onSaveClick writes as home page data.
     */
    public a03 adapter;
    /**
     * Null means no desktop background. It is set by w0 or by update from the stored cover config,
     * and read by onSaveClick and updateDesktopBackground.
     */
    public String desktopUrl = null;
    /**
     * Mobile counterpart of desktopUrl, set by G or update and read by onSaveClick and
     * updateMobileBackground.
     */
    public String mobileUrl = null;

    /**
     * Kept as fields rather than locals so that update can detach them from A0 and w0 after it
     * writes stored text; both stay null until onCreateView reaches its unrestricted branch.
     */
    public TextWatcher descriptionWatcher = null;
    public TextWatcher titleWatcher = null;

    /**
     * Shows binding.q0 when the argument is true and hides it with GONE otherwise, so it takes no
     * layout space; either way the change counts as unsaved and binding.E is shown.
     */
    @Override
    public void R(boolean isDesktop) {
        if (isDesktop) {
            binding.q0.setVisibility(View.VISIBLE);
        } else {
            binding.q0.setVisibility(View.GONE);
        }
        showSaveButton();
    }

    /**
     * Same pattern as R, applied to binding.r0.
     */
    @Override
    public void T0(boolean isDesktop) {
        if (isDesktop) {
            binding.r0.setVisibility(View.VISIBLE);
        } else {
            binding.r0.setVisibility(View.GONE);
        }
        showSaveButton();
    }

    /**
     * Nearly every edit path calls this, but it only ever shows binding.E; the binding.F click
     * handler is the only place in this class that hides it again.
     */
    public void showSaveButton() {
        binding.E.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the URL before redrawing because updateDesktopBackground reads the field, not a
     * parameter; a null URL clears the preview.
     */
    @Override
    public void w0(String url) {
        desktopUrl = url;
        updateDesktopBackground();
    }

    /**
     * Mobile counterpart of w0, storing into mobileUrl before redrawing.
     */
    @Override
    public void G(String url) {
        mobileUrl = url;
        updateMobileBackground();
    }

    /**
     * Loads desktopUrl into binding.L with Glide and tints binding.J with the qp5.a color; with no
     * URL, L is hidden and J gets the qp5.d color. Only null counts as unset here, whereas
     * onSaveClick also skips empty strings.
     */
    public final void updateDesktopBackground() {
        if (desktopUrl != null) {
            Glide.with(this).load(desktopUrl).into(binding.L);
            binding.L.setVisibility(View.VISIBLE);
            binding.J.setColorFilter(Constant.getColor(getActivity(),
                    qp5.a));
        } else {
            binding.L.setVisibility(View.GONE);
            binding.J.setColorFilter(Constant.getColor(getActivity(),
                    qp5.d));
        }
    }

    /**
     * Same logic as updateDesktopBackground, applied to mobileUrl, loading into binding.T and
     * tinting binding.R.
     */
    public final void updateMobileBackground() {
        if (mobileUrl != null) {
            Glide.with(this).load(mobileUrl).into(binding.T);
            binding.T.setVisibility(View.VISIBLE);
            binding.R.setColorFilter(Constant.getColor(getActivity(),
                    qp5.a));
        } else {
            binding.T.setVisibility(View.GONE);
            binding.R.setColorFilter(Constant.getColor(getActivity(),
                    qp5.d));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers this fragment with the host activity right after inflation; the casts require
        // the host to be a StoreFrontHomeActivity and throw ClassCastException otherwise.
        binding = (FragmentLayoutBinding) ta1.f(inflater, wu5.v, container, false);
        ((StoreFrontHomeActivity) getActivity()).showMainContent();
        ((StoreFrontHomeActivity) getActivity()).setLayoutFragment(this);
        viewModel = ViewModelProviders.of(this).get(vx3.class);
        // When this check returns true, only t0 is hidden and p0 shown. No listeners, watchers or
        // adapter are set up, so the save button, toggles and list stay unwired and adapter stays
        // null.
        if (StaffHelper.checkSFManageBanner(getActivity(), true)) {
            binding.t0.setVisibility(View.GONE);
            binding.p0.setVisibility(View.VISIBLE);
        } else {
            // Runs before any listener or watcher is attached, so its setChecked and setText calls
            // trigger none of them; on first creation titleWatcher is also still null, so the
            // removal inside update is skipped.
            update();
            viewModel.A().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String leaveSettingses) {


                }

            });

            // Each of these four click handlers opens or closes one section; a section that is
            // INVISIBLE rather than GONE counts as closed and becomes VISIBLE.
            binding.I.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.N.getVisibility() == View.VISIBLE) {
                        binding.N.setVisibility(View.GONE);

                    } else {
                        binding.N.setVisibility(View.VISIBLE);
                    }
                }
            });
            binding.Q.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.V.getVisibility() == View.VISIBLE) {
                        binding.V.setVisibility(View.GONE);

                    } else {
                        binding.V.setVisibility(View.VISIBLE);
                    }
                }
            });
            binding.b0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.d0.getVisibility() == View.VISIBLE) {
                        binding.d0.setVisibility(View.GONE);

                    } else {
                        binding.d0.setVisibility(View.VISIBLE);
                    }
                }
            });
            binding.h0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.j0.getVisibility() == View.VISIBLE) {
                        binding.j0.setVisibility(View.GONE);

                    } else {
                        binding.j0.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Turning this switch off hides W. Its check state is saved as hasCoverPage in
            // onSaveClick and restored in update.
            binding.X.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isChecked) {
                        binding.W.setVisibility(View.GONE);
                    } else {
                        binding.W.setVisibility(View.VISIBLE);
                    }
                    showSaveButton();
                }
            });

            // Mirrors the X switch for binding.A, and its state becomes hasHomePage on save.
            binding.B.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isChecked) {
                        binding.A.setVisibility(View.GONE);
                    } else {
                        binding.A.setVisibility(View.VISIBLE);
                    }
                    showSaveButton();
                }
            });
            // Only marks an unsaved change; the switch value itself is read on save as the
            // catalog's variant-grouping flag.
            binding.n0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    showSaveButton();
                }
            });

            // Builds a new bottom sheet on every click, offering three actions that each dismiss
            // the sheet before asking the activity to open the next screen.
            binding.w.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    View bottomSheetView = getLayoutInflater().inflate(wu5.p, null);
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
                    bottomSheetDialog.setContentView(bottomSheetView);
                    bottomSheetDialog.show();
                    // In landscape the sheet is forced to STATE_EXPANDED so all actions show
                    // without dragging.
                    if (getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_LANDSCAPE) {
                        BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
                        Configuration config =
                                getResources().getConfiguration();
                        // Limit the sheet width on wide landscape screens
                        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // Caps the width at 450dp converted to pixels with rounding: at
                            // density 2.0 that is (int)(900 + 0.5) = 900 px, and at density 2.625
                            // it is (int)(1181.25 + 0.5) = 1181 px. Narrower screens keep the
                            // default width.
                            if (config.screenWidthDp > 450) {
                                float density = Resources.getSystem().getDisplayMetrics().density;
                                bottomSheetDialog.getWindow().setLayout((int) (450 * density + 0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                        }
                    }
                    // Opens the layout editor with the arguments 0 and null.
                    bottomSheetView.findViewById(gt5.E).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomSheetDialog.dismiss();
                            ((StoreFrontHomeActivity) getActivity()).openLayoutEditor(0, null);

                        }
                    });
                    // The two remaining actions call the same activity method, differing only in
                    // the first argument, "category" or "product".
                    bottomSheetView.findViewById(gt5.d0).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomSheetDialog.dismiss();

                            ((StoreFrontHomeActivity) getActivity()).openCategoryItems("category", null);

                        }
                    });
                    bottomSheetView.findViewById(gt5.X1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomSheetDialog.dismiss();

                            ((StoreFrontHomeActivity) getActivity()).openCategoryItems("product", null);

                        }
                    });


                }
            });
            // Hides binding.E without writing anything to StateValue, so widget edits stay
            // unsaved, and selects item gt5.n2 on the activity's own binding.F.
            binding.F.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    binding.E.setVisibility(View.GONE);
                    ((StoreFrontHomeActivity) getActivity()).binding.F.setSelectedItemId(gt5.n2);
                }
            });
            // Recolors k0 by whether A0 holds any text: qp5.a for one or more characters, qp5.d
            // for none. The getActivity check skips the tint when the fragment is detached,
            // because Constant.getColor is passed the activity.
            descriptionWatcher =
                    new TextWatcher() {
                        public void afterTextChanged(Editable s) {

                        }

                        public void beforeTextChanged(
                                CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(
                                CharSequence s, int start, int before, int count) {
                            if (getActivity() != null) {
                                if (s.length() > 0) {
                                    binding.k0.setColorFilter(
                                            Constant.getColor(
                                                    getActivity(),
                                                    qp5.a));
                                } else {
                                    binding.k0.setColorFilter(
                                            Constant.getColor(
                                                    getActivity(),
                                                    qp5.d));
                                }
                            }
                        }
                    };

            binding.A0.addTextChangedListener(descriptionWatcher);
            // Any focus change on A0, gained or lost, shows binding.E, even when nothing was
            // typed.
            binding.A0.setOnFocusChangeListener(
                    new View.OnFocusChangeListener() {
                        public void onFocusChange(View v, boolean hasFocus) {
                            showSaveButton();
                        }
                    });

            // Same tint rule as descriptionWatcher, applied to e0 for the title field w0.
            titleWatcher =
                    new TextWatcher() {
                        public void afterTextChanged(Editable s) {

                        }

                        public void beforeTextChanged(
                                CharSequence s, int start, int count, int after) {
                        }

                        public void onTextChanged(
                                CharSequence s, int start, int before, int count) {
                            if (getActivity() != null) {
                                if (s.length() > 0) {
                                    binding.e0.setColorFilter(
                                            Constant.getColor(
                                                    getActivity(),
                                                    qp5.a));
                                } else {
                                    binding.e0.setColorFilter(
                                            Constant.getColor(
                                                    getActivity(),
                                                    qp5.d));
                                }
                            }
                        }
                    };

            binding.w0.addTextChangedListener(titleWatcher);
            binding.w0.setOnFocusChangeListener((view, hasFocus) -> onTitleFocusChange(view, hasFocus));
            // The list starts empty and is filled through adapter.U only when the storefront, its
            // home config and that config's data are all non-null.
            adapter = new a03(new ArrayList<>(), getActivity(), this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            binding.s0.setLayoutManager(mLayoutManager);
            binding.s0.setNestedScrollingEnabled(false);
            binding.s0.setItemAnimator(new DefaultItemAnimator());
            binding.s0.setAdapter(adapter);
            if (StateValue.storeFront != null
                    && StateValue.storeFront.getHomePageConfig() != null
                    && StateValue.storeFront.getHomePageConfig().getData() != null) {
                adapter.U(StateValue.storeFront.getHomePageConfig().getData());
            }

            binding.x.setOnClickListener(view -> onSaveClick(view));
            // The two image buttons differ only in the key they pass to the activity's
            // processImage, "coverDesktop" or "coverMobile".
            binding.x0.setOnClickListener(view -> onDesktopImageClick(view));
            binding.y0.setOnClickListener(view -> onMobileImageClick(view));
        }
        // Returned in both branches, so the restricted case still shows the inflated layout, with
        // t0 hidden and p0 shown.
        return binding.getRoot();
    }

    private void onTitleFocusChange(View v, boolean hasFocus) {
        showSaveButton();
    }

    private void onDesktopImageClick(View v) {
        ((StoreFrontHomeActivity) getActivity()).processImage("coverDesktop");
    }

    private void onMobileImageClick(View v) {
        ((StoreFrontHomeActivity) getActivity()).processImage("coverMobile");
    }

    /**
     * Requires StateValue.storeFront and StateValue.businessValue to be non-null, since both are
     * dereferenced without checks.
     */
    private void onSaveClick(View v) {
        // While the activity reports an upload in progress, only a toast with uw5.h is shown and
        // nothing is written.
        if (((StoreFrontHomeActivity) getActivity()).uploading) {
            Toast.makeText(getActivity(), uw5.h, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reuses the existing cover config so that fields this screen does not edit are kept; a
        // new one is created only when none exists.
        CoverPageConfig coverPageConfig = new CoverPageConfig();
        if (StateValue.storeFront.getCoverPageConfig() != null) {
            coverPageConfig = StateValue.storeFront.getCoverPageConfig();
        }
        StateValue.storeFront.setCoverPageConfig(coverPageConfig);
        StateValue.storeFront.setHasHomePage(binding.B.isChecked());
        StateValue.storeFront.setHasCoverPage(binding.X.isChecked());
        // Layout data from adapter.f is copied only into an existing HomePageConfig. None is
        // created here, so with no home config the list is not saved.
        if (StateValue.storeFront.getHomePageConfig() != null) {
            StateValue.storeFront.getHomePageConfig().setData(adapter.f);
        }
        // Empty fields are skipped, so clearing the title does not clear the stored one: a stored
        // title "Spring sale" with an empty w0 stays "Spring sale".
        if (binding.w0.getText().length() > 0) {
            StateValue.storeFront
                    .getCoverPageConfig()
                    .setTitle(binding.w0.getText().toString());
        }
        if (binding.A0.getText().length() > 0) {
            StateValue.storeFront
                    .getCoverPageConfig()
                    .setText(binding.A0.getText().toString());
        }

        // The background follows the same reuse rule. Each URL replaces the stored one only when
        // it is non-null and non-empty, so a null desktopUrl keeps the stored desktop image.
        CoverBackground background = new CoverBackground();
        if (StateValue.storeFront.getCoverPageConfig().getBackground() != null) {
            background = StateValue.storeFront.getCoverPageConfig().getBackground();
        }
        if (desktopUrl != null && !desktopUrl.isEmpty()) {
            background.setDesktop(desktopUrl);
        }
        if (mobileUrl != null && !mobileUrl.isEmpty()) {
            background.setMobile(mobileUrl);
        }
        // Created on demand so that the variant-grouping switch always has an object to be written
        // into.
        if (StateValue.storeFront.getCatalogConfig() == null) {
            StateValue.storeFront.setCatalogConfig(new CatalogConfig());
        }
        StateValue.storeFront.getCatalogConfig()
                .setEnableVariantGrouping(binding.n0.isChecked());
        // Both onboarding flags are set to true on every save, whatever the widget state.
        LocalSave.saveSFOnboardCoverAdded(getActivity(), true);
        LocalSave.saveSFOnboardLayoutAdded(getActivity(), true);
        // Needed because background may be a new object that is not yet attached to the cover
        // config.
        StateValue.storeFront.getCoverPageConfig().setBackground(background);
        // Runs only after all the StateValue edits because it receives the whole storeFront
        // object, keyed by the business's sfId; the activity's resetNavigation is called right
        // after.
        FirebaseFunctionsReff.createStorefront(
                StateValue.businessValue.getSfId(), StateValue.storeFront, getActivity());
        ((StoreFrontHomeActivity) getActivity()).resetNavigation();
    }

    /**
     * Pushes StateValue.storeFront into the widgets and the LocalSave onboarding flags. When it
     * runs again after onCreateView, the X and B listeners attached there fire whenever setChecked
     * changes their state.
     */
    @Override
    public void update() {


        // Returns early when there is no storefront or the fragment has no activity, since the
        // LocalSave and color calls below need the activity.
        if (StateValue.storeFront == null || getActivity() == null) {
            return;
        }

        binding.X.setChecked(StateValue.storeFront.getHasCoverPage());
        binding.B.setChecked(StateValue.storeFront.getHasHomePage());
        // A pending layoutSize is used once. It becomes the home page data, creating
        // HomePageConfig if needed, and is then set to null so a later update does not apply it
        // again; binding.E is shown because the change is not saved yet.
        if (StateValue.layoutSize != null) {
            if (StateValue.storeFront.getHomePageConfig() == null) {
                StateValue.storeFront.setHomePageConfig(new HomePageConfig());
            }
            StateValue.storeFront.getHomePageConfig().setData(StateValue.layoutSize);
            StateValue.layoutSize = null;
            showSaveButton();
        }
        // Section visibility follows the stored flags directly, so it is correct even on the first
        // call, before the X and B listeners exist.
        if (!StateValue.storeFront.getHasCoverPage()) {
            binding.W.setVisibility(View.GONE);
        } else {
            binding.W.setVisibility(View.VISIBLE);
        }
        if (!StateValue.storeFront.getHasHomePage()) {
            binding.A.setVisibility(View.GONE);
        } else {
            binding.A.setVisibility(View.VISIBLE);
        }
        // Without a catalog config the switch keeps its current state.
        if (StateValue.storeFront.getCatalogConfig() != null) {
            binding.n0.setChecked(StateValue.storeFront.getCatalogConfig().getEnableVariantGrouping());
        }
        if (StateValue.storeFront.getCoverPageConfig() != null) {

            // The cover onboarding flag tracks whether a cover config exists: true here, false in
            // the else branch.
            LocalSave.saveSFOnboardCoverAdded(getActivity(), true);
            // A missing or empty stored title falls back to the business name from
            // StateValue.businessValue.
            if (StateValue.storeFront.getCoverPageConfig().getTitle() != null
                    && !StateValue.storeFront.getCoverPageConfig().getTitle().isEmpty()) {
                binding.w0.setText(StateValue.storeFront.getCoverPageConfig().getTitle());
            } else {
                binding.w0.setText(StateValue.businessValue.getName());
            }

            // The title watcher is detached only after setText, so if it was attached it has
            // already run for the new text. e0 is then tinted by hand, because when update runs
            // from onCreateView no watcher is attached yet.
            if (titleWatcher != null) {
                binding.w0.removeTextChangedListener(titleWatcher);
            }
            if (binding.w0.length() > 0 && getActivity() != null) {
                binding.e0.setColorFilter(
                        Constant.getColor(getActivity(), qp5.a));
            }
            // The description is written only when a non-empty text is stored, and only then is
            // the description watcher detached; otherwise A0 keeps whatever it already shows.
            if (StateValue.storeFront.getCoverPageConfig().getText() != null
                    && !StateValue.storeFront.getCoverPageConfig().getText().isEmpty()) {
                binding.A0.setText(StateValue.storeFront.getCoverPageConfig().getText());
                if (descriptionWatcher != null) {
                    binding.A0.removeTextChangedListener(descriptionWatcher);
                }
            }
            if (binding.A0.length() > 0) {
                binding.k0.setColorFilter(
                        Constant.getColor(getActivity(), qp5.a));
            }
            // The desktop image prefers background.desktop and falls back to backgroundUrl only
            // when background or its desktop field is null. An empty stored value leaves
            // desktopUrl unchanged, for example a URL set earlier through w0, and the preview is
            // redrawn in both branches.
            if (StateValue.storeFront.getCoverPageConfig().getBackground() != null
                    && StateValue.storeFront.getCoverPageConfig().getBackground().getDesktop() != null) {
                if (!StateValue.storeFront.getCoverPageConfig().getBackground().getDesktop().isEmpty()) {
                    desktopUrl = StateValue.storeFront.getCoverPageConfig().getBackground().getDesktop();
                }
                updateDesktopBackground();
            } else {
                if (StateValue.storeFront.getCoverPageConfig().getBackgroundUrl() != null
                        && !StateValue.storeFront.getCoverPageConfig().getBackgroundUrl().isEmpty()) {
                    desktopUrl = StateValue.storeFront.getCoverPageConfig().getBackgroundUrl();
                }
                updateDesktopBackground();
            }
            // The mobile image has no fallback, and its preview is redrawn only when
            // background.mobile is non-null.
            if (StateValue.storeFront.getCoverPageConfig().getBackground() != null
                    && StateValue.storeFront.getCoverPageConfig().getBackground().getMobile() != null) {
                if (!StateValue.storeFront.getCoverPageConfig().getBackground().getMobile().isEmpty()) {
                    mobileUrl = StateValue.storeFront.getCoverPageConfig().getBackground().getMobile();
                }
                updateMobileBackground();
            }
        } else {
            LocalSave.saveSFOnboardCoverAdded(getActivity(), false);
        }
        // The layout onboarding flag tracks only whether a HomePageConfig exists, not whether it
        // holds any data.
        if (StateValue.storeFront.getHomePageConfig() != null) {
            LocalSave.saveSFOnboardLayoutAdded(getActivity(), true);
        } else {
            LocalSave.saveSFOnboardLayoutAdded(getActivity(), false);
        }
    }
}
