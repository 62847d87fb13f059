/*
 * Receives the result of a task that saves an ExpenseRequest. An error message is turned into a
 * Status and passed to the listener's onFailure. A success marks the request as succeeded, copies
 * the response's result onto it and hands it to the provider's storage, along with a
 * SaveSuccessHandler built from this callback.
 */
package com.synevik.library;

import com.google.android.gms.common.api.Status;

public final class SaveCallback implements TaskCallback {
    public final ApiClient2 provider;
    public final ExpenseRequest request;
    public final StatusHandler listener;

    @Override
    public final void onError(String errorMessage) {
        Status status = StatusMapper.fromError(errorMessage);
        this.listener.onFailure(status);
    }

    @Override
    public final void onSuccess(Object object) {
        ApiResponse2 response = (ApiResponse2) object;
        this.request.setSucceeded(true);
        this.request.setResult(response.getResult());
        ApiClient2.getStorage(this.provider).store(this.request, new SaveSuccessHandler(this, this));
    }

    public SaveCallback(ApiClient2 provider, ExpenseRequest request, StatusHandler listener) {
        this.provider = provider;
        this.request = request;
        this.listener = listener;
    }
}
