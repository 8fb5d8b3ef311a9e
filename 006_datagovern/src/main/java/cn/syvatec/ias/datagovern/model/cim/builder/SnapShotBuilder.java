/*
 * Copies SnapShot data between entity and DTO with Spring BeanUtils, matching properties by name
 * and type. The list methods apply the single-item methods to each element. Null or empty lists
 * yield a new empty list, so callers never receive null from them.
 */
package cn.syvatec.ias.datagovern.model.cim.builder;

import cn.syvatec.ias.datagovern.domain.dto.SnapShotDto;
import cn.syvatec.ias.datagovern.model.cim.entity.SnapShot;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

public class SnapShotBuilder {
    /*<p>
     * entity to dto
     * @param snapShot
     */
    public static SnapShotDto toDto(SnapShot snapShot) {
        // A null entity maps to null, not to an empty DTO.
        if (snapShot == null) {
            return null;
        }
        SnapShotDto snapShotDto = new SnapShotDto();
        // Inherited properties such as the Base timestamps are copied too, if the DTO has matching
        // ones.
        BeanUtils.copyProperties(snapShot, snapShotDto);
        return snapShotDto;
    }


    /*<p>
     * dto to entity
     * @param snapShotDto
     */
    public static SnapShot toEntity(SnapShotDto snapShotDto) {
        // A null DTO fails inside BeanUtils.copyProperties, because this method has no null guard.
        SnapShot snapShot = new SnapShot();
        BeanUtils.copyProperties(snapShotDto, snapShot);
        return snapShot;
    }

    /*<p>
     * entity collection to dto collection
     * @param snapShots
     */
    public static List<SnapShotDto> toDtos(List<SnapShot> snapShots) {
        // Null and empty input are handled alike.
        if(CollectionUtils.isEmpty(snapShots)){
            return new ArrayList<>();
        }
        List<SnapShotDto> snapShotDtos = new ArrayList<>();
        // A null entry in the input stays null in the output, because toDto returns null for it.
        snapShots.stream().forEach(snapShot -> snapShotDtos.add(SnapShotBuilder.toDto(snapShot)));
        return snapShotDtos;
    }


    /*<p>
     * dto collection to entity collection
     * @param snapShotDtos
     */
    public static List<SnapShot> toEntities(List<SnapShotDto> snapShotDtos) {
        // Null and empty input both yield a new empty list.
        if (CollectionUtils.isEmpty(snapShotDtos)) {
            return new ArrayList<>();
        }

        List<SnapShot> snapShots = new ArrayList<>();
        // A null entry throws inside toEntity.
        snapShotDtos.forEach(snapShot -> snapShots.add(SnapShotBuilder.toEntity(snapShot)));
        return snapShots;
    }


}
