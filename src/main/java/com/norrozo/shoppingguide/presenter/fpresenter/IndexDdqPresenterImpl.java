/*
 * Loads the list of 咚咚抢 rounds and turns it into a tabbed pager with one goods list page per
 * round. loadData calls loadRounds with a callback that copies the rounds into IndexDdqFragment's
 * static tabItems, builds one page per round and hands both to showRounds. loadRounds and
 * showRounds are static and take every view as an argument, so they keep no presenter state and
 * can serve other screens. The only state shared across calls is IndexDdqFragment's static
 * tabItems list and tab layout.
 */
package com.norrozo.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norrozo.shoppingguide.adapter.BaseFragmentAdapter;
import com.norrozo.shoppingguide.model.response.ResponseDdqRounds;
import com.norrozo.shoppingguide.network.ApiServiceFactory;
import com.norrozo.shoppingguide.network.RequestParamsUtil;
import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.norrozo.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.fragment.contract.IndexDdqView;
import com.norrozo.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.norrozo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.norrozo.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 咚咚抢首页 presenter: the rounds as tabs, one IndexDdqListFragment per round. DdqActivity uses
 * loadRounds and showRounds for its own pages.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        loadRounds(view.getHostActivity(), view.getLoadingLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), new Action1<List<TabIndicator>>() {
                    @Override
                    public void call(List<TabIndicator> rounds) {
                        // Cleared before the fill, so a reload replaces the previous rounds
                        // instead of appending duplicates.
                        IndexDdqFragment.tabItems.clear();
                        IndexDdqFragment.tabItems.addAll(rounds);
                        List<BaseFragment> pages = new ArrayList<>();
                        for (TabIndicator round : rounds) {
                            // Pages are built in the same order as the rounds, so page i always
                            // matches tab i.
                            pages.add(IndexDdqListFragment.newInstance(round));
                        }
                        // The child fragment manager makes the round pages belong to this fragment
                        // rather than to the activity.
                        showRounds(view.getViewPager(), view.getFragment().getChildFragmentManager(),
                                IndexDdqFragment.getTabLayout(), rounds, pages);
                    }
                });
    }

    /**
     * 请求场次 (r=ddq/rounds): the loading layout until the answer, then onRounds, or the error layout
     * whose button asks again
     */
    public static void loadRounds(final Activity activity, final LinearLayout loadingLayout, final LinearLayout errorLayout,
                                  final Button reloadButton, final Action1<List<TabIndicator>> onRounds) {
        // Resets both layouts first, so a retry from the error button starts again from the
        // loading state.
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // The listener reruns this same call with the same arguments; each retry sets a fresh
        // listener, replacing the previous one, and sends a new request.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRounds(activity, loadingLayout, errorLayout, reloadButton, onRounds);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("r", RequestParamsUtil.encode("ddq/rounds"));
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getDdqRounds(RequestParamsUtil.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDdqRounds>() {
                    @Override
                    public void call(ResponseDdqRounds response) {
                        // The loading layout is hidden on every outcome: success, non-zero status
                        // and network error.
                        loadingLayout.setVisibility(View.GONE);
                        if (response.getStatus() == 0) {
                            // onRounds is called on the main thread, so it may build fragments and
                            // touch views.
                            onRounds.call(response.getData());
                        } else {
                            // A non-zero status is handled like a network error: the error layout
                            // and its reload button are shown.
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadingLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 场次 tab 与页面: one page per round, the tabs bound to the pager, the round in progress selected
     */
    public static void showRounds(ViewPager pager, FragmentManager manager, CustomTabLayout tabs,
                                  List<TabIndicator> rounds, List<? extends BaseFragment> pages) {
        List<String> names = new ArrayList<>();
        // current defaults to 0, so with no round of status 1, or with an empty list, the first
        // position is selected; if several rounds have status 1, the last one wins. For example,
        // statuses 2, 1, 0 select index 1.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            names.add(rounds.get(i).getName());
            if (rounds.get(i).getStatus() == 1) {
                current = i;
            }
        }
        // names and pages must line up by index, one entry per round, for tab titles to match
        // their pages.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(manager, pager.getContext());
        adapter.setData(names, pages);
        pager.setAdapter(adapter);
        // Set after the adapter, so the pager has pages to select from.
        pager.setCurrentItem(current);
        // The tabs are bound last, once the pager has both its adapter and its starting position.
        tabs.setViewPager(pager, rounds);
    }
}
