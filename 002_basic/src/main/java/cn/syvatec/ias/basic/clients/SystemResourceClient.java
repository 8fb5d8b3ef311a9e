/*
 * Declares remote calls to the basic service for server data and deployed components. It can read
 * parameters for one server by address or for all servers, rename a server's alias, list, add or
 * delete components, and refresh a component's heartbeat status. Each method maps to one HTTP
 * request, and its result is read from the response body. Boolean results carry the server's own
 * success flag. Deletion is sent as a POST with the identifier list in the body, not as a DELETE.
 */
package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.PackageServiceDto;
import cn.syvatec.ias.basic.domain.dto.ServerParametersDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Its paths sit under /rest/system/resource/data, unlike the /resource prefix of the sibling
 * clients. Both updateAlias parameters are optional. updatePackageStatusById sends packageId as a
 * required query parameter on a PUT.
 */
@FeignClient(value = "${app.feign-client.basic.name}")
@RequestMapping(value = "${app.feign-client.basic.context-path}/rest/system/resource/data")
public interface SystemResourceClient {

    /**
     * 获取服务器信息
     * @param serverAddress 服务器地址
     * @return 服务器信息
     */
    @GetMapping(value = "/server")
    ServerParametersDto findServerData(@RequestParam(name = "serverAddress") String serverAddress);

    /**
     * 修改服务器别名
     * @param id 服务器ip
     * @param alias 服务器别名
     * @return 成功与否
     */
    @PostMapping(value = "/updateAlias")
    boolean updateAlias(@RequestParam(name = "id",required = false) String id,@RequestParam(name = "alias",required = false) String alias);

    /**
     * 获取所有服务器信息
     * @return 服务器信息
     */
    @GetMapping(value = "/server/all")
    List<ServerParametersDto> findAllServerData();

    /**
     * 获取组件列表
     * @return 组件列表
     */
    @GetMapping(value = "/server/component")
    List<PackageServiceDto> findComponent();

    /**
     * 删除服务
     * @param ids 组件标识列表
     * @return 删除是否成功
     */
    @PostMapping(value = "/server/component/delete")
    boolean deleteComponent(@RequestBody List<String> ids);

    /**
     * 新增服务
     * @param packageServiceDto 组件dto
     * @return 新增是否成功
     */
    @PostMapping(value = "/server/component/add")
    boolean addComponent(@RequestBody PackageServiceDto packageServiceDto);

    /**
     * 更新服务心跳状态
     * @param packageId 服务id
     * @return 是否更新成功
     */
    @PutMapping(value = "/updatePackageStatusById")
    boolean updatePackageStatusById(@RequestParam(name="packageId") String packageId);
}
