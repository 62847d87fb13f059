/*
 * Collects a business name and one checked chip label as an onboarding step, then replaces the
 * container ws5.R with BusinessLocationDetailsFragment, passing those values plus a country name
 * and code looked up by IP. A string resource decides which of two chip containers, binding.c or
 * binding.d, is shown and listened to. Chip checks and touches open a SingleInputDialog, and its
 * result is written both into selectedText and into a view. Other buttons either confirm and run a
 * logout, or check invites and then list the user's businesses in a bottom sheet, each filled from
 * the Firestore cache or, failing that, a normal read.
 */
package com.eldevio.pos.main.fragment.onboarding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.synevik.library.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.e;
import com.synevik.library.FragmentBusinessBasicDetailsBinding;
import com.synevik.library.cp5;
import com.synevik.library.dw5;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.gb4;
import com.synevik.library.gu5;
import com.synevik.library.kw5;
import com.synevik.library.o60;
import androidx.core.view.ViewCompat;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.ri1;
import com.synevik.library.rs5;
import com.synevik.library.sq5;
import com.google.firebase.firestore.Source;
import com.synevik.library.ws5;
import com.eldevio.pos.common.dialog.SingleInputDialog;
import com.eldevio.pos.common.helper.AppApiClient;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.CrashlyticsReff;
import com.eldevio.pos.common.helper.SyneVikGo;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Network;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Staff;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.List;

public class BusinessBasicDetailsFragment extends Fragment {

    public FragmentBusinessBasicDetailsBinding binding;
    /**
     * Shared by all four dialog setters, so every dialog opens with the last text entered through
     * any of them.
     */
    public String selectedText;
    /**
     * Stays null until the IP lookup callback fires; Continue passes whatever is stored at that
     * moment.
     */
    public String countryName;
    public String countryCode;

    public static BusinessBasicDetailsFragment newInstance() {
        // The arguments bundle is empty; all data for the next step is gathered on screen.
        BusinessBasicDetailsFragment fragment = new BusinessBasicDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Places binding.g at x = 300 with zero alpha, then fades it in while moving it 300 px left
     * with a decelerating curve.
     */
    public final void animateEntrance() {
        binding.g.setAlpha(0);
        binding.g.setX(300);
        ViewCompat.animate(binding.g).alpha(1).translationXBy(-300).setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBusinessBasicDetailsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        animateEntrance();


        // Asynchronous, so the country fields may still be null if Continue is pressed before the
        // lookup returns.
        Network.getCountryCodeAndNameByIP(getContext(), (code, name) -> setCountryInfo(code, name));

        // Only the active container gets a listener, so checks in the hidden one are ignored.
        if (isNewLayoutEnabled()) {
            binding.c.setVisibility(View.VISIBLE);
            binding.d.setVisibility(View.GONE);
            binding.c.setOnCheckedChangeListener(this::onPrimaryChipChecked);
        } else {
            binding.c.setVisibility(View.GONE);
            binding.d.setVisibility(View.VISIBLE);
            binding.d.setOnCheckedChangeListener(this::onSecondaryChipChecked);
        }

        binding.h.setOnClickListener(this::onInviteClicked);
        binding.j.setOnClickListener(this::onLogoutClicked);
        binding.m.setOnTouchListener(this::onTitleTouch);
        binding.n.setOnTouchListener(this::onSubtitleTouch);

        binding.k.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed after every edit: tint cp5.f while the name field is empty, cp5.a
                // once it holds any text.
                binding.l.setColorFilter(Constant.getColor(TextUtils.isEmpty(binding.k.getText()) ?
                        getContext() : getContext(), TextUtils.isEmpty(binding.k.getText()) ?
                        cp5.f : cp5.a));
            }
        });

        binding.b.setOnClickListener(this::onContinueClicked);
    }

    private void onPrimaryChipChecked(ChipGroup chipGroup, int i) {
        // The dialog opens only when the checked id equals binding.n's id, and its result goes
        // through setSubtitleFromDialog.
        if (i == binding.n.getId()) {
            SingleInputDialog.newInstance(getActivity().getSupportFragmentManager(),
                    getString(kw5.j0), selectedText, this::setSubtitleFromDialog);
        }
    }

    private void onSecondaryChipChecked(ChipGroup chipGroup, int i) {
        // The dialog opens only when the checked id equals binding.m's id, and its result goes
        // through setTitleFromDialog.
        if (i == binding.m.getId()) {
            SingleInputDialog.newInstance(getActivity().getSupportFragmentManager(),
                    getString(kw5.j0), selectedText, this::setTitleFromDialog);
        }
    }

    private void onContinueClicked(View view) {
        // The name is checked first and returns early with toast kw5.q, so the chip message kw5.p
        // appears only once a name exists.
        if (TextUtils.isEmpty(binding.k.getText())) {
            Toast.makeText(getContext(), kw5.q, Toast.LENGTH_SHORT).show();
            return;
        } else if (isNewLayoutEnabled() && binding.c.getCheckedChipId() == -1 ||
                !isNewLayoutEnabled() && binding.d.getCheckedChipId() == -1) {
            Toast.makeText(getContext(), kw5.p, Toast.LENGTH_SHORT).show();
        } else {
            String selectedChip = isNewLayoutEnabled() ?
                    ((Chip) binding.c.findViewById(binding.c.getCheckedChipId())).getText().toString() :
                    ((Chip) binding.d.findViewById(binding.d.getCheckedChipId())).getText().toString();
            // No back-stack entry is added, so this step is replaced rather than kept for Back.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(ws5.R, BusinessLocationDetailsFragment.newInstance(binding.k.getText().toString(),
                            selectedChip, countryName, countryCode)).commit();
        }
    }

    private void onInviteClicked(View view) {
        checkPendingInvites();
    }

    private void onLogoutClicked(View view) {
        showLogoutDialog();
    }

    private boolean onTitleTouch(View view, MotionEvent motionEvent) {
        // The dialog opens on ACTION_UP, and returning false leaves the event unconsumed so the
        // view's own touch handling still runs.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
            SingleInputDialog.newInstance(getActivity().getSupportFragmentManager(),
                    getString(kw5.j0), selectedText, this::setTitleText);
        return false;
    }

    private boolean onSubtitleTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
            SingleInputDialog.newInstance(getActivity().getSupportFragmentManager(),
                    getString(kw5.j0), selectedText, this::setSubtitleText);
        return false;
    }

    private void setTitleFromDialog(String text) {
        // Storing the text first makes it the starting value of the next dialog.
        selectedText = text;
        binding.m.setText(text);
    }

    private void setSubtitleFromDialog(String text) {
        selectedText = text;
        binding.n.setText(text);
    }

    private void setTitleText(String text) {
        selectedText = text;
        binding.m.setText(text);
    }

    private void setSubtitleText(String text) {
        selectedText = text;
        binding.n.setText(text);
    }

    private void setCountryInfo(String code, String name) {
        countryName = name;
        countryCode = code;
    }

    public final Boolean isNewLayoutEnabled() {
        // Any value other than the exact string "enabled" selects the binding.d path.
        return getString(kw5.h).equals("enabled");
    }

    public final void showLogoutDialog() {
        new gb4.d(getActivity())
                .H(dw5.a)
                .n(sq5.g)
                .K(cp5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .f(dw5.R)
                .C(dw5.F1)
                .B(new gb4.m() {
                    @Override
                    public void a(gb4 dialog, ri1 which) {
                        // The dialog is dismissed before logout starts, and clearSession runs only
                        // when Constant.logoutFB calls back.
                        dialog.dismiss();
                        Constant.logoutFB(getActivity(), this::clearSession);
                    }

                    // Order of steps: forget the stored business id, log out of SyneVikGo, call
                    // c() on the Firestore instance, then notify the state listener;
                    // requireContext throws if the fragment has been detached by then.
                    private void clearSession() {
                        LocalSave.deleteSelectedBusinessId(requireContext());
                        SyneVikGo.logout();
                        FirebaseFirestore.getInstance().c();
                        StateValue.stateApplicationListener.a(requireContext());

                    }
                })
                .v(dw5.S)
                .G();
    }

    public final void checkPendingInvites() {
        // The flag passed to the callback is ignored, so businesses are fetched whatever the
        // invite check reports.
        AppApiClient.checkInvitesProcessed(this::onInvitesProcessed);
    }

    private void onInvitesProcessed(boolean invitesProcessed) {
        fetchUserBusinesses();
    }

    /**
     * Fetches the user's businesses and shows them in a picker.
     */
    public final void fetchUserBusinesses() {
        // Read once and captured by the success lambda so the picker uses the same activity the
        // query started from.
        Activity activity = getActivity();

        List<Staff> data = new ArrayList<>();

        if (activity == null) {
            return;
        }

        e entries = Common.getUserBusinessesRef(activity);

        // With no reference available nothing happens and no message is shown.
        if (entries != null) {
            entries.l().addOnSuccessListener((task) ->
                    showBusinessPicker(data, activity, task));
        }
    }

    private void showBusinessPicker(List<Staff> data,Activity activity, QuerySnapshot task) {

        // Guards against the query finishing after the fragment is detached.
        if (getContext() == null)
            return;

        if (task.size() > 0) {
            for (DocumentSnapshot d : task) {
                // Each document is logged before conversion, so a document that fails to map still
                // leaves a trace.
                CrashlyticsReff.logMessage("Staff", d.getReference().q(), d.getId());
                Staff staff = d.toObject(Staff.class);
                // Documents that map to null are skipped, so the list can be shorter than the
                // query result.
                if (staff != null)
                    data.add(staff);
            }

            View dialogView = activity.getLayoutInflater().inflate(gu5.f, null);

            BottomSheetDialog stockDialog = new BottomSheetDialog(activity);
            stockDialog.setContentView(dialogView);

            stockDialog.show();

            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                FrameLayout bottomSheet = stockDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // In landscape the sheet is forced fully open instead of starting collapsed.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                Configuration config = activity.getResources().getConfiguration();
                // Cap the sheet width on wide landscape screens
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && config.screenWidthDp > 450) {
                    float density = Resources.getSystem().getDisplayMetrics().density;
                    // Converts 450 dp to pixels with rounding; at density 2.0 this is 450 × 2.0 +
                    // 0.5 = 900.5, cast to 900 px.
                    int width = (int) (450 * density + 0.5f);
                    Window window = stockDialog.getWindow();
                    window.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);
                }
            }

            RecyclerView recyclerView = stockDialog.findViewById(rs5.d1);
            // The adapter starts empty; each business is handed to adapter.R only after its
            // document read succeeds, in whichever order the reads complete.
            o60 adapter = new o60(activity, stockDialog, new ArrayList<>());

            // Read each business from the cache first, falling back to a normal read on failure
            for (Staff b : data) {
                Reff.business.S(b.getoId()).m(Source.CACHE)
                        .addOnSuccessListener((snapshot -> fillStaffFromSnapshot(b, adapter, snapshot)))
                        .addOnFailureListener((exc) -> {
                            loadStaffFallback(b, adapter, exc);
                        });
            }

            // Two-column grid; items can arrive after the adapter is attached because the reads
            // above are asynchronous.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        } else {
            // Shown when the query returns no documents at all.
            new AlertDialog.Builder(getContext()).setMessage(kw5.r0).show();
        }
    }

    /**
     * Cache-read handler; a document whose getData() is null, such as one that does not exist,
     * adds nothing to the adapter.
     */
    public static void fillStaffFromSnapshot(Staff staff, o60 adapter, DocumentSnapshot snapshot) {
        if (snapshot.getData() != null) {
            staff.setbName(snapshot.getString("name"));
            // The icon is copied only when present and non-empty, otherwise any value the staff
            // already holds is kept.
            if (snapshot.contains("icon") && !TextUtils.isEmpty(snapshot.getString("icon")))
                staff.setbImage(snapshot.getString("icon"));
            adapter.R(staff);
        }
    }

    /**
     * Same filling as fillStaffFromSnapshot, used for the non-cache read in loadStaffFallback.
     */
    public static void fillStaffFromDocument(Staff staff, o60 adapter, DocumentSnapshot snapshot) {
        if (snapshot.getData() != null) {
            staff.setbName(snapshot.getString("name"));
            if (snapshot.contains("icon") && !TextUtils.isEmpty(snapshot.getString("icon")))
                staff.setbImage(snapshot.getString("icon"));
            adapter.R(staff);
        }
    }

    public static void loadStaffFallback(Staff staff, o60 adapter, Exception exc) {
        // Only success is handled here, so if this read also fails that business never reaches the
        // adapter.
        Reff.business.S(staff.getoId()).l().addOnSuccessListener(document -> fillStaffFromDocument(staff, adapter, document));
    }

}
