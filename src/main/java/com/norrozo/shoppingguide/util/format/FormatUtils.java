/*
 * Formats numbers held as text for display. formatPrice and formatNumber share stripZeros, which
 * trims trailing fractional zeros and a bare decimal point.
 */
package com.norrozo.shoppingguide.util.format;

import java.util.Locale;

/**
 * 文本格式化
 */
public class FormatUtils {

    /**
     * 时间单位补零: 5 -> "05"
     */
    public static String formatTimeUnit(int unit) {
        return unit < 10 ? "0" + unit : "" + unit;
    }

    /**
     * 价格: "9.90" -> "¥9.9", "10.0" -> "¥10"
     */
    public static String formatPrice(String price) {
        return "¥" + stripZeros(price);
    }

    /**
     * 数量/价格: 10000 and more in 万 ("12345" -> "1.2万"), anything smaller as given
     */
    public static String formatNumber(String number) {
        double value;
        try {
            value = Double.parseDouble(number);
        } catch (NumberFormatException e) {
            // Text that is not a number is returned as it is rather than failing.
            return number;
        }
        if (value < 10000) {
            return number;
        }
        // Locale.US keeps the separator a point: 12345 gives 1.2345, printed as "1.2"; 100000
        // gives "10.0", stripped to "10万".
        return stripZeros(String.format(Locale.US, "%.1f", value / 10000)) + "万";
    }

    private static String stripZeros(String number) {
        // Without a point the zeros belong to the integer, so "100" stays "100".
        if (number.indexOf('.') < 0) {
            return number;
        }
        number = number.replaceAll("0+$", "");
        return number.endsWith(".") ? number.substring(0, number.length() - 1) : number;
    }
}
