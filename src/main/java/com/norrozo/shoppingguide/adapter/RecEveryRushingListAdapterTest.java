/*
 * Adds nothing to RecEveryRushingGoodsListAdapter; rows, binding and countdown ticks all behave as
 * in the parent.
 */
package com.norrozo.shoppingguide.adapter;

import android.content.Context;

import com.norrozo.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * 每日疯抢-抢购中列表适配器 (EveryRushingListFragmentTest)
 */
public class RecEveryRushingListAdapterTest extends RecEveryRushingGoodsListAdapter {

    public RecEveryRushingListAdapterTest(Context context, List<EveryRushGoodsBean> goodsList) {
        super(context, goodsList);
    }
}
