package com.norrozo.shoppingguide.model;

/**
 * 咚咚抢 banner
 */
public class DdqBannerBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
