/*
 * Holds one banner address, read-only after parsing.
 */
package com.norrozo.shoppingguide.model;

/**
 * 抢购 banner
 */
public class RushBuyBannerBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
