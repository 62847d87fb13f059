package com.eldevio.pos.common.model.storefront;

import com.synevik.library.dw6;
import com.synevik.library.kj5;

/**
 * Boxed Doubles keep an absent value null, distinct from 0. Unboxing a null one throws.
 */
public class PackingCharge {
    @dw6("type")
    @kj5("type")
    public String Type;

    @dw6("amount")
    @kj5("amount")
    public Double Amount;

    @dw6("amountPercentage")
    @kj5("amountPercentage")
    public Double AmountPercentage;

    @dw6("minAmount")
    @kj5("minAmount")
    public Double MinAmount;

    @dw6("maxAmount")
    @kj5("maxAmount")
    public Double MaxAmount;
}
