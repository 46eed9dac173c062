/*
 * Base Rx subscriber that turns every failure into a string code and message for subclasses. The
 * final onError sorts the throwable: a ResponseException keeps its own code, connection,
 * unknown-host and timeout failures become "404", and anything else becomes "9999". Subclasses
 * override onError(String, String) to handle the result.
 */
package com.mitanix.g3.framework.rx;

import com.mitanix.g3.framework.net.RespCodeProcessor;
import com.mitanix.g3.framework.util.log.LogUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * 自定义一份subscriber
 *
 * @param <T>
 */
public abstract class NetSubscriber<T> extends Subscriber<T> {
    @Override
    public void onStart() {
        LogUtil.d(this, "onStart");
    }

    @Override
    public void onCompleted() {
        LogUtil.d(this, "onCompleted");
    }

    /**
     * Marked final so that every error passes through this mapping.
     */
    @Override
    public final void onError(Throwable e) {

        e.printStackTrace();
        if (e instanceof ResponseException) {
            String retcode = ((ResponseException) e).retCode;
            String retMsg = e.getMessage();
            // For code 107, processTokenError posts a NetReqEvent and returns false, so both the
            // event and the onError callback happen.
            if (ifTokenValid(retcode, retMsg)) {
                onError(retcode, retMsg);
            } else {
                // If an override of ifTokenValid marks some other code invalid, processTokenError
                // returns true for it and no callback is made.
                boolean processed = RespCodeProcessor.processTokenError(retcode, retMsg);
                if (!processed) {
                    onError(retcode, retMsg);
                }
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            onError("404", "网络连接异常");
        } else {
            // getMessage may be null for an exception created without a message.
            onError("9999", e.getMessage());
        }

    }

    /**
     * Empty by default, so errors are dropped unless a subclass overrides it.
     */
    protected void onError(String retcode, String retMsg) {
    }

    /**
     * 确认此次回去是否是token有效的
     */
    protected boolean ifTokenValid(String retCode, String retMsg) {
        // Subclasses may override this to choose which codes are sent to RespCodeProcessor.
        return RespCodeProcessor.ifTokenValid(retCode, retMsg);
    }

}
