/*
 * Carries a reseller check reply: a success string, an error code, an error message and a payload.
 */
package com.eldevio.pos.common.model;

public class VerifyResellerResponse {
    public String errorCode;
    public String errorMessage;
    public VerifyResellerResponsePayload payload;
    public String success;
}
