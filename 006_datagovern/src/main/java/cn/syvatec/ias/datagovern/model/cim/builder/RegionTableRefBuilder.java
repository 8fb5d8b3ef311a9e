/*
 * Converts between RegionTableRef entities and their DTOs by copying same-named properties with
 * Spring BeanUtils. The list methods pass each element through the single-item methods and return
 * a new empty list for null or empty input.
 */
package cn.syvatec.ias.datagovern.model.cim.builder;

import cn.syvatec.ias.datagovern.domain.dto.RegionTableRefDto;
import cn.syvatec.ias.datagovern.model.cim.entity.RegionTableRef;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

public class RegionTableRefBuilder {


    /**
     * A null entity gives null. Properties are matched by name and assignable type, so a DTO
     * property without a counterpart keeps its default.
     */
    public static RegionTableRefDto toDto(RegionTableRef entity) {
        if (entity == null) {
            return null;
        }
        RegionTableRefDto regionTableRefDto = new RegionTableRefDto();
        BeanUtils.copyProperties(entity, regionTableRefDto);
        return regionTableRefDto;
    }

    /**
     * There is no null check: a null DTO fails inside the bean copy. Any refId the DTO carries is
     * copied onto the new entity.
     */
    public static RegionTableRef toEntity(RegionTableRefDto regionTableRefDto) {
        RegionTableRef regionTableRef = new RegionTableRef();
        BeanUtils.copyProperties(regionTableRefDto, regionTableRef);
        return regionTableRef;
    }

    /**
     * A null element becomes a null entry in the result, because toDto returns null for it.
     */
    public static List<RegionTableRefDto> toDtos(List<RegionTableRef> regionTableRefs) {
        if(CollectionUtils.isEmpty(regionTableRefs)){
            return new ArrayList<>();
        }
        List<RegionTableRefDto> regionTableRefDtos = new ArrayList<>();
        regionTableRefs.stream().forEach(regionTableRef -> regionTableRefDtos.add(RegionTableRefBuilder.toDto(regionTableRef)));
        return regionTableRefDtos;
    }

    /**
     * A null element makes toEntity fail, because toEntity does no null check.
     */
    public static List<RegionTableRef> toEntities(List<RegionTableRefDto> RegionTableRefDtos) {
        if (CollectionUtils.isEmpty(RegionTableRefDtos)) {
            return new ArrayList<>();
        }

        List<RegionTableRef> RegionTableRefs = new ArrayList<>();
        RegionTableRefDtos.forEach(RegionTableRefEntity -> RegionTableRefs.add(RegionTableRefBuilder.toEntity(RegionTableRefEntity)));
        return RegionTableRefs;
    }

}
