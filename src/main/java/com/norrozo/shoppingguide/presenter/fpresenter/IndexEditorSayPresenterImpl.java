package com.norrozo.shoppingguide.presenter.fpresenter;

import android.view.KeyEvent;

import com.norrozo.shoppingguide.presenter.fpresenter.contract.IndexEditorSayPresenter;
import com.norrozo.shoppingguide.ui.fragment.contract.IndexEditorSayView;

/**
 * 小编说 presenter
 */
public class IndexEditorSayPresenterImpl implements IndexEditorSayPresenter {

    private IndexEditorSayView view;

    public IndexEditorSayPresenterImpl(IndexEditorSayView view) {
        this.view = view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadPage() {
    }

    @Override
    public void refresh() {
    }
}
