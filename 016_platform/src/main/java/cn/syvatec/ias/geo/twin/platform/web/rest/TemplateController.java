/*
 * Exposes template create, read, update, delete and paging under /rest/templates. Each endpoint
 * binds its request values and passes them directly to TemplateService, returning its result.
 */
package cn.syvatec.ias.geo.twin.platform.web.rest;

import cn.syvatec.ias.geo.twin.domain.dto.TemplateDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.platform.service.TemplateService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 模板保存控制器
 *
 */
@RestController
@RequestMapping("/rest/templates")
public class TemplateController {
    /**
     * The only collaborator; every endpoint delegates to it.
     */
    @Autowired
    private TemplateService templateService;

    /**
     * 保存模板
     * @param templateDto 模板
     * @return 模板实体
     */
    @PostMapping
    public TemplateDto save(@RequestBody TemplateDto templateDto) {

        // Responds with the template the service returns from the save, not with the request body.
        return templateService.save(templateDto);
    }

    /**
     * 查询所有的模板
     * @return 模板信息
     */
    @GetMapping
    public List<TemplateDto> findAll() {
        return templateService.findAll();
    }

    /**
     * 模板分页查询
     * @param layPageable 分页参数
     * @param name 模板名称
     * @return 模板分页实体
     */
    @GetMapping("/page")
    public LayPage<TemplateDto> page(LayPageable layPageable,
                                   @RequestParam(name = "name", required = false) String name) {

        // layPageable has no @RequestBody, so its fields bind from query parameters. name is
        // optional and reaches the service as null when absent.
        return templateService.page(layPageable, name);
    }

    /**
     * 模板根据id进行删除
     * @param id 模板id
     */
    @DeleteMapping("/{id}")
    public void delete(@PathVariable(name = "id") String id) {
        // The id comes from the path, and the call returns nothing on success.
        templateService.delete(id);
    }

    /**
     * 查询模板根据id
     * @param id 模板id
     * @return 模板实体
     */
    @GetMapping("/{id}")
    public TemplateDto findById(@PathVariable(name = "id") String id) {
        return templateService.findById(id);

    }

    /**
     * 更新模板
     * @param id 模板id
     * @param templateDto 模板dto
     * @return 返回更新的模板
     */
    @PutMapping("/{id}")
    public TemplateDto update(@PathVariable(name = "id") String id, @RequestBody TemplateDto templateDto) {
        // The path id and the body DTO are both passed on, and the service decides how they
        // combine.
        return templateService.update(id, templateDto);
    }
}
