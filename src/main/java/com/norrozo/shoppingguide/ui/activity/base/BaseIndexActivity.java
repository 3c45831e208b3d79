/*
 * Same lifecycle skeleton as BaseActivity, but without initBeforeLayout or StatAgent page
 * reporting. It adds a loadData hook that runs right after initData and before the activity is
 * registered in ActivityStack and its listeners are set.
 */
package com.norrozo.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseIndexActivity extends AppCompatActivity implements View.OnClickListener {
    //页面参数传递
    protected Intent intent;
    protected rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化Data
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化Listener
     */
    protected abstract void initListener();

    /**
     * 获取布局的ID
     */
    public abstract int getLayoutId();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
        // Runs before initListener, so listeners set there are not yet attached while loading
        // starts.
        loadData();
        ActivityStack.addActivity(this);
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }

    public abstract void loadData();
}
