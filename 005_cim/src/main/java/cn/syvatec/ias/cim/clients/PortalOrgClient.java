package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.basic.domain.dto.OrgDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 组织信息远程调用客户端
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/data-center/rest/org")
public interface PortalOrgClient {

    /**
     * 分页
     */
    @GetMapping(value = "/page")
    LayPage<Map> page(LayPageable pageable,
                      @RequestParam(name = "tableName", required = true) String tableName,
                      @RequestParam(name = "orgId", required = false) String orgId);

    /**
     * 最顶层组织信息查询
     */
    @GetMapping("/top")
    List<OrgDto> findFirstOrgInfo();
}
