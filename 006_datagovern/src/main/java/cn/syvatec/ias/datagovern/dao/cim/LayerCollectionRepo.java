package cn.syvatec.ias.datagovern.dao.cim;

import cn.syvatec.ias.datagovern.model.cim.entity.LayerCollection;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.transaction.annotation.Transactional;

/**
 * 图层集合
 */
@Transactional(readOnly=true,transactionManager = "transactionManagerData1")
public interface LayerCollectionRepo extends JpaRepository<LayerCollection,String>, JpaSpecificationExecutor<LayerCollection>{
    /**
     * 获取用户名下的集合
     * @param username
     * @return
     */
    List<LayerCollection> findAllByUsername(String username);
}
