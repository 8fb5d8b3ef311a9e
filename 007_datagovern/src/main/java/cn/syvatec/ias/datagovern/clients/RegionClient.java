package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.ResultJsonDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 行政区划Client
 */
@FeignClient("${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/resource/region")
public interface RegionClient {
    /**
     * 查找省份下的地市信息
     * @param provinceSub 省份编码
     * @return  市级行政区划map集合
     */
    @GetMapping("/city/geo")
    ResultJsonDto cityRegionGeo(@RequestParam(name = "provinceSub")String provinceSub);
    /**
     * 查找城市下的区县信息
     * @param citySub 城市编码
     * @return  区县行政区划map集合
     */
    @GetMapping("/district/geo")
    ResultJsonDto districtRegionGeo(@RequestParam(name = "citySub")String citySub);

}
