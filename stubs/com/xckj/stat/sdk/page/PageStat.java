/*
 * Stand-in for the xckj stat SDK (com.xckj.stat.sdk, not served by any registry): its callers are
 * fragments, so it records into the fragment records of core.StatAgent.
 */
package com.xckj.stat.sdk.page;

import com.xckj.stat.sdk.core.StatAgent;

/**
 * 统计：委托给 core.StatAgent
 */
public class PageStat {

    public static void onPageStart(String name) {
        StatAgent.onFragmentStart(name);
    }

    public static void onPageEnd() {
        StatAgent.onFragmentEnd();
    }
}
