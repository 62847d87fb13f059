/*
 * Pairs a validity flag with an error message. Both can change after construction and nothing ties
 * them, so a valid result may still carry a message and an invalid one may have a null message.
 */
package com.eldevio.pos.core.models;

public final class ObjectValidationResult {
    private String errorMessage;
    private boolean isValid;

    public ObjectValidationResult(boolean isValid, String errorMessage) {
        this.isValid = isValid;
        this.errorMessage = errorMessage;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final boolean isValid() {
        return this.isValid;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final void setValid(boolean isValid) {
        this.isValid = isValid;
    }
}
