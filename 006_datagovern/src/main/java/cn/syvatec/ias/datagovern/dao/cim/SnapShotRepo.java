/*
 * Read-only repository for SnapShot entities on transactionManagerData1, used to list one user's
 * snapshots.
 */
package cn.syvatec.ias.datagovern.dao.cim;

import cn.syvatec.ias.datagovern.model.cim.entity.SnapShot;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly=true,transactionManager = "transactionManagerData1")
public interface SnapShotRepo extends JpaRepository<SnapShot,String>, JpaSpecificationExecutor<SnapShot> {

    /**
     * A derived query that filters by username and sorts by createAt oldest first; an unknown user
     * gives an empty list.
     */
    public List<SnapShot> findAllByUsernameOrderByCreateAtAsc(String username);
}
