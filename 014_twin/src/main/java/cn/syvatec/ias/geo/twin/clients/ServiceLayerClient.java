/*
 * Declares an OpenFeign client for service-layer trees and layers under /resource/layer on the
 * twin service. Trees and layers are saved by posting their DTOs, and the saved DTO is returned.
 * Both delete calls post a list of id strings. Trees can be listed for everyone, for one user, or
 * for a user and organisation, and department sharing of a tree is set with a
 * ServiceLayersTreeOrgDto and reset by tree id.
 */
package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.domain.dto.ServiceLayerDto;
import cn.syvatec.ias.geo.twin.domain.dto.ServiceLayersTreeDto;
import cn.syvatec.ias.geo.twin.domain.dto.ServiceLayersTreeOrgDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient("${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/resource/layer")
public interface ServiceLayerClient {
    @PostMapping("/save/tree")
    ServiceLayersTreeDto saveServiceLayersTree(@RequestBody ServiceLayersTreeDto serviceLayersTreeDto);

    /**
     * Ids go in a JSON array body on a POST, so several trees can be deleted in one call.
     */
    @PostMapping("/delete/tree")
    void deleteTree(@RequestBody List<String> id);

    @GetMapping("/find/all/tree")
    List<ServiceLayersTreeDto> findAllServiceLayersTree();

    @PostMapping("/save/layer")
    ServiceLayerDto saveServiceLayer(@RequestBody ServiceLayerDto serviceLayerDto);

    /**
     * userId is optional, so a null value leaves the filter off and the service chooses what to
     * return.
     */
    @GetMapping("/find/user/all/tree")
    List<ServiceLayersTreeDto> findAllServiceLayersTreeByUserId(@RequestParam(value = "userId",required = false) String userId);

    @GetMapping("/findServiceLayerById")
    ServiceLayerDto findServiceLayerById(@RequestParam(value = "id",required = false) String id);

    /**
     * Same list-of-ids POST body as deleteTree, but it targets layers rather than trees.
     */
    @PostMapping("/delete/layer")
    void delete(@RequestBody List<String> id);

    /**
     * Sharing settings are posted as a ServiceLayersTreeOrgDto, and the service answers with a
     * boolean.
     */
    @PostMapping("/update/tree/departmentSharing")
    boolean departmentSharing(@RequestBody ServiceLayersTreeOrgDto serviceLayersTreeOrg);
    @GetMapping("/find/all/tree/{id}")
    ServiceLayersTreeDto findById(@PathVariable(name = "id") String id);

    /**
     * Reset is a GET with an optional treeId query parameter and returns a boolean from the
     * service.
     */
    @GetMapping("/tree/departmentSharing")
    boolean resetDepartmentSharing(@RequestParam(value = "treeId",required = false) String treeId);

    /**
     * userId and orgId are both optional query parameters, so either or both filters can be left
     * off.
     */
    @GetMapping("/find/all/tree/person")
    List<ServiceLayersTreeDto> findAllServiceLayerDtoByUserIdAndOrgId(@RequestParam(value = "userId",required = false)String userId, @RequestParam(value = "orgId",required = false)String orgId);
}
