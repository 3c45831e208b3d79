/*
 * Stand-in for the xckj stat SDK (com.xckj.stat.sdk, not served by any registry): its callers are
 * fragments, so it records into the fragment records of core.StatAgent.
 */
package com.xckj.stat.sdk.agent;

/**
 * 统计：委托给 core.StatAgent
 */
public class StatAgent {

    public static void onPageStart(String name) {
        com.xckj.stat.sdk.core.StatAgent.onFragmentStart(name);
    }

    public static void onPageEnd() {
        com.xckj.stat.sdk.core.StatAgent.onFragmentEnd();
    }
}
