/*
 * Keeps a receipt screen's view state fed from Firestore queries over the current day: a live
 * listener for storefront orders, a live listener for the latest invoices, and a one-shot page
 * fetch for older invoices. The invoice listener and loadOlderInvoices share the lastDocument
 * cursor. The listener sets the cursor when a page is full and the fetch advances it, so
 * loadOlderInvoices does nothing until a full first page has arrived. Results reach observers
 * through the four MutableLiveData fields via postValue. Each listen call removes its previous
 * registration before adding a new one, and y() removes both before delegating to the superclass.
 */
package com.eldevio.pos.receipt.viewmodels;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.e;
import com.synevik.library.ad2;
import com.google.android.gms.tasks.Task;
import androidx.lifecycle.MutableLiveData;
import com.google.firebase.firestore.DocumentSnapshot;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.google.firebase.firestore.QuerySnapshot;
import kotlin.collections.CollectionsKt;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.synevik.library.wf8;
import com.google.firebase.firestore.ListenerRegistration;
import kotlin.jvm.functions.Function1;
import com.eldevio.pos.common.helper.CrashlyticsReff;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.common.model.storefront.SfOrder;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class ReceiptBaseViewModel extends wf8 {
  /**
   * Held so that a repeated listenTodayInvoices call or y() can remove the current registration;
   * it is null until the first listen.
   */
  public ListenerRegistration invoiceListener;

  /**
   * Paging cursor: the last document of the most recent full page, or null when the last page was
   * short, which makes loadOlderInvoices return at once.
   */
  public DocumentSnapshot lastDocument;

  public ListenerRegistration orderListener;

  public final MutableLiveData<List<Invoice>> invoicesLiveData = new MutableLiveData<List<Invoice>>();

  public final MutableLiveData<List<SfOrder>> ordersLiveData = new MutableLiveData<List<SfOrder>>();

  /**
   * Count of orders in the latest order snapshot whose status is missing or equals "pending",
   * ignoring case.
   */
  public final MutableLiveData<Integer> pendingOrderCount = new MutableLiveData<Integer>();

  /**
   * True when any invoice in the latest live snapshot has a null getTs(); false on an empty or
   * null result.
   */
  public final MutableLiveData<Boolean> missingTimestamp = new MutableLiveData<Boolean>();

  /**
   * With all false, only documents whose by field matches the e2() value of the user object from
   * FirebaseAuth are queried; if that object is null, checkNotNull throws.
   */
  public final void listenTodayOrders(String businessId, boolean all) {
    Intrinsics.checkNotNullParameter(businessId, "businessId");
    Calendar cal = Calendar.getInstance();
    Calendar cal2 = Calendar.getInstance();
    // Calendar fields 1, 2, 5 and 14 are YEAR, MONTH, DAY_OF_MONTH and MILLISECOND. Only the time
    // of day is replaced, so both bounds stay on the current date.
    cal.set(cal.get(1), cal.get(2), cal.get(5), 0, 0, 0);
    cal.set(14, 0);
    cal2.set(cal2.get(1), cal2.get(2), cal2.get(5), 23, 59, 59);
    cal2.set(14, 999);
    // The day bounds are fixed when the query is built, so a listener left running past midnight
    // keeps the previous day's range until listenTodayOrders is called again.
    com.google.firebase.firestore.e q = Reff.getStoreFrontOrders(businessId).O("cAt", cal.getTime()).Q("cAt", cal2.getTime());
    Intrinsics.checkNotNullExpressionValue(q, "getStoreFrontOrders(busi…OrEqualTo(\"cAt\", d2.time)");
    if (!all) {
      ad2 user = FirebaseAuth.getInstance().i();
      Intrinsics.checkNotNull(user);
      q = q.M("by", user.e2());
      Intrinsics.checkNotNullExpressionValue(q, "q.whereEqualTo(\"by\", Fir…ance().currentUser!!.uid)");
    }
    // Removing the old registration first keeps a single live order listener; without it, repeated
    // calls would stack listeners that all post into ordersLiveData.
    ListenerRegistration listener = this.orderListener;
    if (listener != null) {
      listener.remove();
    }
    final ReceiptBaseViewModel receiptBaseViewModel = this;
    ListenerRegistration registration = q.x("cAt", e.b.DESCENDING).d((querySnapshot, firebaseFirestoreException) ->
        ReceiptBaseViewModel.onOrdersSnapshot(receiptBaseViewModel, querySnapshot, firebaseFirestoreException));
    this.orderListener = registration;
  }

  /**
   * Uses the same day bounds and by filter as listenTodayOrders, but the 12 passed to t() matches
   * the full-page size that onInvoicesSnapshot checks before setting the cursor.
   */
  public final void listenTodayInvoices(String businessId, boolean all) {
    Intrinsics.checkNotNullParameter(businessId, "businessId");
    Calendar cal = Calendar.getInstance();
    Calendar cal2 = Calendar.getInstance();
    cal.set(cal.get(1), cal.get(2), cal.get(5), 0, 0, 0);
    cal.set(14, 0);
    cal2.set(cal2.get(1), cal2.get(2), cal2.get(5), 23, 59, 59);
    cal2.set(14, 999);
    com.google.firebase.firestore.e q = Reff.getBusinessReceipt(businessId).O("cAt", cal.getTime()).Q("cAt", cal2.getTime());
    Intrinsics.checkNotNullExpressionValue(q, "getBusinessReceipt(busin…OrEqualTo(\"cAt\", d2.time)");
    if (!all) {
      ad2 user = FirebaseAuth.getInstance().i();
      Intrinsics.checkNotNull(user);
      q = q.M("by", user.e2());
      Intrinsics.checkNotNullExpressionValue(q, "q.whereEqualTo(\"by\", Fir…ance().currentUser!!.uid)");
    }
    ListenerRegistration listener = this.invoiceListener;
    if (listener != null) {
      listener.remove();
    }
    final ReceiptBaseViewModel receiptBaseViewModel = this;
    ListenerRegistration registration = q.x("cAt", e.b.DESCENDING).t(12L).d((querySnapshot, firebaseFirestoreException) ->
        ReceiptBaseViewModel.onInvoicesSnapshot(receiptBaseViewModel, querySnapshot, firebaseFirestoreException));
    this.invoiceListener = registration;
  }

  /**
   * Appends the next page after lastDocument to the invoices already posted, and does nothing when
   * lastDocument is null. Requires invoicesLiveData to hold a list already, because appendInvoices
   * calls checkNotNull on it.
   */
  public final void loadOlderInvoices(String businessId, boolean all) {
    Intrinsics.checkNotNullParameter(businessId, "businessId");
    if (this.lastDocument == null) {
      return;
    }
    Calendar cal = Calendar.getInstance();
    Calendar cal2 = Calendar.getInstance();
    cal.set(cal.get(1), cal.get(2), cal.get(5), 0, 0, 0);
    cal.set(14, 0);
    cal2.set(cal2.get(1), cal2.get(2), cal2.get(5), 23, 59, 59);
    cal2.set(14, 999);
    com.google.firebase.firestore.e q = Reff.getBusinessReceipt(businessId).O("cAt", cal.getTime()).Q("cAt", cal2.getTime());
    Intrinsics.checkNotNullExpressionValue(q, "getBusinessReceipt(busin…OrEqualTo(\"cAt\", d2.time)");
    if (!all) {
      ad2 user = FirebaseAuth.getInstance().i();
      Intrinsics.checkNotNull(user);
      q = q.M("by", user.e2());
      Intrinsics.checkNotNullExpressionValue(q, "q.whereEqualTo(\"by\", Fir…ance().currentUser!!.uid)");
    }
    // Next page of 10 invoices after the last loaded document
    Task task = q.x("cAt", e.b.DESCENDING).C(this.lastDocument).t(10L).l();
    final class OlderInvoicesCallback extends Lambda implements Function1 {
      public OlderInvoicesCallback() {
        super(1);
      }

      /**
       * Example: with 12 invoices shown and 10 returned, lastDocument moves to the 10th new
       * document and 22 invoices are posted; with 4 returned it becomes null and 16 are posted. An
       * empty result reposts the current list and keeps the cursor, so the same page can be
       * requested again.
       */
      public final void appendInvoices(QuerySnapshot snapshots) {
        Object value = getInvoices().getValue();
        Intrinsics.checkNotNull(value);
        List current = (List)(value);
        if (snapshots.isEmpty()) {
          getInvoices().postValue(current);
          return;
        }
        setLastDocument(snapshots.getDocuments().size() == 10 ? (DocumentSnapshot)(CollectionsKt.last(snapshots.getDocuments())) : null);
        List arrayList = new ArrayList();
        Iterator iter = snapshots.iterator();
        while (iter.hasNext()) {
          QueryDocumentSnapshot document = (QueryDocumentSnapshot)(iter.next());
          Object next = document.toObject(Invoice.class);
          Intrinsics.checkNotNullExpressionValue(next, "d.toObject(Invoice::class.java)");
          arrayList.add((Invoice)(next));
        }
        getInvoices().postValue(CollectionsKt.toMutableList(CollectionsKt.plus(current, arrayList)));
      }

      @Override
      public Object invoke(Object p) {
        appendInvoices((QuerySnapshot)(((QuerySnapshot)(p))));
        return Unit.INSTANCE;
      }
    }

    Function1 callback = new OlderInvoicesCallback();
    // Failures are only printed; the invoice list and the cursor stay as they were.
    task.addOnSuccessListener(o -> invokeCallback(callback, o)).addOnFailureListener(error -> logError(error));
  }

  /**
   * An error is logged and otherwise treated like an empty result. The cursor is set
   * only on a full page of 12, and an empty result leaves lastDocument untouched.
   */
  public static final void onInvoicesSnapshot(ReceiptBaseViewModel this$0, QuerySnapshot snapshots, FirebaseFirestoreException fe) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (fe != null) {
      logError(fe);
    }
    if (snapshots != null && !snapshots.isEmpty()) {
      ArrayList arrayList = new ArrayList();
      // Example: 12 documents set the cursor to the 12th; 5 documents set it to null, which
      // disables loadOlderInvoices.
      this$0.lastDocument = snapshots.getDocuments().size() == 12 ? (DocumentSnapshot)(CollectionsKt.last(snapshots.getDocuments())) : null;
      int i = 0;
      Iterator iter = snapshots.iterator();
      while (iter.hasNext()) {
        Object next = iter.next();
        QueryDocumentSnapshot document = (QueryDocumentSnapshot)(next);
        Object value = document.toObject(Invoice.class);
        Intrinsics.checkNotNullExpressionValue(value, "d.toObject(Invoice::class.java)");
        Invoice obj = (Invoice)(value);
        // i works as a flag: a single invoice without a timestamp is enough to post true.
        if(obj.getTs() == null)
          i=1;
        arrayList.add(obj);
      }
      // Each live snapshot replaces the whole list, so any pages appended by loadOlderInvoices are
      // dropped when the listener fires again.
      this$0.invoicesLiveData.postValue(arrayList);
      this$0.missingTimestamp.postValue(Boolean.valueOf(i!=0));
      return;
    }
    this$0.invoicesLiveData.postValue(new ArrayList());
    this$0.missingTimestamp.postValue(Boolean.valueOf(false));
  }

  /**
   * On error the order list is emptied and pendingOrderCount keeps its last value. Example: three
   * documents, one with a null order, one with status "PENDING" and one with status "done", post a
   * list of two and a count of 1.
   */
  public static final void onOrdersSnapshot(ReceiptBaseViewModel this$0, QuerySnapshot snapshots, FirebaseFirestoreException fe) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (fe != null) {
      System.out.println("ee" + fe.getLocalizedMessage());
      this$0.ordersLiveData.postValue(new ArrayList());
      return;
    }
    if (snapshots != null && !snapshots.isEmpty()) {
      // The shared StateValue.ordersList is emptied on each non-empty snapshot; nothing in this
      // method adds to it.
      StateValue.ordersList.clear();
      ArrayList arrayList = new ArrayList();
      int c = 0;
      Iterator iter = snapshots.iterator();
      while (iter.hasNext()) {
        Object next = iter.next();
        QueryDocumentSnapshot orderDoc = (QueryDocumentSnapshot)(next);
        Object value = orderDoc.toObject(SfOrder.class);
        Intrinsics.checkNotNullExpressionValue(value, "d.toObject(SfOrder::class.java)");
        SfOrder obj = (SfOrder)(value);
        // Each document's reference value and id are logged before the null-order check, so
        // documents that get dropped also appear in the log.
        CrashlyticsReff.logMessage("SfOrder", orderDoc.getReference().q(), orderDoc.getId());
        if (obj.getOrder() != null) {
          arrayList.add(obj);
          // Orders without a status count as pending
          if (obj.getStatus() == null || StringsKt.equals(obj.getStatus(), "pending", true)) {
            c += 1;
          }
        } else {
          CrashlyticsReff.logMessage("Non_fault", orderDoc.getReference().q(), "Order Null");
        }
      }
      this$0.ordersLiveData.postValue(arrayList);
      this$0.pendingOrderCount.postValue(c);
      return;
    }
    // An empty or null snapshot clears the list but posts no new pending count.
    this$0.ordersLiveData.postValue(new ArrayList());
  }

  public final MutableLiveData<List<Invoice>> getInvoices() {
    return this.invoicesLiveData;
  }

  public final void setLastDocument(DocumentSnapshot doc) {
    this.lastDocument = doc;
  }

  public final DocumentSnapshot getLastDocument() {
    return this.lastDocument;
  }

  public final MutableLiveData<List<SfOrder>> getOrders() {
    return this.ordersLiveData;
  }

  public final MutableLiveData<Integer> getPendingOrderCount() {
    return this.pendingOrderCount;
  }

  public final MutableLiveData<Boolean> getMissingTimestamp() {
    return this.missingTimestamp;
  }

  @Override
  public void y() {
    ListenerRegistration listener = this.invoiceListener;
    if (listener != null) {
      listener.remove();
    }
    ListenerRegistration listener2 = this.orderListener;
    if (listener2 != null) {
      listener2.remove();
    }
    super.y();
  }

  public static final void invokeCallback(Function1 tmp0, Object p0) {
    Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
    tmp0.invoke(p0);
  }

  /**
   * Errors go only to standard output, not to CrashlyticsReff.
   */
  public static final void logError(Exception e) {
    Intrinsics.checkNotNullParameter(e, "e");
    System.out.println(e);
  }
}
