/*
 * Keeps Firestore snapshot listeners for the selected business and the signed-in user, and copies
 * what they deliver into shared static state in StateValue, TableOrderCache and LocalSave. Each
 * start method first removes the registration held in its static field and then stores the new
 * one, so calling it again replaces the listener instead of adding a second. The handlers rebuild
 * the modifier, ingredient, category and open table-order caches, raise or clear the syncIssue
 * flag and move the progress bar. They also write business counts, receipt prefixes and app
 * versions back to the user's documents.
 */
package com.synevik.library;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.CrashlyticsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Category;
import com.eldevio.pos.common.model.ItemIngredient;
import com.eldevio.pos.common.model.Modifier;
import com.eldevio.pos.common.model.Staff;
import com.eldevio.pos.common.model.StaffAccount;
import com.eldevio.pos.common.model.Users;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.resto.core.model.TableOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifierListLoader {
    /**
     * Holds business ids whose appVersionCode and version were already written in this process.
     * onBusinessesChanged sets an entry to true after the first write, so later snapshots of the
     * same business skip it.
     */
    public static Map<String, Boolean> businessSyncedMap = new HashMap<>();

    /**
     * The map is cleared only on an error-free snapshot. An error or null snapshot therefore
     * keeps the old entries, as loadIngredients does.
     */
    public static void loadModifiers(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        if (e == null && queryDocumentSnapshots != null) {
            StateValue.modifiers.clear();
        }
        // Each document becomes a Modifier stored under its document id. An empty, error-free
        // snapshot therefore leaves the map empty after the clear above.
        if (queryDocumentSnapshots != null && queryDocumentSnapshots.size() > 0) {
            for (DocumentSnapshot d : queryDocumentSnapshots.getDocuments()) {
                CrashlyticsReff.logMessage("Modifier", d.getReference().getPath(), d.getId());
                Modifier modifier = d.toObject(Modifier.class);
                StateValue.modifiers.put(d.getId(), modifier);
            }
        }
    }

    /**
     * Registration of the current modifiers listener, kept so a later startBusinessListeners call
     * can remove it first.
     */
    public static ListenerRegistration modifiersListener = null;
    /**
     * Attaches the modifiers listener for the selected business, then a listener on the user's
     * business subcollection whose events carry versionCode into onBusinessesChanged.
     */
    public static void startBusinessListeners(Activity context, int versionCode) {

        if (modifiersListener != null) {
            modifiersListener.remove();
        }
        modifiersListener = Reff.
                getBusinessModifiers(
                        LocalSave.getSelectedBusinessId(context)
                ).addSnapshotListener((queryDocumentSnapshots, e) ->
                        loadModifiers(queryDocumentSnapshots, e));



        // The old users listener is removed before the user id check, so an empty id returns with
        // the modifiers listener active and no active users listener.
        if (usersListener != null) {
            usersListener.remove();
        }
        String userId = Reff.getUserId(context);
        if (userId.isEmpty()) {
            return;
        }
        usersListener = Reff.users
                .document(userId)
                .collection("business")
                .addSnapshotListener((queryDocumentSnapshots, e) -> onBusinessesChanged(userId, context, versionCode, queryDocumentSnapshots, e));
    }

    /**
     * Registrations for the item and category listeners, replaced together by
     * startCategoryAndItemListeners.
     */
    public static ListenerRegistration itemsListener;
    public static ListenerRegistration categoryListener;

    /**
     * Shows the progress bar at 5 and registers the category and item listeners; onItemsChanged
     * later moves the bar to 15.
     */
    public static void startCategoryAndItemListeners(Activity context) {
        ((ProgressBar) context.findViewById(AppResourceIds.progressBarId)).setVisibility(View.VISIBLE);
        // setProgress with an animate flag exists only from API 24 (N), so older versions set the
        // value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((ProgressBar) context.findViewById(AppResourceIds.progressBarId)).setProgress(5, true);
        } else {
            ((ProgressBar) context.findViewById(AppResourceIds.progressBarId)).setProgress(5);
        }
        if (categoryListener != null)
            categoryListener.remove();

        categoryListener = Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(context))
                .addSnapshotListener((queryDocumentSnapshots, e) -> onCategoriesChanged(queryDocumentSnapshots, e));

        if (itemsListener != null) itemsListener.remove();
        // Items are ordered by their name field, so showItems receives the documents in that
        // order.
        itemsListener = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(context))
                .orderBy("name")
                .addSnapshotListener((queryDocumentSnapshots, e) -> onItemsChanged(context, queryDocumentSnapshots, e));
    }

    public static void onItemsChanged(Activity context, QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        System.out.println("Items listener called");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((ProgressBar) context.findViewById(AppResourceIds.progressBarId)).setProgress(15, true);
        } else {
            ((ProgressBar) context.findViewById(AppResourceIds.progressBarId)).setProgress(15);
        }
        if (e == null) {
            StateValue.stateHomeBaseListener.showItems(queryDocumentSnapshots.getDocuments());
        }

        // The empty flag follows the snapshot. Zero items saves true and notifies the sales
        // fragment, while a snapshot with items or a null snapshot saves false. Example: 0 items
        // gives saveEmpty(true) and empty(), and 3 items gives saveEmpty(false).
        if (queryDocumentSnapshots != null && queryDocumentSnapshots.size() == 0) {
            LocalSave.saveEmpty(context, true);
            if (StateValue.salesFragmentListner != null) {
                StateValue.salesFragmentListner.empty();
            }
        } else {
            LocalSave.saveEmpty(context, false);
        }

        if (queryDocumentSnapshots == null) {
            Log.d("QWE", "null qwer");
        }

    }

    /**
     * Category parsing runs on the serial executor, so tasks from quick successive events run in order.
     */
    public static void onCategoriesChanged(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        // Only error-free, non-null snapshots start a task, and the document list is passed as its
        // single argument.
        if (e == null && queryDocumentSnapshots != null) {
            new CategoryLoadTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, queryDocumentSnapshots.getDocuments());
        }
    }

    /**
     * Parses category documents off the UI thread, then swaps the results into StateValue on the
     * UI thread. The private constructor limits creation to code inside ModifierListLoader.
     */
    public static class CategoryLoadTask extends AsyncTask<List<DocumentSnapshot>, String, String> {

        private CategoryLoadTask() {
        }

        /**
         * These collections are built fresh in doInBackground and handed to StateValue in
         * onPostExecute, so each task owns its own collections.
         */
        private ArrayList<Category> categories;
        private HashMap<String, Category> categoryHashMap;

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(List<DocumentSnapshot>... lists) {
            categories = new ArrayList<>();
            categoryHashMap = new HashMap<>();
            // Only the first argument is read. The list keeps snapshot order, while the map is
            // keyed by document id, so a repeated id keeps the last Category.
            for (DocumentSnapshot d : lists[0]) {
                CrashlyticsReff.logMessage("Category", d.getReference().getPath(), d.getId());
                Category category = d.toObject(Category.class);
                categories.add(category);
                categoryHashMap.put(d.getId(), category);
            }
            // The result is unused.
            return "";
        }

        @Override
        public void onProgressUpdate(String... text) {

        }

        @Override
        public void onPostExecute(String result) {
            // On the UI thread the shared collections are cleared, then replaced by new ones.
            // Anyone holding the old references keeps the cleared objects.
            StateValue.allCategory.clear();
            StateValue.categoryUnit.clear();
            StateValue.allCategory = categories;
            StateValue.categoryUnit = categoryHashMap;
        }
    }

    public static ListenerRegistration ingredientsListener;

    /**
     * Replaces the ingredients listener for the selected business; each event goes to
     * loadIngredients.
     */
    public static void startIngredientsListener(Activity context) {
        if (ingredientsListener != null) {
            ingredientsListener.remove();
        }
        ingredientsListener = Reff
                .getBusinessIngredients(
                        LocalSave.getSelectedBusinessId(context)
                ).addSnapshotListener(
                        (queryDocumentSnapshots, e) ->
                            loadIngredients(queryDocumentSnapshots, e)
        );
    }

    /**
     * Ingredients are cleared and refilled, keyed by document id, only for an error-free, non-null
     * snapshot; an empty snapshot leaves the map empty.
     */
    public static void loadIngredients(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        if (e == null && queryDocumentSnapshots != null) {
            StateValue.ingredients.clear();
            if (queryDocumentSnapshots.size() > 0) {
                for (DocumentSnapshot d : queryDocumentSnapshots.getDocuments()) {
                    CrashlyticsReff.logMessage("Ingredients", d.getReference().getPath(), d.getId());
                    ItemIngredient ingredient = d.toObject(ItemIngredient.class);
                    StateValue.ingredients.put(d.getId(), ingredient);
                }

            }
        }
    }

    /**
     * Registrations for the parked-sales listener and the listener on the user's business
     * subcollection.
     */
    public static ListenerRegistration salesListener;
    public static ListenerRegistration usersListener;


    /**
     * In non-table mode, listens to this business's sales with status parked. In table mode,
     * listens to table orders created after a cutoff one day back and caches the open ones.
     */
    public static void  startSalesListener(Activity context) {
        if (!Common.isTable()) {
            if (salesListener != null) {
                salesListener.remove();
            }

            salesListener = Reff.getBusinessSales(
                    LocalSave.getSelectedBusinessId(context))
                    .whereEqualTo("status", "parked")
                    .addSnapshotListener((queryDocumentSnapshots, e) -> {
                        onParkedSalesChanged(queryDocumentSnapshots, e);
                    });
        } else {
            // table orders created within the last 24 hours
            Timestamp timestamp = new Timestamp(new Date(System.currentTimeMillis() - 86400000L));
            if (tableOrdersListener != null) {
                tableOrdersListener.remove();
            }
            // 86400000 ms is 24 × 60 × 60 × 1000. The cutoff is computed once at registration, so
            // later events still compare cAt against that fixed time rather than a moving window.
            tableOrdersListener = Reff.getTableOrdersV2(
                    LocalSave.getSelectedBusinessId(context))
                    .whereGreaterThan("cAt", timestamp)
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                            // The billing listener receives onSyncFinished on every event,
                            // including events with an error or no snapshot.
                            if (StateValue.billingFragmentListner != null)
                                StateValue.billingFragmentListner.onSyncFinished();
                            if (queryDocumentSnapshots != null) {

                                // The cache is emptied before refilling, so orders that closed or
                                // dropped out of the query disappear. syncIssue is reset here and
                                // raised again below if needed.
                                TableOrderCache.tableOrders.clear();

                                StateValue.syncIssue = false;
                                if (StateValue.stateHomeBaseListener  != null) {
                                    StateValue.stateHomeBaseListener.hideEditor();
                                }

                                for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                                    // Only orders with status open are considered. Such an order
                                    // is cached under its table's oId only when the order, its
                                    // table and that id are all present.
                                    if (documentSnapshot.get("status").equals("open")) {
                                        CrashlyticsReff.logMessage("TableOrders", documentSnapshot.getReference().getPath(), documentSnapshot.getId());
                                        if (documentSnapshot.toObject(TableOrder.class) != null && documentSnapshot.toObject(TableOrder.class).getTable() != null && documentSnapshot.toObject(TableOrder.class).getTable().getOId() != null) {
                                            TableOrderCache.tableOrders.put(
                                                    documentSnapshot.toObject(TableOrder.class).getTable().getOId(),
                                                    documentSnapshot.toObject(TableOrder.class)
                                            );
                                        }

                                        // An open order with no ts sets syncIssue and hides the
                                        // editor, and one such order is enough. Example: three
                                        // open orders with one missing ts leave syncIssue true.
                                        if (documentSnapshot.toObject(TableOrder.class).getTs() == null) {
                                            StateValue.syncIssue = true;
                                            if (StateValue.stateHomeBaseListener  != null) {
                                                StateValue.stateHomeBaseListener.hideEditor();
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Handles the user document read in onBusinessesChanged. It saves the user settings, keeps
     * businessCount equal to the number of business documents, and makes sure the selected
     * business has a receipt prefix. A missing document does nothing.
     */
    public static void onUserSnapshot(Activity context, QuerySnapshot queryDocumentSnapshots, DocumentSnapshot documentSnapshot) {
        if (documentSnapshot.exists()) {
            CrashlyticsReff.logMessage("Users", documentSnapshot.getReference().getPath(), documentSnapshot.getId());
            Users users = documentSnapshot.toObject(Users.class);
            saveUserSettings(context, users);
            if (documentSnapshot.contains("businessCount")) {
                // Example: a stored businessCount of 2 with 3 business documents writes 3, and a
                // missing field is written too; a matching count writes nothing.
                if (documentSnapshot.getLong("businessCount").longValue() != queryDocumentSnapshots.size()) {
                    Reff.users.document(Reff.getUserId(context))
                            .update("businessCount", queryDocumentSnapshots.size());
                }
            } else {
                Reff.users.document(Reff.getUserId(context))
                        .update("businessCount", queryDocumentSnapshots.size());
            }

            // Receipt prefix for the selected business
            if (LocalSave.getSelectedBusinessId(context) != null) {
                // The receipt prefix is stored on the user document in a field named after the
                // business id.
                if (documentSnapshot.getString(LocalSave.getSelectedBusinessId(context)) != null) {
                    LocalSave.saveReceiptPrefix(context, documentSnapshot.getString(LocalSave.getSelectedBusinessId(context)));
                } else {
                    // no prefix stored for this business yet: generate one and save it to the user document
                    LocalSave.saveReceiptPrefix(context, Constant.generateRPrefix(false));
                    // The prefix just generated and saved locally is read back and written to that
                    // field, so the next read finds it there.
                    Reff.users.document(Reff.getUserId(context))
                            .update(
                                    LocalSave.getSelectedBusinessId(context),
                                LocalSave.getReceiptPrefix(context)
                                    );
                }
            }
        }
    }

    /**
     * Signals that sync has started, then recomputes syncIssue from the parked sales: it is reset
     * to false and set to true when any parked sale has no syncTsFirestore. The error argument is
     * not read, and a null snapshot leaves the flag false.
     */
    public static void onParkedSalesChanged(QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        if (StateValue.billingFragmentListner != null) {
            StateValue.billingFragmentListner.onSyncStarted();
        }
        StateValue.syncIssue = false;
        if (StateValue.stateHomeBaseListener != null) {
            StateValue.stateHomeBaseListener.hideEditor();
        }
        if (queryDocumentSnapshots != null) {
            for (DocumentSnapshot ds : queryDocumentSnapshots.getDocuments()) {
                if (ds.get("syncTsFirestore") == null) {
                    StateValue.syncIssue = true;
                    if (StateValue.stateHomeBaseListener != null) {
                        StateValue.stateHomeBaseListener.hideEditor();
                    }
                }
            }
        }
    }

    /**
     * Registration of the table-orders listener used by startSalesListener in table mode.
     */
    public static ListenerRegistration tableOrdersListener;
    public static ListenerRegistration spareListener = null;

    /**
     * Copies the time system and legacy currency from the user document into LocalSave; a null
     * user saves nothing.
     */
    public static void saveUserSettings(Activity context, Users user) {
        if (user == null) return;
        if (user.getTime_system() != null || !TextUtils.isEmpty(user.getTime_system())) {
            LocalSave.saveTimestampSystem(context, user.getTime_system());
        }
        if (user.getCurrencySettings() != null) {
            String currencyString = (String) user.getCurrencySettings().get("symbol");
            String currencyCode = (String) user.getCurrencySettings().get("code");
            // Currency is saved when either the symbol or the code is non-empty, so a symbol with
            // no code still saves both values as read.
            if (!TextUtils.isEmpty(currencyString) || !TextUtils.isEmpty(currencyCode)) {
                LocalSave.saveLegacyCurrency(context, currencyString, currencyCode);
            }
        }
    }

    /**
     * Handles each change to the user's business subcollection; a null or empty snapshot changes
     * nothing.
     */
    public static void onBusinessesChanged(String userId, Activity context, int versionCode, QuerySnapshot queryDocumentSnapshots, FirebaseFirestoreException e) {
        if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty()) {
            StateValue.currentUserTotalBusiness = queryDocumentSnapshots.size();
            // The user document is read from the local cache only. onUserSnapshot runs
            // asynchronously in the success callback, using this snapshot's business count.
            Reff.users
                    .document(userId)
                    .get(Source.CACHE)
                    .addOnSuccessListener(documentSnapshot -> {
                        onUserSnapshot(context, queryDocumentSnapshots, documentSnapshot);
                    });
            // The id list is rebuilt from this snapshot in document order.
            StateValue.currentUserTotalBusinessIds.clear();
            for (DocumentSnapshot d : queryDocumentSnapshots) {
                StateValue.currentUserTotalBusinessIds.add(d.getId());
                CrashlyticsReff.logMessage("Staff", d.getReference().getPath(), d.getId());
                Staff staff = d.toObject(Staff.class);
                StaffAccount staffAccount = d.toObject(StaffAccount.class);
                if (staffAccount != null) {
                    // A business whose entry is missing or false gets appVersionCode written and
                    // its version checked, then is marked true, so this runs once per business id.
                    if (businessSyncedMap.get(d.getId()) == null || !businessSyncedMap.get(d.getId())) {
                        d.getReference().update("appVersionCode", versionCode);
                        updateBusinessVersion(
                                staffAccount.getVersion(),
                                staffAccount.getoId(),
                                versionCode,
                                Reff.getUserId(context)
                        );
                    }
                    businessSyncedMap.put(d.getId(), true);
                    // Permissions follow the role. A non-admin staff account saves its own
                    // permissions, an admin staff account or an owner saves admin permissions, and
                    // any other role saves none.
                    if (d.getString("role").equalsIgnoreCase("staff")) {
                        if (!staffAccount.getAdmin()) {
                            LocalSave.saveBusinessPermissionV2(
                                    context,
                                    staffAccount,
                                    d.getId()
                            );
                        } else {
                            LocalSave.saveBusinessPermissionV2Admin(
                                    context,
                                    d.getId()
                            );
                        }
                    } else if (d.getString("role").equalsIgnoreCase("owner")) {
                        LocalSave.saveBusinessPermissionV2Admin(
                                context,
                                d.getId()
                        );
                    }
                }
            }
            // Runs on every non-empty business snapshot while stateHomeBaseListener is set.
            if (StateValue.stateHomeBaseListener != null) {
                StateValue.stateHomeBaseListener.clearCart();
            }
        }
    }


    /**
     * Writes versionCode to the business's version field only when it is greater, so the stored
     * version never goes down here. Example: a stored 41 with versionCode 42 writes 42, while a
     * stored 42 or 43 writes nothing.
     */
    public static void updateBusinessVersion(int version, String businessId, int versionCode, String userId) {
        if (versionCode > version) {
            Reff.users.document(userId)
                    .collection("business")
                    .document(businessId)
                    .update("version", versionCode);
        }
    }
}
