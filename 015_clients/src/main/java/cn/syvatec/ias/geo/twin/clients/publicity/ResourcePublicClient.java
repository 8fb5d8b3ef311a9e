/*
 * Declares a second OpenFeign client on the same configured service, reaching its public resource
 * endpoints under the /public/resource/resource prefix. Feign turns each method into a GET request
 * and decodes the JSON response into a theme list, a resource type list or a page of resources. No
 * state is kept between calls.
 */
package cn.syvatec.ias.geo.twin.clients.publicity;

import cn.syvatec.ias.geo.twin.domain.dto.PageDataDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceQueryDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceTypeDto;
import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Uses the same service-name property as ResourceClient, so both clients target one remote service
 * but use different path prefixes.
 */
@FeignClient(name = "${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/public/resource/resource")
public interface ResourcePublicClient {

    /**
     * 获取专题列表
     *
     * @return 专题列表
     */
    @GetMapping("/theme/list")
    List<ThemeDto> getThemeDtoList();

    /**
     * 获取类型列表
     *
     * @param typeStyle 类型 风格
     * @return 资源类型列表
     */
    @GetMapping("/type")
    List<ResourceTypeDto> getResourceTypeDtoListByStyle(@RequestParam(name = "typeStyle") String typeStyle);

    /**
     * @description 获取所有类型列表
     * @return 资源类型列表
     */
    @GetMapping("/all/type")
    List<ResourceTypeDto> getResourceTypeDtoList();

    /**
     * 分页查询资源
     * @param resourceQueryDto 查询条件
     * @return 分页资源
     */
    @GetMapping("/resources")
    PageDataDto getResourceListForPage(@RequestBody ResourceQueryDto resourceQueryDto);
}
