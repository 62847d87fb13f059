/*
 * Turns Bill records into grouped, sortable sections for a RecyclerView. addSale converts each
 * bill into a TimelineItem and appends it to the group for its date; rebuildGroups then orders the
 * groups, totals each one, works out its share of the grand total and refills the pair list the
 * adapter was built on. toggleGroup and applySort both end in rebuildGroups, and groups needing
 * customer details get a name from a local cache or a remote lookup.
 */
package com.synevik.library;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Bill;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SalesGroupPresenter implements GroupToggleListener {


    /**
     * Insertion-ordered store of all sales; SaleGroupKey equality decides which sales share a
     * group.
     */
    public LinkedHashMap<SaleGroupKey, ArrayList<TimelineItem>> groupedSales = new LinkedHashMap<>();
    public ArrayList<Object> rows = new ArrayList<>();
    public HashMap<String, SaleGroupKey> groupsByKey = new HashMap<>();
    public RecyclerView recyclerView;
    public SalesAdapter adapter;
		public Context context;

    public int currentType = 0;
    public int totalCount = 0;
    /**
     * The adapter holds this very list from the constructor on, so rebuildGroups must clear and
     * refill it in place, not replace it.
     */
    public ArrayList<Pair<SaleGroupKey, ArrayList<TimelineItem>>> sortedGroups = new ArrayList<>();


    public SalesGroupPresenter(Context context,RecyclerView recyclerView, int currentType) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter =  new SalesAdapter(context, sortedGroups,0, this);
        recyclerView.setAdapter(adapter);
        this.recyclerView = recyclerView;
				this.context = context;
    }

		@Override public void toggleGroup(SaleGroupKey group,boolean isExpand) {
			// Ignored while recyclerView.isComputingLayout() returns true; otherwise the whole list is rebuilt
			// with the current sort.
			if (!recyclerView.isComputingLayout()) {
				group.expanded = isExpand;
				applySort(currentType, false);
			}
		}

		public void addSale(String date, boolean isPaid, Bill bill) {
        TimelineItem e = new TimelineItem();
				e.setRating(bill.getTotal());
				e.setLabel(formatSaleTitle(bill));
        e.setCategory(date);
				e.setDescription(bill.getReceiptId());
				e.setDate(bill.getcAt());
				e.setFooter(bill.getMode());
				e.setNote(safeBillNumber(bill));

				SaleGroupKey key = new SaleGroupKey(date);
        key.setPaid(isPaid);

        // An existing group is removed and put back, so it moves to the end of the insertion order
        // and the map keeps its existing key instance.
        if(groupedSales.get(key) != null) {
            ArrayList<TimelineItem> s = groupedSales.get(key);
            // Using the stored key keeps its expanded flag and name, which a fresh key would not
            // carry.
            for (SaleGroupKey k : groupedSales.keySet()) {
                if (k.equals(key)) {
                    key = k;
                    break;
                }
            }
            groupedSales.remove(key);
            // The latest sale's paid flag replaces the group's earlier one.
            key.setPaid(isPaid);
            s.add(e);
            groupedSales.put(key,s);
        }else {
            SaleGroupKey keyNew = new SaleGroupKey(date);
            keyNew.setPaid(isPaid);
            ArrayList<TimelineItem> list1 = new ArrayList<>();
            list1.add(e);
            groupedSales.put(keyNew, list1);
        }

    }


		public final void rebuildGroups(int type) {
			Log.d("LOG", "TYPE " + type);

			totalCount = 0;

			rows.clear();

			List<Map.Entry<SaleGroupKey, ArrayList<TimelineItem>>> entries =
					new ArrayList<>(groupedSales.entrySet());

			// Сortiramo input (po id)
			if (type == 1) {
				// Type 1 orders by user id high to low, type 2 by count high to low, any other
				// type by user id ascending; the sort is stable, so ties keep insertion order.
				Collections.sort(entries,
						new Comparator<Map.Entry<SaleGroupKey, ArrayList<TimelineItem>>>() {
							@Override public int compare(
									Map.Entry<SaleGroupKey, ArrayList<TimelineItem>> a,
									Map.Entry<SaleGroupKey, ArrayList<TimelineItem>> b) {
								return b.getKey().getUserId().compareTo(a.getKey().getUserId());
							}
						});
			}
			/**
			 * По кол-ву
			 */
			else if (type == 2) {
				Collections.sort(entries,
						new Comparator<Map.Entry<SaleGroupKey, ArrayList<TimelineItem>>>() {
							@Override public int compare(
									Map.Entry<SaleGroupKey, ArrayList<TimelineItem>> a,
									Map.Entry<SaleGroupKey, ArrayList<TimelineItem>> b) {
								return Integer.compare(b.getKey().getCount(), a.getKey().getCount());
							}
						});
			} else {
				Collections.sort(entries,
						new Comparator<Map.Entry<SaleGroupKey, ArrayList<TimelineItem>>>() {
							@Override public int compare(
									Map.Entry<SaleGroupKey, ArrayList<TimelineItem>> a,
									Map.Entry<SaleGroupKey, ArrayList<TimelineItem>> b) {
								return a.getKey().getUserId().compareTo(b.getKey().getUserId());
							}
						});
			}

			Map<SaleGroupKey, ArrayList<TimelineItem>> sortedGroups =
					new LinkedHashMap<>();
        // record amount
			for (Map.Entry<SaleGroupKey, ArrayList<TimelineItem>> entry : entries) {
				entry.getKey().setAmount(sumAmounts(entry.getValue()));
				Collections.sort(entry.getValue());
				sortedGroups.put(entry.getKey(), entry.getValue());
			}

			double totalAmountAllGroups = 0.0;

			for (Map.Entry<SaleGroupKey, ArrayList<TimelineItem>> entry : sortedGroups.entrySet()) {
				// totalCount covers every item in every group, collapsed ones included.
				totalCount += entry.getValue().size();
				totalAmountAllGroups += sumAmounts(entry.getValue());
				rows.add(entry.getKey());

				if (entry.getKey().expanded) {
					rows.addAll(entry.getValue());
				}
			}

			for (Map.Entry<SaleGroupKey, ArrayList<TimelineItem>> entry : sortedGroups.entrySet()) {
				Collections.sort(entry.getValue());
        double total = sumAmounts(entry.getValue());
        entry.getKey().setAmount(total);
				// The share is truncated toward zero: a total of 33.3 out of 100 gives 33, and
				// totals 30 and 70 give 30 and 70. If the grand total is 0, 0/0 is NaN and the
				// cast yields 0.
				entry.getKey().setPercent(
						(int) (float) ((total / totalAmountAllGroups) * 100));

				SaleGroupKey key = entry.getKey();

				// The remote path finishes after this method returns and refreshes the adapter
				// itself.
				if (key.needsCustomerInfo()) {
          loadCustomerInfo(key, context);
				}
			}


      this.sortedGroups.clear();
      for (SaleGroupKey s : sortedGroups.keySet()) {
        this.sortedGroups.add(new Pair<>(s, sortedGroups.get(s)));
      }



      adapter.refresh();
		}


		/**
		 * Sets the key's name to name, a newline, then email. A cached string loses its first and
		 * last characters, then is split on commas and each part on '=', so {name=N, email=E}
		 * yields name N and email E; any exception while parsing falls back to the remote lookup.
		 */
		public void loadCustomerInfo(SaleGroupKey key, Context context) {
			String id = key.getUserId();
			if (LocalSave.getsaveByUserID(context, id) != null) {
				String customer = LocalSave.getsaveByUserID(context, id);
				customer = customer.substring(1, customer.length() - 1);
				String[] customers = customer.split(",");
				Map<String, Object> map = new HashMap<>();
				try {
					for (String s : customers) {
						String[] d = s.split("=");
						// A part with no '=' makes d[1] throw, which sends control to the catch
						// below.
						map.put(d[0].trim(), d[1].trim());
					}

					if (map.get("email") != null && map.get("name") != null) {
						key.setName(map.get("name") + "\n" + map.get("email"));
					}

				} catch (Exception e) {
					Map<String, String> data = new HashMap<>();
					data.put("id", id);
					com.google.firebase.functions.a.l()
							.k("getUserName")
							.call(data)
							.continueWith(new Continuation<a23, String>() {
								@Override
								public String then(Task<a23> task) throws Exception {
									Map<String, Object> ad = (Map<String, Object>) task.getResult()
											.getData();
									// Only a code of 200 with non-null data is cached under the
									// user id as the map's toString text, which for the usual
									// {k=v, k=v} form matches the parse above.
									if (ad.get("code")
											.toString()
											.equalsIgnoreCase("200")) {
										if (ad.get("data") != null) {
											Map<String, Object> user = (Map<String, Object>) ad.get("data");
											LocalSave.saveByUserID(context, user.toString(), id);

											if (user.get("email") != null && user.get("name") != null) {
                        key.setName(user.get("name") + "\n" + user.get("email"));
                        // The name arrives after rebuildGroups has already refreshed, so a second
                        // refresh shows it.
                        adapter.refresh();
											}
										}
									}

									return task.getResult()
											.getData()
											.toString();
								}
							});
				}
			} else {
				// Nothing cached for this id, so the same remote lookup runs directly.
				Map<String, String> data = new HashMap<>();
				data.put("id", id);
				com.google.firebase.functions.a.l()
						.k("getUserName")
						.call(data)
						.continueWith(new Continuation<a23, String>() {
							@Override
							public String then(Task<a23> task) throws Exception {
								Map<String, Object> ad = (Map<String, Object>) task.getResult()
										.getData();
								if (ad.get("code")
										.toString()
										.equalsIgnoreCase("200")) {
									if (ad.get("data") != null) {
										Map<String, Object> user = (Map<String, Object>) ad.get("data");
										LocalSave.saveByUserID(context, user.toString(), id);

										if (user.get("email") != null && user.get("name") != null) {
                      key.setName(user.get("name") + "\n" + user.get("email"));
                      adapter.refresh();
										}
									}
								}

								return task.getResult()
										.getData()
										.toString();
							}
						});
			}
		}


		/**
		 * Returns the bill number, or an empty string when it is null, so titles never show null.
		 */
		public final String safeBillNumber(Bill bill) {
			String number = bill.getBillNumber() != null ? bill.getBillNumber() : "";
			return number;
		}

    /**
     * The creation time uses pattern dd MMM yyyy - h:mm a in the US locale, so month names are
     * English, and the bill number follows with no separator.
     */
    public final String formatSaleTitle(Bill bill) {
      String title;
      if (bill.getcAt() != null) {
        title = new SimpleDateFormat("dd MMM yyyy - h:mm a", Locale.US).format(
          bill.getcAt().toDate()) + safeBillNumber(bill);
      } else {
        title = context.getString(ReportConstants.NO_DATE_TEXT) + safeBillNumber(bill);
      }
      return title;
    }

		/**
		 * Adds up each item's rating, which addSale sets to the bill total; an empty list gives
		 * 0.0.
		 */
		public final double sumAmounts(ArrayList<TimelineItem> items) {
			double total = 0.0;
			for (TimelineItem i : items)
				total += i.getRating();
			return total;
		}


    /**
     * The type is stored so later toggles rebuild with the same order.
     */
    public void applySort(int type, boolean isexp) {
        currentType = type;
        rebuildGroups(type);
			adapter.refresh();
    }
}
