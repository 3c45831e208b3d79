/*
 * Shows rush-sale goods rows in a RecyclerView and reports row clicks with the row's current
 * position. Rows are built and bound through the createHolder and bindHolder hooks, which
 * subclasses override as a pair. Countdown ticks go through refreshCountdowns as a payload change,
 * which the three-argument onBindViewHolder skips, while finishCountdowns and setData rebind every
 * row. Holders get the adapter's own goods list, which is refilled in place rather than replaced.
 */
package com.norrozo.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.holder.EveryGoodsListVH;
import com.norrozo.shoppingguide.model.EveryRushGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日疯抢商品列表适配器 (rows: EveryGoodsListVH)
 */
public class RecEveryGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Payload of refreshCountdowns: a tick does not rebind the rows (EveryGoodsListVH rows draw
     * their countdown from their own timer; RecEveryRushingGoodsListAdapter sets only the digits).
     */
    private static final Object PAYLOAD_COUNTDOWN = new Object();

    protected Context context;
    /**
     * The adapter's own list (setData refills it), so the rows' holders always see the current goods.
     */
    protected List<EveryRushGoodsBean> goodsList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    /**
     * The argument list is copied once; after that only setData changes the contents.
     */
    public RecEveryGoodsListAdapter(Context context, List<EveryRushGoodsBean> goodsList) {
        this.context = context;
        this.goodsList = new ArrayList<>(goodsList);
    }

    public void setData(List<EveryRushGoodsBean> goodsList) {
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
        // A full change without payload, so every visible row goes through bindHolder with its new
        // item.
        notifyDataSetChanged();
    }

    public EveryRushGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 倒计时刷新 (every tick)
     */
    public void refreshCountdowns() {
        // With an empty list the range is empty and no row is touched.
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_COUNTDOWN);
    }

    /**
     * 倒计时结束: rebind every row
     */
    public void finishCountdowns() {
        // No payload is attached, so each row's payload list arrives empty and the row is fully
        // rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_every_rush_goods, parent, false);
        // The holder is made before the listener so the click can ask for its position at click
        // time rather than at creation time.
        final RecyclerView.ViewHolder holder = createHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while no listener is set; a row whose data is pending an
                // update reports RecyclerView.NO_POSITION (-1).
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Any payload, such as PAYLOAD_COUNTDOWN, leaves the row as it is.
        if (payloads.isEmpty()) {
            bindHolder(holder, position);
        }
    }

    /**
     * The context is cast to Activity, so the adapter must be constructed with an Activity or this
     * throws ClassCastException.
     */
    protected RecyclerView.ViewHolder createHolder(View itemView) {
        return new EveryGoodsListVH(itemView, context, (Activity) context, this, goodsList);
    }

    /**
     * The cast relies on createHolder having made an EveryGoodsListVH; a subclass that overrides
     * one hook has to override the other.
     */
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        ((EveryGoodsListVH) holder).bindGoods(getItem(position), position);
    }
}
