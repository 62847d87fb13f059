package com.synevik.library;

import com.eldevio.pos.core.models.Product;
import com.eldevio.pos.core.models.ProductsCache;

import java.util.Map;

/**
 * The business's products as the core helpers read them (the product repository under its
 * obfuscated name; {@link ProductRepository} is the one the app builds).
 */
public abstract class gi5 {

    /** The products of the selected business. */
    public abstract ProductsCache a();

    /** The products of the selected business by id. */
    public abstract Map<String, Product> b();
}
