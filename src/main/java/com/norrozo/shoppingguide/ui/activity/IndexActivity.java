/*
 * Runs the six bottom tabs of the home screen in one content frame. A tab's fragment is created
 * only on its first selection and added under its tag; afterwards it is shown or hidden in a
 * single transaction, so it keeps its state while switching. After a re-creation the fragments are
 * looked up by tag, so no duplicates are added. The back key goes first to the current tab's
 * static handler.
 */
package com.norrozo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.network.ApiServiceFactory;
import com.norrozo.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.norrozo.shoppingguide.ui.fragment.every.EveryRushingFragment;
import com.norrozo.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.norrozo.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.norrozo.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.norrozo.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.norrozo.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

/**
 * 首页：底部六个 tab，每个 tab 一个 Fragment (added on first selection, then shown/hidden)
 */
public class IndexActivity extends BaseIndexActivity {

    /*** tab 顺序：今日上新, 咚咚抢, 9块9, 每日疯抢, 小编说, 我的 (also the fragment tags) */
    private static final String[] TAB_TAGS = {"tab_today", "tab_rush_hour", "tab_nine", "tab_every",
            "tab_editor", "tab_personal"};
    /**
     * These indices must follow TAB_TAGS and the tabViews order in initView. selectTab,
     * createTabFragment and the back-key switch all rely on that order.
     */
    private static final int TAB_TODAY = 0;
    private static final int TAB_DDQ = 1;
    private static final int TAB_NINE = 2;
    private static final int TAB_EVERY = 3;
    private static final int TAB_EDITOR = 4;
    private static final int TAB_PERSONAL = 5;

    private TextView[] tabViews;
    /**
     * Each slot stays null until that tab is first created or restored by tag.
     */
    private Fragment[] tabFragments = new Fragment[TAB_TAGS.length];
    /**
     * Read by the back-key handling to pick the right tab handler.
     */
    private int currentTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initView() {
        tabViews = new TextView[]{
                (TextView) findViewById(R.id.tv_index_tab_today),
                (TextView) findViewById(R.id.tv_index_tab_ddq),
                (TextView) findViewById(R.id.tv_index_tab_nine),
                (TextView) findViewById(R.id.tv_index_tab_every),
                (TextView) findViewById(R.id.tv_index_tab_editor),
                (TextView) findViewById(R.id.tv_index_tab_personal)};
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After a re-creation the fragment manager has restored the tabs already added.
        for (int i = 0; i < TAB_TAGS.length; i++) {
            tabFragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_TAGS[i]);
        }
        // The first tab is always selected on start, even after a re-creation, so any other
        // restored tabs are hidden.
        selectTab(TAB_TODAY);
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void initListener() {
        for (TextView tabView : tabViews) {
            // The activity handles every tab click itself, in onClick.
            tabView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabViews.length; i++) {
            // Matches by identity; a view's position in tabViews is its tab index.
            if (tabViews[i] == v) {
                selectTab(i);
            }
        }
    }

    /**
     * 返回键先交给当前 tab (its static handler says whether it consumed the key)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is offered to the tab. A true result skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isKeyConsumedByTab(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isKeyConsumedByTab(int keyCode, KeyEvent event) {
        // The 9块9 and 每日疯抢 tabs have no handler and fall through to false.
        switch (currentTab) {
            case TAB_TODAY:
                return IndexTodayNewsFragment.onKeyBack(keyCode, event);
            case TAB_DDQ:
                return IndexDdqFragment.isNotBackKey(keyCode, event);
            case TAB_EDITOR:
                return IndexEditorSayFragment.onKeyEvent(keyCode, event);
            case TAB_PERSONAL:
                return IndexPersonalFragment.isNotBackKey(keyCode, event);
            default:
                return false;
        }
    }

    /**
     * 显示第 index 个 tab，隐藏其余
     */
    private void selectTab(int index) {
        // One transaction covers all tabs, so the add, show and hide steps take effect together.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            if (i == index) {
                if (tabFragments[i] == null) {
                    tabFragments[i] = createTabFragment(i);
                    // Added with its tag, which initData uses to find it again after a
                    // re-creation.
                    transaction.add(R.id.frame_index_content, tabFragments[i], TAB_TAGS[i]);
                } else {
                    transaction.show(tabFragments[i]);
                }
            } else if (tabFragments[i] != null) {
                transaction.hide(tabFragments[i]);
            }
            // Every tab view's selected state follows the chosen index.
            tabViews[i].setSelected(i == index);
        }
        transaction.commit();
        // commit only schedules the transaction, but currentTab switches right away.
        currentTab = index;
    }

    /**
     * Builds the fragment for an index. The default branch covers TAB_PERSONAL and any other
     * value.
     */
    private Fragment createTabFragment(int index) {
        switch (index) {
            case TAB_TODAY:
                return IndexTodayNewsFragment.newInstance(TAB_TAGS[index]);
            case TAB_DDQ:
                return IndexDdqFragment.newInstance(TAB_TAGS[index]);
            case TAB_NINE:
                // The 9块9 fragment takes no tag argument, unlike the others.
                return new IndexNineNineFragment();
            case TAB_EVERY:
                return EveryRushingFragment.newInstance(TAB_TAGS[index],
                        ApiServiceFactory.baseUrl() + "img/every_rush_banner.png");
            case TAB_EDITOR:
                return IndexEditorSayFragment.newInstance(TAB_TAGS[index]);
            default:
                return IndexPersonalFragment.newInstance(TAB_TAGS[index]);
        }
    }
}
