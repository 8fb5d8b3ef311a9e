/*
 * Sends Elasticsearch search bodies by HTTP POST to origin/index/type/_search and parses the reply
 * into a JSONObject that keeps field order. init runs before every search: it reloads the base
 * address from ESConfig and builds the Basic credential when none is cached and both username and
 * password are set. The two-argument search uses the type _doc.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.config.ESConfig;
import cn.syvatec.ias.datagovern.service.IElasticSearchService;
import cn.syvatec.ias.datagovern.utils.HttpClientUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Base64Utils;
import org.springframework.util.StringUtils;

@Service
public class ElasticSearchServiceImpl implements IElasticSearchService {

    private static final Logger logger = LoggerFactory.getLogger(ElasticSearchServiceImpl.class);

    /**
     * Cached on this shared service instance. Once set, auth is not rebuilt, while origin is
     * reread on every call.
     */
    private String auth;
    private String origin;

    @Autowired
    private ESConfig esConfig;

    @Override
    public JSONObject search(String index, String type, String queryBody) {
        init();
        JSONObject res = null;
        String url = origin + "/" + index + "/" + type + "/_search";
        Map headers = new HashMap<>();
        headers.put("content-type", "application/json;charset=utf-8");
        if (!StringUtils.isEmpty(auth)) {
            headers.put("Authorization", "Basic " + auth);
        }
        try {
            // An IOException is logged and res stays null, so callers receive null on failure.
            res = JSONObject.parseObject(HttpClientUtils.doPost(url, headers, queryBody), Feature.OrderedField);
        } catch (IOException e) {
            logger.error("Search request failed: " + url, e);
        }
        return res;
    }

    @Override
    public JSONObject search(String index, String queryBody) {
        logger.info(index + " " + queryBody);
        return search(index, "_doc", queryBody);
    }

    private void init() {
        origin = esConfig.getUris();
        if (StringUtils.isEmpty(auth) && !StringUtils.isEmpty(esConfig.getUsername()) && !StringUtils.isEmpty(esConfig.getPassword())) {
            // Base64 of "username:password", the value placed after "Basic " in the Authorization
            // header.
            auth = Base64Utils.encodeToString((esConfig.getUsername() + ":" + esConfig.getPassword()).getBytes());
        }
    }

}
