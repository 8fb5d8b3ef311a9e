/*
 * Exposes organisation records under /rest/org and forwards each request to OrgService, one call
 * per handler. Single and batch delete share the DELETE verb and are told apart by path: one takes
 * an id segment, the other a JSON list of ids in the body. Enabling and disabling differ only in
 * the Status constant passed. Only the table-name lookup wraps its result in an ApiResult
 * envelope; every other handler returns the service value directly.
 */
package cn.syvatec.ias.basic.web.rest.authentication;

import cn.syvatec.ias.basic.domain.dto.OrgDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.domain.enums.Status;
import cn.syvatec.ias.basic.model.page.ApiResult;
import cn.syvatec.ias.basic.service.OrgService;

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

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@RestController
@RequestMapping("/rest/org")
public class OrgController {
    @Autowired
    private OrgService orgService;

    /**
     * Unlike the other id routes here, the id is a required query parameter on the base path, as
     * in GET /rest/org?id=42.
     */
    @GetMapping
    public OrgDto findById(@RequestParam(name = "id") String id) {
        return orgService.findById(id);
    }

    /**
     * Paging comes from the JSON body; code and name are optional filters that arrive as null when
     * absent.
     */
    @GetMapping("/page")
    public LayPage<OrgDto> page(@RequestBody LayPageable layPageable,
                                @RequestParam(name = "code", required = false) String code,
                                @RequestParam(name = "name", required = false) String name) {
        return orgService.page(layPageable, code, name);
    }
    
    @PostMapping
    public OrgDto save(@RequestBody OrgDto orgDto) {
        return orgService.save(orgDto);
    }

    @PutMapping("/{id}")
    public OrgDto update(@PathVariable(name = "id") String id, @RequestBody OrgDto orgDto) {
        return orgService.update(id, orgDto);
    }
    
    @PatchMapping("/{id}/enabled")
    public void enable(@PathVariable(name = "id") String id) {
        orgService.changeStatus(id, Status.ENABLED);
    }

    @PatchMapping("/{id}/disabled")
    public void disable(@PathVariable(name = "id") String id) {
        orgService.changeStatus(id, Status.DISABLED);
    }

    @DeleteMapping("/{id}")
    public void delete(@PathVariable(name = "id") String id){
        orgService.delete(id);
    }

    /**
     * An overload of delete; Spring reaches it for a DELETE on the bare /rest/org path, with the
     * ids read from the body.
     */
    @DeleteMapping
    public void delete(@RequestBody List<String> ids) {
        orgService.delete(ids);
    }

    @GetMapping("/top")
    public List<OrgDto> findFirstOrgInfo() {
        return orgService.findFirstOrgInfo();
    }


    /**
     * tableName is optional, so a missing parameter reaches the service as null; whatever the
     * service returns is wrapped by ApiResult.success with a fixed message.
     */
    @GetMapping("/findOrgBySmTableName")
    public ApiResult findOrgBySmTableName(@RequestParam(name="tableName",required = false) String tableName) {
        return ApiResult.success("查询成功",orgService.findOrgBySmTableName(tableName));
    }

}
