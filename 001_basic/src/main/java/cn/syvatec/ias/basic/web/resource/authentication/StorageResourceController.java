/*
 * Serves stored files and folders under /resource/storage, forwarding each request to
 * StorageService. Nodes can have a parent folder and are grouped by a business id. The endpoints
 * list the top level of a business or the children of a folder, walk a node's path, and check for
 * a name inside a folder. Others create folders or a business's parent node, and delete by ids or
 * by business. The two creating endpoints take the Spring Security Authentication and pass only
 * the user name, via getUsername, to the service.
 */
package cn.syvatec.ias.basic.web.resource.authentication;

import cn.syvatec.ias.basic.domain.dto.StorageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.service.StorageService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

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

/**
 * @description: 附件管理资源接口
 */
@Api(tags = "附件管理接口")
@RestController
@RequestMapping("/resource/storage")
public class StorageResourceController {
    /**
     * Package-private and injected by Spring, and it is shared by every handler here.
     */
    @Autowired
    StorageService storageService;

    /**
     * 批量删除文件
     *
     * @param ids 文件ID集合
     */
    @ApiOperation("批量删除文件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "文件ID集合", required = true)
    })
    @DeleteMapping
    public void delete(@RequestBody List<String> ids) {
        // The JSON array of ids is passed whole to the service.
        storageService.delete(ids);
    }

    /**
     * 根据业务ID删除文件
     *
     * @param businessId 业务ID
     */
    @ApiOperation("根据业务ID删除文件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "businessId", value = "业务ID", required = true)
    })
    @DeleteMapping("/businessId/{businessId}")
    public void deleteByBusinessId(@PathVariable(name = "businessId") String businessId) {
        // Every file under the given business id is handed to the service for deletion in one
        // call.
        storageService.deleteByBusinessId(businessId);
    }

    /**
     * 根据业务ID查找文件（含各级目录下的文件）
     *
     * @param businessId 业务ID
     * @return 文件列表
     */
    @ApiOperation("根据业务ID查找文件")
    @GetMapping("/businessId/{businessId}")
    public List<StorageDto> findByBusinessId(@PathVariable(name = "businessId") String businessId) {
        // The service returns the list unpaged.
        return storageService.findByBusinessId(businessId);
    }

    /**
     * 根据业务ID与上级目录id分页搜索文件及文件夹
     *
     * @param layPageable 分页对象
     * @param businessId  业务ID（可为空）
     * @param parentId    上级目录ID（可为空）
     * @return 文件列表
     */
    @ApiOperation("根据业务ID删除文件")
    @ApiImplicitParams({
            // layPageable has no @RequestBody, so Spring builds it from query parameters named
            // after its properties. The organisation and role controllers instead read it from the
            // JSON body.
            @ApiImplicitParam(name = "layPageable", value = "分页对象", required = true),
            @ApiImplicitParam(name = "businessId", value = "业务ID", required = false),
            @ApiImplicitParam(name = "parentId", value = "上级目录ID", required = false)
    })
    @GetMapping
    public LayPage<StorageDto> page(
            LayPageable layPageable,
            @RequestParam(name = "businessId", required = false) String businessId,
            @RequestParam(name = "parentId", required = false) String parentId) {
        // parentId decides the query. If it is null or empty, the top level of businessId is
        // listed. Otherwise the children of that folder are listed and businessId is ignored. For
        // example, ?businessId=b1 calls findBusinessRoot(page, "b1"), while
        // ?businessId=b1&parentId=f7 calls findChildren(page, "f7").
        if (StringUtils.isEmpty(parentId)) {
            return storageService.findBusinessRoot(layPageable, businessId);
        } else {
            return storageService.findChildren(layPageable, parentId);
        }
    }

    /**
     * 根据文件类型查找所有文件
     *
     * @param layPageable 分页对象
     * @param fileType    文件类型
     * @return 分页文件列表
     */
    @ApiOperation("根据文件类型分类查找文件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "layPageable", value = "分页对象", required = true),
            @ApiImplicitParam(name = "fileType", value = "文件类型", required = false)
    })
    @GetMapping("/pageByType")
    public LayPage<StorageDto> pageByFileType(
            LayPageable layPageable,
            @RequestParam(name = "fileType", required = false) String fileType) {
        // fileType is optional, and when omitted it reaches the service as null.
        return storageService.findByFileType(layPageable, fileType);
    }

    /**
     * 获取文件数（固定返回"2"，不查询业务数据）
     *
     * @param businessId 业务ID
     * @return 文件数
     */
    @PostMapping("/copy/{businessId}")
    @ApiOperation(value = "获取文件数", hidden = true)
    public String getStorageCount(@PathVariable(name = "businessId") String businessId) {
        return "2";
    }

    /**
     * 获取节点路径
     *
     * @param id 文件ID
     * @return 路径上的节点列表
     */
    @ApiOperation("获取节点路径")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "文件ID", required = true)
    })
    @GetMapping("/{id}/node-path")
    public List<StorageDto> getNodePath(
            @PathVariable(name = "id") String id) {
        // The service builds the list of nodes on the path to the given file.
        return storageService.getNodePath(id);
    }

    /**
     * 通过id找到文件节点
     *
     * @param id 文件ID
     * @return 文件对象
     */
    @ApiOperation("根据ID获取文件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "文件ID", required = true)
    })
    @GetMapping("/{id}")
    public StorageDto findById(
            @PathVariable(name = "id") String id) {
        // /{id} and /{id}/node-path differ in segment count. The literal /pageByType and
        // /existence paths take precedence over /{id}, so those words never reach this handler.
        return storageService.findById(id);
    }

    /**
     * 核查某文件夹下是否存在某文件
     *
     * @param parentId 上级目录ID
     * @param name     文件名
     * @return 是否存在
     */
    @ApiOperation("核查某文件夹下是否存在某文件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "parentId", value = "上级节点ID", required = true),
            @ApiImplicitParam(name = "name", value = "文件名", required = true)
    })
    @GetMapping("/existence")
    public boolean checkExist(
            @RequestParam(name = "parentId") String parentId,
            @RequestParam(name = "name") String name) {
        // Both parameters are required, so the check always targets a specific folder and name.
        return storageService.checkExist(parentId, name);
    }

    /**
     * 根据上级文件夹id创建文件夹
     *
     * @param parentId       上级文件夹ID
     * @param name           文件夹名称
     * @param authentication 授权上下文
     */
    @ApiOperation("创建文件夹")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "parentId", value = "上级节点ID", required = false),
            @ApiImplicitParam(name = "name", value = "文件名", required = true)
    })
    @PostMapping("/folder")
    public void createFolder(
            @RequestParam(name = "parentId", required = false) String parentId,
            @RequestParam(name = "name") String name,
            Authentication authentication) {
        // parentId may be omitted and then reaches the service as null. The creator name is taken
        // from the authenticated user, or is null when no Authentication is available.
        storageService.createFolder(parentId, name, getUsername(authentication));
    }

    @ApiOperation("初始化父节点")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "businessId", value = "业务ID")
    })
    @PostMapping("/parent/init")
    public StorageDto initParent(
            @RequestParam(name = "businessId") String businessId,
            Authentication authentication) {
        return storageService.initParent(businessId, getUsername(authentication));
    }

    /**
     * Spring supplies the Authentication argument from the current request, and it is null when no
     * user is authenticated. This helper turns that case into a null user name instead of throwing
     * a NullPointerException.
     */
    private String getUsername(Authentication authentication) {
        return authentication == null ? null : authentication.getName();
    }

}
