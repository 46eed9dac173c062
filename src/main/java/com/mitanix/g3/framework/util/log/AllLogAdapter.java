/*
 * Logger adapter that sends each accepted message both to logcat in pretty format and to a
 * CSV-formatted disk log under FileUtil.LOG_ROOT, with logging switched on or off by one global
 * config flag.
 */
package com.mitanix.g3.framework.util.log;

import com.mitanix.g3.Config;
import com.mitanix.g3.framework.util.FileUtil;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * Description 打印功能（logger + 日志到本地）
 */

public class AllLogAdapter implements LogAdapter {

    private FormatStrategy diskStrategy;
    private FormatStrategy logcatStrategy;

    public AllLogAdapter() {
        //内容输出到本地日志
        final String diskPath = FileUtil.LOG_ROOT;
        DiskLogStrategy logStrategy = new DiskLogStrategy(diskPath);

        diskStrategy = CsvFormatStrategy.newBuilder()
                .logStrategy(logStrategy)
                .build();

        // Logcat output leaves out method-stack lines and thread info.
        logcatStrategy = PrettyFormatStrategy.newBuilder()
                .methodCount(0)
                .showThreadInfo(false)
                .build();
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        // Priority and tag are ignored, so either every level logs or none does.
        return Config.IS_LOG_OUT;
    }

    @Override
    public void log(int priority, String tag, String message) {
        logcatStrategy.log(priority, tag, message);
        // The disk copy is written after logcat, with the same arguments.
        diskStrategy.log(priority, tag, message);
    }
}
