/*
 * Shows the list's header banner: bindBanners hands a list of banner beans to a ConvenientBanner,
 * with each page built by a DdqBannerHolder. Looping and the dot page indicator are turned on only
 * when there is more than one bean. Tapping a page opens that bean's link through PageOpener with
 * the activity given to the constructor. The click looks up the bean in the bannerBeans field when
 * the tap happens, not when the page is built, so it always uses the list from the latest bind.
 */
package com.norrozo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.model.DdqBannerBean;
import com.norrozo.shoppingguide.util.page.PageOpener;

import java.util.List;

/**
 * Ddq 列表头部 Banner
 * ViewHolder
 */
public class DdqListHeaderVH extends RecyclerView.ViewHolder {

    //头部 Banner
    public ConvenientBanner banner;
    /**
     * Replaced on every bindBanners call and read again on every page click.
     */
    private List<DdqBannerBean> bannerBeans;

    private Activity activity;
    private Context context;

    /**
     * activity must not be null, since its application context is fetched right away.
     */
    public DdqListHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_ddq_header);

        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    /**
     * banners must not be null because size() is called on it. An empty list leaves the banner
     * exactly as it was, with no pages set and no loop change.
     */
    public void bindBanners(List<DdqBannerBean> banners) {

        this.bannerBeans = banners;

        //若有 Banner 数据则加载
        if (bannerBeans.size() > 0) {
            //设置是否可以轮播
            if (bannerBeans.size() > 1) {
                // Two or more beans: pages loop, with centred dots. A single bean gets no looping
                // and no indicator call.
                banner.setCanLoop(true);
                //设置指示器的方向
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        //设置指示器圆点
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                banner.setCanLoop(false);
            }
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    // Each page gets its own new holder and its own click listener.
                    return newHolder();
                }

                public DdqBannerHolder newHolder() {
                    DdqBannerHolder holder = new DdqBannerHolder();
                    holder.setListener(new DdqBannerHolder.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // position is the page index into bannerBeans. The link goes to
                            // PageOpener together with the fixed argument 30000.
                            PageOpener.open(activity, bannerBeans.get(position).getLink(), 30000);
                        }
                    });
                    return holder;
                }
            }, bannerBeans);
        }
    }
}
