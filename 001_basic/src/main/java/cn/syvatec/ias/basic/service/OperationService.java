/*
 * Contract for storing, deleting and finding operation points, with listing filtered by the
 * enabled flag.
 */
package cn.syvatec.ias.basic.service;

import cn.syvatec.ias.basic.domain.dto.OperationDto;

import java.util.List;

/**
 * 操作点接口
 */
public interface OperationService {

    OperationDto save(OperationDto operationDto);

    void deleteById(String id);

    OperationDto findById(String id);

    List<OperationDto> findAll(Integer enabled);
}
