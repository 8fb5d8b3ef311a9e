/*
 * Converts themes between ThemeEntity and ThemeDto. toDto leaves out the theme's resource list,
 * while toEntity copies every matching property. The two list methods treat null elements
 * differently: toDtoList keeps them as null entries, and toEntityList drops them.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.ThemeEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class ThemeBuilder {

    /**
     * Null in gives null out.
     */
    public static ThemeDto toDto(ThemeEntity themeEntity) {
        if (themeEntity == null) {
            return null;
        }
        ThemeDto themeDto = new ThemeDto();
        // The resources of the theme are not carried into the DTO.
        BeanUtils.copyProperties(themeEntity, themeDto, new String[]{"resourceEntityList"});
        return themeDto;
    }

    public static ThemeEntity toEntity(ThemeDto themeDto) {
        if (themeDto == null) {
            return null;
        }
        ThemeEntity themeEntity = new ThemeEntity();
        // There is no ignore array here, so every property with a matching name and type is
        // copied.
        BeanUtils.copyProperties(themeDto, themeEntity);
        return themeEntity;
    }

    public static List<ThemeDto> toDtoList(List<ThemeEntity> themeEntityList) {
        List<ThemeDto> themeDtoList = new ArrayList<>();
        if (themeEntityList != null) {
            for (ThemeEntity themeEntity : themeEntityList) {
                themeDtoList.add(toDto(themeEntity));
            }
        }
        return themeDtoList;
    }

    /**
     * Example: [a, null, b] gives two entities, for a and b. toDtoList on a list containing a null
     * instead keeps three entries.
     */
    public static List<ThemeEntity> toEntityList(List<ThemeDto> themeDtoList) {
        List<ThemeEntity> themeEntityList = new ArrayList<>();
        if (themeDtoList != null) {
            for (ThemeDto themeDto : themeDtoList) {
                if (themeDto != null) {
                    themeEntityList.add(toEntity(themeDto));
                }
            }
        }
        return themeEntityList;
    }
}
