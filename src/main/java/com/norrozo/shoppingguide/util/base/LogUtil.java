/*
 * Forwards each message unchanged to util.log.LogUtil.log, which writes it at info level.
 */
package com.norrozo.shoppingguide.util.base;

/**
 * 日志, see util.log.LogUtil
 */
public class LogUtil {

    public static void log(String msg) {
        com.norrozo.shoppingguide.util.log.LogUtil.log(msg);
    }
}
