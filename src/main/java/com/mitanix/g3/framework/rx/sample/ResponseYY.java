/*
 * Plain holder for a parsed reply: payload, status code and message.
 */
package com.mitanix.g3.framework.rx.sample;

/**
 * Description     请求数据返回结构
 */
public class ResponseYY<T> {
    public T data;
    public String code;
    public String message;
}
