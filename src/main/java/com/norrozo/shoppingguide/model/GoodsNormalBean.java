/*
 * One goods row of the goods/list response as drawn by SnapUpGoodsListLinearVH; url is what a row
 * click opens through PageOpener. is_tmall is an int flag, while price, coupon and sales values
 * arrive as strings.
 */
package com.norrozo.shoppingguide.model;

/**
 * 普通商品 (闪购列表)
 */
public class GoodsNormalBean {

    private String image;
    private int is_tmall;
    private String title;
    private String coupon_value;
    private String sell_num;
    private String price;
    private String url;

    public String getImage() {
        return image;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getTitle() {
        return title;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }
}
