/*
 * Drives the "today" index screen by holding its views and handing them to a TodayNewsPresenter
 * through the TodayNewsView getters. Views come from two places: inflateLayout stores most of them
 * in static fields, and onCreateView binds the @Bind fields to the view returned by the base
 * class. initView then adds the tab layout, starts the presenter and wires the deploy arrow. The
 * type pop is tracked by deployState, 0 closed and 1 open, and opened or closed only through
 * toggleDeployPop. The static presenter must be created by initPresenter before initView,
 * reloadData or initPresenterData run.
 */
package com.norrozo.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.presenter.fpresenter.TodayNewsPresenter;
import com.norrozo.shoppingguide.ui.fragment.view.TodayNewsView;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.widget.DragFloatView;
import com.norrozo.shoppingguide.ui.widget.HackyViewPager;
import com.norrozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.norrozo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * Hosts the "today" index page: a view pager with tabs, a pop-up type grid opened from the deploy
 * arrow, and floating counter and back-to-top buttons. Most views live in static fields, so the
 * static getters, reloadData and onKeyBack reach whichever instance last ran inflateLayout.
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TodayNewsView {

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    /**
     * 快速定位展示界面
     */
    private static RelativeLayout floatBtnLayout;
    /**
     * Taken from view_cut_line in inflateLayout and exposed through getCutLineView; it is a
     * different view from the bound viewCutLineIndicator.
     */
    private static View cutLineView;
    /**
     * An instance field, unlike most views here; it is null until initView adds the custom tab
     * layout, so getTabLayout returns null before that.
     */
    private CustomTabLayout tabLayout;
    private static LinearLayout popLayout;

    private static LinearLayout floatBtnNumLayout;   // 显示索引布局
    private static LinearLayout floatToTopLayout;   // 回到顶部布局
    /**
     * Public and static, written by each inflateLayout; switchPage and the presenter, through
     * getViewPager, both act on this same pager.
     */
    public static HackyViewPager viewPager;
    /**
     * 点击布局展开动画
     * 选择推送类型 消失/出现动画效果
     */
    private static ImageView deployImage;   // 布局展开占位箭头
    /**
     * An item's grid position is used directly as the pager page index in switchPage.
     */
    private static GridView deployGrid;
    private static Animation rotateAnimation;    // 旋转动画对象
    private static Animation popGridAnimation;    // pop grid消失展示动画
    private static Animation popLayoutDismissAnimation;    // pop layout消失动画
    private static TextView choseTypeText;  // 显示选择类型文字
    private static View popCloseView;   // 点击关闭pop


    /**
     * 当前pop预定义状态
     * 1：显示
     * 0：关闭
     */
    private static int deployState;
    /**
     * linear_title_today_new
     */
    private static LinearLayout titleTodayNewLayout;
    /**
     * Shared by every instance and null until initPresenter runs; reloadData, initPresenterData
     * and initView call it without checking.
     */
    private static TodayNewsPresenter presenter;

    /**
     * 悬浮按钮计数器
     */
    private static TextView currentNumText;
    /**
     * Like currentNumText, this class only looks it up and never writes it; other code reaches it
     * through the static getters.
     */
    private static TextView totalNumText;


    /**
     * 静态方法返回对象
     */
    public static RelativeLayout getFloatBtnLayout() {
        // Each static getter returns the view stored by the most recent inflateLayout, or null if
        // none has run yet.
        return floatBtnLayout;
    }

    public static View getCutLineView() {
        return cutLineView;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static View getTopBarView() {
        return titleTodayNewLayout;
    }

    /**
     * 重新初始化页面数据
     */
    public static void reloadData() {
        presenter.loadData();
    }

    /**
     * Requires initPresenter to have run; presenter is null before that. Runs the same initData
     * and loadData steps as initView, plus loadPageData.
     */
    public static void initPresenterData() {
        presenter.initData();
        presenter.loadData();
        presenter.loadPageData();
    }

    /**
     * 切换页面展示
     *
     * @param position
     */
    private void switchPage(int position) {
        /*
         * true：显示相邻两页之间出现滑动效果
         */
        toggleDeployPop(false);
        // Closing the pop first keeps it from covering the new page; true asks the pager for a
        // smooth scroll to position.
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 返回键响应函数
     */
    public static boolean onKeyBack(int keyCode, KeyEvent event) {
        // consumed starts true, so any key other than back is reported as handled. For back with
        // the pop showing, the pop closes and true is returned; for back with the pop hidden,
        // false lets the host handle it.
        boolean consumed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isShown is true only while popLayout and its ancestors are visible and attached,
            // which includes the whole dismiss animation because GONE is set at its end.
            if (popLayout.isShown()) {
                /**
                 * 关闭popLayout
                 */
                toggleDeployPop(false);
            } else {
                consumed = false;
            }
        }
        return consumed;
    }

    /**
     * 设置列表点击选项
     */
    private void setupGridClick() {
        // Asks the presenter to refill the grid and sets a new item listener each time the pop
        // opens, replacing the previous one.
        presenter.loadDeployGrid();
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchPage(position);
                // After jumping to a page, the floating counter and back-to-top group is hidden.
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 搜索点击事件
     */
    private void onSearchClick() {
        // Records the statistics event, then closes any open pop before the presenter opens
        // search.
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        toggleDeployPop(false);
        presenter.toSearch();
    }

    /**
     * newInstance constructor for creating fragment with arguments
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        // The tag is stored under the key "tag".
        Bundle todayIndexFragmentBundle = new Bundle();
        // 字符串传值
        todayIndexFragmentBundle.putString("tag", tag);
        // The tag is put into the arguments Bundle under the key "tag" before the fragment is
        // returned.
        IndexTodayNewsFragment todayIndexFragment = new IndexTodayNewsFragment();
        // 传值
        todayIndexFragment.setArguments(todayIndexFragmentBundle);
        // 返回fragment对象
        return todayIndexFragment;
    }

    /**
     * pop展示关闭监听动画事件
     * 1 view visible or gone
     * 2 data return state
     */
    private static void toggleDeployPop(boolean isOpenState) {
        // Both branches call rotateAnimation.reset(), so rotateAnimation must already hold an
        // animation; the deploy click listener loads one before each call it makes.
        if (isOpenState) {
            /**
             * visible
             */
            rotateAnimation.reset();
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(rotateAnimation);
            popLayout.setVisibility(View.VISIBLE);
            popGridAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popGridAnimation);
            choseTypeText.setVisibility(View.VISIBLE);
            // Marks the pop as open so the next deploy click takes the closing branch.
            deployState = 1;
        } else {
            /**
             * gone
             * 判断show/hide
             */
            if (popLayout.isShown()) {
                // Closing is done only while the pop is shown, so a close request on a hidden pop
                // changes neither views nor deployState.
                rotateAnimation.reset();
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                deployImage.startAnimation(rotateAnimation);
                popGridAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(popGridAnimation);
                popLayoutDismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                /**
                 * 设置索引消失出现监听动画效果
                 */
                popGridAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        choseTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // popLayout stays VISIBLE until this callback, so a back press or close
                        // click during the dismiss sees isShown true and plays the close again.
                        popCloseView.setClickable(true);
                        /**
                         *  动画播放完毕设置GONE
                         */
                        popLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // deployState becomes 0 at once, before the animation ends, so a deploy click
                // during the dismiss takes the opening branch.
                deployState = 0;
            }
        }
    }

    /**
     * call back listener
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visibility);
    }

    /**
     * Checked for null before each callback, so visibility changes are simply not reported while
     * it is unset.
     */
    private VisibilityListener visibilityListener;

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Tells the listener first, then logs END only when the base class's wasVisible flag is
        // set.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // END is logged only when wasVisible is set, while START in onVisible is logged
        // every time.
        if (wasVisible) {
            LogUtil.log("STAT_LOG_TAG-END->tab_today");
        }
    }


    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView() {
        // The tab layout is added and looked up before the presenter calls, so getTabLayout is
        // already set when setupTabs runs.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        presenter.initData();
        presenter.loadData();
        presenter.setupTabs();
        presenter.loadExtras();
        linearTitleTodayRec.setOnClickListener(this);
        // Resetting to 0 makes the first deploy click open the pop, whatever state an earlier
        // instance left in the shared static.
        deployState = 0;
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPop(false);
            }
        });
        /**
         * 点击监听
         */
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh animation is loaded on every click, which guarantees toggleDeployPop has
                // a non-null rotateAnimation to reset.
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(rotateAnimation);
                /**
                 * 打开选择界面
                 */
                if (deployState == 0) {
                    // The grid is refilled and its click handler set before the pop becomes
                    // visible.
                    setupGridClick();
                    toggleDeployPop(true);
                } else if (deployState == 1) {
                    toggleDeployPop(false);
                    // After closing, the pager is made non-focusable.
                    viewPager.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // Replaces the shared static presenter, so the most recently initialised instance is the
        // one that reloadData and onKeyBack's pop handling drive.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view the base class returned; ButterKnife fails if any of
        // those ids is missing from it.
        ButterKnife.bind(this, view);
        LogUtil.logWithTag("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public TextView getHotSearchDescText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view found here goes into a static field, so a later inflate by another instance
        // overwrites what the static getters return.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        /**
         * fragment 需要实例化对象获取view
         */
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        popLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        deployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGrid = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        choseTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        /**
         * 悬浮按钮计数器
         */
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleTodayNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
    }


    @Override
    public ImageView getTitleLogoImage() {
        return imageTitleTodayLogo;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // START is logged on every call, before the listener is told the fragment is visible.
        LogUtil.log("STAT_LOG_TAG-START->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound instance fields are cleared; the static views from inflateLayout remain
        // referenced after the view is destroyed.
        ButterKnife.unbind(this);
        LogUtil.logWithTag("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }

    @Override
    public GridView getDeployGrid() {
        return deployGrid;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewIndexAd;
    }


    @Override
    public ImageView getFloatImage() {
        return imageFloatIndexAd;
    }


    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View v) {
        // The only id handled is the search row, which initView registers with this fragment as
        // its click listener; other ids fall through to default.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                /**
                 * 搜索事件
                 */
                onSearchClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logWithTag("Frag_status------->", "onResume");
    }
}
