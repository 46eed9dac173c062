/*
 * Static logging facade that forwards each call to one shared LogDelegate, which init sets to a
 * LoggerOrhanobut. Overloads taking an Object derive the tag from that object's class; the
 * formatting overload builds its message with String.format under Locale.US.
 */
package com.mitanix.g3.framework.util.log;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Description     日志工具
 */
public class LogUtil {

    private static final String LOG_FRAME_ORHANOBUT = "orhanobut";
    private static final String LOG_FRAME_G3 = "g3";

    static {
        // Runs on class load, so the delegate is set before any static log method can use it.
        init();
    }

    static LogDelegate logDelegate;

    private LogUtil() {
        init();
    }

    public static void init() {
        //默认使用第三方框架处理
        logDelegate = new LoggerOrhanobut();
    }

    public static void i(String tag, String msg) {
        logDelegate.i(tag, msg);
    }

    public static void i(Object object, String format, Object... msg) {
        logDelegate.i(getTag(object), String.format(Locale.US, format, msg));
    }

    public static void i(Object object, String msg) {
        i(getTag(object), msg);
    }

    public static void d(String tag, String msg) {
        logDelegate.d(tag, msg);
    }

    public static void d(Object object, String msg) {
        d(getTag(object), msg);
    }

    public static void w(Object object, String msg) {
        w(getTag(object), msg);
    }

    public static void w(String tag, String msg) {
        logDelegate.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        logDelegate.e(tag, msg);
    }

    public static void e(Object object, String msg) {
        e(getTag(object), msg);
    }

    public static void e(String tag, Throwable t) {
        logDelegate.e(tag, t);
    }

    public static void e(Object object, Throwable t) {
        e(getTag(object), t);
    }

    public static void s(String tag, String msg) {
        logDelegate.s(tag, msg);
    }

    public static void json(String msg) {
        logDelegate.json(msg);
    }

    private static String getTag(Object object) {
        // An anonymous class has an empty simple name, so the fallback takes the last
        // dot-separated part of the full name and cuts it at the first '$': "a.b.Outer$1" gives
        // "Outer".
        String tag = object.getClass().getSimpleName();
        if (TextUtils.isEmpty(tag)) {
            String fullClassName = object.getClass().getName();
            String[] texts = fullClassName.split("\\.");
            tag = texts[texts.length - 1].split("\\$")[0];
        }
        return tag;
    }
}
