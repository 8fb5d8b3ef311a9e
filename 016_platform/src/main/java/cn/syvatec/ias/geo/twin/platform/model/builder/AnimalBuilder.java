/*
 * Converts between Animal entities and AnimalDto objects with Spring BeanUtils, which copies
 * readable properties onto writable ones of the same name; toDtos runs toDto on each element in
 * turn.
 */
package cn.syvatec.ias.geo.twin.platform.model.builder;

import cn.syvatec.ias.geo.twin.domain.dto.AnimalDto;
import cn.syvatec.ias.geo.twin.platform.model.entity.Animal;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class AnimalBuilder {
    public static List<AnimalDto> toDtos(List<Animal> animals){
        List<AnimalDto> dtos = new ArrayList<>();
        // Input order is kept, and a null list throws NullPointerException at stream().
        animals.stream().forEach(animal -> dtos.add(toDto(animal)));
        return dtos;
    }

    public static AnimalDto toDto(Animal animal){
        AnimalDto dto = new AnimalDto();
        BeanUtils.copyProperties(animal, dto);
        return dto;
    }

    public static Animal toEntity(AnimalDto dto){
        Animal animal = new Animal();
        BeanUtils.copyProperties(dto, animal);
        return animal;
    }
}
