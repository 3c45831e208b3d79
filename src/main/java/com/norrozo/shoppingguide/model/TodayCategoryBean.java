/*
 * One category entry; cid is kept as a string and every field is read-only after parsing.
 */
package com.norrozo.shoppingguide.model;

/**
 * 今日上新分类: cid, 名称, 列表头图
 */
public class TodayCategoryBean {

    private String cid;
    private String name;
    private String image;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
