/*
 * Prepares query parameters for ApiService: encode URL-encodes single values, and sign adds a sign
 * entry computed over all parameters.
 */
package com.norrozo.shoppingguide.network;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数
 */
public class RequestParamsUtil {

    /**
     * URL-encodes a parameter value (UTF-8)
     */
    public static String encode(String value) {
        try {
            // Spaces become '+' and other reserved characters become %XX escapes: "a b&c" turns
            // into "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this is not expected to be thrown.
            throw new IllegalStateException(e);
        }
    }

    /**
     * the params plus sign = MD5 hex of "k=v&k=v..." over the params sorted by key
     */
    public static Map<String, String> sign(Map<String, String> params, Context context) {
        // The TreeMap sorts entries by key, so the signed text does not depend on the caller's map
        // order.
        Map<String, String> signed = new TreeMap<>(params);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            // Values go in exactly as given, so with already encoded values the signature covers
            // the encoded text: {r=goods/list, page=1} signs "page=1&r=goods/list".
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // Added after the text is built, so the sign entry never covers itself; a sign key already
        // in params is included in the text and then overwritten.
        signed.put("sign", md5(text.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger(1, ...) reads the 16 digest bytes as a positive number, and %032x pads
            // back any leading zeros that number drops, always giving 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
