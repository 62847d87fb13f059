/*
 * Holds the collaborators used for syncing receipts: Firestore helpers, stock transactions, server
 * time, the business repository and locale utilities. It also holds a Firestore handle and two
 * observable holders, one for a receipt list and one for a loading flag. The constructor checks
 * every dependency for null, stores it, fetches the Firestore handle and creates both holders.
 */
package com.synevik.library;

import androidx.lifecycle.MutableLiveData;
import com.google.firebase.firestore.FirebaseFirestore;
import com.eldevio.pos.core.helpers.FirestoreHelper;
import com.eldevio.pos.core.helpers.StockTransactionHelper;
import com.eldevio.pos.core.models.Receipt;
import com.eldevio.pos.core.services.ServerTimeService;

import java.util.List;

public final class ReceiptSyncRepository {
   
   
    public FirestoreHelper firestoreHelper;
    public StockTransactionHelper stockTransactionHelper;
    public ServerTimeService serverTimeService;
    public BusinessRepository businessRepo;

	public FirebaseFirestore firestore;

    public MutableLiveData<List<Receipt>> receiptsLiveData;
    public MutableLiveData<Boolean> isLoadingLiveData;

	public LocaleUtil2 localeUtil;

    public ReceiptSyncRepository(FirestoreHelper firestoreHelper,
                                 BusinessRepository businessRepo,
                                 ServerTimeService serverTimeService,
								 StockTransactionHelper stockTransactionHelper,
								 LocaleUtil2 localeUtil) {
        // Each null check fails at once with the parameter's name, so a missing dependency shows
        // up at construction rather than at first use.
        Intrinsics.checkNotNullParameter(firestoreHelper, "firestoreHelper");
        Intrinsics.checkNotNullParameter(businessRepo, "businessRepo");
        Intrinsics.checkNotNullParameter(serverTimeService, "serverTimeService");
		Intrinsics.checkNotNullParameter(stockTransactionHelper, "stockTransactionHelper");
		Intrinsics.checkNotNullParameter(localeUtil, "localeUtil");
        this.firestoreHelper = firestoreHelper;
        this.businessRepo = businessRepo;
        this.serverTimeService = serverTimeService;
        this.stockTransactionHelper = stockTransactionHelper;
        this.localeUtil = localeUtil;
        // The Kotlin-style check on the next line throws if this returns null.
        firestore = FirebaseFirestore.h();
        Intrinsics.checkNotNullExpressionValue(firestore, "getInstance()");
        // Both holders are created without an initial value, so observers get nothing and getValue
        // returns null until something is set or posted.
        receiptsLiveData = new MutableLiveData<>();
        isLoadingLiveData = new MutableLiveData<>();
    }
}
