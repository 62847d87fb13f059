/*
 * Builds an overview report that compares two time windows of sales. computeSummaries asks
 * SampleSaleProvider for sales covering the selected range plus an equally long stretch before it.
 * On a background task, computeWindows splits those sales at the range start and runs buildSummary
 * on each part. buildSummary folds a sale list into an OverviewData of totals and top performers
 * (item, category, customer, table, payment mode), while OverviewData's stock-list getters read
 * the global StateValue inventory instead of sales. The two summaries are stored in currentData
 * and previousData and handed to the callback on the main thread; fetchSummary returns the stored
 * pair directly once both exist.
 */
package com.synevik.library;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleItem;
import com.eldevio.pos.common.model.SalePayment;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.report.fragment.RemainingStocksReportFragment;
import com.eldevio.pos.report.versiontwo.fragment.OverViewReportFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OverviewReportTab extends SalesListPage {
    public static final Companion Companion = new Companion(null);
    /**
     * Within this class, previousData and currentData are written only by computeWindows and read
     * by notifyCallback and fetchSummary; while either is null, fetchSummary starts a fresh fetch.
     */
    public OverviewData previousData;
    public OverviewData currentData;
    /**
     * Overwritten by every buildSummary call, so after computeWindows it points to the summary of
     * the sales from the range start on.
     */
    public OverviewData data;

    /**
     * Mutable summary of one sale window: buildSummary fills the totals and top fields through
     * setters, addSale folds payments into modeTotals, and the stock-list getters rebuild their
     * lists from StateValue on each call.
     */
    public static final class OverviewData {

        public int saleCount;
        public int categoryItemCount;
        public double totalAmount;
        public double totalTax;
        public double topCustomerAmount;
        public double totalDiscount;
        public double netProfit;
        public double profit;
        public String topCategory;
        public String topItemName;
        public String topCustomerId;
        public double topItemQuantity;
        public String topTableId;
        public int topTableCount;
        public String topPaymentMode;
        public double topPaymentAmount;

        /**
         * Sum of payment amounts per payment mode id, accumulated across all addSale calls on this
         * instance; nothing in this class clears it, so topPaymentMode covers every sale added so
         * far.
         */
        public HashMap<String, Double> modeTotals = new HashMap<>();


        public HashMap<String, Object> stateMap = new HashMap<>();
        public HashMap<String, Object> stateMapTwo = new HashMap<>();

        /**
         * Adds each payment's amount to its mode's total, then re-picks the mode with the largest
         * total. Example: a sale paid with cash 20 and card 15, then a sale paid with cash 10,
         * give cash 30 and card 15, so topPaymentMode is cash and topPaymentAmount is 30. Iterates
         * getPayments() with no null check; buildSummary calls it only when the payment collection
         * is non-null and non-empty.
         */
        public final void addSale(Sale s) {
            Iterator<SalePayment> paymentIterator = s.state.getPayments().iterator();
            while (paymentIterator.hasNext()) {
                SalePayment p = paymentIterator.next();
                if (modeTotals.containsKey(p.getModeId())) {
                    HashMap<String, Double> hashMap = modeTotals;
                    String key = p.getModeId();
                    Double d = modeTotals.get(p.getModeId());
                    d.doubleValue();
                    hashMap.put(key, d + p.getAmount());
                } else {
                    modeTotals.put(p.getModeId(), p.getAmount());
                }
            }
            // Both lookups below scan the same entries with comparators that compare only the
            // values, so they select the same entry: one read gives its key, the other its amount.
            if (!(modeTotals.isEmpty())) {
                Comparator<Map.Entry<String, Double>> modeComparator =
                        (first, second) -> PaymentModeComparator.INSTANCE.invoke(first, second);
                Map.Entry<String, Double> modeEntry = (Map.Entry<String, Double>) ListOps
                        .maxWithOrNull(
                                modeTotals.entrySet(),
                                modeComparator);
                topPaymentMode = modeEntry != null ? modeEntry.getKey() : null;


                Comparator<Map.Entry<String, Double>> amountComparator =
                        (first, second) -> ModeAmountComparator.INSTANCE.invoke(first, second);
                Map.Entry<String, Double> amountEntry = (Map.Entry<String, Double>) ListOps
                        .maxWithOrNull(
                                modeTotals.entrySet(),
                                amountComparator);
                Double amount = amountEntry != null ? amountEntry.getValue() : null;
                NullChecks.checkNotNull(amount);
                topPaymentAmount = amount;

            }
        }

        /**
         * Orders payment-mode entries by their Double total; INSTANCE is the shared instance
         * addSale uses, and the Object overload casts its arguments and delegates to the typed
         * invoke.
         */
        public static final class PaymentModeComparator extends FunctionBase
                implements DefinitionFactory {
            public static final PaymentModeComparator INSTANCE;

            static {
                INSTANCE = new PaymentModeComparator();
            }

            public PaymentModeComparator() {
                super(2);
            }

            public final Integer invoke(Map.Entry<String, Double> e1,
                                        Map.Entry<String, Double> e2) {
                return Double.compare(
                        e1.getValue().doubleValue(),
                        e2.getValue().doubleValue());
            }

            @Override
            public Object invoke(Object first, Object second) {
                return invoke((Map.Entry<String, Double>) first, (Map.Entry<String, Double>) second);
            }
        }

        /**
         * Same value ordering as PaymentModeComparator; addSale uses it to read the winning amount
         * rather than the winning key.
         */
        public static final class ModeAmountComparator extends FunctionBase
                implements DefinitionFactory {
            public static final ModeAmountComparator INSTANCE;

            static {
                INSTANCE = new ModeAmountComparator();
            }

            public ModeAmountComparator() {
                super(2);
            }

            public final Integer invoke(Map.Entry<String, Double> e1,
                                        Map.Entry<String, Double> e2) {
                return Double.compare(
                        e1.getValue().doubleValue(),
                        e2.getValue().doubleValue());
            }

            @Override
            public Object invoke(Object first, Object second) {
                return invoke((Map.Entry<String, Double>) first, (Map.Entry<String, Double>) second);
            }
        }

        public final void setTopItemName(String topItemName) {
            this.topItemName = topItemName;
        }

        public final void setTopTableId(String topTableId) {
            this.topTableId = topTableId;
        }

        public final void setTopTableCount(int topTableCount) {
            this.topTableCount = topTableCount;
        }

        public final void setTotalDiscount(double totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public final void setProfit(double profit) {
            this.profit = profit;
        }

        public final void setNetProfit(double netProfit) {
            this.netProfit = netProfit;
        }

        public final void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public final void setTotalTax(double totalTax) {
            this.totalTax = totalTax;
        }

        public final int getSaleCount() {
            return saleCount;
        }

        public final String getTopCategory() {
            return topCategory;
        }

        public final String getTopCustomerId() {
            return topCustomerId;
        }

        public final double getTopCustomerAmount() {
            return topCustomerAmount;
        }

        public final String getTopPaymentMode() {
            return topPaymentMode;
        }

        public final double getTopPaymentAmount() {
            return topPaymentAmount;
        }

        public final double getTopItemQuantity() {
            return topItemQuantity;
        }

        public final String getTopItemName() {
            return topItemName;
        }

        public final String getTopTableId() {
            return topTableId;
        }

        public final int getTopTableCount() {
            return topTableCount;
        }

        public final double getTotalDiscount() {
            return totalDiscount;
        }

        public final double getProfit() {
            return profit;
        }

        public final double getNetProfit() {
            return netProfit;
        }

        public final double getTotalAmount() {
            return totalAmount;
        }

        public final double getTotalTax() {
            return totalTax;
        }

        public final void setSaleCount(int saleCount) {
            this.saleCount = saleCount;
        }

        public final void setTopCategory(String topCategory) {
            this.topCategory = topCategory;
        }

        public final void setCategoryItemCount(int categoryItemCount) {
            this.categoryItemCount = categoryItemCount;
        }

        public final void setTopCustomerId(String topCustomerId) {
            this.topCustomerId = topCustomerId;
        }

        public final void setTopCustomerAmount(double topCustomerAmount) {
            this.topCustomerAmount = topCustomerAmount;
        }

        public final void setTopItemQuantity(double topItemQuantity) {
            this.topItemQuantity = topItemQuantity;
        }

        /**
         * Lists inventory variants with a positive stock value, highest value first, capped at
         * five. Reads the shared StateValue.allItemsList on each call and returns an empty list
         * when it is null; variants with zero or negative value are left out. Lists longer than
         * five are cut with subList, which returns a view of the sorted list.
         */
        public final List<StockValueItem> getTopStockList() {
            List<StockValueItem> entries = new ArrayList<>();
            if (StateValue.allItemsList != null) {
                for (Items item: StateValue.allItemsList) {
                    for (FirestoreVariant variant: item.getPrice_unit()) {
                        double value = RemainingStocksReportFragment.stockValue(item, variant);
                        if (value > 0.0) {
                            entries.add(new StockValueItem(item, variant, value));
                        }
                    }
                }
            }
            List<StockValueItem> sorted = ListOps
                    .toList(
                            ListOps.sortedWith(entries, new StockComparator<>()));
            return sorted.size() > 5 ? sorted.subList(0, 5) : sorted;
        }

        // Orders by stock value, highest first
        public static final class StockComparator<T> implements Comparator<StockValueItem> {
            @Override
            public final int compare(StockValueItem a, StockValueItem b) {
                return ValueComparisons.compareValues(b.getStockValue(), a.getStockValue());
            }
        }

        /**
         * Turns StateValue.lowStock into LowStockItems: each key is split on "__" into its first
         * two parts, and the map value becomes the quantity. key.get(1) requires every key to
         * yield at least two parts. The list is sorted with LowStockComparator (highest quantity
         * first), passed through ListOps.reversed, and cut to at most five.
         */
        public final List<LowStockItem> getLowStockList() {
            List<LowStockItem> lowList = new ArrayList<>();

            if (StateValue.lowStock != null) {
                for (Map.Entry<String, Float> entry: StateValue.lowStock.entrySet()) {
                    List<String> key = StringUtilsKt.split(
                            entry.getKey(),
                            new String[] { "__" },
                            false,
                            0,
                            6,
                            null);
                    lowList.add(new LowStockItem(key.get(0),
                                                 key.get(1),
                                                 entry.getValue().floatValue()));
                }
            }

            List<LowStockItem> result = ListOps.toList(
                    ListOps.reversed(
                            ListOps.toList(
                                    ListOps.sortedWith(lowList, new LowStockComparator<>()))));

            return result.size() > 5 ? result.subList(0, 5) : result;
        }

        // Orders by quantity, highest first
        public static final class LowStockComparator<T> implements Comparator<LowStockItem> {
            @Override
            public final int compare(LowStockItem a, LowStockItem b) {
                return ValueComparisons.compareValues(b.getQuantity(), a.getQuantity());
            }
        }

        /**
         * Builds CartItems from StateValue.expiredStock by splitting each key on "__" the same
         * way, but applies no sorting, so the first five entries in the map's iteration order are
         * returned.
         */
        public final List<CartItem> getExpiredStockList() {
            List<CartItem> expiredList = new ArrayList<>();

            if (StateValue.expiredStock != null) {
                for (Map.Entry<String, String> entry: StateValue.expiredStock.entrySet()) {
                    List<String> key = StringUtilsKt.split(
                            entry.getKey(),
                            new String[] { "__" },
                            false,
                            0,
                            6,
                            null);

                    expiredList.add(new CartItem(key.get(0),
                                                 key.get(1),
                                                 entry.getValue()));
                }
            }

            return expiredList.size() > 5 ? expiredList.subList(0, 5) : expiredList;
        }
    }

    /**
     * Folds the given sales into a new OverviewData, also stored in the data field. A first pass
     * accumulates sums and per-key tallies in LinkedHashMaps; their insertion order lets the later
     * max searches keep the first key seen on ties. A second phase picks the winners. An empty
     * list yields zero totals, topItemName "-", topCategory "", null customer and table ids, and
     * zero amounts and counts.
     */
    public final OverviewData buildSummary(List<Sale> sales) {
        data = new OverviewData();
        Map<String, StockItemSummary> stockMap = new LinkedHashMap<>();
        Map<String, CategoryItemSummary> categoryMap = new LinkedHashMap<>();
        Map<String, Double> customerTotals = new LinkedHashMap<>();
        Map<String, Integer> tableCounts = new LinkedHashMap<>();

        Iterator<Sale> iterator = sales.iterator();

        while (iterator.hasNext()) {
            Sale p = iterator.next();
            data.setSaleCount(data.getSaleCount() + 1);
            data.setTotalAmount(data.getTotalAmount() + p.state.getTotalAmount());
            data.setProfit(data.getProfit() + p.state.getProfit());
            data.setNetProfit(data.getNetProfit() + p.state.getProfit());
            data.setTotalTax(data.getTotalTax() + p.state.getTotalTaxAmount());
            data.setTotalDiscount(data.getTotalDiscount() + p.state.getTotalDiscount());
            // Customer totals add the sale's total amount under the customer id, only for sales
            // where hasCustomer() holds.
            if (p.state.hasCustomer()) {
                double total = customerTotals.containsKey(p.state.getCustomerId())
                        ? customerTotals.get(p.state.getCustomerId()) : 0.0;
                String customerId = p.state.getCustomerId();
                NullChecks.checkNotNull(customerId);
                customerTotals.put(customerId, total + p.state.getTotalAmount());
            }
            // Table tallies count sales per table id, not amounts.
            if (p.state.getTableId() != null) {
                int tableCount = tableCounts.containsKey(p.state.getTableId())
                        ? tableCounts.get(p.state.getTableId()) : 0;
                String tableId = p.state.getTableId();
                NullChecks.checkNotNull(tableId);
                tableCounts.put(tableId, tableCount + 1);
            }
            Collection<SalePayment> payments = p.state.getPayments();
            // addSale is skipped for sales whose payment collection is null or empty, because it
            // iterates getPayments() directly.
            boolean isEmpty = payments == null || payments.isEmpty();
            if (!isEmpty) {
                data.addSale(p);
            }
            // For each item line, quantities add up under the item id (lines of 2 and 4 for one id
            // give 6). The item id also joins its category's set, so a category counts each
            // distinct item once, however many lines repeat it.
            for (SaleItem item: p.state.getItems()) {
                CategoryItemSummary category;
                // The summary takes its name from the first line seen for that item id; later
                // lines only add quantity.
                StockItemSummary stockItem = stockMap.containsKey(item.getItemId())
                        ? stockMap.get(item.getItemId())
                        : new StockItemSummary(item.getItemId(), item.getItemName(), 0.0);
                NullChecks.checkNotNull(stockItem);
                stockItem.setQuantity(stockItem.getQuantity() + item.getQuantity());
                stockMap.put(item.getItemId(), stockItem);

                if (categoryMap.containsKey(item.getCategoryId())) {
                    CategoryItemSummary catItem = categoryMap.get(item.getCategoryId());
                    NullChecks.checkNotNull(catItem);
                    category = catItem;
                } else {
                    category = new CategoryItemSummary(item.getCategoryId(), EmptySets.emptySet());
                }

                category.setItemIds(SetOps.plus(category.getItemIds(), item.getItemId()));
                categoryMap.put(item.getCategoryId(), category);
            }
        }

        // Item with the highest sold quantity; the first one wins on ties
        List<StockItemSummary> stockList = ListOps
                .toList(
                        stockMap.values());
        StockItemSummary topItem = null;
        Iterator<StockItemSummary> stockIterator = stockList.iterator();
        if (stockIterator.hasNext()) {
            topItem = stockIterator.next();
            double maxQuantity = topItem.getQuantity();
            while (stockIterator.hasNext()) {
                StockItemSummary candidate = stockIterator.next();
                double quantity = candidate.getQuantity();
                if (Double.compare(maxQuantity, quantity) < 0) {
                    topItem = candidate;
                    maxQuantity = quantity;
                }
            }
        }
        data.setTopItemQuantity(topItem != null ? topItem.getQuantity() : 0.0);
        String topItemName = topItem != null ? topItem.getName() : null;
        data.setTopItemName(topItemName != null ? topItemName : "-");

        // Category with the most distinct items
        List<CategoryItemSummary> catList = ListOps
                .toList(
                        categoryMap.values());
        CategoryItemSummary topCat = null;
        Iterator<CategoryItemSummary> catIterator = catList.iterator();
        if (catIterator.hasNext()) {
            topCat = catIterator.next();
            int maxSize = topCat.getItemIds().size();
            while (catIterator.hasNext()) {
                CategoryItemSummary candidate = catIterator.next();
                int size = candidate.getItemIds().size();
                if (maxSize < size) {
                    topCat = candidate;
                    maxSize = size;
                }
            }
        }
        // topCategory holds the category id, and categoryItemCount the number of distinct items in
        // that category.
        String topCategoryId = topCat != null ? topCat.getCategoryId() : null;
        data.setTopCategory(topCategoryId != null ? topCategoryId : "");
        Set<String> topCatItems = topCat != null ? topCat.getItemIds() : null;
        data.setCategoryItemCount(topCatItems != null ? topCatItems.size() : 0);

        // Customer with the largest summed amount; strict comparison keeps the first inserted
        // customer on ties.
        Map.Entry<String, Double> topCustomer = null;
        Iterator<Map.Entry<String, Double>> customerIterator = customerTotals.entrySet().iterator();
        if (customerIterator.hasNext()) {
            topCustomer = customerIterator.next();
            double maxTotal = topCustomer.getValue();
            while (customerIterator.hasNext()) {
                Map.Entry<String, Double> candidate = customerIterator.next();
                double total = candidate.getValue();
                if (Double.compare(maxTotal, total) < 0) {
                    topCustomer = candidate;
                    maxTotal = total;
                }
            }
        }
        data.setTopCustomerId(topCustomer != null ? topCustomer.getKey() : null);

        // Repeats the search above over the same entries, so it lands on the same customer and
        // stores that customer's total.
        Map.Entry<String, Double> topCustomerAmount = null;
        Iterator<Map.Entry<String, Double>> amountIterator = customerTotals.entrySet().iterator();
        if (amountIterator.hasNext()) {
            topCustomerAmount = amountIterator.next();
            double maxTotal = topCustomerAmount.getValue();
            while (amountIterator.hasNext()) {
                Map.Entry<String, Double> candidate = amountIterator.next();
                double total = candidate.getValue();
                if (Double.compare(maxTotal, total) < 0) {
                    topCustomerAmount = candidate;
                    maxTotal = total;
                }
            }
        }
        data.setTopCustomerAmount(topCustomerAmount != null ? topCustomerAmount.getValue() : 0.0);

        // Table used by the most sales; the first table seen wins ties.
        Map.Entry<String, Integer> topTable = null;
        Iterator<Map.Entry<String, Integer>> tableIterator = tableCounts.entrySet().iterator();
        if (tableIterator.hasNext()) {
            topTable = tableIterator.next();
            int maxCount = topTable.getValue();
            while (tableIterator.hasNext()) {
                Map.Entry<String, Integer> candidate = tableIterator.next();
                int count = candidate.getValue();
                if (maxCount < count) {
                    topTable = candidate;
                    maxCount = count;
                }
            }
        }
        data.setTopTableId(topTable != null ? topTable.getKey() : null);

        // Same search again, storing the winning table's sale count.
        Map.Entry<String, Integer> topTableCount = null;
        Iterator<Map.Entry<String, Integer>> tableCountIterator = tableCounts.entrySet().iterator();
        if (tableCountIterator.hasNext()) {
            topTableCount = tableCountIterator.next();
            int maxCount = topTableCount.getValue();
            while (tableCountIterator.hasNext()) {
                Map.Entry<String, Integer> candidate = tableCountIterator.next();
                int count = candidate.getValue();
                if (maxCount < count) {
                    topTableCount = candidate;
                    maxCount = count;
                }
            }
        }
        data.setTopTableCount(topTableCount != null ? topTableCount.getValue() : 0);

        return data;
    }

    /**
     * Fetches sales from start minus the range length up to end, covering the selected range and
     * an equally long window before it. Example: start 1000 and end 1600 give a duration of 600
     * and a fetch from 400 to 1600. The result is processed on an AsyncTask thread, with start
     * passed both as the split point and as the lower bound of the second window.
     */
    public final void computeSummaries(final ResultCallback<ValuePair<OverviewData, OverviewData>> callback) {
        SampleSaleProvider provider = SampleSaleProvider.INSTANCE;
        final long start = provider.getRangeStart();
        final long end = provider.getRangeEnd();
        final long duration = end - start;
        provider.fetchSalesBetween(start - duration, end,
                                   new SalesListener() {
                                       @Override
                                       public void onSales(List<Sale> result) {
                                           AsyncTask.execute(() -> computeWindows(OverviewReportTab.this,
                                                                                  result,
                                                                                  start,
                                                                                  start,
                                                                                  callback));
                                       }
                                   });
    }

    // Sales before splitTs form the first summary, sales from startTs on the second
    private static final void computeWindows(OverviewReportTab tab,
                                             List<Sale> sales,
                                             long splitTs,
                                             long startTs,
                                             ResultCallback<ValuePair<OverviewData, OverviewData>> callback) {
        // Runs off the main thread. With splitTs equal to startTs, as computeSummaries passes
        // them, each sale lands in exactly one list: createdClientTs 999 goes to the first and
        // 1000 to the second. No end timestamp is checked here, so the upper bound comes from the
        // fetch range.
        List<Sale> prevSales = new ArrayList<>();
        Iterator<Sale> iterator = sales.iterator();
        while (iterator.hasNext()) {
            Sale sale = iterator.next();
            boolean skip = sale.state.getCreatedClientTs() >= splitTs;
            if (!skip) {
                prevSales.add(sale);
            }
        }
        // Each computeFor call builds a fresh OverviewData, so the two summaries share no state,
        // though tab.data ends up pointing at the second one.
        OverviewData priorData = computeFor(tab, ListOps.toList(prevSales));

        List<Sale> curSales = new ArrayList<>();
        Iterator<Sale> iterator2 = sales.iterator();
        while (iterator2.hasNext()) {
            Sale sale = iterator2.next();
            boolean keep = sale.state.getCreatedClientTs() >= startTs;
            if (keep) {
                curSales.add(sale);
            }
        }
        OverviewData mainData = computeFor(tab, ListOps.toList(curSales));
        setCurrentData(tab, priorData);
        setPreviousData(tab, mainData);

        // Posting to the main looper makes the callback run on the UI thread, after both fields
        // have been set.
        new Handler(Looper.getMainLooper()).post(() -> notifyCallback(callback, tab));
    }

    /**
     * Reads the two stored summaries back from the tab and passes them as a pair in currentData,
     * previousData order.
     */
    private static final void notifyCallback(ResultCallback<ValuePair<OverviewData, OverviewData>> callback,
                                             final OverviewReportTab tab) {
        OverviewData first = getCurrentData(tab);
        NullChecks.checkNotNull(first);
        OverviewData second = getPreviousData(tab);
        NullChecks.checkNotNull(second);
        callback.onResult(new ValuePair<>(first, second));
    }

    /**
     * Static helpers through which computeWindows and notifyCallback reach the tab's summary
     * builder and its two fields.
     */
    public static final OverviewData computeFor(OverviewReportTab tab, List<Sale> sales) {
        return tab.buildSummary(sales);
    }

    public static final OverviewData getCurrentData(OverviewReportTab tab) {
        return tab.currentData;
    }

    public static final OverviewData getPreviousData(OverviewReportTab tab) {
        return tab.previousData;
    }

    public static final void setCurrentData(OverviewReportTab tab, OverviewData value) {
        tab.currentData = value;
    }

    public static final void setPreviousData(OverviewReportTab tab, OverviewData value) {
        tab.previousData = value;
    }

    /**
     * Answers synchronously on the caller's thread when both summaries are already stored;
     * otherwise it starts a fetch, and the callback runs later on the main thread. Nothing here
     * clears the stored pair, so once computed, the same summaries are returned.
     */
    public final void fetchSummary(ResultCallback<ValuePair<OverviewData, OverviewData>> callback) {
        if (currentData != null && previousData != null) {
            callback.onResult(new ValuePair<>(currentData, previousData));
        } else {
            computeSummaries(callback);
        }
    }

    @Override
    public String getTitle() {
        return "overview";
    }

    @Override
    public int getIconResId() {
        return ReportConstants.OVERVIEW_ICON;
    }

    @Override
    public Fragment createFragment() {
        return OverViewReportFragment.factory.create();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
