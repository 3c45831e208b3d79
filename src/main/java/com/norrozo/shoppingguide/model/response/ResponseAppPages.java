/*
 * Parsed envelope for the pages request: an int status and a string-to-string map, null when the
 * response carries no data field.
 */
package com.norrozo.shoppingguide.model.response;

import java.util.Map;

/**
 * 我的/交易页面 (r=app/pages); status 0 = ok, data maps the item code to its page URL
 */
public class ResponseAppPages {

    private int status;
    private Map<String, String> data;

    public int getStatus() {
        return status;
    }

    public Map<String, String> getData() {
        return data;
    }
}
