/*
 * toSimpleDto copies an organization's own fields and is also used by UserBuilder. toDto builds on
 * it, and toDtos calls toDto for each item, so mapping the top organizations pulls in every
 * descendant. toEntity copies the own fields back and sets no relations.
 */
package cn.syvatec.ias.basic.model.builder;

import cn.syvatec.ias.basic.domain.dto.OrgDto;
import cn.syvatec.ias.basic.model.entity.Org;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织机构 实体与DTO转换。子机构递归带出；上级机构只带自身字段，避免循环。
 */
public class OrgBuilder {

    public static OrgDto toDto(Org org) {
        OrgDto dto = toSimpleDto(org);
        if (dto == null) {
            return null;
        }
        // The parent goes through toSimpleDto, so a child's DTO never recurses back into its
        // parent's children.
        dto.setParent(toSimpleDto(org.getParent()));
        // toDto and toDtos call each other. A leaf gets an empty list, because toDtos turns null
        // into an empty list.
        dto.setChildren(toDtos(org.getChildren()));
        return dto;
    }

    /**
     * Package-private so that UserBuilder can attach an organization without its parent or
     * children.
     */
    static OrgDto toSimpleDto(Org org) {
        if (org == null) {
            return null;
        }
        OrgDto dto = new OrgDto();
        dto.setId(org.getId());
        dto.setCode(org.getCode());
        dto.setName(org.getName());
        dto.setEmail(org.getEmail());
        dto.setPhone(org.getPhone());
        dto.setAddress(org.getAddress());
        dto.setLiaison(org.getLiaison());
        dto.setEnabled(org.getEnabled());
        dto.setCreateAt(org.getCreateAt());
        return dto;
    }

    public static List<OrgDto> toDtos(List<Org> orgs) {
        List<OrgDto> dtos = new ArrayList<>();
        if (orgs != null) {
            orgs.forEach(org -> dtos.add(toDto(org)));
        }
        return dtos;
    }

    /**
     * 上级与子机构由服务设置
     */
    public static Org toEntity(OrgDto dto) {
        if (dto == null) {
            return null;
        }
        Org org = new Org();
        org.setId(dto.getId());
        org.setCode(dto.getCode());
        org.setName(dto.getName());
        org.setEmail(dto.getEmail());
        org.setPhone(dto.getPhone());
        org.setAddress(dto.getAddress());
        org.setLiaison(dto.getLiaison());
        // A null enabled keeps the entity's initial value.
        if (dto.getEnabled() != null) {
            org.setEnabled(dto.getEnabled());
        }
        return org;
    }
}
