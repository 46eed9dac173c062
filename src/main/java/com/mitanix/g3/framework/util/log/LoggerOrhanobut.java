/*
 * LogDelegate backed by the Logger library: building it registers an AllLogAdapter, and each
 * method applies the tag through Logger.t before logging.
 */
package com.mitanix.g3.framework.util.log;

import com.orhanobut.logger.Logger;

/**
 * Description      Logger 框架
 */

public class LoggerOrhanobut implements LogDelegate {

    public LoggerOrhanobut() {
        Logger.addLogAdapter(new AllLogAdapter());
    }

    @Override
    public void i(String tag, String msg) {
        Logger.t(tag).i(msg);
    }

    @Override
    public void d(String tag, String msg) {
        Logger.t(tag).d(msg);
    }

    @Override
    public void w(String tag, String msg) {
        Logger.t(tag).w(msg);
    }

    @Override
    public void e(String tag, String msg) {
        Logger.t(tag).e(msg);
    }

    @Override
    public void e(String tag, Throwable t) {
        // Passes an empty message so the throwable alone carries the details.
        Logger.t(tag).e(t, "");
    }

    @Override
    public void s(String tag, String msg) {
        // s has no level of its own and logs at info.
        Logger.t(tag).i(msg);
    }

    @Override
    public void json(String msg) {
        Logger.json(msg);
    }
}
