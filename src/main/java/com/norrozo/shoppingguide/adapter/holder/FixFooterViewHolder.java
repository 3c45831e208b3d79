/*
 * RecyclerView footer holder for pull-to-load. It binds a progress bar and a prompt text with
 * ButterKnife, then sets its own height to zero.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.util.common.ScreenUtil;

/**
 * ViewHolder---------------------------------上拉加载footer脚部ViewHolder
 */
public class FixFooterViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_load_prompt)
    TextView tv_load_prompt;

    public static int defaultViewType = 1;

    private Context context;
    private Activity activity;

    /**
     * activity must be non-null, since its application context is read at once for the dp
     * conversion. The item is then laid out at full width and 0 dp height, so this footer takes no
     * space in the list.
     */
    public FixFooterViewHolder(View itemView, Activity activity){
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();

        //动态设置FooterView布局大小
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(context, 0.0)));
    }

}
