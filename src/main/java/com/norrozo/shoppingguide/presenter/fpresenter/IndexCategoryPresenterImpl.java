/*
 * Drives a category page's goods list by reusing the nine-nine list presenter's request building
 * and paging, but takes its widgets from an IndexCategoryView instead of either parent view.
 * loadList is the entry point: on its first call it runs init, which captures the category tag and
 * builds the list, and then it loads. Because the no-argument parent constructor leaves listView
 * null, the parent's params treats the tag as a cid. The order stays at the parent's default,
 * since init here attaches no order listener.
 */
package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexCategoryPresenter;
import com.norrozo.shoppingguide.ui.fragment.contract.IndexCategoryView;

/**
 * 分类商品列表 presenter (CategoryFragment): the category list of NineNineListPresenterImpl,
 * without order view and loading layout
 */
public class IndexCategoryPresenterImpl extends NineNineListPresenterImpl implements IndexCategoryPresenter {

    private IndexCategoryView view;

    public IndexCategoryPresenterImpl(IndexCategoryView view) {
        this.view = view;
    }

    @Override
    public void init() {
        tag = view.getCategoryTag();
        initList(view.getHostActivity(), view.getRecyclerView(), view.getLayoutManager(), view.getSwipeToLoadLayout(),
                view.getFloatButtonLayout(), view.getFloatNumLayout(), view.getCurrentNumText(), view.getTotalNumText(),
                view.getToTopLayout(), view.getErrorLayout(), view.getReloadButton(), null);
    }

    /**
     * The first call builds the list and loads it; later calls are pulls to refresh
     */
    @Override
    public void loadList() {
        // The inherited adapter is read as null until the list has been built, so init runs only
        // on the first call.
        boolean first = adapter == null;
        if (first) {
            init();
        }
        // The first call loads with 70002 and every later call with 70001, the same codes the
        // other list presenters here use for a first load and a pull to refresh.
        loadData(first ? 70002 : 70001);
    }
}
