/*
 * Lays out a list as header holders, then one row per GoodsNormalBean, then a footer row that is
 * always present. Header view types are TYPE_HEADER plus the header's index, so onCreateViewHolder
 * can hand back the matching prebuilt holder; the footer is handed back the same way. Only goods
 * rows are inflated here, and only they get a click listener at bind time. When attached to a
 * GridLayoutManager, every row that is not goods spans the full width.
 */
package com.norrozo.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.holder.EmptyViewHolder;
import com.norrozo.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.norrozo.shoppingguide.model.GoodsNormalBean;
import com.norrozo.shoppingguide.util.page.PageOpener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表: header holders, goods rows (SnapUpGoodsListLinearVH) and one footer holder; headers and
 * footer span the whole grid; a row click opens the goods page; an EmptyViewHolder header shows
 * while there are no goods
 */
public class RecGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GOODS = 0;
    /**
     * Header types run from 1000 upward, so fewer than 1000 headers keep them clear of TYPE_FOOTER
     * at 2000.
     */
    private static final int TYPE_HEADER = 1000;
    private static final int TYPE_FOOTER = 2000;

    private Activity activity;
    private List<RecyclerView.ViewHolder> headers = new ArrayList<>();
    /**
     * Made by the caller and returned as is from onCreateViewHolder; this adapter never inflates a
     * footer.
     */
    private RecyclerView.ViewHolder footer;
    private List<GoodsNormalBean> goods = new ArrayList<>();

    public RecGoodsListAdapter(Activity activity, RecyclerView.ViewHolder footer) {
        this.activity = activity;
        this.footer = footer;
    }

    /**
     * No change is notified, so headers should be added before the adapter is set on a
     * RecyclerView, as GoodsListPresenter does.
     */
    public void addHeader(RecyclerView.ViewHolder header) {
        headers.add(header);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    /**
     * The live list is returned; edits made through it are not notified to the RecyclerView.
     */
    public List<GoodsNormalBean> getData() {
        return goods;
    }

    public void setData(List<GoodsNormalBean> list) {
        // setData replaces the list with a copy, and addData then appends to that copy.
        goods = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<GoodsNormalBean> list) {
        goods.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so the count is never below 1; with no headers and no goods
        // the footer is the only row.
        return headers.size() + goods.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // With two headers, positions 0 and 1 get types 1000 and 1001.
            return TYPE_HEADER + position;
        }
        // With 2 headers and 3 goods the count is 6: positions 2 to 4 are goods and position 5 is
        // the footer.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Each header type maps to exactly one prebuilt holder, found by subtracting
            // TYPE_HEADER.
            return footer;
        } else if (viewType >= TYPE_HEADER) {
            return headers.get(viewType - TYPE_HEADER);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.item_snap_goods_linear, parent, false);
        return new SnapUpGoodsListLinearVH(view, activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SnapUpGoodsListLinearVH) {
            // Headers are skipped by subtracting their count: with 2 headers, position 2 shows
            // goods index 0.
            final GoodsNormalBean bean = goods.get(position - headers.size());
            ((SnapUpGoodsListLinearVH) holder).bindData(bean, position);
            // The listener is set again on every bind so a recycled row opens the bean it now
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageOpener.open(activity, bean.getUrl(), 30000);
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindEmptyState(goods);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only grid layouts get a span lookup; a linear layout already gives each row the full
        // width.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, goods rows take one column each while headers and
                    // the footer take both.
                    return getItemViewType(position) == TYPE_GOODS ? 1 : grid.getSpanCount();
                }
            });
        }
    }
}
