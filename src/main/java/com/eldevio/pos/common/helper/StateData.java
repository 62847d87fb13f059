/*
 * Carries one state of an asynchronous result: a status plus whichever of data, error and message
 * that status uses. Each transition method mutates this instance and returns it, so a call can be
 * chained onto a fresh object.
 */
package com.eldevio.pos.common.helper;

public class StateData<T> {
    public enum DataStatus {
        CREATED,
        SUCCESS,
        ERROR,
        LOADING,
        COMPLETE,
        NEUTRAL
    }

    private DataStatus status;
    private T data;
    private Throwable error;
    private String message;

    public StateData() {
        this.status = DataStatus.CREATED;
        this.data = null;
        this.error = null;
    }

    public StateData<T> success(T data) {
        this.status = DataStatus.SUCCESS;
        this.data = data;
        this.error = null;
        return this;
    }

    /**
     * Clears data so an error state never carries a stale result.
     */
    public StateData<T> error(Throwable error,String message) {
        this.status = DataStatus.ERROR;
        this.data = null;
        this.error = error;
        this.message = message;
        return this;
    }

    public StateData<T> loading(String message) {
        this.status = DataStatus.LOADING;
        this.data = null;
        this.error = null;
        this.message = message;
        return this;
    }

    /**
     * Sets NEUTRAL and clears data but leaves error as it was, unlike loading.
     */
    public StateData<T> message(String message) {
        this.status = DataStatus.NEUTRAL;
        this.data = null;
        this.message = message;
        return this;
    }

    /**
     * Changes only the status; data, error and message keep their previous values.
     */
    public StateData<T> complete() {
        this.status = DataStatus.COMPLETE;
        return this;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public DataStatus getStatus() {
        return status;
    }
}
