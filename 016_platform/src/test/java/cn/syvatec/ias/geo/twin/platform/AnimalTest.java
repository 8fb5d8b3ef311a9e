/*
 * Saves an animal with a unique name directly through AnimalService. It then checks that the
 * admin's GET /rest/animals response includes both that id and that name.
 */
package cn.syvatec.ias.geo.twin.platform;

import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.syvatec.ias.geo.twin.domain.dto.AnimalDto;
import cn.syvatec.ias.geo.twin.platform.service.AnimalService;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Animals: saved through the service (no endpoint saves one), listed at /rest/animals.
 */
class AnimalTest extends GeoPlatformTestBase {

    @Autowired
    private AnimalService animalService;

    @Test
    void listAnimals() throws Exception {
        AnimalDto dto = new AnimalDto();
        String name = unique("panda");
        dto.setName(name);
        String id = animalService.save(dto).getId();
        JsonNode animals = ok("GET", "/rest/animals", null, admin());
        // findValuesAsText gathers every "id" field at any depth, so the check holds wherever the
        // new animal sits in the list.
        assertTrue(animals.findValuesAsText("id").contains(id));
        assertTrue(animals.findValuesAsText("name").contains(name));
    }
}
