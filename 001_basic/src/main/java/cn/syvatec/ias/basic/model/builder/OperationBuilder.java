/*
 * Converts operation points between entity and DTO, copying id, code, name and the enabled flag in
 * both directions. toDtos maps a list and returns an empty list for null.
 */
package cn.syvatec.ias.basic.model.builder;

import cn.syvatec.ias.basic.domain.dto.OperationDto;
import cn.syvatec.ias.basic.model.entity.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作点 实体与DTO转换
 */
public class OperationBuilder {

    public static OperationDto toDto(Operation operation) {
        if (operation == null) {
            return null;
        }
        OperationDto dto = new OperationDto();
        dto.setId(operation.getId());
        dto.setCode(operation.getCode());
        dto.setName(operation.getName());
        dto.setEnabled(operation.getEnabled());
        return dto;
    }

    public static List<OperationDto> toDtos(List<Operation> operations) {
        List<OperationDto> dtos = new ArrayList<>();
        if (operations != null) {
            operations.forEach(operation -> dtos.add(toDto(operation)));
        }
        return dtos;
    }

    /**
     * Returns null for a null DTO. The id is copied, so saving the result targets an existing row
     * when the id is set.
     */
    public static Operation toEntity(OperationDto dto) {
        if (dto == null) {
            return null;
        }
        Operation operation = new Operation();
        operation.setId(dto.getId());
        operation.setCode(dto.getCode());
        operation.setName(dto.getName());
        // A null enabled in the DTO keeps the entity's initial value instead of overwriting it
        // with null.
        if (dto.getEnabled() != null) {
            operation.setEnabled(dto.getEnabled());
        }
        return operation;
    }
}
