/*
 * Runs Elasticsearch searches against an index, with or without a type, and returns parsed JSON.
 */
package cn.syvatec.ias.visual.ui.service;

import com.alibaba.fastjson.JSONObject;

public interface IElasticSearchService {
    JSONObject search(String index, String type, String queryBody);

    JSONObject search(String index, String queryBody);
}
