/*
 * Holds the views of one flash-sale goods row in a RecyclerView and fills them from an
 * EveryRushGoodsBean. The constructor looks up each child view by id once. On each bind, bindItem
 * picks a started or a not-started title layout from the bean's countTag, writes the countdown
 * digits through updateCountdown, and fills the picture, name, tag badges, price and sold count.
 * Holders are reused across rows, so both title branches set some views VISIBLE and others GONE
 * instead of relying on the layout's starting state.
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
import com.norrozo.shoppingguide.adapter.RecEveryRushingGoodsListAdapter;
import com.norrozo.shoppingguide.model.EveryRushGoodsBean;
import com.norrozo.shoppingguide.util.common.LogUtil;
import com.norrozo.shoppingguide.util.common.ScreenUtil;
import com.norrozo.shoppingguide.util.format.FormatUtils;
import com.norrozo.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * 抢购商品列表item--viewHolder
 */

public class EveryRushingGoodsListVH extends RecyclerView.ViewHolder {

    /**
     * adapter 与 activity 的引用
     */
    private Context context;
    private Activity activity;
    private RecEveryRushingGoodsListAdapter adapter;
    List<EveryRushGoodsBean> rushGoodsList;

    /**
     * title
     */
    public RelativeLayout progressBaseLayout, ovalLayout;
    /**
     * Three progress background segments. The started state shows 1 and 3 and hides 2. The
     * not-started state shows 1 and 2 and hides 3.
     */
    public View progressBac1, progressBac2, progressBac3,    //进度view
            viewLeft, viewMiddle, viewRight;
    /**
     * Shown only in the not-started state and hidden once the round has started.
     */
    public LinearLayout roundBaseLayout;
    /**
     * Shown, together with roundIngText, only in the started state.
     */
    public ImageView rushingIcon;
    public TextView roundTagText, roundIngText;      //标题-场次时间、text(抢)
    /**
     * Made visible in both title states; countRemindText says whether the digits count down to the
     * start or to the end.
     */
    public LinearLayout countdownBaseLayout;
    public TextView countRemindText;
    //  圆角时钟
    public LinearLayout countdownHourLayout,
            minuteLayout,
            secondLayout;
    /**
     * Digit views written by updateCountdown; their hour container is hidden when less than an
     * hour remains.
     */
    public TextView hourText,
            minuteText,
            secondText;

    /**
     * content
     */
    public ImageView goodsPicImage,
            goodsTag1Image;
    public TextView goodsNameText;
    /**
     * Badge whose icon is chosen by getHd_leixing and whose text is getYijuhua; hidden when either
     * gives nothing usable.
     */
    public LinearLayout goodsTag2Layout;
    public ImageView goodsTag2Image;
    public TextView goodsTag2Text;
    /**
     * Badge showing getSubstract, hidden when that value is null, empty or the literal string
     * "null".
     */
    public LinearLayout goodsTag3Layout;
    public TextView goodsTag3Text;
    public TextView goodsPriceText;
    public LinearLayout soldVolumeLayout;
    public TextView soldVolumeText;
    /**
     * Bottom button whose background, text and text colour follow the title state; statusIcon
     * appears only while the round has started.
     */
    public LinearLayout statusLayout;
    public TextView statusText;
    public ImageView statusIcon;

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param activity 为activity的引用
     */
    public EveryRushingGoodsListVH(View itemView, Context context, Activity activity,
                                   RecEveryRushingGoodsListAdapter adapter,
                                   List<EveryRushGoodsBean> list){
        super(itemView);

        ButterKnife.bind(this, itemView);

        // context is used later in bindItem for resources, Glide and ImageLoader.
        this.context = context;
        this.activity = activity;
        this.adapter = adapter;
        this.rushGoodsList = list;

        // Every lookup runs once per holder, not once per bind. Each cast requires the view with
        // that id in the item layout to be of that type.
        progressBaseLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_progress_base);
        ovalLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_oval);
        progressBac1 = itemView.findViewById(R.id.item_every_rush_progress_bac1);
        progressBac2 = itemView.findViewById(R.id.item_every_rush_progress_bac2);
        progressBac3 = itemView.findViewById(R.id.item_every_rush_progress_bac3);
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
        hourText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_hour);
        minuteLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_minute);
        minuteText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_minute);
        secondLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_second);
        secondText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_second);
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
        statusIcon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);

    }

    /**
     * 商品列表---绑定数据
     */
    public void bindItem(final EveryRushGoodsBean bean, int position){

        // Debug logging of the round tag, the screen width and the first progress segment's
        // measured size; none of it changes the view.
        LogUtil.log("every_rush--roundTag-->" + bean.getRushRoundTag());
        LogUtil.log("every_rush--progress_ScreenWidth-->" + ScreenUtil.getScreenWidth(context));
        LogUtil.log("every_rush--progress_width-->" + progressBac1.getMeasuredWidth());
        LogUtil.log("every_rush--progress_height-->" + progressBac1.getMeasuredHeight());

        /**
         * title
         */
        //已开抢状态
        if (bean.getCountTag() == 10000002) {
            // Started state. The digits count down to the end of the offer. A zero or negative
            // count leaves the digit views untouched.
            LogUtil.log("every_rush--CountTime-->" + bean.getCountTime());
            if (bean.getCountTime() > 0) {
                updateCountdown(bean.getCountTime());
            }

            // The right connector is shown and the middle one hidden; the not-started branch swaps
            // these two.
            viewRight.setVisibility(View.VISIBLE);
            viewMiddle.setVisibility(View.GONE);
            rushingIcon.setVisibility(View.VISIBLE);
            roundIngText.setVisibility(View.VISIBLE);
            progressBac1.setVisibility(View.VISIBLE);
            progressBac2.setVisibility(View.GONE);
            progressBac3.setVisibility(View.VISIBLE);
            // The countdown block is shown and the round-label block hidden; the not-started
            // branch shows both.
            countdownBaseLayout.setVisibility(View.VISIBLE);
            roundBaseLayout.setVisibility(View.GONE);
            countRemindText.setText("距福利结束还剩");
            roundTagText.setText(bean.getRushRoundTag());
            //---底部
            statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing);
            // The bottom button reads as buy-now, with white text and the running icon.
            statusText.setText("现在抢");
            statusText.setTextColor(context.getResources().getColor(R.color.color_white));
            statusIcon.setVisibility(View.VISIBLE);

        } else if (bean.getCountTag() == 10000003) {
            // Not-started state. Countdown handling is the same, but the label reads as time left
            // until the start.
            LogUtil.log("every_rush--CountTime-->" + bean.getCountTime());
            //未开抢状态
            if (bean.getCountTime() > 0) {
                updateCountdown(bean.getCountTime());
            }
            // progressBac1 stays shown in both states; the rest undo what the started branch set.
            progressBac2.setVisibility(View.VISIBLE);
            // Hides the started-only icon and text, then swaps the right and middle connectors
            // back.
            rushingIcon.setVisibility(View.GONE);
            roundIngText.setVisibility(View.GONE);
            progressBac3.setVisibility(View.GONE);
            viewRight.setVisibility(View.GONE);
            viewMiddle.setVisibility(View.VISIBLE);
            roundBaseLayout.setVisibility(View.VISIBLE);
            countRemindText.setText("距开始还有");
            countdownBaseLayout.setVisibility(View.VISIBLE);
            roundTagText.setText(bean.getRushRoundTag());
            //---底部
            statusLayout.setBackgroundResource(R.drawable.shape_radius_every_not_start);
            statusText.setText("即将开始");
            // Uses a colour resource instead of white, and hides statusIcon so the button carries
            // no running mark.
            statusText.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
            statusIcon.setVisibility(View.GONE);
        }
        // Runs after either branch. A countTag other than the two handled values skips both
        // branches and leaves the title views as they were, but these two containers are still
        // made visible.
        progressBaseLayout.setVisibility(View.VISIBLE);
        ovalLayout.setVisibility(View.VISIBLE);

        /**
         * content
         */
        //商品图片
        ImageLoader.loadImage(context, bean.getPic_url(), goodsPicImage);
        //商品Tag1图标
        if (bean.getActivity_type().equals("3")) {
            // getActivity_type() must not be null here because equals is called on it. "3" loads
            // icon_ju, "1" and "2" both load icon_qiang, and any other value hides the tag image.
            goodsTag1Image.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.icon_ju).into(goodsTag1Image);
        } else if (bean.getActivity_type().equals("2")) {
            goodsTag1Image.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.icon_qiang).into(goodsTag1Image);
        } else if (bean.getActivity_type().equals("1")) {
            goodsTag1Image.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.icon_qiang).into(goodsTag1Image);
        } else {
            goodsTag1Image.setVisibility(View.GONE);
        }
        //商品名称
        goodsNameText.setText(bean.getName());
        //商品Tag2标签
        if (bean.getYijuhua() != null && !bean.getYijuhua().equals("") && !bean.getYijuhua().equals("null")) {
            // Reached only when yijuhua is non-null, non-empty and not "null". hd_leixing then
            // picks the icon: "1" time, "2" cart, "3" gift. For example, yijuhua "x" with
            // hd_leixing "2" shows the cart icon beside "x". Any other hd_leixing hides the badge,
            // and a null hd_leixing would throw.
            if (bean.getHd_leixing().equals("1")) {
                goodsTag2Layout.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_every_item_time).into(goodsTag2Image);
                goodsTag2Text.setText(bean.getYijuhua());
            } else if (bean.getHd_leixing().equals("2")) {
                goodsTag2Layout.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_every_item_cart).into(goodsTag2Image);
                goodsTag2Text.setText(bean.getYijuhua());
            } else if (bean.getHd_leixing().equals("3")) {
                goodsTag2Layout.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_every_item_gift).into(goodsTag2Image);
                goodsTag2Text.setText(bean.getYijuhua());
            } else {
                goodsTag2Layout.setVisibility(View.GONE);
            }
        } else {
            // A missing or "null" yijuhua hides the badge whatever hd_leixing is.
            goodsTag2Layout.setVisibility(View.GONE);
        }
        //商品Tag3标签
        if (bean.getSubstract() != null && !bean.getSubstract().equals("") && !bean.getSubstract().equals("null")) {
            // Uses the same three-part emptiness check as the Tag2 badge.
            goodsTag3Layout.setVisibility(View.VISIBLE);
            goodsTag3Text.setText(bean.getSubstract());
        } else {
            goodsTag3Layout.setVisibility(View.GONE);
        }
        //商品价格
        goodsPriceText.setText(FormatUtils.formatNumber(bean.getSale_price()));
        //商品售出数量
        soldVolumeText.setText(FormatUtils.formatNumber(bean.getItem_sold_num()));

    }

    /**
     * 倒计时数字: the time left (seconds) as hours (hidden under one hour), minutes and seconds
     */
    public void updateCountdown(long seconds) {
        // The hour row appears only from 3600 seconds up. For example, 3725 gives hour 1, minute
        // 3725 % 3600 / 60 = 2 and second 3725 % 60 = 5, with the hour row shown. For 3599 the
        // hour row hides and the digits are 59 and 59.
        countdownHourLayout.setVisibility(seconds >= 3600 ? View.VISIBLE : View.GONE);
        hourText.setText(FormatUtils.formatTimeUnit((int) (seconds / 3600)));
        minuteText.setText(FormatUtils.formatTimeUnit((int) (seconds % 3600 / 60)));
        secondText.setText(FormatUtils.formatTimeUnit((int) (seconds % 60)));
    }


}
