/*
 * Stores and lists animal records by converting between AnimalDto and entity form with
 * AnimalBuilder around AnimalRepo. Reads run in the class's read-only transaction, and save opens
 * a writable one.
 */
package cn.syvatec.ias.geo.twin.platform.service.impl;

import cn.syvatec.ias.geo.twin.domain.dto.AnimalDto;
import cn.syvatec.ias.geo.twin.platform.dao.AnimalRepo;
import cn.syvatec.ias.geo.twin.platform.model.builder.AnimalBuilder;
import cn.syvatec.ias.geo.twin.platform.service.AnimalService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class AnimalServiceImpl implements AnimalService {
    
    @Autowired
    private AnimalRepo animalRepo;


    @Override
    @Transactional
    public AnimalDto save(AnimalDto dto) {
        // Returns the DTO of the entity the repository hands back from save, not the input DTO, so
        // the result reflects what was actually stored.
        return AnimalBuilder.toDto(animalRepo.save(AnimalBuilder.toEntity(dto)));
    }

    @Override
    public List<AnimalDto> findAll() {
        return AnimalBuilder.toDtos(animalRepo.findAll());
    }
}
