package com.synevik.library;

import com.google.android.gms.tasks.OnSuccessListener;
import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.PrePurchase;
import com.eldevio.pos.common.model.Purchase;
import com.eldevio.pos.common.model.PurchaseItems;
import com.eldevio.pos.common.model.Supplier;

import com.google.firebase.firestore.DocumentSnapshot;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * View model of the purchase form (AddPurchaseActivity): reads and writes one purchase of the
 * business selected in LocalSave, its supplier, and the invoice images attached to it.
 */
public class v8 extends oc {

    /** Each image attached, as its URL, once stored. */
    public MutableLiveData<String> imageUrls = new MutableLiveData<>();

    /** True while an image is being stored. */
    public MutableLiveData<Boolean> imageLoading = new MutableLiveData<>();

    public v8(Application application) {
        super(application);
    }

    public String getBusinessId() {
        return LocalSave.getSelectedBusinessId(getApplication());
    }

    /** Deletes the purchase. */
    public void B(String purchaseId) {
        if (purchaseId != null) {
            Reff.getBusinessPurchase(getBusinessId()).S(purchaseId).j();
        }
    }

    /** The URL of each image stored by K. */
    public MutableLiveData<String> C() {
        return imageUrls;
    }

    /** Whether an image is being stored. */
    public MutableLiveData<Boolean> D() {
        return imageLoading;
    }

    /** The supplier with this id. */
    public LiveData<Supplier> E(String supplierId) {
        final MutableLiveData<Supplier> supplier = new MutableLiveData<>();
        Reff.getBusinessSupplier(getBusinessId()).S(supplierId).l().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot snapshot) {
                if (snapshot != null && snapshot.exists()) {
                    Supplier value = snapshot.toObject(Supplier.class);
                    if (value.getId() == null) {
                        value.setId(snapshot.getId());
                    }
                    supplier.postValue(value);
                }
            }
        });
        return supplier;
    }

    /** Saves the purchase under its id. */
    public void G(Purchase purchase) {
        Reff.getBusinessPurchase(getBusinessId()).S(purchase.getoId()).w(purchase);
    }

    /** The purchase with this id. */
    public LiveData<Purchase> H(String purchaseId) {
        final MutableLiveData<Purchase> purchase = new MutableLiveData<>();
        Reff.getBusinessPurchase(getBusinessId()).S(purchaseId).l().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot snapshot) {
                if (snapshot != null && snapshot.exists()) {
                    purchase.postValue(snapshot.toObject(Purchase.class));
                }
            }
        });
        return purchase;
    }

    /** A bill number to suggest for a new purchase, from the date and time. */
    public String I() {
        return "PO-" + new SimpleDateFormat("yyMMdd-HHmm", Locale.US).format(new Date());
    }

    /** The purchase lines from the form's entries keyed "itemId:::variantId". */
    public List<PurchaseItems> J(Map<String, PrePurchase> entries) {
        List<PurchaseItems> lines = new ArrayList<>();
        for (PrePurchase entry : entries.values()) {
            PurchaseItems line = new PurchaseItems();
            line.setiId(entry.getItems().getoId());
            line.setIn(entry.getItems().getName());
            line.setoId(entry.getSelected().getId());
            line.setVn(entry.getSelected().getUnitString());
            line.setC(entry.getCost_price());
            // whole units are counted in s, fractions in f
            line.setU(!entry.getItems().getF());
            if (entry.getItems().getF()) {
                line.setF(entry.getF());
            } else {
                line.setS(entry.getS());
            }
            lines.add(line);
        }
        return lines;
    }

    /**
     * Stores the cropped image with the purchase's files (the app's files folder stands in for
     * the file store) and posts its URL.
     */
    public void K(Uri imageUri, String purchaseId) {
        imageLoading.postValue(true);
        try {
            File folder = new File(getApplication().getFilesDir(), "purchase/" + getBusinessId() + "/" + purchaseId);
            folder.mkdirs();
            File target = new File(folder, System.currentTimeMillis() + ".jpg");
            try (InputStream in = getApplication().getContentResolver().openInputStream(imageUri);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            imageUrls.postValue(Uri.fromFile(target).toString());
        } catch (Exception e) {
            android.util.Log.e("v8", "image not stored", e);
        }
        imageLoading.postValue(false);
    }
}
