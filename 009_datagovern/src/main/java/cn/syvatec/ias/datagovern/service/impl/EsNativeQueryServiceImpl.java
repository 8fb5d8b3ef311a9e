/*
 * Sends a raw Elasticsearch query body to the _search endpoint of the given index on host:port
 * over plain HTTP and returns the response body as text. The Authorization header is "Basic "
 * followed by the Base64 of username:password encoded as UTF-8, and HttpClientUtils.doPost
 * performs the request.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.service.EsNativeQueryService;
import cn.syvatec.ias.datagovern.utils.HttpClientUtils;

import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class EsNativeQueryServiceImpl implements EsNativeQueryService {
    @Override
    public String search(String searchBody, String index, String host, String port, String username, String password) throws IOException {
        String url = "http://".concat(host + ":" + port + "/" + index + "/_search");
        String authorInfo = Base64.getEncoder().encodeToString((username.concat(":" + password)).getBytes("utf-8"));
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Basic " + authorInfo);
        String resultContent = HttpClientUtils.doPost(url, headers, searchBody);
        return resultContent;
    }
}
