/*
 * Sends one-off HTTP requests through Apache HttpClient: a GET with query parameters, a JSON POST,
 * and a multipart POST that uploads a file. Each call creates its own default client, runs one
 * request, and closes the response and the client in a finally block, so nothing is pooled or
 * shared between calls. Every method returns the body decoded as UTF-8 only when the status is
 * 200. Any other status yields an empty string, while transport failures propagate as IOException.
 * Only the two POST methods apply the 60-second connect and socket timeouts; the GET keeps the
 * default client's settings.
 */
package cn.syvatec.ias.datagovern.utils;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.Set;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description HttpClientUtils
 **/
public class HttpClientUtils {
    private static final Logger logger = LoggerFactory.getLogger(HttpClientUtils.class);
    private static final String ENCODING = "UTF-8";
    /**
     * Both timeouts are in milliseconds, so 60000 means 60 seconds.
     */
    private static final int CONNECT_TIMEOUT = 60000;// 连接超时时间
    private static final int SOCKET_TIMEOUT = 60000;// 传输超时时间

    /**
     * 带头文件的doGet请求
     */
    public static String doGet(String url, Map<String, String> headers, Map<String, String> params) throws IOException {
        // Stays empty unless the status is exactly 200, so callers cannot tell a non-200 reply
        // from an empty 200 body.
        String resultContent = "";
        CloseableHttpClient httpclient = HttpClients.createDefault();
        CloseableHttpResponse response = null;
        try {
            // 需要管理参数的时候，可以组建URI
            URIBuilder uriBuilder = new URIBuilder(url);
            if (params != null) {
                Set<Map.Entry<String, String>> paramEntrySet = params.entrySet();
                for (Map.Entry<String, String> entry : paramEntrySet) {
                    // setParameter replaces any same-named parameter already in url. For example,
                    // a url ending in ?a=1 with params {a=2} is sent with a=2 only, not both
                    // values.
                    uriBuilder.setParameter(entry.getKey(), entry.getValue());
                }
            }
            // 创建http GET请求
            HttpGet httpGet = new HttpGet(uriBuilder.build());
            // 管理请求头
            if (headers != null) {
                Set<Map.Entry<String, String>> headerEntrySet = headers.entrySet();
                for (Map.Entry<String, String> entry : headerEntrySet) {
                    // setHeader overwrites rather than appends, so each header name appears once
                    // with the map's value.
                    httpGet.setHeader(entry.getKey(), entry.getValue());
                }
            }
            // 执行请求，获得响应
            response = httpclient.execute(httpGet);
            // Only 200 counts as success; 201, 204 or any redirect code leaves the result empty
            // and the body unread.
            if (response.getStatusLine().getStatusCode() == 200) {
                resultContent = EntityUtils.toString(response.getEntity(), ENCODING);
                logger.info("请求成功");
            }
        } catch (URISyntaxException e) {
            // A malformed url reaches the caller as an IOException, like a failed request.
            throw new IOException(e);
        } finally {
            // 关闭资源
            if (null != response) {
                // Closing the response before the client releases its connection. This runs even
                // when execute or body reading throws, and a null response means execute never
                // returned.
                response.close();
            }
            httpclient.close();
        }
        return resultContent;
    }

    /**
     * 带头文件的doPost请求，json格式参数
     */
    public static String doPost(String url, Map<String, String> headers, String jsonString) throws IOException {
        String resultContent = "";
        CloseableHttpClient httpclient = HttpClients.createDefault();
        CloseableHttpResponse response = null;
        // 创建httpPost请求
        HttpPost httpPost = new HttpPost(url);
        // 配置连接时间和传输时间
        RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(CONNECT_TIMEOUT)
                .setSocketTimeout(SOCKET_TIMEOUT).build();
        httpPost.setConfig(requestConfig);
        // 管理请求头
        if (headers != null) {
            Set<Map.Entry<String, String>> headerEntrySet = headers.entrySet();
            for (Map.Entry<String, String> entry : headerEntrySet) {
                httpPost.setHeader(entry.getKey(), entry.getValue());
            }
        }
        // Set after the caller's headers, so it overrides any Content-Type they passed; the body
        // is always declared as JSON.
        httpPost.setHeader("Content-Type", "application/json");
        // 编辑请求参数
        httpPost.setEntity(new StringEntity(jsonString, ENCODING));
        // 执行请求，并获得响应
        try {
            response = httpclient.execute(httpPost);
            if (response.getStatusLine().getStatusCode() == 200) {
                resultContent = EntityUtils.toString(response.getEntity(), ENCODING);
                logger.info("请求成功");
            }
        } finally {
            // 关闭资源
            if (null != response) {
                response.close();
            }
            httpclient.close();
        }
        return resultContent;
    }

    /**
     * 附上文件
     *
     * @param url         请求地址
     * @param headers     头文件
     * @param filePath    文件路径
     * @param contentType 内容类型
     * @param params      参数
     */
    public static String doPost(String url, Map<String, String> headers, String filePath, String contentType, Map<String, String> params) throws IOException {
        String resultContent = "";
        CloseableHttpClient httpclient = HttpClients.createDefault();
        // 创建httpPost请求
        HttpPost httpPost = new HttpPost(url);
        // 配置连接时间和传输时间
        RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(CONNECT_TIMEOUT)
                .setSocketTimeout(SOCKET_TIMEOUT).build();
        httpPost.setConfig(requestConfig);
        // 管理请求头
        if (headers != null) {
            Set<Map.Entry<String, String>> headerEntrySet = headers.entrySet();
            for (Map.Entry<String, String> entry : headerEntrySet) {
                httpPost.setHeader(entry.getKey(), entry.getValue());
            }
        }
        // 上传文件
        FileBody fileBody;
        // With no contentType, FileBody falls back to its own default type. Otherwise the given
        // string is sent as the file part's type.
        if (contentType == null) {
            fileBody = new FileBody(new File(filePath));
        } else {
            fileBody = new FileBody(new File(filePath), contentType);
        }
        MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
        // The file always travels under the form field name file, which the receiving endpoint
        // must expect.
        multipartEntityBuilder.addPart("file", fileBody);
        // 设置其他参数
        if (params != null) {
            for (String key : params.keySet()) {
                // Each extra parameter becomes its own text/plain UTF-8 part named by its key, so
                // non-ASCII values keep their characters.
                StringBody stringBody = new StringBody(params.get(key), ContentType.create("text/plain", Consts.UTF_8));
                multipartEntityBuilder.addPart(key, stringBody);
            }
        }
        HttpEntity reqEntity = multipartEntityBuilder.build();
        httpPost.setEntity(reqEntity);
        // 执行请求，并获得响应
        CloseableHttpResponse response = null;
        try {
            response = httpclient.execute(httpPost);
            if (response.getStatusLine().getStatusCode() == 200) {
                resultContent = EntityUtils.toString(response.getEntity(), ENCODING);
                logger.info("请求成功");
            }
        } finally {
            // 关闭资源
            if (null != response) {
                response.close();
            }
            httpclient.close();
        }
        return resultContent;
    }
}
