package com.synevik.library;

/**
 * The range and source filter of the tabbed reports, as ReportFilterDialog sets it: ia6.a.e(start),
 * g(end), f("pos" / "storefront" / "all"). The values live in SampleSaleProvider, whose
 * fetchSalesBetween the report pages ask for the range.
 */
public final class ia6 {
    public static final ia6 a = new ia6();

    private ia6() {
    }

    /** Range start, epoch millis. */
    public void e(long start) {
        SampleSaleProvider.INSTANCE.setRangeStart(start);
    }

    /** Sales source: "pos", "storefront" or "all". */
    public void f(String source) {
        SampleSaleProvider.INSTANCE.setFilterMode(source);
    }

    /** Range end, epoch millis. */
    public void g(long end) {
        SampleSaleProvider.INSTANCE.setRangeEnd(end);
    }
}
