/*
 * Declarative HTTP client for the animal resource on the service named by
 * app.feign-client.twin.name. Spring builds its implementation at runtime from these annotations,
 * so each method call becomes a remote request.
 */
package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.domain.dto.AnimalDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "${app.feign-client.twin.name}")
@RequestMapping(value = "${app.feign-client.twin.context-path}/resource/animals")
public interface AnimalClient {

    @PostMapping
    AnimalDto save(@RequestBody AnimalDto animalDto);

    @GetMapping
    List<AnimalDto> findAll();

}
