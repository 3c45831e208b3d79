/*
 * Parsed envelope for the version request; the nested Data holds the latest version as an int code
 * for comparing builds, a display name and release notes.
 */
package com.norrozo.shoppingguide.model.response;

/**
 * 最新版本 (r=app/version); status 0 = ok
 */
public class ResponseAppVersion {

    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Present only when the response has a data object; otherwise getData returns null.
     */
    public static class Data {

        private int version_code;
        private String version_name;
        private String notes;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getNotes() {
            return notes;
        }
    }
}
