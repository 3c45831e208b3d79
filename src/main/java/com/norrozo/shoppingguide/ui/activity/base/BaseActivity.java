/*
 * Common base for screens that fixes the order of the subclass hooks in onCreate:
 * initBeforeLayout, layout and ButterKnife binding, initView, initData, registration in
 * ActivityStack, then initListener. onDestroy removes the activity from ActivityStack again.
 * onPause and onResume report page end and start to StatAgent, naming the page by the simple class
 * name plus an optional intent tag.
 */
package com.norrozo.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.norrozo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * 基础 Activity
 */

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    //页面参数传递
    protected Intent intent;
    /**
     * Created fresh in each onCreate before any hook runs, so every hook can add to it.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;
    /*** 页面标记 */
    protected String pageTag = null;

    /**
     * 在设置显示xml之前做一些操作
     */
    protected abstract void initBeforeLayout();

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
        // Runs before setContentView, so nothing from the layout is available in it.
        initBeforeLayout();
        setContentView(getLayoutId());
        // Binding must follow setContentView so the annotated views exist, and must precede
        // initView, which uses them.
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
        ActivityStack.addActivity(this);
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.log("className-->end" + this.getClass().getSimpleName());
        StatAgent.onPageEnd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.log("className-->start" + this.getClass().getSimpleName() + pageTag);
        String tag = "";
        // A missing extra and the literal text "null" both give no suffix. For example, intentTag
        // "sale" on class Foo reports "Foo-sale".
        if (intent.getStringExtra("intentTag") != null && !intent.getStringExtra("intentTag").equals("null")) {
            tag = "-"+intent.getStringExtra("intentTag");
        }
        StatAgent.onPageStart(this.getClass().getSimpleName()+tag);
    }
}
