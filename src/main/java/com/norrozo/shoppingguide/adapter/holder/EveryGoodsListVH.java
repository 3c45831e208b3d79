/*
 * Binds one row of a timed-sale goods list. bindGoods picks one of three states from the bean's
 * countTag (10000001, 10000002, 10000003) and then fills in the image, tags, coupon, price and
 * sold count. A 10000003 row with a positive countTime starts a CountDownHelper that ticks every
 * 10 ms. Each tick writes the remaining seconds back into the shared goodsList and redraws the
 * hour, minute and second digits. When the countdown finishes, it retags earlier rows and rows
 * with the same start time, then calls notifyDataSetChanged on the adapter so every row rebinds.
 * Each holder keeps at most one timer, and every bindGoods cancels it before anything else.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.adapter.RecEveryGoodsListAdapter;
import com.norrozo.shoppingguide.model.EveryRushGoodsBean;
import com.norrozo.shoppingguide.util.CountDownHelper;
import com.norrozo.shoppingguide.util.base.LogUtil;
import com.norrozo.shoppingguide.util.base.ScreenUtil;
import com.norrozo.shoppingguide.util.format.FormatUtils;
import com.norrozo.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * 商品列表
 * ViewHolder
 */
public class EveryGoodsListVH extends RecyclerView.ViewHolder {

    /**
     * The list reference given to the constructor. The timer callbacks read and write its beans by
     * the bound position, so position must be an index into this list.
     */
    List<EveryRushGoodsBean> goodsList;

    //商品进度
    public RelativeLayout progressBaseLayout;
    public RelativeLayout ovalLayout;
    public View progressBack1;
    public View progressBack2;
    public View progressBack3;
    public View viewLeft;
    public View viewMiddle;
    public View viewRight;
    public LinearLayout roundBaseLayout;
    public ImageView rushingIcon;
    public TextView roundTagText;
    public TextView roundIngText;
    public LinearLayout countdownBaseLayout;
    public TextView countRemindText;
    public LinearLayout countdownHourLayout;
    public TextView countdownHourText;
    public LinearLayout countdownMinuteLayout;
    public TextView countdownMinuteText;
    public LinearLayout countdownSecondLayout;
    public TextView countdownSecondText;
    //商品信息
    public ImageView goodsPicImage;
    public ImageView goodsTag1Image;
    public TextView goodsNameText;
    public LinearLayout goodsTag2Layout;
    public ImageView goodsTag2Image;
    public TextView goodsTag2Text;
    public LinearLayout goodsTag3Layout;
    public TextView goodsTag3Text;
    public TextView goodsPriceText;
    public LinearLayout soldVolumeLayout;
    public TextView soldVolumeText;
    public LinearLayout statusLayout;
    public TextView statusText;
    public ImageView statusImage;

    //数据
    private CountDownHelper countDownTimer;

    private Activity activity;
    private Context context;

    /**
     * Told to redraw every row when a countdown finishes.
     */
    private RecEveryGoodsListAdapter adapter;

    /**
     * The views are looked up once here. Each cast throws if the layout's view under that id has
     * another type.
     */
    public EveryGoodsListVH(View itemView, Context context, Activity activity,
                            RecEveryGoodsListAdapter adapter, List<EveryRushGoodsBean> goodsBeans) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.activity = activity;
        this.adapter = adapter;
        this.goodsList = goodsBeans;
        //商品进度
        progressBaseLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_progress_base);
        ovalLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_oval);
        progressBack1 = itemView.findViewById(R.id.item_every_rush_progress_bac1);
        progressBack2 = itemView.findViewById(R.id.item_every_rush_progress_bac2);
        progressBack3 = itemView.findViewById(R.id.item_every_rush_progress_bac3);
        viewLeft = itemView.findViewById(R.id.item_view_left);
        viewMiddle = itemView.findViewById(R.id.item_view_middle);
        viewRight = itemView.findViewById(R.id.item_view_right);
        roundBaseLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_round_base);
        rushingIcon = (ImageView) itemView.findViewById(R.id.item_iv_rushing_icon);
        roundTagText = (TextView) itemView.findViewById(R.id.item_tv_round_tag);
        roundIngText = (TextView) itemView.findViewById(R.id.item_tv_round_ing);
        countdownBaseLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_base);
        countRemindText = (TextView) itemView.findViewById(R.id.item_tv_count_remind);
        countdownHourLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_hour);
        countdownHourText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_hour);
        countdownMinuteLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_minute);
        countdownMinuteText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_minute);
        countdownSecondLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_second);
        countdownSecondText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_second);
        //商品信息
        goodsPicImage = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_pic);
        goodsTag1Image = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag1);
        goodsNameText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_name);
        goodsTag2Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag2);
        goodsTag2Image = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag2);
        goodsTag2Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag2);
        goodsTag3Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag3);
        goodsTag3Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag3);
        goodsPriceText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_price);
        soldVolumeLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);
        soldVolumeText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);
        statusLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_status);
        statusText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_status);
        statusImage = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);
    }

    //刷新倒计时
    private void updateCountdown(long millisInFuture) {
        // Splits the remaining milliseconds into fields. For example, 3 725 000 ms gives hours
        // 3725000/3600000 = 1, minutes (125000)/60000 = 2 and seconds (3725000 % 60000)/1000 = 5.
        int hours = (int) (millisInFuture / (60 * 60 * 1000)); //单位时
        int minutes = (int) ((millisInFuture % (60 * 60 * 1000)) / (60 * 1000)); //单位分
        int seconds = (int) ((millisInFuture % (60 * 1000)) / 1000); //单位秒
        int millis = (int) (millisInFuture % 1000); //单位毫秒
        // The hour block is hidden at zero, so 125 000 ms shows only 02 and 05, assuming
        // formatTimeUnit pads. All three texts update only when the hour layout was found.
        if (countdownHourLayout != null) {
            if (hours == 0) {
                countdownHourLayout.setVisibility(View.GONE);
            } else {
                countdownHourLayout.setVisibility(View.VISIBLE);
            }
            countdownHourText.setText(FormatUtils.formatTimeUnit(hours));
            countdownMinuteText.setText(FormatUtils.formatTimeUnit(minutes));
            countdownSecondText.setText(FormatUtils.formatTimeUnit(seconds));
        }
    }

    //显示倒计时状态
    private void showRushingState(final EveryRushGoodsBean rBean, final int position) {
        // Switches a not-started row to countdown view. It hides the in-progress bar, icon and
        // right spacer, and shows the middle spacer and the digits. The round tag gets the " 场"
        // suffix, replacing the "距开始还有" text bindGoods set just before this.
        progressBack3.setVisibility(View.GONE);
        rushingIcon.setVisibility(View.GONE);
        roundIngText.setVisibility(View.GONE);
        roundTagText.setText(rBean.getRushRoundTag() + " 场");
        viewRight.setVisibility(View.GONE);
        viewMiddle.setVisibility(View.VISIBLE);
        countdownBaseLayout.setVisibility(View.VISIBLE);
        //倒计时 Countdown
        startCountdown(rBean, position);

    }

    /**
     * countTime is in seconds. For example, 90 becomes 90 000 ms.
     */
    private void startCountdown(final EveryRushGoodsBean rBean, final int position) {
        //计算启动倒计时时间
        final long millisInFuture = rBean.getCountTime() * 1000L; //单位毫秒ms

        // Ticks every 10 ms. bindGoods has stopped this holder's previous timer.
        countDownTimer = new CountDownHelper(millisInFuture, 10L) {
            @Override
            public void onFinish() {
                //之前的场次设置为已结束
                for (int i = 0; i < position; i++) {
                    // Every row above the finished one becomes 10000001. For example, position 3
                    // retags rows 0, 1 and 2.
                    goodsList.get(i).setCountTag(10000001);
                }
                // The whole list is scanned, including this row and later rows. Any bean whose
                // start_time equals the finished row's becomes 10000002. Every bean's start_time
                // must be non-null, because equals is called on it.
                String startTime = goodsList.get(position).getStart_time();
                //同时间段的商品设置为进行中
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).getStart_time().equals(startTime)) {
                        goodsList.get(i).setCountTag(10000002);
                    }
                }
                // A full rebind redraws the retagged rows. This row no longer matches 10000003, so
                // it gets no new timer.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                //更新时间数据源
                goodsList.get(position).setCountTime(millisUntilFinished / 1000L);

                //更新倒计时时间
                updateCountdown(millisUntilFinished);

            }
        };

        countDownTimer.start();
    }

    //绑定商品数据
    public void bindGoods(final EveryRushGoodsBean rBean, final int position) {
        // A rebind, whatever the new row's state, stops the timer of the row this holder showed
        if (countDownTimer != null) {
            // This stops the old row's ticks, which would otherwise keep writing into goodsList at
            // the old position and drawing its digits into this reused view.
            countDownTimer.cancel();
        }
        LogUtil.log("every_rush--roundTag-->" + rBean.getRushRoundTag());

        LogUtil.log("every_rush--progress_ScreenWidth-->" + ScreenUtil.getScreenWidth(context));
        LogUtil.log("every_rush--progress_width-->" + progressBack1.getMeasuredWidth());
        LogUtil.log("every_rush--progress_height-->" + progressBack1.getMeasuredHeight());

        //时间节点
        if (rBean.getCountTag() == 10000001) {//已结束、进行中、未开始
            //已结束
            progressBack3.setVisibility(View.GONE);
            // Ended state. A countTag outside the three known values skips all of these view
            // changes, so the row keeps whatever state this reused holder last showed.
            viewRight.setVisibility(View.VISIBLE);
            viewMiddle.setVisibility(View.GONE);
            countdownBaseLayout.setVisibility(View.GONE);
            rushingIcon.setVisibility(View.GONE);
            roundTagText.setText(rBean.getRushRoundTag() + " 场");
            roundIngText.setVisibility(View.GONE);
            roundBaseLayout.setVisibility(View.VISIBLE);
            //去抢按钮状态
            statusLayout.setBackgroundResource(R.drawable.shape_radius_every_started);
            statusText.setText("去购买");
            statusText.setTextColor(context.getResources().getColor(R.color.color_big_title));
            statusImage.setVisibility(View.GONE);
        } else if (rBean.getCountTag() == 10000002) {
            //进行中
            progressBack3.setVisibility(View.VISIBLE);
            // In-progress state. Here the round tag is shown without the " 场" suffix.
            viewRight.setVisibility(View.GONE);
            viewMiddle.setVisibility(View.GONE);
            rushingIcon.setVisibility(View.VISIBLE);
            roundIngText.setVisibility(View.VISIBLE);
            countdownBaseLayout.setVisibility(View.GONE);
            roundBaseLayout.setVisibility(View.VISIBLE);
            roundTagText.setText(rBean.getRushRoundTag());
            //去抢按钮状态
            statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing);
            statusText.setText("现在抢");
            statusText.setTextColor(context.getResources().getColor(R.color.color_white));
            statusImage.setVisibility(View.VISIBLE);
        } else if (rBean.getCountTag() == 10000003) {
            //未开始
            progressBack3.setVisibility(View.GONE);
            // Not-started state. The countdown digits show, but they only run if the branch below
            // starts a timer.
            viewRight.setVisibility(View.GONE);
            viewMiddle.setVisibility(View.VISIBLE);
            //中间按钮文案
            roundTagText.setText(rBean.getRushRoundTag());
            countdownBaseLayout.setVisibility(View.VISIBLE);
            countRemindText.setText("距开始还有");
            //去抢按钮状态
            statusLayout.setBackgroundResource(R.drawable.shape_radius_every_not_start);
            statusText.setText("即将开始");
            roundBaseLayout.setVisibility(View.VISIBLE);
            // This overwrites the round tag set a few lines up. It stays unless showRushingState
            // replaces it.
            roundTagText.setText("距开始还有");
            statusText.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
            statusImage.setVisibility(View.GONE);

            // A countTime of zero or less starts no timer and leaves the countdown block visible
            // with whatever digits it last held.
            if (rBean.getCountTime() > 0) {
                //倒计时状态处理
                showRushingState(rBean, position);

            }
        }


        //圆心
        if (rBean.getRushRoundTag() == null || rBean.getRushRoundTag().equals("") || rBean.getRushRoundTag().equals("null")) {
            // A round tag that is null, empty or the literal text "null" hides the progress column
            // and its dot.
            progressBaseLayout.setVisibility(View.GONE);
            ovalLayout.setVisibility(View.GONE);
        } else {
            progressBaseLayout.setVisibility(View.VISIBLE);
            ovalLayout.setVisibility(View.VISIBLE);
        }

        //商品图
        ImageLoader.loadImage(context, rBean.getPic_url(), goodsPicImage);
        //活动类型标签
        if (rBean.getActivity_type().equals("3")) {
            // Activity type "3" and "2" each pick a fixed icon. Any other value hides the tag
            // image.
            goodsTag1Image.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.icon_ju).into(goodsTag1Image);
        } else if (rBean.getActivity_type().equals("2")) {
            goodsTag1Image.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.icon_qiang).into(goodsTag1Image);
        } else {
            goodsTag1Image.setVisibility(View.GONE);
        }
        //标题
        goodsNameText.setText(rBean.getName());
        //"一句话"
        if (rBean.getYijuhua() == null || rBean.getYijuhua().equals("") || rBean.getYijuhua().equals("null")) {
            // A blank one-liner (null, empty or "null") hides the line. Otherwise hd_leixing "1",
            // "2" or "3" chooses the icon, and any other value also hides it.
            goodsTag2Layout.setVisibility(View.GONE);
        } else {
            //1、2、3 显示对应图标，其他隐藏
            if (rBean.getHd_leixing().equals("1")) {
                goodsTag2Layout.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_every_item_time).into(goodsTag2Image);
                goodsTag2Text.setText(rBean.getYijuhua());
            } else if (rBean.getHd_leixing().equals("2")) {
                goodsTag2Layout.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_every_item_cart).into(goodsTag2Image);
                goodsTag2Text.setText(rBean.getYijuhua());
            } else if (rBean.getHd_leixing().equals("3")) {
                goodsTag2Layout.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_every_item_gift).into(goodsTag2Image);
                goodsTag2Text.setText(rBean.getYijuhua());
            } else {
                goodsTag2Layout.setVisibility(View.GONE);
            }
        }
        //券金额
        if (rBean.getSubstract() == null || rBean.getSubstract().equals("") || rBean.getSubstract().equals("null")) {
            // The coupon tag uses the same blank test and shows the text as given.
            goodsTag3Layout.setVisibility(View.GONE);
        } else {
            goodsTag3Layout.setVisibility(View.VISIBLE);
            goodsTag3Text.setText(rBean.getSubstract());
        }
        //券后价
        goodsPriceText.setText(FormatUtils.formatNumber(rBean.getSale_price()));
        //销量
        soldVolumeText.setText(FormatUtils.formatNumber(rBean.getItem_sold_num()));
    }
}
