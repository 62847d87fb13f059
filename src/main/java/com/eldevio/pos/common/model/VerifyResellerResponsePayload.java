/*
 * Carries the reseller code and reseller id of a reseller check reply.
 */
package com.eldevio.pos.common.model;

public class VerifyResellerResponsePayload {
    public String resellerCode;
    public String resellerId;
}
