/*
 * total counts every match across all pages; GoodsListPresenter compares it with the goods loaded
 * so far to decide when paging ends.
 */
package com.norrozo.shoppingguide.model.response;

import com.norrozo.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * 商品列表: one page of goods and the count of all that match
 */
public class ResponseGoodsList {

    private int status;
    private int total;
    private List<GoodsNormalBean> data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public List<GoodsNormalBean> getData() {
        return data;
    }
}
