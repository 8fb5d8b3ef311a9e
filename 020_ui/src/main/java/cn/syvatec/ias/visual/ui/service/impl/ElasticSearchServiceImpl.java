/*
 * Sends search queries to Elasticsearch over HTTP, using connection details from ESConfig. Each
 * search first refreshes the base URI and, if needed, builds a Basic credential. It then posts the
 * query body and parses the JSON reply in field order.
 */
package cn.syvatec.ias.visual.ui.service.impl;

import cn.syvatec.ias.visual.ui.config.ESConfig;
import cn.syvatec.ias.visual.ui.service.IElasticSearchService;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Base64Utils;
import org.springframework.util.StringUtils;

@Service
public class ElasticSearchServiceImpl implements IElasticSearchService {
    private String auth;
    private String origin;
    @Autowired
    private ESConfig esConfig;

    public ElasticSearchServiceImpl() {
    }

    @Override
    public JSONObject search(String index, String type, String queryBody) {
        // init runs on every call, so a changed URI in ESConfig is picked up, while the credential
        // is built only once.
        this.init();
        // Example: index logs with type _doc posts to origin/logs/_doc/_search.
        HttpRequest httpRequest = HttpRequest.post(this.origin + "/" + index + "/" + type + "/_search");
        httpRequest.header("content-type", "application/json;charset=utf-8");
        if (!StringUtils.isEmpty(this.auth)) {
            httpRequest.header("Authorization", "Basic " + this.auth);
        }

        httpRequest.body(queryBody);
        // OrderedField keeps the response's key order in the resulting JSONObject.
        return JSONObject.parseObject(httpRequest.execute().body(), Feature.OrderedField);
    }

    @Override
    public JSONObject search(String index, String queryBody){
        return this.search(index,"_doc",queryBody);
    }

    private void init() {
        this.origin = this.esConfig.getUris();
        // Basic auth needs both a username and a password. If either is empty, auth stays unset
        // and no Authorization header is sent.
        if (StringUtils.isEmpty(this.auth) && !StringUtils.isEmpty(this.esConfig.getUsername()) && !StringUtils.isEmpty(this.esConfig.getPassword())) {
            this.auth = Base64Utils.encodeToString((this.esConfig.getUsername() + ":" + this.esConfig.getPassword()).getBytes());
        }

    }
}
