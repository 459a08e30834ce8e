/*
 * Static helpers with no shared state: the app label and version from the package manager, Unix
 * seconds as a date, an MD5 hex string and a query-parameter lookup. Both version getters go
 * through packageInfo, so a failed package lookup gives 0 or an empty name instead of an
 * exception.
 */
package com.android.hellolive.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App info, date formatting, MD5 and URL parameter helpers.
 */
public class Commons {

    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * Any exception from the lookup becomes null, including a package that is not found; each
     * version getter turns that null into its own fallback value.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Unix time in seconds to "yyyy-MM-dd"; a value that is not a number gives "".
     */
    public static String stampToDatetwo(String seconds) {
        try {
            // Seconds are scaled to milliseconds first, so "1700000000" becomes 1700000000000. A
            // null argument throws at trim and lands in the catch. The date is formatted in the
            // device's default time zone.
            long ms = Long.parseLong(seconds.trim()) * 1000L;
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /**
     * 32 lower-case hex digits of the MD5 of the UTF-8 bytes.
     */
    public static String getMD5Code(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a positive number, and %032x pads with leading zeros,
            // so a digest that starts with a zero byte still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide, so this only rethrows the
            // checked exception unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Value of the query parameter name in url, or "" when absent.
     */
    public static String getValueByName(String url, String name) {
        if (url == null) {
            return "";
        }
        // Everything after the first '?' is split on '&'. With no '?', indexOf gives -1 and the
        // whole string is scanned, so "a=1&b=2" with name "b" gives "2". A fragment is not
        // removed, so "?a=1#x" gives "1#x".
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs with no '=' or with an empty name. When a name repeats, the first
            // match wins, and its value is percent-decoded.
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return Uri.decode(pair.substring(eq + 1));
            }
        }
        return "";
    }
}
