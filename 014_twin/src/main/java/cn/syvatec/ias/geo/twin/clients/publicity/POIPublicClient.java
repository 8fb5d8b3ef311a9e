/*
 * Declares OpenFeign GET calls under /public/resource/poi, on the same configured service and
 * context path as the other public clients. Keyword search comes in two forms: /address yields a
 * list of Location and /mix a single MixLocation; both send queryString and a count that may be
 * null. /location sends longitude and latitude as strings, so the caller picks their text format
 * and nothing here checks their range.
 */
package cn.syvatec.ias.geo.twin.clients.publicity;

import cn.syvatec.ias.geo.twin.domain.dto.Location;
import cn.syvatec.ias.geo.twin.domain.dto.MixLocation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/public/resource/poi")
public interface POIPublicClient {
    /**
     * 根据关键字查询地址
     *
     * @param queryString
     * @return
     */
    @GetMapping("/address")
    List<Location> searchByAddress(@RequestParam("queryString") String queryString, @RequestParam(name = "count", required = false) Integer count);

    /**
     * 根据关键字查询混合搜索
     * 混合插值的数据
     *
     * @param queryString
     * @return
     */
    @GetMapping("/mix")
    MixLocation searchByMix(@RequestParam("queryString") String queryString, @RequestParam(name = "count", required = false) Integer count);

    /**
     * 搜索指定坐标附近poi
     *
     * @param longitude
     * @param latitude
     * @return
     */
    @GetMapping("/location")
    MixLocation getClosestPoi(@RequestParam("longitude") String longitude, @RequestParam(name = "latitude") String latitude);

}
