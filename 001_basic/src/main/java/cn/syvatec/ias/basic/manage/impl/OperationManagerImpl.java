/*
 * Implements OperationManager over OperationRepo. Lookups run read-only, while save and deleteById
 * run in a writable transaction. findAll returns every operation when no enabled filter is given.
 */
package cn.syvatec.ias.basic.manage.impl;

import cn.syvatec.ias.basic.dao.OperationRepo;
import cn.syvatec.ias.basic.manage.OperationManager;
import cn.syvatec.ias.basic.model.entity.Operation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class OperationManagerImpl implements OperationManager {

    @Autowired
    private OperationRepo operationRepo;

    @Override
    @Transactional
    public Operation save(Operation operation) {
        return operationRepo.save(operation);
    }

    @Override
    @Transactional
    public void deleteById(String id) {
        // The delete runs in its own writable transaction, overriding the class-level read-only
        // default.
        operationRepo.deleteById(id);
    }

    @Override
    public Operation findById(String id) {
        // A null id returns null before the repository call, which would reject it.
        return id == null ? null : operationRepo.findById(id).orElse(null);
    }

    @Override
    public List<Operation> findAll(Integer enabled) {
        if (enabled == null) {
            // Without a filter, the list comes back in repository order, with no sort applied.
            return operationRepo.findAll();
        }
        return operationRepo.findAllByEnabled(enabled);
    }
}
