/*
 * Static holder whose instance field is returned as it is, and is null until assigned.
 */
package com.synevik.library;

public final class ServiceHolder {
    public static ServiceInstance instance;

    public static final ServiceInstance getInstance() {
        return instance;
    }
}
