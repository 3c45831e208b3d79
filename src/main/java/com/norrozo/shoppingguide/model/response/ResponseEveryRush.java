/*
 * Parsed envelope for the rush list; its EveryRushGoodsBean items arrive with the app-set fields
 * still at their defaults.
 */
package com.norrozo.shoppingguide.model.response;

import com.norrozo.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * 每日疯抢列表 (r=ddq/every); status 0 = ok
 */
public class ResponseEveryRush {

    private int status;
    private List<EveryRushGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public List<EveryRushGoodsBean> getData() {
        return data;
    }
}
