/*
 * Lets clients read, create and update the system configuration under /rest/systemConfig, passing
 * each request straight to SystemConfigService.
 */
package cn.syvatec.ias.basic.web.rest.authentication;

import cn.syvatec.ias.basic.domain.dto.SystemConfigDto;
import cn.syvatec.ias.basic.service.SystemConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@RestController
@RequestMapping("/rest/systemConfig")
public class SystemConfigController {
    @Autowired
    private SystemConfigService systemConfigService;

    /**
     * Takes no id or filter, so the service alone decides which configuration record to return.
     */
    @GetMapping
    public SystemConfigDto findOne(){
        return systemConfigService.findOne();
    }

    @PostMapping
    public SystemConfigDto save(@RequestBody SystemConfigDto systemConfigDto){
        return systemConfigService.save(systemConfigDto);
    }

    /**
     * The path id and the body reach the service separately, and the service decides how they
     * combine.
     */
    @PutMapping("/{id}")
    public SystemConfigDto update(@PathVariable(name = "id") String id, @RequestBody SystemConfigDto systemConfigDto) {
        return systemConfigService.update(id, systemConfigDto);
    }
}
