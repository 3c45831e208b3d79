/*
 * Drives the pull-to-load footer of a RecyclerView list. The footer shows one of four rows:
 * loading with a prompt, network error, normal end text, or a flash-sale end row. Callers reach it
 * only through setFooterState, which maps a state code to one of three private helpers. Each
 * helper hides the rows it does not show, and some also set text.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;

/**
 * ViewHolder---------------------------------上拉加载footer脚部ViewHolder不固定
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.linear_foot_view_loading)
    LinearLayout linear_foot_view_loading;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_load_prompt)
    TextView tv_load_prompt;
    @Bind(R.id.linear_foot_view_error)
    LinearLayout linear_foot_view_error;
    @Bind(R.id.iv_error_net)
    ImageView iv_error_net;
    @Bind(R.id.tv_load_error)
    TextView tv_load_error;
    @Bind(R.id.linear_foot_view_end_normal)
    LinearLayout linear_foot_view_end_normal;
    @Bind(R.id.tv_load_end_normal)
    TextView tv_load_end_normal;
    @Bind(R.id.linear_foot_view_end_every_rush)
    LinearLayout linear_foot_view_end_every_rush;

    private Context context;
    private Activity activity;

    /**
     * 构造方法
     *
     * @param itemView 为FooterView布局的引用
     * @param activity 为activity的引用
     */
    public FooterViewHolder(View itemView, Activity activity){
        // activity must be non-null, since its application context is read. This footer gets full
        // width and wraps its content height, unlike the zero-height footer in
        // FixFooterViewHolder.
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();

        //动态设置FooterView布局大小
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * FooterView显示状态--正在加载
     *
     * @param state    状态，101时隐藏加载提示
     * @param feedback 描述
     */
    private void showPrompt(int state, String feedback){
        // Code 101 uses INVISIBLE rather than GONE, so the loading row keeps its space and the
        // footer does not shrink. Any other code shows the row. The prompt text is set in both
        // cases, even while hidden.
        if (state == 101) {
            linear_foot_view_loading.setVisibility(View.INVISIBLE);
            tv_load_prompt.setVisibility(View.INVISIBLE);
        } else {
            linear_foot_view_loading.setVisibility(View.VISIBLE);
            tv_load_prompt.setVisibility(View.VISIBLE);
        }
        linear_foot_view_error.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        tv_load_prompt.setText(feedback);
    }

    /**
     * 底部加载完毕
     * @param state 状态，200为普通结束，201为抢购结束
     * @param feedback 描述
     */
    private void showEndState(int state, String feedback) {
        // 200 shows the normal end row with the given text. 201 shows the flash-sale row and
        // ignores feedback. Any other value changes nothing.
        if (state == 200) {
            linear_foot_view_end_normal.setVisibility(View.VISIBLE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.GONE);
            tv_load_end_normal.setText(feedback);
        } else if (state == 201) {
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.VISIBLE);
        }

    }

    /**
     * FooterView显示状态--加载失败
     */
    private void showErrorView(){
        // The error message is fixed text, so callers pass none. iv_error_net is made visible
        // again on every call.
        linear_foot_view_error.setVisibility(View.VISIBLE);
        linear_foot_view_loading.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        iv_error_net.setVisibility(View.VISIBLE);
        tv_load_error.setText("网络似乎不太顺畅,请检查网络");
    }

    /**
     * 设置FooterView显示状态
     */
    public void setFooterState(int state, String text){
        // Unknown codes fall to default and leave the footer as it was. For example, state 7 calls
        // showEndState(200, ...), so the normal end row shows the round-finished message.
        switch (state) {
            // -1 and 0 give the same loading prompt.
            case -1: //初始状态，正在加载
                showPrompt(100, "正在加载...");
                break;
            case 0://正在加载
                showPrompt(100, "正在加载...");
                break;
            case 1://等待加载
                showPrompt(100, "上拉加载更多..");
                break;
            case 2://加载完成
                showEndState(200, "— 已全部加载 —");
                break;
            // Codes 3, 5 and 6 all keep the loading row's space while hiding it.
            case 3://隐藏加载提示
                showPrompt(101, "正在加载...");
                break;
            case 4://加载失败
                showErrorView();
                break;
            case 5://隐藏加载提示
                showPrompt(101, "正在加载...");
                break;
            case 6://隐藏加载提示
                showPrompt(101, "正在加载...");
                break;
            case 7://本场次加载完毕
                showEndState(200, "本场次商品已经加载完毕啦 ￣O￣)ノ");
                break;
            case 8://提示重新刷新
                showEndState(200, "请重新刷新~");
                break;
            case 9://没有更多了
                showEndState(200, "没有更多推荐了，明天不见不散哦(๑╹◡╹)ﾉ\"\"\"");
                break;
            // Only code 10 reaches the flash-sale end row, which has no text of its own.
            case 10://抢购，加载完毕
                showEndState(201, "");
                break;
            default:
                break;
        }
    }

}
