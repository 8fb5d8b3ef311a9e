/*
 * Implements SnapShotManager as a Spring service that forwards each call to the injected
 * SnapShotRepo.
 */
package cn.syvatec.ias.datagovern.manager.impl;

import cn.syvatec.ias.datagovern.dao.cim.SnapShotRepo;
import cn.syvatec.ias.datagovern.manager.SnapShotManager;
import cn.syvatec.ias.datagovern.model.cim.entity.SnapShot;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SnapShotManagerImpl implements SnapShotManager {

    @Autowired
    private SnapShotRepo snapShotRepo;

    @Override
    public SnapShot save(SnapShot snapShot) {
        SnapShot s = snapShotRepo.save(snapShot);
        return s;
    }

    @Override
    public void delete(String guid) {
        snapShotRepo.deleteById(guid);
    }

    /**
     * Returns null when no snapshot has the given guid, instead of exposing the Optional.
     */
    @Override
    public SnapShot findById(String guid) {
        Optional<SnapShot> optional = snapShotRepo.findById(guid);
        return optional.isPresent()?optional.get():null;
    }

    /**
     * The results come back sorted by createAt in ascending order, oldest first, because this
     * method calls the repository's ordered finder rather than an unordered one.
     */
    @Override
    public List<SnapShot> findAllByUsername(String username) {
        return snapShotRepo.findAllByUsernameOrderByCreateAtAsc(username);
    }

    @Override
    public List<SnapShot> saveAll(List<SnapShot> snapShots) {
        return snapShotRepo.saveAll(snapShots);
    }
}
