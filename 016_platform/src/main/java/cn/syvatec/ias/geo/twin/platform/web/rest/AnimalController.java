/*
 * Serves GET /rest/animals by returning AnimalService's full list, with no paging or filtering.
 */
package cn.syvatec.ias.geo.twin.platform.web.rest;

import cn.syvatec.ias.geo.twin.domain.dto.AnimalDto;
import cn.syvatec.ias.geo.twin.platform.service.AnimalService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/animals")
public class AnimalController {

    @Autowired
    private AnimalService animalService;

    @GetMapping
    public List<AnimalDto> findAll() {
        // Whatever findAll returns is serialized directly as the JSON response body.
        return animalService.findAll();
    }
}
