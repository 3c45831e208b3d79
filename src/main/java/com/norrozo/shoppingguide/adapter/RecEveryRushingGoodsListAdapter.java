/*
 * Swaps the rows of RecEveryGoodsListAdapter for EveryRushingGoodsListVH and, unlike the parent,
 * acts on countdown ticks. createHolder and bindHolder are overridden together because bindHolder
 * casts to the holder type createHolder makes.
 */
package com.norrozo.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrozo.shoppingguide.adapter.holder.EveryRushingGoodsListVH;
import com.norrozo.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * 每日疯抢-抢购中商品列表适配器 (rows: EveryRushingGoodsListVH)
 */
public class RecEveryRushingGoodsListAdapter extends RecEveryGoodsListAdapter {

    public RecEveryRushingGoodsListAdapter(Context context, List<EveryRushGoodsBean> goodsList) {
        super(context, goodsList);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View itemView) {
        // As in the parent, the context must be an Activity for this cast, and the holder shares
        // the adapter's goods list.
        return new EveryRushingGoodsListVH(itemView, context, (Activity) context, this, goodsList);
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        ((EveryRushingGoodsListVH) holder).bindItem(getItem(position), position);
    }

    /**
     * A tick (refreshCountdowns) sets only the row's countdown digits, from the countTime that the
     * list's timers keep up to date; other changes rebind the row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Any non-empty payload counts as a tick; the payload object itself is never checked.
        if (payloads.isEmpty()) {
            bindHolder(holder, position);
        } else {
            ((EveryRushingGoodsListVH) holder).updateCountdown(getItem(position).getCountTime());
        }
    }
}
