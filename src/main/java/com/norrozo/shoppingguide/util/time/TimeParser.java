/*
 * Converts server time text to seconds so that results can be added, as in end = start time +
 * duration.
 */
package com.norrozo.shoppingguide.util.time;

import com.norrozo.shoppingguide.util.log.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间解析; results are in seconds, the unit of server_time
 */
public class TimeParser {

    /**
     * "yyyy-MM-dd HH:mm:ss" (local time) -> seconds since the epoch; 0 when it cannot be read
     */
    public static long parseDateTime(String dateTime) {
        try {
            // A new SimpleDateFormat on each call, since the class is not thread-safe; the
            // milliseconds are divided down to seconds.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime).getTime() / 1000L;
        } catch (ParseException e) {
            LogUtil.log("TimeParser--bad date-->" + dateTime);
            return 0;
        }
    }

    /**
     * a length in seconds as text ("3600") -> seconds
     */
    public static long parseDuration(String seconds) {
        // Surrounding whitespace is trimmed; any other non-digit text throws
        // NumberFormatException.
        return Long.parseLong(seconds.trim());
    }
}
