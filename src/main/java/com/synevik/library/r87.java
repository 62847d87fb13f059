package com.synevik.library;

import com.eldevio.pos.common.model.InAppMessage;
import com.eldevio.pos.common.model.storefront.SfOrder;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

/**
 * What the screens, fragments and adapters ask of the home screen, through
 * StateValue.stateHomeBaseListener. HomeBaseActivity implements it and sets itself as the
 * listener while it is shown.
 */
public interface r87 {
    /** The session or the selected business was left: close the home screen and restart. */
    void x();

    /** The subscription changed: reload it and the features it unlocks. */
    void e();

    /** An upgrade button was tapped: open the plans (SubscriptionActivity). */
    void n0();

    /** Back to the counter tab. */
    void L0();

    /** The user's profile or the business info changed: refresh what the home screen shows. */
    void V0();

    /** The business is over its user limit. */
    void U0();

    /** A user who is not the owner is signed in to a limited business. */
    void l0();

    /** The business is blocked. */
    void A();

    /** Unread help-chat messages changed. */
    void e0();

    /** Open the customers. */
    void v0();

    /** Receipts are waiting to sync. */
    void a0();

    /** Open the counter's item list. */
    void N();

    /** A sale was completed. */
    void t();

    /** An in-app message asks to open one of the app's screens. */
    void G0(InAppMessage message);

    /** The number of items changed. */
    void h0(int itemCount);

    /** Open the settings of a sale charge type. */
    void C0(String chargeType);

    /** Start a payment for the customer. */
    void P0(String name, String phone, boolean fromCharge);

    /** Start a new sale after the receipt and open the receipt of the invoice that was just issued. */
    void y(String invoiceId, boolean online);

    /** Storefront orders are pending. */
    void S(int pendingCount);

    /** "Get old" on the transactions tab: browse older invoices, or orders in order mode. */
    void O(boolean orderMode);

    /** Add a variant (both ids null) or edit one. */
    void H0(String itemId, String variantId);

    /** Open a storefront order. */
    void G(String orderId, boolean open);

    /** A storefront order changed its mode. */
    void T(SfOrder order);

    void onBackPressed();

    void setVisible2(boolean visible);

    void showDeleted();

    void showEmptyState();

    void refresh();

    void refreshItems();

    void refreshCustomerInfo();

    void onSaleCleared();

    void openParkSale();

    void onParkedSaleLoaded();

    void openPayment(double amount);

    void showSplitCharge(boolean show);

    void openChargeSettings(String chargeType);

    void checkContact();

    void searchCustomer(String name, String number, boolean open);

    void setTitle(String title);

    void getContactPermission();

    void clearCart();

    void hideEditor();

    void showItems(List<? extends DocumentSnapshot> documents);

    void openItem(String itemId, boolean details);

    void openItemDetails(String itemId, boolean details);

    void openCustomer(String customerId);

    void openOrder(String orderId, boolean open);

    void updateOrderPayment(SfOrder order);

    void openReceipt(String receiptId, boolean online);

    void openOnlineReceipt(String receiptId, boolean online);

    void openOfflineReceipt(String receiptId, boolean online);

    void onReceiptSelected(String receiptId, boolean archived);

    void onItemSelected(String itemId, String priceId);

    void openVariant(String itemId, String variantId);

    void setToggle(String receiptId, boolean archived);

    void showMessage(String receiptId, boolean open);

    void showError(String type);

    void showLoading();

    void showTitle(String title);
}
