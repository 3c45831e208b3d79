/*
 * Stand-in for the xckj stat SDK (com.xckj.stat.sdk, not served by any registry): records page
 * and fragment starts/ends (with durations) and events in the log under one tag. The other SDK
 * classes (agent.StatAgent, page.PageStat) delegate here.
 */
package com.xckj.stat.sdk.core;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 统计：页面（Activity）与 Fragment 各一个栈，start 入栈记名字和时间，end 出栈记停留时长
 */
public class StatAgent {

    public static final String TAG = "StatAgent";

    private static final Deque<Record> pages = new ArrayDeque<>();
    private static final Deque<Record> fragments = new ArrayDeque<>();

    public static void onPageStart(String name) {
        start(pages, "page", name);
    }

    public static void onPageEnd() {
        end(pages, "page");
    }

    public static void onFragmentStart(String name) {
        start(fragments, "fragment", name);
    }

    public static void onFragmentEnd() {
        end(fragments, "fragment");
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event " + eventId + " label=" + label);
    }

    private static void start(Deque<Record> stack, String kind, String name) {
        stack.push(new Record(name, SystemClock.elapsedRealtime()));
        Log.i(TAG, kind + " start " + name);
    }

    /**
     * Ends the most recently started record of the kind; an end with none open is logged as such.
     */
    private static void end(Deque<Record> stack, String kind) {
        Record record = stack.poll();
        if (record == null) {
            Log.i(TAG, kind + " end without start");
            return;
        }
        Log.i(TAG, kind + " end " + record.name + " "
                + (SystemClock.elapsedRealtime() - record.startTime) + "ms");
    }

    private static class Record {
        final String name;
        final long startTime;

        Record(String name, long startTime) {
            this.name = name;
            this.startTime = startTime;
        }
    }
}
