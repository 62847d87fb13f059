package com.synevik.library;

/**
 * The barcode-scanning base under the name that the injected home base and InjectableActivity use
 * for it.
 */
public abstract class ju extends BarcodeBaseActivity {
}
