/*
 * Holds two read-only strings, url and link, per banner entry of the ddq/banner response.
 */
package com.norrozo.shoppingguide.model;

/**
 * 咚咚抢 banner: its image and the page it links to
 */
public class DdqBannerBean {

    private String url;
    private String link;

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }
}
