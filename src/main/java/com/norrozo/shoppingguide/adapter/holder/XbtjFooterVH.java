/*
 * Footer holder for the Xbtj list that exposes a yesterday section and its load button. The
 * constructor forces the footer to full width with wrapped height and publishes both views through
 * static fields. bindClickListener then wires the button to ListPresenter.loadYesterday.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.presenter.apresenter.ListPresenter;

/**
 * Xbtj列表Recycler的Footer的ViewHolder
 */
public class XbtjFooterVH extends RecyclerView.ViewHolder {
    private Activity                activity;
    private Context                 context; // ApplicationContext
    /**
     * Static, so each new footer overwrites it. Code outside can reach the newest footer's button
     * without a holder instance.
     */
    public static Button            loadYesterdayButton;
    public static LinearLayout      yesterdayLayout;


    public XbtjFooterVH(final View view,
                        final Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        // Replacing the params with RecyclerView.LayoutParams makes the footer span the list
        // width, whatever params it was inflated with.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        yesterdayLayout =
                (LinearLayout) view.findViewById(R.id.item_xbtj_linear_yesterday); // 昨日列表
        loadYesterdayButton =
                (Button) view.findViewById(R.id.item_xbtj_btn_load_yesterday); // 加载昨日列表
    }

    /**
     * 绑定点击事件
     */
    public void bindClickListener() {
        loadYesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Static call, so the presenter is reached without any reference held by this
                // holder.
                ListPresenter.loadYesterday();
            }
        });
    }
}
