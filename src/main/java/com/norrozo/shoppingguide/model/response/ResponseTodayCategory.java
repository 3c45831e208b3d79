/*
 * Parsed envelope for the category request: an int status and a list of TodayCategoryBean, null
 * when absent.
 */
package com.norrozo.shoppingguide.model.response;

import com.norrozo.shoppingguide.model.TodayCategoryBean;

import java.util.List;

/**
 * 今日上新分类 (r=today/category); status 0 = ok
 */
public class ResponseTodayCategory {

    private int status;
    private List<TodayCategoryBean> data;

    public int getStatus() {
        return status;
    }

    public List<TodayCategoryBean> getData() {
        return data;
    }
}
