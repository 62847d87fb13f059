package com.synevik.library;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.SetOptions;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Labels;
import com.eldevio.pos.common.model.Supplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * View model of the supplier form (AddEditSupplierFragment): the business's labels (kept on the
 * business document under "tags", title to colour), one supplier to edit, and saving or
 * deleting a supplier in business/{id}/supplier.
 */
public class k8 extends AndroidViewModel {

    private final MutableLiveData<ArrayList<Labels>> labels = new MutableLiveData<>();

    private final MutableLiveData<ArrayList<String>> tagKeys = new MutableLiveData<>();

    public k8(Application application) {
        super(application);
    }

    private String businessId() {
        return LocalSave.getSelectedBusinessId(getApplication());
    }

    /** Deletes the supplier. */
    public void B(String supplierId) {
        Reff.getBusinessSupplier(businessId()).document(supplierId).delete();
    }

    /** The business's labels, once H() has loaded them. */
    public LiveData<ArrayList<Labels>> C() {
        return labels;
    }

    /** The keys ("title:_:colour") of the business's labels, once H() has loaded them. */
    public LiveData<ArrayList<String>> D() {
        return tagKeys;
    }

    /** The supplier with this id. */
    public LiveData<Supplier> E(String supplierId) {
        MutableLiveData<Supplier> supplier = new MutableLiveData<>();
        Reff.getBusinessSupplier(businessId()).document(supplierId).get()
                .addOnSuccessListener(snapshot -> {
                    if (snapshot != null && snapshot.exists()) {
                        supplier.setValue(snapshot.toObject(Supplier.class));
                    }
                });
        return supplier;
    }

    /** Saves the supplier with its labels (tags: one map of title to colour), merged. */
    public void G(List<Labels> selectedLabels, Supplier supplier) {
        Map<String, Object> tags = new LinkedHashMap<>();
        for (Labels label : selectedLabels) {
            tags.put(label.getTitle(), label.getColour());
        }
        List<Map<String, Object>> tagList = new ArrayList<>();
        tagList.add(tags);
        supplier.setTags(tagList);
        Map<String, Object> data = new HashMap<>();
        data.put("id", supplier.getId());
        data.put("name", supplier.getName());
        data.put("phoneCode", supplier.getPhoneCode());
        data.put("number", supplier.getNumber());
        data.put("email", supplier.getEmail());
        data.put("note", supplier.getNote());
        data.put("address", supplier.getAddress());
        data.put("pincode", supplier.getPincode());
        data.put("website", supplier.getWebsite());
        data.put("tags", tagList);
        data.put("uAt", supplier.getuAt());
        Reff.getBusinessSupplier(businessId()).document(supplier.getId()).set(data, SetOptions.merge());
    }

    /** Loads the business's labels into C() and D(). */
    public void H() {
        Reff.business.document(businessId()).get().addOnSuccessListener(snapshot -> {
            ArrayList<Labels> all = new ArrayList<>();
            ArrayList<String> keys = new ArrayList<>();
            Object tags = snapshot == null ? null : snapshot.get("tags");
            if (tags instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) tags).entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    String title = String.valueOf(entry.getKey());
                    String colour = entry.getValue().toString();
                    all.add(new Labels(title, colour));
                    keys.add(title + ":_:" + colour);
                }
            }
            labels.setValue(all);
            tagKeys.setValue(keys);
        });
    }
}
