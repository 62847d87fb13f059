/*
 * Shows the per-staff sync state list together with the time of the last sync. onCreate inflates
 * and stores the view binding, sets toolbar B up as a back-only action bar, attaches the b87
 * adapter to RecyclerView y, then subscribes to two LiveData sources from firestoreSyncHelper.
 * Each change goes through a static helper to a Function1 object that pushes the value into the
 * adapter (S for the timestamp, T for the status list) and redraws the whole list.
 * firestoreSyncHelper has to be assigned before onCreate reaches the LiveData calls, and the
 * adapter has to exist before either observer fires.
 */
package com.eldevio.pos.common.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.ActivityStaffSyncStateBinding;
import com.synevik.library.b87;
import kotlin.jvm.internal.Lambda;
import com.synevik.library.hx2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.google.firebase.Timestamp;
import kotlin.jvm.functions.Function1;
import com.eldevio.pos.common.helper.FirestoreSyncHelper;
import com.eldevio.pos.common.helper.StaffSyncStatus;

import java.util.List;

public final class StaffSyncStateActivity extends hx2 {
    public boolean isEnabled = true;

    /**
     * super handles the default back action, and finish is called as well so back closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Written only through setBinding, which rejects null, and read through getBinding.
     */
    public ActivityStaffSyncStateBinding binding;

    public FirestoreSyncHelper firestoreSyncHelper;

    /**
     * Created in onCreate before the observers are registered; both observers read it through
     * getAdapter and fail checkNotNull if it is still null.
     */
    public b87 adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStaffSyncStateBinding inflatedBinding = ActivityStaffSyncStateBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        // The binding must be stored before any getBinding call below; otherwise getBinding falls
        // through to Intrinsics.throwUninitializedPropertyAccessException.
        setBinding(inflatedBinding);
        setContentView(getBinding().getRoot());
        setSupportActionBar(getBinding().B);
        // setSupportActionBar has just installed toolbar B, so a null action bar makes
        // checkNotNull throw. The three calls show the up arrow and hide the title.
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar2);
        supportActionBar2.setDisplayShowHomeEnabled(true);
        androidx.appcompat.app.ActionBar supportActionBar3 = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar3);
        supportActionBar3.setDisplayShowTitleEnabled(false);
        // The up arrow runs the same onBackPressed as the system back key, by way of
        // onNavigationClick.
        getBinding().B.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StaffSyncStateActivity.onNavigationClick(StaffSyncStateActivity.this, view);
            }
        });
        this.adapter = new b87(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        getBinding().y.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = new androidx.recyclerview.widget.DefaultItemAnimator();
        getBinding().y.setItemAnimator(itemAnimator);
        getBinding().y.setAdapter(this.adapter);
        LiveData lastSyncTimeLiveData = getFirestoreSyncHelper().getLastSyncTimeLiveData();
        // Kotlin-style single-argument function that refreshes the list with the last sync time
        final class LastSyncTimeObserver extends Lambda implements Function1 {
            /**
             * A null timestamp throws in checkNotNull before S is called, so the adapter only
             * receives a non-null value.
             */
            public final void update(Timestamp timestamp) {
                b87 adapter = StaffSyncStateActivity.this.getAdapter();
                Intrinsics.checkNotNull(adapter);
                Intrinsics.checkNotNull(timestamp);
                adapter.S(timestamp);
                RecyclerView.Adapter adapter2 = StaffSyncStateActivity.this.getAdapter();
                Intrinsics.checkNotNull(adapter2);
                // The whole list is redrawn after each value, not only the rows that changed.
                adapter2.notifyDataSetChanged();
            }

            public LastSyncTimeObserver() {
                // Arity 1 matches the single value each LiveData delivers.
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                update((Timestamp) value);
                return Unit.INSTANCE;
            }
        }
        final Function1 lastSyncTimeObserver = new LastSyncTimeObserver();
        // Observing with this activity as owner ties delivery to its lifecycle: values arrive only
        // while it is started, and the observer is removed when it is destroyed. Each value goes
        // to onLastSyncTimeChanged, which calls lastSyncTimeObserver.
        lastSyncTimeLiveData.observe(this, value -> StaffSyncStateActivity.onLastSyncTimeChanged(lastSyncTimeObserver, value));
        LiveData syncStatesLiveData = getFirestoreSyncHelper().getSyncStatesLiveData();
        // Kotlin-style single-argument function that refreshes the list with the staff sync states
        final class SyncStatesObserver extends Lambda implements Function1 {
            public final void update(List<StaffSyncStatus> list) {
                System.out.println((Object) "StaffSync livedata triggerred");
                b87 adapter = StaffSyncStateActivity.this.getAdapter();
                Intrinsics.checkNotNull(adapter);
                // A null list throws here; an empty list is passed to T as it is.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                adapter.T(list);
                RecyclerView.Adapter adapter2 = StaffSyncStateActivity.this.getAdapter();
                Intrinsics.checkNotNull(adapter2);
                adapter2.notifyDataSetChanged();
            }

            public SyncStatesObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                update((List) value);
                return Unit.INSTANCE;
            }
        }
        final Function1 syncStatesObserver = new SyncStatesObserver();
        syncStatesLiveData.observe(this, value -> StaffSyncStateActivity.onSyncStatesChanged(syncStatesObserver, value));
    }

    /**
     * Static with the activity passed in, so the anonymous listener only forwards to it.
     */
    public static final void onNavigationClick(StaffSyncStateActivity staffSyncStateActivity, View view) {
        Intrinsics.checkNotNullParameter(staffSyncStateActivity, "this$0");
        staffSyncStateActivity.onBackPressed();
    }

    /**
     * Both helpers reject a null callback, then pass the raw value on uncast; invoke does the
     * cast.
     */
    public static final void onLastSyncTimeChanged(Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    public static final void onSyncStatesChanged(Function1 callback, Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    /**
     * Rejects null, so after onCreate getBinding always finds a value.
     */
    public final void setBinding(ActivityStaffSyncStateBinding b7Var) {
        Intrinsics.checkNotNullParameter(b7Var, "<set-?>");
        this.binding = b7Var;
    }

    /**
     * Non-null once onCreate has called setBinding; before that, Intrinsics.throwUninitializedPropertyAccessException runs and null is returned.
     */
    public final ActivityStaffSyncStateBinding getBinding() {
        ActivityStaffSyncStateBinding b7Var = this.binding;
        if (b7Var != null) {
            return b7Var;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Nothing in this class assigns this field. It has to be set before onCreate asks for the
     * LiveData, or the Intrinsics.throwUninitializedPropertyAccessException path runs.
     */
    public final FirestoreSyncHelper getFirestoreSyncHelper() {
        FirestoreSyncHelper firestoreSyncHelper = this.firestoreSyncHelper;
        if (firestoreSyncHelper != null) {
            return firestoreSyncHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firestoreSyncHelper");
        return null;
    }

    /**
     * Returns null before onCreate creates the adapter; there is no check here, so callers do
     * their own.
     */
    public final b87 getAdapter() {
        return this.adapter;
    }
}
