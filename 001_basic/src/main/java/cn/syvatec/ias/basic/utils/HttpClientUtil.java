/*
 * Blocking HTTP GET and POST helpers built on commons-httpclient. Each call creates its own
 * HttpClient and releases its connection in a finally block. IOExceptions are rethrown unchecked,
 * and the map variants parse the response body as JSON with fastjson.
 */
package cn.syvatec.ias.basic.utils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.springframework.util.StringUtils;

public class HttpClientUtil {

    private static final String DEFAULT_CHARSET_ENCODING = "UTF-8";
    private static final String JSON_CONTENT_TYPE = "application/json";

    /**
     * Sends the request through post, then parses the body it returns into a map.
     */
    public static Map<String, Object> postMap(String requestUrl, String requestBody, Map<String, String> headers) {
        String responseBody = post(requestUrl, requestBody, headers);
        Map<String, Object> responseMap = JSON.parseObject(responseBody, Map.class);
        return responseMap;
    }

    /**
     * Every header in the map is added in key order; the body is returned whatever the HTTP
     * status.
     */
    public static String post(String requestUrl, String requestBody, Map<String, String> headers) {
        HttpClient client = new HttpClient();
        PostMethod postMethod = new PostMethod(requestUrl);

        postMethod.getParams().setContentCharset(DEFAULT_CHARSET_ENCODING);

        if (headers != null && headers.size() > 0)
            for (String key : headers.keySet())
                postMethod.addRequestHeader(key, headers.get(key));

        String responseBody = null;

        try {
            // A null or empty body sends no entity; otherwise the body goes as application/json in
            // UTF-8.
            if (!StringUtils.isEmpty(requestBody))
                postMethod.setRequestEntity(new StringRequestEntity(requestBody, JSON_CONTENT_TYPE, DEFAULT_CHARSET_ENCODING));
            client.executeMethod(postMethod);
            responseBody = postMethod.getResponseBodyAsString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // Runs on both success and failure, so the connection is freed even after an
            // exception.
            postMethod.releaseConnection();
        }

        return responseBody;
    }

    /**
     * Sends a GET and parses the body as a JSON object; a body that is not a JSON object makes the
     * parse fail.
     */
    public static Map<String, Object> get(String requestUrl) {
        HttpClient client = new HttpClient();
        GetMethod getMethod = new GetMethod(requestUrl);
        getMethod.getParams().setContentCharset(DEFAULT_CHARSET_ENCODING);
        String responseBody;
        Map<String, Object> responseMap = null;
        try {
            client.executeMethod(getMethod);
            responseBody = getMethod.getResponseBodyAsString();
            responseMap = JSON.parseObject(responseBody, Map.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            getMethod.releaseConnection();
        }
        return responseMap;
    }

    /**
     * Sends the same GET as get but returns the raw body text without parsing it.
     */
    public static String getString(String requestUrl) {
        HttpClient client = new HttpClient();
        GetMethod getMethod = new GetMethod(requestUrl);
        getMethod.getParams().setContentCharset(DEFAULT_CHARSET_ENCODING);
        String responseBody = "";
        try {
            client.executeMethod(getMethod);
            responseBody = getMethod.getResponseBodyAsString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            getMethod.releaseConnection();
        }
        return responseBody;
    }

}
