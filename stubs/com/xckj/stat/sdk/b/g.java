/*
 * Stand-in for the xckj stat SDK (com.xckj.stat.sdk, not served by any registry), keeping the
 * obfuscated name its callers use: a(...) records an event, b(name)/d() a fragment's start/end,
 * all in core.StatAgent.
 */
package com.xckj.stat.sdk.b;

import android.content.Context;

import com.xckj.stat.sdk.core.StatAgent;

/**
 * 统计：委托给 core.StatAgent
 */
public class g {

    /**
     * 事件
     */
    public static void a(Context context, String eventId, String label) {
        StatAgent.onEvent(context, eventId, label);
    }

    /**
     * 页面开始
     */
    public static void b(String name) {
        StatAgent.onFragmentStart(name);
    }

    /**
     * 页面结束
     */
    public static void d() {
        StatAgent.onFragmentEnd();
    }
}
