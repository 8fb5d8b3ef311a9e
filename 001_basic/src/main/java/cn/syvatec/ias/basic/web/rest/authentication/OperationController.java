/*
 * Routes /rest/operation requests straight to OperationService to list, save, delete and fetch
 * operation records, with no logic of its own.
 */
package cn.syvatec.ias.basic.web.rest.authentication;

import cn.syvatec.ias.basic.domain.dto.OperationDto;
import cn.syvatec.ias.basic.service.OperationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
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
@RequestMapping("/rest/operation")
public class OperationController {

    @Autowired
    OperationService operationService;

    /**
     * The route lives under /enabled, yet the enabled filter itself is optional; without it the
     * service receives null.
     */
    @GetMapping("/enabled")
    public List<OperationDto> findAll(@RequestParam(name = "enabled",required = false) Integer enabled) {
        return operationService.findAll(enabled);
    }

    @PostMapping
    public OperationDto save(@RequestBody OperationDto operationDto) {
        return operationService.save(operationDto);
    }

    /**
     * Delegates to the service's deleteById and returns nothing, so success is an empty response.
     */
    @DeleteMapping("/{id}")
    public void delete(@PathVariable(name = "id") String id) {
        operationService.deleteById(id);
    }

    @GetMapping("/{id}")
    public OperationDto findById(@PathVariable(name = "id") String id) {
        return operationService.findById(id);
    }
}
