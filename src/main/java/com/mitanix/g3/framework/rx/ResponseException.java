/*
 * Unchecked exception that carries a server return code along with the message; NetSubscriber
 * reads retCode to route the error.
 */
package com.mitanix.g3.framework.rx;

public class ResponseException extends RuntimeException {
    public String retCode;

    public ResponseException(String code, String retmsg) {
        super(retmsg);
        this.retCode = code;
    }

}
