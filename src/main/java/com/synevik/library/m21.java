package com.synevik.library;

import com.eldevio.pos.core.services.CountryByIDCallBack;

/** The country lookup callback under its obfuscated name (Network): the same as CountryByIDCallBack. */
public interface m21 extends CountryByIDCallBack {
}
