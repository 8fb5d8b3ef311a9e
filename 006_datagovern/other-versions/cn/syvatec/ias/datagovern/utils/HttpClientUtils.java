/*
 * Static helpers that send one HTTP request each with Apache HttpClient and return the response
 * body as a UTF-8 string. A GET adds query parameters to the URL, one POST sends a JSON string,
 * and the other POST sends one file plus text fields as multipart form data. Every call builds its
 * own default client and closes both the response and the client in a finally block, so no
 * connection is reused between calls. The body is read only when the status is exactly 200; any
 * other status gives an empty string.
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
 *  @description HttpClient 工具类
 */
public class HttpClientUtils {
    /**
     * Used only by the two POST methods, to log the body of a 200 response.
     */
    private static final Logger logger = LoggerFactory.getLogger(HttpClientUtils.class);
    /** 字符编码*/
    private static final String ENCODING = "UTF-8";
    /** 连接超时时间*/
    private static final int CONNECT_TIMEOUT =60000;
    /** 套接字超时时间*/
    private static final int SOCKET_TIMEOUT = 60000;


    /**
     * get请求
     * @param url 请求URL
     * @param headers 请求头
     * @param params 请求参数
     * @throws IOException IO异常
     */
    public static String doGet(String url, Map<String, String> headers, Map<String, String> params) throws IOException {
        // Stays empty unless the server answers 200, so callers cannot tell an empty body from a
        // failed status.
        String resultContent = "";
        // Unlike the POST methods, this request gets no RequestConfig, so the client's default
        // timeouts apply.
        CloseableHttpClient httpclient = HttpClients.createDefault();
        CloseableHttpResponse response = null;
        try {
            // setParameter replaces any parameter of the same name already in the url's query;
            // with null params the url is sent as given.
            URIBuilder uriBuilder = new URIBuilder(url);
            if (params != null) {
                 Set<Map.Entry<String, String>> entrySet = params.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    uriBuilder.setParameter(entry.getKey(), entry.getValue());
                }
            }
            HttpGet httpGet = new HttpGet(uriBuilder.build());
            if (headers != null) {
                Set<Map.Entry<String, String>> headerEntrySet = headers.entrySet();
                for (Map.Entry<String, String> entry : headerEntrySet) {
                    // setHeader replaces any earlier header of the same name, so each key ends up
                    // with one value.
                    httpGet.setHeader(entry.getKey(), entry.getValue());
                }
            }
            response = httpclient.execute(httpGet);
            // Statuses such as 201 or 204 also skip reading, and the result stays empty.
            if (response.getStatusLine(). getStatusCode() == 200) {
                resultContent = EntityUtils.toString(response. getEntity(), ENCODING);
                System.out.println("返回结果"+resultContent);
            }
        } catch(URISyntaxException e) {
            // A malformed url surfaces as an IOException, so callers handle one exception type for
            // both bad input and network errors.
            throw new IOException(e);
        } finally {
            // response is still null if execute threw; the check keeps a NullPointerException from
            // hiding the original exception.
            if (response != null) {
                response. close();
            }
            httpclient. close();
        }
        // 返回已取得的结果
        return resultContent;
    }

    /**
     * post JSON方式请求
     * @param url 请求URL
     * @param headers 请求头
     * @param jsonString 请求参数 字符串格式
     * @throws IOException IO异常
     */
    public static String doPost(String url, Map<String, String> headers, String jsonString) throws IOException {
        String resultContent = "";
        // 创建httpClient实例
        CloseableHttpClient httpclient = HttpClients.createDefault();
        // 创建httpPost远程连接实例
        CloseableHttpResponse response = null;
        HttpPost httpPost = new HttpPost(url);
        //设置连接超时时间
        RequestConfig requestConfig = RequestConfig. custom().setConnectTimeout(CONNECT_TIMEOUT).setSocketTimeout(SOCKET_TIMEOUT).build();
        // RequestConfig reads both values in milliseconds: 60000 allows 60 seconds to connect and
        // 60 seconds of silence while reading.
        httpPost.setConfig(requestConfig);
        if (headers != null) {
             Set<Map.Entry<String, String>> headerEntrySet = headers.entrySet();
            for (Map.Entry<String, String> entry : headerEntrySet) {
                httpPost.setHeader(entry.getKey(), entry.getValue());
            }
        }
        // Set after the caller's headers, so it replaces any Content-Type the caller supplied.
        httpPost.setHeader("Content-Type", "application/json");
        httpPost.setEntity(new StringEntity(jsonString, ENCODING));
        try {
            response = httpclient. execute(httpPost);
            if (response.getStatusLine(). getStatusCode() == 200) {
                resultContent = EntityUtils.toString(response.getEntity(), ENCODING);
                logger.info("200返回结果："+resultContent);
            }
        } finally {
            if (response != null) {
                response. close();
            }
            httpclient. close();
        }
        return resultContent;
    }

    /**
     * methods of Sending files
     * @param url
     * @param headers
     * @param filePath
     * @param contentType
     * @param params
     * @throws IOException  IO异常
     */
    public static String doPost(String url, Map<String, String> headers, String filePath, String contentType,Map<String, String> params) throws IOException {
        // Same flow as the JSON variant; only the request entity differs.
        String resultContent = "";
        // 创建httpClient实例
        CloseableHttpClient httpclient = HttpClients.createDefault();
        // 创建httpPost远程连接实例
        HttpPost httpPost = new HttpPost(url);
        //设置连接超时时间
        RequestConfig requestConfig = RequestConfig. custom().setConnectTimeout(CONNECT_TIMEOUT).setSocketTimeout(SOCKET_TIMEOUT).build();
        httpPost.setConfig(requestConfig);
        if (headers != null) {
            Set<Map.Entry<String, String>> headerEntrySet = headers.entrySet();
            for (Map.Entry<String, String> entry : headerEntrySet) {
                httpPost.setHeader(entry.getKey(), entry.getValue());
            }
        }
        FileBody fileBody;
        // With no contentType the FileBody uses its default type; otherwise the given MIME type
        // labels the file part.
        if(contentType == null) {
            // 把文件转换成流对象FileBody
            fileBody = new FileBody(new File(filePath));
        }else {
            // 把文件转换成流对象FileBody
            fileBody = new FileBody(new File(filePath),contentType);
        }
        MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();

        // The file always goes under the form field name "file", so the receiving endpoint must
        // expect that name.
        multipartEntityBuilder.addPart("file", fileBody);
        if(params != null){
            for(String key : params.keySet()){
                // Each extra field is a text/plain part with UTF-8 charset, so non-ASCII values
                // keep their encoding.
                StringBody stringBody = new StringBody(params.get(key), ContentType.create("text/plain", Consts.UTF_8));
                multipartEntityBuilder.addPart(key, stringBody);
            }
        }


        // The builder creates the multipart boundary. FileBody opens the file only when the entity
        // is written during execute, so a missing file fails there with an IOException.
        HttpEntity reqEntity = multipartEntityBuilder.build();
        httpPost.setEntity(reqEntity);
        // 发起请求   并返回请求的响应
        CloseableHttpResponse response = null;
        try {
            response = httpclient.execute(httpPost);

            if (response.getStatusLine(). getStatusCode() == 200) {
                resultContent = EntityUtils.toString(response.getEntity(), ENCODING);
                logger.info("200返回结果："+resultContent);
            }
        } finally {
            if (response != null) {
                response. close();
            }
            httpclient. close();
        }
        return resultContent;
    }


}
