/*
 * Declares two OpenFeign GET calls to the service named by app.feign-client.twin.name, under its
 * configured context path plus /public/resource/mapping/layer/point, each returning a
 * MappingPointDto list. /list filters by layer id; /listByMapAndLayer filters by map and layer
 * title and takes its query names from the Java parameter names, so renaming those parameters
 * changes the request.
 */
package cn.syvatec.ias.geo.twin.clients.publicity;

import cn.syvatec.ias.geo.twin.domain.dto.MappingPointDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/public/resource/mapping/layer")
public interface MappingLayerPublicClient {

    /**
     * 查询图层下的POI点
     * @param id
     * @return
     */
    @GetMapping("/point/list")
    List<MappingPointDto> getPointList(@RequestParam(name = "id") String id);

    /**
     * 查询地图服务图层关联的poi点
     * @param mapTitle
     * @param layerTitle
     * @return
     */
    @GetMapping("/point/listByMapAndLayer")
    List<MappingPointDto> findAllByMapTitleAndLayerTitle(@RequestParam String mapTitle, @RequestParam String layerTitle);
}
