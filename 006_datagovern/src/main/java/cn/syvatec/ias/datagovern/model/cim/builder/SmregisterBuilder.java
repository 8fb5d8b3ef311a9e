/*
 * Converts between Smregister entities and SmregisterDto by copying same-named properties with
 * Spring BeanUtils. The list methods map each element through the single-item methods and return a
 * new empty list for null or empty input.
 */
package cn.syvatec.ias.datagovern.model.cim.builder;

import cn.syvatec.ias.datagovern.domain.dto.SmregisterDto;
import cn.syvatec.ias.datagovern.model.cim.entity.Smregister;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

public class SmregisterBuilder {

    /**
     * A null entity gives null. Only properties whose names and types line up are copied.
     */
    public static SmregisterDto toDto(Smregister entity) {
        if (entity == null) {
            return null;
        }
        SmregisterDto smregisterDto = new SmregisterDto();
        BeanUtils.copyProperties(entity, smregisterDto);
        return smregisterDto;
    }

    /**
     * There is no null check: a null DTO fails inside the bean copy. The key smdatasetid is copied
     * like any other field.
     */
    public static Smregister toEntity(SmregisterDto smregisterDto) {
        Smregister smregister = new Smregister();
        BeanUtils.copyProperties(smregisterDto, smregister);
        return smregister;
    }

    /**
     * Null elements become null entries, because toDto returns null for them.
     */
    public static List<SmregisterDto> toDtos(List<Smregister> smregisters) {
        if(CollectionUtils.isEmpty(smregisters)){
            return new ArrayList<>();
        }
        List<SmregisterDto> smregisterDtos = new ArrayList<>();
        smregisters.stream().forEach(smregister -> smregisterDtos.add(SmregisterBuilder.toDto(smregister)));
        return smregisterDtos;
    }

    /**
     * A null element fails in toEntity, which has no null guard.
     */
    public static List<Smregister> toEntities(List<SmregisterDto> smregisterDtos) {
        if (CollectionUtils.isEmpty(smregisterDtos)) {
            return new ArrayList<>();
        }

        List<Smregister> smregisters = new ArrayList<>();
        smregisterDtos.forEach(smregisterEntity -> smregisters.add(SmregisterBuilder.toEntity(smregisterEntity)));
        return smregisters;
    }

}
