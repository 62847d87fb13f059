package com.synevik.library;

import kotlin.Pair;
import java.util.ArrayList;
import java.util.List;

/**
 * The overview page ({@link OverviewReportTab}) under the short names its report fragment
 * (OverViewReportFragment) calls: j(observer) hands on the summaries of the current and the
 * earlier period, each as a {@link b}.
 */
public final class b55 {
    private final OverviewReportTab page;

    public b55(OverviewReportTab page) {
        this.page = page;
    }

    /** fetchSummary: the observer gets (earlier period, current period) as c() and d(). */
    public final void j(g24<Pair<b, b>> observer) {
        page.fetchSummary(new ResultCallback<ValuePair<OverviewReportTab.OverviewData, OverviewReportTab.OverviewData>>() {
            @Override
            public void onSubscribe() {
            }

            @Override
            public void onSuccess(ValuePair<OverviewReportTab.OverviewData, OverviewReportTab.OverviewData> pair) {
                observer.a(new Pair<>(new b(pair.getFirst()), new b(pair.getSecond())));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** One period's summary ({@link OverviewReportTab.OverviewData}) under the short names. */
    public static final class b {
        private final OverviewReportTab.OverviewData data;

        public b(OverviewReportTab.OverviewData data) {
            this.data = data;
        }

        public final String d() {
            return data.getTopCategory();
        }

        public final String e() {
            return data.getTopCustomerId();
        }

        public final int f() {
            return data.categoryItemCount;
        }

        /** The expired stock lines. */
        public final List<j22> g() {
            List<j22> lines = new ArrayList<>();
            for (CartItem item : data.getExpiredStockList()) {
                lines.add(new j22(item));
            }
            return lines;
        }

        /** The low stock lines, lowest first. */
        public final List<d64> h() {
            return new ArrayList<>(data.getLowStockList());
        }

        public final String i() {
            return data.getTopPaymentMode();
        }

        public final double j() {
            return data.getTopPaymentAmount();
        }

        /** The variants of highest stock value. */
        public final List<m76> k() {
            return new ArrayList<>(data.getTopStockList());
        }

        public final double l() {
            return data.getTopItemQuantity();
        }

        public final String m() {
            return data.getTopItemName();
        }

        public final String n() {
            return data.getTopTableId();
        }

        public final int o() {
            return data.getTopTableCount();
        }

        public final double p() {
            return data.getTotalDiscount();
        }

        public final double q() {
            return data.getProfit();
        }

        public final double s() {
            return data.getTotalAmount();
        }

        public final double t() {
            return data.getTotalTax();
        }
    }
}
