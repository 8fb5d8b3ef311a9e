/*
 * Declares a Feign client under the bare /rest prefix with two calls. POI search posts a
 * caller-built string body. The POI type call returns a raw List whose elements take whatever
 * generic types the decoder picks.
 */
package cn.syvatec.ias.datagovern.clients;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: POI
 */
@FeignClient(value = "${app.feign-client.data.name}")
@RequestMapping(value = "${app.feign-client.data.context-path}/rest")
public interface POIClient {

    @PostMapping("/poiEs/public/search")
    String poiSearch(@RequestBody String body);

    @GetMapping("/poiClassName/getPoiList")
    List getPOITypes();

}
