package com.norrozo.shoppingguide.ui.fragment.base;

/**
 * 基础子 Fragment：pager 中的子页面
 */
public abstract class BaseChildFragment extends BaseFragment {
}
