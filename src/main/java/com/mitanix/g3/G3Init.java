/*
 * Runs one-time startup work: it loads the raw resource named config into Config, then makes sure
 * the FileUtil directories exist. It gets its context from G3Application, so it must run after
 * G3Application.onCreate has set that context.
 */
package com.mitanix.g3;

import android.content.Context;

import com.mitanix.g3.framework.util.FileUtil;

import java.io.File;
import java.io.InputStream;

/****
 * 提供g3的工程初始化使用
 */
public class G3Init {
    public static void init() {

        initConfig();
        initFileDirs();


    }

    /**
     * 初始化configjson
     */
    public static void initConfig() {
        Context context = G3Application.getContext();
        int id = context.getResources().getIdentifier("config", "raw", context.getPackageName());
        // getIdentifier returns 0 when the app has no raw resource named config, and Config.init
        // is then skipped.
        if (id == 0) return;
        InputStream iStream = context.getResources().openRawResource(id);
        Config.init(iStream);
    }

    /**
     * 初始化文件夹
     */
    public static void initFileDirs(){
        //强制初始化文件夹
        String[] dirs = {FileUtil.DOWN_PATH, FileUtil.NEWFUN_DOWN_PATH,
                FileUtil.LOG_ROOT, FileUtil.CLIENT_ROOT, FileUtil.ICON_CACHE_ROOT};
        for (int i = 0; i < dirs.length; i++) {
            File file = new File(dirs[i]);
            if (!file.exists()) {
                // mkdirs also creates any missing parent folders.
                file.mkdirs();
            }
        }
    }

}
