/*
 * Remote client for the /pservice endpoints of the twin service, which work with loosely typed
 * data. Requests carry either a PageData body or a resourceid query parameter. Replies come back
 * as maps, untyped lists or int results.
 */
package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.domain.dto.PageData;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${app.feign-client.twin.name}")
@RequestMapping(value = "${app.feign-client.twin.context-path}/pservice")
public interface MapResourceClient {


    /**
     * Pairs with getMapResourcesWithAC below: both send the same PageData body and differ only in
     * the endpoint, /list versus /listac.
     */
    @RequestMapping("/list")
    Map<String, Object> getMapResources(@RequestBody PageData pd);


    @RequestMapping("/save")
    int saveResource(@RequestBody PageData pd);


    @RequestMapping("/update")
    int updateResource(@RequestBody PageData pd);


    /**
     * Delete and detail take the id as the resourceid query parameter rather than in a body.
     */
    @RequestMapping("/delete")
    int deleteResource(@RequestParam(value = "resourceid") String resourceId);


    @RequestMapping("/detail")
    Map<String, Object> getResourceDetail(@RequestParam(value = "resourceid") String resourceId);


    @RequestMapping("/tags")
    List<?> getTags();


    @RequestMapping("/zyztList")
    List<?> getZyztList();

    @RequestMapping("/themeList")
    List<?> getThemeListList();


    @RequestMapping("/listac")
    Map<String, Object> getMapResourcesWithAC(@RequestBody PageData pd);

}
