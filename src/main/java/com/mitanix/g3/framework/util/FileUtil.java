/*
 * Fixes the app's folder paths under external storage as constants, and reads asset text through
 * the application context.
 */
package com.mitanix.g3.framework.util;

import android.os.Environment;

import com.mitanix.g3.G3Application;

import java.io.IOException;
import java.io.InputStream;

import okio.Okio;

/**
 * 文件夹路径与资源读取
 */
public class FileUtil {
    //应用根目录，不需要上下文，LogUtil 加载时即可使用
    private static final String APP_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/g3/";

    /**
     * Each path ends in a slash so file names can be appended directly. The folders are only named
     * here and are not created.
     */
    public static final String DOWN_PATH = APP_ROOT + "download/";
    public static final String NEWFUN_DOWN_PATH = APP_ROOT + "newfun/";
    public static final String LOG_ROOT = APP_ROOT + "log/";
    public static final String CLIENT_ROOT = APP_ROOT + "client/";
    public static final String ICON_CACHE_ROOT = APP_ROOT + "iconcache/";

    /**
     * The text of an asset, or "" when there is no such asset.
     */
    public static String getAssets(String fileName) {
        // Needs G3Application.getContext() to be available. Try-with-resources closes the asset
        // stream once it is read.
        try (InputStream in = G3Application.getContext().getAssets().open(fileName)) {
            return Okio.buffer(Okio.source(in)).readUtf8();
        } catch (IOException e) {
            // A missing asset and a failed read both return "", so callers can't tell either apart
            // from an empty asset.
            return "";
        }
    }
}
