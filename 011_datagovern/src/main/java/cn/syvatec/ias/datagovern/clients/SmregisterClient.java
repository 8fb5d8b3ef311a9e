/*
 * Declares a Feign client that fetches a page of SmregisterDto records from the data service's
 * /rest/smregister endpoint.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.SmregisterDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/rest/smregister")
public interface SmregisterClient {

    /**
     * The DTO is serialized as the body of this GET, and the reply is decoded into a generic
     * LayPage of SmregisterDto.
     */
    @GetMapping
    LayPage<SmregisterDto> getListForPage(@RequestBody SmregisterDto smregisterDto);
}
