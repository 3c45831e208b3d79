/*
 * Header holder for the category list's sort bar. The constructor finds the GoodsListOrderByView
 * in the row by id, and showOrderBy makes it visible.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 今日分类列表Header2
 */
public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {
    // 上下文
    private Activity                            activity;
    private Context                             context;
    // OrderByView视图
    public GoodsListOrderByView orderByView;      // 排序条件视图

    public TodayCategoryListHeader2VH(View itemView,
                                      Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        // Found by id rather than through @Bind, so the ButterKnife.bind call above assigns no
        // field of this class.
        orderByView =
                (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_today_category);
    }

    /**
     * 显示OrderByView视图
     */
    public void showOrderBy() {
        // Only ever sets VISIBLE. Nothing in this holder hides the bar again.
        orderByView.setVisibility(View.VISIBLE);
    }
}
