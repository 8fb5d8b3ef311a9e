/*
 * Declares a Feign client for dictionary lookups on the data service's /resource/dictionary
 * endpoints, each returning a ResultJsonDto.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.ResultJsonDto;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @description 地图字典资源中心客户端
 */
@FeignClient(name = "${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/resource/dictionary")
public interface MapDictionaryClient {

    @GetMapping("/table")
    ResultJsonDto getHouseDictionary(@RequestParam String tableName);
    @GetMapping("/code")
    ResultJsonDto getRegionName(@RequestParam String code);
    /**
     * Sends the list of maps as the body and type as a query parameter in the same POST.
     */
    @PostMapping("/convert")
    ResultJsonDto ResultConvert(@RequestBody List<Map> mapList, @RequestParam String type);
}
