/*
 * Feign client for POI operations under /poi on the service named by app.feign-client.cim.name.
 * Sync, remove and synchronize trigger server work and return its string reply. Init loads data in
 * full or by page, and the search methods return Location results.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.geo.twin.domain.dto.Location;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * POI搜索远程调用客户端
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/poi")
public interface POISearchClient {

    /**
     * 全量同步数据
     * @return string
     */
    @GetMapping("/sync")
    String sync();

    /**
     * 删除所有数据
     * @return string
     */
    @GetMapping("/remove")
    String remove();

    /**
     * 增量同步数据
     * @return string
     */
    @GetMapping("/synchronize")
    String synchronize();

    /**
     * Overload without paging; maps to /initial.
     */
    @GetMapping("/initial")
    String init();

    /**
     * page goes in the path and size is a required query parameter, so init(2, 50) requests
     * /initial/2?size=50.
     */
    @GetMapping("/initial/{page}")
    String init(@PathVariable(value = "page") Integer page, @RequestParam(value = "size") Integer size);

    /**
     * 搜索所有POI数据
     */
    @GetMapping("/all")
    List<Location> search();

    /**
     * 搜索POI位置
     */
    @GetMapping
    List<Location> search(@RequestParam("queryString") String queryString, @RequestParam(name = "count", required = false) Integer count);

    /**
     * 获取当前位置的最近邻POI
     */
    @GetMapping("/location")
    Location getClosestPoi(@RequestParam("longitude") String longitude, @RequestParam(name = "latitude") String latitude);

}
