/*
 * Request envelope that pairs token and paging strings, empty by default, with a typed payload.
 */
package com.mitanix.g3.framework.net;

public class BaseRequestYY<T> {
    public String access_token = "";
    public String count="";
    public String page="";
    public T request;
}
