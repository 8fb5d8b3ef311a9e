/*
 * Exposes organisation records over HTTP under /resource/org. Each handler binds request data and
 * passes it unchanged to OrgService, which does all lookup, paging, saving, status change and
 * deletion. The controller holds no state of its own beyond the injected service, and it neither
 * checks nor transforms inputs or results. Reads use GET, with the id or name sent as a query
 * parameter. Creation uses POST, full edits use PUT on /{id}, status changes use PATCH on two
 * fixed sub-paths, and deletes use DELETE with either a path id or a body list of ids.
 */
package cn.syvatec.ias.basic.web.resource.authentication;

import cn.syvatec.ias.basic.domain.dto.OrgDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.domain.enums.Status;
import cn.syvatec.ias.basic.service.OrgService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 组织机构资源接口
 */
@Api(tags = "组织机构操作接口")
@RestController
@RequestMapping("/resource/org")
public class OrgResourceController {
    /**
     * Spring injects this before any request is handled, and every endpoint delegates to this one
     * service instance.
     */
    @Autowired
    private OrgService orgService;

    /**
     * 根据ID获取组织机构信息
     *
     * @param id 组织机构ID
     * @return 组织机构信息
     */
    @GetMapping
    @ApiOperation("根据ID查找组织机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "组织机构ID", required = true)
    })
    public OrgDto findById(@RequestParam(name = "id") String id) {
        // The id comes from the query string rather than the path, so GET /resource/org?id=42
        // reaches this handler. Spring rejects a request without id, because a @RequestParam is
        // required by default.
        return orgService.findById(id);
    }

    /**
     * 根据编码、名称搜索分页场景下的组织机构
     *
     * @param layPageable 分页参数
     * @param code        组织机构编码（可为空）
     * @param name        组织机构名称（可为空）
     * @return 机构列表
     */
    @GetMapping("/page")
    @ApiOperation("分页查找组织机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "layPageable", value = "分页对象", required = true),
            @ApiImplicitParam(name = "code", value = "编码", required = false),
            @ApiImplicitParam(name = "name", value = "名称", required = false)
    })
    public LayPage<OrgDto> page(
            @RequestBody LayPageable layPageable,
            @RequestParam(name = "code", required = false) String code,
            @RequestParam(name = "name", required = false) String name) {
        // Paging settings are read from the JSON request body, while code and name come from the
        // query string. An omitted filter arrives as null and is passed on as null for the service
        // to interpret.
        return orgService.page(layPageable, code, name);
    }

    /**
     * 保存组织机构信息
     *
     * @param orgDto 组织机构对象
     * @return 组织机构对象
     */
    @PostMapping
    @ApiOperation("保存组织机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "orgDto", value = "组织机构对象", required = true)
    })
    public OrgDto save(@RequestBody OrgDto orgDto) {
        // The body is forwarded as received, and whatever object the service returns goes back to
        // the client.
        return orgService.save(orgDto);
    }

    /**
     * 修改组织机构信息
     *
     * @param id     组织机构ID
     * @param orgDto 组织机构对象
     * @return 组织机构对象
     */
    @PutMapping("/{id}")
    @ApiOperation("修改组织机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "组织机构ID", required = true),
            @ApiImplicitParam(name = "orgDto", value = "组织机构对象", required = true)
    })
    public OrgDto update(
            @PathVariable(name = "id") String id,
            @RequestBody OrgDto orgDto) {
        // The path id and the body are handed over separately, so the service decides how the id
        // relates to any id inside orgDto.
        return orgService.update(id, orgDto);
    }


    /**
     * 启用机构
     *
     * @param id 机构ID
     */
    @PatchMapping("/{id}/enabled")
    @ApiOperation("启用组织机构")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "组织机构ID", required = true)
    })
    public void enable(@PathVariable(name = "id") String id) {
        // Enabling and disabling share changeStatus and differ only in the Status constant, so
        // PATCH /resource/org/42/enabled calls changeStatus("42", ENABLED).
        orgService.changeStatus(id, Status.ENABLED);
    }

    /**
     * 禁用机构
     *
     * @param id 机构ID
     */
    @PatchMapping("/{id}/disabled")
    @ApiOperation("禁用组织机构")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "组织机构ID", required = true)
    })
    public void disable(@PathVariable(name = "id") String id) {
        orgService.changeStatus(id, Status.DISABLED);
    }

    /**
     * 删除组织机构
     *
     * @param id 组织机构ID
     */
    @DeleteMapping("/{id}")
    @ApiOperation("删除组织机构")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "组织机构ID", required = true)
    })
    public void delete(@PathVariable(name = "id") String id) {
        // This delete overload is bound to DELETE /resource/org/{id}. The other one is bound to
        // the bare path, and Spring tells them apart by mapping path, not by Java signature.
        orgService.delete(id);
    }

    /**
     * 删除组织机构
     *
     * @param ids 组织机构ID集合
     */
    @DeleteMapping
    @ApiOperation("批量删除组织机构")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "组织机构ID集合", required = true)
    })
    public void delete(@RequestBody List<String> ids) {
        // The body is a JSON array such as ["1","2"] and is passed whole to the service. A
        // single-id delete must use the /{id} form above.
        orgService.delete(ids);
    }

    /**
     * 查找所有顶级机构
     *
     * @return 顶级机构列表
     */
    @GetMapping("/top")
    @ApiOperation("查找所有顶级组织机构")
    public List<OrgDto> findFirstOrgInfo() {
        // The list comes straight from the service, with no filtering or paging applied here.
        return orgService.findFirstOrgInfo();
    }

    /**
     * 根据名称查找机构
     * @param orgName 名称
     * @return 机构对象
     */
    @GetMapping("/findByName")
    @ApiOperation("根据名称查找组织机构")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "orgName", value = "组织机构名称", required = true)
    })
    public OrgDto findByName(@RequestParam(name = "orgName") String orgName) {
        // orgName is a required query parameter, so a request without it never reaches the
        // service.
        return orgService.findByName(orgName);
    }
}
