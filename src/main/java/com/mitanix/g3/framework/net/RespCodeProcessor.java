/*
 * Treats the return code 107 as an invalid token, and neither check uses retMsg. processTokenError
 * reports that code to EventBus subscribers so it can be handled outside the failed call.
 */
package com.mitanix.g3.framework.net;

import de.greenrobot.event.EventBus;

public class RespCodeProcessor {
    /**
     * 确认此次回去是否是token有效的
     */
    public static boolean ifTokenValid(String retCode, String retMsg) {
        return !"107".equals(retCode);
    }

    /**
     * 处理返回码
     *
     * @return true :业务 可处理; false: 业务不可处理，outPath可能已拉
     */
    public static boolean processTokenError(String retCode, String retMsg) {

        // The event is posted before false is returned, so listeners are notified even when the
        // caller goes on to handle the error itself.
        if ("107".equals(retCode)) {
            EventBus.getDefault().post(new NetReqEvent(retCode, retMsg));
            return false;
        } else {
            return true;
        }

    }

}
