/*
 * Parsed envelope for the banner request; data is a plain list of image address strings, null when
 * absent.
 */
package com.norrozo.shoppingguide.model.response;

import java.util.List;

/**
 * 上新 banner 图片地址 (r=today/banner); status 0 = ok
 */
public class ResponseTodayBanner {

    private int status;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
