package com.norrozo.shoppingguide.presenter.fpresenter;

import com.norrozo.shoppingguide.presenter.fpresenter.ipresenter.PersonalPresenter;
import com.norrozo.shoppingguide.ui.fragment.iview.PersonalView;

/**
 * 我的 presenter
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private PersonalView view;

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void openPersonalItem(int itemType) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void share() {
    }

    @Override
    public void checkUpdate() {
    }

    @Override
    public void openTradeItem(int itemType) {
    }
}
