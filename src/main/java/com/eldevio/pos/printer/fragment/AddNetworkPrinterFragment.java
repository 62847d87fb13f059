/*
 * Takes a typed network host and opens the printer screen for it. Clicking view d runs
 * onConnectClicked, which rejects blank text with a toast. Otherwise it builds an escpos
 * PrinterConfig in network mode and replaces this fragment in ys5.n with a PrinterFragment. Before
 * each use the binding is checked, and it throws an uninitialized-property exception named "ui" if
 * onCreateView has not yet set it.
 */
package com.eldevio.pos.printer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.mi2;
import com.synevik.library.mw5;
import androidx.core.view.ViewCompat;
import com.synevik.library.ys5;
import com.eldevio.pos.common.model.PrinterConfig;

public final class AddNetworkPrinterFragment extends Fragment {

    /**
     * Single companion instance holding the factory. The static newInstance at the end forwards to
     * it.
     */
    public static final Companion Companion = new Companion(null);

    public mi2 binding;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter only tells this constructor apart. It is called with null and
         * delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AddNetworkPrinterFragment newInstance() {
            AddNetworkPrinterFragment fragment = new AddNetworkPrinterFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * The typed text becomes the name, the model name and the network address. Bluetooth and USB
     * fields are set to empty strings.
     */
    public final PrinterConfig buildNetworkConfig(String address) {
        PrinterConfig config = new PrinterConfig();
        config.setNetworkIpAddress(address);
        config.setName(address);
        config.setBluetoothMacAddress("");
        config.setModelName(address);
        config.setModelType("escpos");
        config.setUsbDeviceName("");
        config.setUsbProductId("");
        config.setUsbProductId("");
        config.setUsbVendorId("");
        config.setConnectionMode("network");
        return config;
    }

    public final void playEntranceAnimation() {
        mi2 binding1 = this.binding;
        mi2 ui = null;
        if (binding1 == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs. Each later step reads the field again.
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding1 = null;
        }
        binding1.c.setAlpha(0.0f);

        mi2 binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            binding2 = null;
        }
        binding2.c.setX(300.0f);

        mi2 binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        } else {
            ui = binding3;
        }

        // Same geometry as the chooser screen: x starts at 300, and the −300 shift leaves the view
        // at x = 0.
        ViewCompat.animate(ui.c).alpha(1.0f).translationXBy(-300.0f).setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if the framework passes a null inflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        mi2 inflated = mi2.c(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            inflated = null;
        }
        return inflated.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        playEntranceAnimation();
        mi2 ui = this.binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        // The anonymous listener forwards to the static handler, passing this fragment as its
        // first argument.
        ui.d.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddNetworkPrinterFragment.onConnectClicked(AddNetworkPrinterFragment.this, view);
            }
        });
    }

    /**
     * Reads the host field. Text that StringsKt.isBlank rejects shows the mw5.D message as a long toast (1 is
     * Toast.LENGTH_LONG). Otherwise the printer screen opens with the built config and true as the
     * flag.
     */
    public static final void onConnectClicked(AddNetworkPrinterFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        mi2 ui = fragment.binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            ui = null;
        }
        String host = ui.e.getText().toString();
        // isBlank is true for empty text and for whitespace-only text such as "   ", so both show
        // the message.
        if (host == null || StringsKt.isBlank(host)) {
            Toast.makeText(fragment.getActivity(), fragment.getString(mw5.D), 1).show();
        } else {
            // requireActivity throws when the fragment is detached, where getActivity would return
            // null. No back-stack entry is added.
            fragment.requireActivity().getSupportFragmentManager().beginTransaction().replace(ys5.n, PrinterFragment.Companion.create(fragment.buildNetworkConfig(host), true)).commit();
        }
    }

    public static final AddNetworkPrinterFragment newInstance() {
        return Companion.newInstance();
    }
}
