/*
 * Holds one banner image address, read-only after parsing.
 */
package com.norrozo.shoppingguide.model;

/**
 * 今日上新 banner
 */
public class TodayNewBannerBean {

    private String image;

    public String getImage() {
        return image;
    }
}
