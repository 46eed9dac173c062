/*
 * Unwraps a ResponseYY into its data payload for an RxJava mapping step, turning a null response
 * or any code other than "0" into a ResponseException.
 */
package com.mitanix.g3.framework.rx.sample;

import com.mitanix.g3.framework.rx.ResponseException;

import rx.functions.Func1;

/**
 * Description     返回工具  （示例，根据不同的接口服务器业务请自行修改）
 */
public class RespParseYY<B> implements Func1<ResponseYY<B>, B> {

    @Override
    public B call(ResponseYY<B> response) {
        if (response == null) {
            throw new ResponseException("9999", "unknown error");
        }

        //判断请求码是否为业务“请求成功”码
        if (!"0".equals(response.code)) {
            //返回结果不成功-抛出自定义异常
            throw new ResponseException(response.code, response.message);
        }
        // The data can still be null even when the code is "0".
        return response.data;
    }
}
