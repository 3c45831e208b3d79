/*
 * Parsed envelope for the extras request: an int status and a single TodayExtrasBean, null when
 * absent.
 */
package com.norrozo.shoppingguide.model.response;

import com.norrozo.shoppingguide.model.TodayExtrasBean;

/**
 * 今日上新首页 logo / 热搜 / 悬浮广告 (r=today/extras); status 0 = ok
 */
public class ResponseTodayExtras {

    private int status;
    private TodayExtrasBean data;

    public int getStatus() {
        return status;
    }

    public TodayExtrasBean getData() {
        return data;
    }
}
