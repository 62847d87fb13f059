package com.synevik.library;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.StateLiveData;
import com.eldevio.pos.common.model.Customers;
import com.eldevio.pos.common.model.DueDelta;
import com.eldevio.pos.common.model.DueT;
import com.eldevio.pos.common.model.DueTV3;
import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.common.singleton.StateValue;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * View model of the customer profile (CustomerProfileActivity) over CustomerRepository4: the
 * customer, its last invoices and due entries a page at a time, and the amounts recorded from the
 * profile's sheet ("add" a payment, "return" money, an "old" balance).
 */
public class p91 extends oc {

    public CustomerRepository4 repository;

    public p91(Application application) {
        super(application);
        repository = new CustomerRepository4(application);
    }

    /** The last due entry read, where the next page of dues starts. */
    public ObservableValue<DocumentSnapshot> B() {
        return repository.getDueCursor();
    }

    /** The country code of the business ("IN" ...). */
    public String C() {
        return repository.getCountryCode() == null ? "" : repository.getCountryCode();
    }

    /** The last invoice read, where the next page of invoices starts; null once none are left. */
    public ObservableValue<DocumentSnapshot> E() {
        return repository.getInvoiceCursor();
    }

    /** The customer's latest invoices. */
    public StateLiveData<List<Invoice>> G(String customerId) {
        return repository.fetchRecentInvoices(customerId);
    }

    /** The customer's invoices after last; count is how many are shown already. */
    public StateLiveData<List<Invoice>> H(String customerId, DocumentSnapshot last, String field, int count) {
        return repository.fetchInvoicesAfter(customerId, (DocumentSnapshot) last, field, count);
    }

    /** The payment modes set for the business (a new list the caller may add to). */
    public List<String> I() {
        List<String> modes = new ArrayList<>();
        if (StateValue.businessValue != null && StateValue.businessValue.getPaymentSetting() != null) {
            modes.addAll(StateValue.businessValue.getPaymentSetting());
        }
        return modes;
    }

    /**
     * Records an amount on the customer's account and posts the due entry written. A payment
     * ("add") raises the balance, a "return" lowers it, an "old" balance is added as signed (a
     * negative amount is owed). The balance, the entry and its credit history are written through
     * CustomerRepository4.saveDueUpdate.
     */
    public LiveData<DueT> J(String paymentMode, Customers customer, String type, String amount,
                            String customerId, boolean owed, Context context) {
        ObservableValue<DueT> result = new ObservableValue<>();
        double value;
        try {
            value = Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return result;
        }
        double delta = type.equalsIgnoreCase("return") ? -Math.abs(value) : value;
        double old = customer.getDue();
        double neww = old + delta;
        ad2 user = repository.getAuthUser() instanceof ad2 ? (ad2) repository.getAuthUser() : null;
        Timestamp now = new Timestamp(new java.util.Date());

        DueT due = new DueT();
        due.oId = UUID.randomUUID().toString().replace("-", "");
        due.mode = paymentMode;
        due.old = old;
        due.neww = neww;
        due.t = delta;
        due.total = Math.abs(value);
        due.add = type.equalsIgnoreCase("add");
        due._return = type.equalsIgnoreCase("return");
        due.init = type.equalsIgnoreCase("old");
        due.cAt = now;
        due.uAt = now;
        if (user != null) {
            due.e = user.getEmail();
            due.by = user.getDisplayName();
        }

        DueTV3 history = new DueTV3();
        history.setId(due.oId);
        history.setAmount(Math.abs(value));
        history.setDelta(delta);
        history.setInitialDue(due.init);
        history.setBusinessId(LocalSave.getSelectedBusinessId(context));
        history.setMode(paymentMode);
        if (user != null) {
            history.setCashierId(user.getUid());
            history.setCashierEmail(user.getEmail());
            history.setCashierName(user.getDisplayName());
        }
        history.setcAt(now);
        history.setuAt(now);

        DueDelta dueDelta = new DueDelta();
        dueDelta.setDelta(delta);
        dueDelta.setcAt(now);

        repository.saveDueUpdate(customerId, due, history, dueDelta);
        result.postValue(due);
        return result;
    }

    /** Keeps whether amounts are also sent to the customer as an SMS over the internet. */
    public void K(boolean send) {
        repository.setSendInternetSMS(send);
    }

    /**
     * Tells the customer of a recorded amount when SMS over the internet is on: the business's SMS
     * pack pays for it, so with none left a message says so.
     */
    public StateLiveData<Object> L(DueT due, Customers customer) {
        StateLiveData<Object> result = new StateLiveData<>();
        if (!repository.getSendInternetSMS()) {
            result.postComplete();
            return result;
        }
        Object left = StateValue.businessValue != null && StateValue.businessValue.getSms() != null
                ? StateValue.businessValue.getSms().get("left") : null;
        if (!(left instanceof Number) || ((Number) left).longValue() <= 0) {
            result.postMessage("No SMS left to send the update to " + customer.getNumberWithCode());
        } else {
            result.postMessage("SMS sending is not available");
        }
        return result;
    }

    /** The customer, read again. */
    public LiveData<Customers> M(String customerId) {
        return repository.fetchCustomer(customerId);
    }

    /** The customer's due entries after last. */
    public StateLiveData<List<DueT>> N(String customerId, DocumentSnapshot last) {
        return repository.fetchDuesAfter(customerId, (DocumentSnapshot) last);
    }

    /** The customer's latest due entries. */
    public StateLiveData<List<DueT>> O(String customerId) {
        return repository.fetchRecentDues(customerId);
    }
}
