/*
 * Keeps this device's view of the selected business's sync state and reports this device's own
 * state back to Firestore. trackBusinessSyncDoc listens to the businessSyncStatus "default"
 * snapshot. Each server-side lastSyncTs at least 300 seconds after the last accepted one becomes
 * lastSyncTime; it is posted to lastSyncTimeLiveData, and checkSync writes this device's record.
 * trackStaffSyncDocs posts every staffSyncStatus record, but only once lastSyncTime is set, so it
 * stays silent until the business listener has accepted a timestamp. isInSync measures those
 * records against lastSyncTime, and clearListeners or clearAll detach both listeners.
 */
package com.eldevio.pos.common.helper;

import android.content.Context;
import android.os.Build;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.synevik.library.ad2;
import androidx.lifecycle.MutableLiveData;
import com.google.firebase.firestore.DocumentSnapshot;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Watches the selected business's sync document and its staff sync documents. It publishes the
 * latest sync time and staff states through MutableLiveData holders.
 */
public final class FirestoreSyncHelper {
    private final FirebaseFirestore db;
    /**
     * Last accepted server lastSyncTs, in Timestamp seconds. It stays null until the first
     * accepted value and acts as the gate for the staff listener, the baseline for the 300-second
     * check and the reference for isInSync.
     */
    private Timestamp lastSyncTime;
    /**
     * These holders are replaced in clearAll, so observers attached to the old instances get no
     * further values.
     */
    private MutableLiveData<List<StaffSyncStatus>> syncStatesLiveData;
    private MutableLiveData<Timestamp> lastSyncTimeLiveData;
    /**
     * Registrations returned by addSnapshotListener, kept only so clearListeners and clearAll can
     * remove them.
     */
    private ListenerRegistration businessSyncDocStateListener;
    private ListenerRegistration staffStateSyncDocStateListener;
    private final Context context;

    public FirestoreSyncHelper(Context context){
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
            db = FirebaseFirestore.getInstance();
        this.syncStatesLiveData = new MutableLiveData<>();
        this.lastSyncTimeLiveData = new MutableLiveData<>();

    }

    // Writes this device's sync state for the selected business.
    private final void checkSync(Timestamp ts) {
        System.out.println("Checking staff sync");
        ad2 currentUser;
        // No signed-in user means no record is written.
        if ((currentUser = FirebaseAuth.getInstance().getCurrentUser()) == null) {
            return;
        }
        StaffSyncStatus syncStatus = new StaffSyncStatus();
        String value = LocalSave.getDeviceId(this.context);
        Intrinsics.checkNotNullExpressionValue(value, "getDeviceId(context)");
        syncStatus.setDeviceId(value);
        value = currentUser.e2();
        Intrinsics.checkNotNullExpressionValue(value, "currentUser!!.uid");
        syncStatus.setUserId(value);
        syncStatus.setDeviceTimestamp(System.currentTimeMillis());
        syncStatus.setVersion(StateValue.buildVersionCode);
        syncStatus.setVersionName(StateValue.buildVersionName);
        String userName;
        // The user name falls back from W1() to X1() and then to "".
        if ((userName = currentUser.W1()) == null) {
            userName = currentUser.X1();
        }
        if (userName == null) {
            value = "";
        } else {
            value = userName;
            Intrinsics.checkNotNullExpressionValue(userName, "currentUser.displayName ?: currentUser.email ?: \"\"");
        }
        syncStatus.setUserName(value);
        // The record id is userId, '|', deviceId and a trailing 'x'. For example, user u1 on
        // device d9 gives "u1|d9x", so each user and device pair keeps one record.
        syncStatus.setId(syncStatus.getUserId() + '|' + syncStatus.getDeviceId() + 'x');
        syncStatus.setBusinessSyncTs(ts);
        value = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(value, "MODEL");
        syncStatus.setDeviceModel(value);
        value = Build.DEVICE;
        Intrinsics.checkNotNullExpressionValue(value, "DEVICE");
        syncStatus.setDeviceName(value);
        value = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(value, "MANUFACTURER");
        syncStatus.setDeviceManufacturer(value);
        value = Build.PRODUCT;
        Intrinsics.checkNotNullExpressionValue(value, "PRODUCT");
        syncStatus.setDeviceProduct(value);
        // Written with SetOptions.merge(), so stored fields that StaffSyncStatus does not map are
        // kept.
        this.db.collection("business").S(LocalSave.getSelectedBusinessId(this.context)).i("staffSyncStatus").S(syncStatus.getId()).x(syncStatus, SetOptions.merge());
    }

    /**
     * Unlike clearListeners, this also resets lastSyncTime and swaps in new LiveData holders.
     * After a restart, the staff listener waits again for a new business timestamp.
     */
    public final void clearAll() {
        this.lastSyncTime = null;
        this.syncStatesLiveData = new MutableLiveData<List<StaffSyncStatus>>();
        this.lastSyncTimeLiveData = new MutableLiveData<Timestamp>();
        ListenerRegistration listener;
        if ((listener = this.businessSyncDocStateListener) != null) {
            listener.remove();
        }

        if ((listener = this.staffStateSyncDocStateListener) != null) {
            listener.remove();
        }

    }

    /**
     * Detaches both listeners but keeps lastSyncTime and the LiveData holders. Restarted tracking
     * therefore posts staff records on their first usable snapshot, without waiting for a new
     * business timestamp.
     */
    public final void clearListeners() {
        ListenerRegistration listener;
        if ((listener = this.staffStateSyncDocStateListener) != null) {
            listener.remove();
        }

        if ((listener = this.businessSyncDocStateListener) != null) {
            listener.remove();
        }

    }

    // A staff device is out of sync when it lags the business sync by more than 300 and less than 129600.
    public final boolean isInSync(List<StaffSyncStatus> states) {
        Intrinsics.checkNotNullParameter(states, "states");
        Iterator<StaffSyncStatus> iterator = states.iterator();

        while(iterator.hasNext()) {
            // For example, with lastSyncTime at 10000 s, a record at 9500 s gives diff 500, which
            // is inside (300, 129600), so the result is false. Records at 9800 s (diff 200), at a
            // later time (negative diff) or more than 129600 s (36 hours) behind all pass. An
            // empty list returns true. lastSyncTime and each record's businessSyncTs must be
            // non-null.
            long other = iterator.next().getBusinessSyncTs().getSeconds();
            System.out.println(this.lastSyncTime.getSeconds() - other);
            long diff = this.lastSyncTime.getSeconds() - other;
            if (diff > 300L && (double) diff < 129600.0) {
                return false;
            }
        }

        return true;
    }

    public final void trackBusinessSyncDoc() {
        final FirestoreSyncHelper helper = this;
        // MetadataChanges.INCLUDE also fires on metadata-only changes. Snapshots whose metadata
        // a() is true are labelled "Local" and ignored below.
        this.businessSyncDocStateListener = this.db.collection("business").S(LocalSave.getSelectedBusinessId(this.context)).i("businessSyncStatus").S("default").addSnapshotListener(MetadataChanges.INCLUDE, (DocumentSnapshot snapshot, FirebaseFirestoreException error) -> {
                Intrinsics.checkNotNullParameter(helper, "this$0");
                if (snapshot != null && snapshot.exists()) {
                    String source = snapshot.getMetadata().a() ? "Local" : "Server";
                    // Only server changes count, and only when at least 300 after the last one.
                    if (!Intrinsics.areEqual(source, "Local")) {
                        Timestamp newTs = snapshot.getTimestamp("lastSyncTs");
                        Intrinsics.checkNotNull(newTs);
                        String message = "1. Business sync triggerred " + newTs;
                        System.out.println(message);
                        Timestamp newTime = snapshot.getTimestamp("lastSyncTs");
                        Intrinsics.checkNotNull(newTime);
                        // For example, with lastSyncTime at 1000 s, 1200 s is dropped (diff 200)
                        // and 1300 s is accepted. A dropped value is never revisited, so the next
                        // accepted one must be at least 300 s after 1000.
                        if (helper.lastSyncTime == null || newTime.getSeconds() - helper.lastSyncTime.getSeconds() >= 300L) {
                            helper.lastSyncTime = newTime;
                            helper.lastSyncTimeLiveData.postValue(helper.lastSyncTime);
                            helper.checkSync(helper.lastSyncTime);
                        }

                    }
                }
        });
    }

    public final void trackStaffSyncDocs() {
        final FirestoreSyncHelper helper = this;
        this.staffStateSyncDocStateListener = this.db.collection("business").S(LocalSave.getSelectedBusinessId(this.context)).i("staffSyncStatus").addSnapshotListener(MetadataChanges.INCLUDE, (QuerySnapshot staffSyncStatesSnap, FirebaseFirestoreException error) -> {
                Intrinsics.checkNotNullParameter(helper, "this$0");
                // Skips null snapshots, snapshots whose metadata b() is true, and every snapshot
                // that arrives before lastSyncTime is set.
                if (staffSyncStatesSnap != null && !staffSyncStatesSnap.getMetadata().b() && helper.lastSyncTime != null) {
                    String message = "2. Staff sync complete " + staffSyncStatesSnap.getMetadata().a();
                    System.out.println(message);
                    List<StaffSyncStatus> finalList = new ArrayList<>();
                    Iterator docIterator = staffSyncStatesSnap.getDocuments().iterator();

                    while(docIterator.hasNext()) {
                        DocumentSnapshot docSnap = (DocumentSnapshot)docIterator.next();
                        // Each document is mapped to StaffSyncStatus, and a null mapping fails
                        // checkNotNull.
                        StaffSyncStatus status = (StaffSyncStatus)docSnap.toObject(StaffSyncStatus.class);
                        Intrinsics.checkNotNull(status);
                        StaffSyncStatus syncStaus = status;
                        // Documents without a sync timestamp get Timestamp.now(), so published entries
                        // never hold null there.
                        if (syncStaus.getSyncTimestamp() == null) {
                            syncStaus.setSyncTimestamp(Timestamp.now());
                        }

                        finalList.add(syncStaus);
                    }

                    // postValue replaces the whole list and delivers it to observers on the main
                    // thread.
                    helper.syncStatesLiveData.postValue(finalList);
                }

        });
    }

    public final Context getContext() {
        return this.context;
    }

    public final FirebaseFirestore getDb() {
        return this.db;
    }

    public final Timestamp getLastSyncTime() {
        return this.lastSyncTime;
    }

    /**
     * Setting this directly moves the baseline for the 300-second check and for isInSync without
     * posting anything to lastSyncTimeLiveData.
     */
    public final void setLastSyncTime( Timestamp lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public final MutableLiveData<List<StaffSyncStatus>> getSyncStatesLiveData() {
        return this.syncStatesLiveData;
    }

    public final void setSyncStatesLiveData(MutableLiveData<List<StaffSyncStatus>> syncStatesLiveData) {
        Intrinsics.checkNotNullParameter(syncStatesLiveData, "<set-?>");
        this.syncStatesLiveData = syncStatesLiveData;
    }

    public final MutableLiveData<Timestamp> getLastSyncTimeLiveData() {
        return this.lastSyncTimeLiveData;
    }

    public final void setLastSyncTimeLiveData(MutableLiveData<Timestamp> lastSyncTimeLiveData) {
        Intrinsics.checkNotNullParameter(lastSyncTimeLiveData, "<set-?>");
        this.lastSyncTimeLiveData = lastSyncTimeLiveData;
    }
}
