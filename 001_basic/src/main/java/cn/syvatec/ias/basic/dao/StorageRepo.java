package cn.syvatec.ias.basic.dao;

import cn.syvatec.ias.basic.model.entity.Storage;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * 存储信息
 *
 */
public interface StorageRepo extends JpaRepository<Storage, String>, JpaSpecificationExecutor<Storage> {

    /**
     * findByParent
     *
     */
    Page<Storage> findByParentOrderByFileTypeAscUpdateAtDesc(Pageable pageable, Storage parent);

    /**
     * findByParentNotNull
     *
     */
    Page<Storage> findByParentNotNullOrderByFileTypeAscUpdateAtDesc(Pageable pageable);

    /**
     * findByParentNull
     *
     */
    Page<Storage> findByParentNullOrderByFileTypeAscUpdateAtDesc(Pageable pageable);

    /**
     * findByParentNotNull
     *
     */
    Page<Storage> findByParentNotNullAndBusinessIdOrderByFileTypeAscUpdateAtDesc(Pageable pageable, String businessId);

    /**
     * findByParentNull
     *
     */
    Page<Storage> findByParentNullAndBusinessIdOrderByFileTypeAscUpdateAtDesc(Pageable pageable, String businessId);

    /**
     * findParentNull
     *
     */
    Optional<Storage> findByParentNullAndBusinessId(String businessId);

    /**
     * findByParentAndFileTypeAndNameLike
     *
     */
    List<Storage> findByParentAndFileTypeAndNameLike(Storage parent, int fileType, String name);

    /**
     * findByParentAndFileTypeNotAndNameLike
     *
     */
    List<Storage> findByParentAndFileTypeNotAndNameLike(Storage parent, int fileType, String name);

    /**
     * findByBusinessId
     *
     */
    List<Storage> findByBusinessId(String businessId);

    /**
     * 根据文件类型查找
     *
     */
    Page<Storage> findByFileType(Pageable pageable, int fileType);
}
