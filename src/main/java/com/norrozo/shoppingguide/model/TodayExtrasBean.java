/*
 * Read-only strings for the new-arrivals home header; float_image and float_url come as a pair,
 * one picture and the address it opens.
 */
package com.norrozo.shoppingguide.model;

/**
 * 今日上新首页的标题 logo, 热搜文字, 悬浮广告 (图片与链接)
 */
public class TodayExtrasBean {

    private String logo;
    private String hot_search;
    private String float_image;
    private String float_url;

    public String getLogo() {
        return logo;
    }

    public String getHot_search() {
        return hot_search;
    }

    public String getFloat_image() {
        return float_image;
    }

    public String getFloat_url() {
        return float_url;
    }
}
