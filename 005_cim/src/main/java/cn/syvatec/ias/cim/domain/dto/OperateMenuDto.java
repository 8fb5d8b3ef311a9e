/*
 * Wraps a list of MenuDto objects from the basic module, with Lombok accessors.
 */
package cn.syvatec.ias.cim.domain.dto;

import cn.syvatec.ias.basic.domain.dto.MenuDto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OperateMenuDto {
    private List<MenuDto> menuModuleDtos;
}
