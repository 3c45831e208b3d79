/*
 * Holds one advertisement image address, read-only after parsing.
 */
package com.norrozo.shoppingguide.model.db;

/**
 * 推广广告
 */
public class Ad_Popularize_Data {

    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
