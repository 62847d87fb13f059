/*
 * Lets the user pick a printer connection type. After the view is created, view d fades in while
 * sliding left. Each of three click listeners then replaces the container ys5.n with the
 * Bluetooth, USB or network setup fragment.
 */
package com.eldevio.pos.printer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.synevik.library.ej2;
import androidx.core.view.ViewCompat;
import com.synevik.library.ys5;

public class AddESCPOSPrintersFragment extends Fragment {

    public ej2 binding;

    public static AddESCPOSPrintersFragment newInstance() {
        AddESCPOSPrintersFragment fragment = new AddESCPOSPrintersFragment();
        Bundle args = new Bundle();
        // The argument bundle is empty. The factory only creates the fragment and attaches
        // arguments.
        fragment.setArguments(args);
        return fragment;
    }

    public final void playEntranceAnimation() {
        binding.d.setAlpha(0f);
        // setX sets translationX to 300 minus the view's left edge, and the animation then
        // subtracts 300, so the view ends at x = 0. For example, with left = 16, translationX goes
        // from 284 to −16.
        binding.d.setX(300f);
        ViewCompat.animate(binding.d).alpha(1f).translationXBy(-300.0f).setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ej2.c(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already assigned binding, which both the animation and the listeners
        // need.
        playEntranceAnimation();
        binding.b.setOnClickListener(this::openBluetoothPrinter);
        binding.f.setOnClickListener(this::openUsbPrinter);
        binding.e.setOnClickListener(this::openNetworkPrinter);
    }

    private void openBluetoothPrinter(View view) {
        // The transaction has no addToBackStack, so this chooser is removed rather than kept for
        // the Back key. The same holds for the two methods below.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(ys5.n, AddBluetoothPrinterFragment.newInstance()).commit();
    }

    private void openUsbPrinter(View view) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(ys5.n, AddUsbPrinterFragment.newInstance()).commit();
    }

    private void openNetworkPrinter(View view) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(ys5.n, AddNetworkPrinterFragment.newInstance()).commit();
    }
}
