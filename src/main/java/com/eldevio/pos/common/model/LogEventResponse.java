/*
 * Carries two public strings, success and errorMessage, with no accessors.
 */
package com.eldevio.pos.common.model;

public class LogEventResponse {

    public String success , errorMessage ;

}
