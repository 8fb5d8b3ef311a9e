/*
 * Answers public lookups that match a requested address against the service applications recorded
 * for a caller IP. The endpoint loads every application for the IP through ResourceService, scans
 * them, and returns the registered resource URL found inside the given address, or an empty string
 * when none matches.
 */
package cn.syvatec.ias.geo.twin.platform.web.resource.publicity;

import cn.syvatec.ias.geo.twin.domain.dto.ResourceApplyDto;
import cn.syvatec.ias.geo.twin.platform.service.ResourceService;

import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 服务申请相关
 */
@RestController
@RequestMapping(value = "/public/resource/resourceApply")
public class ResourceApplyPublicController {

    @Autowired
    private ResourceService resourceService;


    /**
     * des: 通过ip和请求参数获取所有服务申请记录
     * param resourceUrl：服务地址
     * param ip：服务申请ip
     * return：服务申请url
     */
    @GetMapping(value = "/{ip}")
    public String getResourceUrlApplyByIp(@PathVariable(name = "ip") String ip, @RequestParam(name = "resourceUrl") String resourceUrl) {
        // The IP comes from the path and resourceUrl from a required query parameter.
        List<ResourceApplyDto> resourceApplyDtos = resourceService.findAllByResourceApplyIP(ip);
        String url = "";
        // A null list from the service is treated like an empty one, so the result is "".
        if (resourceApplyDtos != null) {
            Iterator<ResourceApplyDto> iterator = resourceApplyDtos.iterator();
            while (iterator.hasNext()) {
                ResourceApplyDto resourceApplyDto = iterator.next();
                // 判断resourceUrl是否包含服务地址
                if (resourceUrl.contains(resourceApplyDto.getResourceDto().getResourceUrl())) {
                    url = resourceApplyDto.getResourceDto().getResourceUrl();
                }
            }
        }
        return url;
    }
}
