package com.eldevio.pos.printer.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.synevik.library.d6;
import com.synevik.library.pv;
import com.synevik.library.ys5;
import com.eldevio.pos.common.model.PrinterConfig;
import com.eldevio.pos.printer.fragment.AddESCPOSPrintersFragment;
import com.eldevio.pos.printer.fragment.PrinterFragment;

public class PrinterActivity extends pv {

    // Printer to open; when null the screen for adding a printer is shown.
    public static PrinterConfig pendingPrinterConfig = null;

    public d6 binding;

    /**
     * The static slot is read when the fragment is built. A non-null config opens that printer
     * with false as the flag; null opens the add screen.
     */
    public final Fragment createContentFragment() {
        PrinterConfig printerConfig = pendingPrinterConfig;
        if (printerConfig == null) {
            return AddESCPOSPrintersFragment.newInstance();
        }
        return PrinterFragment.newInstance(printerConfig, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = d6.c(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs on the first onCreate only; on recreation the fragment manager restores the screen shown.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(ys5.n, createContentFragment()).commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the slot so the next launch shows the add screen unless a config is set again
        // first.
        pendingPrinterConfig = null;
    }
}
