package com.synevik.library;

import com.eldevio.litecore.exceptions.RepositoryException;
import com.eldevio.pos.core.models.CountryInfo;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * Reads the app's config documents. The countries sit in config/countryInfo, one field per country
 * code (e.g. "IN"), each holding that country's CountryInfo.
 */
public class ConfigRepository {
    private final FirebaseFirestore firestore;

    public ConfigRepository(FirebaseFirestore firestore) {
        Intrinsics.checkNotNullParameter(firestore, "firestore");
        this.firestore = firestore;
    }

    public ConfigRepository() {
        this(FirebaseFirestore.getInstance());
    }

    /**
     * listener gets the country of this code, NOT_FOUND when config/countryInfo has no such code,
     * or the read's own error.
     */
    public void getCountry(final String countryCode, final FetchListener<CountryInfo> listener) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(listener, "listener");
        firestore.document("config/countryInfo").get()
                .addOnSuccessListener(snapshot -> {
                    if (snapshot.exists() && snapshot.contains(countryCode)) {
                        CountryInfo info = snapshot.get(countryCode, CountryInfo.class);
                        if (info != null) {
                            listener.onSuccess(info);
                            return;
                        }
                    }
                    listener.onError(new RepositoryException("Country " + countryCode + " is not configured",
                            RepositoryException.ErrorCode.NOT_FOUND));
                })
                .addOnFailureListener(e -> {
                    if (e instanceof FirebaseFirestoreException) {
                        listener.onError(new RepositoryException(String.valueOf(e.getMessage()),
                                errorCode(((FirebaseFirestoreException) e).getCode())));
                    } else {
                        listener.onError(new RepositoryException(String.valueOf(e.getMessage()),
                                RepositoryException.ErrorCode.UNKNOWN, e));
                    }
                });
    }

    /** The repository code of the same name as the store's code; UNKNOWN when there is none. */
    private static RepositoryException.ErrorCode errorCode(FirebaseFirestoreException.Code code) {
        for (RepositoryException.ErrorCode value : RepositoryException.ErrorCode.values()) {
            if (value.name().equals(code.name())) {
                return value;
            }
        }
        return RepositoryException.ErrorCode.UNKNOWN;
    }
}
