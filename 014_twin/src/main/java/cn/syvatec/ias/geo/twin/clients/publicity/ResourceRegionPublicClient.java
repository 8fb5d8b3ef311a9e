/*
 * Declares one OpenFeign GET call, /public/resource/region/geojson/{id}, on the configured twin
 * service and context path; the id fills the path segment and the response body comes back as an
 * unparsed String.
 */
package cn.syvatec.ias.geo.twin.clients.publicity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/public/resource/region")
public interface ResourceRegionPublicClient {

    @GetMapping("/geojson/{id}")
    public String getGeoJSONById(@PathVariable("id") String id);

}
