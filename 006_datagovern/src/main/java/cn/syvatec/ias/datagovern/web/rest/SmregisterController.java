/*
 * Serves a paged list of smregister records. The filter DTO is read from the JSON body of a GET
 * request and handed to SmregisterService, whose LayPage result is returned unchanged.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.domain.dto.SmregisterDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.datagovern.service.SmregisterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/smregister")
public class SmregisterController {

    @Autowired
    private SmregisterService smregisterService;

    @GetMapping()
    public LayPage<SmregisterDto> getListForPage(@RequestBody SmregisterDto query){
        return smregisterService.getListForPage(query);
    }

}
