package cn.syvatec.ias.basic.dao;

import cn.syvatec.ias.basic.model.entity.JoinClient;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * 接入客户端信息
 *
 */
public interface JoinClientRepo extends JpaRepository<JoinClient, String>, JpaSpecificationExecutor<JoinClient> {
    /**
     * findByClientId
     *
     * @param clientId clientId
     * @return clientObj
     */
    JoinClient findByClientId(String clientId);

    /**
     * findByToken
     *
     * @param token token
     * @return clientObj
     */
    JoinClient findByToken(String token);


    /**
     * findByClientIdContaining
     *
     * @param clientId clientId
     * @param pageable pageable
     * @return client page
     */
    Page<JoinClient> findByClientIdContaining(String clientId, Pageable pageable);
}
