/*
 * Saves animals and lists all of them, both as AnimalDto.
 */
package cn.syvatec.ias.geo.twin.platform.service;

import cn.syvatec.ias.geo.twin.domain.dto.AnimalDto;

import java.util.List;

public interface AnimalService {

    AnimalDto save(AnimalDto dto);

    List<AnimalDto> findAll();
}
