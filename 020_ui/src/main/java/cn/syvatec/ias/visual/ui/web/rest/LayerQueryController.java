/*
 * Passes search requests from the UI under /rest/es/search/{index} to the search service. The
 * index name comes from the path, and the raw request body is handed over as the query text. The
 * service's JSONObject result is returned unchanged, and an IOException propagates to Spring.
 */
package cn.syvatec.ias.visual.ui.web.rest;

import cn.syvatec.ias.visual.ui.service.IElasticSearchService;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/es")
public class LayerQueryController {

    @Autowired
    private IElasticSearchService elasticSearchService;

    @PostMapping("/search/{index}")
    public JSONObject search(@PathVariable("index") String index, @RequestBody String queryBody) throws IOException {
        return elasticSearchService.search(index, queryBody);
    }

}
