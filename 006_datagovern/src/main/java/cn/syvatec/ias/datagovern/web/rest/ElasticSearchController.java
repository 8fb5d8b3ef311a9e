/*
 * Forwards a raw search body to IElasticSearchService for the index named in the URL and returns
 * its JSONObject.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.service.IElasticSearchService;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/es")
public class ElasticSearchController {
    private static final Logger logger = LoggerFactory.getLogger(ElasticSearchController.class);

    @Autowired
    private IElasticSearchService elasticSearchService;

    @PostMapping("/search/{index}")
    public JSONObject search(@PathVariable("index") String index, @RequestBody String queryBody) throws IOException {
        // Logs the index and the full query at info level, then lets any IOException from the
        // service propagate.
        logger.info(index + " " + queryBody);
        return elasticSearchService.search(index, queryBody);
    }
}
