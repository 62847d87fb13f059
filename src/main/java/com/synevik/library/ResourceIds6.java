package com.synevik.library;

/** String resources of the sales counter's item grids. Each constant mirrors one R.string entry. */
public final class ResourceIds6 {

    /** Shown instead of a price for an item priced zero or less. */
    public static final int zeroPriceLabel = R.string.free;

    /** The unit button of an instant item that has no unit text yet. */
    public static final int noUnitLabel = R.string.counter_no_unit;

    /** The unit button of an instant item in the category list that has no unit text. */
    public static final int instantUnitLabel = R.string.counter_no_unit;

    /** The title of the favourites section (the section without a category). */
    public static final int defaultCategoryName = R.string.counter_favourites;

    /** The tax type given to a tax added from a saved setting (ChargeSettingAdapter). */
    public static final int config_default_tax_type = R.string.config_default_tax_type;

    /** The label of a charge setting whose name is blank and whose type has no label. */
    public static final int tax_type_tax = R.string.tax_type_tax;

    /** The label of a discount setting whose name is blank. */
    public static final int default_discount_name = R.string.default_discount_name;

    private ResourceIds6() {
    }
}
