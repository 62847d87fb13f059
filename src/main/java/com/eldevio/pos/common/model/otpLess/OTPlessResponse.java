/*
 * Holds a response with a code string and a nested Data record of ip, mobile, name, state and a
 * stateMatched flag, read and written only through plain getters and setters. Its String fields
 * start as empty strings rather than null, so reading one before its setter runs yields ""; data
 * itself starts null and must be set before its fields can be read.
 */
package com.eldevio.pos.common.model.otpLess;

public final class OTPlessResponse {
    private Data data;
    private String responseCode = "";

    public final Data getData() {
        return data;
    }

    public final String getResponseCode() {
        return responseCode;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public final void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Static nested, so a Data can be created without an OTPlessResponse instance, unlike
     * Url.Data.
     */
    public final static class Data {
        private boolean stateMatched;

        private String ip = "";

        private String mobile = "";

        private String name = "";

        private String state = "";

        public final String getIp() {
            return ip;
        }

        public final String getMobile() {
            return mobile;
        }

        public final String getName() {
            return name;
        }

        public final String getState() {
            return state;
        }

        public final boolean getStateMatched() {
            return stateMatched;
        }

        public final void setIp(String ip) {
            this.ip = ip;
        }

        public final void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setState(String state) {
            this.state = state;
        }

        public final void setStateMatched(boolean stateMatched) {
            this.stateMatched = stateMatched;
        }
    }
}
