/*
 * Contract for a logging backend that LogUtil forwards to: tagged per-level methods plus JSON
 * output.
 */
package com.mitanix.g3.framework.util.log;

public interface LogDelegate {
    void i(String tag, String msg);

    void d(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, Throwable t);

    void s(String tag, String msg);


    void json(String json);
}
