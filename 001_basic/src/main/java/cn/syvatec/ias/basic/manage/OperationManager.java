/*
 * Contract for saving, deleting by id, loading and listing operation points, with an optional
 * filter on their enabled flag.
 */
package cn.syvatec.ias.basic.manage;

import cn.syvatec.ias.basic.model.entity.Operation;

import java.util.List;

/**
 * 操作点管理
 */
public interface OperationManager {

    Operation save(Operation operation);

    void deleteById(String id);

    Operation findById(String id);

    /**
     * enabled 为空时返回全部
     */
    List<Operation> findAll(Integer enabled);
}
