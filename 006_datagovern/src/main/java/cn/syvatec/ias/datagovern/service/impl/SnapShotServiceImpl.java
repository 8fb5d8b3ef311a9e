/*
 * Stores, reads, updates, deletes and lists per-user snapshots. It converts DTOs and entities with
 * SnapShotBuilder and delegates persistence to SnapShotManager. Reads use the class-level
 * read-only transaction, and each writing method opens a writable transaction on the same
 * transactionManagerData1.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.domain.dto.SnapShotDto;
import cn.syvatec.ias.datagovern.manager.SnapShotManager;
import cn.syvatec.ias.datagovern.model.cim.builder.SnapShotBuilder;
import cn.syvatec.ias.datagovern.service.SnapShotService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true, transactionManager = "transactionManagerData1")
public class SnapShotServiceImpl implements SnapShotService {

    @Autowired
    private SnapShotManager snapShotManager;

    @Override
    @Transactional(transactionManager = "transactionManagerData1")
    public SnapShotDto save(SnapShotDto snapShotDto) {
        SnapShotDto result =SnapShotBuilder.toDto(snapShotManager.save(SnapShotBuilder.toEntity(snapShotDto)));
        return result;
    }

    @Override
    public SnapShotDto findById(String id) {
        return SnapShotBuilder.toDto(snapShotManager.findById(id));
    }

    @Override
    @Transactional(transactionManager = "transactionManagerData1")
    public void delete(String id) {
        snapShotManager.delete(id);
    }

    @Override
    @Transactional(transactionManager = "transactionManagerData1")
    public SnapShotDto update(String id, SnapShotDto dto) {
        // The path id replaces any id in the body, so the stored record is keyed by the path.
        dto.setId(id);
        return SnapShotBuilder.toDto(snapShotManager.save(SnapShotBuilder.toEntity(dto)));
    }

    @Override
    public List<SnapShotDto> findAllByUsername(String username) {
        return SnapShotBuilder.toDtos(snapShotManager.findAllByUsername(username));
    }

    @Override
    @Transactional(transactionManager = "transactionManagerData1")
    public List<SnapShotDto> saveAll(List<SnapShotDto> snapShotDtos) {
        // The whole batch shares one transaction, so a runtime exception while saving rolls back
        // every item in it.
        return SnapShotBuilder.toDtos(snapShotManager.saveAll(SnapShotBuilder.toEntities(snapShotDtos)));
    }
}
