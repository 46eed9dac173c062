/*
 * Logger strategy that appends each message to logs.csv in a given folder, creating the folder on
 * demand.
 */
package com.mitanix.g3.framework.util.log;

import com.orhanobut.logger.LogStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Description 日志写入本地文件：每行追加到 folder 下的 logs.csv
 */
public class DiskLogStrategy implements LogStrategy {

    private final String folder;

    public DiskLogStrategy(String folder) {
        this.folder = folder;
    }

    @Override
    public void log(int priority, String tag, String message) {
        File dir = new File(folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file is opened in append mode on every call, so earlier lines stay. The message is
        // written exactly as given, without priority or tag, and a failed write is printed while
        // the call returns normally.
        try (FileWriter writer = new FileWriter(new File(dir, "logs.csv"), true)) {
            writer.append(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
