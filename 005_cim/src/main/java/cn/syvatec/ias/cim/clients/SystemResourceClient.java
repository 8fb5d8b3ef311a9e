/*
 * Reads and changes server parameters and server components in the cim service. The GET calls
 * return ServerParametersDto or PackageServiceVo data. The POST and PUT calls update an alias,
 * delete or add components, or change a package status, and each returns a boolean from the
 * response.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.cim.domain.dto.PackageServiceVo;
import cn.syvatec.ias.cim.domain.dto.ServerParametersDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 系统数据资源接口
 *
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/system/resource/data")
public interface SystemResourceClient {

    /**
     * id carries no annotation, so Feign sends it as the request body of this GET and not as a
     * query parameter.
     */
    @GetMapping(value = "/server")
    ServerParametersDto findServerData(String id);

    /**
     * Both query values are optional, so a null id or alias is left out of the request.
     */
    @PostMapping(value = "/updateAlias")
    boolean updateAlias(@RequestParam(value = "id", required = false) String id,
                     @RequestParam(value = "alias", required = false) String alias) ;

    /**
     * Fetches every server parameter set with no filter.
     */
    @GetMapping(value = "/server/all")
    List<ServerParametersDto> findAllServerData();

    /**
     * Uses the same component path as the public client, but under the authenticated
     * /system/resource/data prefix.
     */
    @GetMapping(value = "/server/component")
    List<PackageServiceVo> findComponent();

    /**
     * Deletion goes through a POST, with the id list as a JSON array body.
     */
    @PostMapping(value = "/server/component/delete")
    boolean deleteComponent(@RequestBody List<String> ids) ;

    /**
     * The new component is posted whole as JSON.
     */
    @PostMapping(value = "/server/component/add")
    boolean addComponent(@RequestBody PackageServiceVo packageServiceVo);

    /**
     * packageId is the only input and goes in the query of the PUT.
     */
    @PutMapping(value = "/updatePackageStatusById")
    boolean updatePackageStatusById(@RequestParam("packageId") String packageId) ;
}
