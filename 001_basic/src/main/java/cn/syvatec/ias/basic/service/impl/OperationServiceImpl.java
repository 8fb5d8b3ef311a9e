/*
 * Provides create, delete and lookup of operations by converting between OperationDto and the
 * entity with OperationBuilder and leaving storage to OperationManager. Read-only transactions are
 * the class default; save and deleteById override this with writable ones.
 */
package cn.syvatec.ias.basic.service.impl;

import cn.syvatec.ias.basic.domain.dto.OperationDto;
import cn.syvatec.ias.basic.manage.OperationManager;
import cn.syvatec.ias.basic.model.builder.OperationBuilder;
import cn.syvatec.ias.basic.service.OperationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class OperationServiceImpl implements OperationService {
    @Autowired
    OperationManager operationManager;

    @Override
    @Transactional
    public OperationDto save(OperationDto operationDto) {
        // The result is built from the entity the manager returns, not from the incoming DTO.
        return OperationBuilder.toDto(operationManager.save(OperationBuilder.toEntity(operationDto)));
    }

    @Override
    @Transactional
    public void deleteById(String id) {
        operationManager.deleteById(id);
    }

    @Override
    public OperationDto findById(String id) {
        return OperationBuilder.toDto(operationManager.findById(id));
    }

    /**
     * The enabled value goes to the manager unchanged as the filter.
     */
    @Override
    public List<OperationDto> findAll(Integer enabled) {
        return OperationBuilder.toDtos(operationManager.findAll(enabled));
    }
}
