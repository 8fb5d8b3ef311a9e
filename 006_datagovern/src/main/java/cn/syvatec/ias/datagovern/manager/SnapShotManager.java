/*
 * Declares save, delete, lookup by String guid, listing by username and bulk save for SnapShot
 * entities.
 */
package cn.syvatec.ias.datagovern.manager;

import cn.syvatec.ias.datagovern.model.cim.entity.SnapShot;

import java.util.List;

public interface SnapShotManager{
    SnapShot save(SnapShot snapShot);
    void delete(String guid);
    SnapShot findById(String guid);
    List<SnapShot> findAllByUsername(String username);
    List<SnapShot> saveAll(List<SnapShot> snapShot);
}
