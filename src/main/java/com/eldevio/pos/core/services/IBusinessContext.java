/*
 * Contract for reading, writing, testing and clearing the current business id.
 */
package com.eldevio.pos.core.services;

public interface IBusinessContext {
    String getBusinessId();

    void setBusinessId(String businessId);

    boolean hasBusinessId();

    void clearBusinessId();
}
