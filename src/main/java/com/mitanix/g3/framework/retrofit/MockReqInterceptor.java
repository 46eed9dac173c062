/*
 * Answers requests from bundled asset files instead of the network when netmock.json marks their
 * path with "1". The path is taken from the URL after Config.URL with the query removed and looked
 * up in netmock.json. On a match, a 200 response is built from the asset named after the path, and
 * every other request goes on down the chain.
 */
package com.mitanix.g3.framework.retrofit;

import com.mitanix.g3.Config;
import com.mitanix.g3.framework.util.FileUtil;
import com.mitanix.g3.framework.util.log.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MockReqInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        
        // Assumes the URL starts with Config.URL; a URL shorter than that makes substring throw
        // StringIndexOutOfBoundsException.
        String method = request.url().toString().substring(Config.URL.length());
        int getIndex = method.indexOf("?");
        // Example: "user/login?id=1" becomes "user/login". A "?" at index 0 is not cut, because
        // the check is greater than zero.
        if (getIndex > 0){
            method = method.substring(0, getIndex);
        }

        // netmock.json is read and parsed again on every request.
        String isDemo = getNetConfig(method);
        LogUtil.i(this, "MockReqInterceptor:"+isDemo);
        if("1".equals(isDemo)) {
            try {
                // Delays each mocked reply by half a second.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Example: the path "user/login" reads the asset "user_login.json".
            String filename = method.replace("/", "_") + ".json";
            String jsonString = FileUtil.getAssets(filename);

            // The asset text is used both as the status message and as the body.
            return new Response.Builder()
                    .code(200)
                    .message(jsonString)
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_0)
                    .body(ResponseBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), jsonString.getBytes()))
                    .addHeader("content-type", "application/x-www-form-urlencoded;charset=UTF-8")
                    .build();
        }

        return chain.proceed(chain.request());
    }


    private String getNetConfig(String requrl) {
        try {
            String netconfig = FileUtil.getAssets("netmock.json");
            JSONObject configJson = new JSONObject(netconfig);
            // getString throws JSONException when the path is not a key, which maps to "0" and
            // sends the request to the network.
            return configJson.getString(requrl);
        } catch (JSONException e) {
            return "0";
        }
    }

}
