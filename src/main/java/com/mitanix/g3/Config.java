/*
 * Holds the app-wide settings as static fields with defaults and overwrites them from a JSON
 * stream. Other code reads the fields directly, so anything read before init sees the defaults.
 */
package com.mitanix.g3;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;

import okio.Okio;

/**
 * 工程配置，由 G3Init 从 res/raw/config 读入
 */
public class Config {
    //服务器地址，MockReqInterceptor 从请求地址中去掉它
    public static String URL = "";
    //连接与读取超时（毫秒）
    public static int HTTP_TIMEOUT = 30000;
    //日志输出开关
    public static boolean IS_LOG_OUT = true;

    /**
     * Reads the JSON of the stream, keyed by the field names. A value the JSON lacks keeps its
     * default.
     */
    public static void init(InputStream iStream) {
        try {
            // The whole stream is read as UTF-8 text first. A read or parse failure is printed and
            // leaves every field at its prior value.
            JSONObject json = new JSONObject(Okio.buffer(Okio.source(iStream)).readUtf8());
            URL = json.optString("URL", URL);
            // optInt falls back to the current value when the key is missing or not a number, e.g.
            // "HTTP_TIMEOUT":"abc" leaves 30000.
            HTTP_TIMEOUT = json.optInt("HTTP_TIMEOUT", HTTP_TIMEOUT);
            IS_LOG_OUT = json.optBoolean("IS_LOG_OUT", IS_LOG_OUT);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
