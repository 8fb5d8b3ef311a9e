/*
 * Issues GET requests through one OkHttpClient shared by every call, so its connection pool and
 * threads are reused.
 */
package cn.syvatec.ias.geo.twin.platform.util;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * OkHttp 请求工具
 */
public class OkHttpUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * GET 请求，返回响应体（调用方读取后即关闭）
     */
    public static ResponseBody get2(String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        // The body is returned whatever the status code, error responses included; the underlying
        // response is released only when the caller closes that body.
        return CLIENT.newCall(request).execute().body();
    }
}
