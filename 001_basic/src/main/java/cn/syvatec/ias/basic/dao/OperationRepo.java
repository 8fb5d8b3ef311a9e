package cn.syvatec.ias.basic.dao;

import cn.syvatec.ias.basic.model.entity.Operation;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * 操作点信息
 *
 */
public interface OperationRepo extends JpaRepository<Operation, String>, JpaSpecificationExecutor<Operation> {
    /**
     * findByCode
     *
     */
    Operation findByCode(String code);

    /**
     * 根据启用状态获取全部操作点
     *
     */
    List<Operation> findAllByEnabled(Integer enabled);
}
