/*
 * Robolectric tests that chain RespParseYY and NetSubscriber as an app does, recording onNext data
 * and onError code:message pairs in fields. Code "0" hands the data on, and other codes pass their
 * own code and message. A null response becomes 9999 "unknown error", a ConnectException becomes
 * 404, and other exceptions carry 9999 with their message. Code 107 also posts a NetReqEvent on
 * the default EventBus.
 */
package com.mitanix.g3.framework.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mitanix.g3.framework.net.NetReqEvent;
import com.mitanix.g3.framework.rx.sample.RespParseYY;
import com.mitanix.g3.framework.rx.sample.ResponseYY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;

import de.greenrobot.event.EventBus;
import rx.Observable;

/** Job 8: RespParseYY and NetSubscriber chained as an app does. */
@RunWith(RobolectricTestRunner.class)
public class NetSubscriberTest {

    /**
     * Each run overwrites these fields, so later asserts in one test see only the latest outcome.
     * A successful run leaves error untouched.
     */
    private String data;
    private String error;

    /**
     * This EventBus finds handlers by the public onEvent method name, so the name and signature
     * must stay as they are.
     */
    public static class TokenListener {
        public NetReqEvent event;

        public void onEvent(NetReqEvent event) {
            this.event = event;
        }
    }

    private static ResponseYY<String> response(String code, String message, String data) {
        ResponseYY<String> response = new ResponseYY<>();
        response.code = code;
        response.message = message;
        response.data = data;
        return response;
    }

    private void run(Observable<ResponseYY<String>> observable) {
        // Any failure, whether a non-zero code or a stream error, ends in the two-argument
        // onError, which records code:message.
        observable.map(new RespParseYY<String>()).subscribe(new NetSubscriber<String>() {
            @Override
            public void onNext(String s) {
                data = s;
            }

            @Override
            protected void onError(String retcode, String retMsg) {
                error = retcode + ":" + retMsg;
            }
        });
    }

    @Test
    public void successHandsOnData() {
        run(Observable.just(response("0", "ok", "payload")));
        assertEquals("payload", data);
        assertNull(error);
    }

    @Test
    public void failuresReachOnErrorWithTheirCodes() {
        run(Observable.just(response("5", "bad input", null)));
        assertEquals("5:bad input", error);

        // The null itself is emitted as an item, and the parse step answers it with code 9999.
        run(Observable.just((ResponseYY<String>) null));
        assertEquals("9999:unknown error", error);

        run(Observable.<ResponseYY<String>>error(new ConnectException("refused")));
        assertEquals("404:网络连接异常", error);

        run(Observable.<ResponseYY<String>>error(new IllegalStateException("broken")));
        assertEquals("9999:broken", error);
    }

    @Test
    public void invalidTokenPostsEventAndReachesOnError() {
        TokenListener listener = new TokenListener();
        // Unregistering in finally keeps a failed run from leaving the listener on the shared
        // default bus for later tests.
        EventBus.getDefault().register(listener);
        try {
            run(Observable.just(response("107", "token expired", null)));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // The event is already set once run returns, because the post happens on the calling
        // thread during the chain.
        assertEquals("107", listener.event.retCode);
        assertEquals("token expired", listener.event.retMsg);
        assertEquals("107:token expired", error);
    }
}
