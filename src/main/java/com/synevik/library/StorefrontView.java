/*
 * Declares the operations a storefront screen offers to whatever drives it: loading and refresh
 * indicators, warnings, errors, toasts and confirm dialogs, editor and menu visibility, cart,
 * totals and counts, and display of item snapshots or a single order. It holds no state and fixes
 * no call order; checkContact is the only method that returns a value.
 */
package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.InAppMessage;
import com.eldevio.pos.common.model.storefront.SfOrder;

import com.google.firebase.firestore.DocumentSnapshot;
import java.util.List;

public interface StorefrontView {
    void reset();
    void showInAppMessage(InAppMessage message);
    void showWarning(String s);
    void showTitle(String title);
    void showError(String error);
    void hideKeyboard();
    void notifyDataChanged();
    /**
     * Items arrive as Firestore DocumentSnapshot objects, so implementers read fields from the
     * snapshots themselves.
     */
    void showItems(List<? extends DocumentSnapshot> items);
    void setTabPosition(int position);
    void dismissDialog();
    void onBackPressed();
    void showSuccess();
    void showNameDialog(String existingName, String hint);
    void setTotal(double total);
    void showConfirm(String title, String message, boolean close);
    void onLoaded();
    void hideLoading();
    void showLoading();
    void setRefreshing(boolean z);
    void showEmptyState();
    void setVisible2(boolean visible);
    void refreshList();
    void showEditor();
    void hideEditor();
    void hideMenu();
    void refresh();
    void showToast(String msg);
    void showOrder(SfOrder order);
    void showDeleted();
    void setCount(int count);
    void clearCart();
    void close();
    void getContactPermission();
    boolean checkContact();
    void setToggle(String gst, boolean enabled);
    void showMessage(String message, boolean error);
    void setSaveEnabled(boolean z);
    void submit();
    void openSettings(Context context);
    void dismiss();
}
