/*
 * Remote client for application records on the twin service. Each method maps to one HTTP call
 * under the context-path prefix followed by /resource/application, and together they create,
 * update, list, search by name, look up and delete ApplicationDto objects.
 */
package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.domain.dto.ApplicationDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${app.feign-client.twin.name}")
@RequestMapping(value = "${app.feign-client.twin.context-path}/resource/application")
public interface ApplicationClient {

    @PostMapping
    ApplicationDto save(@RequestBody ApplicationDto application);

    /**
     * No id goes in the URL here; the request carries only the DTO body, unlike the map client's
     * update.
     */
    @PutMapping
    ApplicationDto update(@RequestBody ApplicationDto application);

    @GetMapping("/all")
    List<ApplicationDto> findeAll();

    /**
     * The search text is sent as the appName query parameter of a GET to /findByNameLike.
     */
    @GetMapping("/findByNameLike")
    List<ApplicationDto> findByNameLike(@RequestParam(value = "appName") String appName);

    @GetMapping("/{id}")
    ApplicationDto findById(@PathVariable(name = "id") String id);

    @DeleteMapping("/{id}")
    void delete(@PathVariable(name = "id") String id);
}
