/*
 * Adds nothing to RecEveryGoodsListAdapter: rows, binding, clicks and countdown handling all come
 * from the parent through the same constructor.
 */
package com.norrozo.shoppingguide.adapter;

import android.content.Context;

import com.norrozo.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * 每日疯抢-即将开抢列表适配器 (EveryRushReadyListFragmentTest)
 */
public class RecEveryRushReadyListAdapterTest extends RecEveryGoodsListAdapter {

    public RecEveryRushReadyListAdapterTest(Context context, List<EveryRushGoodsBean> goodsList) {
        super(context, goodsList);
    }
}
