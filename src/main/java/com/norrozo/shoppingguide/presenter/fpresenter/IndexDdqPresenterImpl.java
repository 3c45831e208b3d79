package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.norrozo.shoppingguide.ui.fragment.contract.IndexDdqView;

/**
 * 咚咚抢首页 presenter
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
