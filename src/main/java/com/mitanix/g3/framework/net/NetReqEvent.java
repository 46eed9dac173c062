/*
 * Carries the code and message that RespCodeProcessor posts on EventBus for code 107.
 */
package com.mitanix.g3.framework.net;

/**
 * 返回码的返回事件
 */
public class NetReqEvent {
    public String retCode;
    public String retMsg;

    public NetReqEvent(String retCode, String retMsg) {
        this.retCode = retCode;
        this.retMsg = retMsg;
    }
}
