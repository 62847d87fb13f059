package com.synevik.library;

import com.eldevio.pos.main.activity.InjectableActivity;

/**
 * The injected barcode-scanning base under the name that InjectableHomeBaseActivity and
 * InjectableActivity use for it. It stands for BarcodeBaseActivity; until that class compiles (it
 * needs SaleViewModel, LocaleUtil and the variant picker), ju is the injected base alone, without
 * the key-event scanning, and the home screen receives no scans.
 */
public abstract class ju extends InjectableActivity {
}
