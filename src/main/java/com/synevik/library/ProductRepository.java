package com.synevik.library;

import com.eldevio.pos.core.helpers.FirestoreHelper;
import com.eldevio.pos.core.helpers.ResetHelper;

/** The business's products, held for the sale store (built by the app component). */
public class ProductRepository {

    public final BusinessRepository businessRepo;
    public final ResetHelper resetHelper;
    public final FirestoreHelper firestoreHelper;

    public ProductRepository(BusinessRepository businessRepo, ResetHelper resetHelper, FirestoreHelper firestoreHelper) {
        this.businessRepo = businessRepo;
        this.resetHelper = resetHelper;
        this.firestoreHelper = firestoreHelper;
    }
}
