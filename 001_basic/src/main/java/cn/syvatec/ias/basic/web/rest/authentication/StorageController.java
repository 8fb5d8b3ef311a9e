/*
 * Serves a tree of stored items under /rest/storage, grouped by business id and linked by parent
 * id. Listing switches on parentId: without one it pages the business's root entries, and with one
 * it pages that parent's children. Folder creation and root initialisation record the caller's
 * username through the private getUsername helper, which gives null for anonymous requests. The
 * remaining handlers delete, look up, check whether a name exists and return a node's path, all
 * through StorageService.
 */
package cn.syvatec.ias.basic.web.rest.authentication;

import cn.syvatec.ias.basic.domain.dto.StorageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.service.StorageService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@RestController
@RequestMapping("/rest/storage")
public class StorageController {
    @Autowired
    StorageService storageService;


    @DeleteMapping
    public void delete(@RequestBody List<String> ids) {
        storageService.delete(ids);
    }

    @DeleteMapping("/businessId/{businessId}")
    public void deleteByBusinessId(@PathVariable(name = "businessId") String businessId) {
        storageService.deleteByBusinessId(businessId);
    }

    /**
     * Returns the service's list of entries for the business id, not a number.
     */
    @GetMapping("/businessId/{businessId}")
    public List<StorageDto>  getStorageCount(@PathVariable(name = "businessId") String businessId){
        return storageService.findByBusinessId(businessId);
    }

    /**
     * layPageable has no annotation, so its fields bind from query parameters rather than a body.
     */
    @GetMapping
    public LayPage<StorageDto> page(LayPageable layPageable, @RequestParam(name = "businessId", required = false) String businessId, @RequestParam(name = "parentId", required = false) String parentId){
        // isEmpty treats both null and "" as missing, so ?parentId= lists the business root just
        // like no parentId; businessId is optional too and may then reach the service as null.
        if(StringUtils.isEmpty(parentId)){
            return storageService.findBusinessRoot(layPageable,businessId);
        }
        return storageService.findChildren(layPageable,parentId);
    }

    @GetMapping("/{id}/node-path")
    public List<StorageDto> getNodePath(@PathVariable(name = "id") String id) {
        return storageService.getNodePath(id);
    }

    @GetMapping("/{id}")
    public StorageDto findById(@PathVariable(name = "id") String id) {
        return storageService.findById(id);
    }

    /**
     * Both parameters are required, so Spring rejects a request lacking either before the service
     * runs.
     */
    @GetMapping("/existence")
    public boolean checkExist(@RequestParam(name = "parentId") String parentId, @RequestParam(name = "name") String name) {
        return storageService.checkExist(parentId, name);
    }


    /**
     * parentId is optional while name is required; a missing parentId reaches the service as null.
     */
    @PostMapping("/folder")
    public void createFolder(@RequestParam(name = "parentId", required = false) String parentId, @RequestParam(name = "name") String name, Authentication authentication) {
        storageService.createFolder(parentId, name, getUsername(authentication));
    }

    @PostMapping("/parent/init")
    public StorageDto initParent(@RequestParam(name = "businessId") String businessId, Authentication authentication) {
        return storageService.initParent(businessId, getUsername(authentication));
    }

    /**
     * Shared by both writing routes, so an unauthenticated call passes null instead of failing on
     * getName.
     */
    private String getUsername(Authentication authentication) {
        return authentication == null ? null : authentication.getName();
    }
}
